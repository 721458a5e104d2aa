package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * Presenter contract bound to ProfileEditView; a saved note is reported per interview id.
 */
public interface InterviewSchedulePresenterContract<V extends ProfileEditView> extends Presenter<V> {

        void requestReschedule(long interviewId, String rescheduleDate);
}
