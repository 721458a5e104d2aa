/*
 * Butter Knife Unbinder for the category view holder. The constructor looks up the TextView
 * textViewJobCategoryTitle in source as a required view and then throws. unbind throws
 * IllegalStateException while target is null.
 */
package com.mellavio.instahire.ui.login.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class JobPositionsAdapter$JobCategoryItemViewHolder_ViewBinding implements Unbinder {
  private JobPositionsAdapter$JobCategoryItemViewHolder target;

  public JobPositionsAdapter$JobCategoryItemViewHolder_ViewBinding(
      JobPositionsAdapter$JobCategoryItemViewHolder target, View source) {
    // findRequiredViewAsType throws if source lacks this id, and the quoted description names the
    // field in that error.
    Utils.findRequiredViewAsType(source, R.id.textViewJobCategoryTitle, "field 'mTitleTextView'", TextView.class);
    // The holder has no title field to bind the view into.
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
