/*
 * Collects a user name, an app version and a language code as string query parameters under
 * user_name, app_version and app_language.
 */
package com.mellavio.instahire.data.network.login.models;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class LoginApiRequests$ValidateTokenRequest {

    private Map<String, String> queryParams;

    public LoginApiRequests$ValidateTokenRequest(String username, String appVersion,int appLanguage) {
        this.queryParams = new HashMap<>();
        this.queryParams.put("user_name", username);
        this.queryParams.put("app_version", appVersion);
        // String.valueOf converts the int language code, so 2 becomes "2" and every value in the
        // map stays a string.
        this.queryParams.put("app_language",String.valueOf(appLanguage));
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }
}
