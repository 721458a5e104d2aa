/*
 * Carries a company's profile as Gson reads it from JSON, and it can also be written with Java
 * serialization. The string fields start as "", so a key missing from the JSON leaves "" rather
 * than null. The alias list has no default and stays null, and id and user count stay 0.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public final class CompanyDetails implements Serializable {
    /**
     * Like the other string fields, this "" default holds only until Gson reads the key; an
     * explicit JSON null for it is stored as null.
     */
    @SerializedName("address")
    private String address = "";
    @SerializedName("city")
    private String city = "";
    /**
     * Other names for the city; null rather than an empty list when the JSON lacks the key.
     */
    @SerializedName("city_alias_names")
    private List<String> cityAliasNames;
    @SerializedName("description")
    private String description = "";
    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("user_count")
    private int userCount;

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final List<String> getCityAliasNames() {
        return this.cityAliasNames;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final int getUserCount() {
        return this.userCount;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCityAliasNames(List<String> cityAliasNames) {
        this.cityAliasNames = cityAliasNames;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
