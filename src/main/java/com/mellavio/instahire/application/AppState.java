/*
 * Static, process-wide state shared between screens, together with a lookup from Indian state or
 * union territory names to their two-letter codes. The code map is filled once, in the static
 * initialiser, and only read after that. The public static fields are plain mutable references
 * with no synchronisation, so whatever code assigns them decides their lifetime. AppLanguage pairs
 * each locale code with the numeric id the app uses for it.
 */
package com.mellavio.instahire.application;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state shared by screens: the application context, the last known location, the
 * activity that started the photo cropper, and the languages the app offers.
 */
public final class AppState {

    /**
     * Public and mutable, and set outside this class, so it is null until something assigns it.
     */
    public static Context appContext;

    public static Location lastLocation;

    public static Activity activity;

    /**
     * The keys are stored lowercased so that lookups can ignore case; the values are the codes
     * exactly as written in the array.
     */
    private static final Map<String, String> STATE_CODES = new HashMap<>();

    static {
        // The array alternates name, code, name, code, so every even index is a name and the next
        // index is its code.
        String[] states = {"Andhra Pradesh", "AP", "Arunachal Pradesh", "AR", "Assam", "AS", "Bihar", "BR",
                "Chhattisgarh", "CG", "Goa", "GA", "Gujarat", "GJ", "Haryana", "HR", "Himachal Pradesh", "HP",
                "Jharkhand", "JH", "Karnataka", "KA", "Kerala", "KL", "Madhya Pradesh", "MP", "Maharashtra", "MH",
                "Manipur", "MN", "Meghalaya", "ML", "Mizoram", "MZ", "Nagaland", "NL", "Odisha", "OD", "Punjab", "PB",
                "Rajasthan", "RJ", "Sikkim", "SK", "Tamil Nadu", "TN", "Telangana", "TS", "Tripura", "TR",
                "Uttar Pradesh", "UP", "Uttarakhand", "UK", "West Bengal", "WB", "Delhi", "DL", "Chandigarh", "CH",
                "Puducherry", "PY", "Jammu and Kashmir", "JK", "Ladakh", "LA"};
        // The loop steps by two over name and code pairs. An odd-length array would make states[i
        // + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < states.length; i += 2) {
            STATE_CODES.put(states[i].toLowerCase(), states[i + 1]);
        }
    }

    private AppState() {
    }

    /** The two-letter code of an Indian state or union territory, or null for any other name. */
    public static String getStateCode(String state) {
        // The input is trimmed and lowercased before the lookup, so " Tamil Nadu " becomes "tamil
        // nadu" and returns "TN". A null input returns null without a lookup.
        return state == null ? null : STATE_CODES.get(state.trim().toLowerCase());
    }

    /** The state's code where it has one, else the name as given. */
    public static String formatState(String state) {
        String code = getStateCode(state);
        // "Kerala" gives "KL", while "Texas" is not in the map and comes back as "Texas". A null
        // input stays null.
        return code != null ? code : state;
    }

    /**
     * The ids are 1 to 3, so no constant uses the value 0.
     */
    public enum AppLanguage {
        ENGLISH("en", 1), HINDI("hi", 2), KANNADA("kn", 3);

        private final String code;
        private final int languageId;

        AppLanguage(String code, int languageId) {
            this.code = code;
            this.languageId = languageId;
        }

        /** The locale's language code. */
        public String getCode() {
            return code;
        }

        /** The id stored as language_id and sent to the server; 0 means none chosen yet. */
        public int getLanguageId() {
            return languageId;
        }
    }
}
