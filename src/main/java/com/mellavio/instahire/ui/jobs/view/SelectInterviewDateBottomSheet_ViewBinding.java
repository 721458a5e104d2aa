/*
 * ButterKnife binding for SelectInterviewDateBottomSheet: the constructor finds the time picker,
 * progress bar, overlay and schedule button in the inflated view and routes button clicks to
 * onScheduleButtonClicked, and unbind undoes all of it.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;
import com.mellavio.instahire.utils.timeview.WheelTimePicker;

public class SelectInterviewDateBottomSheet_ViewBinding implements Unbinder {
  private SelectInterviewDateBottomSheet target;

  private View buttonNextView;

  public SelectInterviewDateBottomSheet_ViewBinding(final SelectInterviewDateBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has the wrong type.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.vTimePicker, "field 'mTimePicker'", WheelTimePicker.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.linearProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mOverLayView = Utils.findRequiredView(source, R.id.overlayView, "field 'mOverLayView'");
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onScheduleButtonClicked'");
    buttonNextView = view;
    // The debouncing listener turns taps that arrive in quick succession into a single call, so a
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScheduleButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectInterviewDateBottomSheet target = this.target;
    // Unbinding twice throws; after the first call the fragment's view fields and the button's
    // click listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;
    target.mProgressBar = null;
    target.mOverLayView = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
