/*
 * Implements Unbinder for SelectSkillsBottomSheet. The constructor looks up the required title
 * view, failing with a message naming mTitleTextView if it is absent, and then throws; unbind
 * throws IllegalStateException while target is null.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class SelectSkillsBottomSheet_ViewBinding implements Unbinder {
  private SelectSkillsBottomSheet target;

  public SelectSkillsBottomSheet_ViewBinding(SelectSkillsBottomSheet target, View source) {
    TextView titleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTitleTextView'", TextView.class);
    // The bottom sheet has no title field left to bind to.
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
