/*
 * Assembles the body for saving a user's job preferences, mixing device details passed in directly
 * with install-tracking, referral and phone fields read from a SignUpData.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LoginApiRequests$SaveUserPreferences {

    Map<String, Object> reqBody;

    /**
     * signUpData must be non-null because five of its getters are called, and its install fields
     * default to "", so they arrive empty rather than null when never set.
     */
    public LoginApiRequests$SaveUserPreferences(EmployeeJobPreference employeeJobPreference, String deviceId, String deviceModel, String osVersion, String appVersion, SignUpData signUpData) {

        reqBody = new HashMap<>();

        Gson gson=new Gson();
        String preferences;
        // Job preferences are stored as one String built by Gson.toJson, not as a nested map.
        preferences=gson.toJson(employeeJobPreference);

        // Gson turns a null preference into the four-letter text null, which is then sent as that
        // string.
        reqBody.put("job_preferences", preferences);
        reqBody.put("device_id", deviceId);
        reqBody.put("device_model", deviceModel);
        reqBody.put("os_version", osVersion);
        reqBody.put("app_version", appVersion);
        reqBody.put("install_medium", signUpData.getInstallMedium());
        reqBody.put("install_source", signUpData.getInstallSource());
        reqBody.put("campaign_link", signUpData.getCampaignLink());
        reqBody.put("referrer_code", signUpData.getReferralCode());
        reqBody.put("phone_number", signUpData.getPhoneNumber());
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
