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

import h.b.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No method here takes an Authorization value. The token argument appears only in
 * getCityPreferences, next to the city ids and place names.
 */
public interface JobsService {
    n<ApiResponse<List<Banner>>> getBanners(String type);

    /**
     * Latitude and longitude are strings, matching the string query values of
     * JobsApi.getNearbyJobs.
     */
    n<ApiResponse<JobList>> getNearbyJobList(int page, String latitude, String longitude);

    n<ApiResponse<JobList>> getJobsByCityList(int page, String city);

    n<JobDetail> getJobDetail(long id);

    n<List<Job>> getAppliedJobs(boolean shouldFetchJobDetail);

    n<ArrayList<Interview>> getInterviews();

    n<GenericResponse> updateInterviewDetails(long interviewId, HashMap<String, String> data);

    n<GenericResponse> updateInterviewStatus(long interviewId, String status);

    n<AllCitiesResponse> getCityPreferences(List<Integer> citiesId, String state, String city, String country, String token);

    n<EmployeeJobPreference> getJobPreferences();

    n<List<Alert>> getAlerts();

    n<List<JobPosition>> getJobDesignations();

    n<GenericResponse> setInterviewReminder(long id, boolean sendReminderAlert);

    n<GenericResponse> sendFeedback(String msg);
}
