/*
 * Binds six views of an expired-application row into
 * ExpiredApplicationsAdapter.AppliedJobViewHolder and nulls them on unbind. It looks up no
 * location view, although ExpiredApplicationsAdapter inflates the same list_item_applied_job
 * layout used for applied jobs.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class ExpiredApplicationsAdapter$AppliedJobViewHolder_ViewBinding implements Unbinder {
  private ExpiredApplicationsAdapter.AppliedJobViewHolder target;

  public ExpiredApplicationsAdapter$AppliedJobViewHolder_ViewBinding(
      ExpiredApplicationsAdapter.AppliedJobViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is missing from the row or the view has another type, and the
    // message names the field.
    target.imageViewCompanyImage = Utils.findRequiredViewAsType(source, R.id.imageViewCompanyImage, "field 'imageViewCompanyImage'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewExperience = Utils.findRequiredViewAsType(source, R.id.textViewExperience, "field 'textViewExperience'", TextView.class);
    target.textViewJobTitle = Utils.findRequiredViewAsType(source, R.id.textViewJobTitle, "field 'textViewJobTitle'", TextView.class);
    target.textViewCompensationAndJobType = Utils.findRequiredViewAsType(source, R.id.textViewCompensationAndJobType, "field 'textViewCompensationAndJobType'", TextView.class);
    target.textViewPostedOn = Utils.findRequiredViewAsType(source, R.id.textViewPostedOn, "field 'textViewPostedOn'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpiredApplicationsAdapter.AppliedJobViewHolder target = this.target;
    // Guards against a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyImage = null;
    target.textViewCompanyName = null;
    target.textViewExperience = null;
    target.textViewJobTitle = null;
    target.textViewCompensationAndJobType = null;
    target.textViewPostedOn = null;
  }
}
