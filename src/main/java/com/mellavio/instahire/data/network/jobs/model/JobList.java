/*
 * Wraps the paginated job list found under the job_list key of a response, and exposes it through
 * a getter and setter named PaginatedJobList.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class JobList implements Serializable {
    @SerializedName("job_list")
    private PaginatedJobList jobList;

    public PaginatedJobList getPaginatedJobList() {
        return jobList;
    }

    public void setPaginatedJobList(PaginatedJobList paginatedJobList) {
        jobList = paginatedJobList;
    }
}
