package com.mellavio.instahire.ui.login.view;

import app.presenter.contract2.OtpPresenter;
import app.presenter.contract2.OtpView;

public abstract class OtpFragmentInjector
{
	/**
	 * Writes the presenter straight into the fragment's package-visible field.
	 */
	public static void injectPresenter(OtpFragment fragment, OtpPresenter<OtpView> presenter)
	{
		fragment.presenter = presenter;
	}
}
