/*
 * Wires the interview row's views into the holder's fields and clears them again. The constructor
 * looks up five views by id in the row view, checking that each one exists and has the expected
 * class, and stores them on the target. unbind sets those same fields back to null. Only one
 * unbind is accepted: a second call finds target already null and throws.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class InterviewListAdapter$InterviewViewHolder_ViewBinding implements Unbinder {
    private InterviewListAdapter.InterviewViewHolder target;

    public InterviewListAdapter$InterviewViewHolder_ViewBinding(InterviewListAdapter.InterviewViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found in source or the view is not of the
        // given class. The quoted field name appears in that error message.
        target.imageViewCompanyImage = Utils.findRequiredViewAsType(source, R.id.imageViewCompanyImage, "field 'imageViewCompanyImage'", ImageView.class);
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
        target.textViewJobLocation = Utils.findRequiredViewAsType(source, R.id.textViewJobLocation, "field 'textViewJobLocation'", TextView.class);
        target.textViewJobTitle = Utils.findRequiredViewAsType(source, R.id.textViewJobTitle, "field 'textViewJobTitle'", TextView.class);
        target.textViewInterviewDate = Utils.findRequiredViewAsType(source, R.id.textViewInterviewDate, "field 'textViewInterviewDate'", TextView.class);
    }

    @Override
    public void unbind() {
        InterviewListAdapter.InterviewViewHolder target = this.target;
        // this.target is cleared before the fields, so a repeated unbind fails fast instead of
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewCompanyImage = null;
        target.textViewCompanyName = null;
        target.textViewJobLocation = null;
        target.textViewJobTitle = null;
        target.textViewInterviewDate = null;
    }
}
