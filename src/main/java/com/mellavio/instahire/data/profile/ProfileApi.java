/*
 * Declares the Retrofit endpoints for the employee profile: personal details and photo, overall
 * experience, education and work history, job preferences, the profile PDF link and referral
 * details. Each method returns an RxJava Observable that sends the request when subscribed. Every
 * method except downloadFile sends the caller's Authorization header. Education and experience
 * follow one pattern: POST adds a record, PUT updates it with the whole object as the body, and
 * DELETE takes the record id in the path.
 */
package com.mellavio.instahire.data.profile;

import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.network.profile.models.Education;
import com.mellavio.instahire.data.network.profile.models.EmployeeProfile;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;
import com.mellavio.instahire.data.network.profile.models.PdfLinkData;
import com.mellavio.instahire.data.network.profile.models.ReferAndEarnResponse;
import com.mellavio.instahire.data.network.profile.models.UploadPhotoResponse;
import com.mellavio.instahire.data.network.profile.models.WorkExperience;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ProfileApi {

    /**
     * Each argument is sent as a separate multipart part. Retrofit leaves out any part passed as
     * null, so a caller can omit fields. With MultipartBody.Part, the form-data name comes from
     * the part itself, so each part must be built with its own name.
     */
    @Multipart
    @PUT("v3/user_info/")
    Observable<GenericResponse> updateUserInfo(@Header("Authorization") String token,
                                           @Part MultipartBody.Part name,
                                           @Part MultipartBody.Part gender,
                                           @Part MultipartBody.Part aadhaar,
                                           @Part MultipartBody.Part phoneNumber,
                                           @Part MultipartBody.Part email,
                                           @Part MultipartBody.Part address,
                                           @Part MultipartBody.Part city,
                                           @Part MultipartBody.Part latitude,
                                           @Part MultipartBody.Part longitude);

    /**
     * Same PUT path as updateUserInfo, with the photo part first. The two differ only in which
     * parts they can carry.
     */
    @Multipart
    @PUT("v3/user_info/")
    Observable<GenericResponse> updateUserInfoWithPhoto(@Header("Authorization") String token,
                                                        @Part MultipartBody.Part photo,
                                                        @Part MultipartBody.Part name,
                                                        @Part MultipartBody.Part gender,
                                                        @Part MultipartBody.Part aadhaar,
                                                        @Part MultipartBody.Part phoneNumber,
                                                        @Part MultipartBody.Part email,
                                                        @Part MultipartBody.Part address,
                                                        @Part MultipartBody.Part city,
                                                        @Part MultipartBody.Part latitude,
                                                        @Part MultipartBody.Part longitude);


    /**
     * The profile is read from v1.1/user_profile/, while writes go to v3/user_info/ here and to
     * v3/user_profile/ in AuthApi.
     */
    @GET("v1.1/user_profile/")
    Observable<EmployeeProfile> getUserProfile(@Header("Authorization") String key);

    /**
     * All body values must be integers.
     */
    @POST("v1/overall_experience/")
    Observable<GenericResponse> updateOverallExperience(@Header("Authorization") String key,
                                                    @Body Map<String, Integer> data);

    @POST("v1/education/")
    Observable<GenericResponse> addEducation(@Header("Authorization") String key,
                                         @Body Education education);

    /**
     * The path has no id, so the record to update is identified only by what the Education body
     * carries.
     */
    @PUT("v1/education/")
    Observable<GenericResponse> updateEducation(@Header("Authorization") String key,
                                            @Body Education education);

    /**
     * The id fills the {id} segment, so id 7 sends DELETE to v1/education/7/.
     */
    @DELETE("v1/education/{id}/")
    Observable<GenericResponse> deleteEducation(@Header("Authorization") String key,
                                            @Path("id") long id);

    @POST("v1/experience/")
    Observable<GenericResponse> addExperience(@Header("Authorization") String key,
                                          @Body WorkExperience experience);

    /**
     * As with updateEducation, the record is identified only by the WorkExperience body, not by
     * the path.
     */
    @PUT("v1/experience/")
    Observable<GenericResponse> updateExperience(@Header("Authorization") String key,
                                             @Body WorkExperience experience);

    @DELETE("v1/experience/{id}/")
    Observable<GenericResponse> deleteExperience(@Header("Authorization") String key,
                                             @Path("id") long id);

    /**
     * This writes to the path that JobsApi.getJobPreferences reads, but it takes a loose map
     * instead of EmployeeJobPreference.
     */
    @PUT("v1.1/user/job_preferences/")
    Observable<GenericResponse> updateJobPreferences(@Header("Authorization") String key,
                                                 @Body Map<String, Object> data);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The reply is decoded as ApiResponse<PdfLinkData>, not as a byte stream. In this interface,
     * raw bytes come only from downloadFile.
     */
    @GET("v3/profile/pdf/")
    Observable<ApiResponse<PdfLinkData>> getProfilePdf(@Header("Authorization") String key);

    @GET("v1.2/referral/")
    Observable<ApiResponse<ReferAndEarnResponse>> getReferralDetails(@Header("Authorization")String key);

    /**
     * Only the photo part goes to its own path here. updateUserInfoWithPhoto instead sends the
     * photo with the other fields to v3/user_info/. The reply is wrapped in ApiResponse.
     */
    @Multipart
    @PUT("v1/update_photo/")
    Observable<ApiResponse<UploadPhotoResponse>> updatePhoto(@Header("Authorization") String key,
                                                         @Part MultipartBody.Part photo);
}
