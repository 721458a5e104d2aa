/*
 * requestReschedule sends the interview id and date to the data manager on the io scheduler,
 * observes on the ui scheduler and keeps the subscription in the shared CompositeDisposable. The
 * lambda captures the date string so the success handler can return it unchanged to the view. Both
 * handlers stop if the view has detached. The error handler picks a message from the throwable's
 * type, clearing the session first on a 401.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.InterviewSchedulePresenterContract;
import app.presenter.contract.ProfileEditView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Sends the employee's request to reschedule an interview. On success the view gets the requested
 * date back through showRescheduleRequested; every failure goes to showRescheduleError.
 */
public final class InterviewSchedulePresenter<V extends ProfileEditView> extends BasePresenter<V>
        implements InterviewSchedulePresenterContract<V> {

    public InterviewSchedulePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * rescheduleDate is sent as given, in "dd-MM-yyyy hh:mma" form.
     */
    @Override
    public void requestReschedule(long interviewId, String rescheduleDate) {
        // There is no retry here, unlike InterviewConfirmationPresenter, so the first failure goes
        // straight to handleRescheduleError.
        getCompositeDisposable().add(getDataManager().requestReschedule(interviewId, rescheduleDate)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> handleRescheduleResponse(response, rescheduleDate),
                        this::handleRescheduleError));
    }

    private void handleRescheduleResponse(GenericResponse response, String rescheduleDate) {
        if (!isViewAttached()) return;
        if (response.isSuccess()) {
            getView().showRescheduleRequested(rescheduleDate);
        } else {
            // When the server refuses, the view shows the server's own message rather than a fixed
            // text.
            getView().showRescheduleError(response.getMessage());
        }
    }

    /**
     * A 401 clears the session and shows it expired, then still reports the failure so the sheet
     * can be used again.
     */
    private void handleRescheduleError(Throwable throwable) {
        if (!isViewAttached()) return;
        // This default covers HTTP errors of every code and any unrecognised throwable; only the
        // network exceptions below replace it. For example, an HttpException with code 404 shows
        // "Something went wrong" and leaves the session alone.
        String message = "Something went wrong";
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {
            // The getCause() test catches an UnknownHostException wrapped inside another
            // exception; a null cause simply fails the instanceof.
            message = "No internet connection!";
        }
        getView().showRescheduleError(message);
    }
}
