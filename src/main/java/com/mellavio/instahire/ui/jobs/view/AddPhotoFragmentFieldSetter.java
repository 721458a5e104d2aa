/*
 * Assigns a presenter straight into AddPhotoFragment's public mPresenter field, bypassing the
 * injection in setupViews.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.PhotoUploadPresenterContract;
import app.presenter.contract.ProfileImageView;

public abstract class AddPhotoFragmentFieldSetter {

  public static void setPresenter(AddPhotoFragment instance,
                                         PhotoUploadPresenterContract<ProfileImageView> presenter) {
    (instance).mPresenter = presenter;
  }
}
