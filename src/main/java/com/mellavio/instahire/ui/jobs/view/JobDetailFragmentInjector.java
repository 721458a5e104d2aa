/*
 * Places a job detail presenter into JobDetailFragment's presenter field from outside the class.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.JobDetailView;
import app.presenter.contract.JobPresenterContract;

public abstract class JobDetailFragmentInjector {
    public static void injectPresenter(
            JobDetailFragment fragment, JobPresenterContract<JobDetailView> presenter) {
        fragment.presenter = presenter;
    }
}
