/*
 * Loads the user's applied jobs through the DataManager and reports the outcome to a JobsView.
 * loadJobs subscribes on the io scheduler, delivers on the ui scheduler and adds the subscription
 * to the shared CompositeDisposable. Success goes to showJobsResult and failure to
 * handleJobsError, and both do nothing once the view is detached. A 401 failure also clears the
 * stored access token and logged-in mode, so session state changes here as well as in the view.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobsView;
import app.presenter.contract.AppliedJobsPresenterContract;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Presenter for the applied jobs list: loadJobs loads the jobs the user applied for that have
 * not expired (JobListPresenter loads the expired ones), getLanguageId gives the stored
 * language id.
 */
public final class AppliedJobsPresenter<V extends JobsView> extends BasePresenter<V> implements AppliedJobsPresenterContract<V> {

    public AppliedJobsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Reads straight through to the DataManager on each call; nothing is cached here.
     */
    @Override
    public int getLanguageId() {
        return getDataManager().getLanguageId();
    }

    @Override
    public void loadJobs() {
        // retry(3L) resubscribes up to three times after an error, so one load makes at most four
        // attempts and only the fourth failure reaches handleJobsError. A 401 is retried like any
        // other error.
        getCompositeDisposable().add(getDataManager().getAppliedJobs(false)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(this::showJobsResult, this::handleJobsError));
    }

    private void showJobsResult(List<Job> jobs) {
        // A result that arrives after the view is detached is dropped instead of calling a view
        // that is gone.
        if (!isViewAttached()) return;
        if (jobs.isEmpty()) {
            getView().showJobsEmpty();
        } else {
            getView().showJobs(jobs);
        }
    }

    /**
     * A 401 clears the session before the view shows it expired; connection failures show the
     * network error; anything else shows the error state.
     */
    private void handleJobsError(Throwable throwable) {
        if (!isViewAttached()) return;
        if (throwable instanceof HttpException) {
            // The token and then the mode are cleared before showSessionExpired runs, so both are
            // already reset when the view reacts.
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            } else {
                getView().showJobsError();
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {
            // Reached for a timeout, a socket error or an unknown host, whether thrown directly or
            // as the cause of another exception. For example, an UnknownHostException wrapped in a
            // RuntimeException still lands here.
            getView().showNetworkError();
        } else {
            getView().showJobsError();
        }
    }
}
