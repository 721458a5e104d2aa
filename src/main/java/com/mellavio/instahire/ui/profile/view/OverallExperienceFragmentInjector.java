/*
 * Gives an OverallExperienceFragment its presenter by direct field write; until this runs, the
 * fragment's getPresenter throws UninitializedPropertyAccessException.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.OverallExperienceMvpView;
import app.profile.mvp.contract.OverallExperienceMvpPresenter;

public abstract class OverallExperienceFragmentInjector {

    public static void injectPresenter(final OverallExperienceFragment instance, final OverallExperienceMvpPresenter<OverallExperienceMvpView> presenter) {
        instance.presenter = presenter;
    }

}
