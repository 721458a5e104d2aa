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

/**
 * No method takes an Authorization header value. Tokens appear only as plain arguments.
 */
public interface AuthService {

    /**
     * Returns the same VerifyOtpResponse type as AuthApi.verifyOtp and takes the OTP together with
     * the profile fields.
     */
    Observable<LoginApiResponses$VerifyOtpResponse> signUp(String phone, String gender, String email, String name, String dob, String otp, String referral);

    Observable<Map<String, Boolean>> validateToken(String key, String token);

    Observable<Boolean> registerDeviceToken(String token, String deviceToken);

    Observable<GenericResponse> completeSignUp(EmployeeJobPreference employeeJobPreference, String locationId, SignUpData data, String deviceToken);

    Observable<AllCitiesResponse> getCities();

    Observable<GenericResponse> saveCityPreferences(List<Integer> citiesId, String state, String city, String country, String token);

    Observable<AllCitiesResponse> getCityPreferences();

    /**
     * Coordinates come in as one string, not as separate latitude and longitude values.
     */
    Observable<Address> getAddressFromLatLng(String coordinates, String apiKey);

    Observable<Map<String, Boolean>> checkForUpdate(String platform, String packageName);
}
