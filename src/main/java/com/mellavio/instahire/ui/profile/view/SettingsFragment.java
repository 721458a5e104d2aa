/*
 * Abstract fragment type combining BaseFragment with MvpView; it adds no members of its own.
 */
package com.mellavio.instahire.ui.profile.view;

import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.base.MvpView;

public abstract class SettingsFragment extends BaseFragment implements MvpView {
}
