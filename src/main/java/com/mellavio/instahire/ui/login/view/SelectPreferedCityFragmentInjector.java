package com.mellavio.instahire.ui.login.view;

import app.presenter.contract2.SignUpPresenter;
import app.presenter.contract2.SignUpView;

public abstract class SelectPreferedCityFragmentInjector
{
	/**
	 * Writes the presenter straight into the fragment's package-visible field.
	 */
	public static void injectPresenter(SelectPreferedCityFragment fragment, SignUpPresenter<SignUpView> presenter)
	{
		fragment.presenter = presenter;
	}
}
