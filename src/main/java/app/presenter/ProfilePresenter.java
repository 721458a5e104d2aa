/*
 * Reads onboarding progress from the DataManager and sends employee updates through it. The check
 * methods only query stored values. updateEmployee runs the request on the io scheduler and hands
 * the result, on the ui scheduler, to two private handlers that report to the attached view. The
 * subscription joins the shared CompositeDisposable, so disposing that container also stops a
 * pending update.
 */
package app.presenter;

import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.ProfilePresenterContract;
import app.presenter.contract.ProfileView;

import io.reactivex.disposables.CompositeDisposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Saves the name, email and gender of the stored employee and tells the onboarding screen which
 * step is still missing: photo, then overall experience (isEditable), then education (isVerified).
 */
public final class ProfilePresenter<V extends ProfileView> extends BasePresenter<V>
        implements ProfilePresenterContract<V> {

    public ProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public Employee getEmployee() {
        return getDataManager().getEmployee();
    }

    /**
     * A skipped photo counts as done.
     */
    @Override
    public boolean hasPhoto() {
        // TextUtils.isEmpty treats both null and "" as empty, so a null photo URL with no skip
        // flag gives false.
        return !TextUtils.isEmpty(getDataManager().getEmployee().getPhotoUrl())
                || getDataManager().isPhotoSkipped();
    }

    @Override
    public boolean isEditable() {
        // True only when a non-empty overall experience string is stored; nothing else is checked.
        return !TextUtils.isEmpty(getDataManager().getOverallExperience());
    }

    @Override
    public boolean isVerified() {
        // Either flag is enough: stored education, or an explicit choice of no education.
        return getDataManager().isEducationPresent() || getDataManager().isNoEducation();
    }

    /**
     * Stores the employee as saved, once the server accepted it.
     */
    @Override
    public void showEmployee(Employee employee) {
        getDataManager().setEmployee(employee);
    }

    @Override
    public void updateEmployee(Employee employee) {
        // Callers need no threading of their own, because the request runs on io and both handlers
        // run on the ui scheduler.
        getCompositeDisposable().add(getDataManager().updateEmployee(employee)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handleUpdateResponse, this::handleUpdateError));
    }

    private void handleUpdateResponse(GenericResponse response) {
        // The view may have been detached while the request ran, so the result is dropped rather
        // than sent to it.
        if (!isViewAttached()) return;
        if (response.isSuccess()) {
            // The answer has no image URL while the employee has no photo; the view takes a
            // non-null one.
            getView().showEmployeeSaved(response.getImageUrl() != null ? response.getImageUrl() : "");
        } else {
            getView().showError(response.getMessage());
        }
    }

    private void handleUpdateError(Throwable throwable) {
        if (!isViewAttached()) return;
        if (throwable instanceof HttpException) {
            // A 401 clears the access token and sets the logged-out mode before the view is told,
            // so stored state no longer shows a session; other HTTP codes get the generic message.
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            } else {
                getView().showError("Something went wrong");
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {
            // Reached for a timeout, a socket error, or an unknown host thrown directly or as the
            // cause; any other error gets the generic message below.
            getView().showError("No internet connection!");
        } else {
            getView().showError("Something went wrong");
        }
    }
}
