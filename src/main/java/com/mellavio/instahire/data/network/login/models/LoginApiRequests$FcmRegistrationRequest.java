/*
 * Wraps a request-body map with two entries, device_token and firebase_instance_id, filled once in
 * the constructor; getReqBody returns that same mutable HashMap.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LoginApiRequests$FcmRegistrationRequest {

    private Map<String, String> reqBody;

    public LoginApiRequests$FcmRegistrationRequest(String authToken, String deviceToken, String instanceId) {
        this.reqBody = new HashMap<>();
        this.reqBody.put("device_token", deviceToken);
        this.reqBody.put("firebase_instance_id", instanceId);
    }

    public Map<String, String> getReqBody() {
        return reqBody;
    }
}
