/*
 * Assigns a DataManager straight into the application's package-private field, which works because
 * both classes share one package.
 */
package com.mellavio.instahire.application;

import com.mellavio.instahire.data.DataManager;

public abstract class ApplicationInjector {

  public static void injectDataManager(InstaHireApplication application, DataManager dataManager) {
    application.dataManager = dataManager;
  }

}
