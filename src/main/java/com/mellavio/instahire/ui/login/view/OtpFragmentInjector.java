/*
 * Member-injection helper that writes the OTP presenter straight into an OtpFragment's presenter
 * field.
 */
package com.mellavio.instahire.ui.login.view;

import app.presenter.login.OtpPresenter;
import app.presenter.login.OtpView;

public abstract class OtpFragmentInjector
{
	public static void injectPresenter(OtpFragment fragment, OtpPresenter<OtpView> presenter)
	{
		fragment.presenter = presenter;
	}
}
