package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.ProfileSectionMvpPresenter;
import app.profile.mvp.contract.ReferralMvpView;

abstract public class ReferralPresenterInjector {

    public static void injectPresenter(ReferAndEarnFragment fragment,
                                       ProfileSectionMvpPresenter<ReferralMvpView> presenter) {
        fragment.mPresenter = presenter;
    }

}
