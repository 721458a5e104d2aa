/*
 * Activities extend this, and the fragments and dialogs they host reach the same UI component and
 * view duties through it. The component is built once on first request and kept for the activity's
 * life. The unbinder, when a subclass sets one, is released before the platform's own onDestroy
 * runs.
 */
package com.mellavio.instahire.ui.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mellavio.instahire.R;
import com.mellavio.instahire.application.InstaHireApplication;
import com.mellavio.instahire.ui.login.view.LoginActivity;
import com.mellavio.instahire.utils.InstaHireToast;

import app.di.component.JobsComponentImpl;
import app.di.component.UiComponent;
import app.di.factories.AppModule;

import butterknife.Unbinder;

/**
 * Base of the app's activities: the UI component built from the application's graph and a module
 * for this activity, the ButterKnife binding released on destroy, and what presenters ask of every
 * view.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    private UiComponent component;

    private Unbinder unbinder;

    /**
     * The first call builds the component from an AppModule bound to this activity and the
     * application's component. Later calls, including those from attached fragments, return that
     * same instance.
     */
    public UiComponent getComponent() {
        if (component == null) {
            component = JobsComponentImpl.builder()
                    .setAppModule(new AppModule(this))
                    .setUiModule(((InstaHireApplication) getApplication()).getAppComponent())
                    .build();
        }
        return component;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public abstract void replaceFragment(Fragment fragment, String tag, int containerViewId);

    /**
     * Stops at the first permission not granted, and with no arguments the loop never runs, so the
     * answer is true. For example, camera granted and location denied gives false.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True while fragment transactions may still be committed. */
    public boolean isActive() {
        // isStateSaved turns true after onSaveInstanceState, and a fragment commit made then
        // throws IllegalStateException.
        return !isFinishing() && !isDestroyed() && !getSupportFragmentManager().isStateSaved();
    }

    public int getColorCompat(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    @Override
    public void showSessionExpired() {
        InstaHireToast.makeToast(this, getString(R.string.session_expired), InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show();
        // NEW_TASK with CLEAR_TASK empties the task before login starts, so Back cannot return to
        // a screen of the ended session. finish also closes this activity.
        startActivity(new Intent(this, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showError(String message) {
        InstaHireToast.makeToast(this, message, InstaHireToast.defaultDuration, InstaHireToast.STYLE_FAILURE).show();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
