/*
 * Holds the state of one interview as Gson reads it from JSON: its id, the interview date, a
 * requested reschedule date and true/false flags for calls, acceptance, rejection and
 * rescheduling. Booleans missing from the JSON stay false and strings stay null. The class only
 * stores these values, and nothing here checks that the flags agree with each other.
 */
package com.mellavio.instahire.data.network.jobs.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class InterviewDetails implements Serializable {
    /**
     * Stays 0 when the JSON has no id.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("interview_date")
    private String interviewDate;
    @SerializedName("is_called_for_interview")
    private boolean isCalledForInterview;
    /**
     * The candidate-rejected, employer-rescheduled and employee-accepted flags have getters but no
     * setters, so they change only through deserialization or reflection.
     */
    @SerializedName("is_candidate_rejected")
    private boolean isCandidateRejected;
    @SerializedName("is_employer_rescheduled")
    private boolean isEmployerRescheduled;
    @SerializedName("is_employee_accepted")
    private boolean isEmployeeAccepted;
    @SerializedName("is_reschedule_accepted")
    private boolean isRescheduleAccepted;
    @SerializedName("is_reschedule_rejected")
    private boolean isRescheduleRejected;
    @SerializedName("is_reschedule_requested")
    private boolean isRescheduleRequested;
    /**
     * Kept as the raw JSON string, with no date parsing or format check here, the same as
     * interviewDate.
     */
    @SerializedName("reschedule_requested_date")
    private String rescheduleRequestedDate;

    public int getId() {
        return this.id;
    }

    public String getInterviewDate() {
        return this.interviewDate;
    }

    public String getRescheduleRequestedDate() {
        return this.rescheduleRequestedDate;
    }

    public boolean isCandidateRejected() {
        return this.isCandidateRejected;
    }

    public boolean isEmployerRescheduled() {
        return this.isEmployerRescheduled;
    }

    public boolean isEmployeeAccepted() {
        return this.isEmployeeAccepted;
    }

    public boolean isIsCalledForInterview() {
        return this.isCalledForInterview;
    }

    public boolean isIsRescheduleAccepted() {
        return this.isRescheduleAccepted;
    }

    public boolean isIsRescheduleRequested() {
        return this.isRescheduleRequested;
    }

    public boolean isRescheduleRejected() {
        return this.isRescheduleRejected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterviewDate(String interviewDate) {
        this.interviewDate = interviewDate;
    }

    public void setIsCalledForInterview(boolean isCalledForInterview) {
        this.isCalledForInterview = isCalledForInterview;
    }

    public void setIsRescheduleAccepted(boolean isRescheduleAccepted) {
        this.isRescheduleAccepted = isRescheduleAccepted;
    }

    public void setIsRescheduleRequested(boolean isRescheduleRequested) {
        this.isRescheduleRequested = isRescheduleRequested;
    }

    public void setRescheduleRejected(boolean isRescheduleRejected) {
        this.isRescheduleRejected = isRescheduleRejected;
    }

    public void setRescheduleRequestedDate(String rescheduleRequestedDate) {
        this.rescheduleRequestedDate = rescheduleRequestedDate;
    }

    /**
     * Builds a debug string from six values, each in quotes. For example, id 7 with no dates and
     * all flags false gives InterviewDetails{rescheduled_date = 'null',interview_date =
     * 'null',is_called_for_interview = 'false',is_reschedule_accepted = 'false',id =
     * '7',is_reschedule_requested = 'false'}. The label rescheduled_date prints the
     * reschedule-requested date, and the rejection, employer-rescheduled and employee-accepted
     * flags do not appear.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("InterviewDetails{rescheduled_date = '");
        builder.append(this.rescheduleRequestedDate);
        builder.append('\'');
        builder.append(",interview_date = '");
        builder.append(this.interviewDate);
        builder.append('\'');
        builder.append(",is_called_for_interview = '");
        builder.append(this.isCalledForInterview);
        builder.append('\'');
        builder.append(",is_reschedule_accepted = '");
        builder.append(this.isRescheduleAccepted);
        builder.append('\'');
        builder.append(",id = '");
        builder.append(this.id);
        builder.append('\'');
        builder.append(",is_reschedule_requested = '");
        builder.append(this.isRescheduleRequested);
        builder.append('\'');
        builder.append("}");
        return builder.toString();
    }
}
