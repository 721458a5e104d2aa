/*
 * Backs a job list that holds section titles, job rows and a trailing loading row in one
 * List<Object>. getItemViewType picks the type for each position: a String is a title, the last
 * entry is the loading row while hasProgressItem is set, and anything else is a job.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only job rows.
 * Callers append pages with addJobs, surround loads with addProgressItem and removeProgressItem,
 * and drop single jobs with removeJobById. Clicks pass through a 400 ms lockout before reaching
 * the listener, and setPlainLocation and setLanguage change how later binds render location and
 * title.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Job;

import java.util.ArrayList;
import java.util.List;

public class OpenJobsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OpenJobListener listener;
    /**
     * Holds String section titles and Job objects. While hasProgressItem is true, the last element
     * is a placeholder Job that stands for the loading row.
     */
    private List<Object> jobs;
    /**
     * onJobClicked clears this and sets it again 400 ms later, so taps inside that window are
     * ignored.
     */
    private boolean clickEnabled;
    /**
     * A saturation of 0.1 keeps a tenth of the colour, so auto-expired logos look nearly grey.
     */
    private ColorMatrixColorFilter grayFilter;
    private boolean hasProgressItem = false;
    private boolean plainLocation = true;
    /**
     * Only the value 2 has an effect: it selects the Hindi title when one is present. Any other
     * value shows the default title.
     */
    private int language;

    public OpenJobsAdapter(Context context) {
        this.context = context;
        jobs = new ArrayList<>();
        clickEnabled = true;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.1f);
        grayFilter = new ColorMatrixColorFilter(matrix);
    }

    private void enableClicks() {
        clickEnabled = true;
    }

    /**
     * Removes the last element, expecting it to be the placeholder added by addProgressItem. On an
     * empty list, get(-1) throws.
     */
    public void removeProgressItem() {
        hasProgressItem = false;
        int index = jobs.size() - 1;
        if (jobs.get(index) != null) {
            jobs.remove(index);
            // Only the removed index is notified, so the other rows keep their state.
            // hasProgressItem was cleared first, so getItemViewType no longer treats the new last
            // element as the loading row.
            notifyItemRemoved(index);
        }
    }

    private void onJobClicked(Job job, View view) {
        if (clickEnabled) {
            clickEnabled = false;
            listener.onJobClicked(job);
            // new Handler() uses the looper of the calling thread, which is the main thread where
            // clicks are delivered. It re-enables clicks after 400 ms.
            new Handler().postDelayed(() -> enableClicks(), 400);
        }
    }

    /**
     * Scans the list, skipping titles, and returns the first Job with the matching id, or null if
     * none matches.
     */
    private Job findJobById(long jobId) {
        for (Object object : jobs) {
            if (object instanceof Job) {
                Job job = (Job) object;
                if (job.getJobId() == jobId) {
                    return job;
                }
            }
        }
        return null;
    }

    public void removeJobById(long jobId) {
        Job job = findJobById(jobId);
        if (job != null) {
            int jobIndex = -1;
            // The index has to be read before removal, because indexOf returns -1 once the job is
            // gone. For example, a job at index 5 leads to notifyItemRemoved(5).
            if (jobs.indexOf(job) >= 0) {
                jobIndex = jobs.indexOf(job);
            }

            jobs.remove(job);

            if (jobIndex >= 0) {
                notifyItemRemoved(jobIndex);
            }
        }
    }

    public void setListener(OpenJobListener listener) {
        this.listener = listener;
    }

    public void setPlainLocation(boolean plainLocation) {
        this.plainLocation = plainLocation;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    // 1 = section title, 2 = job row, 3 = progress footer
    @Override
    public int getItemViewType(int position) {
        // This check comes first because the placeholder is a Job and would otherwise be typed as
        // a job row.
        if (position == jobs.size() - 1 && hasProgressItem) {
            return 3;
        }
        // For example, the list ["Expired jobs", jobA] gives types 1 and 2.
        if (jobs.get(position) instanceof String) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Titles and the loading row show only their inflated layout, so type 2 is the only type
        // filled here.
        if (holder.getItemViewType() == 2) {
            Job job = (Job) jobs.get(position);
            JobViewHolder jobViewHolder = (JobViewHolder) holder;
            RequestOptions options = new RequestOptions().error(R.drawable.ic_restaurant_placeholder);

            Glide.with(context)
                    .load(job.getCompanyImageUrl())
                    .apply(options)
                    .apply(RequestOptions.circleCropTransform())
                    .into(jobViewHolder.imageViewCompanyImage);

            // The else branch clears the filter because a recycled holder may still carry the grey
            // filter from an auto-expired job.
            if (job.isAutoExpired()) {
                jobViewHolder.imageViewCompanyImage.setColorFilter(grayFilter);
            } else {
                jobViewHolder.imageViewCompanyImage.clearColorFilter();
            }

            // Either expiry flag greys out the name and experience text. The else branch restores
            // the primary colour on recycled holders.
            if (job.isExpired() || job.isAutoExpired()) {
                jobViewHolder.textViewCompanyName.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
                jobViewHolder.textViewExperience.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
            } else {
                jobViewHolder.textViewCompanyName.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                jobViewHolder.textViewExperience.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            }

            jobViewHolder.textViewCompanyName.setText(job.getCompany());

            Spannable spanLocation;
            if (plainLocation) {
                jobViewHolder.textViewJobLocation.setText(job.getLocation());
            } else {
                // highlight the part after the last comma
                spanLocation = new SpannableString(job.getLocation());
                // The span runs from just after the last comma to the end. For "Area, City" the
                // comma is at index 4, so " City" is coloured. With no comma, lastIndexOf gives -1
                // and the whole string is coloured.
                spanLocation.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimaryBlue)),
                        job.getLocation().lastIndexOf(",") + 1, job.getLocation().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                jobViewHolder.textViewJobLocation.setText(spanLocation);
            }

            // Text that matches here is replaced entirely by the localized string instead of being
            // translated word by word.
            if (job.getExperience() != null && job.getExperience().contains("No work experience")) {
                jobViewHolder.textViewExperience.setText(context.getString(R.string.no_work_experience_required));
            } else if (job.getExperience() != null) {
                // "years" and "months" are replaced before "year" and "month". Otherwise the
                // singular pattern would match inside the plural and leave a stray "s" after the
                // translated word.
                String experience = job.getExperience().replaceAll("(?i)years", context.getString(R.string.years));
                experience = experience.replaceAll("(?i)year", context.getString(R.string.year));
                experience = experience.replaceAll("(?i)months", context.getString(R.string.months));
                experience = experience.replaceAll("(?i)month", context.getString(R.string.month));
                experience = experience.replaceAll("(?i)experience required", context.getString(R.string.experience_required));
                jobViewHolder.textViewExperience.setText(experience);
            } else {
                // Reached only when experience is null, so the view shows empty text.
                jobViewHolder.textViewExperience.setText(job.getExperience());
            }

            // language 2 shows the Hindi title when one is present
            if (language == 2 && job.getTitleHindi() != null && !job.getTitleHindi().isEmpty()) {
                jobViewHolder.textViewJobTitle.setText(job.getTitleHindi());
            } else {
                jobViewHolder.textViewJobTitle.setText(job.getTitle());
            }
            jobViewHolder.textViewCompensationAndJobType.setText(job.getCompensation());

            if (job.getPostedOn() != null) {
                // Same case-insensitive word replacement as for experience. Both "days ago" and
                // "day ago" map to the text_days_ago string.
                String postedOn = job.getPostedOn()
                        .replaceAll("(?i)Today", context.getString(R.string.text_today))
                        .replaceAll("(?i)days ago", context.getString(R.string.text_days_ago))
                        .replaceAll("(?i)day ago", context.getString(R.string.text_days_ago))
                        .replaceAll("(?i)mon ago", context.getString(R.string.text_months_ago));
                jobViewHolder.textViewPostedOn.setText(postedOn);
            } else {
                // A null posted date leaves the view empty.
                jobViewHolder.textViewPostedOn.setText(job.getPostedOn());
            }
            // Set again on every bind so that a recycled row clicks through to the job it now
            // shows.
            holder.itemView.setOnClickListener(view -> onJobClicked(job, view));

            // Only one badge shows, in this order of precedence: interview, then applied, then
            // new. For example, a job that is both applied and called for interview shows the
            // interview badge. Otherwise the badge is GONE.
            if (job.isCalledForInterview()) {
                jobViewHolder.textViewIsNewJob.setText(context.getString(R.string.text_interview));
                jobViewHolder.textViewIsNewJob.setTextColor(ContextCompat.getColor(context, R.color.violet));
                jobViewHolder.textViewIsNewJob.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_interview_outline));
                jobViewHolder.textViewIsNewJob.setVisibility(View.VISIBLE);
            } else if (job.isApplied()) {
                jobViewHolder.textViewIsNewJob.setText(context.getString(R.string.text_applied));
                jobViewHolder.textViewIsNewJob.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                jobViewHolder.textViewIsNewJob.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_applied_outline));
                jobViewHolder.textViewIsNewJob.setVisibility(View.VISIBLE);
            } else if (job.isNewJob()) {
                jobViewHolder.textViewIsNewJob.setVisibility(View.VISIBLE);
                jobViewHolder.textViewIsNewJob.setText(context.getString(R.string.text_new));
                // The layout's own look, which a recycled interview or applied badge has replaced.
                jobViewHolder.textViewIsNewJob.setTextColor(ContextCompat.getColor(context, R.color.colorSuccess));
                jobViewHolder.textViewIsNewJob.setBackground(ContextCompat.getDrawable(context, R.drawable.new_text_background_borderless));
            } else {
                jobViewHolder.textViewIsNewJob.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1, and any other value apart from 2 and 3, falls through to the title layout.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_job, parent, false);
            return new JobViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            return new ProgressViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_expired_title, parent, false);
            return new ExpiredTitleViewHolder(view);
        }
    }

    /**
     * Appends to the existing entries without clearing them. A null page still triggers a full
     * refresh.
     */
    public void addJobs(List<? extends Object> jobs) {
        if (jobs != null) {
            this.jobs.addAll(jobs);
        }
        notifyDataSetChanged();
    }

    public void addProgressItem() {
        hasProgressItem = true;
        // An empty Job serves as the placeholder. It is never filled, because its position reports
        // type 3 and onBindViewHolder fills only type 2.
        jobs.add(new Job());
        notifyItemInserted(jobs.size() - 1);
    }

    public void clearJobs() {
        jobs.clear();
        // hasProgressItem is reset together with the list, so the next last element is not
        // mistaken for the loading row.
        hasProgressItem = false;
        notifyDataSetChanged();
    }

    public List<Object> getJobs() {
        // Returns the live list, so any change the caller makes bypasses the adapter's notify
        // calls.
        return jobs;
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ExpiredTitleViewHolder extends RecyclerView.ViewHolder {
        ExpiredTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The binding hooks onListItemClicked to the row container, but it does nothing. Job clicks
     * reach the listener only through the itemView handler set in onBindViewHolder.
     */
    static class JobViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewCompanyName)
        TextView textViewCompanyName;
        @BindView(R.id.imageViewCompanyImage)
        ImageView imageViewCompanyImage;
        @BindView(R.id.textViewJobTitle)
        TextView textViewJobTitle;
        @BindView(R.id.textViewIsNewJob)
        TextView textViewIsNewJob;
        @BindView(R.id.textViewExperience)
        TextView textViewExperience;
        @BindView(R.id.textViewJobLocation)
        TextView textViewJobLocation;
        @BindView(R.id.textViewCompensationAndJobType)
        TextView textViewCompensationAndJobType;
        @BindView(R.id.textViewPostedOn)
        TextView textViewPostedOn;
        @BindView(R.id.listItemView)
        View listItemView;

        JobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.listItemView)
        public void onListItemClicked() {

        }
    }
}
