package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.EmployeeInfoMvpPresenter;
import app.profile.mvp.contract.EmployeeInfoMvpView;

/**
 * Writes the injected employee info presenter straight into the fragment's field.
 */
public abstract class EmployeeInfoFragmentInjector {

    public static void injectPresenter(final EmployeeInfoFragment instance, final EmployeeInfoMvpPresenter<EmployeeInfoMvpView> presenter) {
        instance.presenter = presenter;
    }

}
