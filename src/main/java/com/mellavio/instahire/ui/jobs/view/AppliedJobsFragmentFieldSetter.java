/*
 * Static setters that write an adapter and a presenter directly into an AppliedJobsFragment's
 * fields, so injection code can fill them without fragment setters.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.AppliedJobsAdapter;

import app.presenter.contract.JobsView;
import app.presenter.contract.AppliedJobsPresenterContract;

public abstract class AppliedJobsFragmentFieldSetter {

  public static void setAdapter(AppliedJobsFragment instance,
                                         AppliedJobsAdapter adapter) {
    (instance).adapter = adapter;
  }

  public static void setPresenter(AppliedJobsFragment instance,
                                         AppliedJobsPresenterContract<JobsView> presenter) {
    (instance).presenter = presenter;
  }
}
