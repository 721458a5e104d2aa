/*
 * Static helpers that place an interview list presenter and an InterviewListAdapter into an
 * InterviewFragment, with the adapter going to its mAdapter field.
 */
package com.mellavio.instahire.ui.jobs.view;

import com.mellavio.instahire.ui.jobs.adapters.InterviewListAdapter;

import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;

public abstract class InterviewFragmentInjector {
    public static void injectPresenter(
            InterviewFragment fragment,
            InterviewListPresenterContract<InterviewListView> presenter) {
        fragment.presenter = presenter;
    }

    public static void injectAdapter(
            InterviewFragment fragment, InterviewListAdapter adapter) {
        fragment.mAdapter = adapter;
    }
}
