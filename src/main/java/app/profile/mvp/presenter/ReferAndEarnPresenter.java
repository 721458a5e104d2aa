/*
 * Fetches the referral details over the network on the io scheduler, observes them on the ui
 * scheduler and retries a failed request up to three times before giving up. A reply whose status
 * reads success shows the referral detail, and any other status shows a server error. A 401 logs
 * the user out; timeouts, socket failures and unknown-host failures show a network error; every
 * other error shows a server error. The view type must implement both ReferralMvpView and MvpView.
 */
package app.profile.mvp.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.ReferAndEarnResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.ReferAndEarnMvpPresenter;
import app.profile.mvp.contract.ReferralMvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Loads referral details from the server. The language id comes from local storage through the
 * data manager.
 */
public class ReferAndEarnPresenter<V extends ReferralMvpView & MvpView> extends BasePresenter<V> implements ReferAndEarnMvpPresenter<V> {

    public ReferAndEarnPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getLanguage() {
        return getDataManager().getLanguageId();
    }

    @Override
    public void loadReferralDetail() {
        // The subscription is added to the shared composite disposable so it is cancelled when
        // that container is cleared; with retry(3) the request can go out up to four times.
        getCompositeDisposable().add(getDataManager()
                .getReferralDetails()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3)
                .subscribe(apiResponse -> {
                    handleReferResponse(apiResponse);
                }, throwable -> {
                    handleReferError(throwable);
                }));
    }

    private void handleReferResponse(ApiResponse<ReferAndEarnResponse> apiResponse) {
        if (isViewAttached()) {
            // The status check ignores case, so SUCCESS or Success also pass, and a null status
            // falls through to the server error.
            if ("success".equalsIgnoreCase(apiResponse.getStatus())) {

                getView().showReferralDetail(apiResponse.getData().getReferralDetail());
            } else {
                getView().showServerError();
            }
        }
    }

    private void handleReferError(Throwable throwable) {
        if (isViewAttached()) {
            // When no view is attached, nothing is shown and a 401 does not log the user out.
            if (throwable instanceof HttpException) {

                HttpException ex = (HttpException) throwable;
                // 401: the session has expired, so the user is logged out
                if (ex.code() == 401) {
                    getDataManager().setAccessToken(null);
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                    getView().showSessionExpired();
                } else {
                    getView().showServerError();
                }
            } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException
                    || throwable instanceof UnknownHostException || throwable instanceof SocketException) {
                getView().showNetworkError();
            } else {
                getView().showServerError();
            }
        }
    }
}
