/*
 * Builds the request body sent when checking a one-time code: the phone number and code, together
 * with the device id, model, OS version, app version and Firebase id, each stored under its
 * snake_case key in an Object-valued HashMap.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LoginApiRequests$VerifyOtpRequest {
    private Map<String, Object> reqBody;

    public LoginApiRequests$VerifyOtpRequest(String mobile, String code, String deviceId, String deviceModel,
                                             String osVersion, String appVersion, String firebaseId) {
        reqBody = new HashMap<>();
        reqBody.put("phone_number", mobile);
        reqBody.put("otp", code);
        reqBody.put("device_id", deviceId);
        reqBody.put("device_model", deviceModel);
        reqBody.put("os_version", osVersion);
        reqBody.put("app_version", appVersion);
        reqBody.put("firebase_id", firebaseId);
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
