/*
 * Static setters that store the employee presenter and the jobs pager adapter into JobsActivity's
 * fields.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.JobsAdapter;

import app.presenter.contract.EmployeePresenterContract;

public abstract class JobsActivityInjector {
    public static void injectPresenter(JobsActivity activity, EmployeePresenterContract<?> presenter) {
        activity.presenter = presenter;
    }

    public static void injectPagerAdapter(JobsActivity activity, JobsAdapter pagerAdapter) {
        activity.pagerAdapter = pagerAdapter;
    }
}
