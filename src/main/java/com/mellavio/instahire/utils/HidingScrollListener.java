/*
 * Watches RecyclerView scrolling for two jobs. It asks for the next page when a downward scroll
 * reaches the end of the list, and it hides or shows controls after enough scrolling in one
 * direction. Subclasses supply the paging state and the callbacks.
 */
package com.mellavio.instahire.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private boolean controlsVisible = true;
    int scrolledDistance = 0;
    LinearLayoutManager layoutManager;

    public HidingScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLastPage() && !isLoading()) {
            if (dy > 0) {
                // Example: with 10 items, the first visible at position 7 and 3 children on
                // screen, 7 + 3 >= 10, so onLoadMore runs. isLoading must then return true, or
                // onLoadMore fires again on every further downward scroll.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    onLoadMore();
                }
            }
        }

        // The check runs before this call's dy is added. After scrolls of 60 and then 50 px down,
        // the total is 110, and the hide happens on the following callback.
        if (controlsVisible && scrolledDistance > 100) { //HIDE
            onHide();
            scrolledDistance = 0;
            controlsVisible = false;
        } else if (!controlsVisible && scrolledDistance < -50) { //SHOW
            onShow();
            scrolledDistance = 0;
            controlsVisible = true;
        }

        // Only motion toward the next toggle counts. While the controls are visible, upward
        // scrolling neither adds to nor subtracts from the distance.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

    protected abstract void onLoadMore();

    public abstract void onShow();

    public abstract void onHide();
}
