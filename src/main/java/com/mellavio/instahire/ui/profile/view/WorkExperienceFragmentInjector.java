/*
 * Assigns the supplied WorkExperienceListMvpPresenter to a WorkExperienceFragment's mPresenter
 * field, casting it to the MvpView-typed form that the field holds.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.WorkExperienceListMvpPresenter;
import com.mellavio.instahire.ui.base.MvpView;

public abstract class WorkExperienceFragmentInjector {

    public static void injectPresenter(final WorkExperienceFragment instance, final WorkExperienceListMvpPresenter<?> presenter) {
        // The generic cast is unchecked, so a presenter with a different view type parameter is
        // not caught here.
        instance.mPresenter = (WorkExperienceListMvpPresenter<MvpView>) presenter;
    }

}
