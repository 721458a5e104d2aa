package com.mellavio.instahire.data.auth;

import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses;
import com.mellavio.instahire.data.network.login.models.SignUpData;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;

import h.b.n;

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
    n<LoginApiResponses.VerifyOtpResponse> signUp(String phone, String gender, String email, String name, String dob, String otp, String referral);

    n<Map<String, Boolean>> validateToken(String key, String token);

    n<Boolean> registerDeviceToken(String token, String deviceToken);

    n<GenericResponse> completeSignUp(EmployeeJobPreference employeeJobPreference, String locationId, SignUpData data, String deviceToken);

    n<AllCitiesResponse> getCities();

    n<GenericResponse> saveCityPreferences(List<Integer> citiesId, String state, String city, String country, String token);

    n<AllCitiesResponse> getCityPreferences();

    /**
     * Coordinates come in as one string, not as separate latitude and longitude values.
     */
    n<Address> getAddressFromLatLng(String coordinates, String apiKey);

    n<Map<String, Boolean>> checkForUpdate(String platform, String packageName);
}
