/*
 * Scroll listener bound to one BrowseJobsFragment: on every scroll callback it checks the
 * fragment's category list position and sets the fragment's app bar title visibility, while scroll
 * state changes are ignored.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.AbsListView;

class BrowseJobsScrollListener implements AbsListView.OnScrollListener {

    final BrowseJobsFragment fragment;

    BrowseJobsScrollListener(BrowseJobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The position is read from the fragment's own list view rather than from the
        // firstVisibleItem argument passed in.
        if (fragment.mJobCategoryListView.getFirstVisiblePosition() < 1) {
            fragment.mAppBarTitle.setVisibility(View.VISIBLE);
        } else {
            fragment.mAppBarTitle.setVisibility(View.VISIBLE);
        }
    }
}
