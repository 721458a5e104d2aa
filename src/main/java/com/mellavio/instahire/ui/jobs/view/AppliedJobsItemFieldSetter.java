package com.mellavio.instahire.ui.jobs.view;

import app.profile.mvp.contract.CommonMvpPresenter;
import app.profile.mvp.contract.ReferralMvpPresenter;

public abstract class AppliedJobsItemFieldSetter {

  /**
   * Sets the presenter field of the Kotlin OverallExperienceFragment, not of an applied-jobs item.
   */
  public static void setPresenter(OverallExperienceFragment instance,
                                         ReferralMvpPresenter<CommonMvpPresenter> presenter) {
    (instance).mPresenter = presenter;
  }
}
