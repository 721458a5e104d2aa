/*
 * Connects LoginFragment's annotated fields to views in the inflated layout and routes back-arrow
 * clicks to onBackArrowClicked. Each required lookup throws IllegalStateException naming the field
 * or method when the id is missing or the view has another type. unbind reverses this work: it
 * clears the target, nulls all five view fields and removes the click listener, so a second call
 * throws.
 */
package com.mellavio.instahire.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellavio.instahire.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View backArrowView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.mPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber,
                "field 'mPhoneNumberEditText'", EditText.class);
        target.mBottomLineMobileNumberView = Utils.findRequiredView(source,
                R.id.viewBottomLineMobileNumber, "field 'mBottomLineMobileNumberView'");
        target.mCheckmarkImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheckMark,
                "field 'mCheckmarkImageView'", ImageView.class);
        target.mDownloadEmployerMessageTextView = Utils.findRequiredViewAsType(source,
                R.id.textViewEmployerPhoneFound, "field 'mDownloadEmployerMessageTextView'", TextView.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.buttonLogin,
                "field 'mLoginButton'", Button.class);
        // Kept in a field so that unbind can later remove the listener from this view.
        backArrowView = Utils.findRequiredView(source, R.id.imageViewBackArrow,
                "method 'onBackArrowClicked'");
        // ButterKnife's debouncing ignores further clicks until a reset posted to the main thread
        // runs, so a quick double tap calls onBackArrowClicked once.
        backArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackArrowClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneNumberEditText = null;
        target.mBottomLineMobileNumberView = null;
        target.mCheckmarkImageView = null;
        target.mDownloadEmployerMessageTextView = null;
        target.mLoginButton = null;

        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
