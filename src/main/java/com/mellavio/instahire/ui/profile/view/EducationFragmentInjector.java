/*
 * Sets an EducationListFragment's mPresenter field to the supplied presenter, which may have any
 * view type.
 */
package com.mellavio.instahire.ui.profile.view;

import app.profile.mvp.contract.EducationListMvpPresenter;

public abstract class EducationFragmentInjector {

    public static void injectPresenter(final EducationListFragment instance, final EducationListMvpPresenter<?> presenter) {
        instance.mPresenter = presenter;
    }

}
