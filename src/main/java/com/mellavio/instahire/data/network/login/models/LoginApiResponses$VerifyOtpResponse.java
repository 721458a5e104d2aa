package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.c0.c_2;
import com.mellavio.instahire.data.network.profile.models.Employee;

/**
 * Reply to OTP verification, carrying the token and user details.
 */
@Keep
public class LoginApiResponses$VerifyOtpResponse {

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    @c_2("token")
    private String token;

    @c_2("user_info")
    private Employee employee;

    /**
     * Primitive boolean, so it reads false when never set, which looks the same as an existing
     * user.
     */
    @c_2("is_new_user")
    private boolean isNewUser;

    public Employee getEmployee() {
        return employee;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public boolean isSuccess() {
        return success;
    }
}
