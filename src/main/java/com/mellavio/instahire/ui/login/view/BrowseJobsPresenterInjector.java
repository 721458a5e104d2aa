package com.mellavio.instahire.ui.login.view;

import app.presenter.contract2.JobPreferencePresenter;
import app.presenter.contract2.JobPreferenceView;

public abstract class BrowseJobsPresenterInjector {

  /**
   * Assigns the presenter straight to the fragment's field.
   */
  public static void setPresenter(BrowseJobsFragment fragment, JobPreferencePresenter<JobPreferenceView> presenter) {
    fragment.presenter = presenter;
  }
}
