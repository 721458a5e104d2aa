/*
 * Lists expired applications through a presenter that answers with the JobListView callbacks.
 * onCreateView injects the presenter and the adapter, attaches this view, wires the adapter and
 * calls loadJobs. The presenter then replies with showJobList or with one of the empty and error
 * callbacks, which hide the progress view and show either the list or the error view. A tapped row
 * reaches openJob, which replaces this screen with that job's detail.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.adapters.ExpiredApplicationsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.ExpiredApplicationsListener;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;

import app.presenter.contract.JobListPresenterContract;
import app.presenter.contract.JobListView;

import java.util.List;

/**
 * The expired applications, opened from the footer of the applied jobs list.
 */
public class ExpiredJobsFragment extends BaseFragment implements JobListView, ExpiredApplicationsListener {

    /**
     * Filled by injectExpiredJobsFragment in onCreateView and null before that call, together with
     * the adapter below.
     */
    JobListPresenterContract<JobListView> presenter;

    ExpiredApplicationsAdapter adapter;

    private View progressView;
    private ErrorView errorView;

    public static ExpiredJobsFragment newInstance() {
        return new ExpiredJobsFragment();
    }

    public static String getFragmentTag() {
        return ExpiredJobsFragment.class.getSimpleName();
    }

    /**
     * Hides any earlier error and shows progress before asking the presenter, so a retry also
     * starts from the loading state.
     */
    private void loadJobs() {
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        presenter.loadJobs();
    }

    @Override
    public void showJobList(List<? extends Job> jobList) {
        progressView.setVisibility(View.GONE);
        adapter.setJobs(jobList);
    }

    @Override
    public void showEmptyJobs() {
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
     * Shared by the empty and error callbacks. It hides progress, shows the error view and points
     * that view's retry at loadJobs, which hides the error view again before reloading.
     */
    private void showState() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setRetryListener(this::loadJobs);
    }

    @Override
    public void openJob(Job job) {
        replaceFragment(JobDetailFragment.Companion.newInstance(job.getJobId()), JobDetailFragment.Companion.getFragmentTag(), R.id.container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expired_jobs, container, false);
        progressView = view.findViewById(R.id.progressView);
        errorView = view.findViewById(R.id.errorView);
        view.findViewById(R.id.imageViewBack).setOnClickListener(v -> requireActivity().onBackPressed());
        // Injection must come first, because attachView and setListener use the injected fields.
        getComponent().injectExpiredJobsFragment(this);
        presenter.attachView(this);
        adapter.setListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        loadJobs();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter so that its callbacks no longer reach views that have been
        // destroyed.
        presenter.detachView();
    }
}
