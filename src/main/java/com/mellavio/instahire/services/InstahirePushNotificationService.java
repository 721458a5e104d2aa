/*
 * Has no screen behind it, so it wires its own DataManager in onCreate before either callback can
 * read it. A new token goes to the server on the io scheduler, and both its result and its error
 * are dropped. Every received message becomes one Intent to LoginActivity carrying job_id, type
 * and push_message_id. That Intent is wrapped in a PendingIntent and posted on the single
 * instahire_alerts channel.
 */
package com.mellavio.instahire.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mellavio.instahire.R;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.data.DataManager;
import com.mellavio.instahire.ui.login.view.LoginActivity;

import java.util.Map;

import app.di.component.PushServiceInjector;

import io.reactivex.schedulers.Schedulers;

/**
 * Hears push messages: registers a new device token with the server, and shows each message as a
 * notification that opens the app on the job or referral it names.
 */
public class InstahirePushNotificationService extends FirebaseMessagingService {

    /**
     * One channel serves every message. Android 8 and later keeps notification settings per
     * channel id, so changing this id makes a new channel beside the old one.
     */
    private static final String CHANNEL_ID = "instahire_alerts";

    /**
     * Package-private so that PushNotificationServiceInjector, in the same package, can assign it.
     */
    DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        PushServiceInjector.builder()
                .setAppComponent(((InstaHireApplication) getApplication()).getAppComponent())
                .build()
                .injectPushService(this);
    }

    @Override
    public void onNewToken(String token) {
        // Without a session the server refuses it; the jobs home sends the token again after
        // sign-in.
        dataManager.registerDeviceToken(token, FirebaseInstanceId.getInstance().getId())
                .subscribeOn(Schedulers.io())
                .subscribe(registered -> { }, throwable -> { });
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // LoginActivity reads these extras and hands them on to JobsActivity.
        Intent intent = new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // job_id and type must be decimal integers, because parseInt throws on anything else
        // before a notification is built. push_message_id is passed on as text.
        if (data.containsKey("job_id")) {
            intent.putExtra("job_id", Integer.parseInt(data.get("job_id")));
        }
        if (data.containsKey("type")) {
            intent.putExtra("type", Integer.parseInt(data.get("type")));
        }
        if (data.containsKey("push_message_id")) {
            intent.putExtra("push_message_id", data.get("push_message_id"));
        }
        // The same number is both the PendingIntent request code and the notification id, so each
        // message gets its own notification and FLAG_UPDATE_CURRENT cannot overwrite the extras of
        // an earlier one. The cast keeps only the low 32 bits of the clock, which may be negative.
        int notificationId = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(notificationId, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_jobs)
                .setContentTitle(data.containsKey("title") ? data.get("title") : getString(R.string.app_name))
                .setContentText(data.get("message"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
