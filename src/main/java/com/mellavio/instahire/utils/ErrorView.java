/*
 * Builds a centered error panel from the view_error layout: an image, a title, a subtitle and a
 * retry button. The constructors pass the styling attributes to initView, which inflates the
 * layout, looks up the four child views, applies the XML values and routes retry clicks to an
 * OnRetryListener. After that, the setters change the children at runtime and return the view for
 * chaining, and the getters read back the current texts. Hidden parts are GONE, so the parts that
 * remain close up around the center.
 */
package com.mellavio.instahire.utils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.attr.StyleableAttrs;

import com.mellavio.instahire.R;

public class ErrorView
        extends LinearLayout {
    private Context context;
    private ImageView imageView;
    private OnRetryListener retryListener;
    private TextView retryView;
    private TextView subtitleView;
    private TextView titleView;

    /**
     * Uses R.attr.ev_style as the default style attribute, so a theme can style every ErrorView
     * that has no attributes of its own.
     */
    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ev_style);
        this.context = context;
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        this.context = context;
    }

    /**
     * defStyleAttr and defStyleRes reach only obtainStyledAttributes; the LinearLayout super
     * constructor gets the plain attributes.
     */
    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        this.context = context;
        initView(attrs, defStyleAttr, defStyleRes);
    }

    private void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The numbers passed to the TypedArray getters below are positions in
        // StyleableAttrs.errorView, so they depend on that array's order.
        TypedArray localTypedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.errorView, defStyleAttr, defStyleRes);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_error, this, true);
        // The layout was inflated straight into this view, so the findViewById lookups below
        // search its own children.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // LayoutTransition animates the children when their visibility changes, for example when
        // the retry button is hidden.
        setLayoutTransition(new LayoutTransition());
        this.imageView = ((ImageView) findViewById(R.id.ev_image));
        this.titleView = ((TextView) findViewById(R.id.ev_title));
        this.subtitleView = ((TextView) findViewById(R.id.ev_subtitle));
        this.retryView = ((TextView) findViewById(R.id.ev_retry));
        try {
            // Defaults to ic_something_went_wrong. A zero id skips setImageResource and keeps the
            // layout's own image.
            int imgResId = localTypedArray.getResourceId(0, R.drawable.ic_something_went_wrong);
            // A tint of 0, the default, leaves the image without a color filter; an imgWidth of 0
            // likewise keeps the layout's width.
            int imgTint = localTypedArray.getColor(2, 0);
            boolean imgShouldBeVisible = localTypedArray.getBoolean(3, true);
            int imgWidth = localTypedArray.getDimensionPixelSize(1, 0);
            String titleText = localTypedArray.getString(11);
            // When their attributes are absent, the title and subtitle default to the gray color
            // and the retry text to textColorPrimary.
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
            if (imgTint != 0) {
                setImageTint(imgTint);
            }
            setImageVisible(imgShouldBeVisible);
            if (imgWidth != 0) {
                setImageWidth(imgWidth);
            }
            // setTitle and setSubtitle also make their views visible, so the visibility checks
            // below run afterwards. A false flag therefore hides a view even when text was given.
            if (titleText != null) {
                setTitle(titleText);
            }
            if (subtitleText != null) {
                setSubtitle(subtitleText);
            }
            if (retryText != null) {
                // The retry text goes straight to the view, since the only retry text setter takes
                // a resource id. Its visibility depends only on the retry flag.
                this.retryView.setText(retryText);
            }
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
            // Recycling in finally returns the TypedArray even when one of the lookups throws.
            localTypedArray.recycle();
        }
        // The listener is read at click time, so setRetryListener may be called after
        // construction. With no listener, a click does nothing.
        this.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ErrorView.this.retryListener != null) {
                    ErrorView.this.retryListener.onRetry();
                }
            }
        });
    }

    public ErrorView setImageResource(int resId) {
        this.imageView.setImageResource(resId);
        return this;
    }

    /**
     * Edits the existing layout params in place; the new width, in pixels, applies on the next
     * layout pass.
     */
    public ErrorView setImageWidth(int width) {
        this.imageView.getLayoutParams().width = width;
        return this;
    }

    /**
     * SRC_ATOP paints the color over the image's opaque pixels and keeps its transparent pixels
     * clear.
     */
    public ErrorView setImageTint(int color) {
        this.imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return this;
    }

    /**
     * A hidden image is GONE, so it takes no space.
     */
    public ErrorView setImageVisible(boolean visible) {
        int visibility = VISIBLE;
        if (!visible) {
            visibility = GONE;
        }
        this.imageView.setVisibility(visibility);
        return this;
    }

    public ErrorView setRetryTextColor(int color) {
        this.retryView.setTextColor(color);
        return this;
    }

    /**
     * Returns the text currently shown, which is the layout's default when no attribute or setter
     * has changed it.
     */
    public CharSequence getRetryText() {
        return this.retryView.getText();
    }

    public CharSequence getSubtitle() {
        return this.subtitleView.getText();
    }

    public CharSequence getTitle() {
        return this.titleView.getText();
    }

    public ErrorView setRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
        return this;
    }

    public ErrorView setRetryText(int resId) {
        this.retryView.setText(resId);
        return this;
    }

    public ErrorView setRetryVisible(boolean visible) {
        int visibility = VISIBLE;
        if (!visible) {
            visibility = GONE;
        }
        this.retryView.setVisibility(visibility);
        return this;
    }

    /**
     * A resource id always shows the subtitle, while the String overload hides it when given null.
     */
    public ErrorView setSubtitle(int resId) {
        setSubtitleVisible(true);
        this.subtitleView.setText(resId);
        return this;
    }

    /**
     * Example: setSubtitle(null) makes the subtitle GONE and clears its text, while any non-null
     * string, even an empty one, shows it.
     */
    public ErrorView setSubtitle(String subtitle) {
        setSubtitleVisible(subtitle != null);
        this.subtitleView.setText(subtitle);
        return this;
    }

    public ErrorView setSubtitleVisible(boolean visible) {
        int visibility = VISIBLE;
        if (!visible) {
            visibility = GONE;
        }
        this.subtitleView.setVisibility(visibility);
        return this;
    }

    public ErrorView setTitle(int resId) {
        setTitleVisible(true);
        this.titleView.setText(resId);
        return this;
    }

    /**
     * Same rule as setSubtitle(String): null hides the title and anything else shows it.
     */
    public ErrorView setTitle(String title) {
        setTitleVisible(title != null);
        this.titleView.setText(title);
        return this;
    }

    public ErrorView setTitleVisible(boolean visible) {
        int visibility = VISIBLE;
        if (!visible) {
            visibility = GONE;
        }
        this.titleView.setVisibility(visibility);
        return this;
    }

    /**
     * Unlike the other setters it returns nothing, so it cannot be used inside a chained call.
     */
    public void setRetryBackground(int resId) {
        this.retryView.setBackgroundResource(resId);
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
