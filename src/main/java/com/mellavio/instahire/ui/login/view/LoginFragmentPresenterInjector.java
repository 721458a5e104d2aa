/*
 * Stores a phone-number presenter into a LoginFragment's package-visible loginPresenter field,
 * which PhoneNumberTextWatcher later reads on every edit.
 */
package com.mellavio.instahire.ui.login.view;

import app.presenter.login.PhoneNumberPresenter;
import app.presenter.login.PhoneNumberView;

public abstract class LoginFragmentPresenterInjector {

  public static void setPresenter(LoginFragment fragment, PhoneNumberPresenter<PhoneNumberView> presenter) {
    fragment.loginPresenter = presenter;
  }
}
