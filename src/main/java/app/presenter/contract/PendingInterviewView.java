/*
 * Declares the callbacks a presenter uses to report the result of answering a pending interview,
 * with the list row given by its position.
 */
package app.presenter.contract;

import com.mellavio.instahire.ui.base.MvpView;

/**
 * Pending interview view: the row at a position was confirmed or rejected, or the answer failed.
 */
public interface PendingInterviewView extends MvpView {

    void showInterviewConfirmed(int position);

    void showConfirmationError(String message);

    void showInterviewRejected(int position);
}
