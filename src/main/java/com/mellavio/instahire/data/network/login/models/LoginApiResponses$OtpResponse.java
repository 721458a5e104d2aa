package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.c0.c_2;

/**
 * Reply to the OTP request call.
 */
@Keep
public class LoginApiResponses$OtpResponse {

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String msg;

    @c_2("token")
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
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
