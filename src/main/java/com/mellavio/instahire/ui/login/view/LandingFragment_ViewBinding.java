/*
 * Built from a LandingFragment and its root view, it looks up the required browse-jobs button as a
 * Button; its unbind first checks that a target is set.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class LandingFragment_ViewBinding implements Unbinder {
    private LandingFragment target;

    public LandingFragment_ViewBinding(LandingFragment fragment, View source) {
        Button button = Utils.castView(Utils.findRequiredView(source, R.id.buttonBrowseJobs, "field 'mBrowseJobsButton' and method 'onLoginClicked'"), R.id.buttonBrowseJobs, "field 'mBrowseJobsButton'", Button.class);
        throw null;
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
