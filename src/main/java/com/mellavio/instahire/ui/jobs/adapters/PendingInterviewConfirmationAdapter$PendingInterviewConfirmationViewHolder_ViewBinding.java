/*
 * Binds the pending-interview row's views into the holder and clears them again. The constructor
 * finds the logo, six text views and three button views by id. Each one must exist and match its
 * declared type, so a layout missing one fails when the holder is created rather than later. No
 * click listeners are attached here, because the adapter sets them on every bind. unbind nulls all
 * ten fields and throws on a second call.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class PendingInterviewConfirmationAdapter$PendingInterviewConfirmationViewHolder_ViewBinding implements Unbinder {
    private PendingInterviewConfirmationAdapter.PendingInterviewConfirmationViewHolder target;

    public PendingInterviewConfirmationAdapter$PendingInterviewConfirmationViewHolder_ViewBinding(PendingInterviewConfirmationAdapter.PendingInterviewConfirmationViewHolder target, View source) {
        this.target = target;

        target.imageViewCompany = Utils.findRequiredViewAsType(source, R.id.imageViewCompany, "field 'imageViewCompany'", ImageView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.textViewPosition, "field 'textViewPosition'", TextView.class);
        target.textViewSkills = Utils.findRequiredViewAsType(source, R.id.textViewSkills, "field 'textViewSkills'", TextView.class);
        target.textViewInterviewDate = Utils.findRequiredViewAsType(source, R.id.textViewInterviewDate, "field 'textViewInterviewDate'", TextView.class);
        target.textViewExperience = Utils.findRequiredViewAsType(source, R.id.textViewExperience, "field 'textViewExperience'", TextView.class);
        target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.textViewLabel, "field 'textViewLabel'", TextView.class);
        // The buttons are looked up as TextView because that is the type of the holder's fields. A
        // Button also passes the check, since it is a TextView subclass.
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", TextView.class);
        target.buttonReschedule = Utils.findRequiredViewAsType(source, R.id.buttonReschedule, "field 'buttonReschedule'", TextView.class);
        target.buttonReject = Utils.findRequiredViewAsType(source, R.id.buttonReject, "field 'buttonReject'", TextView.class);
    }

    @Override
    public void unbind() {
        PendingInterviewConfirmationAdapter.PendingInterviewConfirmationViewHolder target = this.target;
        // A second unbind throws instead of repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCompany = null;
        target.textViewCompanyName = null;
        target.textViewPosition = null;
        target.textViewSkills = null;
        target.textViewInterviewDate = null;
        target.textViewExperience = null;
        target.textViewLabel = null;
        target.buttonConfirm = null;
        target.buttonReschedule = null;
        target.buttonReject = null;
    }
}
