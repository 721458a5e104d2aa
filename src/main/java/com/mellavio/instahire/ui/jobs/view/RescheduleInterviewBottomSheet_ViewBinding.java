/*
 * Binds a RescheduleInterviewBottomSheet to its inflated layout. The constructor assigns each
 * bound field from the view with the matching id. For the confirm, reschedule and reject buttons,
 * it also installs click listeners that call the sheet's handlers. DebouncingOnClickListener
 * ignores further clicks until the main thread has handled the current one, so a double tap sends
 * one request. unbind nulls the fields, removes the three listeners, and may run only once.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class RescheduleInterviewBottomSheet_ViewBinding implements Unbinder {
  private RescheduleInterviewBottomSheet target;

  /**
   * The button views are kept here so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View viewButtonConfirm;

  private View viewButtonReject;

  private View viewButtonReschedule;

  public RescheduleInterviewBottomSheet_ViewBinding(RescheduleInterviewBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTitleTextView'", TextView.class);
    target.mSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewSubTitle, "field 'mSubTitleTextView'", TextView.class);
    // Lookup and type check are separate because the same view is both assigned to the field and
    // given a listener. A missing view fails with a message naming both the field and the handler.
    view = Utils.findRequiredView(source, R.id.buttonConfirm, "field 'mConfirmTextView' and method 'onConfirmButtonClicked'");
    target.mConfirmTextView = Utils.castView(view, R.id.buttonConfirm, "field 'mConfirmTextView'", TextView.class);
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReschedule, "field 'mRescheduleTextView' and method 'onRescheduleButtonClicked'");
    target.mRescheduleTextView = Utils.castView(view, R.id.buttonReschedule, "field 'mRescheduleTextView'", TextView.class);
    viewButtonReschedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRescheduleButtonClicked();
      }
    });
    target.mInterviewDateTextView = Utils.findRequiredViewAsType(source, R.id.textViewInterviewDate, "field 'mInterviewDateTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", CircularProgressBar.class);
    view = Utils.findRequiredView(source, R.id.buttonReject, "field 'mRejectTextView' and method 'onRejectButtonClicked'");
    target.mRejectTextView = Utils.castView(view, R.id.buttonReject, "field 'mRejectTextView'", TextView.class);
    viewButtonReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRejectButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RescheduleInterviewBottomSheet target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mSubTitleTextView = null;
    target.mConfirmTextView = null;
    target.mRescheduleTextView = null;
    target.mInterviewDateTextView = null;
    target.mProgressBar = null;
    target.mRejectTextView = null;

    // Removing the listeners stops clicks on views that outlive the binding from reaching the
    // sheet's handlers.
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonReschedule.setOnClickListener(null);
    viewButtonReschedule = null;
    viewButtonReject.setOnClickListener(null);
    viewButtonReject = null;
  }
}
