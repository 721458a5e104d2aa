/*
 * Declares the job operations the app calls with plain values such as page numbers, coordinates,
 * ids and flags. Each method returns an RxJava Observable of the same types JobsApi decodes. The
 * query maps and bodies that JobsApi takes must be built from these arguments.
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
import java.util.HashMap;
import java.util.List;

/**
 * No method here takes an Authorization value.
 */
public interface JobsService {
    Observable<ApiResponse<List<Banner>>> getBanners(String cityName);

    Observable<ApiResponse<JobList>> getNearbyJobList(int page, String latitude, String longitude);

    Observable<ApiResponse<JobList>> getJobsByCityList(int page, String city);

    Observable<JobDetail> getJobDetail(long id);

    /**
     * The single flag replaces the boolean query map that JobsApi.getAppliedJobs takes.
     */
    Observable<List<Job>> getAppliedJobs(boolean isExpired);

    Observable<ArrayList<Interview>> getInterviews();

    /**
     * The location comes as a string map next to the job id, while JobsApi.applyForJob takes one
     * object map as its body.
     */
    Observable<GenericResponse> applyForJob(long jobId, HashMap<String, String> currentLocation);

    Observable<GenericResponse> requestReschedule(long interviewId, String rescheduleDate);

    /**
     * The arguments are the same five that AuthService.saveCityPreferences takes. The result is
     * AllCitiesResponse, the type that JobsApi.updateCityPreferences decodes from its PUT body.
     */
    Observable<AllCitiesResponse> getCityPreferences(List<Integer> cityIds, String latitude, String longitude, String currentCity, String address);

    Observable<EmployeeJobPreference> getJobPreferences();

    Observable<List<Alert>> getAlerts();

    Observable<List<JobPosition>> getJobDesignations();

    /**
     * The method takes an interview id and an accept flag, and its result is GenericResponse, the
     * type JobsApi.scheduleInterview decodes.
     */
    Observable<GenericResponse> confirmInterview(long interviewId, boolean accepted);

    /**
     * JobsApi.sendPushMessage takes a string map body, while this method takes only the message
     * id.
     */
    Observable<GenericResponse> markPushMessageRead(String pushMessageId);
}
