/*
 * Binds the views of a ProgressDialogBottomSheet to its fields and releases them again. The
 * constructor finds each view in the inflated root by id and casts it to the field's type. A
 * missing view or a view of the wrong type fails with a message naming the field. unbind sets
 * those fields back to null and may run only once.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ProgressDialogBottomSheet_ViewBinding implements Unbinder {
  private ProgressDialogBottomSheet target;

  public ProgressDialogBottomSheet_ViewBinding(ProgressDialogBottomSheet target, View source) {
    this.target = target;

    target.mCheckMarkImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheckMark, "field 'mCheckMarkImageView'", ImageView.class);
    target.mProgressViewFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayoutProgressView, "field 'mProgressViewFrameLayout'", FrameLayout.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'mProgressBar'", CircularProgressBar.class);
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mLogoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgressDialogBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind fail at the check above
    // instead of running again.
    this.target = null;

    target.mCheckMarkImageView = null;
    target.mProgressViewFrameLayout = null;
    target.mMessageTextView = null;
    target.mProgressBar = null;
    target.mLogoImage = null;
  }
}
