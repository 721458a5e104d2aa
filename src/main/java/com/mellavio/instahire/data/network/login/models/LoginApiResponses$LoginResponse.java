package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.c0.c_2;
import com.mellavio.instahire.data.network.profile.models.Employee;

/**
 * Reply to the login call. success is a primitive, so it reads false when never set, and employee
 * may be null.
 */
@Keep
public class LoginApiResponses$LoginResponse {

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    @c_2("token")
    private String token;

    @c_2("user_info")
    private Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }
}
