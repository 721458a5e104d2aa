/*
 * Assigns the browse-open-jobs text view of the empty-state row to
 * AppliedJobsAdapter.EmptyViewHolder and clears it on unbind. A second unbind throws.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class AppliedJobsAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private AppliedJobsAdapter.EmptyViewHolder target;

  public AppliedJobsAdapter$EmptyViewHolder_ViewBinding(AppliedJobsAdapter.EmptyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the empty-state layout has no such text view, so the holder cannot be created
    // without it.
    target.textViewBrowseOpenJobs = Utils.findRequiredViewAsType(source, R.id.textViewBrowseOpenJobs, "field 'textViewBrowseOpenJobs'", TextView.class);
  }

  @Override
  public void unbind() {
    AppliedJobsAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewBrowseOpenJobs = null;
  }
}
