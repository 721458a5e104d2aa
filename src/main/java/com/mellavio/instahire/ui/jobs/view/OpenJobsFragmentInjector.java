/*
 * Writes the jobs adapter, the Firebase analytics instance and the home presenter straight into
 * OpenJobsFragment's fields. The scroll listener and layout runnables read jobsAdapter and
 * presenter, so these setters must run before those fire.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellavio.instahire.ui.jobs.adapters.OpenJobsAdapter;

import app.presenter.contract.HomePresenterContract;
import app.presenter.contract.JobsHomeView;

public abstract class OpenJobsFragmentInjector {
    public static void injectJobsAdapter(OpenJobsFragment fragment, OpenJobsAdapter adapter) {
        fragment.jobsAdapter = adapter;
    }

    public static void injectAnalytics(OpenJobsFragment fragment, FirebaseAnalytics firebaseAnalytics) {
        fragment.analytics = firebaseAnalytics;
    }

    public static void injectPresenter(OpenJobsFragment fragment, HomePresenterContract<JobsHomeView> jobsHomeView) {
        fragment.presenter = jobsHomeView;
    }
}
