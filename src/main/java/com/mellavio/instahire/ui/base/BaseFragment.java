/*
 * Unlike the dialog and sheet bases, it shows success and error toasts itself through its own
 * context. It forwards only the session, keyboard, permission, activity-state and fragment swap
 * calls to the host. Each forward re-reads getActivity, so nothing about the host is stored here.
 */
package com.mellavio.instahire.ui.base;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mellavio.instahire.utils.InstaHireToast;

import app.di.component.UiComponent;

import butterknife.Unbinder;

/**
 * Base of the app's fragments. What needs the host goes through the BaseActivity it is attached
 * to; the ButterKnife binding is released when the fragment is destroyed.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private Unbinder unbinder;

    /** Null while the fragment is not attached to a BaseActivity. */
    public UiComponent getComponent() {
        // Returns the activity's cached instance, so all fragments of one activity share one
        // component.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getComponent() : null;
    }

    public Unbinder getUnbinder() {
        return unbinder;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /** Hooks that screens call from onCreateView; nothing by default. */
    protected void setupViews(View view) {
    }

    protected void bindViews(View view) {
    }

    /**
     * Needs an attached host that is a BaseActivity: requireActivity throws when the fragment is
     * detached, and the cast throws for any other activity.
     */
    public void replaceFragment(Fragment fragment, String tag, int containerViewId) {
        ((BaseActivity) requireActivity()).replaceFragment(fragment, tag, containerViewId);
    }

    public boolean hasPermissions(String... permissions) {
        // False when the fragment is detached or hosted by another kind of activity, so such a
        // fragment never reads any permission as granted.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).hasPermissions(permissions);
    }

    public boolean isActive() {
        // All three must hold: the fragment is added, its activity is a BaseActivity, and that
        // activity is neither finishing, destroyed nor past saving its state.
        return isAdded() && getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isActive();
    }

    /** Drops the field's focus when the user touches outside it. */
    public void clearFocusTouch(EditText editText) {
        // Without a view, before onCreateView or after onDestroyView, nothing is installed. Each
        // call replaces any earlier touch listener on the root.
        View root = getView();
        if (root != null) {
            // The root hears only touches that no child handled, so taps on other fields or
            // buttons do not clear this one. Returning false leaves the event unconsumed.
            root.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.clearFocus();
                    hideKeyboard();
                }
                return false;
            });
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached.
     */
    public int getColorSafe(int colorRes) {
        return ContextCompat.getColor(requireContext(), colorRes);
    }

    public Drawable getDrawableCompat(int drawableRes) {
        return ContextCompat.getDrawable(requireContext(), drawableRes);
    }

    public void showMessage(String message) {
        InstaHireToast.makeToast(requireContext(), message, InstaHireToast.defaultDuration, InstaHireToast.STYLE_SUCCESS).show();
    }

    @Override
    public void showError(String message) {
        InstaHireToast.makeToast(requireContext(), message, InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show();
    }

    @Override
    public void showSessionExpired() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showSessionExpired();
        }
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideKeyboard();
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
            unbinder = null;
        }
        super.onDestroy();
    }
}
