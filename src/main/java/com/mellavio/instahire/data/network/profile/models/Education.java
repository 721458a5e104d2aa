/*
 * Gson and Serializable model of one education entry. The server fields use snake_case names, and
 * the dates arrive as strings. Two transient Calendar fields hold the picked dates, and because
 * they are transient, neither Gson nor Java serialization writes them. Getters and setters are
 * plain, with no checks.
 */
package com.mellavio.instahire.data.network.profile.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One education entry; the calendars are the picked dates, kept on the device only.
 */
@Keep
public class Education implements Serializable {

    /**
     * A primitive long, so it reads as 0 when the JSON has no "id".
     */
    @SerializedName("id")
    private long id;

    @SerializedName("school_name")
    private String schoolName;

    @SerializedName("degree_title")
    private String degreeTitle;

    /**
     * The dates stay as the server's strings and are never parsed here, so their format is set by
     * whatever code writes them.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    /**
     * A primitive boolean, so it is false when the field is missing.
     */
    @SerializedName("current_study")
    private boolean currentStudy;

    /**
     * The years of education are held as a string, not a number.
     */
    @SerializedName("years_of_education")
    private String yearsOfEducation;

    /**
     * Because this field is transient, it is null again after the object is serialised and read
     * back, for example when it is passed in a Bundle.
     */
    private transient Calendar startDateCalendar;

    /**
     * Setting this calendar does not update endDate. The two are kept in step only by the code
     * that calls both setters.
     */
    private transient Calendar endDateCalendar;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDegreeTitle() {
        return degreeTitle;
    }

    public void setDegreeTitle(String degreeTitle) {
        this.degreeTitle = degreeTitle;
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

    public boolean isCurrentStudy() {
        return currentStudy;
    }

    public void setCurrentStudy(boolean currentStudy) {
        this.currentStudy = currentStudy;
    }

    public String getYearsOfEducation() {
        return yearsOfEducation;
    }

    public void setYearsOfEducation(String yearsOfEducation) {
        this.yearsOfEducation = yearsOfEducation;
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
