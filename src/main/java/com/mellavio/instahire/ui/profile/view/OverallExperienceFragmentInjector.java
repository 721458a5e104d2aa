package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.CommonMvpPresenter;
import app.profile.mvp.contract.ReferralMvpPresenter;

/**
 * Writes the injected presenter straight into the fragment's field.
 */
public abstract class OverallExperienceFragmentInjector {

    public static void injectPresenter(final OverallExperienceFragment instance, final ReferralMvpPresenter<CommonMvpPresenter> presenter) {
        instance.presenter = presenter;
    }

}
