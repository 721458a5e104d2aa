/*
 * Each call carries the interview id for the request and the row's position in the list. The new
 * date comes as plain text.
 */
package com.mellavio.instahire.ui.jobs.adapters;

/**
 * Answers to a pending interview, each with the interview id and the row position: confirm,
 * reject, or ask for another date.
 */
public interface InterviewConfirmationListener {
    void confirmInterview(long interviewId, int position);

    void rejectInterview(long interviewId, int position);

    void rescheduleInterview(long interviewId, String interviewDate, int position);
}
