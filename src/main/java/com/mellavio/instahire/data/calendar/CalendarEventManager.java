/*
 * Writes interview events into the device calendar through the calendar content provider, and
 * remembers in EmployeeStore which event URI belongs to each interview id. scheduleInterview
 * parses the time, picks a calendar, deletes any earlier event for the same id, inserts the event
 * and a reminder, then stores the new URI. cancelInterview reads that same id-to-URI map to find
 * the event to delete.
 */
package com.mellavio.instahire.data.calendar;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.mellavio.instahire.data.prefs.EmployeeStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TimeZone;

/**
 * Used to manage the interview events in the calendar
 */

public class CalendarEventManager implements InterviewCalendar {

    /**
     * Holds the id-to-event-URI map that links scheduleInterview to cancelInterview.
     */
    private final EmployeeStore preferences;
    private final Context context;

    public CalendarEventManager(Context context, EmployeeStore preferences) {
        this.preferences = preferences;
        this.context = context;
    }


    /**
     * True only when both read and write calendar permissions are granted; callers return early
     * otherwise.
     */
    private static boolean hasCalendarPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Maps each calendar's display name to its id. Returns null when permission is missing or no
     * calendar exists. Two calendars with the same name collapse to one entry, and the later row
     * wins.
     */
    public static Hashtable getCalendars(Context context) {

// Run query

        if (!hasCalendarPermission(context)) return null;

        Cursor cur = null;
        ContentResolver cr = context.getContentResolver();
        String[] mProjection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        };

        Uri uri = Uri.parse("content://com.android.calendar/calendars");

        // No selection is given, so every calendar the provider exposes is returned.
        cur = cr.query(uri, mProjection, null, null, null);

        Hashtable<String, String> calendarNames = new Hashtable<String, String>();
// Use the cursor to step through the returned records
        if (cur.moveToFirst()) {
            int nameCol = cur.getColumnIndex(mProjection[1]);
            int idCol = cur.getColumnIndex(mProjection[0]);
            do {
                String calName = cur.getString(nameCol);
                String calId = cur.getString(idCol);
                calendarNames.put(calName, calId);
            } while (cur.moveToNext());
            cur.close();
            return calendarNames;
        }
        cur.close();
        return null;
    }

    @Override
    public void scheduleInterview(String time, String company, String id, String jobTitle, String address) {

        // Expects day, abbreviated month, year and a 12-hour time with an AM/PM marker, read in
        // the default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mma");
        Calendar calendar = Calendar.getInstance();
        if (id == null || id.length() <= 0) return;

        // Text that does not parse ends the call with no event written.
        try {
            calendar.setTime(format.parse(time));
        } catch (Exception e) {
            return;
        }

        if (!hasCalendarPermission(context))
            return;

        // With no calendar there is nowhere to put the event. Otherwise takes whichever entry the
        // Hashtable iterator yields first, which need not follow the provider's order.
        Hashtable calendars = getCalendars(context);
        if (calendars == null) return;
        String calendarId = (String) ((Map.Entry) calendars.entrySet().iterator().next()).getValue();
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();


        // Cancel the existing calendar event for this id
        cancelInterview(id);

        // The event covers the two hours that end at the parsed time. For 03:00PM, DTSTART is
        // moved back to 01:00PM, then the time is moved forward again so DTEND is 03:00PM.
        calendar.add(Calendar.HOUR, -2);
        values.put(CalendarContract.Events.DTSTART, calendar.getTime().getTime());
        calendar.add(Calendar.HOUR, 2);
        values.put(CalendarContract.Events.DTEND, calendar.getTime().getTime());
        values.put(CalendarContract.Events.TITLE, "InstaHire interview");
        values.put(CalendarContract.Events.DESCRIPTION, "Interview at " + company + ", " + address + " for  " + jobTitle + " scheduled through InstaHire");
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
        values.put(CalendarContract.Events.ALL_DAY, false);
        values.put(CalendarContract.Events.HAS_ALARM, true);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        // The new event's row id is the last segment of the returned URI, and the reminder row
        // must reference it.
        long eventId = Long.parseLong(eventUri.getLastPathSegment());
        ContentValues eventReminderValues = new ContentValues();
        eventReminderValues.put(CalendarContract.Reminders.EVENT_ID, eventId);
        eventReminderValues.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The alert fires ten minutes before DTSTART.
        eventReminderValues.put(CalendarContract.Reminders.MINUTES, 10);
        cr.insert(CalendarContract.Reminders.CONTENT_URI, eventReminderValues);


        // Save the event URI for this id in the preferences
        HashMap<String, String> interviewCalendarEventIds = preferences.getInterviewCalendarIds();
        if (interviewCalendarEventIds == null) {
            interviewCalendarEventIds = new HashMap<>();
        }
        // Replaces any earlier URI for this id; cancelInterview has already deleted that event.
        interviewCalendarEventIds.put(id, eventUri.toString());
        preferences.setInterviewCalendarIds(interviewCalendarEventIds);
    }


    /**
     * Deletes the event at the URI saved for this id. An empty or null id, or an id that was never
     * scheduled, does nothing.
     */
    @Override
    public void cancelInterview(String id) {
        if (id == null || id.length() <= 0) return;
        ContentResolver cr = context.getContentResolver();
        HashMap<String, String> interviewCalendarEventIds = preferences.getInterviewCalendarIds();
        if (interviewCalendarEventIds == null) {
            interviewCalendarEventIds = new HashMap<>();
        }
        if (interviewCalendarEventIds.containsKey(id)) {
            cr.delete(Uri.parse(interviewCalendarEventIds.get(id)), null, null);
        }
    }
}
