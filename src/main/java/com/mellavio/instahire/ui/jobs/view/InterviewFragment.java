/*
 * Shows the user's interviews in a swipe-to-refresh list driven by an injected presenter.
 * loadInterviews turns the spinner on and asks the presenter. The presenter answers with a list,
 * with interviews waiting for confirmation, or with an empty or error state. Pull-to-refresh,
 * retry and two EventBus events all reload the list. The bus registration spans onCreate to
 * onDestroy, while the presenter is attached only from onCreateView to onDestroyView.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Interview;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.adapters.InterviewListAdapter;
import com.mellavio.instahire.ui.jobs.adapters.JobSelectionListener;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;

import app.presenter.contract.InterviewListPresenterContract;
import app.presenter.contract.InterviewListView;
import app.presenter.model.InterviewDate;
import app.presenter.model.RefreshFlag;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Interviews page of JobsActivity. Interviews that wait for the user's confirmation open
 * PendingInterviewConfirmationFragment; an interview answered in the reschedule sheet reloads the
 * list.
 */
public class InterviewFragment extends BaseFragment implements InterviewListView, JobSelectionListener {

    InterviewListPresenterContract<InterviewListView> presenter;

    /**
     * Injected with the presenter in onCreateView. This fragment is set as the adapter's listener,
     * so a tapped row reaches selectJob.
     */
    InterviewListAdapter mAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ErrorView errorView;

    public static InterviewFragment newInstance() {
        return new InterviewFragment();
    }

    /**
     * Used for the first load, pull-to-refresh, retry and both bus events. Each path hides the
     * error view and turns the spinner on until a presenter callback turns it off.
     */
    private void loadInterviews() {
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadInterviews();
    }

    @Override
    public void showInterviews(ArrayList<Interview> list) {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setInterviews(list);
    }

    /**
     * Replaces the whole page in R.id.container with the confirmation screen instead of filling
     * the adapter.
     */
    @Override
    public void showConfirmableInterviews(ArrayList<Interview> list) {
        replaceFragment(PendingInterviewConfirmationFragment.Companion.newInstance(list),
                PendingInterviewConfirmationFragment.Companion.getFragmentTag(), R.id.container);
    }

    @Override
    public void showEmptyInterviews() {
        showState();
        ErrorViewHelper.showEmpty(errorView);
    }

    @Override
    public void showNetworkError() {
        showState();
        ErrorViewHelper.showNetworkError(errorView);
    }

    @Override
    public void showError() {
        showState();
        ErrorViewHelper.showGenericError(errorView);
    }

    /**
     * Shared by the empty and error callbacks. It stops the spinner, shows the error view and
     * points its retry at loadInterviews.
     */
    private void showState() {
        swipeRefreshLayout.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryListener(this::loadInterviews);
    }

    @Override
    public void selectJob(long jobId) {
        replaceFragment(JobDetailFragment.Companion.newInstance(jobId), JobDetailFragment.Companion.getFragmentTag(), R.id.container);
    }

    /** An interview was rejected in the reschedule sheet. */
    @Subscribe
    public void onInterviewRefreshEvent(RefreshFlag refreshFlag) {
        // Any RefreshFlag posted on the default bus triggers a reload, and the flag's contents are
        // never read.
        loadInterviews();
    }

    /** An interview was confirmed in the reschedule sheet. */
    @Subscribe
    public void onInterviewConfirmedEvent(InterviewDate interviewDate) {
        // JobDetailFragment also subscribes to InterviewDate, so one confirmation both reloads
        // this list and may add a calendar entry there.
        loadInterviews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription survives view
        // recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interviews, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        errorView = view.findViewById(R.id.errorView);
        // Injection comes before attachView and setListener, because both read the injected
        // fields.
        getComponent().injectInterviewFragment(this);
        presenter.attachView(this);
        mAdapter.setListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(this::loadInterviews);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryBlue);
        loadInterviews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
