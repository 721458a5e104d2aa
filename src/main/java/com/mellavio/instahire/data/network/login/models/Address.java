/*
 * Holds three place-name strings that Gson fills from the JSON keys sublocality, locality and
 * neighborhood, with plain getters and setters and a one-line debug string.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Address {

    @SerializedName("sublocality")
    private String sublocality;

    @SerializedName("locality")
    private String locality;

    @SerializedName("neighborhood")
    private String neighborhood;

    public String getLocality() {
        return locality;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getSublocality() {
        return sublocality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setSublocality(String sublocality) {
        this.sublocality = sublocality;
    }

    /**
     * Builds one line with each value in single quotes and no space after the commas, and a null
     * field prints as the word null, for example Address{sublocality = 'a',locality =
     * 'b',neighborhood = 'null'}.
     */
    @Override
    public String toString() {
        return "Address{" +
                "sublocality = '" + sublocality + '\'' +
                ",locality = '" + locality + '\'' +
                ",neighborhood = '" + neighborhood + '\'' +
                "}";
    }
}
