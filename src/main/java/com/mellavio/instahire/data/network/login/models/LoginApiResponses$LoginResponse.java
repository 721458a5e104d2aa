/*
 * Receives a login reply that Gson fills from success, message, token and user_info, with
 * user_info parsed into an Employee. The class has only getters, so its values come from parsing
 * alone.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.mellavio.instahire.data.network.profile.models.Employee;

@Keep
public class LoginApiResponses$LoginResponse {

    /**
     * A reply without success reads as false, because the field is a primitive boolean.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("token")
    private String token;

    @SerializedName("user_info")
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
