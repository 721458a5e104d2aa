/*
 * Captures List<City> as a generic type so Gson can rebuild the stored city list.
 */
package com.mellavio.instahire.data.prefs;

import com.google.gson.reflect.TypeToken;
import com.mellavio.instahire.data.network.login.models.cities.City;

import java.util.List;

class CityListTypeToken extends TypeToken<List<City>> {
    CityListTypeToken(EmployeePreferences employeePreferences) {
    }
}
