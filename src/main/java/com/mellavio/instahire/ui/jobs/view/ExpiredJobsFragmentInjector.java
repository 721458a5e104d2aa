/*
 * Static helpers that store a job list presenter and an ExpiredApplicationsAdapter directly into
 * an ExpiredJobsFragment's fields; each call overwrites the previous value.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.ExpiredApplicationsAdapter;

import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;

public abstract class ExpiredJobsFragmentInjector {
    public static void injectPresenter(
            ExpiredJobsFragment fragment, JobListPresenterContract<JobListView> presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAdapter(
            ExpiredJobsFragment fragment, ExpiredApplicationsAdapter adapter) {
        fragment.adapter = adapter;
    }
}
