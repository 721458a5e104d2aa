/*
 * Gathers what sign-up collects: personal details, contact and location strings, a Firebase resend
 * token, a photo file, referral and install-tracking strings, and one EmployeeJobPreference. Most
 * fields carry @SerializedName, so Gson maps them to snake_case keys; the photo file and the
 * resend token lack it, so Gson would use their Java names. SaveUserPreferences reads the install
 * fields, the referral code and the phone number from this object when it builds its request body.
 * Each field has a plain getter and setter with no checks.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.annotations.SerializedName;

import java.io.File;

@Keep
public class SignUpData {

    // basic details
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    File userPhotoFile;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * Kept so that Firebase phone authentication can be asked to resend a code to the same number;
     * it has no JSON name annotation.
     */
    private PhoneAuthProvider.ForceResendingToken resendingToken;
    @SerializedName("otp")
    private String otp;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("aadhaar")
    private String aadhaar;
    @SerializedName("gender")
    private String gender;
    /**
     * Coordinates are kept as strings, not numbers, so no parsing or range check happens here.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    /**
     * Maps to referrer_code, the same key SaveUserPreferences uses when it copies this value into
     * its body.
     */
    @SerializedName("referrer_code")
    private String referralCode;

    // job preferences
    @SerializedName("job_preferences")
    private EmployeeJobPreference employeeJobPreference;

    /**
     * The three install-tracking strings start as empty strings, so SaveUserPreferences sends ""
     * for any that were never set, and a setter given null replaces that default.
     */
    @SerializedName("install_source")
    private String installSource="";

    @SerializedName("install_medium")
    private String installMedium="";

    @SerializedName("campaign_link")
    private String campaignLink="";

    /**
     * Holds all selected city ids in a single string rather than a list, and it also starts empty.
     */
    @SerializedName("selected_city_ids")
    private String selectedCityIds="";

    public String getAadhaar() {
        return aadhaar;
    }

    public String getAddress() {
        return address;
    }

    public String getCampaignLink() {
        return campaignLink;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public EmployeeJobPreference getEmployeeJobPreference() {
        return employeeJobPreference;
    }

    public String getGender() {
        return gender;
    }

    public String getInstallMedium() {
        return installMedium;
    }

    public String getInstallSource() {
        return installSource;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public PhoneAuthProvider.ForceResendingToken getResendingToken() {
        return resendingToken;
    }

    public String getSelectedCityIds() {
        return selectedCityIds;
    }

    public File getUserPhotoFile() {
        return userPhotoFile;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCampaignLink(String campaignLink) {
        this.campaignLink = campaignLink;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the given preference object by reference, so later changes to that object show up
     * here too.
     */
    public void setEmployeeJobPreference(EmployeeJobPreference employeeJobPreference) {
        this.employeeJobPreference = employeeJobPreference;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInstallMedium(String installMedium) {
        this.installMedium = installMedium;
    }

    public void setInstallSource(String installSource) {
        this.installSource = installSource;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setResendingToken(PhoneAuthProvider.ForceResendingToken resendingToken) {
        this.resendingToken = resendingToken;
    }

    public void setSelectedCityIds(String selectedCityIds) {
        this.selectedCityIds = selectedCityIds;
    }

    public void setUserPhotoFile(File userPhotoFile) {
        this.userPhotoFile = userPhotoFile;
    }
}
