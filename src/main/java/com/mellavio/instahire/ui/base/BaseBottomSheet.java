/*
 * Does no view work itself: the component and each MvpView call go to the attached BaseActivity.
 * While there is none, the component is null and the calls do nothing. Its one piece of state is
 * the unbinder, released and cleared in onDestroy.
 */
package com.mellavio.instahire.ui.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.component.UiComponent;

import butterknife.Unbinder;

/**
 * Base of the app's bottom sheets: the host's UI component, the ButterKnife binding released with
 * the fragment, and the view duties handed to the host activity.
 */
public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements MvpView {

    private Unbinder unbinder;

    /** Null while the sheet is not attached to a BaseActivity. */
    public UiComponent getComponent() {
        return host() != null ? host().getComponent() : null;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Null before attach and after detach, when getActivity is null, and also when the host is not
     * a BaseActivity.
     */
    private BaseActivity host() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    @Override
    public void showSessionExpired() {
        if (host() != null) {
            host().showSessionExpired();
        }
    }

    @Override
    public void hideKeyboard() {
        if (host() != null) {
            host().hideKeyboard();
        }
    }

    @Override
    public void showError(String message) {
        if (host() != null) {
            host().showError(message);
        }
    }

    /**
     * The binding goes with the fragment, not its view: removing a focused field after
     * onDestroyView still calls its focus listener, which reaches the bound views.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the same binding is never unbound twice.
            unbinder = null;
        }
        super.onDestroy();
    }
}
