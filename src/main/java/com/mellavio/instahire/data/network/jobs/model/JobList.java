package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.c0.c_2;

import java.io.Serializable;

/**
 * Wrapper for the job_list object; the getter returns null when the key is absent.
 */
@Keep
public class JobList implements Serializable {
    @c_2("job_list")
    private PaginatedJobList jobList;

    public PaginatedJobList getPaginatedJobList() {
        return jobList;
    }

    public void setPaginatedJobList(PaginatedJobList paginatedJobList) {
        jobList = paginatedJobList;
    }
}
