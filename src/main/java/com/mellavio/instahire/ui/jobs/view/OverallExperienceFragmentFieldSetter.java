/*
 * Writes the given presenter straight into the fragment's mPresenter field, replacing any
 * presenter already there. The class is abstract and holds only this static method.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.profile.mvp.contract.OverallExperienceMvpView;
import app.profile.mvp.contract.OverallExperienceMvpPresenter;

public abstract class OverallExperienceFragmentFieldSetter {

  /**
   * Sets the presenter field of the Kotlin OverallExperienceFragment of this package, not of the profile one.
   */
  public static void setPresenter(OverallExperienceFragment instance,
                                         OverallExperienceMvpPresenter<OverallExperienceMvpView> presenter) {
    (instance).mPresenter = presenter;
  }
}
