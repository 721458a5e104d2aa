/*
 * Production SchedulerProvider: requests run on RxJava's shared io pool, and their results are
 * observed on Android's main looper.
 */
package com.mellavio.instahire.utils.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests on RxJava's io pool, results on Android's main thread.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler io() {
        // Schedulers.io() is an unbounded, reusable thread pool meant for blocking network and
        // disk work.
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        // Views may only be touched on the main thread, so results are delivered here.
        return AndroidSchedulers.mainThread();
    }
}
