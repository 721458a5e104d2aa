/*
 * Backs the employee profile screen: it reads and writes the employee record held by the data
 * manager, checks the length of an Aadhaar number, hands a photo bitmap to the data manager to be
 * written to a file, and uploads the employee to the server. The upload runs on the io scheduler
 * and its result comes back on the ui scheduler, and the subscription joins the composite
 * disposable supplied by the base presenter. A response marked successful gives its image URL to
 * the view. A failed response or a thrown error is turned into one of the view's error screens,
 * and a 401 also logs the user out.
 */
package app.profile.mvp.presenter;

import android.graphics.Bitmap;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.EmployeeInfoMvpPresenter;
import app.profile.mvp.contract.EmployeeInfoMvpView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class EmployeePresenter<V extends EmployeeInfoMvpView> extends BasePresenter<V> implements EmployeeInfoMvpPresenter<V> {


    public EmployeePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public Employee getEmployee() {
        return getDataManager().getEmployee();
    }

    /**
     * Stores the employee locally once the server accepted it.
     */
    @Override
    public void updateEmployee(Employee employee) {
        getDataManager().setEmployee(employee);
    }

    // An Aadhaar number is valid when it is empty or exactly 12 characters long
    @Override
    public boolean validateAadhaar(String aadhaar) {
        // A null number is accepted just like an empty one.
        if (aadhaar == null) {
            return true;
        }

        boolean valid = true;
        // Only the lengths 0 and 12 pass: a 5-character number fails here and a 13-character one
        // fails in the next branch.
        if (aadhaar.length() > 0 && aadhaar.length() < 12) {
            valid = false;
        } else if (aadhaar.length() > 12) {
            valid = false;
        }

        return valid;
    }

    @Override
    public void saveEmployee(Employee employee) {

        // retry(3) resubscribes after an error up to three times, so the update request may be
        // sent up to four times and only the last error reaches handleUploadError; clearing the
        // composite disposable cancels a pending upload.
        getCompositeDisposable().add(getDataManager()
                .updateEmployee(employee)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3)
                .subscribe(genericResponse -> handleUploadResponse(genericResponse),
                        throwable -> handleUploadError(throwable)));
    }

    /**
     * Passes the bitmap and orientation straight to the data manager and returns the file it gives
     * back.
     */
    @Override
    public File saveCorrectedBitmap(Bitmap bitmap, int orientation) {
        return getDataManager().saveProfilePhoto(bitmap, orientation);
    }

    /**
     * Every branch runs only while a view is attached, and the keyboard is hidden before exactly
     * one message is shown. An UnknownHostException counts as no internet whether it is thrown
     * directly or wrapped as the cause.
     */
    private void handleUploadError(Throwable throwable) {
        if (isViewAttached()) {
            getView().hideKeyboard();
            if (throwable instanceof HttpException) {

                HttpException ex = (HttpException) throwable;
                // 401: the session has expired, so the user is logged out
                if (ex.code() == 401) {
                    getDataManager().setAccessToken(null);
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                    getView().showSessionExpired();
                } else {
                    getView().onUnknownError();
                }
            } else if (throwable instanceof SocketTimeoutException || throwable.getCause() instanceof UnknownHostException
                    || throwable instanceof UnknownHostException || throwable instanceof SocketException) {
                getView().onNoInternet();
            } else {
                getView().onUnknownError();
            }
        }
    }

    /**
     * A response flagged successful hands its image URL to the view; otherwise the keyboard is
     * hidden and the server's own message is shown.
     */
    private void handleUploadResponse(GenericResponse genericResponse) {
        if (genericResponse.isSuccess()) {
            getView().onProfileUpdated(genericResponse.getImageUrl());
        } else {
            getView().hideKeyboard();
            getView().showError(genericResponse.getMessage());
        }
    }
}
