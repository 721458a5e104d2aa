package com.mellavio.instahire.utils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.attr.StyleableAttrs;

import com.mellavio.instahire.R;

/**
 * Centred vertical error panel with an image, a title, a subtitle and a retry text. Every setter
 * that returns this can be chained.
 */
public class ErrorView
        extends LinearLayout {
    private Context context;
    private ImageView imageView;
    private OnRetryListener retryListener;
    private TextView retryView;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * The two-argument form uses R.attr.ev_style as the default style attribute and no default
     * style resource.
     */
    public ErrorView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, R.attr.ev_style);
        this.context = paramContext;
    }

    public ErrorView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        this(paramContext, paramAttributeSet, paramInt, 0);
        this.context = paramContext;
    }

    public ErrorView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        super(paramContext, paramAttributeSet);
        this.context = paramContext;
        initView(paramAttributeSet, paramInt1, paramInt2);
    }

    /**
     * The attribute indices below are positions in StyleableAttrs.errorView and must keep that
     * array's order.
     */
    private void initView(AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        TypedArray localTypedArray = getContext().getTheme().obtainStyledAttributes(paramAttributeSet, StyleableAttrs.errorView, paramInt1, paramInt2);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.view_error, this, true);
        // 1 is VERTICAL and 17 is Gravity.CENTER.
        setOrientation(1);
        setGravity(17);
        setLayoutTransition(new LayoutTransition());
        this.imageView = ((ImageView) findViewById(R.id.ev_image));
        this.titleView = ((TextView) findViewById(R.id.ev_title));
        this.subtitleView = ((TextView) findViewById(R.id.ev_subtitle));
        this.retryView = ((TextView) findViewById(R.id.ev_retry));
        // The TypedArray is recycled in finally, so it is released even if a setter throws.
        try {
            int imgResId = localTypedArray.getResourceId(0, R.drawable.ic_something_went_wrong);
            int imgTint = localTypedArray.getColor(2, 0);
            boolean imgShouldBeVisible = localTypedArray.getBoolean(3, true);
            int imgWidth = localTypedArray.getDimensionPixelSize(1, 0);
            String titleText = localTypedArray.getString(11);
            int titleTextColor = localTypedArray.getColor(12, getResources().getColor(R.color.gray));
            boolean titleShouldBeVisible = localTypedArray.getBoolean(13, true);
            String subtitleText = localTypedArray.getString(8);
            int subtitleTextColor = localTypedArray.getColor(9, getResources().getColor(R.color.gray));
            boolean subtitleShouldBeVisible = localTypedArray.getBoolean(10, true);
            boolean retryShouldBeVisible = localTypedArray.getBoolean(7, true);
            String retryText = localTypedArray.getString(6);
            int retryBackground = localTypedArray.getResourceId(4, R.drawable.bg_gray_outline);
            int retryTextColor = localTypedArray.getColor(5, getResources().getColor(R.color.textColorPrimary));
            if (imgResId != 0) {
                setImageResource(imgResId);
            }
            // A tint of 0 counts as unset, so no colour filter is applied.
            if (imgTint != 0) {
                setImageTint(imgTint);
            }
            setImageVisible(imgShouldBeVisible);
            // A width of 0 keeps the width from the layout file.
            if (imgWidth != 0) {
                setImageWidth(imgWidth);
            }
            // Null text leaves the layout's text and visibility as they are. Given text also makes
            // the view visible.
            if (titleText != null) {
                setTitle(titleText);
            }
            if (subtitleText != null) {
                setSubtitle(subtitleText);
            }
            if (retryText != null) {
                this.retryView.setText(retryText);
            }
            // The visibility flags are applied after the text, so a false flag hides a view even
            // when text was given.
            if (!titleShouldBeVisible) {
                this.titleView.setVisibility(GONE);
            }
            if (!subtitleShouldBeVisible) {
                this.subtitleView.setVisibility(GONE);
            }
            if (!retryShouldBeVisible) {
                this.retryView.setVisibility(GONE);
            }
            this.titleView.setTextColor(titleTextColor);
            this.subtitleView.setTextColor(subtitleTextColor);
            this.retryView.setTextColor(retryTextColor);
            this.retryView.setBackgroundResource(retryBackground);
        } finally {
            localTypedArray.recycle();
        }
        // The listener is read at click time, so it may be set after construction. With none set,
        // a click does nothing.
        this.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                if (ErrorView.this.retryListener != null) {
                    ErrorView.this.retryListener.onRetry();
                }
            }
        });
    }

    public ErrorView setImageResource(int paramInt) {
        this.imageView.setImageResource(paramInt);
        return this;
    }

    /**
     * Edits the existing layout params in place, so the image view must already have them.
     * Inflating it into this layout gives it params.
     */
    public ErrorView setImageWidth(int paramInt) {
        this.imageView.getLayoutParams().width = paramInt;
        return this;
    }

    public ErrorView setImageTint(int paramInt) {
        // SRC_ATOP paints the colour over the image's opaque pixels and keeps its transparency.
        this.imageView.setColorFilter(paramInt, PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so a hidden image takes no space.
     */
    public ErrorView setImageVisible(boolean paramBoolean) {
        ImageView localImageView = this.imageView;
        int i = 0;
        if (!paramBoolean) {
            i = 8;
        }
        localImageView.setVisibility(i);
        return this;
    }

    public ErrorView setRetryTextColor(int paramInt) {
        this.retryView.setTextColor(paramInt);
        return this;
    }

    public CharSequence getRetryText() {
        return this.retryView.getText();
    }

    public CharSequence getSubtitle() {
        return this.subtitleView.getText();
    }

    public CharSequence getTitle() {
        return this.titleView.getText();
    }

    public ErrorView setRetryListener(OnRetryListener paramOnRetryListener) {
        this.retryListener = paramOnRetryListener;
        return this;
    }

    public ErrorView setRetryText(int paramInt) {
        this.retryView.setText(paramInt);
        return this;
    }

    public ErrorView setRetryVisible(boolean paramBoolean) {
        TextView localTextView = this.retryView;
        int i = 0;
        if (!paramBoolean) {
            i = 8;
        }
        localTextView.setVisibility(i);
        return this;
    }

    /**
     * The resource form always shows the subtitle.
     */
    public ErrorView setSubtitle(int paramInt) {
        setSubtitleVisible(true);
        this.subtitleView.setText(paramInt);
        return this;
    }

    /**
     * Null hides the subtitle. An empty string still leaves it visible.
     */
    public ErrorView setSubtitle(String paramString) {
        setSubtitleVisible(paramString != null);
        this.subtitleView.setText(paramString);
        return this;
    }

    public ErrorView setSubtitleVisible(boolean paramBoolean) {
        TextView localTextView = this.subtitleView;
        int i = 0;
        if (!paramBoolean) {
            i = 8;
        }
        localTextView.setVisibility(i);
        return this;
    }

    /**
     * The resource form always shows the title.
     */
    public ErrorView setTitle(int paramInt) {
        setTitleVisible(true);
        this.titleView.setText(paramInt);
        return this;
    }

    /**
     * Null hides the title. An empty string still leaves it visible.
     */
    public ErrorView setTitle(String paramString) {
        setTitleVisible(paramString != null);
        this.titleView.setText(paramString);
        return this;
    }

    public ErrorView setTitleVisible(boolean paramBoolean) {
        TextView localTextView = this.titleView;
        int i = 0;
        if (!paramBoolean) {
            i = 8;
        }
        localTextView.setVisibility(i);
        return this;
    }

    public void setRetryBackground(int paramInt) {
        this.retryView.setBackgroundResource(paramInt);
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
