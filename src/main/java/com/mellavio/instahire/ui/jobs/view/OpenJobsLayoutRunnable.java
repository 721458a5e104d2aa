/*
 * Posted work that reads the filter bar's measured height and pads the top of the open-jobs list
 * by that amount, so the first row sits below the bar, then appends a page of jobs. A progress row
 * is added while openJobsPage is at most totalPages; otherwise isLastPage is set, which makes
 * OpenJobsScrollListener stop requesting pages.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.util.Log;

import java.util.List;

class OpenJobsLayoutRunnable implements Runnable {
    final OpenJobsFragment fragment;
    final List jobs;

    OpenJobsLayoutRunnable(OpenJobsFragment fragment, List jobs) {
        this.fragment = fragment;
        this.jobs = jobs;
    }

    @Override
    public void run() {
        int height = fragment.linearLayoutFilter.getHeight();
        Log.e("Height", fragment.refreshOffset +"height "+height);
        fragment.mRecyclerViewOpenJobs.setPadding(fragment.mRecyclerViewOpenJobs.getPaddingLeft(), height, fragment.mRecyclerViewOpenJobs.getPaddingRight(), fragment.mRecyclerViewOpenJobs.getPaddingBottom());
        fragment.jobsAdapter.addJobs(jobs);
        if(fragment.openJobsPage<=fragment.totalPages)
            fragment.jobsAdapter.addProgressItem();
        else
            fragment.isLastPage = true;
    }
}
