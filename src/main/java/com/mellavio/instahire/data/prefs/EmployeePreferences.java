/*
 * Keeps the signed-in employee's profile, login state and app flags in one private
 * SharedPreferences file whose name the caller gives. Simple values sit under fixed string keys,
 * while the job preference, the city list and the calendar-id map are saved as Gson JSON text and
 * parsed again on each read. Every write opens an editor and calls apply. setEmployee and
 * getEmployee use the same keys, so a saved Employee can be rebuilt field by field.
 */
package com.mellavio.instahire.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mellavio.instahire.data.LoggedInMode;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.City;
import com.mellavio.instahire.data.network.profile.models.Employee;

import java.util.HashMap;
import java.util.List;

public class EmployeePreferences implements EmployeeStore {
    private final Context context;
    private final SharedPreferences preferences;

    public EmployeePreferences(Context context, String name) {
        this.context = context;
        // MODE_PRIVATE makes the file readable only by this app, and two instances made with the
        // same name share one file.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, wrapped in a Boolean that is never null.
     */
    private Boolean readBoolean(String key) {
        return Boolean.valueOf(this.preferences.getBoolean(key, false));
    }

    /**
     * Missing int and long keys read as 0, so callers cannot tell an unset key from a stored 0.
     */
    private int readInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    private long readLong(String key) {
        return this.preferences.getLong(key, 0);
    }

    /**
     * A missing string key reads as null; the empty checks below treat null and "" alike.
     */
    private String readString(String key) {
        return this.preferences.getString(key, null);
    }

    private void saveAadhaar(String aadhaar) {
        saveString("aadhaar", aadhaar);
    }

    private void saveLocation(String location) {
        saveString("location", location);
    }

    private void savePhotoUrl(String photoUrl) {
        saveString("employeePhoto", photoUrl);
    }

    /**
     * Latitude and longitude are saved as text, and getEmployee reads them back as the same
     * strings.
     */
    private void saveAddressLatitude(String latitude) {
        saveString("addressLatitude", String.valueOf(latitude));
    }

    private void saveAddressLongitude(String longitude) {
        saveString("addressLongitude", String.valueOf(longitude));
    }

    private void saveEmployeeName(String employeeName) {
        saveString("employeeName", employeeName);
    }

    private void saveInt(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    private void saveLong(String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    /**
     * The value is unboxed, so a null Boolean would throw NullPointerException; every caller in
     * this class passes Boolean.valueOf of a primitive.
     */
    private void saveBoolean(String key, Boolean value) {
        this.preferences.edit().putBoolean(key, value.booleanValue()).apply();
    }

    /**
     * apply returns before the disk write finishes, but a read made right after it already sees
     * the new value.
     */
    private void saveString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean isBlocked() {
        return readBoolean("is_blocked").booleanValue();
    }

    @Override
    public void setNoEducation(boolean noEducation) {
        saveBoolean("noEducation", Boolean.valueOf(noEducation));
    }

    @Override
    public void setOverallExperience(String overallExperience) {
        saveString("overall_experience", overallExperience);
    }

    @Override
    public int getLoggedInMode() {
        // Falls back to the logged-out mode's int when nothing is stored, as on first launch or
        // after clearPreferences.
        return this.preferences.getInt("loggedInMode", LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getValue());
    }

    @Override
    public String getAccessToken() {
        // Returns the stored value with its "Token " prefix, or null before setAccessToken has
        // been called.
        return readString("accessToken");
    }

    @Override
    public void setPhotoSkipped(boolean photoSkipped) {
        saveBoolean("photo_skipped", Boolean.valueOf(photoSkipped));
    }

    @Override
    public boolean isPhotoSkipped() {
        return readBoolean("photo_skipped").booleanValue();
    }

    @Override
    public String getOverallExperience() {
        return readString("overall_experience");
    }

    @Override
    public int getLanguageId() {
        return readInt("language_id");
    }

    @Override
    public boolean isGenderEmpty() {
        if (readString("gender") == null || readString("gender").equals("")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPhoneNumberEmpty() {
        String phoneNumber = readString("phoneNumber");
        return phoneNumber == null || phoneNumber.equals("");
    }

    @Override
    public boolean isNoExperience() {
        return readBoolean("noExperience").booleanValue();
    }

    @Override
    public void setLanguageId(int languageId) {
        saveInt("language_id", languageId);
    }

    @Override
    public void setAccessToken(String token) {
        // Prepends "Token ", so abc123 is stored and later read back by getAccessToken as "Token
        // abc123"; callers pass the bare token.
        saveString("accessToken", "Token " + token);
    }

    @Override
    public Employee getEmployee() {
        // Builds a new Employee on every call from the separate keys. The job preference and the
        // city list are parsed from JSON, so either is null when nothing was saved.
        Employee employee = new Employee();
        employee.setEmployeeName(readString("employeeName"));
        employee.setEmail(readString("Email"));
        employee.setAddressLatitude(readString("addressLatitude"));
        employee.setAddressLongitude(readString("addressLongitude"));
        employee.setEmployeeAddress(readString("location"));
        employee.setPhoneNumber(readString("phoneNumber"));
        employee.setPhotoUrl(readString("employeePhoto"));
        employee.setCity(readString("city"));
        employee.setAadhaar(readString("aadhaar"));
        employee.setGender(readString("gender"));
        employee.setEmployeeJobPreference(getEmployeeJobPreference());
        employee.setBlockedApplyingJob(isBlocked());
        employee.setCity_preferences(getSavedCityPreferences());
        return employee;
    }

    @Override
    public void setCityPrefSaved() {
        saveBoolean("city_pref_saved", Boolean.valueOf(true));
    }

    @Override
    public boolean isEducationPresent() {
        return readBoolean("isEducationPresent").booleanValue();
    }

    @Override
    public void setUserLocality(String userLocality) {
        saveString("user_locality", userLocality);
    }

    @Override
    public EmployeeJobPreference getEmployeeJobPreference() {
        // With no stored text, readString gives null and Gson returns null, so callers must handle
        // a missing preference.
        return new Gson().fromJson(readString("employeeJobPreference"), EmployeeJobPreference.class);
    }

    @Override
    public boolean isWorkExperiencePresent() {
        return readBoolean("isWorkExperiencePresent").booleanValue();
    }

    @Override
    public Long getBannerDisplayTime() {
        // Returns 0, never null, when no time was saved.
        return Long.valueOf(readLong("banner_display_time"));
    }

    @Override
    public List<City> getSavedCityPreferences() {
        // Reads "" when the key is absent, and Gson turns that into null rather than an empty
        // list.
        return new Gson().fromJson(this.preferences.getString("city_preferences", ""), new CityListTypeToken(this).getType());
    }

    @Override
    public void setCityPreferences(List<City> list) {
        SharedPreferences.Editor edit = this.preferences.edit();
        // A null list is saved as the JSON text null, which reads back as null.
        edit.putString("city_preferences", new Gson().toJson(list));
        edit.apply();
    }

    @Override
    public String getPhoneNumber() {
        return readString("phoneNumber");
    }

    @Override
    public void setEducationPresent(boolean educationPresent) {
        saveBoolean("isEducationPresent", Boolean.valueOf(educationPresent));
    }

    @Override
    public void setEmployee(Employee employee) {
        // Copies each profile field to the key that getEmployee reads it from, and employee must
        // not be null. Each field gets its own editor and apply, so the fields are not saved as
        // one atomic change.
        setEmail(employee.getEmail());
        setPhoneNumber(employee.getPhoneNumber());
        saveLocation(employee.getEmployeeAddress());
        saveAddressLatitude(employee.getAddressLatitude());
        saveAddressLongitude(employee.getAddressLongitude());
        savePhotoUrl(employee.getPhotoUrl());
        saveEmployeeName(employee.getEmployeeName());
        setCity(employee.getCity());
        saveAadhaar(employee.getAadhaar());
        setGender(employee.getGender());
        setEmployeeJobPreference(employee.getEmployeeJobPreference());
        // Overwrites is_blocked, so the blocked flag follows whatever the Employee reports.
        setBlocked(employee.isBlockedApplyingJob());
        setCityPreferences(employee.getCity_preferences());
    }

    @Override
    public void setBannerDisplayTime(Long displayTime) {
        // displayTime is unboxed, so a null value throws NullPointerException.
        saveLong("banner_display_time", displayTime.longValue());
    }

    @Override
    public void setGender(String gender) {
        saveString("gender", gender);
    }

    @Override
    public boolean isNoEducation() {
        return readBoolean("noEducation").booleanValue();
    }

    @Override
    public void setWorkExperiencePresent(boolean workExperiencePresent) {
        saveBoolean("isWorkExperiencePresent", Boolean.valueOf(workExperiencePresent));
    }

    @Override
    public void setCity(String city) {
        saveString("city", city);
    }

    @Override
    public void setInterviewCalendarIds(Object obj) {
        // Serializes whatever object is given, but getInterviewCalendarIds later expects JSON that
        // describes a map from string keys to string values.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString("interview_calendar_ids", new Gson().toJson(obj));
        edit.apply();
    }

    public void setEmail(String email) {
        saveString("Email", email);
    }

    @Override
    public HashMap<String, String> getInterviewCalendarIds() {
        // Reads "" when nothing was saved, so the result is null rather than an empty map.
        return new Gson().fromJson(this.preferences.getString("interview_calendar_ids", ""), new CalendarIdsTypeToken(this).getType());
    }

    public void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference) {
        // Stored as JSON text; a null preference becomes the text null and reads back as null.
        saveString("employeeJobPreference", new Gson().toJson(employeeJobPreference));
    }

    @Override
    public void setNoExperience(boolean noExperience) {
        saveBoolean("noExperience", Boolean.valueOf(noExperience));
    }

    @Override
    public void setLoggedInMode(LoggedInMode loggedInMode) {
        // Stores only the enum's int value, and getLoggedInMode returns that int rather than the
        // enum.
        saveInt("loggedInMode", loggedInMode.getValue());
    }

    @Override
    public void clearPreferences() {
        // clear removes every key in this file, the access token and logged-in mode included, so
        // afterwards getLoggedInMode reports logged out and getAccessToken gives null.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.clear().apply();
        // Unlike the apply just before it, commit runs on the calling thread and does not return
        // until its write is done.
        edit.commit();
    }

    public void setPhoneNumber(String phoneNumber) {
        saveString("phoneNumber", phoneNumber);
    }

    @Override
    public void setProfileCompleted(boolean profileCompleted) {
        saveBoolean("isProfileCompleted", Boolean.valueOf(profileCompleted));
    }

    @Override
    public String getUserLocality() {
        return readString("user_locality");
    }

    @Override
    public boolean isEmployeeNameEmpty() {
        if (readString("employeeName") == null || readString("employeeName").equals("")) {
            return true;
        }
        return false;
    }

    @Override
    public void setBlocked(boolean blocked) {
        saveBoolean("is_blocked", Boolean.valueOf(blocked));
    }

    @Override
    public boolean isAadhaarSet() {
        // Set once setEmployee stored a non-empty Aadhaar number.
        String aadhaar = readString("aadhaar");
        return aadhaar != null && !aadhaar.equals("");
    }

    @Override
    public boolean isSkillSet() {
        EmployeeJobPreference employeeJobPreference = getEmployeeJobPreference();
        // False when no preference JSON is stored, when its skill list is null, or when that list
        // is empty.
        return employeeJobPreference != null && employeeJobPreference.getSkills() != null
                && !employeeJobPreference.getSkills().isEmpty();
    }

    @Override
    public boolean isPanSet() {
        return readBoolean("pan_set").booleanValue();
    }

    @Override
    public boolean isPreferenceSet() {
        return readBoolean("preference_set").booleanValue();
    }

    @Override
    public void setPreferenceSet(boolean preferenceSet) {
        saveBoolean("preference_set", Boolean.valueOf(preferenceSet));
    }

    @Override
    public boolean isPreferenceEditable() {
        return readBoolean("preference_editable").booleanValue();
    }

    @Override
    public String getInterviewJobId() {
        return readString("interview_job_id");
    }

    @Override
    public void setVisible(boolean visible) {
        saveBoolean("is_visible", Boolean.valueOf(visible));
    }
}
