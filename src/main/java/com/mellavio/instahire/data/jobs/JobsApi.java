/*
 * Declares the Retrofit endpoints for job listings, applications, interviews, cities, job
 * preferences, alerts and push messages. Each method returns an RxJava Observable that sends the
 * request when subscribed and either emits the decoded body or signals an error. getBanners,
 * getNearbyJobs and getJobsByCity wrap their payload in ApiResponse. The other methods decode
 * straight to a model, a list or a GenericResponse, so callers unwrap the result differently for
 * each endpoint. Every method except getJobDesignations sends the Authorization header that the
 * caller passes.
 */
package com.mellavio.instahire.data.jobs;

import com.mellavio.instahire.data.ApiResponse;
import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.data.network.jobs.model.Banner;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.data.network.jobs.model.JobDetail;
import com.mellavio.instahire.data.network.jobs.model.JobList;
import com.mellavio.instahire.data.network.jobs.model.JobPosition;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;
import com.mellavio.instahire.data.network.login.models.cities.AllCitiesResponse;
import com.mellavio.instahire.data.network.profile.models.GenericResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface JobsApi {
    /**
     * Each entry in args becomes a query parameter, so the caller chooses all the filter keys.
     */
    @GET("v3/banners/")
    Observable<ApiResponse<List<Banner>>> getBanners(@Header("Authorization") String key,
                                      @QueryMap Map<String, String> args);

    /**
     * Both coordinates are strings, so their number format is whatever the caller passes.
     */
    @GET("v3/jobs/nearby/")
    Observable<ApiResponse<JobList>> getNearbyJobs(@Header("Authorization") String authorization,
                                        @Query("page")int page,
                                        @Query("latitude") String latitude,
                                        @Query("longitude") String longitude);

    /**
     * Paging works through the page query value, as in getNearbyJobs, but the filter is a city
     * string instead of coordinates. Because page is a primitive int, it is always sent.
     */
    @GET("v3/jobs/city/")
    Observable<ApiResponse<JobList>> getJobsByCity(@Header("Authorization") String authorization,
                                     @Query("page")int page,
                                     @Query("city") String city);

    @POST("v1/jobs/apply/")
    Observable<GenericResponse> applyForJob(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    /**
     * The id is placed into the {id} segment, so id 42 requests v1/jobs/42/.
     */
    @GET("v1/jobs/{id}/")
    Observable<JobDetail> getJobDetail(@Header("Authorization") String authorization,
                                   @Path("id") long id);

    /**
     * Each map entry is sent as a query parameter with its boolean written as text. For example, a
     * key mapped to true becomes key=true.
     */
    @GET("v1.1/jobs/apply/")
    Observable<List<Job>> getAppliedJobs(@Header("Authorization") String authorization,
                                @QueryMap Map<String, Boolean> data);

    /**
     * The return type is ArrayList, unlike the List that getAppliedJobs and getAlerts use, so the
     * converter must build that concrete type.
     */
    @GET("v1.1/interview/")
    Observable<ArrayList<Interview>> getInterviews(@Header("Authorization") String authorization);

    /**
     * This uses the same path as getInterviews but with PUT, and the caller's map becomes the
     * body.
     */
    @PUT("v1.1/interview/")
    Observable<GenericResponse> rescheduleInterview(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    @GET("v2/cities/")
    Observable<AllCitiesResponse> getCities(@Header("Authorization") String authorization);

    @GET("v2/city_preferences/")
    Observable<AllCitiesResponse> getCityPreferences(@Header("Authorization") String authorization);

    /**
     * AuthApi.updateEmployeeCity PUTs to the same path and decodes a GenericResponse, while this
     * method decodes the reply as AllCitiesResponse.
     */
    @PUT("v2/city_preferences/")
    Observable<AllCitiesResponse> updateCityPreferences(@Header("Authorization") String authorization, @Body Map<String, Object> data);

    @GET("v1.1/user/job_preferences/")
    Observable<EmployeeJobPreference> getJobPreferences(@Header("Authorization") String authorization);

    @POST("v1/push_message/")
    Observable<GenericResponse> sendPushMessage(@Header("Authorization") String authorization, @Body Map<String, String> body);

    @GET("v1.1/notification/user/")
    Observable<List<Alert>> getAlerts(@Header("Authorization") String key);

    /**
     * The reply is decoded as a bare list, with no ApiResponse wrapper.
     */
    @GET("v1.1/job_designations/")
    Observable<List<JobPosition>> getJobDesignations();

    /**
     * The caller's map becomes the POST body, so the caller sets all of its keys.
     */
    @POST("v1/interview/reschedule/")
    Observable<GenericResponse> scheduleInterview(@Header("Authorization") String key, @Body Map<String, Object> data);
}
