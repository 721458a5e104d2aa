package com.mellavio.instahire.ui.jobs.view;

import app.profile.mvp.contract.CommonMvpPresenter;
import app.profile.mvp.contract.ReferralMvpPresenter;

public abstract class AppliedJobsItemFieldSetter {

  /**
   * Sets the presenter field of DetailFragment, not of an applied-jobs item.
   */
  public static void setPresenter(DetailFragment instance,
                                         ReferralMvpPresenter<CommonMvpPresenter> presenter) {
    (instance).presenter = presenter;
  }
}
