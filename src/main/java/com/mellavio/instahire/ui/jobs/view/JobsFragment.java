/*
 * First page of the activity's pager: a tab layout with an open-jobs tab and an applied-jobs tab
 * over a child ViewPager. onCreateView calls setupViews, which injects, binds views and attaches
 * the presenter only when a UI component is available. onActivityCreated then registers with
 * EventBus, builds the tabs, gives each tab a custom text view, adds a selection listener and
 * tells the presenter the view is ready; onDestroyView detaches the presenter and unregisters. The
 * activity's back handling uses getSelectedTabPosition and selectTab, and an EnabledFlag event
 * jumps to the open-jobs tab.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.instahire.R;
import com.mellavio.instahire.ui.base.BaseFragment;
import com.mellavio.instahire.ui.base.Presenter;
import com.mellavio.instahire.ui.base.MvpView;
import com.mellavio.instahire.ui.jobs.adapters.JobsTabsAdapter;

import app.di.component.UiComponent;
import app.presenter.contract.FcmTokenPresenterContract;
import app.presenter.model.EnabledFlag;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobsFragment extends BaseFragment implements MvpView {

    /**
     * Assigned by JobsFragment_ViewBinding when ButterKnife.bind runs in setupViews.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;


    @Inject
    FcmTokenPresenterContract<?> presenter;

    private JobsTabsAdapter tabsAdapter;
    /**
     * Stored by both onAttach overloads; used as the context when inflating the custom tab views.
     */
    private Activity activity;


    public static JobsFragment newInstance() {
        Bundle args = new Bundle();
        JobsFragment fragment = new JobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the child fragment manager because the tab pages live inside this fragment. The order
     * of addFragment fixes the positions, 0 for open jobs and 1 for applied jobs, and
     * setupWithViewPager creates one tab per page with the given title.
     */
    private void setupTabs() {

        tabsAdapter = new JobsTabsAdapter(getChildFragmentManager());

        OpenJobsFragment openJobsFragment = OpenJobsFragment.newInstance();
        tabsAdapter.addFragment(openJobsFragment, getString(R.string.tab_open_jobs));

        AppliedJobsFragment appliedJobsFragment = AppliedJobsFragment.newInstance();
        tabsAdapter.addFragment(appliedJobsFragment, getString(R.string.tab_applied_jobs));

        mViewPager.setAdapter(tabsAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void setupViews(View view) {
        UiComponent component = getComponent();
        if (component != null) {
            component.injectJobsFragment(this);
            setUnbinder(ButterKnife.bind(this, view));
            ((Presenter) presenter).attachView(this);
        }

    }

    public int getSelectedTabPosition() {
        return mTabLayout.getSelectedTabPosition();
    }

    /**
     * A position with no tab gives null, and nothing is selected.
     */
    public void selectTab(int position) {

        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with unregister in onDestroyView, so events reach this fragment only while its
        // view exists.
        EventBus.getDefault().register(this);


        setupTabs();
        // Runs after setupTabs, because the tabs exist only once setupWithViewPager has created
        // them.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView tab = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tab_text, null);
            mTabLayout.getTabAt(i).setCustomView(tab);
        }


        mTabLayout.addOnTabSelectedListener(new JobsTabSelectedListener(this));

        presenter.onViewReady();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * Only a flag with enabled true moves to tab 0; false is ignored.
     */
    @Subscribe
    public void onBrowseOpenJobsClickedEvent(EnabledFlag enabledFlag) {
        if (enabledFlag.getEnabled()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The older Activity overload stores the activity as well, so the field is set whichever
     * overload the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
