/*
 * Sends app analytics events to both the Facebook AppEventsLogger and Firebase Analytics through
 * one shared instance, so each logged name reaches both services.
 */
package com.mellavio.instahire.utils;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {
    private AppEventsLogger facebookLogger;
    private FirebaseAnalytics firebaseAnalytics;
    private static AnalyticsHelper instance = null;

    private AnalyticsHelper(Context context) {
        this.facebookLogger = AppEventsLogger.newLogger(context);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The first call creates the instance with its context. Later calls return that same instance
     * and ignore their context argument.
     */
    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsHelper(context);
        }
        return instance;
    }

    public void logEvent(String eventName) {
        this.facebookLogger.logEvent(eventName);
        // Firebase gets an empty Bundle, so the events carry no parameters.
        Bundle params = new Bundle();
        this.firebaseAnalytics.logEvent(eventName, params);
    }
}
