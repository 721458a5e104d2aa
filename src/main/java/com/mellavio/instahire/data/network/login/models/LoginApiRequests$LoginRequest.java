/*
 * Packs a phone number and a one-time code into a HashMap under the keys phone_number and otp, and
 * getQueryParams hands that map out as-is for use as query parameters.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LoginApiRequests$LoginRequest {

    private Map<String, String> queryParams;

    public LoginApiRequests$LoginRequest(String mobile, String otp) {
        this.queryParams = new HashMap<>();
        this.queryParams.put("phone_number", mobile);
        this.queryParams.put("otp", otp);
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }
}
