package com.mellavio.instahire.ui.jobs.view;

import app.profile.mvp.contract.CommonMvpPresenter;
import app.profile.mvp.contract.ReferralMvpPresenter;

public abstract class OverallExperienceFragmentFieldSetter {

  /**
   * Sets the presenter field of the Kotlin OverallExperienceFragment of this package, not of the profile one.
   */
  public static void setPresenter(OverallExperienceFragment instance,
                                         ReferralMvpPresenter<CommonMvpPresenter> presenter) {
    (instance).mPresenter = presenter;
  }
}
