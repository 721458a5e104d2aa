package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.PhotoMvpPresenter;
import app.profile.mvp.contract.PhotoMvpView;

/**
 * Writes the injected photo presenter straight into the fragment's field.
 */
public abstract class EmployeeInfoFragmentInjector {

    public static void injectPresenter(final EmployeeInfoFragment instance, final PhotoMvpPresenter<PhotoMvpView> presenter) {
        instance.presenter = presenter;
    }

}
