/*
 * The two schedulers a presenter subscribes and observes on; PresenterRulesTest passes
 * Schedulers.trampoline() for both.
 */
package com.mellavio.instahire.utils.rx;

import io.reactivex.Scheduler;

/**
 * Where presenters run their requests (io) and deliver the results (ui); tests swap in one that
 * runs everything on the calling thread.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler ui();
}
