/*
 * Gson and Serializable model of the signed-in employee, filled from the server's user info. Most
 * fields have getters and setters, but hired and unblockDate have only getters, so they are set
 * only by deserialization. The local photo file is transient and is dropped both by Gson and by
 * Java serialization. The cached copy is read from the data manager, changed and written back by
 * presenters such as SkillsPresenterImpl, which replaces only employeeJobPreference.
 */
package com.mellavio.instahire.data.network.profile.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.City;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * The signed-in job seeker as the server sends it in user_info; employeePhoto is a local file
 * that is uploaded, never serialized.
 */
@Keep
public class Employee implements Serializable {

    @SerializedName("name")
    private String employeeName;

    @SerializedName("email")
    private String email;

    /**
     * The coordinates are held as strings, not numbers, so any arithmetic needs parsing first.
     */
    @SerializedName("latitude")
    private String addressLatitude;

    @SerializedName("longitude")
    private String addressLongitude;

    @SerializedName("address")
    private String employeeAddress;

    @SerializedName("phone_number")
    private String phoneNumber;

    /**
     * photoUrl is the server's copy of the picture; employeePhoto below is a separate local file,
     * and neither field updates the other.
     */
    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("city")
    private String city;

    /**
     * Stored as given, with no format check in this class.
     */
    @SerializedName("aadhaar")
    private String aadhaar;

    @SerializedName("gender")
    private String gender;

    /**
     * A nested object that is replaced as a whole by setEmployeeJobPreference.
     */
    @SerializedName("job_preference")
    private EmployeeJobPreference employeeJobPreference;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("install_medium")
    private String installMedium;

    @SerializedName("install_source")
    private String installSource;

    @SerializedName("campaign_link")
    private String campaignLink;

    /**
     * A single string, kept separately from the city_preferences list; nothing here keeps the two
     * in step.
     */
    @SerializedName("selected_city_ids")
    private String selectedCityIds;

    /**
     * A primitive boolean, so it is false when the JSON has no such key.
     */
    @SerializedName("is_blocked_applying_job")
    private boolean blockedApplyingJob;

    /**
     * The field name and its accessors keep the snake_case form. If the key is missing, this list
     * stays null rather than empty.
     */
    @SerializedName("city_preferences")
    private List<City> city_preferences;

    /**
     * There is no setter, so only deserialization sets this value, and it defaults to false.
     */
    @SerializedName("is_hired")
    private boolean hired;

    /**
     * Read-only, like hired, and kept as the server's raw string.
     */
    @SerializedName("unblock_date")
    private String unblockDate;

    /**
     * Because this field is transient, it is lost after any serialization round trip and must be
     * set again before an upload.
     */
    private transient File employeePhoto;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public void setEmployeeAddress(String employeeAddress) {
        this.employeeAddress = employeeAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public EmployeeJobPreference getEmployeeJobPreference() {
        return employeeJobPreference;
    }

    public void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference) {
        this.employeeJobPreference = employeeJobPreference;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getInstallMedium() {
        return installMedium;
    }

    public void setInstallMedium(String installMedium) {
        this.installMedium = installMedium;
    }

    public String getInstallSource() {
        return installSource;
    }

    public void setInstallSource(String installSource) {
        this.installSource = installSource;
    }

    public String getCampaignLink() {
        return campaignLink;
    }

    public void setCampaignLink(String campaignLink) {
        this.campaignLink = campaignLink;
    }

    public String getSelectedCityIds() {
        return selectedCityIds;
    }

    public void setSelectedCityIds(String selectedCityIds) {
        this.selectedCityIds = selectedCityIds;
    }

    public boolean isBlockedApplyingJob() {
        return blockedApplyingJob;
    }

    public void setBlockedApplyingJob(boolean blockedApplyingJob) {
        this.blockedApplyingJob = blockedApplyingJob;
    }

    /**
     * The list is returned as held, so changes made to it are changes to this employee's
     * preferences.
     */
    public List<City> getCity_preferences() {
        return city_preferences;
    }

    public void setCity_preferences(List<City> city_preferences) {
        this.city_preferences = city_preferences;
    }

    public File getEmployeePhoto() {
        return employeePhoto;
    }

    public void setEmployeePhoto(File employeePhoto) {
        this.employeePhoto = employeePhoto;
    }

    /**
     * This value comes only from the server, because there is no matching setter.
     */
    public boolean isHired() {
        return hired;
    }

    /**
     * This can be null when the JSON has no "unblock_date", because nothing else sets it.
     */
    public String getUnblockDate() {
        return unblockDate;
    }
}
