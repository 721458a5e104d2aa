/*
 * Lets dependency injection give an AddEditWorkExperienceFragment its presenter by assigning the
 * supplied presenter directly to the fragment's field, with no null check.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.WorkExperienceMvpPresenter;
import app.profile.mvp.contract.WorkExperienceMvpView;

public abstract class AddEditWorkExperienceFragmentInjector {

    public static void injectPresenter(final AddEditWorkExperienceFragment instance, final WorkExperienceMvpPresenter<WorkExperienceMvpView> presenter) {
        instance.presenter = presenter;
    }

}
