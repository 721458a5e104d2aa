package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.PhotoView;
import app.presenter.contract.ProfileImageView;

public abstract class AddPhotoFragmentFieldSetter {

  /**
   * Injection entry for mPresenter; setupViews attaches the view after injecting.
   */
  public static void setPresenter(AddPhotoFragment instance,
                                         PhotoView<ProfileImageView> presenter) {
    (instance).mPresenter = presenter;
  }
}
