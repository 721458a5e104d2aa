/*
 * Holds the reply to a one-time-code request, with the JSON message key read into msg and success
 * kept as a flag.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LoginApiResponses$OtpResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String msg;

    @SerializedName("token")
    private String token;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Takes a boxed Boolean and unboxes it on assignment, so a null argument throws
     * NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
