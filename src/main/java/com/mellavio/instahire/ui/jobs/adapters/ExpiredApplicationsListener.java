/*
 * One method receiving the whole Job, so the implementer needs no lookup.
 */
package com.mellavio.instahire.ui.jobs.adapters;

import com.mellavio.instahire.data.network.jobs.model.Job;

/**
 * Told which expired application was tapped.
 */
public interface ExpiredApplicationsListener {
    void openJob(Job job);
}
