/*
 * Gson and Serializable model of one city, with its name, Hindi name and aliases. It has one
 * mutable flag, isSelected, used for the employee's choice.
 */
package com.mellavio.instahire.data.network.login.models.cities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city that jobs are posted in; isSelected is true for the employee's preferred cities.
 */
@Keep
public class City implements Serializable {

    /**
     * The id is a boxed Integer, so it stays null when the JSON has no "id"; unboxing it in that
     * case throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("city")
    private String city;

    @SerializedName("city_hindi")
    private String cityHindi;

    @SerializedName("city_alias")
    private String cityAlias;

    /**
     * A primitive boolean, so it defaults to false when "is_selected" is absent.
     */
    @SerializedName("is_selected")
    private boolean isSelected;

    public Integer getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getCityHindi() {
        return cityHindi;
    }

    /** Other names of the city, separated by commas. */
    public String getCityAlias() {
        return cityAlias;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This is the only setter. It changes only this object, and the change is sent nowhere unless
     * some other code serialises the city again.
     */
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
