/*
 * Implements the app's data-store interface by turning each call into a Retrofit request on one of
 * three service interfaces (auth, jobs, profile), each built from the shared Retrofit instance.
 * The session store supplies the access token that most requests send as their first argument. For
 * token validation it also supplies the language id. Request objects or small maps shape the
 * bodies and query parameters before the service method is called. Every method returns the
 * service's Observable directly, so no mapping, caching or error handling happens here, and
 * callers subscribe and handle the results themselves.
 */
package com.mellavio.instahire.data.api;

import android.os.Build;

import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.auth.AuthApi;
import com.mellavio.instahire.data.jobs.JobsApi;
import com.mellavio.instahire.data.profile.ProfileApi;
import com.mellavio.instahire.data.prefs.EmployeeStore;
import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.data.network.jobs.model.Banner;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.data.network.jobs.model.JobApiRequests$ApplyJobRequest;
import com.mellavio.instahire.data.network.jobs.model.JobApiRequests$EmployeeConfirmInterviewRequest;
import com.mellavio.instahire.data.network.jobs.model.JobApiRequests$EmployeeUpdateCity;
import com.mellavio.instahire.data.network.jobs.model.JobApiRequests$GetAppliedJobsRequest;
import com.mellavio.instahire.data.network.jobs.model.JobApiRequests$RequestRescheduleRequest;
import com.mellavio.instahire.data.network.jobs.model.JobDetail;
import com.mellavio.instahire.data.network.jobs.model.JobList;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.LoginApiRequests$FcmRegistrationRequest;
import com.mellavio.instahire.data.network.login.models.LoginApiRequests$SaveUserPreferences;
import com.mellavio.instahire.data.network.login.models.LoginApiRequests$ValidateTokenRequest;
import com.mellavio.instahire.data.network.login.models.LoginApiRequests$VerifyOtpRequest;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.data.network.profile.models.PdfLinkData;
import com.mellavio.instahire.data.network.profile.models.ProfileApiRequests$UpdateUserPreferenceRequest;
import com.mellavio.instahire.data.network.profile.models.ReferAndEarnResponse;
import com.mellavio.instahire.data.network.profile.models.UploadPhotoResponse;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Holds no state beyond its two injected collaborators. retrofit.create runs again on every
 * request, so each call builds a fresh service proxy. The access token is read from the session
 * when a method is called, not when the returned Observable is subscribed.
 */
public class InstahireApiImpl implements AppDataStore {

    /**
     * Source of the access token and language id; it is read on each request, so a token saved
     * after construction is picked up by later calls.
     */
    private EmployeeStore session;
    private Retrofit retrofit;

    /**
     * Both collaborators are stored as given, with no null checks, and every method relies on
     * them.
     */
    public InstahireApiImpl(EmployeeStore session, Retrofit retrofit) {
        this.session = session;
        this.retrofit = retrofit;
    }

    // Auth APIs

    @Override
    public Observable<LoginApiResponses$VerifyOtpResponse> signUp(String phoneNumber, String otp, String deviceId, String
            deviceModel, String osVersion, String appVersion, String firebaseId) {
        // No access token is sent; the phone number, OTP, and device and app details all travel in
        // the body the request object builds.
        LoginApiRequests$VerifyOtpRequest verifyApiReq = new LoginApiRequests$VerifyOtpRequest(phoneNumber, otp,
                deviceId, deviceModel, osVersion, appVersion, firebaseId);
        return retrofit.create(AuthApi.class).verifyOtp(verifyApiReq.getReqBody());
    }

    @Override
    public Observable<Map<String, Boolean>> validateToken(String userName, String appVersion) {
        // The query holds the user name and app version passed in, plus the language id stored in
        // the session.
        LoginApiRequests$ValidateTokenRequest req = new LoginApiRequests$ValidateTokenRequest(userName,
                appVersion, session.getLanguageId());
        // The header token comes from the session.
        return retrofit.create(AuthApi.class).validateToken(session.getAccessToken(), req.getQueryParams());
    }

    @Override
    public Observable<Address> getAddressFromLatLng(String latitude, String longitude) {
        // Coordinates are passed through as strings with no parsing or range checks, and no token
        // is attached.
        Map<String, String> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        return retrofit.create(AuthApi.class).getAddressFromLatLng(map);
    }

