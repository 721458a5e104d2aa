/*
 * Acts as the single DataManager object that screens use for stored user state, server calls,
 * files and calendar entries, combining four separately injected stores. Methods returning
 * Observable hand back the AppDataStore stream as it is, so subscribing, threading and error
 * handling are the caller's concern. Stored-state getters and setters return directly with
 * whatever EmployeeStore gives. A local value and its server copy, such as the employee or the job
 * preference, have separate methods here, and nothing keeps them in step.
 */
package com.mellavio.instahire.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.mellavio.instahire.data.api.AppDataStore;
import com.mellavio.instahire.data.calendar.InterviewCalendar;
import com.mellavio.instahire.data.media.MediaFileStore;
import com.mellavio.instahire.data.prefs.EmployeeStore;
import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.data.network.jobs.model.Banner;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.data.network.jobs.model.JobDetail;
import com.mellavio.instahire.data.network.jobs.model.JobList;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.data.network.profile.models.PdfLinkData;
import com.mellavio.instahire.data.network.profile.models.ReferAndEarnResponse;
import com.mellavio.instahire.data.network.profile.models.UploadPhotoResponse;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Pure delegation. Every method forwards its arguments unchanged to exactly one collaborator and
 * adds no caching, validation or thread handling. Stored user state goes to preferencesHelper,
 * network calls go to apiService, files go to fileHelper, and interview calendar entries go to
 * interviewCalendar.
 */
public class AppDataManager implements DataManager {

  /**
   * Answers every synchronous flag, getter and setter in this class.
   */
  private final EmployeeStore preferencesHelper;

  /**
   * Supplies every Observable-returning method in this class.
   */
  private final AppDataStore apiService;

  /**
   * Used only by saveResponseBody, saveProfilePhoto and clearAppData.
   */
  private final MediaFileStore fileHelper;

  /**
   * Only scheduleInterview and cancelInterview use it.
   */
  private final InterviewCalendar interviewCalendar;

  /**
   * AppDataManagerFactory.get builds each instance from its providers, passing the arguments in
   * this order.
   */
  public AppDataManager(Context context, EmployeeStore preferencesHelper,
      AppDataStore apiService, MediaFileStore fileHelper,
                        InterviewCalendar interviewCalendar) {
    this.preferencesHelper = preferencesHelper;
    this.apiService = apiService;
    this.fileHelper = fileHelper;
    this.interviewCalendar = interviewCalendar;
  }

  @Override
  public boolean isBlocked() {
    // Reads the stored flag and makes no network call; setBlocked writes the same flag.
    return preferencesHelper.isBlocked();
  }

  /**
   * The OTP travels together with the phone number and device details, so one server request
   * carries all seven values.
   */
  @Override
  public Observable<LoginApiResponses$VerifyOtpResponse> signUp(String phoneNumber, String otp,
                                                       String deviceId,
                                                       String deviceModel, String osVersion, String appVersion,
                                                       String firebaseId) {

    // Seven String arguments are passed in the same order. Swapping two of
    // them still compiles, so keep the order aligned with AppDataStore.
    return apiService.signUp(phoneNumber, otp, deviceId, deviceModel, osVersion, appVersion, firebaseId);
  }

  @Override
  public void setNoEducation(boolean noEducation) {
    // Stores the flag locally only; isNoEducation reads it back.
    preferencesHelper.setNoEducation(noEducation);
  }

  @Override
  public void setOverallExperience(String overallExperience) {
    // Keeps the overall experience as text locally, while updateOverallExperience is the server
    // call that takes years and months as ints.
    preferencesHelper.setOverallExperience(overallExperience);
  }

  @Override
  public int getLoggedInMode() {
    // Returns an int, although setLoggedInMode takes the enum; LoggedInMode.getValue gives each
    // constant an int from 0 to 3.
    return preferencesHelper.getLoggedInMode();
  }

  @Override
  public Observable<Map<String, Boolean>> validateToken(String userName, String appVersion) {
    // Server check whose answer is a map of named boolean flags for this user and app version.
    return apiService.validateToken(userName, appVersion);
  }

  @Override
  public String getAccessToken() {
    // Reads the token from stored preferences; setAccessToken replaces it.
    return preferencesHelper.getAccessToken();
  }

  @Override
  public Observable<Map<String, Boolean>> checkForUpdate(String appId, String appVersion) {
    // Sends the app id and version to the server, and the answer arrives as a map of boolean
    // flags.
    return apiService.checkForUpdate(appId, appVersion);
  }

  @Override
  public Observable<GenericResponse> completeSignUp(EmployeeJobPreference employeeJobPreference, String deviceId,
                                           SignUpData signUpData, String appVersion) {
    // Sends the job preference, sign-up data, device id and app version in a single request.
    return apiService.completeSignUp(employeeJobPreference, deviceId, signUpData, appVersion);
  }

