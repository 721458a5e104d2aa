/*
 * Member-injection helper that stores a sign-up presenter in a SelectPreferedCityFragment's
 * presenter field.
 */
package com.mellavio.instahire.ui.login.view;

import app.presenter.login.SignUpPresenter;
import app.presenter.login.SignUpView;

public abstract class SelectPreferedCityFragmentInjector
{
	public static void injectPresenter(SelectPreferedCityFragment fragment, SignUpPresenter<SignUpView> presenter)
	{
		fragment.presenter = presenter;
	}
}
