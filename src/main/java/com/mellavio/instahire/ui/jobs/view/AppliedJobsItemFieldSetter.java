package com.mellavio.instahire.ui.jobs.view;

import app.profile.mvp.contract.OverallExperienceMvpView;
import app.profile.mvp.contract.OverallExperienceMvpPresenter;

public abstract class AppliedJobsItemFieldSetter {

  /**
   * Sets the presenter field of the Kotlin OverallExperienceFragment, not of an applied-jobs item.
   */
  public static void setPresenter(OverallExperienceFragment instance,
                                         OverallExperienceMvpPresenter<OverallExperienceMvpView> presenter) {
    (instance).mPresenter = presenter;
  }
}
