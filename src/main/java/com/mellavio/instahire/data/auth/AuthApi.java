package com.mellavio.instahire.data.auth;

import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;

import h.b.n;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * verifyOtp, getAddressFromLatLng and checkForUpdate send no Authorization header, so they need no
 * token.
 */
public interface AuthApi {

    @POST("v1/validate_token/")
    n<Map<String, Boolean>> validateToken(@Header("Authorization") String key, @Body Map<String, String> body);

    @POST("v1.1/otp/verify/")
    n<LoginApiResponses.VerifyOtpResponse> verifyOtp(@Body Map<String, Object> body);

    /**
     * The raw Map body gives no compile-time check on its keys or value types.
     */
    @POST("v1/register/device/")
    n<Boolean> registerDevice(@Header("Authorization") String authorization, @Body Map body);

    /**
     * saveUserProfile and updateUserProfile POST the same body type to the same path. Only the
     * method name differs.
     */
    @POST("v3/user_profile/")
    n<GenericResponse> saveUserProfile(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    @POST("v3/user_profile/")
    n<GenericResponse> updateUserProfile(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    @GET("v1.3/address_from_latlng/")
    n<Address> getAddressFromLatLng(@QueryMap Map<String, String> args);

    @GET("v1/check_for_update/")
    n<Map<String, Boolean>> checkForUpdate(@QueryMap Map<String, String> args);

}
