/*
 * Shows a prepared list of dates in a horizontal RecyclerView and tracks one selected position,
 * which starts at 0. Cells are built in code, and every bind reads the builder's current style
 * fields. A tap moves the selection, rebinds the old and new cells, and then hands the listener a
 * copy of the new date. getSelectedDate also returns a copy, so callers cannot change the dates in
 * the strip.
 */
package com.mellavio.instahire.utils.horizontalcalendar;

import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.instahire.R;
import com.mellavio.instahire.utils.horizontalcalendar.listener.CalendarListener;

import java.util.Calendar;
import java.util.List;

/**
 * A scrolling strip of dates of which one is selected, at first the earliest. Tapping a date
 * selects it and tells the listener. Built by HorizontalCalendarBuilder.
 */
public class HorizontalCalendar {
    /**
     * The list comes from the builder and is never changed in this class; every position indexes
     * into it.
     */
    private final List<Calendar> dates;
    private final HorizontalCalendarBuilder style;
    private CalendarListener listener;
    /**
     * Index into dates. It stays 0 until a tap, so with an empty list getSelectedDate throws
     * IndexOutOfBoundsException.
     */
    private int selectedPosition;

    HorizontalCalendar(RecyclerView list, List<Calendar> dates, HorizontalCalendarBuilder style) {
        this.dates = dates;
        this.style = style;
        // Replaces any layout manager and adapter the RecyclerView already had.
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(new DateAdapter());
    }

    public void setOnDateSelectedListener(CalendarListener listener) {
        this.listener = listener;
    }

    public Calendar getSelectedDate() {
        return (Calendar) dates.get(selectedPosition).clone();
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {
        final TextView month;
        final TextView day;
        final TextView weekday;

        DateViewHolder(LinearLayout cell, TextView month, TextView day, TextView weekday) {
            super(cell);
            this.month = month;
            this.day = day;
            this.weekday = weekday;
        }
    }

    private class DateAdapter extends RecyclerView.Adapter<DateViewHolder> {

        @NonNull
        @Override
        public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
            cell.setPadding(padding, padding, padding, padding);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // In full-width mode each cell gets an equal share of the width: a 1080 px parent with
            // visibleDays 5 gives 216 px cells. Before layout the parent's width is 0, so the
            // screen width is used instead. visibleDays must be above zero here.
            if (style.fullWidth) {
                int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
                width = parentWidth / style.visibleDays;
            }
            cell.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView month = addText(cell, 12);
            TextView day = addText(cell, 20);
            day.setTypeface(Typeface.DEFAULT_BOLD);
            TextView weekday = addText(cell, 12);
            DateViewHolder holder = new DateViewHolder(cell, month, day, weekday);
            // The position is read at tap time rather than captured now, because the holder is
            // reused for other dates.
            cell.setOnClickListener(view -> select(holder.getAdapterPosition()));
            return holder;
        }

        private TextView addText(LinearLayout cell, int sizeSp) {
            TextView text = new TextView(cell.getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(sizeSp);
            cell.addView(text);
            return text;
        }

        @Override
        public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
            Calendar date = dates.get(position);
            // Selection styling is applied on every bind, for both the selected and unselected
            // case, so a recycled cell never keeps colours from another date.
            boolean selected = position == selectedPosition;
            holder.month.setText(DateFormat.format("MMM", date));
            holder.month.setVisibility(style.showMonthLabel ? View.VISIBLE : View.GONE);
            holder.day.setText(DateFormat.format("d", date));
            holder.weekday.setText(DateFormat.format("EEE", date));
            holder.weekday.setVisibility(style.showDayLabel ? View.VISIBLE : View.GONE);
            holder.day.setTextColor(selected ? style.selectedTextColor : style.textColor);
            holder.month.setTextColor(selected ? style.selectedLabelColor : style.labelColor);
            holder.weekday.setTextColor(selected ? style.selectedLabelColor : style.labelColor);
            // A background of 0 is fully transparent, which is what unselected cells get.
            holder.itemView.setBackgroundColor(selected ? ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimaryBlue) : 0);
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }

        private void select(int position) {
            // NO_POSITION comes back when the tapped holder is no longer tied to an adapter
            // position, for example while it is being removed; the tap is then dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = position;
            // Both cells are rebound, so the old one loses the highlight and the new one gains it.
            // Tapping the date that is already selected rebinds it twice and still tells the
            // listener.
            notifyItemChanged(previous);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onDateSelected(getSelectedDate(), position);
            }
        }
    }
}
