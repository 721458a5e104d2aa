// Stand-in for Firebase's FirebaseApp (Firebase is not served here): only the member the app
// calls. There is no project configuration to read, so initialising only makes the one instance.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    /**
     * Always gives an instance here; Firebase returns null when no project options are found.
     */
    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
