package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * View side of an interview reschedule request: the requested date on success, or a message.
 */
public interface ProfileEditView extends MvpView {

    void showRescheduleRequested(String rescheduleDate);

    void showRescheduleError(String message);

}
