/*
 * Declares the single entry point that fills a push notification service's dependencies.
 */
package app.di.component;

import com.mellavio.instahire.services.InstahirePushNotificationService;

public interface PushServiceComponent {

    void injectPushService(InstahirePushNotificationService service);
}
