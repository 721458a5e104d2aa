/*
 * Collects the range, step and style, then build expands the range into a list of dates and
 * attaches a HorizontalCalendar to the target view. The style fields are package-private, and the
 * calendar keeps this builder and reads them at every bind. Setters called after build therefore
 * change any cells bound afterwards. Until useDefaults or a setter runs, both labels are hidden,
 * text and labels are black, and selected ones are white.
 */
package com.mellavio.instahire.utils.horizontalcalendar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds a HorizontalCalendar in the view with the given id: a RecyclerView, or any other
 * ViewGroup, which then gets one.
 */
public class HorizontalCalendarBuilder {
    private final View rootView;
    private final int viewId;
    /**
     * Both must be set before build. build clones the start and never changes either date.
     */
    private Calendar startDate;
    private Calendar endDate;
    private int stepField = Calendar.DAY_OF_MONTH;
    int visibleDays = 5;
    boolean showMonthLabel;
    boolean showDayLabel;
    int textColor = Color.BLACK;
    int selectedTextColor = Color.WHITE;
    int labelColor = Color.BLACK;
    int selectedLabelColor = Color.WHITE;
    boolean fullWidth;

    public HorizontalCalendarBuilder(View rootView, int viewId) {
        this.rootView = rootView;
        this.viewId = viewId;
    }

    /**
     * Both ends are included.
     */
    public HorizontalCalendarBuilder setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /**
     * The Calendar field that goes up by one from each date to the next.
     */
    public HorizontalCalendarBuilder setStepField(int stepField) {
        this.stepField = stepField;
        return this;
    }

    /**
     * Five dates in view, both labels shown, dark grey text that turns white when selected.
     */
    public HorizontalCalendarBuilder useDefaults() {
        visibleDays = 5;
        showMonthLabel = true;
        showDayLabel = true;
        textColor = labelColor = Color.parseColor("#424242");
        selectedTextColor = selectedLabelColor = Color.WHITE;
        return this;
    }

    /**
     * The month above each date.
     */
    public HorizontalCalendarBuilder setShowMonthLabel(boolean showMonthLabel) {
        this.showMonthLabel = showMonthLabel;
        return this;
    }

    /**
     * The weekday below each date.
     */
    public HorizontalCalendarBuilder setShowDayLabel(boolean showDayLabel) {
        this.showDayLabel = showDayLabel;
        return this;
    }

    /**
     * Colours of the day numbers, unselected and selected.
     */
    public HorizontalCalendarBuilder setTextColors(int textColor, int selectedTextColor) {
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        return this;
    }

    /**
     * Colours of the month and weekday labels, unselected and selected.
     */
    public HorizontalCalendarBuilder setLabelColors(int labelColor, int selectedLabelColor) {
        this.labelColor = labelColor;
        this.selectedLabelColor = selectedLabelColor;
        return this;
    }

    /**
     * The dates in view share the whole width.
     */
    public HorizontalCalendarBuilder setFullWidth() {
        this.fullWidth = true;
        return this;
    }

    public HorizontalCalendar build() {
        List<Calendar> dates = new ArrayList<>();
        // Walks a copy of the start forward one stepField unit at a time, adding a copy at each
        // step, until it passes the end. For example, a start on the 30th of a 31-day month and an
        // end on the 2nd of the next month give four days by day. after compares full instants, so
        // the end is kept only if its time of day is not earlier than the start's. An end before
        // the start gives an empty list.
        for (Calendar date = (Calendar) startDate.clone(); !date.after(endDate); date.add(stepField, 1)) {
            dates.add((Calendar) date.clone());
        }
        // The id must name a RecyclerView or another ViewGroup in rootView. In the second case a
        // new RecyclerView is added there, at full width and the height of its content.
        View target = rootView.findViewById(viewId);
        RecyclerView list;
        if (target instanceof RecyclerView) {
            list = (RecyclerView) target;
        } else {
            list = new RecyclerView(rootView.getContext());
            ((ViewGroup) target).addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new HorizontalCalendar(list, dates, this);
    }
}
