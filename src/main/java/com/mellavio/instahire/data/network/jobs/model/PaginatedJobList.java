/*
 * Holds one page of jobs from a response, together with the total page count and a selected-city
 * flag.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PaginatedJobList implements Serializable {

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("jobs")
    private List<Job> jobList;

    @SerializedName("is_jobs_in_selected_city")
    private boolean isJobInSelectedCity;

    public List<Job> getJobList() {
        // Returns a new empty list when the key was missing, so callers can loop without a null
        // check. Items added to that list are not kept.
        if(jobList == null)
            return new ArrayList<Job>();
        return jobList;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isJobInSelectedCity() {
        return isJobInSelectedCity;
    }
}
