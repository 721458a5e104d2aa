// Stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is not served here): a push
// message's data, as the sender gave it.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Built from a map here; Firebase's constructor takes a Bundle.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
