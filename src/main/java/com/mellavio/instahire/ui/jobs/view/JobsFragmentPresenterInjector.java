package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.RefreshView;

public abstract class JobsFragmentPresenterInjector {

    /**
     * Writes the presenter field directly, which relies on same-package access to
     * JobsFragment.presenter.
     */
    public static void inject(JobsFragment instance, RefreshView<?> presenter) {
        instance.presenter = presenter;
    }

}
