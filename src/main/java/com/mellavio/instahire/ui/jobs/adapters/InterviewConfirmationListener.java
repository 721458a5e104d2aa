package com.mellavio.instahire.ui.jobs.adapters;

/**
 * Answers to a pending interview, each with the interview id and the row position: loadPageAfter
 * confirms it, loadPageBefore rejects it and showSelectDate asks for another date.
 */
public interface InterviewConfirmationListener {
    void loadPageAfter(long interviewId, int position);

    void loadPageBefore(long interviewId, int position);

    void showSelectDate(long interviewId, String interviewDate, int position);
}
