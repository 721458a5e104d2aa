/*
 * Lets dependency injection give an AddEditEducationFragment its presenter by writing the supplied
 * presenter straight into the fragment's package-visible field.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.EducationMvpPresenter;
import app.profile.mvp.contract.EducationMvpView;

public abstract class AddEditEducationFragmentInjector {

    public static void injectPresenter(final AddEditEducationFragment instance, final EducationMvpPresenter<EducationMvpView> presenter) {
        instance.presenter = presenter;
    }

}
