/*
 * Builds its whole dialog in code on every showPicker call: a heading above a month wheel and a
 * year wheel, inside a fresh AlertDialog. The fields year and month hold the values the wheels
 * start at. Only the OK handler writes them back, so Cancel leaves them unchanged. The heading is
 * redrawn from both wheels whenever either one moves.
 */
package com.mellavio.instahire.utils.custom_year_month_picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Dialog with a month wheel and a year wheel (60 years back to 10 ahead) under a coloured heading
 * that shows the choice. OK passes the year and the month (0 for January) to the listener. The
 * wheels start at the current month, and then at the last choice.
 */
public class YearMonthPickerDialog {
    private static final int YEARS_BACK = 60;
    private static final int YEARS_AHEAD = 10;

    private final Activity activity;
    private final OnDateSetListener listener;
    private final int styleRes;
    private final int colorRes;
    private int year;
    private int month;

    public YearMonthPickerDialog(Activity activity, OnDateSetListener listener, int styleRes, int colorRes) {
        this.activity = activity;
        this.listener = listener;
        this.styleRes = styleRes;
        this.colorRes = colorRes;
        Calendar now = Calendar.getInstance();
        this.year = now.get(Calendar.YEAR);
        this.month = now.get(Calendar.MONTH);
    }

    /**
     * The default dialog theme and the theme's accent colour for the heading.
     */
    public YearMonthPickerDialog(Activity activity, OnDateSetListener listener) {
        this(activity, listener, 0, 0);
    }

    public void showPicker() {
        String[] monthNames = new DateFormatSymbols().getMonths();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView heading = new TextView(activity);
        heading.setGravity(Gravity.CENTER);
        heading.setTextSize(20);
        heading.setTextColor(0xFFFFFFFF);
        // 16 dp converted to pixels, for example 32 px at density 2.
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        heading.setPadding(padding, padding, padding, padding);
        if (colorRes != 0) {
            heading.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        } else {
            TypedValue accent = new TypedValue();
            // Read from the activity's theme each time the dialog is shown.
            activity.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
            heading.setBackgroundColor(accent.data);
        }
        content.addView(heading);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getMonths can return more than twelve names, so the copy keeps exactly one name per
        // wheel value from 0 to 11. That numbering matches Calendar.MONTH.
        monthPicker.setDisplayedValues(Arrays.copyOf(monthNames, 12));
        monthPicker.setValue(month);
        NumberPicker yearPicker = new NumberPicker(activity);
        // The range moves with the clock: 71 values, from 60 years before the current year to 10
        // years after it.
        yearPicker.setMinValue(currentYear - YEARS_BACK);
        yearPicker.setMaxValue(currentYear + YEARS_AHEAD);
        // With wrapping off, scrolling past the last year stops there instead of jumping to the
        // first. The month wheel keeps its default wrapping.
        yearPicker.setWrapSelectorWheel(false);
        // Because wrapping is off, NumberPicker clamps a stored year that falls outside the range
        // to the nearest end.
        yearPicker.setValue(year);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        content.addView(wheels);

        // The listener ignores its arguments and reads both wheels, so one listener serves both.
        // For example, month value 2 shows the third name, which is March in English.
        NumberPicker.OnValueChangeListener showChoice = (picker, oldValue, newValue) ->
                heading.setText(monthNames[monthPicker.getValue()] + " " + yearPicker.getValue());
        monthPicker.setOnValueChangedListener(showChoice);
        yearPicker.setOnValueChangedListener(showChoice);
        // Called once by hand with dummy arguments, so the heading shows the starting choice
        // before any wheel moves.
        showChoice.onValueChange(null, 0, 0);

        new AlertDialog.Builder(activity, styleRes)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Stored before the listener is told, so the next showPicker starts at this
                    // choice.
                    year = yearPicker.getValue();
                    month = monthPicker.getValue();
                    listener.onDateSet(year, month);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int month);
    }
}
