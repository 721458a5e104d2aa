// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Firebase is not served
// here): the service an app extends to hear push messages and new device tokens. No message
// arrives from outside; a test delivers one by calling onMessageReceived (or onNewToken) on the
// service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with the device's push token when one is made. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
