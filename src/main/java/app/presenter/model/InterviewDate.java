/*
 * Immutable holder for one interview date string; the value is stored exactly as passed, including
 * null.
 */
package app.presenter.model;

public final class InterviewDate {

    private final String interviewDate;

    public InterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public final String getInterviewDate() {
        return this.interviewDate;
    }

}
