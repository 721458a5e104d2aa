/*
 * The constructor requires a TextView with id textViewPrivacyPolicyAndTerms in source and then
 * ends with throw null, which raises NullPointerException. unbind throws IllegalStateException
 * while target is null.
 */
package com.mellavio.instahire.ui.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    TextView termsAndConditionsTextView = Utils.findRequiredViewAsType(source, R.id.textViewPrivacyPolicyAndTerms, "field 'mTermsAndConditionsTextView'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