  @Override
  public Observable<GenericResponse> markPushMessageRead(String pushMessageId) {
    return apiService.markPushMessageRead(pushMessageId);
  }

  @Override
  public Observable<Boolean> registerDeviceToken(String deviceToken, String instanceId) {
    // Emits a Boolean rather than a GenericResponse, so the result arrives as a single flag.
    return apiService.registerDeviceToken(deviceToken, instanceId);
  }

  @Override
  public void setPhotoSkipped(boolean isPhotoSkipped) {
    preferencesHelper.setPhotoSkipped(isPhotoSkipped);
  }

  @Override
  public Observable<GenericResponse> requestReschedule(long interviewId,
                                                  String rescheduleDate) {
    // The date stays a string with no formatting here, so it reaches the server exactly as the
    // caller wrote it.
    return apiService.requestReschedule(interviewId, rescheduleDate);
  }

  @Override
  public Observable<GenericResponse> deleteEducation(long educationId) {
    // Deletes by server id only; local flags such as setEducationPresent are not touched here.
    return apiService.deleteEducation(educationId);
  }

  @Override
  public Observable<GenericResponse> deleteExperience(long experienceId) {
    // Like deleteEducation, leaves flags such as setWorkExperiencePresent unchanged.
    return apiService.deleteExperience(experienceId);
  }

  @Override
  public boolean isPhotoSkipped() {
    return preferencesHelper.isPhotoSkipped();
  }

  @Override
  public String getOverallExperience() {
    return preferencesHelper.getOverallExperience();
  }

  @Override
  public Observable<GenericResponse> addEducation(Education data) {
    // Adding and updating both send a whole Education object, while deleting sends only its id.
    return apiService.addEducation(data);
  }

  @Override
  public int getLanguageId() {
    return preferencesHelper.getLanguageId();
  }

  @Override
  public Observable<ApiResponse<JobList>> getNearbyJobList(int page, String latitude,
                                                  String longitude) {
    // Paged by page number, with latitude and longitude as strings, unlike saveLocationPreference,
    // which takes doubles.
    return apiService.getNearbyJobList(page, latitude, longitude);
  }

  @Override
  public boolean isGenderEmpty() {
    // Checks stored state only and makes no server call.
    return preferencesHelper.isGenderEmpty();
  }

  @Override
  public boolean isPhoneNumberEmpty() {
    return preferencesHelper.isPhoneNumberEmpty();
  }

  @Override
  public Observable<ArrayList<Interview>> getInterviews() {
    // Returns an ArrayList, while most other list calls here return List.
    return apiService.getInterviews();
  }

  @Override
  public Observable<GenericResponse> saveLocationPreference(EmployeeJobPreference data,
                                                   double latitude, double longitude) {
    // Coordinates are doubles here, whereas the city preference calls take them as strings.
    return apiService.saveLocationPreference(data, latitude, longitude);
  }

  @Override
  public void setLanguageId(int languageId) {
    preferencesHelper.setLanguageId(languageId);
  }

  @Override
  public Observable<GenericResponse> addExperience(WorkExperience data) {
    // Sends a whole WorkExperience, the same type that updateExperience sends.
    return apiService.addExperience(data);
  }

  @Override
  public Observable<ApiResponse<PdfLinkData>> getProfilePdf() {
    // Returns a wrapped PdfLinkData, not the file contents.
    return apiService.getProfilePdf();
  }

  @Override
  public Observable<ApiResponse<UploadPhotoResponse>> uploadPhoto(
      File filePath) {
    // Sends the File unchanged; saveProfilePhoto is the method here that produces a File from a
    // bitmap.
    return apiService.uploadPhoto(filePath);
  }

  @Override
  public Observable<GenericResponse> updateExperience(WorkExperience data) {
    return apiService.updateExperience(data);
  }

  @Override
  public void setAccessToken(String accessToken) {
    preferencesHelper.setAccessToken(accessToken);
  }

  @Override
  public Employee getEmployee() {
    // Returns the stored copy; getUserProfile is the server call, and updateEmployee sends changes
    // without updating this copy.
    return preferencesHelper.getEmployee();
  }

  @Override
  public void setCityPrefSaved() {
    // Takes no argument; the city list itself is stored through setCityPreferences.
    preferencesHelper.setCityPrefSaved();
  }

  @Override
  public Observable<List<JobPosition>> getJobDesignations() {
    return apiService.getJobDesignations();
  }

  @Override
  public Observable<GenericResponse> updateEducation(Education data) {
    return apiService.updateEducation(data);
  }

  @Override
  public boolean isNoExperience() {
    return preferencesHelper.isNoExperience();
  }

  @Override
  public boolean isEducationPresent() {
    return preferencesHelper.isEducationPresent();
  }

