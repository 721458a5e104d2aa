/*
 * Holds one alert as Gson reads it from JSON, with each field filled from the snake_case key named
 * on it. The job id has a getter but no setter, so only deserialization or reflection gives it a
 * value. The text fields can be replaced later through their setters.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Alert {
    @SerializedName("job_id")
    private long associatedJobId;
    @SerializedName("company_image")
    private String companyImage;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("designation")
    private String designation;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public long getAssociatedJobId() {
        return this.associatedJobId;
    }

    public String getCompanyImage() {
        return this.companyImage;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getDesignation() {
        return this.designation;
    }

    public String getMessage() {
        return this.message;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCompanyImage(String companyImage) {
        this.companyImage = companyImage;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
