/*
 * Shows interviews that await the candidate's answer, each row offering confirm, reschedule and
 * reject actions. Every bind fills a row from the list and attaches three click handlers. Each
 * handler passes the interview id and the row position to the listener, and reschedule also passes
 * the current date. removeAt deletes a row and renumbers the rows after it. The list starts as
 * null, so setInterviews has to come before the adapter is attached.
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

import java.util.List;

public class PendingInterviewConfirmationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stays null until setInterviews is called, and getItemCount dereferences it.
     */
    private List<Interview> interviews;
    private InterviewConfirmationListener listener;

    public PendingInterviewConfirmationAdapter(Context context) {
        this.context = context;
    }

    private void onRescheduleClicked(Interview interview, int position, View view) {
        // Passes the interview's current date along with its id and the row position.
        listener.rescheduleInterview(interview.getId(), interview.getInterviewDate(), position);
    }

    private void onRejectClicked(Interview interview, int position, View view) {
        listener.rejectInterview(interview.getId(), position);
    }

    private void onConfirmClicked(Interview interview, int position, View view) {
        listener.confirmInterview(interview.getId(), position);
    }

    /**
     * For example, removing position 2 from 5 rows calls notifyItemRemoved(2) and then
     * notifyItemRangeChanged(2, 4). This rebinds the rows from position 2 on, so the positions
     * captured in their click lambdas are renewed.
     */
    public void removeAt(int position) {
        interviews.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
    }

    public void setListener(InterviewConfirmationListener listener) {
        this.listener = listener;
    }

    public void setInterviews(List<Interview> interviews) {
        // Sends no notify, unlike InterviewListAdapter.setInterviews. A list set after attaching
        // appears only after some other refresh.
        this.interviews = interviews;
    }

    @Override
    public int getItemCount() {
        return interviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PendingInterviewConfirmationViewHolder interviewHolder = (PendingInterviewConfirmationViewHolder) holder;
        Interview interview = interviews.get(position);

        interviewHolder.textViewCompanyName.setText(interview.getCompanyName());
        // The experience, date and job title each fill their label's format string.
        interviewHolder.textViewExperience.setText(String.format(context.getString(R.string.label_experience), interview.getExperience()));
        interviewHolder.textViewInterviewDate.setText(String.format(context.getString(R.string.text_interview_on), interview.getInterviewDate()));
        interviewHolder.textViewPosition.setText(String.format(context.getString(R.string.label_job_position), interview.getJobTitle()));

        Glide.with(context)
                .load(interview.getCompanyImageUrl())
                .apply(RequestOptions.circleCropTransform())
                .into(interviewHolder.imageViewCompany);

        // The position is captured at bind time. It stays correct after deletions because removeAt
        // triggers a rebind of the shifted rows.
        interviewHolder.buttonReject.setOnClickListener(view -> onRejectClicked(interview, position, view));
        interviewHolder.buttonConfirm.setOnClickListener(view -> onConfirmClicked(interview, position, view));
        interviewHolder.buttonReschedule.setOnClickListener(view -> onRescheduleClicked(interview, position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context instead of the parent's, attaching to parent only
        // for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_pending_interview_confirmation, parent, false);
        return new PendingInterviewConfirmationViewHolder(view);
    }


    public Interview getItem(int pos) {
        // Returns null for a null or empty list. Otherwise pos has to be in range, or get throws
        // IndexOutOfBoundsException.
        if (interviews == null || interviews.size() <= 0)
            return null;

        return interviews.get(pos);
    }

    static class PendingInterviewConfirmationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewCompany)
        ImageView imageViewCompany;
        @BindView(R.id.textViewCompanyName)
        TextView textViewCompanyName;
        @BindView(R.id.textViewPosition)
        TextView textViewPosition;
        @BindView(R.id.textViewSkills)
        TextView textViewSkills;
        @BindView(R.id.textViewInterviewDate)
        TextView textViewInterviewDate;
        @BindView(R.id.textViewExperience)
        TextView textViewExperience;
        @BindView(R.id.textViewLabel)
        TextView textViewLabel;
        @BindView(R.id.buttonConfirm)
        TextView buttonConfirm;
        @BindView(R.id.buttonReschedule)
        TextView buttonReschedule;
        @BindView(R.id.buttonReject)
        TextView buttonReject;

        public PendingInterviewConfirmationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
