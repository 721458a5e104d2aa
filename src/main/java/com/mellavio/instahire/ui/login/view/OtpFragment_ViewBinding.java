/*
 * Connects OtpFragment's layout to its fields and click handlers. The constructor finds each
 * required view by id, failing if one is missing or has the wrong type, and attaches debounced
 * listeners that call onViewClicked, onSubmitClicked and onResendOtpClicked. unbind nulls those
 * fields and removes the listeners, and it may run only once.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class OtpFragment_ViewBinding implements Unbinder {
  private OtpFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the
   * fragment's fields are nulled.
   */
  private View viewBackArrow;

  private View viewNextButton;

  private View viewResendCode;

  public OtpFragment_ViewBinding(final OtpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBackArrow, "field 'imageViewBackArrow' and method 'onViewClicked'");
    target.imageViewBackArrow = Utils.castView(view, R.id.imageViewBackArrow, "field 'imageViewBackArrow'", ImageView.class);
    viewBackArrow = view;
    // The debouncing listener ignores further clicks until the main thread next processes its
    // queue, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mOtpEditText = Utils.findRequiredViewAsType(source, R.id.editTextOtp, "field 'mOtpEditText'", EditText.class);
    target.mBottomLineOtp = Utils.findRequiredView(source, R.id.viewBottomLineOtp, "field 'mBottomLineOtp'");
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'mNextButton' and method 'onSubmitClicked'");
    target.mNextButton = Utils.castView(view, R.id.buttonNext, "field 'mNextButton'", Button.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewResendCode, "field 'mResendCodeTextView' and method 'onResendOtpClicked'");
    target.mResendCodeTextView = Utils.castView(view, R.id.textViewResendCode, "field 'mResendCodeTextView'", TextView.class);
    viewResendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOtpClicked();
      }
    });
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'mTimerTextView'", TextView.class);
    target.mCheckmarkImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheckMark, "field 'mCheckmarkImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OtpFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBackArrow = null;
    target.mOtpEditText = null;
    target.mBottomLineOtp = null;
    target.mNextButton = null;
    target.mResendCodeTextView = null;
    target.mTimerTextView = null;
    target.mCheckmarkImageView = null;

    // Clearing the listeners drops their references to target, so the views no longer hold the
    // fragment.
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewResendCode.setOnClickListener(null);
    viewResendCode = null;
  }
}
