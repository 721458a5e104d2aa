/*
 * Callback that HorizontalCalendar calls on each tap, passing a copy of the date.
 */
package com.mellavio.instahire.utils.horizontalcalendar.listener;

import java.util.Calendar;

/**
 * Hears which date of a HorizontalCalendar the user picked, and its position in the strip.
 */
public abstract class CalendarListener {

    public abstract void onDateSelected(Calendar date, int position);
}
