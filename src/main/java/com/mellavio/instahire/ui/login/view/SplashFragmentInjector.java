package com.mellavio.instahire.ui.login.view;

import app.presenter.contract2.EmployeePresenter;
import app.presenter.contract2.EmployeeView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class SplashFragmentInjector
{
	/**
	 * Fields are set separately: this one sets the disposables, injectPresenter sets the presenter.
	 */
	public static void injectDisposable(SplashFragment fragment, CompositeDisposable disposables)
	{
		fragment.disposables = disposables;
	}

	public static void injectPresenter(SplashFragment fragment, EmployeePresenter<EmployeeView> presenter)
	{
		fragment.presenter = presenter;
	}
}
