/*
 * Scroll listener for the open-jobs list. It reports the fragment's loading and last-page flags to
 * HidingScrollListener, requests the next page when asked to load more, and slides the filter bar
 * out or back in when the base class signals hiding or showing.
 */
package com.mellavio.instahire.ui.jobs.view;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellavio.instahire.data.network.profile.models.Employee;
import com.mellavio.instahire.utils.HidingScrollListener;

class OpenJobsScrollListener extends HidingScrollListener {
    final OpenJobsFragment fragment;

    OpenJobsScrollListener(OpenJobsFragment fragment, LinearLayoutManager mLinearLayoutManagerJobs) {
        super(mLinearLayoutManagerJobs);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }

    @Override
    protected void onLoadMore() {
        // Guards against duplicate and past-the-end requests; isLoading is set before the call, so
        // further scroll events do nothing until it is cleared.
        if (fragment.openJobsPage <= fragment.totalPages && !fragment.isLoading && !fragment.isLastPage) {
            fragment.isLoading = true;
            // Any filterMode other than 1 loads nearby jobs around the home employee's address by
            // loadedPageCount; mode 1 loads city jobs by openJobsPage.
            if(fragment.filterMode != 1) {
                Employee employee = fragment.presenter.getHomeEmployee();
                fragment.presenter.loadNearbyJobs(fragment.loadedPageCount,employee.getAddressLatitude(),employee.getAddressLongitude());
            }
            else
                fragment.presenter.loadCityJobs(fragment.openJobsPage);
        }
    }

    @Override
    public void onHide() {
        // Moves the bar up by refreshOffset pixels while fading it out; onShow reverses both.
        fragment.linearLayoutFilter.animate().translationY(-fragment.refreshOffset).setInterpolator(new AccelerateInterpolator(2)).start();
        fragment.linearLayoutFilter.animate().alpha(0).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    @Override
    public void onShow() {
        fragment.linearLayoutFilter.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
        fragment.linearLayoutFilter.animate().alpha(1).setInterpolator(new DecelerateInterpolator(1)).start();
    }
}
