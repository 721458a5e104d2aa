/*
 * Generic envelope for JSON responses, mapping status, message and data through Gson; @Keep stops
 * shrinking tools from removing these reflectively read fields.
 */
package com.mellavio.instahire.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ApiResponse<T> {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public T getData() { return data;  }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

}
