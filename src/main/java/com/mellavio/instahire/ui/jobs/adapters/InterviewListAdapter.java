/*
 * Shows a list of interviews and reports taps by job id. Each row has a company logo, name,
 * location, job title and interview date. setInterviews replaces the backing list and refreshes
 * every row. onBindViewHolder fills a holder from the list entry at its position and attaches a
 * click handler, which forwards that interview's job id to the listener given through setListener.
 * Every row comes from one layout, so there is a single view type.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.content.Context;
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
import com.mellavio.instahire.data.network.jobs.model.Interview;

import java.util.ArrayList;
import java.util.List;

public class InterviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private JobSelectionListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setInterviews is called.
     * setInterviews then stores the caller's list reference itself, not a copy.
     */
    private List<Interview> interviews;

    public InterviewListAdapter(Context context) {
        this.context = context;
        this.interviews = new ArrayList<>();
    }

    private void onInterviewClicked(Interview interview, View view) {
        // setListener has to be called before the first tap, because listener is otherwise null
        // here.
        listener.selectJob(interview.getJobId());
    }

    @Override
    public int getItemCount() {
        return interviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns InterviewViewHolder.
        InterviewViewHolder interviewHolder = (InterviewViewHolder) holder;
        Interview interview = interviews.get(position);

        interviewHolder.textViewCompanyName.setText(interview.getCompanyName());
        interviewHolder.textViewJobLocation.setText(interview.getJobLocation());
        interviewHolder.textViewJobTitle.setText(interview.getJobTitle());
        // The date is passed as the argument to the text_interview_on format string. It shows only
        // if that string contains a format placeholder.
        interviewHolder.textViewInterviewDate.setText(String.format(context.getString(R.string.text_interview_on), interview.getInterviewDate()));

        // If the logo fails to load, Glide shows the placeholder drawable. The circle crop is
        // applied after these options.
        RequestOptions options = new RequestOptions().error(R.drawable.ic_restaurant_placeholder);

        Glide.with(context)
                .load(interview.getCompanyImageUrl())
                .apply(options)
                .apply(RequestOptions.circleCropTransform())
                .into(interviewHolder.imageViewCompanyImage);
        // Holders are recycled, so the listener is set on every bind. This replaces the previous
        // row's handler with one that captures this row's interview.
        holder.itemView.setOnClickListener(view -> onInterviewClicked(interview, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interview, parent, false);
        return new InterviewViewHolder(view);
    }

    public void setListener(JobSelectionListener listener) {
        this.listener = listener;
    }

    public void setInterviews(List<Interview> interviews) {
        this.interviews = interviews;
        // Refreshes every row, since the new list can differ from the old one at any position.
        notifyDataSetChanged();
    }

    public class InterviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewCompanyImage)
        ImageView imageViewCompanyImage;
        @BindView(R.id.textViewCompanyName)
        TextView textViewCompanyName;
        @BindView(R.id.textViewJobLocation)
        TextView textViewJobLocation;
        @BindView(R.id.textViewJobTitle)
        TextView textViewJobTitle;
        @BindView(R.id.textViewInterviewDate)
        TextView textViewInterviewDate;

        public InterviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
