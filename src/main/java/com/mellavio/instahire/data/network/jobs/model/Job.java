/*
 * Represents a job listing as Gson reads it from JSON, and it can also be written with Java
 * serialization. Several fields take JSON keys whose names differ from the field: employer_name
 * fills company, salary fills compensation, designation fills title and job_location fills
 * location. Apart from the constructors, only the job id and the applied-on date can be changed
 * afterwards.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Job implements Serializable {
    @SerializedName("applied_on")
    private String appliedOn;
    @SerializedName("employer_name")
    private String company;
    @SerializedName("employer_image")
    private String companyImageUrl;
    @SerializedName("salary")
    private String compensation;
    @SerializedName("experience")
    private String experience;
    @SerializedName("id")
    private long jobId;
    @SerializedName("job_type")
    private String jobType;
    /**
     * Filled from is_posted_recently, so isNewJob reports the server's recent-posting flag rather
     * than any age worked out here.
     */
    @SerializedName("is_posted_recently")
    private boolean isNewJob;
    @SerializedName("job_location")
    private String location;
    /**
     * Kept apart from appliedOn; nothing here derives one from the other.
     */
    @SerializedName("is_applied")
    private boolean isApplied;
    @SerializedName("is_auto_expired")
    private boolean isAutoExpired;
    @SerializedName("is_called_for_interview")
    private boolean isCalledForInterview;
    @SerializedName("is_expired")
    private boolean isExpired;
    @SerializedName("posted_on")
    private String postedOn;
    @SerializedName("designation")
    private String title;
    /**
     * Hindi form of the designation; null when the JSON has no designation_hindi key.
     */
    @SerializedName("designation_hindi")
    private String titleHindi;

    /**
     * Gson can build instances through this constructor, and every field then starts as null, 0 or
     * false until the JSON sets it.
     */
    public Job() {
    }

    /**
     * Builds a listing from ten known values. The applied and posted dates stay null, and the
     * applied, called-for-interview, expired and auto-expired flags stay false.
     */
    public Job(String title, String titleHindi, long jobId, String company, String location, String compensation, String jobType, boolean isNewJob, String companyImageUrl, String experience) {
        this.title = title;
        this.titleHindi = titleHindi;
        this.jobId = jobId;
        this.company = company;
        this.location = location;
        this.compensation = compensation;
        this.jobType = jobType;
        this.isNewJob = isNewJob;
        this.companyImageUrl = companyImageUrl;
        this.experience = experience;
    }

    public String getAppliedOn() {
        return this.appliedOn;
    }

    public String getCompany() {
        return this.company;
    }

    public String getCompanyImageUrl() {
        return this.companyImageUrl;
    }

    public String getCompensation() {
        return this.compensation;
    }

    public String getExperience() {
        return this.experience;
    }

    public long getJobId() {
        return this.jobId;
    }

    public String getJobType() {
        return this.jobType;
    }

    public String getLocation() {
        return this.location;
    }

    public String getPostedOn() {
        return this.postedOn;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleHindi() {
        return this.titleHindi;
    }

    public boolean isApplied() {
        return this.isApplied;
    }

    public boolean isAutoExpired() {
        return this.isAutoExpired;
    }

    public boolean isCalledForInterview() {
        return this.isCalledForInterview;
    }

    public boolean isExpired() {
        return this.isExpired;
    }

    public boolean isNewJob() {
        return this.isNewJob;
    }

    public void setAppliedOn(String appliedOn) {
        this.appliedOn = appliedOn;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }
}
