/*
 * Connects an inflated open-jobs layout to an OpenJobsFragment. The constructor looks up fourteen
 * views by id into the fragment's fields and attaches debounced click listeners that call five of
 * its handler methods. The five clickable views are also kept here so unbind can detach their
 * listeners. unbind nulls every bound field and may be called only once.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;
import com.mellavio.instahire.utils.ErrorView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class OpenJobsFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is how a second unbind is detected.
     */
    private OpenJobsFragment target;

    /**
     * Clickable views, kept only so their listeners can be cleared; filterView and allowView have
     * no matching fragment field.
     */
    private View jobTypeView;
    private View cityView;
    private View nearbyJobsView;
    private View filterView;
    private View allowView;

    /**
     * Each required lookup throws if the id is absent or the view has another type, naming the
     * field or method in the message, so a layout change fails at bind time rather than later.
     */
    public OpenJobsFragment_ViewBinding(final OpenJobsFragment target, View source) {
        this.target = target;

        target.mRecyclerViewOpenJobs = Utils.findRequiredViewAsType(source, R.id.recyclerViewOpenJobs, "field 'mRecyclerViewOpenJobs'", RecyclerView.class);
        target.linearLayoutFilter = Utils.findRequiredViewAsType(source, R.id.linearLayoutFilter, "field 'linearLayoutFilter'", LinearLayout.class);
        target.mTabsLayout = Utils.findRequiredViewAsType(source, R.id.tabsLayout, "field 'mTabsLayout'", RelativeLayout.class);
        target.mCurrentCityLay = Utils.findRequiredViewAsType(source, R.id.currentCityLay, "field 'mCurrentCityLay'", RelativeLayout.class);
        target.mTextCurrentLocation = Utils.findRequiredViewAsType(source, R.id.textCurrentLocation, "field 'mTextCurrentLocation'", TextView.class);
        target.allowLocation = Utils.findRequiredViewAsType(source, R.id.allow_location, "field 'allowLocation'", ConstraintLayout.class);
        // Looked up untyped first so the same view can both receive the listener and be cast into
        // the field.
        jobTypeView = Utils.findRequiredView(source, R.id.textViewJobType, "field 'mJobTypeTextView' and method 'onJobCategoryClicked'");
        target.mJobTypeTextView = Utils.castView(jobTypeView, R.id.textViewJobType, "field 'mJobTypeTextView'", TextView.class);
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before delegating to
        // the fragment's handler.
        jobTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onJobCategoryClicked();
            }
        });
        cityView = Utils.findRequiredView(source, R.id.textViewCity, "field 'mJobCity' and method 'onCityClicked'");
        target.mJobCity = Utils.castView(cityView, R.id.textViewCity, "field 'mJobCity'", TextView.class);
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClicked();
            }
        });
        nearbyJobsView = Utils.findRequiredView(source, R.id.textViewNearbyJobs, "field 'mTextViewNearbyJobs' and method 'onNearbyJobsClicked'");
        target.mTextViewNearbyJobs = Utils.castView(nearbyJobsView, R.id.textViewNearbyJobs, "field 'mTextViewNearbyJobs'", TextView.class);
        nearbyJobsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNearbyJobsClicked();
            }
        });
        target.mTvNoJobs = Utils.findRequiredViewAsType(source, R.id.tvNoJobs, "field 'mTvNoJobs'", TextView.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
        target.mJobListSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.storeListSwipeRefreshLayout, "field 'mJobListSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'cityRecyclerView'", RecyclerView.class);
        target.mLocationProgressBar = Utils.findRequiredViewAsType(source, R.id.locationProgressBar, "field 'mLocationProgressBar'", CircularProgressBar.class);
        // The filter icon is bound only for its click handler; the fragment keeps no reference to
        // it.
        filterView = Utils.findRequiredView(source, R.id.imageViewFilter, "method 'onFilterImageViewClicked'");
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterImageViewClicked();
            }
        });
        allowView = Utils.findRequiredView(source, R.id.tv_allow, "method 'onAllowLocationClicked'");
        allowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAllowLocationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OpenJobsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewOpenJobs = null;
        target.linearLayoutFilter = null;
        target.mTabsLayout = null;
        target.mCurrentCityLay = null;
        target.mTextCurrentLocation = null;
        target.allowLocation = null;
        target.mJobTypeTextView = null;
        target.mJobCity = null;
        target.mTextViewNearbyJobs = null;
        target.mTvNoJobs = null;
        target.mErrorView = null;
        target.mJobListSwipeRefreshLayout = null;
        target.cityRecyclerView = null;
        target.mLocationProgressBar = null;

        jobTypeView.setOnClickListener(null);
        this.jobTypeView = null;
        cityView.setOnClickListener(null);
        this.cityView = null;
        nearbyJobsView.setOnClickListener(null);
        this.nearbyJobsView = null;
        filterView.setOnClickListener(null);
        this.filterView = null;
        allowView.setOnClickListener(null);
        this.allowView = null;
    }
}