  @Override
  public void setUserLocality(String locality) {
    // Stores locality text locally; getUserLocality returns it.
    preferencesHelper.setUserLocality(locality);
  }

  @Override
  public EmployeeJobPreference getEmployeeJobPreference() {
    // Returns the stored preference; getJobPreferences fetches the server copy as an Observable.
    return preferencesHelper.getEmployeeJobPreference();
  }

  @Override
  public boolean isWorkExperiencePresent() {
    return preferencesHelper.isWorkExperiencePresent();
  }

  @Override
  public void scheduleInterview(String time, String company, String id,
                                String jobTitle, String address) {
    // The time and the other values pass through as strings with no parsing here.
    interviewCalendar.scheduleInterview(time, company, id, jobTitle, address);
  }

  @Override
  public Long getBannerDisplayTime() {
    // The store returns a boxed Long, so unboxing the result throws NullPointerException if the
    // store gave null.
    return preferencesHelper.getBannerDisplayTime();
  }

  @Override
  public List<City> getSavedCityPreferences() {
    // Returns the stored city list; the getCityPreferences overloads ask the server instead.
    return preferencesHelper.getSavedCityPreferences();
  }

  @Override
  public Observable<GenericResponse> updateEmployee(Employee data) {
    // Sends the Employee to the server only; setEmployee updates the stored copy separately.
    return apiService.updateEmployee(data);
  }

  @Override
  public File saveResponseBody(ResponseBody data, String fileName) {
    // Writes a body, such as the one downloadFile emits, under the given file name and returns the
    // resulting File.
    return fileHelper.saveResponseBody(data, fileName);
  }

  @Override
  public void setCityPreferences(List<City> cityPreferences) {
    preferencesHelper.setCityPreferences(cityPreferences);
  }

  @Override
  public String getPhoneNumber() {
    return preferencesHelper.getPhoneNumber();
  }

  @Override
  public void setEducationPresent(boolean educationPresent) {
    preferencesHelper.setEducationPresent(educationPresent);
  }

  @Override
  public Observable<List<Job>> getAppliedJobs(boolean isExpired) {
    // Passes isExpired as the only filter for applied jobs.
    return apiService.getAppliedJobs(isExpired);
  }

  @Override
  public void setEmployee(Employee employee) {
    preferencesHelper.setEmployee(employee);
  }

  @Override
  public void setBannerDisplayTime(Long time) {
    // Takes a boxed Long, so a null argument reaches the store unchanged.
    preferencesHelper.setBannerDisplayTime(time);
  }

  @Override
  public void cancelInterview(String id) {
    // Removes an entry by an id string, the same form of id that scheduleInterview takes.
    interviewCalendar.cancelInterview(id);
  }

  @Override
  public void setGender(String gender) {
    preferencesHelper.setGender(gender);
  }

  @Override
  public File saveProfilePhoto(Bitmap bitmap, int orientation) {
    // Passes the orientation through unchanged with the bitmap.
    return fileHelper.saveProfilePhoto(bitmap, orientation);
  }


  @Override
  public boolean isNoEducation() {
    return preferencesHelper.isNoEducation();
  }

  @Override
  public void setWorkExperiencePresent(boolean workExperiencePresent) {
    preferencesHelper.setWorkExperiencePresent(workExperiencePresent);
  }

  @Override
  public void setCity(String city) {
    preferencesHelper.setCity(city);
  }

  @Override
  public Observable<AllCitiesResponse> getCities() {
    // Returns the same AllCitiesResponse type as both getCityPreferences overloads.
    return apiService.getCities();
  }

  @Override
  public void setInterviewCalendarIds(Object interviewCalendarIds) {
    // Accepts any Object while getInterviewCalendarIds returns a HashMap of strings, so how the
    // value is stored and read back depends on the store.
    preferencesHelper.setInterviewCalendarIds(interviewCalendarIds);
  }

  @Override
  public Observable<ResponseBody> downloadFile(String fileUrl) {
    // Passes the URL as given and emits the raw ResponseBody, which saveResponseBody can write to
    // disk.
    return apiService.downloadFile(fileUrl);
  }

  @Override
  public HashMap<String, String> getInterviewCalendarIds() {
    return preferencesHelper.getInterviewCalendarIds();
  }

  @Override
  public Observable<ApiResponse<ReferAndEarnResponse>> getReferralDetails() {
    return apiService.getReferralDetails();
  }

  @Override
  public Observable<JobDetail> getJobDetail(long jobId) {
    // Fetches one job by its numeric id.
    return apiService.getJobDetail(jobId);
  }

  @Override
  public void clearAppData() {
    // Goes to the file helper, not the preference store; clearPreferences is a separate call, so
    // clearing both needs both calls.
    fileHelper.clearAppData();
  }

