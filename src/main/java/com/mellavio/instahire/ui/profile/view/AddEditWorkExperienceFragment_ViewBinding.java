/*
 * Connects the add/edit work-experience fragment to its inflated layout. The constructor looks up
 * each required view in source, stores it in the matching fragment field and attaches click
 * listeners, and unbind later clears those fields and listeners. The close icon and the back arrow
 * both call onCloseImageViewClicked, while the 'save and add another' text calls
 * saveAndAddAnotherClicked. The constructor must run before unbind, and unbind may run only once,
 * because a second call throws.
 */
package com.mellavio.instahire.ui.profile.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class AddEditWorkExperienceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null is also what
   * marks the bindings as already cleared.
   */
  private AddEditWorkExperienceFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the fragment's own mCloseImageView
   * field is nulled separately.
   */
  private View closeView;

  private View saveAndAddAnotherView;

  /**
   * The back arrow has no fragment field, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View backArrowView;

  public AddEditWorkExperienceFragment_ViewBinding(final AddEditWorkExperienceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not in
    // source, so every bound view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'mCloseImageView' and method 'onCloseImageViewClicked'");
    target.mCloseImageView = Utils.castView(view, R.id.imageViewClose, "field 'mCloseImageView'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseImageViewClicked();
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTitleTextView'", TextView.class);
    target.mCompanyNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextCompanyName, "field 'mCompanyNameEditText'", EditText.class);
    target.mCompanyNameBottomLine = Utils.findRequiredView(source, R.id.viewBottomCompanyName, "field 'mCompanyNameBottomLine'");
    target.mJobTitleEditText = Utils.findRequiredViewAsType(source, R.id.editTextJobTitle, "field 'mJobTitleEditText'", EditText.class);
    target.mJobTitleBottomLineView = Utils.findRequiredView(source, R.id.viewBottomLineJobTitle, "field 'mJobTitleBottomLineView'");
    target.mStartDateTextView = Utils.findRequiredViewAsType(source, R.id.textViewStartDate, "field 'mStartDateTextView'", TextView.class);
    target.mEndDateTextView = Utils.findRequiredViewAsType(source, R.id.textViewEndDate, "field 'mEndDateTextView'", TextView.class);
    // findRequiredViewAsType also throws if the view found under textView4 is not a TextView, and
    // the same holds for every typed lookup here.
    target.mCurrentJobTextView = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mCurrentJobTextView'", TextView.class);
    target.mCheckBoxImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheckBox, "field 'mCheckBoxImageView'", ImageView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'mSaveButton'", Button.class);
    target.mDeleteExperienceTextView = Utils.findRequiredViewAsType(source, R.id.textViewDeleteExperience, "field 'mDeleteExperienceTextView'", TextView.class);
    target.mAppBarView = Utils.findRequiredView(source, R.id.layoutAppBar, "field 'mAppBarView'");
    view = Utils.findRequiredView(source, R.id.textViewSaveAndAddAnother, "field 'mSaveAndAddAnotherTextView' and method 'saveAndAddAnotherClicked'");
    target.mSaveAndAddAnotherTextView = Utils.castView(view, R.id.textViewSaveAndAddAnother, "field 'mSaveAndAddAnotherTextView'", TextView.class);
    saveAndAddAnotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveAndAddAnotherClicked();
      }
    });
    target.mSkipAddExperience = Utils.findRequiredViewAsType(source, R.id.textViewSkipPhoto, "field 'mSkipAddExperience'", TextView.class);
    // The view is looked up with only a method description because no field receives it, only a
    // listener.
    view = Utils.findRequiredView(source, R.id.imageViewBackArrow, "method 'onCloseImageViewClicked'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseImageViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddEditWorkExperienceFragment target = this.target;
    // target is read and nulled first, so any later unbind fails fast instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseImageView = null;
    target.mTitleTextView = null;
    target.mCompanyNameEditText = null;
    target.mCompanyNameBottomLine = null;
    target.mJobTitleEditText = null;
    target.mJobTitleBottomLineView = null;
    target.mStartDateTextView = null;
    target.mEndDateTextView = null;
    target.mCurrentJobTextView = null;
    target.mCheckBoxImageView = null;
    target.mSaveButton = null;
    target.mDeleteExperienceTextView = null;
    target.mAppBarView = null;
    target.mSaveAndAddAnotherTextView = null;
    target.mSkipAddExperience = null;

    // Removing the listeners drops the references these views hold to the fragment through the
    // anonymous listener classes.
    closeView.setOnClickListener(null);
    closeView = null;
    saveAndAddAnotherView.setOnClickListener(null);
    saveAndAddAnotherView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
