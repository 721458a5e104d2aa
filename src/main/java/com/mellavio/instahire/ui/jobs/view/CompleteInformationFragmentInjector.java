/*
 * Writes a presenter straight into CompleteInformationFragment's public field so injection code
 * outside the fragment can set it.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.CompleteInformationPresenterContract;

public abstract class CompleteInformationFragmentInjector {
    public static void injectPresenter(CompleteInformationFragment fragment, CompleteInformationPresenterContract<?> presenter) {
        fragment.mPresenter = presenter;
    }
}
