/*
 * Binds the five view fields of UpdateJobPreferenceDialogFragment by id from the given root view;
 * unbind sets each field back to null so the fragment stops holding those views.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.mellavio.instahire.R;

public class UpdateJobPreferenceDialogFragment_ViewBinding implements Unbinder {
  private UpdateJobPreferenceDialogFragment target;

  @UiThread
  public UpdateJobPreferenceDialogFragment_ViewBinding(UpdateJobPreferenceDialogFragment target, View source) {
    this.target = target;

    // The positions group is bound as a ChipGroup, and the fragment later adds radio buttons to
    // it. A missing id, or a view of another type, makes findRequiredViewAsType throw.
    target.mJobCategoryGroup = Utils.findRequiredViewAsType(source, R.id.chefPositionsGroup, "field 'mJobCategoryGroup'", ChipGroup.class);
    target.mSkillsLabelTextView = Utils.findRequiredViewAsType(source, R.id.skillsLabel, "field 'mSkillsLabelTextView'", TextView.class);
    target.mSkillsChipGroup = Utils.findRequiredViewAsType(source, R.id.skillsChipGroup, "field 'mSkillsChipGroup'", ChipGroup.class);
    target.mUpdateTextView = Utils.findRequiredViewAsType(source, R.id.textViewUpdate, "field 'mUpdateTextView'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UpdateJobPreferenceDialogFragment target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobCategoryGroup = null;
    target.mSkillsLabelTextView = null;
    target.mSkillsChipGroup = null;
    target.mUpdateTextView = null;
    target.mNestedScrollView = null;
  }
}
