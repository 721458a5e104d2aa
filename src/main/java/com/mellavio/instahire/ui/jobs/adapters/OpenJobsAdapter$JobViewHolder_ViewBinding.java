/*
 * Binds the job row's views to the holder's fields and routes taps on the row container to the
 * holder's onListItemClicked. The constructor finds eight typed views, plus the container, by id.
 * The container is also kept in listItemClickTarget so that unbind can detach its click listener
 * after the holder's fields have been nulled. A second unbind throws.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class OpenJobsAdapter$JobViewHolder_ViewBinding implements Unbinder {
    private OpenJobsAdapter.JobViewHolder target;

    /**
     * Kept apart from target.listItemView because unbind nulls that field before it removes the
     * listener.
     */
    private View listItemClickTarget;

    public OpenJobsAdapter$JobViewHolder_ViewBinding(final OpenJobsAdapter.JobViewHolder target, View source) {
        this.target = target;

        View view;
        target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.textViewCompanyName, "field 'textViewCompanyName'", TextView.class);
        target.imageViewCompanyImage = Utils.findRequiredViewAsType(source, R.id.imageViewCompanyImage, "field 'imageViewCompanyImage'", ImageView.class);
        target.textViewJobTitle = Utils.findRequiredViewAsType(source, R.id.textViewJobTitle, "field 'textViewJobTitle'", TextView.class);
        target.textViewIsNewJob = Utils.findRequiredViewAsType(source, R.id.textViewIsNewJob, "field 'textViewIsNewJob'", TextView.class);
        target.textViewExperience = Utils.findRequiredViewAsType(source, R.id.textViewExperience, "field 'textViewExperience'", TextView.class);
        target.textViewJobLocation = Utils.findRequiredViewAsType(source, R.id.textViewJobLocation, "field 'textViewJobLocation'", TextView.class);
        target.textViewCompensationAndJobType = Utils.findRequiredViewAsType(source, R.id.textViewCompensationAndJobType, "field 'textViewCompensationAndJobType'", TextView.class);
        target.textViewPostedOn = Utils.findRequiredViewAsType(source, R.id.textViewPostedOn, "field 'textViewPostedOn'", TextView.class);
        // findRequiredView checks only that the view exists, not its type, because the field is a
        // plain View.
        view = Utils.findRequiredView(source, R.id.listItemView, "field 'listItemView' and method 'onListItemClicked'");
        target.listItemView = view;
        listItemClickTarget = view;
        // DebouncingOnClickListener ignores a further click until the main thread has run the
        // re-enable it posts after the previous click. A quick double tap therefore reaches
        // onListItemClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final in the constructor so this anonymous listener can
                // capture it.
                target.onListItemClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OpenJobsAdapter.JobViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewCompanyName = null;
        target.imageViewCompanyImage = null;
        target.textViewJobTitle = null;
        target.textViewIsNewJob = null;
        target.textViewExperience = null;
        target.textViewJobLocation = null;
        target.textViewCompensationAndJobType = null;
        target.textViewPostedOn = null;
        target.listItemView = null;

        // Removing the listener drops the anonymous class that keeps a reference to the holder.
        listItemClickTarget.setOnClickListener(null);
        listItemClickTarget = null;
    }
}
