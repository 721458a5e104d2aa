/*
 * Builds the list view, has the component inject the adapter and presenter, attaches itself as the
 * presenter's view and starts the first load. Each load hides the error view and shows the
 * spinner. The presenter answers through showJobs, showJobsEmpty or one of the two error
 * callbacks, and each of them stops the spinner. An EventBus registration held from onCreate to
 * onDestroy reloads the list whenever a JobHolder is posted.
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
import com.mellavio.instahire.data.network.jobs.model.Job;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.adapters.AppliedJobsAdapter;
import com.mellavio.instahire.ui.jobs.adapters.AppliedJobsListener;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;

import app.presenter.contract.JobsView;
import app.presenter.contract.AppliedJobsPresenterContract;
import app.presenter.model.EnabledFlag;
import app.presenter.model.JobHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Second tab of the jobs page: the applications that have not expired, with a way to the expired
 * ones and, when there are none, back to the open jobs.
 */
public class AppliedJobsFragment extends BaseFragment implements JobsView, AppliedJobsListener {

    /**
     * Not private because injectAppliedJobsFragment fills both, and they are null until that call
     * in onCreateView.
     */
    AppliedJobsAdapter adapter;

    AppliedJobsPresenterContract<JobsView> presenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ErrorView errorView;

    public static AppliedJobsFragment newInstance() {
        return new AppliedJobsFragment();
    }

    /**
     * Shared by the first load, pull to refresh, retry and the applied event. It uses the views
     * found in onCreateView.
     */
    private void loadJobs() {
        errorView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadJobs();
    }

    @Override
    public void showJobs(List<? extends Job> list) {
        swipeRefreshLayout.setRefreshing(false);
        // The copy turns the presenter's List<? extends Job> into the List<Job> the adapter takes,
        // and keeps the presenter's list apart from the adapter's.
        adapter.setJobs(new ArrayList<>(list));
    }

    /** The adapter shows its empty row for a list holding the single job -99. */
    @Override
    public void showJobsEmpty() {
        swipeRefreshLayout.setRefreshing(false);
        // So the adapter receives a one-item list holding job -99, rather than an empty one.
        Job empty = new Job();
        empty.setJobId(-99);
        List<Job> jobs = new ArrayList<>();
        jobs.add(empty);
        adapter.setJobs(jobs);
    }

    /** The jobs could not be loaded for want of a connection. */
    @Override
    public void showNetworkError() {
        showLoadError(true);
    }

    @Override
    public void showJobsError() {
        showLoadError(false);
    }

    private void showLoadError(boolean network) {
        swipeRefreshLayout.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        if (network) {
            ErrorViewHelper.showNetworkError(errorView);
        } else {
            ErrorViewHelper.showGenericError(errorView);
        }
        // Set each time an error shows, replacing the earlier listener. A retry starts the same
        // load as a pull.
        errorView.setRetryListener(this::loadJobs);
    }

    @Override
    public void openJob(Job job) {
        // Swaps the detail screen into the host's R.id.container through
        // BaseActivity.replaceFragment, keyed by the detail's tag.
        replaceFragment(JobDetailFragment.Companion.newInstance(job.getJobId()), JobDetailFragment.Companion.getFragmentTag(), R.id.container);
    }

    @Override
    public void openExpiredApplications() {
        replaceFragment(ExpiredJobsFragment.newInstance(), ExpiredJobsFragment.getFragmentTag(), R.id.container);
    }

    @Override
    public void browseOpenJobs() {
        // Posting is all this screen does; what follows is up to the subscriber of EnabledFlag.
        EventBus.getDefault().post(new EnabledFlag(true));
    }

    /** A job was applied for: the list is loaded again. */
    @Subscribe
    public void onJobAppliedEvent(JobHolder jobHolder) {
        loadJobs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and dropped in onDestroy, so the subscription outlives view
        // rebuilds. EventBus needs the @Subscribe method here, or register throws.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_applied_jobs, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        errorView = view.findViewById(R.id.errorView);
        // Must come before the presenter and adapter are touched below. getComponent is null
        // outside a BaseActivity, and this line then throws.
        getComponent().injectAppliedJobsFragment(this);
        // Attached before the first load so that results can reach this view. detachView in
        // onDestroyView pairs with it.
        presenter.attachView(this);
        adapter.setListener(this);
        adapter.setLanguage(presenter.getLanguageId());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this::loadJobs);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryBlue);
        // Runs on every view creation, so coming back from the back stack loads the list again.
        loadJobs();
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
