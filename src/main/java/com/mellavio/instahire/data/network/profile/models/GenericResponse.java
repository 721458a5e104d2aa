/*
 * Gson fills the four fields from the keys named in their annotations and leaves any key the
 * answer lacks at its default, so an absent id reads as 0 and an absent message or image_url as
 * null. @Keep holds the class and its fields through code shrinking.
 */
package com.mellavio.instahire.data.network.profile.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The plain answer of most write calls: success, a message, and the id or image URL that the
 * call created.
 */
@Keep
public class GenericResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("id")
    private long id;

    @SerializedName("image_url")
    private String imageUrl;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
