/*
 * A single method taking only the id, so a lambda can implement it.
 */
package com.mellavio.instahire.ui.jobs.adapters;

/**
 * Told the job id of the tapped interview row.
 */
public interface JobSelectionListener {
    void selectJob(long jobId);
}
