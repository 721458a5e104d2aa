/*
 * Shows the user's alerts in a RecyclerView and reloads them on swipe, on retry from the error
 * view, and whenever a ProfileSection event arrives on the EventBus. onCreateView inflates the
 * layout and, through setupViews, injects the adapter and presenter and attaches this view;
 * onActivityCreated then wires up the list and the refresh control and starts the first load.
 * loadAlerts turns on the spinner and asks the presenter, which answers through showAlerts,
 * showNetworkError, showAlertsError or showAlertsEmpty, and each of these turns the spinner off.
 * The presenter is detached and the bus unregistered in onDestroyView.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mellavio.instahire.R;
import com.mellavio.instahire.data.network.jobs.model.Alert;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.jobs.adapters.AlertClickListener;
import com.mellavio.instahire.ui.jobs.adapters.AlertsAdapter;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ErrorViewHelper;

import app.ui.attr.ViewIds;
import app.presenter.contract.AlertListPresenterContract;
import app.presenter.contract.AlertListView;
import app.presenter.model.ProfileSection;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Alert list screen. It has a swipe-to-refresh list plus an ErrorView that shows network-error, error or
 * empty states, driven by the presenter.
 */
public final class NotificationsFragment extends BaseFragment implements AlertListView, AlertClickListener {
    /**
     * Set through NotificationsFragmentInjector during setupViews; it must be non-null before
     * onActivityCreated hands it to the RecyclerView.
     */
    public AlertsAdapter mAdapter;
    /**
     * Also injected in setupViews, attached there and detached in onDestroyView, so presenter
     * callbacks reach this fragment only while its view exists.
     */
    public AlertListPresenterContract<AlertListView> mPresenter;
    /**
     * Host activity captured in onAttach, which runs before onActivityCreated uses it to build the
     * LinearLayoutManager.
     */
    private Activity mActivity;
    /**
     * Factory holder; the null argument only selects its public constructor.
     */
    public static final NotificationsFragmentCompanion Companion = new NotificationsFragmentCompanion(null);

