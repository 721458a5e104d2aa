/*
 * Loads the alert list through the data manager and passes the outcome to the attached view.
 * loadAlerts fetches on the io scheduler and delivers on the UI scheduler. It keeps the
 * subscription in the shared CompositeDisposable with the presenter's other subscriptions. Results
 * go to showAlerts and failures go to handleAlertError, and both return without effect once no
 * view is attached.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.AlertListPresenterContract;
import app.presenter.contract.AlertListView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public final class AlertPresenter<V extends AlertListView> extends BasePresenter<V>
        implements AlertListPresenterContract<V> {

    public AlertPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadAlerts() {
        // retry(3) resubscribes up to three times, so getAlerts runs at most four times and only
        // the final failure reaches onAlertsError.
        getCompositeDisposable().add(
                getDataManager()
                        .getAlerts()
                        .observeOn(getSchedulerProvider().ui())
                        .subscribeOn(getSchedulerProvider().io())
                        .retry(3L)
                        .subscribe(this::onAlertsLoaded, this::onAlertsError)
        );
    }

    private void onAlertsLoaded(List<? extends Alert> it) {
        showAlerts(it);
    }

    private void onAlertsError(Throwable it) {
        handleAlertError(it);
    }

    /**
     * A 401 logs the user out and shows session expiry. Connection failures show the network
     * error, including an UnknownHostException wrapped as the cause. Every other error shows the
     * error state.
     */
    private void handleAlertError(Throwable throwable) {
        // Returning here skips the 401 branch too, so an expired session reported while no view is
        // attached does not clear the stored token.
        if (!isViewAttached()) return;

        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 401) {
                // The token is cleared and the logged-out mode is stored before the view is told,
                // so the stored state is already logged out when showSessionExpired runs.
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            } else {
                getView().showAlertsError();
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException
        ) {
            getView().showNetworkError();
        } else {
            getView().showAlertsError();
        }
    }

    private void showAlerts(List<? extends Alert> jobAlerts) {
        if (!isViewAttached()) return;

        // An empty list goes to the empty state instead of to showAlerts with no items. The list
        // must be non-null or isEmpty throws.
        if (!jobAlerts.isEmpty()) {
            getView().showAlerts(jobAlerts);
        } else {
            getView().showAlertsEmpty();
        }
    }
}
