/*
 * Describes one banner read from JSON: its image address, how long to show it and its type. Gson
 * fills the fields through their serialized names, and getType hides a missing type.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Banner implements Serializable {
    @SerializedName("banner_image_url")
    @Expose
    private String bannerImageUrl;
    @SerializedName("display_interval")
    @Expose
    private Integer displayInterval;
    @SerializedName("type")
    @Expose
    private String type;

    public String getBannerImageUrl() {
        return this.bannerImageUrl;
    }

    public Integer getDisplayInterval() {
        return this.displayInterval;
    }

    /**
     * A null or absent type comes back as "", so callers can compare it without a null check.
     */
    public String getType() {
        String type = this.type;
        return type == null ? "" : type;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setDisplayInterval(Integer displayInterval) {
        this.displayInterval = displayInterval;
    }

    public void setType(String type) {
        this.type = type;
    }
}