    private final void loadAlerts() {
        // Every lookup here dereferences getView(), so this must run only while the view exists.
        View errorRoot = NotificationsFragment.this.getView();
        ((ErrorView) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.errorView))).setVisibility(View.GONE);
        View refreshRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(ViewIds.swipeRefreshLayout))).setRefreshing(true);
        // The presenter replies through one of the show methods below, and each of them stops the
        // spinner again.
        this.getPresenter().loadAlerts();
    }

    /**
     * Target of the swipe-to-refresh lambda set in onActivityCreated; it and the two retry helpers
     * below all just rerun loadAlerts.
     */
    private static final void reloadOnRefresh(NotificationsFragment fragment) {
        fragment.loadAlerts();
    }

    private static final void retryOnNetworkError(NotificationsFragment fragment) {
        fragment.loadAlerts();
    }

    private static final void retryOnGenericError(NotificationsFragment fragment) {
        fragment.loadAlerts();
    }

    @Override
    public void showAlerts(List<? extends Alert> alerts) {
        View refreshRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(ViewIds.swipeRefreshLayout))).setRefreshing(false);
        View errorRoot = NotificationsFragment.this.getView();
        ((ErrorView) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.errorView))).setVisibility(View.GONE);
        // The adapter receives the new list and this fragment as its click listener, so a tapped
        // alert can lead to openJobDetail.
        this.getAdapter().setAlerts(alerts);
        this.getAdapter().setListener(this);
    }

    @Override
    protected void setupViews(View view) {
        // Injection must come first because it fills mPresenter, on which attachView is then
        // called; this runs from onCreateView before the view is returned.
        this.getComponent().injectNotificationsFragment(this);
        this.getPresenter().attachView(this);
    }

    public final AlertsAdapter getAdapter() {
        return this.mAdapter;
    }

    public final AlertListPresenterContract<AlertListView> getPresenter() {
        return this.mPresenter;
    }

    @Override
    public void showNetworkError() {
        // Shows the ErrorView in its network-error state. Its retry button reloads the list.
        View errorRoot = NotificationsFragment.this.getView();
        ((ErrorView) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.errorView))).setVisibility(View.VISIBLE);
        View refreshRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(ViewIds.swipeRefreshLayout))).setRefreshing(false);
        View stateRoot = NotificationsFragment.this.getView();
        ErrorViewHelper.showNetworkError((ErrorView) (stateRoot == null ? null : stateRoot.findViewById(ViewIds.errorView)));
        View retryRoot = NotificationsFragment.this.getView();
        ((ErrorView) (retryRoot == null ? null : retryRoot.findViewById(ViewIds.errorView))).setRetryListener(() -> retryOnNetworkError(NotificationsFragment.this));
    }

    @Override
    public void showAlertsError() {
        // Same sequence as showNetworkError, but with the generic error state and its own retry
        // helper.
        View errorRoot = NotificationsFragment.this.getView();
        ((ErrorView) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.errorView))).setVisibility(View.VISIBLE);
        View refreshRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(ViewIds.swipeRefreshLayout))).setRefreshing(false);
        View stateRoot = NotificationsFragment.this.getView();
        ErrorViewHelper.showGenericError((ErrorView) (stateRoot == null ? null : stateRoot.findViewById(ViewIds.errorView)));
        View retryRoot = NotificationsFragment.this.getView();
        ((ErrorView) (retryRoot == null ? null : retryRoot.findViewById(ViewIds.errorView))).setRetryListener(() -> retryOnGenericError(NotificationsFragment.this));
    }

    @Override
    public void showAlertsEmpty() {
        // Empty state: the ErrorView is shown, and no retry listener is set here.
        View errorRoot = NotificationsFragment.this.getView();
        ((ErrorView) (errorRoot == null ? null : errorRoot.findViewById(ViewIds.errorView))).setVisibility(View.VISIBLE);
        View refreshRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(ViewIds.swipeRefreshLayout))).setRefreshing(false);
        View stateRoot = NotificationsFragment.this.getView();
        ErrorViewHelper.showEmpty((ErrorView) (stateRoot == null ? null : stateRoot.findViewById(ViewIds.errorView)));
    }

    @Override
    public void openJobDetail(long jobId) {
        // Swaps the content of R.id.container for the detail screen of the given job, under the
        // detail fragment's own tag.
        NotificationsFragment.this.replaceFragment(JobDetailFragment.Companion.newInstance(jobId),JobDetailFragment.Companion.getFragmentTag(), R.id.container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout here because onCreateView has already returned it.
        View listRoot = NotificationsFragment.this.getView();
        ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(ViewIds.recyclerView))).setLayoutManager(new LinearLayoutManager(this.mActivity));
        View adapterRoot = NotificationsFragment.this.getView();
        ((RecyclerView) (adapterRoot == null ? null : adapterRoot.findViewById(ViewIds.recyclerView))).setAdapter(this.getAdapter());
        View refreshRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (refreshRoot == null ? null : refreshRoot.findViewById(ViewIds.swipeRefreshLayout))).setOnRefreshListener(() -> reloadOnRefresh(NotificationsFragment.this));
        View colorRoot = NotificationsFragment.this.getView();
        ((SwipeRefreshLayout) (colorRoot == null ? null : colorRoot.findViewById(ViewIds.swipeRefreshLayout))).setColorSchemeResources(R.color.colorPrimaryBlue);
        // The first load starts only after the adapter and the refresh listener are in place.
        this.loadAlerts();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate, before any view exists; the matching unregister is in
        // onDestroyView.
        EventBus.getDefault().register(NotificationsFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        this.setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getPresenter().detachView();
        EventBus.getDefault().unregister(NotificationsFragment.this);
    }

    /**
     * Delivered on the main thread, so loadAlerts can touch the views directly.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onNewJobPostedEvent(ProfileSection event) {
        this.loadAlerts();
    }

    @Override
    public void onAttach(Activity context) {
        // Stores the host for the Activity-typed attach callback; both onAttach overloads write
        // the same field.
        super.onAttach(context);
        this.mActivity = context;
    }

    public static final class NotificationsFragmentCompanion {
        private NotificationsFragmentCompanion() {
        }

        /**
         * Builds the fragment with an empty argument Bundle.
         */
        public NotificationsFragment create() {
            Bundle args = new Bundle();
            NotificationsFragment fragment = new NotificationsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public NotificationsFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
