/*
 * Puts a given presenter straight into the fragment's public mPresenter field, the same field that
 * component injection fills.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.ReferAndEarnMvpPresenter;
import app.profile.mvp.contract.ReferralMvpView;

abstract public class ReferralPresenterInjector {

    public static void injectPresenter(ReferAndEarnFragment fragment,
                                       ReferAndEarnMvpPresenter<ReferralMvpView> presenter) {
        fragment.mPresenter = presenter;
    }

}
