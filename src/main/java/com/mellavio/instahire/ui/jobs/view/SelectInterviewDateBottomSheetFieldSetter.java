/*
 * Writes an interview-schedule presenter directly into a SelectInterviewDateBottomSheet's
 * presenter field, so injection code can set it without a setter on the sheet.
 */
package com.mellavio.instahire.ui.jobs.view;

import app.presenter.contract.InterviewSchedulePresenterContract;
import app.presenter.contract.ProfileEditView;

public abstract class SelectInterviewDateBottomSheetFieldSetter {

  public static void setSheetPresenter(SelectInterviewDateBottomSheet instance,
                                         InterviewSchedulePresenterContract<ProfileEditView> presenter) {
    (instance).presenter = presenter;
  }
}
