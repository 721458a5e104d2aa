/*
 * Finds the expired-applications text view in a footer row, assigns it to
 * AppliedJobFooterViewHolder and clears it on unbind. ButterKnife.bind locates this class by its
 * name at run time.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class AppliedJobsAdapter$AppliedJobFooterViewHolder_ViewBinding implements Unbinder {
  private AppliedJobsAdapter.AppliedJobFooterViewHolder target;

  public AppliedJobsAdapter$AppliedJobFooterViewHolder_ViewBinding(
      AppliedJobsAdapter.AppliedJobFooterViewHolder target, View source) {
    this.target = target;

    target.textViewExpiredApplications = Utils.findRequiredViewAsType(source, R.id.textViewExpiredApplications, "field 'textViewExpiredApplications'", TextView.class);
  }

  @Override
  public void unbind() {
    AppliedJobsAdapter.AppliedJobFooterViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewExpiredApplications = null;
  }
}
