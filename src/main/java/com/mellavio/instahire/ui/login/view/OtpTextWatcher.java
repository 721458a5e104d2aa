/*
 * Gives OtpFragment's code field its checkmark logic. Only afterTextChanged acts, and it passes
 * the whole current text, after deletions too, to the fragment's presenter. It reads the
 * fragment's package-private fields, so it must stay in the same package.
 */
package com.mellavio.instahire.ui.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the checkmark only while the presenter accepts the typed code as a complete OTP.
 */
class OtpTextWatcher implements TextWatcher {

    final OtpFragment fragment;

    OtpTextWatcher(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.mCheckmarkImageView.setVisibility(fragment.presenter.isValidOtp(editable.toString()) ? View.VISIBLE : View.GONE);
    }
}
