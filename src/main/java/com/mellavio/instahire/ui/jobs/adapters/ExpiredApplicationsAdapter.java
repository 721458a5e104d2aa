/*
 * Lists the user's expired applications, one row per Job, with no header, footer or empty-state
 * row. setJobs stores the list that getItemCount and onBindViewHolder read. onBindViewHolder fills
 * each row with the job's logo, company, title, pay, experience and applied-on text, and
 * translates fixed English phrases into string resources. A tap on a row goes through onJobClicked
 * to the listener set by setListener, and a shared clickable flag blocks taps on every row for 400
 * ms.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Job;

import java.util.ArrayList;
import java.util.List;

public class ExpiredApplicationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed with a wildcard so that lists of Job subclasses can be passed in; the adapter only
     * reads from it.
     */
    private List<? extends Job> jobs;
    private Context context;
    private boolean clickable;

    public ExpiredApplicationsAdapter(Context context) {
        this.context = context;
        jobs = new ArrayList<>();
        clickable = true;
    }

    public void setJobs(List<? extends Job> jobs) {
        // The caller's list is kept, not copied. The adapter refreshes only here, through
        // notifyDataSetChanged.
        this.jobs = jobs;
        notifyDataSetChanged();
    }

    static class AppliedJobViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewCompanyImage)
        ImageView imageViewCompanyImage;

        @BindView(R.id.textViewCompanyName)
        TextView textViewCompanyName;

        @BindView(R.id.textViewExperience)
        TextView textViewExperience;

        @BindView(R.id.textViewJobTitle)
        TextView textViewJobTitle;

        @BindView(R.id.textViewCompensationAndJobType)
        TextView textViewCompensationAndJobType;

        @BindView(R.id.textViewPostedOn)
        TextView textViewPostedOn;

        AppliedJobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public @Override
    int getItemCount() {
        return jobs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds AppliedJobViewHolder, whatever the
        // view type.
        Job job = jobs.get(position);
        AppliedJobViewHolder viewHolder = (AppliedJobViewHolder) holder;

        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_restaurant_placeholder);
        Glide.with(context)
                .load(job.getCompanyImageUrl())
                .apply(requestOptions)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.imageViewCompanyImage);

        // A "No work experience" phrase becomes one resource string. Other text is translated word
        // by word, with plurals replaced before singulars, and null is passed through.
        if(job.getExperience() != null && job.getExperience().contains("No work experience")) {
            viewHolder.textViewExperience.setText(context.getString(R.string.no_work_experience_required));
        } else if (job.getExperience() != null) {
            String experience = job.getExperience().replaceAll("(?i)years", context.getString(R.string.years));
            experience = experience.replaceAll("(?i)year", context.getString(R.string.year));
            experience = experience.replaceAll("(?i)months", context.getString(R.string.months));
            experience = experience.replaceAll("(?i)month", context.getString(R.string.month));
            experience = experience.replaceAll("(?i)experience required", context.getString(R.string.experience_required));
            viewHolder.textViewExperience.setText(experience);
        } else {
            viewHolder.textViewExperience.setText(job.getExperience());
        }

        if(job.getAppliedOn() != null) {
            // Replacements ignore case. "days ago" is replaced before "day ago" so the longer
            // phrase is taken first, and both become the same text. Example: "3 Days ago" becomes
            // "3 " followed by that resource string.
            String appliedOnText = job.getAppliedOn().replaceAll("(?i)Today", context.getString(R.string.text_today));
            appliedOnText = appliedOnText.replaceAll("(?i)days ago", context.getString(R.string.text_days_ago));
            appliedOnText = appliedOnText.replaceAll("(?i)day ago", context.getString(R.string.text_days_ago));
            appliedOnText = appliedOnText.replaceAll("(?i)mon ago", context.getString(R.string.text_months_ago));
            viewHolder.textViewPostedOn.setText(appliedOnText);
        } else {
            viewHolder.textViewPostedOn.setText(job.getAppliedOn());
        }

        viewHolder.textViewCompanyName.setText(job.getCompany());
        // Always the plain title, because this adapter has no language setting.
        viewHolder.textViewJobTitle.setText(job.getTitle());
        viewHolder.textViewCompensationAndJobType.setText(job.getCompensation());

        holder.itemView.setOnClickListener(view -> onJobClicked(job, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_applied_job, viewGroup, false);
        return new AppliedJobViewHolder(view);
    }

    private void enableClicks() {
        clickable = true;
    }

    private void onJobClicked(Job job, View view) {
        // All rows share the flag, so one accepted tap blocks every row until the task posted for
        // 400 ms later restores it. The listener must be set first, because it is called without a
        // null check.
        if(clickable) {
            clickable = false;
            listener.openJob(job);
            // ignore further taps until the delay has passed
            new Handler().postDelayed(() -> ExpiredApplicationsAdapter.this.enableClicks(), 400);
        }
    }

    private ExpiredApplicationsListener listener;

    public void setListener(ExpiredApplicationsListener listener) {
        this.listener = listener;
    }
}
