/*
 * Binds the seven views of an applied-job row (logo, company, experience, title, location, pay and
 * type, date) into AppliedJobsAdapter.AppliedJobViewHolder, and unbind sets them all back to null.
 * The constructor runs from ButterKnife.bind in the holder, which finds this class by its name.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class AppliedJobsAdapter$AppliedJobViewHolder_ViewBinding implements Unbinder {
  private AppliedJobsAdapter.AppliedJobViewHolder target;

  public AppliedJobsAdapter$AppliedJobViewHolder_ViewBinding(AppliedJobsAdapter.AppliedJobViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the inflated layout lacks one of these ids, or the view is not
    // of the given type, the call throws with the quoted field name and the holder cannot be
    // built.
    target.imageViewCompanyImage = Utils.findRequiredViewAsType(source, R.id.imageViewCompanyImage, "field 'imageViewCompanyImage'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewExperience = Utils.findRequiredViewAsType(source, R.id.textViewExperience, "field 'textViewExperience'", TextView.class);
    target.textViewJobTitle = Utils.findRequiredViewAsType(source, R.id.textViewJobTitle, "field 'textViewJobTitle'", TextView.class);
    target.textViewJobLocation = Utils.findRequiredViewAsType(source, R.id.textViewJobLocation, "field 'textViewJobLocation'", TextView.class);
    target.textViewCompensationAndJobType = Utils.findRequiredViewAsType(source, R.id.textViewCompensationAndJobType, "field 'textViewCompensationAndJobType'", TextView.class);
    target.textViewPostedOn = Utils.findRequiredViewAsType(source, R.id.textViewPostedOn, "field 'textViewPostedOn'", TextView.class);
  }

  @Override
  public void unbind() {
    AppliedJobsAdapter.AppliedJobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail with the exception above.
    this.target = null;

    target.imageViewCompanyImage = null;
    target.textViewCompanyName = null;
    target.textViewExperience = null;
    target.textViewJobTitle = null;
    target.textViewJobLocation = null;
    target.textViewCompensationAndJobType = null;
    target.textViewPostedOn = null;
  }
}
