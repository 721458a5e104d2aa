/*
 * Abstract base fragment with an MvpView contract; its tag is its simple class name.
 */
package com.mellavio.instahire.ui.login.view;

import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.base.MvpView;

public abstract class LandingFragment extends BaseFragment implements MvpView {
    public static String getFragmentTag() {
        return LandingFragment.class.getSimpleName();
    }
}
