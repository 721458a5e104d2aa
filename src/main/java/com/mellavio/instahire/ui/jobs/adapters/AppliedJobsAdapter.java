/*
 * Shows the user's applied jobs between a header row and a footer row, with an empty-state row
 * when there are none. setJobs wraps the list with a placeholder Job at each end, and
 * getItemViewType maps positions to four row kinds. onCreateViewHolder inflates one layout per
 * kind, and onBindViewHolder fills job rows and wires the footer and empty-state links to the
 * listener. addAppliedJob inserts a job just below the header. A shared clickable flag blocks job
 * taps for 400 ms after each accepted tap.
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

public class AppliedJobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setJobs this is the caller's own list with the placeholders added. Index 0 and the
     * last index never hold real jobs.
     */
    private List<Job> jobs;
    private Context context;
    private AppliedJobsListener listener;
    private boolean clickable;
    /**
     * Starts at 0, and only the value 2 changes which title is shown. setLanguage does not rebind
     * rows already on screen.
     */
    private int language;

    public AppliedJobsAdapter(Context context) {
        this.context = context;
        jobs = new ArrayList<>();
        clickable = true;
    }

    public void setListener(AppliedJobsListener listener) {
        this.listener = listener;
    }

    public void setJobs(List<Job> jobs) {
        // The list is not copied: both placeholders go into the caller's own list, so that list
        // must be mutable and the caller sees it grow by two. Example: [a, b] becomes [header, a,
        // b, footer], size 4.
        this.jobs = jobs;
        this.jobs.add(0, new Job());
        this.jobs.add(new Job());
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

        @BindView(R.id.textViewJobLocation)
        TextView textViewJobLocation;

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

    // view types: 1 header, 2 footer, 3 job, 4 no active applications
    public @Override
    int getItemViewType(int position) {
        // With size 4, position 0 is the header (1), position 3 is the footer (2), and positions 1
        // and 2 are jobs (3). An empty input gives size 2: a header, then a footer, and no job
        // rows.
        if(position == 0) {
            return 1;
        } else if (position == jobs.size()-1) {
            return 2;
        } else if (position == 1 && jobs.size() == 3 && jobs.get(1).getJobId() == -99) {
            // a single job with id -99 between header and footer marks an empty list
            return 4;
        } else {
            return 3;
        }
    }

    static class AppliedJobHeaderViewHolder extends RecyclerView.ViewHolder {
        AppliedJobHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class AppliedJobFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewExpiredApplications)
        TextView textViewExpiredApplications;

        AppliedJobFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewBrowseOpenJobs)
        TextView textViewBrowseOpenJobs;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the view type the holder was created with. The header (1) needs no binding,
        // so no case handles it.
        int itemViewType = holder.getItemViewType();
        switch(itemViewType) {
            case 3:
                // position indexes the wrapped list directly, because the header placeholder at
                // index 0 shifts every real job down by one.
                Job job = jobs.get(position);
                AppliedJobViewHolder viewHolder = (AppliedJobViewHolder) holder;

                RequestOptions requestOptions = new RequestOptions()
                        .error(R.drawable.ic_restaurant_placeholder);
                Glide.with(context)
                        .load(job.getCompanyImageUrl())
                        .apply(requestOptions)
                        .apply(RequestOptions.circleCropTransform())
                        .into(viewHolder.imageViewCompanyImage);
                viewHolder.textViewCompanyName.setText(job.getCompany());
                viewHolder.textViewJobLocation.setText(job.getLocation());

                // Experience text containing "No work experience" is replaced whole by one
                // resource string. Other text has its English words swapped one by one, and null
                // is passed through.
                if(job.getExperience() != null && job.getExperience().contains("No work experience")) {
                    viewHolder.textViewExperience.setText(context.getString(R.string.no_work_experience_required));
                } else if (job.getExperience() != null) {
                    // Longer forms are replaced before shorter ones ("years" before "year",
                    // "months" before "month"), so a plural is matched as a whole word rather than
                    // leaving a trailing s. Matching ignores case.
                    String experience = job.getExperience().replaceAll("(?i)years", context.getString(R.string.years));
                    experience = experience.replaceAll("(?i)year", context.getString(R.string.year));
                    experience = experience.replaceAll("(?i)months", context.getString(R.string.months));
                    experience = experience.replaceAll("(?i)month", context.getString(R.string.month));
                    experience = experience.replaceAll("(?i)experience required", context.getString(R.string.experience_required));
                    viewHolder.textViewExperience.setText(experience);
                } else {
                    viewHolder.textViewExperience.setText(job.getExperience());
                }

                // The Hindi title is used only when language is 2 and that title is non-empty.
                // Otherwise the plain title is shown.
                if(language == 2 && job.getTitleHindi() != null && !job.getTitleHindi().isEmpty()) {
                    viewHolder.textViewJobTitle.setText(job.getTitleHindi());
                } else {
                    viewHolder.textViewJobTitle.setText(job.getTitle());
                }
                viewHolder.textViewCompensationAndJobType.setText(job.getCompensation());
                if(job.getAppliedOn() != null) {
                    String appliedOnText = job.getAppliedOn().replaceAll("(?i)Today", context.getString(R.string.text_today));
                    // "days ago" is replaced before "day ago" so the longer phrase is taken first.
                    // Both map to the same resource string.
                    appliedOnText = appliedOnText.replaceAll("(?i)days ago", context.getString(R.string.text_days_ago));
                    appliedOnText = appliedOnText.replaceAll("(?i)day ago", context.getString(R.string.text_days_ago));
                    appliedOnText = appliedOnText.replaceAll("(?i)mon ago", context.getString(R.string.text_months_ago));
                    viewHolder.textViewPostedOn.setText(appliedOnText);
                } else {
                    viewHolder.textViewPostedOn.setText(job.getAppliedOn());
                }

                holder.itemView.setOnClickListener(view -> onJobClicked(job, view));
                break;
            case 2:
                AppliedJobFooterViewHolder footerViewHolder = (AppliedJobFooterViewHolder) holder;
                // The footer link and the empty-state link call the listener directly, without the
                // tap delay used for job rows.
                footerViewHolder.textViewExpiredApplications.setOnClickListener(view -> onExpiredApplicationsClicked(view));
                break;
            case 4:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.textViewBrowseOpenJobs.setOnClickListener(view -> onBrowseOpenJobsClicked(view));
        }
    }

    private void onExpiredApplicationsClicked(View view) {
        // setListener must have been called before the footer or the empty-state row is tapped,
        // because listener is used without a null check.
        listener.openExpiredApplications();
    }

    private void onBrowseOpenJobsClicked(View view) {
        listener.browseOpenJobs();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        if(viewType == 1) {
            View headerView = layoutInflater.inflate(R.layout.list_item_applied_job_header, viewGroup, false);
            return new AppliedJobHeaderViewHolder(headerView);
        } else if (viewType == 2) {
            View footerView = layoutInflater.inflate(R.layout.list_item_applied_job_footer, viewGroup, false);
            return new AppliedJobFooterViewHolder(footerView);
        } else if (viewType == 4){
            View emptyView = layoutInflater.inflate(R.layout.layout_no_active_applied_jobs, viewGroup, false);
            return new EmptyViewHolder(emptyView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_applied_job, viewGroup, false);
            return new AppliedJobViewHolder(view);
        }
    }

    private void enableClicks() {
        clickable = true;
    }

    private void onJobClicked(Job job, View view) {
        // One accepted tap lowers the flag for all job rows. The posted task raises it again 400
        // ms later on the looper of the thread that created the Handler.
        if(clickable) {
            clickable = false;
            listener.openJob(job);
            // ignore further taps until the delay has passed
            new Handler().postDelayed(() -> AppliedJobsAdapter.this.enableClicks(), 400);
        }
    }

    public void addAppliedJob(Job job) {
        // When the list is only header, -99 marker and footer, the marker is removed first so the
        // new job does not sit beside the empty-state row. Example: [H, -99, F] becomes [H, F],
        // then [H, job, F], a job row. setJobs must run first, since inserting at index 1 needs
        // the header at index 0.
        if(this.jobs.size() == 3 && jobs.get(1).getJobId() == -99) {
            this.jobs.remove(1);
        }
        this.jobs.add(1, job);
        notifyDataSetChanged();
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
