/*
 * Binds the fragment's nine view fields by id and links the Next button, back arrow and location
 * label to the fragment's click methods. A required lookup fails with a message naming the field
 * when its id is missing from the layout. unbind nulls the fields and removes the three click
 * listeners.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ProgressView;

public class SelectPreferedCityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that is how a second unbind is detected.
   */
  private SelectPreferedCityFragment target;

  /**
   * Kept with the other two clickable views so unbind can detach their listeners.
   */
  private View backArrowView;

  private View nextButtonView;

  private View currentLocationView;

  public SelectPreferedCityFragment_ViewBinding(final SelectPreferedCityFragment target,
      View source) {
    this.target = target;

    View view;
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView,
        "field 'mErrorView'", ErrorView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressView,
        "field 'mProgressView'", ProgressView.class);
    target.mAppBarTitle = Utils.findRequiredViewAsType(source, R.id.textViewAppBarTitle,
        "field 'mAppBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, R.id.buttonNext, "field 'mNextButton'", Button.class);
    nextButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts only one
    // onNextButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClicked();
      }
    });
    target.mUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.linearProgressBar,
        "field 'mUpdateProgressBar'", ProgressBar.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView,
        "field 'mCityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageViewBackArrow, "field 'mImageViewBackArrow' and method 'onBackButtonClicked'");
    target.mImageViewBackArrow = Utils.castView(view, R.id.imageViewBackArrow, "field 'mImageViewBackArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textCurrentLocation, "field 'mTextCurrentLocation' and method 'allowPermission'");
    target.mTextCurrentLocation = Utils.castView(view, R.id.textCurrentLocation, "field 'mTextCurrentLocation'", TextView.class);
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allowPermission();
      }
    });
    target.mTextViewWorkExperience = Utils.findRequiredViewAsType(source, R.id.textViewWorkExperience, "field 'mTextViewWorkExperience'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPreferedCityFragment target = this.target;
    // Clearing target before anything else means any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorView = null;
    target.mProgressView = null;
    target.mAppBarTitle = null;
    target.mNextButton = null;
    target.mUpdateProgressBar = null;
    target.mCityRecyclerView = null;
    target.mImageViewBackArrow = null;
    target.mTextCurrentLocation = null;
    target.mTextViewWorkExperience = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
  }
}
