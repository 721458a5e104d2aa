/*
 * Drives the profile screen: it loads the employee profile, job positions and resume link from the
 * data layer, downloads and saves the resume PDF for sharing, and writes profile-related settings
 * through the data manager. Network calls subscribe on the io scheduler, deliver on the ui
 * scheduler and are held in the shared CompositeDisposable, and callbacks touch the view only
 * while it is attached. Getting a resume takes two stages: the response body is fetched, then
 * written to a file in a second observable, and only that file reaches the view.
 */
package app.profile.mvp.presenter;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.data.network.profile.models.PdfLinkData;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.profile.mvp.contract.ProfileMvpPresenter;
import app.profile.mvp.contract.ProfileMvpView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.ResponseBody;

public final class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V> implements ProfileMvpPresenter<V> {

    public ProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadProfile() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        // Up to three retries are made before handleProfileError receives the error.
        compositeDisposable.add(getDataManager().getUserProfile().subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(profile -> showProfile(profile), e1 -> handleProfileError(e1)));
    }

    private void showProfile(EmployeeProfile profile) {
        if (isViewAttached()) {
            // Gender and the blocked-from-applying flag are cached before the view is updated, so
            // later reads from the data manager see the fresh profile values; getEmployee is
            // dereferenced, so it must not be null here.
            getDataManager().setGender(profile.getEmployee().getGender());
            getDataManager().setBlocked(profile.getEmployee().isBlockedApplyingJob());
            getView().showProfile(profile);

            // Runs after the view already has the profile; a null city list leaves the stored city
            // unchanged.
            updateCityPreference(profile.getCityPreference());
        }
    }

    // Stores the first selected city of the preference list.
    private void updateCityPreference(List<? extends City> cities) {
        if (cities == null) {
            return;
        }
        // Only the first selected entry is stored; if none is selected, the stored city keeps its
        // previous value.
        for (City it : cities) {
            if (it.isSelected()) {
                getDataManager().setCity(it.getCity());
                break;
            }
        }
    }

    private void handleProfileError(Throwable e1) {
        if (isViewAttached()) {
          // Every error is logged before it is classified.
          Log.e(ProfilePresenter.class.getCanonicalName(), e1.toString());
            if (e1 instanceof HttpException) {
                // A 401 clears the token and marks the user logged out, then shows that the
                // session expired; other HTTP codes show the general error.
                if (((HttpException) e1).code() == 401) {
                    getDataManager().setAccessToken(null);
                    getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                    getView().showSessionExpired();
                } else {
                    getView().showError();
                }
            } else if (e1 instanceof SocketTimeoutException || (e1.getCause() instanceof UnknownHostException)
                    || (e1 instanceof UnknownHostException) || (e1 instanceof SocketException)) {
                // Timeouts, unknown hosts (either directly or as the cause) and socket errors are
                // shown as a network error.
                getView().showNetworkError();
            } else {
              getView().showError();
            }
        }
    }

    private void reloadProfile() {
        loadJobPositions();
    }

    /**
     * Resume-link failures are only logged; the view receives no callback.
     */
    private void handlePdfError(Throwable e1) {
        if (isViewAttached()) {
            Log.e("PDF Error", e1.toString());
        }
    }

    @Override
    public void downloadResume(String pdfLink) {
        // After three retries, download failures are only logged; on success saveResume writes the
        // body to a file on the io scheduler.
        getCompositeDisposable().add(getDataManager().downloadFile(pdfLink)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(t -> saveResume(t), e1 -> Log.e(ProfilePresenter.class.getName(), e1.toString())));
    }

    private void saveResume(ResponseBody t) {
        // This stage has no retry; any failure while writing reaches handleResumeError.
        getCompositeDisposable().add(createResumeFile(t)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(file -> showResume(file),
                        throwable -> handleResumeError(throwable)));
    }

    private Observable<File> createResumeFile(ResponseBody t) {
        // Emits the saved File, or passes any exception from saveResponseBody to onError. The name
        // includes the current time in milliseconds, so successive downloads get different file
        // names.
        Observable<File> fileObservable = Observable.create(emitter -> {
            try {
                File file = getDataManager().saveResponseBody(t, "Resume-" + System.currentTimeMillis() + ".pdf");
                emitter.onNext(file);

            } catch (Exception e) {

                emitter.onError(e);
            }
        });
        return fileObservable;
    }

    private void showResume(File file) {
        // A null file is skipped rather than shared.
        if (isViewAttached() && file != null) {
            getView().shareResume(file);
        }
    }

    private void handleResumeError(Throwable it) {

        if (isViewAttached()) {
            ProfileMvpView view = getView();
            // The view displays the exception's localized message, which can be null.
            String localizedMessage = it.getLocalizedMessage();
            view.showStoragePermissionError(localizedMessage);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        getDataManager().setVisible(visible);
    }

    @Override
    public void logout() {

        // Local data and preferences are cleared first, so a failure in the Firebase step below
        // does not leave them in place.
        getDataManager().clearAppData();
        getDataManager().clearPreferences();

      try {
        // deleteInstanceId is a blocking call that throws IOException; a failure only prints the
        // stack trace and logout carries on.
        FirebaseInstanceId.getInstance().deleteInstanceId();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void loadResumeLink() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        compositeDisposable.add(getDataManager().getProfilePdf()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .retry(3L)
                .subscribe(it -> showPdfLink(it), e1 -> handlePdfError(e1)));
    }

    private void showPdfLink(ApiResponse<PdfLinkData> it) {
        // Only a status exactly equal to "success" shows the link; putting the literal first keeps
        // a null status from throwing. Any other status is ignored without telling the view.
        if (isViewAttached() && "success".equals(it.getStatus())) {
            getView().showResumeUrl(it.getData().getPdfLink());
        }
    }

    @Override
    public void setWorkExperiencePresent(boolean workExperiencePresent) {
        getDataManager().setWorkExperiencePresent(workExperiencePresent);
    }

    @Override
    public void loadJobPositions() {
        CompositeDisposable compositeDisposable = getCompositeDisposable();
        // observeOn comes before subscribeOn here, but RxJava applies subscribeOn to the source
        // wherever it sits, so fetching runs on io and results arrive on ui. Errors are only
        // logged.
        compositeDisposable.add(getDataManager().getJobDesignations()
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(getSchedulerProvider().io())
                .retry(3L)
                .subscribe(it -> showJobPositions(it), e1 -> Log.e(ProfilePresenter.class.getName(), e1.toString())));
    }

    private void showJobPositions(List<? extends JobPosition> it) {
        if (isViewAttached()) {
            getView().showJobPositions(it);
        }
    }

    @Override
    public void setEducationPresent(boolean educationPresent) {
        getDataManager().setEducationPresent(educationPresent);
    }

    @Override
    public EmployeeJobPreference getJobPreference() {
        EmployeeJobPreference employeeJobPreference = getDataManager().getEmployeeJobPreference();
        return employeeJobPreference;
    }

    @Override
    public int getLanguageId() {
        return getDataManager().getLanguageId();
    }

    @Override
    public void updatePhotoUrl(String photoUrl) {
        // Read-modify-write of the cached employee: the stored object is fetched, its photo URL is
        // replaced and it is written back, so getEmployee must return a non-null value.
        Employee employee = getDataManager().getEmployee();
        employee.setPhotoUrl(photoUrl);
        getDataManager().setEmployee(employee);
    }

    @Override
    public void setOverallExperience(String overallExperience) {
        getDataManager().setOverallExperience(overallExperience);
    }
}
