/*
 * Connects EmployeeInfoFragment to its inflated layout. The constructor looks up every required
 * view in source, assigns it to the matching fragment field and sets click listeners, and unbind
 * nulls those fields and removes the listeners. The back arrow calls onBackArrowClicked and the
 * save button calls onSaveButtonClicked, while both the photo image and the upload-photo text call
 * onUploadPhotoClicked. The constructor must run before unbind, and a second unbind throws
 * IllegalStateException.
 */
package com.mellavio.instahire.ui.profile.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class EmployeeInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is nulled at the start of unbind so a repeated call is
   * detected.
   */
  private EmployeeInfoFragment target;

  /**
   * Each of these four view fields is kept only so unbind can detach that view's listener.
   */
  private View backArrowView;

  private View userPhotoView;

  private View saveButtonView;

  /**
   * No fragment field holds the upload-photo text, so this is the only reference to it.
   */
  private View uploadPhotoView;

  public EmployeeInfoFragment_ViewBinding(final EmployeeInfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with this description, and
    // the same holds for every lookup here.
    view = Utils.findRequiredView(source, R.id.imageViewBackArrow, "field 'mBackArrowImageView' and method 'onBackArrowClicked'");
    // castView throws IllegalStateException if the view found is not an ImageView.
    target.mBackArrowImageView = Utils.castView(view, R.id.imageViewBackArrow, "field 'mBackArrowImageView'", ImageView.class);
    backArrowView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackArrowClicked();
      }
    });
    target.mAppBarTitleTextView = Utils.findRequiredViewAsType(source, R.id.textViewAppBarTitle, "field 'mAppBarTitleTextView'", TextView.class);
    // The photo and the upload-photo text share one handler, so tapping either one starts the
    // permission check and the crop flow.
    view = Utils.findRequiredView(source, R.id.imageViewPhoto, "field 'mUserPhotoImageView' and method 'onUploadPhotoClicked'");
    target.mUserPhotoImageView = Utils.castView(view, R.id.imageViewPhoto, "field 'mUserPhotoImageView'", ImageView.class);
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadPhotoClicked();
      }
    });
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'mNameEditText'", EditText.class);
    target.mBottomLineNameView = Utils.findRequiredView(source, R.id.viewBottomLineName, "field 'mBottomLineNameView'");
    target.mBottomLineAddressView = Utils.findRequiredView(source, R.id.viewBottomLineAddress, "field 'mBottomLineAddressView'");
    target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'mPhoneNumberEditText'", EditText.class);
    target.mBottomLinePhoneNumberView = Utils.findRequiredView(source, R.id.viewBottomLinePhoneNumber, "field 'mBottomLinePhoneNumberView'");
    target.mBottomLineAadhaar = Utils.findRequiredView(source, R.id.viewBottomLineAadhaar, "field 'mBottomLineAadhaar'");
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'mEmailEditText'", EditText.class);
    target.mBottomLineEmailView = Utils.findRequiredView(source, R.id.viewBottomLineEmail, "field 'mBottomLineEmailView'");
    // Together with setSavingState, debouncing keeps a fast double tap from running validation and
    // save twice.
    view = Utils.findRequiredView(source, R.id.buttonSave, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.buttonSave, "field 'mSaveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClicked();
      }
    });
    target.mGenderRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mGenderRadioGroup'", RadioGroup.class);
    target.mMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'mMaleRadioButton'", RadioButton.class);
    target.mFemaleRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'mFemaleRadioButton'", RadioButton.class);
    target.mOtherRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButtonOther, "field 'mOtherRadioButton'", RadioButton.class);
    target.mAadhaarEditText = Utils.findRequiredViewAsType(source, R.id.editTextAadhaar, "field 'mAadhaarEditText'", EditText.class);
    target.mCheckmarkImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheckMark, "field 'mCheckmarkImageView'", ImageView.class);
    // Bound by method only: the upload-photo text needs a listener but no field.
    view = Utils.findRequiredView(source, R.id.textViewUploadPhoto, "method 'onUploadPhotoClicked'");
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeInfoFragment target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackArrowImageView = null;
    target.mAppBarTitleTextView = null;
    target.mUserPhotoImageView = null;
    target.mNameEditText = null;
    target.mBottomLineNameView = null;
    target.mBottomLineAddressView = null;
    target.mPhoneNumberEditText = null;
    target.mBottomLinePhoneNumberView = null;
    target.mBottomLineAadhaar = null;
    target.mEmailEditText = null;
    target.mBottomLineEmailView = null;
    target.mSaveButton = null;
    target.mGenderRadioGroup = null;
    target.mMaleRadioButton = null;
    target.mFemaleRadioButton = null;
    target.mOtherRadioButton = null;
    target.mAadhaarEditText = null;
    target.mCheckmarkImageView = null;

    // Clearing the listeners drops the references these views hold to the fragment through the
    // anonymous listener classes.
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
  }
}
