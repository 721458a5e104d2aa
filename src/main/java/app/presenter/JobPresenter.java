/*
 * Backs the job detail screen. It loads a job and applies for it through the data manager, builds
 * a shareable Firebase Dynamic Link, and turns a device location into request parameters with the
 * platform Geocoder. It also answers profile and preference checks from stored data. Both network
 * calls run on io, deliver on the UI scheduler, retry, and join the shared CompositeDisposable.
 * Their handlers return early when no view is attached. A 401 in either failure path clears the
 * access token and stores the logged-out mode before showing session expiry.
 */
package app.presenter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.jobs.model.JobDetail;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.ui.base.BasePresenter;
import com.mellavio.instahire.utils.rx.SchedulerProvider;

import app.presenter.contract.JobDetailView;
import app.presenter.contract.JobPresenterContract;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class JobPresenter<V extends JobDetailView> extends BasePresenter<V>
        implements JobPresenterContract<V> {

    public JobPresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public DynamicLink.Builder createShareLink(
            String domainUri,
            long jobId,
            String name,
            String subCategoryName) {
        // The deep link carries the job id and the stored phone number as query values, joined by
        // plain string concatenation. For example, job 42 gives jobId=42 followed by the fixed
        // tracking parameters and shared-by set to the phone number.
        String link = "https://jobboard.example/" +
                "?jobId=" + jobId + "&" +
                "source=jobboard-app&medium=share-job&campaign=share-job&shared-by=" + getDataManager().getPhoneNumber();
        // Returns the builder unbuilt, so the caller must still build or shorten the link. The
        // Android parameters set minimum version code 25, forced redirect is on, and the preview
        // description is made from name and subCategoryName.
        return FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(domainUri)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.mellavio.instahire")
                                .setMinimumVersion(25)
                                .build()
                )
                .setNavigationInfoParameters(
                        new DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true)
                                .build()
                )
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder().setTitle("JobBoard-Get Hired, Fast")
                                .setDescription(
                                        name + " is hiring for " + subCategoryName + ". Apply now on JobBoard"
                                )
                                .setImageUrl(
                                        Uri.parse(
                                                "https://media.jobboard.example/media/employee_logo.png"
                                        )
                                )
                                .build()
                );
    }

    @Override
    public void setPreferenceFlag(boolean isSet) {
        getDataManager().setPreferenceSet(isSet);
    }

    @Override
    public void loadJobDetail(long jobId) {
        // retry(3) resubscribes up to three times, so the detail call runs at most four times and
        // the error handler sees only the last failure. The call runs on io and the result arrives
        // on the UI scheduler.
        getCompositeDisposable().add(
                getDataManager()
                        .getJobDetail(jobId)
                        .observeOn(getSchedulerProvider().ui())
                        .subscribeOn(getSchedulerProvider().io())
                        .retry(3L)
                        .subscribe(this::onJobDetailLoaded, this::onJobDetailError)
        );
    }

    private void onJobDetailLoaded(JobDetail it) {
        handleJobDetail(it);
    }

    private void onJobDetailError(Throwable it) {
        handleJobDetailError(it);
    }

    @Override
    public boolean isPreferenceSet() {
        return getDataManager().isPreferenceSet();
    }

    @Override
    public HashMap<String, String> buildLocationParams(Context context, Location location) {
        // A null location yields null rather than an empty map, so callers must null-check the
        // result.
        if (location == null)
            return null;
        // Geocoder.getFromLocation is a blocking lookup, and this method runs it on whatever
        // thread calls it.
        Geocoder mGeocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = mGeocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(), 1
            );
        } catch (IOException e) {
            // A geocoder IOException also returns null, so the coordinates are lost as well.
            return null;
        }
        HashMap<String, String> hashMap =
                new HashMap<>();
        // lat and lon are present in every returned map. city and location are added only when an
        // address was found, with an empty string for a missing part. For example, an address with
        // a locality but no thoroughfare gives a city value and location "".
        hashMap.put("lat", String.valueOf(location.getLatitude()));
        hashMap.put("lon", String.valueOf(location.getLongitude()));
        if (addresses != null && !addresses.isEmpty()) {
            String locality = addresses.get(0).getLocality();
            hashMap.put("city",
                    locality != null ? locality : "");
            String thoroughfare = addresses.get(0).getThoroughfare();
            hashMap.put("location",
                    thoroughfare != null ? thoroughfare : "");
        }
        return hashMap;
    }

    @Override
    public int getLanguageId() {
        return getDataManager().getLanguageId();
    }

    @Override
    public EmployeeJobPreference getPreference() {
        return getDataManager().getEmployeeJobPreference();
    }

    @Override
    public void scheduleInterview(
            String interviewDate,
            String companyName,
            String jobId,
            String jobPosition,
            String companyAddress) {
        // Passes the interview details straight to the data manager without checking them here.
        getDataManager().scheduleInterview(
                interviewDate, companyName, jobId, jobPosition, companyAddress
        );
    }

    @Override
    public boolean isPreferenceValid() {
        // Valid here means only that an interview job id has been stored; the preference object
        // itself is not examined.
        return !TextUtils.isEmpty(getDataManager().getInterviewJobId());
    }

    @Override
    public boolean isPreferenceEditable() {
        return getDataManager().isPreferenceEditable();
    }

    @Override
    public void applyForJob(long jobId, HashMap<String, String> body) {
        // Same retry rule as loadJobDetail: at most four attempts before onGenericError runs.
        getCompositeDisposable().add(
                getDataManager()
                        .applyForJob(jobId, body)
                        .observeOn(getSchedulerProvider().ui())
                        .subscribeOn(getSchedulerProvider().io())
                        .retry(3L)
                        .subscribe(this::onGenericResponse, this::onGenericError)
        );
    }

    private void onGenericResponse(GenericResponse it) {
        handleGenericResponse(it);
    }

    private void onGenericError(Throwable it) {
        handleError(it);
    }

    @Override
    public boolean isProfileComplete() {
        // All five conditions must hold: a name, a gender, skills or education, PAN or Aadhaar,
        // and a photo URL. For example, a profile with name, gender, education and photo but
        // neither PAN nor Aadhaar is incomplete.
        return !TextUtils.isEmpty(getDataManager().getEmployee().getEmployeeName())
                && !TextUtils.isEmpty(getDataManager().getEmployee().getGender())
                && (getDataManager().isSkillSet() || getDataManager().isEducationPresent())
                && (getDataManager().isPanSet() || getDataManager().isAadhaarSet())
                && !TextUtils.isEmpty(getDataManager().getEmployee().getPhotoUrl());
    }

    private void handleError(Throwable throwable) {
        if (!isViewAttached()) return;
        // This default stays for HTTP errors, including 401, and for failures not recognised as
        // connection problems.
        String errorMessage = "Something went wrong";
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            }
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException) {
            errorMessage = "No internet connection";
        }
        // Runs for every failure while the view is attached. After a 401, the view therefore gets
        // both the session-expiry state and this default message.
        getView().showDetailMessage(errorMessage);
    }

    /**
     * Unlike handleError, failures show the error view, with a network error for connection
     * failures, instead of a message.
     */
    private void handleJobDetailError(Throwable throwable) {
        if (!isViewAttached()) return;
        // Every failure is logged with its toString before it is classified, 401 included.
        Log.e("onFailureGetJobDetails", throwable.toString());

        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            if (code == 401) {
                getDataManager().setAccessToken(null);
                getDataManager().setLoggedInMode(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
                getView().showSessionExpired();
            } else
                getView().showDetailError();
        } else if (throwable instanceof SocketTimeoutException
                || throwable.getCause() instanceof UnknownHostException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketException
        )
            getView().showDetailNetworkError();
        else
            getView().showDetailError();
    }

    private void handleGenericResponse(GenericResponse genericResponse) {
        if (isViewAttached()) {
            // A response with success false is treated as a completed call, and its server message
            // is shown directly instead of the apply dialog.
            if (genericResponse.isSuccess()) {
                getView().showApplyDialog();
            } else {
                getView().showDetailMessage(genericResponse.getMessage());
            }
        }
    }

    private void handleJobDetail(JobDetail jobDetail) {
        if (isViewAttached()) {
            getView().showJobDetail(jobDetail);
        }
    }

    @Override
    public boolean isSaving() {
        // True when at least one of name and gender is set, false only when both are empty. For
        // example, a name with an empty gender gives true.
        return !(TextUtils.isEmpty(getDataManager().getEmployee().getEmployeeName())
                && TextUtils.isEmpty(getDataManager().getEmployee().getGender()));
    }
}
