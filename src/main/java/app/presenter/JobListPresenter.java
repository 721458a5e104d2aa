/*
 * Loads the user's applied jobs off the UI thread and reports the result to the attached view as
 * the job list, an empty state, or an error. Error handling matches the interview list. HTTP 401
 * clears the access token and marks the user logged out before showing session expiry.
 * Socket-level failures show a network error, and anything else shows a generic error.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public final class JobListPresenter<V extends JobListView> extends BasePresenter<V> implements JobListPresenterContract<V> {

    public JobListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadJobs() {
        // retry(3) allows up to four attempts in all before the error reaches handleJobsError. The
        // disposable is collected so it can be cleared together with the presenter's other
        // subscriptions.
        getCompositeDisposable().add(getDataManager().getAppliedJobs(true)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .retry(3L).subscribe((List<Job> jobs) -> showJobsResult(jobs), (Throwable throwable) -> handleJobsError(throwable)));
    }

    private void showJobsResult(List<? extends Job> list) {
        // Both results and errors are ignored when no view is attached.
        if (isViewAttached()) {
            if (list.size() == 0) {
                getView().showEmptyJobs();
            } else {
                getView().showJobList(list);
            }
        }
    }

    private void handleJobsError(Throwable t) {
        if (isViewAttached()) {
            if (t instanceof HttpException) {
                // 401: the session is no longer valid, so sign the user out
                if (((HttpException) t).code() == 401) {
                    getDataManager().setAccessToken(null);
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                    getView().showSessionExpired();
                } else {
                    getView().showError();
                }
            } else if (t instanceof SocketTimeoutException
                    || t.getCause() instanceof UnknownHostException
                    || t instanceof UnknownHostException
                    || t instanceof SocketException) {
                // UnknownHostException counts whether it is thrown directly or wrapped as the
                // cause; a null cause simply fails the instanceof test.
                getView().showNetworkError();
            } else {
                getView().showError();
            }
        }
    }
}
