/*
 * Does the same padding and page-append work as OpenJobsLayoutRunnable, but compares
 * loadedPageCount rather than openJobsPage with totalPages, and catches any exception and prints
 * its stack trace instead of letting it propagate.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.util.Log;

import java.util.List;

class OpenJobsSafeLayoutRunnable implements Runnable {
    final OpenJobsFragment fragment;
    final List jobs;

    OpenJobsSafeLayoutRunnable(OpenJobsFragment fragment, List jobs) {
        this.fragment = fragment;
        this.jobs = jobs;
    }

    @Override
    public void run() {
        try {
            int height = fragment.linearLayoutFilter.getHeight();
            Log.e("Height", fragment.refreshOffset +"height "+height);
            fragment.mRecyclerViewOpenJobs.setPadding(fragment.mRecyclerViewOpenJobs.getPaddingLeft(), height, fragment.mRecyclerViewOpenJobs.getPaddingRight(), fragment.mRecyclerViewOpenJobs.getPaddingBottom());
            fragment.jobsAdapter.addJobs(jobs);
            // Example: with totalPages 3, a loadedPageCount of 3 adds a progress row, while 4
            // marks the last page.
            if(fragment.loadedPageCount<=fragment.totalPages)
                fragment.jobsAdapter.addProgressItem();
            else
                fragment.isLastPage = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
}
