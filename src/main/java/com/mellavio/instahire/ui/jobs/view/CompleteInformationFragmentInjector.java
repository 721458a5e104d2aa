package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.BaseView;

/**
 * Stores the presenter directly. getPresenter returns whatever was last stored here.
 */
public abstract class CompleteInformationFragmentInjector {
    public static void injectPresenter(CompleteInformationFragment fragment, BaseView<?> presenter) {
        fragment.mPresenter = presenter;
    }
}
