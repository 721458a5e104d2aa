/*
 * Lets the dependency graph set a JobsFragment's presenter field directly, without going through a
 * constructor.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.FcmTokenPresenterContract;

public abstract class JobsFragmentPresenterInjector {

    public static void inject(JobsFragment instance, FcmTokenPresenterContract<?> presenter) {
        instance.presenter = presenter;
    }

}
