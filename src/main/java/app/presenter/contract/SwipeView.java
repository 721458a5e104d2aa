package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Outcome of answering an interview: cancelled, a failure message, or confirmed.
 */
public interface SwipeView extends MvpView {

    void showInterviewCancelled();

    void showConfirmationError(String message);

    void showInterviewConfirmed();
}
