/*
 * Handles the pending-interview list. confirmInterview and rejectInterview both call the data
 * manager's confirmInterview, with true or false, run the request on the io scheduler and deliver
 * the result on the ui scheduler. Both keep the subscription in the shared CompositeDisposable. A
 * successful reply is passed through an isViewAttached check before the view gets the row position
 * back. A failure goes through handleJobError and then showError, which turns the throwable into
 * one of two fixed messages and, on a 401, also logs the user out. scheduleInterview only forwards
 * its five strings to the data manager.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.InterviewConfirmationPresenterContract;
import app.presenter.contract.PendingInterviewView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Presenter that confirms or rejects pending interviews and adds them to the calendar; the int
 * passed with each answer is handed back unchanged in the success callback.
 */
public final class InterviewConfirmationPresenter<V extends PendingInterviewView> extends BasePresenter<V>
        implements InterviewConfirmationPresenterContract<V> {

    /**
     * Passes all three collaborators straight to BasePresenter and keeps no state of its own.
     */
    public InterviewConfirmationPresenter(DataManager dataManager,
                                          SchedulerProvider schedulerProvider,
                                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void scheduleInterview(String interviewDate, String companyName,
                                  String jobId, String jobTitle, String jobLocation) {
        // No request is subscribed here, so nothing reports back to the view.
        getDataManager().scheduleInterview(interviewDate, companyName, jobId, jobTitle, jobLocation);
    }

    /**
     * retry(3L) resubscribes up to three more times after an error, so the error consumer runs
     * only once four attempts have failed. position is final because the anonymous consumer
     * captures it.
     */
    @Override
    public void confirmInterview(long id, final int position) {
        // Accepts the interview id; an isSuccess() response calls showInterviewConfirmed(position).
        getCompositeDisposable().add(getDataManager().confirmInterview(id, true).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).retry(3L).subscribe(
                        new Consumer<GenericResponse>() {
                            @Override
                            public void accept(GenericResponse response) {
                                showConfirmSuccess(response, position);
                            }
                        },
                        new Consumer<Throwable>() {
                            // This method has no @Override annotation but still implements
                            // Consumer.accept, because its signature matches.
                            public final void accept(Throwable type) {
                                handleJobError(type);
                            }
                        }
                )
        );
    }

    /**
     * Uses the same chain as confirmInterview, with false as the answer and the same three
     * retries, so a declined interview reaches the view only through showRejectSuccess.
     */
    @Override
    public void rejectInterview(long id, final int position) {
        // Declines the interview id; an isSuccess() response calls showInterviewRejected(position).
        getCompositeDisposable().add(getDataManager().confirmInterview(id, false).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).retry(3L).subscribe(
                        new Consumer<GenericResponse>() {
                            @Override
                            public void accept(GenericResponse response) {
                                showRejectSuccess(response, position);
                            }
                        },
                        new Consumer<Throwable>() {
                            public final void accept(Throwable type) {
                                handleJobError(type);
                            }
                        }
                )
        );
    }

    // Shows request errors while the view is attached.
    private void handleJobError(Throwable throwable) {
        // The attach check sits here rather than in showError because showError calls getView()
        // without checking.
        if (isViewAttached()) {
            showError(throwable);
        }
    }

    /**
     * Runs on the ui scheduler; returning early when the view is gone keeps getView() from being
     * called after detach.
     */
    private void showConfirmSuccess(GenericResponse response, int position) {
        if (!isViewAttached()) {
            return;
        } else {
            // A response that is not isSuccess() gets no callback and no message.
            if (response.isSuccess()) {
                getView().showInterviewConfirmed(position);
            }

            return;
        }
    }

    private void showRejectSuccess(GenericResponse response, int position) {
        if (!isViewAttached()) {
            return;
        } else {
            // As with confirming, an unsuccessful response is dropped without a message.
            if (response.isSuccess()) {
                getView().showInterviewRejected(position);
            }

            return;
        }
    }

    /**
     * Called only from handleJobError, so the view is attached here. For example, a
     * SocketTimeoutException yields "No internet connection!" and an HttpException with code 500
     * yields "Something went wrong". An HttpException with code 401 clears the token, sets
     * logged-out mode, calls showSessionExpired and then also shows "Something went wrong".
     */
    private void showError(Throwable throwable) {
        String msg = "";

        if (throwable instanceof HttpException) {
            // A 401 logs the user out and still shows "Something went wrong" afterwards, so the
            // view receives both showSessionExpired and the message.
            if (((HttpException) throwable).code() == 401) {
                // Both data manager updates happen before showSessionExpired, so the session is
                // already cleared when the view reacts.
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            }
            msg = "Something went wrong";
        } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException || throwable instanceof SocketException) {
            // A wrapped UnknownHostException counts as no connection too.
            msg = "No internet connection!";
        } else {
            msg = "Something went wrong";
        }

        // Every branch above assigns msg, so the view always receives one of the two fixed texts.
        getView().showConfirmationError(msg);
    }

}
