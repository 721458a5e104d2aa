/*
 * Builds the body of the preference update as a map of three entries: the job preference
 * serialized by a fresh Gson into one string, and the coordinates as boxed doubles. getReqBody
 * hands out that same map, not a copy, so whatever the caller adds or removes goes into the
 * request.
 */
package com.mellavio.instahire.data.network.profile.models;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.mellavio.instahire.data.network.login.models.EmployeeJobPreference;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ProfileApiRequests$UpdateUserPreferenceRequest {

    Map<String, Object> reqBody;

    public ProfileApiRequests$UpdateUserPreferenceRequest(EmployeeJobPreference employeeJobPreference, double latitude, double longitude) {
        reqBody = new HashMap<>();
        // Sent as one JSON string, as sign-up sends job_preferences.
        reqBody.put("job_preferences", new Gson().toJson(employeeJobPreference));
        reqBody.put("latitude", latitude);
        reqBody.put("longitude", longitude);
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
