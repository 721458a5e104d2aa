/*
 * Loads interviews off the UI thread and hands the outcome to the attached view. A non-empty
 * result shows every interview, plus the subset needing employee confirmation when that subset is
 * non-empty. An empty result shows the empty state. Failures split into HTTP 401 (which also signs
 * the user out), network trouble, and a generic error.
 */
package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class InterviewListPresenter<V extends InterviewListView> extends BasePresenter<V> implements InterviewListPresenterContract<V> {

        public InterviewListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
            super(dataManager, schedulerProvider, compositeDisposable);
        }

    @Override
    public void loadInterviews() {
        // retry(3) resubscribes up to three times after a failure, so the fetch runs at most four
        // times and only the last error reaches handleInterviewsError. The subscription goes into
        // the shared CompositeDisposable so it can be disposed along with the presenter's other
        // subscriptions.
        getCompositeDisposable().add(getDataManager()
                .getInterviews().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .retry(3L).subscribe((ArrayList<Interview> interviews) -> showInterviewsResult(interviews),
                        (Throwable throwable) -> handleInterviewsError(throwable)));
    }

    /**
     * Builds a new list holding only the interviews that require employee confirmation, in input
     * order; an empty input yields an empty list.
     */
    private ArrayList<Interview> filterConfirmable(List<? extends Interview> list) {
        ArrayList<Interview> to = new ArrayList<>();
        for (Interview next : list) {
            if (next.isEmployeeConfirmationRequird()) {
                to.add(next);
            }
        }
        return to;
    }

        private void showInterviewsResult(ArrayList<Interview> list) {
            // Results that arrive while no view is attached are dropped.
            if (isViewAttached()) {
                if (list.size() != 0) {
                    getView().showInterviews(list);
                    // Example: with three interviews of which one needs confirmation, the view
                    // gets all three and then a one-item list. With none needing it, the second
                    // call is skipped.
                    if (filterConfirmable(list).size() > 0) {
                        getView().showConfirmableInterviews(filterConfirmable(list));
                    }
                } else {
                    getView().showEmptyInterviews();
                }
            }
        }

        private void handleInterviewsError(Throwable t) {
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
                    getView().showNetworkError();
                } else {
                    getView().showError();
                }
            }
        }
}
