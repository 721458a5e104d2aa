/*
 * Holds one job's full details as Gson parses them from JSON, with @SerializedName mapping server
 * keys onto fields whose names differ, such as designation to jobTitle and salary to compensation.
 * @Keep stops the code shrinker from renaming those fields, so the key mapping still holds after
 * shrinking. getJob condenses the detail into a Job summary. The only setters change the applied
 * and education-or-experience flags.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class JobDetail implements Serializable {

    @SerializedName("id")
    private long jobId;

    @SerializedName("designation")
    private String jobTitle;

    @SerializedName("designation_hindi")
    private String jobTitleHindi;

    @SerializedName("benefits")
    private String benefits;


    /**
     * getJob reads the company's name and image from this nested object, so getJob throws if it is
     * null.
     */
    @SerializedName("company_details")
    private CompanyDetails companyDetails;

    @SerializedName("experience")
    private String experience;

    @SerializedName("interview_details")
    private InterviewDetails interviewDetails;

    @SerializedName("is_called_for_interview")
    private boolean isCalledForInterview;

    @SerializedName("is_applied")
    private boolean isApplied;

    @SerializedName("is_posted_recently")
    private boolean isNewJob;

    @SerializedName("description")
    private String description;

    @SerializedName("job_type")
    private String jobType;

    @SerializedName("salary")
    private String compensation;

    @SerializedName("salary_type")
    private String compensationType;

    @SerializedName("is_auto_expired")
    private boolean isAutoExpired;

    @SerializedName("is_expired")
    private boolean isExpired;

    @SerializedName("is_application_rejected")
    private boolean isEmployerRejected;

    /**
     * Latitude and longitude stay 0.0 when their keys are missing.
     */
    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("skills")
    private ArrayList<SkillsItem> skillsItems;

    @SerializedName("distance")
    private String distance;

    @SerializedName("main_category")
    private String mainCategoryName;

    @SerializedName("sub_category")
    private String subCategoryName;

    @SerializedName("sub_category_hindi")
    private String subCategoryNameHindi;

    @SerializedName("share_message")
    private String shareMessage;

    /**
     * The false initializer matches the boolean default, so a missing key and an explicit false
     * read the same.
     */
    @SerializedName("is_edu_exp_required")
    private boolean isEduExpRequired = false;

    /**
     * This value may carry a "Location: " prefix, which getJobLocationArea strips.
     */
    @SerializedName("job_location_area")
    private String jobLocationArea;

    /**
     * Sets only the location area; every other field keeps its default of null, false or 0.
     */
    public JobDetail(String jobLocationArea) {
        this.jobLocationArea = jobLocationArea;
    }

    public String getBenefits() {
        return benefits;
    }

    public CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public String getCompensation() {
        return compensation;
    }

    public String getCompensationType() {
        return compensationType;
    }

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getExperience() {
        return experience;
    }

    public InterviewDetails getInterviewDetails() {
        return interviewDetails;
    }

    /**
     * Passes the subcategory names, not jobTitle, as the first arguments. It goes through
     * getJobLocationArea, so the prefix is also stripped, and it throws if companyDetails is null.
     */
    public Job getJob(){
        return new Job(getSubCategoryName(), getSubCategoryNameHindi(), getJobId(), getCompanyDetails().getName(), getJobLocationArea(), getCompensation(), getJobType(), isNewJob(), getCompanyDetails().getImage(), getExperience());
    }

    public long getJobId() {
        return jobId;
    }

    /**
     * Removes every "Location: " occurrence and writes the result back into the field, so later
     * calls find nothing to strip. For example, "Location: Sector 5" becomes "Sector 5". It throws
     * if the field is null.
     */
    public String getJobLocationArea() {
        if(jobLocationArea.contains("Location: ")){
            jobLocationArea = jobLocationArea.replace("Location: ", "");
        }
        return jobLocationArea;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getJobTitleHindi() {
        return jobTitleHindi;
    }

    public String getJobType() {
        return jobType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    /**
     * Returns the stored list itself, so any change the caller makes alters this object.
     */
    public ArrayList<SkillsItem> getSkillsItems() {
        return skillsItems;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubCategoryNameHindi() {
        return subCategoryNameHindi;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public boolean isAutoExpired() {
        return isAutoExpired;
    }

    public boolean isCalledForInterview() {
        return isCalledForInterview;
    }

    public boolean isEduExpRequired() {
        return isEduExpRequired;
    }

    public boolean isEmployerRejected() {
        return isEmployerRejected;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isNewJob() {
        return isNewJob;
    }

    /**
     * Changes only the local flag; nothing is sent to the server.
     */
    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public void setEduExpRequired(boolean eduExpRequired) {
        isEduExpRequired = eduExpRequired;
    }
}
