/*
 * Maps the reply to a code check: a success flag, a message, a token, an Employee from user_info,
 * and whether the server treats the user as new.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.mellavio.instahire.data.network.profile.models.Employee;

@Keep
public class LoginApiResponses$VerifyOtpResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("token")
    private String token;

    @SerializedName("user_info")
    private Employee employee;

    /**
     * This is a primitive boolean, so a reply without is_new_user reads as false, and the same
     * holds for a missing success.
     */
    @SerializedName("is_new_user")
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
