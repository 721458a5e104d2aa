/*
 * Binds SplashFragment's shimmer layout, message text and button fields to views found by id in
 * the given root, and clears those fields again on unbind.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.mAppNameShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'mAppNameShimmerLayout'", ShimmerLayout.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.textViewUpdateRequired, "field 'mMessageTextView'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // unbind works once: the first call clears target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNameShimmerLayout = null;
    target.mMessageTextView = null;
    target.mButton = null;
  }
}
