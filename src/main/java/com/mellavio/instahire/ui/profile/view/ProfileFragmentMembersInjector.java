/*
 * Assigns the supplied ProfileMvpPresenter to an AccountFragment's mPresenter field by direct
 * write, with no null check.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.ProfileMvpPresenter;
import app.profile.mvp.contract.ProfileMvpView;

public abstract class ProfileFragmentMembersInjector {

    public static void injectPresenter(final AccountFragment instance, final ProfileMvpPresenter<ProfileMvpView> presenter) {
        instance.mPresenter = presenter;
    }

}
