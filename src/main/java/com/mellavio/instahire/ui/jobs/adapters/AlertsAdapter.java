/*
 * Shows alerts as rows with a round company logo, the company name, a message and a status label
 * whose background depends on the status text. setAlerts fills an internal list that getItemCount
 * and onBindViewHolder read. Each bound row gets a tap handler that goes through onAlertClicked to
 * the listener set by setListener. A single clickable flag serves all rows, so one accepted tap
 * blocks every row until a task posted on a Handler sets the flag back.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Alert;

import java.util.ArrayList;
import java.util.List;

public class AlertsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list: setAlerts copies the entries in rather than keeping the caller's
     * list, so later changes to that list show only after setAlerts runs again.
     */
    private ArrayList<Alert> alerts;
    private Context context;
    private boolean clickable;

    public AlertsAdapter(Context context) {
        this.context = context;
        alerts = new ArrayList<>();
        clickable = true;
    }

    public void setAlerts(List<? extends Alert> alerts) {
        this.alerts.clear();
        this.alerts.addAll(alerts);
        notifyDataSetChanged();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewCompanyImage)
        ImageView imageViewCompanyImage;

        @BindView(R.id.textViewCompanyName)
        TextView textViewCompanyName;

        @BindView(R.id.textViewStatus)
        TextView textViewStatus;

        @BindView(R.id.textViewMessage)
        TextView textViewMessage;

        public AlertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return alerts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AlertViewHolder instances.
        AlertViewHolder alertViewHolder = (AlertViewHolder) holder;
        Alert alert = alerts.get(position);

        // A failed or missing logo falls back to the placeholder drawable, and the image is
        // cropped to a circle.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.drawable.ic_restaurant_placeholder);

        Glide.with(context)
                .load(alert.getCompanyImage())
                .apply(requestOptions)
                .apply(RequestOptions.circleCropTransform())
                .into(alertViewHolder.imageViewCompanyImage);

        alertViewHolder.textViewCompanyName.setText(alert.getCompanyName());
        alertViewHolder.textViewMessage.setText(alert.getMessage());
        // The comparison ignores case and allows a null status, because equalsIgnoreCase is called
        // on the literal. Any other status, null included, gets the interview background.
        if("applied".equalsIgnoreCase(alert.getStatus())) {
            alertViewHolder.textViewStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.applied_text_background_borderless));
        } else if("new job".equalsIgnoreCase(alert.getStatus())) {
            alertViewHolder.textViewStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.new_text_background_borderless));
        } else {
            alertViewHolder.textViewStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.interview_text_background_borderless));
        }
        alertViewHolder.textViewStatus.setText(alert.getStatus());
        holder.itemView.setOnClickListener(view -> onAlertClicked(alert, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_alerts, viewGroup, false);

        return new AlertViewHolder(view);
    }

    private void enableClicks() {
        clickable = true;
    }

    private void onAlertClicked(Alert alert, View view) {
        // Taps are ignored while the flag is down. They are also ignored for alerts whose job id
        // is zero or negative, since there is no job to open. setListener must run before any tap,
        // because the listener is called without a null check.
        if(clickable && alert.getAssociatedJobId() > 0) {
            clickable = false;
            listener.openJobDetail(alert.getAssociatedJobId());
            // ignore further taps until the delay has passed
            new Handler().postDelayed(() -> AlertsAdapter.this.enableClicks(), 400);
        }
    }

    private AlertClickListener listener;

    public void setListener(AlertClickListener listener) {
        this.listener = listener;
    }
}
