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
 * No method here takes an Authorization value. The token argument appears only in
 * getCityPreferences, next to the city ids and place names.
 */
public interface JobsService {
    Observable<ApiResponse<List<Banner>>> getBanners(String type);

    /**
     * Latitude and longitude are strings, matching the string query values of
     * JobsApi.getNearbyJobs.
     */
    Observable<ApiResponse<JobList>> getNearbyJobList(int page, String latitude, String longitude);

    Observable<ApiResponse<JobList>> getJobsByCityList(int page, String city);

    Observable<JobDetail> getJobDetail(long id);

    Observable<List<Job>> getAppliedJobs(boolean shouldFetchJobDetail);

    Observable<ArrayList<Interview>> getInterviews();

    Observable<GenericResponse> updateInterviewDetails(long interviewId, HashMap<String, String> data);

    Observable<GenericResponse> updateInterviewStatus(long interviewId, String status);

    Observable<AllCitiesResponse> getCityPreferences(List<Integer> citiesId, String state, String city, String country, String token);

    Observable<EmployeeJobPreference> getJobPreferences();

    Observable<List<Alert>> getAlerts();

    Observable<List<JobPosition>> getJobDesignations();

    Observable<GenericResponse> setInterviewReminder(long id, boolean sendReminderAlert);

    Observable<GenericResponse> sendFeedback(String msg);
}