  @Override
  public void setNoExperience(boolean noExperience) {
    preferencesHelper.setNoExperience(noExperience);
  }

  @Override
  public Observable<List<Alert>> getAlerts() {
    return apiService.getAlerts();
  }

  @Override
  public void setLoggedInMode(LoggedInMode loggedInMode) {
    // Stores the enum, while getLoggedInMode reads back an int.
    preferencesHelper.setLoggedInMode(loggedInMode);
  }

  @Override
  public void clearPreferences() {
    preferencesHelper.clearPreferences();
  }

  @Override
  public Observable<GenericResponse> applyForJob(long jobId,
                                                   HashMap<String, String> currentLocation) {
    // Passes the location map of strings unchanged with the job id.
    return apiService.applyForJob(jobId, currentLocation);
  }

  @Override
  public Observable<GenericResponse> saveCityPreferences(List<Integer> cityIds,
                                                String latitude,
                                                String longitude,
                                                String currentCity, String address) {
    // Takes the same five arguments in the same order as the first getCityPreferences overload.
    return apiService.saveCityPreferences(cityIds, latitude, longitude,
        currentCity, address);
  }

  @Override
  public Observable<ApiResponse<List<Banner>>> getBanners(String cityName) {
    // Looks banners up by a city name string.
    return apiService.getBanners(cityName);
  }

  @Override
  public Observable<GenericResponse> confirmInterview(long interviewId, boolean accepted) {
    // Sends the accepted flag with the interview id.
    return apiService.confirmInterview(interviewId, accepted);
  }

  @Override
  public Observable<Address> getAddressFromLatLng(String lat, String lng) {
    // Resolves an Address through the server API, with both coordinates passed as strings.
    return apiService.getAddressFromLatLng(lat, lng);
  }

  @Override
  public void setProfileCompleted(boolean profileCompleted) {
    preferencesHelper.setProfileCompleted(profileCompleted);
  }

  @Override
  public Observable<GenericResponse> updateOverallExperience(int years, int months) {
    // Sends years and months as separate ints, while setOverallExperience keeps a text value
    // locally.
    return apiService.updateOverallExperience(years, months);
  }

  @Override
  public Observable<EmployeeJobPreference> getJobPreferences() {
    return apiService.getJobPreferences();
  }

  @Override
  public Observable<AllCitiesResponse> getCityPreferences(List<Integer> cityIds,
                                                 String latitude, String longitude,
                                                 String currentCity, String address) {
    // This overload sends the chosen cities and location. Both overloads go to apiService, not
    // to stored preferences.
    return apiService.getCityPreferences(cityIds, latitude, longitude, currentCity, address);
  }

  @Override
  public Observable<AllCitiesResponse> getCityPreferences() {
    // Sends no arguments, unlike the overload above.
    return apiService.getCityPreferences();
  }

  @Override
  public String getUserLocality() {
    return preferencesHelper.getUserLocality();
  }

  @Override
  public boolean isEmployeeNameEmpty() {
    return preferencesHelper.isEmployeeNameEmpty();
  }

  @Override
  public Observable<ApiResponse<JobList>> getJobsByCityList(int pageNum, String cityName) {
    // Paged like getNearbyJobList, but looks jobs up by city name instead of coordinates.
    return apiService.getJobsByCityList(pageNum, cityName);
  }

  @Override
  public Observable<EmployeeProfile> getUserProfile() {
    // Fetches the profile from the server; getEmployee returns the stored copy.
    return apiService.getUserProfile();
  }

  @Override
  public void setBlocked(boolean blocked) {
    // Stores the flag locally; isBlocked reads it.
    preferencesHelper.setBlocked(blocked);
  }

  @Override
  public boolean isAadhaarSet() {
    // This check and the two after it read stored state only.
    return preferencesHelper.isAadhaarSet();
  }

  @Override
  public boolean isSkillSet() {
    return preferencesHelper.isSkillSet();
  }

  @Override
  public boolean isPanSet() {
    return preferencesHelper.isPanSet();
  }

  @Override
  public boolean isPreferenceSet() {
    return preferencesHelper.isPreferenceSet();
  }

  @Override
  public void setPreferenceSet(boolean preferenceSet) {
    // Writes the flag that isPreferenceSet reads.
    preferencesHelper.setPreferenceSet(preferenceSet);
  }

  @Override
  public boolean isPreferenceEditable() {
    // Has no setter in this class.
    return preferencesHelper.isPreferenceEditable();
  }

  @Override
  public String getInterviewJobId() {
    // Reads the job id as a string from stored preferences.
    return preferencesHelper.getInterviewJobId();
  }

  @Override
  public void setVisible(boolean visible) {
    // Stores the flag locally; no matching getter is declared in this class.
    preferencesHelper.setVisible(visible);
  }
}
