/*
 * Implements Unbinder for SignUpFragment. The constructor looks up the required name field,
 * failing with a message naming mNameEditText if it is absent, and then throws; unbind throws
 * IllegalStateException while target is null.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    EditText nameEditText = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'mNameEditText'", EditText.class);
    // The fragment has no name field left to bind to.
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
