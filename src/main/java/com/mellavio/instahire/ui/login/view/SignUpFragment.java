/*
 * Abstract base for sign-up screens joining BaseFragment with MvpView.
 */
package com.mellavio.instahire.ui.login.view;

import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.base.MvpView;

public abstract class SignUpFragment extends BaseFragment implements MvpView {

}
