/*
 * Connects LoginActivity's shimmer field to the shimmer_text view, throwing if that view is
 * missing or is not a ShimmerLayout. unbind clears the field and its own target, so a second
 * unbind throws IllegalStateException.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mAppNameShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_text,
                "field 'mAppNameShimmerLayout'", ShimmerLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppNameShimmerLayout = null;
    }
}
