/*
 * Stores a given job-preference presenter into a BrowseJobsFragment's package-visible presenter
 * field through a single static method, with no other logic.
 */
package com.mellavio.instahire.ui.login.view;

import app.presenter.login.JobPreferencePresenter;
import app.presenter.login.JobPreferenceView;

public abstract class BrowseJobsPresenterInjector {

  public static void setPresenter(BrowseJobsFragment fragment, JobPreferencePresenter<JobPreferenceView> presenter) {
    fragment.presenter = presenter;
  }
}
