/*
 * Carries one entry of work history in two ways: through the annotated keys that Gson reads and
 * writes, and through plain getters and setters for whatever edits it. Serializable lets the whole
 * entry travel by Java serialization, while the two calendars stay out of both copies.
 */
package com.mellavio.instahire.data.network.profile.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One job the employee held; the calendars are the picked dates, kept on the device only.
 */
@Keep
public class WorkExperience implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * Public, unlike the other fields, and named like its getter isCurrentJob(). Gson binds the
     * field itself to current_job, and the setter that writes it is setCurrentJob.
     */
    @SerializedName("current_job")
    public boolean isCurrentJob;

    /**
     * Kept as a String, and nothing in this class derives it from the start and end dates.
     */
    @SerializedName("years_of_experience")
    private String yearsOfExperience;

    /**
     * transient keeps both calendars out of Gson and Java serialization alike, so an entry rebuilt
     * by either has both null until the setters run again.
     */
    private transient Calendar startDateCalendar;

    private transient Calendar endDateCalendar;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isCurrentJob() {
        return isCurrentJob;
    }

    public void setCurrentJob(boolean currentJob) {
        this.isCurrentJob = currentJob;
    }

    public String getYearsOfExperience() {
        return yearsOfExperience;
    }

    public void setYearsOfExperience(String yearsOfExperience) {
        this.yearsOfExperience = yearsOfExperience;
    }

    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    public void setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
    }

    public Calendar getEndDateCalendar() {
        return endDateCalendar;
    }

    public void setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
    }
}
