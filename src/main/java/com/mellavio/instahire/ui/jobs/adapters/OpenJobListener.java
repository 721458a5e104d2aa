/*
 * One method receiving the whole tapped Job, so no lookup by id is needed.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import com.mellavio.instahire.data.network.jobs.model.Job;

/**
 * Told which job row of the open jobs list was tapped.
 */
public interface OpenJobListener {
    void onJobClicked(Job job);
}
