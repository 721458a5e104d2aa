/*
 * Shows a centered, indeterminate circular progress indicator with an optional title. The
 * constructors hand the styling attributes to initView, which inflates view_progress into this
 * view and applies the title text, color and visibility. It then builds a CircularProgressBar in
 * code with the indicator color and adds it to the layout's container. Afterwards, setTitle and
 * setTitleVisible change the title at runtime and return the view for chaining.
 */
package com.mellavio.instahire.utils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.attr.StyleableAttrs;

import com.mellavio.instahire.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class ProgressView
        extends LinearLayout {
    private Context context;
    private CircularProgressBar progressBar;
    private LinearLayout progressContainer;
    private TextView titleView;

    /**
     * Uses R.attr.pv_style as the default style attribute, so a theme can style every
     * ProgressView.
     */
    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.pv_style);
        this.context = context;
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    /**
     * defStyleAttr and defStyleRes reach only obtainStyledAttributes, not the LinearLayout super
     * constructor.
     */
    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        this.context = context;
        initView(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The attribute indices below are positions in StyleableAttrs.progressView and must keep that
     * array's order.
     */
    private void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray localTypedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.progressView, defStyleAttr, defStyleRes);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_progress, this, true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutTransition(new LayoutTransition());
        this.titleView = ((TextView) findViewById(R.id.pv_title));
        this.progressContainer = ((LinearLayout) findViewById(R.id.linearLayoutProgressBar));
        try {
            String titleText = localTypedArray.getString(1);
            // The title and the indicator both default to the gray color when their attributes are
            // absent.
            int titleTextColor = localTypedArray.getColor(2, getResources().getColor(R.color.gray));
            boolean titleShouldBeVisible = localTypedArray.getBoolean(3, true);
            int indicatorColor = localTypedArray.getColor(0, getResources().getColor(R.color.gray));
            // The title text is applied before the visibility flag, so a false flag hides the
            // title even when text was given.
            if (titleText != null) {
                setTitle(titleText);
            }
            if (!titleShouldBeVisible) {
                this.titleView.setVisibility(GONE);
            }
            this.titleView.setTextColor(titleTextColor);
            // this.context is set in the four-argument constructor before initView runs, so it is
            // non-null here.
            this.progressBar = new CircularProgressBar(this.context);
            // The indeterminate drawable sweeps between 60 and 300 degrees with rounded ends, at
            // sweep speed 1 and stroke width 4.
            this.progressBar.setIndeterminateDrawable(new CircularProgressDrawable.Builder(this.context).color(indicatorColor).sweepSpeed(1.0F).strokeWidth(4.0F).maxSweepAngle(300).minSweepAngle(60).style(CircularProgressDrawable.STYLE_ROUNDED).build());
            this.progressContainer.addView(this.progressBar);
        } finally {
            localTypedArray.recycle();
        }
    }

    public ProgressView setTitle(String title) {
        // Passing null hides the title and clears its text; any other string, even an empty one,
        // shows it.
        setTitleVisible(title != null);
        this.titleView.setText(title);
        return this;
    }

    /**
     * A hidden title is GONE, so it takes no space.
     */
    public ProgressView setTitleVisible(boolean visible) {
        int visibility = VISIBLE;
        if (!visible) {
            visibility = GONE;
        }
        this.titleView.setVisibility(visibility);
        return this;
    }

    /**
     * Returns the current title text, including text set from XML.
     */
    public CharSequence getTitle() {
        return this.titleView.getText();
    }
}
