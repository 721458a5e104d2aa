/*
 * Stores an employee-data presenter of any view type into a LoginActivity's package-visible
 * startupPresenter field through one static method.
 */
package com.mellavio.instahire.ui.login.view;

import app.presenter.login.EmployeeDataPresenter;

public abstract class LoginActivityPresenterInjector {

  public static void setPresenter(LoginActivity activity, EmployeeDataPresenter<?> presenter) {
    activity.startupPresenter = presenter;
  }
}
