/*
 * Builds the body for updating an employee's cities and position. The city id list is joined into
 * one comma-separated string, and the coordinate, city and address strings are stored beside it
 * unchanged.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class JobApiRequests$EmployeeUpdateCity{
    private Map<String, Object> reqBody;

    public JobApiRequests$EmployeeUpdateCity(List<Integer> cityIds, String latitude, String longitude, String currentCity, String address){
        String selectedCityIds = "";

        // An empty string marks the first id, so [3, 7] gives "3,7" and an empty list gives "". A
        // null list would throw here.
        for(Integer cityId:cityIds){
            if(selectedCityIds.equals(""))
                selectedCityIds += cityId;
            else
                selectedCityIds += "," + cityId;
        }

        reqBody = new HashMap<>();
        reqBody.put("selected_city_ids", selectedCityIds);
        reqBody.put("latitude", latitude);
        reqBody.put("longitude", longitude);
        reqBody.put("current_city", currentCity);
        reqBody.put("address", address);
    }

    public Map<String, Object> getReqBody() {
        return reqBody;
    }
}
