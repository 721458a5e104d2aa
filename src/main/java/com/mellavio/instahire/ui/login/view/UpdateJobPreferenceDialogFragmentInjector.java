/*
 * Member-injection helper that stores the skills presenter in an
 * UpdateJobPreferenceDialogFragment's presenter field.
 */
package com.mellavio.instahire.ui.login.view;

import app.presenter.login.SkillsPresenter;
import app.presenter.login.SkillsView;

public abstract class UpdateJobPreferenceDialogFragmentInjector
{
	public static void injectPresenter(UpdateJobPreferenceDialogFragment fragment, SkillsPresenter<SkillsView> presenter)
	{
		fragment.presenter = presenter;
	}
}
