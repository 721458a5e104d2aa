/*
 * Immutable wrapper holding one Job reference exactly as passed to the constructor, null included.
 */
package app.presenter.model;

import com.mellavio.instahire.data.network.jobs.model.Job;

public final class JobHolder {

    private final Job job;

    public JobHolder(Job job) {
        this.job = job;
    }

    public final Job getJob() {
        return this.job;
    }

}
