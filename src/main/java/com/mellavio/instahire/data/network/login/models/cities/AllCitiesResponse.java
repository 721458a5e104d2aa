/*
 * Gson model for the answer of the city calls: a status string and a data object that holds two
 * city lists. Fields are filled only by deserialization, because there are no setters.
 */
package com.mellavio.instahire.data.network.login.models.cities;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the city calls: every city, and the ones the employee has chosen.
 */
@Keep
public class AllCitiesResponse {

    /**
     * The status is kept as raw text and is never checked in this class.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private CitiesData data;

    public String getStatus() {
        return status;
    }

    public CitiesData getData() {
        return data;
    }

    /**
     * This nested object holds the "data" part of the JSON, and both of its lists are read only
     * through getters.
     */
    @Keep
    public static class CitiesData {

        @SerializedName("cities")
        private List<City> cities;

        /**
         * If "selected_cities" is missing from the JSON, Gson leaves this list null rather than
         * empty.
         */
        @SerializedName("selected_cities")
        private List<City> selectedCities;

        public List<City> getCities() {
            return cities;
        }

        public List<City> getSelectedCities() {
            return selectedCities;
        }
    }
}
