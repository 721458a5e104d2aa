/*
 * Declares the app-level authentication operations, taking plain values such as phone numbers,
 * device details, ids and coordinates instead of maps and headers. Each method returns an RxJava
 * Observable of the same types AuthApi or JobsApi decode. No method takes an Authorization value,
 * so the header, bodies and query maps those APIs need must be built from these arguments.
 */
package com.mellavio.instahire.data.auth;

import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AuthService {

    /**
     * Returns the same VerifyOtpResponse type as AuthApi.verifyOtp and takes the OTP together with
     * the device details.
     */
    Observable<LoginApiResponses$VerifyOtpResponse> signUp(String phoneNumber, String otp, String deviceId, String deviceModel, String osVersion, String appVersion, String firebaseId);

    /**
     * AuthApi.validateToken instead takes an Authorization header and a string map.
     */
    Observable<Map<String, Boolean>> validateToken(String userName, String appVersion);

    Observable<Boolean> registerDeviceToken(String deviceToken, String instanceId);

    /**
     * The result is the GenericResponse type that AuthApi.saveUserProfile and updateUserProfile
     * decode.
     */
    Observable<GenericResponse> completeSignUp(EmployeeJobPreference employeeJobPreference, String deviceId, SignUpData signUpData, String appVersion);

    Observable<AllCitiesResponse> getCities();

    /**
     * The coordinates are strings here, and ProfileService takes them as doubles.
     */
    Observable<GenericResponse> saveCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity, String address);

    /**
     * There are no arguments, and the result is the same AllCitiesResponse type that getCities
     * returns.
     */
    Observable<AllCitiesResponse> getCityPreferences();

    Observable<Address> getAddressFromLatLng(String latitude, String longitude);

    /**
     * AuthApi.checkForUpdate takes these two values only as entries of one query map.
     */
    Observable<Map<String, Boolean>> checkForUpdate(String appId, String appVersion);
}
