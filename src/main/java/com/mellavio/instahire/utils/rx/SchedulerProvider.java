package com.mellavio.instahire.utils.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers presenters run their work on and observe results on.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
