/*
 * Wraps a single phone_number entry in an Object-valued HashMap for use as query parameters, and
 * getQueryParams returns that same map, so callers may add more entries.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LoginApiRequests$OtpRequest {

    private Map<String, Object> queryParams;

    public LoginApiRequests$OtpRequest(String mobile) {
        this.queryParams = new HashMap<>();
        this.queryParams.put("phone_number", mobile);
    }

    public Map<String, Object> getQueryParams() {
        return queryParams;
    }
}
