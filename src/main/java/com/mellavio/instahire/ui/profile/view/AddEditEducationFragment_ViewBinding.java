/*
 * Wires an AddEditEducationFragment's fields to views in its layout and sends clicks on five of
 * those views to fragment methods, then undoes it all in unbind. The constructor looks up each
 * view by id under the given root and casts it when the field has a specific widget type. It
 * stores each view on the fragment and keeps the clickable ones in its own fields so unbind can
 * later remove their listeners. unbind may run only once after construction: it clears the
 * fragment's fields first, then the listeners, and a second call throws.
 */
package com.mellavio.instahire.ui.profile.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class AddEditEducationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; null means unbind has already run, which is how a repeated unbind
     * is detected.
     */
    private AddEditEducationFragment target;
    /**
     * The clickable views are kept here as well as on the fragment, so unbind can detach their
     * listeners. The back arrow has no fragment field, so this is its only reference.
     */
    private View closeImageView;
    private View saveButton;
    private View deleteEducationView;
    private View saveAndAddAnotherView;
    private View backArrowView;

    /**
     * Every Utils lookup throws here if its id is missing from view, using the description string
     * to name the field or method that needed it. The layout must therefore contain every id used
     * below.
     */
    public AddEditEducationFragment_ViewBinding(final AddEditEducationFragment fragment, View view) {
        target = fragment;
        // Each clickable view is looked up once, cast for the fragment field, and the uncast
        // reference is kept for the listener and for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.imageViewClose, "field 'mCloseImageView' and method 'onCloseImageViewClicked'");
        fragment.mCloseImageView = Utils.castView(findRequiredView, R.id.imageViewClose, "field 'mCloseImageView'", ImageView.class);
        closeImageView = findRequiredView;
        // Butter Knife's debouncing listener ignores further clicks until its posted re-enable
        // runs on the main thread, so a double tap calls the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                fragment.onCloseImageViewClicked();
            }
        });
        fragment.mTitleTextView = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'mTitleTextView'", TextView.class);
        fragment.mSchoolNameEditText = Utils.findRequiredViewAsType(view, R.id.editTextSchoolName, "field 'mSchoolNameEditText'", EditText.class);
        fragment.mSchoolNameBottomLineView = Utils.findRequiredView(view, R.id.viewBottomSchoolName, "field 'mSchoolNameBottomLineView'");
        fragment.mDegreeEditText = Utils.findRequiredViewAsType(view, R.id.editTextDegree, "field 'mDegreeEditText'", EditText.class);
        fragment.mDegreeBottomLineView = Utils.findRequiredView(view, R.id.viewBottomLineDegree, "field 'mDegreeBottomLineView'");
        fragment.mStartDateTextView = Utils.findRequiredViewAsType(view, R.id.textViewStartDate, "field 'mStartDateTextView'", TextView.class);
        fragment.mEndDateTextView = Utils.findRequiredViewAsType(view, R.id.textViewEndDate, "field 'mEndDateTextView'", TextView.class);
        // The current-study label is found under the id textView4.
        fragment.mCurrentStudyTextView = Utils.findRequiredViewAsType(view, R.id.textView4, "field 'mCurrentStudyTextView'", TextView.class);
        fragment.mCheckBoxImageView = Utils.findRequiredViewAsType(view, R.id.imageViewCheckBox, "field 'mCheckBoxImageView'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.buttonSave, "field 'mSaveButton' and method 'onSaveButtonClicked'");
        fragment.mSaveButton = Utils.castView(findRequiredView2, R.id.buttonSave, "field 'mSaveButton'", Button.class);
        saveButton = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                fragment.onSaveButtonClicked();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.textViewDeleteEducation, "field 'mDeleteEducationTextView' and method 'onDeleteEducationClicked'");
        fragment.mDeleteEducationTextView = Utils.castView(findRequiredView3, R.id.textViewDeleteEducation, "field 'mDeleteEducationTextView'", TextView.class);
        deleteEducationView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                fragment.onDeleteEducationClicked();
            }
        });
        fragment.linearLayout2 = Utils.findRequiredViewAsType(view, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        fragment.mAppBarView = Utils.findRequiredView(view, R.id.layoutAppBar, "field 'mAppBarView'");
        View findRequiredView4 = Utils.findRequiredView(view, R.id.textViewSaveAndAddAnother, "field 'mSaveAndAddAnotherTextView' and method 'saveAndAddAnotherClicked'");
        fragment.mSaveAndAddAnotherTextView = Utils.castView(findRequiredView4, R.id.textViewSaveAndAddAnother, "field 'mSaveAndAddAnotherTextView'", TextView.class);
        saveAndAddAnotherView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                fragment.saveAndAddAnotherClicked();
            }
        });
        // The back arrow has no field; it calls the same handler as the close icon, so both leave
        // the screen the same way.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.imageViewBackArrow, "method 'onCloseImageViewClicked'");
        backArrowView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                fragment.onCloseImageViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is read into a local and nulled before anything else, so the state check and the
        // clearing stay consistent.
        AddEditEducationFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        fragment.mCloseImageView = null;
        fragment.mTitleTextView = null;
        fragment.mSchoolNameEditText = null;
        fragment.mSchoolNameBottomLineView = null;
        fragment.mDegreeEditText = null;
        fragment.mDegreeBottomLineView = null;
        fragment.mStartDateTextView = null;
        fragment.mEndDateTextView = null;
        fragment.mCurrentStudyTextView = null;
        fragment.mCheckBoxImageView = null;
        fragment.mSaveButton = null;
        fragment.mDeleteEducationTextView = null;
        fragment.linearLayout2 = null;
        fragment.mAppBarView = null;
        fragment.mSaveAndAddAnotherTextView = null;
        // The listeners are removed and the kept view references dropped, so this object no longer
        // holds the view hierarchy after unbind.
        closeImageView.setOnClickListener(null);
        closeImageView = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
        deleteEducationView.setOnClickListener(null);
        deleteEducationView = null;
        saveAndAddAnotherView.setOnClickListener(null);
        saveAndAddAnotherView = null;
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