    @Override
    public Observable<Boolean> registerDeviceToken(String deviceToken, String instanceId) {
        // The access token goes both inside the request body and as the header argument, alongside
        // the device token and instance id.
        LoginApiRequests$FcmRegistrationRequest req = new LoginApiRequests$FcmRegistrationRequest(session
                .getAccessToken(), deviceToken, instanceId);
        return retrofit.create(AuthApi.class).registerDevice(session.getAccessToken(), req.getReqBody());
    }

    @Override
    public Observable<Map<String, Boolean>> checkForUpdate(String app_id, String app_version) {
        // The keys app_id and app_version are sent as given with no access token, and the answer
        // comes back as a name-to-boolean map.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", app_id);
        map.put("app_version", app_version);
        return retrofit.create(AuthApi.class).checkForUpdate(map);
    }

    @Override
    public Observable<GenericResponse> completeSignUp(EmployeeJobPreference employeeJobPreference,
                              String deviceId, SignUpData signUpData, String appVersion) {
        // Device details are derived here rather than passed in. The model is the manufacturer and
        // model joined by a hyphen, and the OS version is the SDK level as text, so SDK level 33
        // is sent as "33".
        LoginApiRequests$SaveUserPreferences request = new LoginApiRequests$SaveUserPreferences(employeeJobPreference,
                deviceId, Build.MANUFACTURER + "-" + Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), appVersion,
                signUpData);
        return retrofit.create(AuthApi.class).saveUserProfile(session.getAccessToken(), request.getReqBody());
    }

    @Override
    public Observable<ArrayList<Interview>> getInterviews() {
        return retrofit.create(JobsApi.class).getInterviews(session.getAccessToken());
    }

    @Override
    public Observable<GenericResponse> confirmInterview(long interviewId, boolean accepted) {
        // The accepted flag carries both acceptance and refusal through the same request, with the
        // interview id alongside it in the body.
        JobApiRequests$EmployeeConfirmInterviewRequest req = new JobApiRequests$EmployeeConfirmInterviewRequest
                (interviewId, accepted);
        return retrofit.create(JobsApi.class).rescheduleInterview(session.getAccessToken(), req.getReqBody());
    }

    @Override
    public Observable<ApiResponse<JobList>> getNearbyJobList(int pageNumber, String latitude, String longitude) {
        // The page number and coordinates are forwarded unchanged, so paging starts from whatever
        // number the caller passes.
        return retrofit.create(JobsApi.class).getNearbyJobs(session.getAccessToken(), pageNumber, latitude, longitude);
    }

    @Override
    public Observable<ApiResponse<JobList>> getJobsByCityList(int pageNumber, String city) {
        return retrofit.create(JobsApi.class).getJobsByCity(session.getAccessToken(), pageNumber, city);
    }

    @Override
    public Observable<JobDetail> getJobDetail(long jobId) {
        return retrofit.create(JobsApi.class).getJobDetail(session.getAccessToken(), jobId);
    }

    @Override
    public Observable<ApiResponse<List<Banner>>> getBanners(String cityName) {
        // The user_base value is fixed on every call, so only the city name varies between
        // requests.
        Map<String, String> map = new HashMap<>();
        map.put("city_name", cityName);
        map.put("user_base", "JS");
        return retrofit.create(JobsApi.class).getBanners(session.getAccessToken(), map);
    }

    @Override
    public Observable<List<JobPosition>> getJobDesignations() {
        // Unlike the other job calls, this one sends no access token.
        return retrofit.create(JobsApi.class).getJobDesignations();
    }

    @Override
    public Observable<AllCitiesResponse> getCities() {
        return retrofit.create(JobsApi.class).getCities(session.getAccessToken());
    }

    @Override
    public Observable<AllCitiesResponse> getCityPreferences() {
        return retrofit.create(JobsApi.class).getCityPreferences(session.getAccessToken());
    }

    @Override
    public Observable<AllCitiesResponse> getCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity,
                                   String address) {
        // Same request body as saveCityPreferences, but sent through JobsApi and answered with the
        // city list rather than a generic response.
        JobApiRequests$EmployeeUpdateCity req = new JobApiRequests$EmployeeUpdateCity
                (cityIds, latitude, longitude, currentCity, address);
        return retrofit.create(JobsApi.class).updateCityPreferences(session.getAccessToken(), req.getReqBody());
    }

    @Override
    public Observable<GenericResponse> saveCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity,
                               String address) {
        // Same body as getCityPreferences with ids, but sent through AuthApi and answered with a generic
        // response.
        JobApiRequests$EmployeeUpdateCity req = new JobApiRequests$EmployeeUpdateCity
                (cityIds, latitude, longitude, currentCity, address);
        return retrofit.create(AuthApi.class).updateEmployeeCity(session.getAccessToken(), req.getReqBody());
    }

    @Override
    public Observable<GenericResponse> markPushMessageRead(String pushMessageId) {
        // The id is sent as given under push_message_id, and nothing here checks that it is
        // non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("push_message_id", pushMessageId);
        return retrofit.create(JobsApi.class).sendPushMessage(session.getAccessToken(), map);
    }

    @Override
    public Observable<GenericResponse> requestReschedule(long interviewId, String rescheduleDate) {
        // The reschedule date is forwarded as a string, exactly as the caller formatted it, and
        // the request object places it with the interview id in the body.
        JobApiRequests$RequestRescheduleRequest req = new JobApiRequests$RequestRescheduleRequest(interviewId,
                rescheduleDate);
        return retrofit.create(JobsApi.class).scheduleInterview(session.getAccessToken(), req.getReqBody());
    }

    @Override
    public Observable<GenericResponse> applyForJob(long jobId, HashMap<String, String> currentLocation) {
        // The caller's location map is handed to the request object untouched, so its keys and
        // values are sent as the caller built them.
        JobApiRequests$ApplyJobRequest req = new JobApiRequests$ApplyJobRequest(jobId,
                currentLocation);
        return retrofit.create(JobsApi.class).applyForJob(session.getAccessToken(), req.getReqBody());
    }

    @Override
    public Observable<ResponseBody> downloadFile(String imageUrl) {
        // The URL goes straight to the profile service with no access token, and the raw body is
        // returned so the caller can stream or save it.
        return retrofit.create(ProfileApi.class).downloadFile(imageUrl);
    }

    @Override
    public Observable<List<Alert>> getAlerts() {
        return retrofit.create(JobsApi.class).getAlerts(session.getAccessToken());
    }

    @Override
    public Observable<List<Job>> getAppliedJobs(boolean isExpired) {
        // isExpired only shapes the query parameters; the token still goes as the header argument.
        JobApiRequests$GetAppliedJobsRequest req = new JobApiRequests$GetAppliedJobsRequest(isExpired);
        return retrofit.create(JobsApi.class).getAppliedJobs(session.getAccessToken(), req.getReqParams());
    }

    @Override
    public Observable<GenericResponse> updateOverallExperience(int years, int months) {
        // Years and months are sent as separate integers with no normalising, so 14 months stays
        // 14 rather than becoming 1 year 2 months.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("years", years);
        map.put("months", months);
        return retrofit.create(ProfileApi.class).updateOverallExperience(session.getAccessToken(), map);
    }

    @Override
    public Observable<ApiResponse<PdfLinkData>> getProfilePdf() {
        return retrofit.create(ProfileApi.class).getProfilePdf(session.getAccessToken());
    }

    @Override
    public Observable<ApiResponse<UploadPhotoResponse>> uploadPhoto(File file) {
        // The part is named image, carries the file's own name and a wildcard image media type,
        // and the file is read when OkHttp writes the body, not here.
        RequestBody photoBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("image", file.getName(), photoBody);
        return retrofit.create(ProfileApi.class).updatePhoto(session.getAccessToken(), photoPart);
    }

    @Override
    public Observable<GenericResponse> updateEmployee(Employee user) {
        // The photo part stays null unless the employee carries a photo file, and that null
        // decides below which endpoint is used.
        MultipartBody.Part photoPart = null;
        if (user.getEmployeePhoto() != null) {
            RequestBody photoBody = RequestBody.create(MediaType.parse("image/*"), user.getEmployeePhoto());
            photoPart = MultipartBody.Part.createFormData("image", user.getEmployeePhoto()
                    .getName(), photoBody);
        }
        // Name and phone number go as they are. The other text fields get fallbacks when null:
        // empty text for gender, aadhaar and email, "Bengaluru" for address and city, and fixed
        // strings for latitude and longitude.
        MultipartBody.Part name = MultipartBody.Part.createFormData("name", user.getEmployeeName());
        MultipartBody.Part gender = MultipartBody.Part.createFormData("gender", user.getGender() == null
                ? "" : user.getGender());
        MultipartBody.Part aadhaar = MultipartBody.Part.createFormData("aadhaar", user.getAadhaar() == null
                ? "" : user.getAadhaar());
        MultipartBody.Part address = MultipartBody.Part.createFormData("address", user.getEmployeeAddress() == null
                ? "Bengaluru" : user.getEmployeeAddress());
        MultipartBody.Part city = MultipartBody.Part.createFormData("city", user.getCity() != null
                ? user.getCity() : "Bengaluru");
        MultipartBody.Part phoneNumber = MultipartBody.Part.createFormData("phone_number", user.getPhoneNumber());
        MultipartBody.Part email = MultipartBody.Part.createFormData("email", user.getEmail() != null
                ? user.getEmail() : "");
        MultipartBody.Part addressLatitude = MultipartBody.Part.createFormData("latitude", user.getAddressLatitude()
                == null ? "12.977770" : user.getAddressLatitude());
        MultipartBody.Part addressLongitude = MultipartBody.Part.createFormData("longitude", user.getAddressLongitude
                () == null ? "77.586613" : user.getAddressLongitude());
        // With a photo, the photo part leads the multipart list; without one, the same nine text
        // parts go to the endpoint that takes no photo. The parts are passed in the order the
        // service methods take them, which differs from the order they are built above.
        if (photoPart != null) {
            return retrofit.create(ProfileApi.class).updateUserInfoWithPhoto(session.getAccessToken(), photoPart, name, gender,
                    aadhaar, phoneNumber, email, address, city, addressLatitude, addressLongitude);
        }
        return retrofit.create(ProfileApi.class).updateUserInfo(session.getAccessToken(), name, gender, aadhaar, phoneNumber, email,
                address, city, addressLatitude, addressLongitude);
    }

    @Override
    public Observable<EmployeeProfile> getUserProfile() {
        return retrofit.create(ProfileApi.class).getUserProfile(session.getAccessToken());
    }

    @Override
    public Observable<GenericResponse> deleteEducation(long educationId) {
        // Only the token and the id are sent; the id is not checked here, so zero or a negative id
        // reaches the server as is.
        return retrofit.create(ProfileApi.class).deleteEducation(session.getAccessToken(), educationId);
    }

    @Override
    public Observable<GenericResponse> deleteExperience(long expId) {
        return retrofit.create(ProfileApi.class).deleteExperience(session.getAccessToken(), expId);
    }

    @Override
    public Observable<GenericResponse> addEducation(Education edu) {
        // The Education object is handed to the service whole, and no field is read or changed
        // here; the update call below does the same.
        return retrofit.create(ProfileApi.class).addEducation(session.getAccessToken(), edu);
    }

    @Override
    public Observable<GenericResponse> updateExperience(WorkExperience exp) {
        // The WorkExperience object is passed through unchanged, like the education calls.
        return retrofit.create(ProfileApi.class).updateExperience(session.getAccessToken(), exp);
    }

    @Override
    public Observable<GenericResponse> updateEducation(Education edu) {
        return retrofit.create(ProfileApi.class).updateEducation(session.getAccessToken(), edu);
    }

    @Override
    public Observable<GenericResponse> addExperience(WorkExperience exp) {
        return retrofit.create(ProfileApi.class).addExperience(session.getAccessToken(), exp);
    }

    @Override
    public Observable<GenericResponse> saveLocationPreference(EmployeeJobPreference employeeJobPreference, double latitude, double longitude) {
        // Latitude and longitude arrive here as doubles, unlike the string coordinates other calls
        // take, and the request object combines them with the preference into the body.
        ProfileApiRequests$UpdateUserPreferenceRequest request = new ProfileApiRequests$UpdateUserPreferenceRequest
                (employeeJobPreference, latitude, longitude);
        return retrofit.create(ProfileApi.class).updateJobPreferences(session.getAccessToken(), request.getReqBody());
    }

    @Override
    public Observable<EmployeeJobPreference> getJobPreferences() {
        return retrofit.create(JobsApi.class).getJobPreferences(session.getAccessToken());
    }

    @Override
    public Observable<ApiResponse<ReferAndEarnResponse>> getReferralDetails() {
        // Wrapped in ApiResponse like the banners and job lists, so callers unwrap the referral
        // data themselves.
        return retrofit.create(ProfileApi.class).getReferralDetails(session.getAccessToken());
    }

}
