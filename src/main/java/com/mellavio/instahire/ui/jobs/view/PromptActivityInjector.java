package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.RetryView;

public abstract class PromptActivityInjector {

    /**
     * Assigns the field directly, so presenter must stay visible to this package.
     */
    public static void injectPresenter(PromptActivity instance, RetryView<?> presenter) {
        instance.presenter = presenter;
    }
}
