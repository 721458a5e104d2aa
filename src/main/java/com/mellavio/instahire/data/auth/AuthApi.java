/*
 * Declares the Retrofit endpoints for login and account setup. Each method returns an RxJava
 * Observable that sends the HTTP request when subscribed and emits the decoded reply. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance. Headers and bodies come
 * from the caller as maps or strings.
 */
package com.mellavio.instahire.data.auth;

import com.mellavio.instahire.data.network.login.models.Address;
import com.mellavio.instahire.data.network.login.models.LoginApiResponses$VerifyOtpResponse;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface AuthApi {

    /**
     * The reply is a map of names to booleans, so a key the server leaves out yields null from
     * get, not false.
     */
    @POST("v1/validate_token/")
    Observable<Map<String, Boolean>> validateToken(@Header("Authorization") String key, @Body Map<String, String> body);

    @POST("v1.1/otp/verify/")
    Observable<LoginApiResponses$VerifyOtpResponse> verifyOtp(@Body Map<String, Object> body);

    /**
     * The raw Map type accepts any entries, and the converter serializes whatever the caller puts
     * in.
     */
    @POST("v1/register/device/")
    Observable<Boolean> registerDevice(@Header("Authorization") String authorization, @Body Map body);

    @POST("v3/user_profile/")
    Observable<GenericResponse> saveUserProfile(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    /**
     * This is the same POST path, header and body type as saveUserProfile, so the two send
     * identical requests.
     */
    @POST("v3/user_profile/")
    Observable<GenericResponse> updateUserProfile(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    /**
     * Each entry of args becomes a query parameter. No Authorization header is sent.
     */
    @GET("v1.3/address_from_latlng/")
    Observable<Address> getAddressFromLatLng(@QueryMap Map<String, String> args);

    @GET("v1/check_for_update/")
    Observable<Map<String, Boolean>> checkForUpdate(@QueryMap Map<String, String> args);

    /**
     * This PUTs to the city preferences path that JobsApi also uses, and decodes the reply as a
     * GenericResponse.
     */
    @PUT("v2/city_preferences/")
    Observable<GenericResponse> updateEmployeeCity(@Header("Authorization") String authorization, @Body Map<String, Object> data);

}
