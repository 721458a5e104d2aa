package com.mellavio.instahire.ui.login.view;

import app.presenter.login.EmployeePresenter;
import app.presenter.login.EmployeeView;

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
