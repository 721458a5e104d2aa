/*
 * Binds BrowseJobsFragment's views from the inflated layout and routes clicks on Next and the back
 * arrow to the fragment's handlers; unbind reverses all of it. The constructor looks up each
 * required view by id, assigns it to the fragment's fields, and keeps the two clickable views so
 * their listeners can be removed later.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;
import com.mellavio.instahire.utils.ErrorView;
import com.mellavio.instahire.utils.ProgressView;

public class BrowseJobsFragment_ViewBinding implements Unbinder {
    private View backArrowView;
    private BrowseJobsFragment target;
    private View nextButtonView;

    public BrowseJobsFragment_ViewBinding(BrowseJobsFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout, naming the field in the
        // message, so a layout mismatch fails when the view is bound.
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'mProgressView'", ProgressView.class);
        target.mAppBarTitle = Utils.findRequiredViewAsType(source, R.id.textViewAppBarTitle, "field 'mAppBarTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.buttonNext, "field 'mNextButton' and method 'onNextButtonClicked'");
        target.mNextButton = Utils.castView(view, R.id.buttonNext, "field 'mNextButton'", Button.class);
        this.nextButtonView = view;
        // A debouncing listener drops taps that follow the first in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked();
            }
        });
        target.mUpdateProgressBar = Utils.findRequiredViewAsType(source, R.id.linearProgressBar, "field 'mUpdateProgressBar'", ProgressBar.class);
        target.mJobCategoryListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mJobCategoryListView'", ExpandableListView.class);
        target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
        target.mLinearLayoutChooseCity = Utils.findRequiredViewAsType(source, R.id.linearLayoutChooseCity, "field 'mLinearLayoutChooseCity'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.imageViewBackArrow, "method 'onBackButtonClicked'");
        this.backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is cleared first. It then nulls every bound field
        // and removes both click listeners, so the fragment holds no views once unbound.
        BrowseJobsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mErrorView = null;
        target.mProgressView = null;
        target.mAppBarTitle = null;
        target.mNextButton = null;
        target.mUpdateProgressBar = null;
        target.mJobCategoryListView = null;
        target.mCityRecyclerView = null;
        target.mLinearLayoutChooseCity = null;
        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
        this.backArrowView.setOnClickListener(null);
        this.backArrowView = null;
    }
}
