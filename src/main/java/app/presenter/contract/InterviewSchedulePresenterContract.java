/*
 * Declares one call with no return value; the outcome reaches the view through ProfileEditView
 * callbacks such as showRescheduleRequested.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract bound to ProfileEditView; it asks for another date for an interview.
 */
public interface InterviewSchedulePresenterContract<V extends ProfileEditView> extends Presenter<V> {

        void requestReschedule(long interviewId, String rescheduleDate);
}
