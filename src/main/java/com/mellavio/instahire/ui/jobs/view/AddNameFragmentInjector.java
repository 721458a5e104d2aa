/*
 * Stores the given presenter in AddNameFragment's mPresenter as it is, null included. It has to
 * run before the fragment uses its presenter.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.ProfilePresenterContract;
import app.presenter.contract.ProfileView;

public abstract class AddNameFragmentInjector {

    /**
     * Assigns the field directly, so presenter must stay visible to this package.
     */
    public static void injectPresenter(AddNameFragment instance, ProfilePresenterContract<ProfileView> presenter) {
        instance.mPresenter = presenter;
    }
}
