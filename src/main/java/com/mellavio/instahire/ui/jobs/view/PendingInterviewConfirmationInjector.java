/*
 * Assigns the presenter and adapter directly into the fragment's public fields. setupViews uses
 * the presenter and onActivityCreated uses the adapter, so both must be set before those run.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.PendingInterviewConfirmationAdapter;

import app.presenter.contract.InterviewConfirmationPresenterContract;
import app.presenter.contract.PendingInterviewView;

public abstract class PendingInterviewConfirmationInjector {

    public static void injectPresenter(PendingInterviewConfirmationFragment instance, InterviewConfirmationPresenterContract<PendingInterviewView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(PendingInterviewConfirmationFragment instance, PendingInterviewConfirmationAdapter adapter) {
        instance.adapter = adapter;
    }
}
