package app.presenter;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.SearchPresenterContract;
import app.presenter.contract.SearchView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Presenter that toggles interview reminders and schedules interviews; the int passed with each
 * reminder request is handed back unchanged in the success callback.
 */
public final class JobApplyPresenter<V extends SearchView> extends BasePresenter<V>
        implements SearchPresenterContract<V> {

    public JobApplyPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void search(String interviewDate, String companyName,
                       String jobId, String jobTitle, String jobLocation) {
        // No request is subscribed here, so nothing reports back to the view.
        getDataManager().scheduleInterview(interviewDate, companyName, jobId, jobTitle, jobLocation);
    }

    @Override
    public void loadPageAfter(long id, final int position) {
        // Turns the reminder on for id; an isSuccess() response calls showSearchCount(position).
        getCompositeDisposable().add(getDataManager().confirmInterview(id, true).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).retry(3L).subscribe(
                        new Consumer<GenericResponse>() {
                            @Override
                            public void accept(GenericResponse response) {
                                showApplySuccess(response, position);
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

    @Override
    public void loadPageBefore(long id, final int position) {
        // Turns the reminder off for id; an isSuccess() response calls showSearchPage(position).
        getCompositeDisposable().add(getDataManager().confirmInterview(id, false).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).retry(3L).subscribe(
                        new Consumer<GenericResponse>() {
                            @Override
                            public void accept(GenericResponse response) {
                                showWithdrawSuccess(response, position);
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
        if (isViewAttached()) {
            showError(throwable);
        }
    }

    private void showApplySuccess(GenericResponse response, int position) {
        if (!isViewAttached()) {
            return;
        } else {
            // A response that is not isSuccess() gets no callback and no message.
            if (response.isSuccess()) {
                getView().showSearchCount(position);
            }

            return;
        }
    }

    private void showWithdrawSuccess(GenericResponse response, int position) {
        if (!isViewAttached()) {
            return;
        } else {
            if (response.isSuccess()) {
                getView().showSearchPage(position);
            }

            return;
        }
    }

    private void showError(Throwable throwable) {
        String msg = "";

        if (throwable instanceof HttpException) {
            // A 401 logs the user out and still shows "Something went wrong" afterwards, so the
            // view receives both showSessionExpired and the message.
            if (((HttpException) throwable).code() == 401) {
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

        getView().showSearchQuery(msg);
    }

}
