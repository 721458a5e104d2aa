/*
 * Contract bounded to PendingInterviewView. In InterviewConfirmationPresenter the int position
 * comes back through showInterviewConfirmed or showInterviewRejected.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.Presenter;

/**
 * scheduleInterview adds an interview to the calendar; confirmInterview and rejectInterview accept
 * or decline a pending interview, and take the same arguments.
 */
public interface InterviewConfirmationPresenterContract<V extends PendingInterviewView> extends Presenter<V> {

    void confirmInterview(long id, int position);

    void scheduleInterview(String interviewDate, String companyName, String jobId, String jobTitle, String jobLocation);

    void rejectInterview(long id, int position);
}
