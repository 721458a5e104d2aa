/*
 * Wires the four views of one alert row into an AlertsAdapter.AlertViewHolder and releases them on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by its name, which is the
 * holder's binary name plus _ViewBinding, so renaming either class breaks the lookup.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class AlertsAdapter$AlertViewHolder_ViewBinding implements Unbinder {
  private AlertsAdapter.AlertViewHolder target;

  public AlertsAdapter$AlertViewHolder_ViewBinding(AlertsAdapter.AlertViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given type. If the view is
    // absent, the call throws and uses the quoted text to name the field.
    target.imageViewCompanyImage = Utils.findRequiredViewAsType(source, R.id.imageViewCompanyImage, "field 'imageViewCompanyImage'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertsAdapter.AlertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyImage = null;
    target.textViewCompanyName = null;
    target.textViewStatus = null;
    target.textViewMessage = null;
  }
}
