/*
 * A single method, so a lambda or method reference can implement it.
 */
package com.mellavio.instahire.ui.jobs.adapters;

/**
 * Told the job id of a tapped alert; alerts without a job are not reported.
 */
public interface AlertClickListener {
    void openJobDetail(long jobId);
}
