/*
 * Writes the push service's dataManager field directly. The service's callbacks read that field,
 * so this has to run before them.
 */
package com.mellavio.instahire.services;

import com.mellavio.instahire.data.DataManager;

public final class PushNotificationServiceInjector {

  /**
   * The class is in the same package, so it can reach the package-private dataManager field.
   */
  public static void inject(InstahirePushNotificationService service, DataManager dataManager) {
    service.dataManager = dataManager;
  }
}
