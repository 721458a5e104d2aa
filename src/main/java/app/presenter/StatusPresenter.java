/*
 * Sends an accept-or-decline answer for an interview invitation. confirmInterview runs the data
 * manager request on the io scheduler, observes on the ui scheduler and keeps the subscription in
 * the shared CompositeDisposable. The lambda captures the accepted flag so one success handler can
 * choose between two view callbacks. Failures are mapped to a fixed message after the attach
 * check, with a 401 also clearing the session.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.SwipePresenterContract;
import app.presenter.contract.SwipeView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Confirms (true) or rejects (false) an interview invitation. A confirmed interview ends in
 * showInterviewConfirmed, a rejected one in showInterviewCancelled; any failure shows a message
 * through showConfirmationError.
 */
public final class StatusPresenter<V extends SwipeView> extends BasePresenter<V>
        implements SwipePresenterContract<V> {

    public StatusPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void confirmInterview(long interviewId, boolean accepted) {
        // There is no retry here, so the first failure goes straight to handleStatusError.
        getCompositeDisposable().add(getDataManager().confirmInterview(interviewId, accepted)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> handleStatusResponse(response, accepted),
                        this::handleStatusError));
    }

    private void handleStatusResponse(GenericResponse response, boolean accepted) {
        if (!isViewAttached()) return;
        // The success flag is checked before accepted, so a refused request shows the server's
        // message whichever way the user answered.
        if (!response.isSuccess()) {
            getView().showConfirmationError(response.getMessage());
        } else if (accepted) {
            getView().showInterviewConfirmed();
        } else {
            getView().showInterviewCancelled();
        }
    }

    /**
     * A 401 clears the session and shows it expired, then still reports the failure so the
     * buttons come back.
     */
    private void handleStatusError(Throwable throwable) {
        if (!isViewAttached()) return;
        // This default covers HTTP errors of every code and any unrecognised throwable. For
        // example, an HttpException with code 503 shows "Something went wrong".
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
            // Timeouts, socket errors and a direct or wrapped UnknownHostException all map to this
            // text; a null cause just fails the instanceof.
            message = "No internet connection!";
        }
        getView().showConfirmationError(message);
    }
}
