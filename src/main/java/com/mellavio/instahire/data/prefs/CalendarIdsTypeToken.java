/*
 * Captures the generic type HashMap<String, String> so Gson can read back the stored calendar-id
 * map.
 */
package com.mellavio.instahire.data.prefs;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class CalendarIdsTypeToken extends TypeToken<HashMap<String, String>> {
    CalendarIdsTypeToken(EmployeePreferences employeePreferences) {
    }
}
