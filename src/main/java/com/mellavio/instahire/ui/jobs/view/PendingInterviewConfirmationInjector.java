package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.PendingInterviewConfirmationAdapter;

import app.presenter.contract.SearchPresenterContract;
import app.presenter.contract.SearchView;

public abstract class PendingInterviewConfirmationInjector {

    /**
     * Fills the fields that setupViews and onActivityCreated read. Both must be set before those
     * run.
     */
    public static void injectPresenter(PendingInterviewConfirmationFragment instance, SearchPresenterContract<SearchView> presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(PendingInterviewConfirmationFragment instance, PendingInterviewConfirmationAdapter adapter) {
        instance.adapter = adapter;
    }
}
