/*
 * Drives the profile-photo step. createImageFile hands the bitmap and orientation to the data
 * manager, which returns a File. uploadPhoto sends a file on the io scheduler and handles the
 * reply on the ui scheduler. A successful upload rewrites the stored employee with the returned
 * image URL; any other status, or any failure other than a 401, hides the image dialog, and a 401
 * ends the session instead. The two boolean queries only read stored answers and make no request.
 */
package app.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.UploadPhotoResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.PhotoUploadPresenterContract;
import app.presenter.contract.ProfileImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

/**
 * Uploads the cropped profile photo and keeps its URL on the stored employee.
 * isOverallExperienceSet and isEducationAnswered tell the screen which onboarding step comes next:
 * the overall experience while it is not stored, then education until it is answered.
 */
public final class PhotoUploadPresenter<V extends ProfileImageView> extends BasePresenter<V>
        implements PhotoUploadPresenterContract<V> {

    public PhotoUploadPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public Employee getPhotoEmployee() {
        // Returns the data manager's employee directly; handleUploadResponse later reads the
        // employee again and writes it back.
        return getDataManager().getEmployee();
    }

    /**
     * orientation is an ExifInterface orientation constant, passed on to the data manager.
     */
    @Override
    public File createImageFile(Bitmap bitmap, int orientation) {
        return getDataManager().saveProfilePhoto(bitmap, orientation);
    }

    @Override
    public void uploadPhoto(File photo) {
        // Nothing checks the view before sending; both handlers check isViewAttached when the
        // result arrives. There is no retry.
        getCompositeDisposable().add(getDataManager().uploadPhoto(photo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::handleUploadResponse, this::handleUploadError));
    }

    @Override
    public boolean isOverallExperienceSet() {
        // TextUtils.isEmpty treats both null and an empty string as not set.
        return !TextUtils.isEmpty(getDataManager().getOverallExperience());
    }

    @Override
    public boolean isEducationAnswered() {
        // Either stored education or an explicit no-education answer counts, so choosing none also
        // passes this check.
        return getDataManager().isEducationPresent() || getDataManager().isNoEducation();
    }

    /**
     * Only a "success" status stores the new URL and reports the upload done.
     */
    private void handleUploadResponse(ApiResponse<UploadPhotoResponse> response) {
        if (!isViewAttached()) return;
        // Writing "success".equals(...) rather than the reverse means a null status falls to the
        // else branch instead of throwing.
        if ("success".equals(response.getStatus())) {
            // The employee is read, changed and written back: the photo URL is set on the object,
            // which is then stored again through setEmployee.
            Employee employee = getDataManager().getEmployee();
            employee.setPhotoUrl(response.getData().getImageUrl());
            getDataManager().setEmployee(employee);
            getView().showImageDialog();
        } else {
            getView().hideImageDialog();
        }
    }

    private void handleUploadError(Throwable throwable) {
        if (!isViewAttached()) return;
        // On a 401 the dialog is not hidden; after the token and mode are cleared, the view only
        // gets showSessionExpired.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            getDataManager().setAccessToken(null);
            getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
            getView().showSessionExpired();
        } else {
            getView().hideImageDialog();
        }
    }
}
