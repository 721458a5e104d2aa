/*
 * AppliedJobsFragment implements this: a row opens the job's details, the footer opens the expired
 * list, and browse posts EnabledFlag(true).
 */
package com.mellavio.instahire.ui.jobs.adapters;

import com.mellavio.instahire.data.network.jobs.model.Job;

/**
 * Taps in the applied jobs list: a job row, the expired applications footer and the browse button
 * of the empty row.
 */
public interface AppliedJobsListener {
    void openJob(Job job);

    void openExpiredApplications();

    void browseOpenJobs();
}
