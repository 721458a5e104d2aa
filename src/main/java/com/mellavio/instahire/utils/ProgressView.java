package com.mellavio.instahire.utils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.attr.StyleableAttrs;

import com.mellavio.instahire.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

/**
 * Centred vertical panel with an optional title and a circular progress bar that is created in
 * code.
 */
public class ProgressView
        extends LinearLayout {
    private Context context;
    private CircularProgressBar progressBar;
    private LinearLayout progressContainer;
    private TextView titleView;

    /**
     * The two-argument form uses R.attr.pv_style as the default style attribute and no default
     * style resource.
     */
    public ProgressView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, R.attr.pv_style);
        this.context = paramContext;
    }

    public ProgressView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        this(paramContext, paramAttributeSet, paramInt, 0);
        this.context = paramContext;
    }

    public ProgressView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet);
        this.context = paramContext;
        initView(paramAttributeSet, paramInt1, paramInt2);
    }

    /**
     * The attribute indices below are positions in StyleableAttrs.progressView and must keep that
     * array's order. 1 is VERTICAL and 17 is Gravity.CENTER.
     */
    private void initView(AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        TypedArray localTypedArray = getContext().getTheme().obtainStyledAttributes(paramAttributeSet, StyleableAttrs.progressView, paramInt1, paramInt2);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.view_progress, this, true);
        setOrientation(1);
        setGravity(17);
        setLayoutTransition(new LayoutTransition());
        this.titleView = ((TextView) findViewById(R.id.pv_title));
        this.progressContainer = ((LinearLayout) findViewById(R.id.linearLayoutProgressBar));
        // The TypedArray is recycled in finally, so it is released even if setup throws.
        try {
            String titleText = localTypedArray.getString(1);
            int titleTextColor = localTypedArray.getColor(2, getResources().getColor(R.color.gray));
            boolean titleShouldBeVisible = localTypedArray.getBoolean(3, true);
            int indicatorColor = localTypedArray.getColor(0, getResources().getColor(R.color.gray));
            if (titleText != null) {
                setTitle(titleText);
            }
            // This runs after setTitle, so a false flag hides the title even when text was given.
            if (!titleShouldBeVisible) {
                this.titleView.setVisibility(GONE);
            }
            this.titleView.setTextColor(titleTextColor);
            // The bar is built here and added to linearLayoutProgressBar, so the layout file holds
            // only its container. indicatorColor is passed to the drawable builder.
            this.progressBar = new CircularProgressBar(this.context);
            this.progressBar.setIndeterminateDrawable(new CircularProgressDrawable.Builder(this.context).color(indicatorColor).sweepSpeed(1.0F).strokeWidth(4.0F).maxSweepAngle(300).minSweepAngle(60).style(CircularProgressDrawable.STYLE_ROUNDED).build());
            this.progressContainer.addView(this.progressBar);
        } finally {
            localTypedArray.recycle();
        }
    }

    /**
     * Null hides the title. Any other value, even an empty one, shows it.
     */
    public ProgressView setTitle(String paramString) {
        setTitleVisible(paramString != null);
        this.titleView.setText(paramString);
        return this;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE.
     */
    public ProgressView setTitleVisible(boolean paramBoolean) {
        TextView localTextView = this.titleView;
        int i = 0;
        if (!paramBoolean) {
            i = 8;
        }
        localTextView.setVisibility(i);
        return this;
    }

    public CharSequence getTitle() {
        return this.titleView.getText();
    }
}
