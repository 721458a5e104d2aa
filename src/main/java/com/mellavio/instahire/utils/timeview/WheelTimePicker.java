/*
 * Builds in code a horizontal row of three platform NumberPickers, each set to the current time.
 * The first shows hours 1 to 12, the second minutes as two digits, and the third AM or PM.
 * getCalendar reads the three wheels back into a Calendar for today, with seconds and milliseconds
 * zeroed. The wheels are added in that order, so they are children 0, 1 and 2 of this layout,
 * which is the order callers that set the wheels by index rely on.
 */
package com.mellavio.instahire.utils.timeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Time of day on three wheels, hour (1 to 12), minute and AM/PM, starting at the current time.
 */
public class WheelTimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker amPmPicker;

    public WheelTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, so at noon and at midnight it reads 0, and the wheel
        // starts at 12 instead.
        hourPicker = addWheel(1, 12, now.get(Calendar.HOUR) == 0 ? 12 : now.get(Calendar.HOUR), null);
        String[] minutes = new String[60];
        for (int i = 0; i < 60; i++) {
            // Locale.US keeps the digits ASCII whatever the device locale; for example, 5 becomes
            // "05".
            minutes[i] = String.format(Locale.US, "%02d", i);
        }
        minutePicker = addWheel(0, 59, now.get(Calendar.MINUTE), minutes);
        // Calendar.AM is 0 and Calendar.PM is 1, so the wheel's value is the AM_PM field itself
        // and also the index into the labels.
        amPmPicker = addWheel(Calendar.AM, Calendar.PM, now.get(Calendar.AM_PM), new String[]{"AM", "PM"});
    }

    private NumberPicker addWheel(int min, int max, int value, String[] labels) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        // Labels are set before setValue; with null labels the wheel shows its plain numbers, as
        // the hour wheel does.
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
        addView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /**
     * Today at the chosen time, to the minute.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        // The hour wheel's 12 becomes Calendar.HOUR 0. So 12 with PM gives 12:xx midday, and 12
        // with AM gives 00:xx; an hour such as 3 stays 3.
        calendar.set(Calendar.HOUR, hourPicker.getValue() % 12);
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        calendar.set(Calendar.AM_PM, amPmPicker.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
