/*
 * Contract for adding and removing interview calendar entries, keyed by an id.
 */
package com.mellavio.instahire.data.calendar;

public interface InterviewCalendar {
    void scheduleInterview(String time, String company, String id, String jobTitle, String address);

    void cancelInterview(String id);
}
