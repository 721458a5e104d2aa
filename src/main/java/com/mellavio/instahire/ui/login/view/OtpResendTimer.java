/*
 * Countdown that shows the remaining seconds on the OTP screen and re-enables resending when it
 * ends. Each step is skipped once the fragment is no longer added.
 */
package com.mellavio.instahire.ui.login.view;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

class OtpResendTimer extends CountDownTimer {
    final OtpFragment fragment;

    OtpResendTimer(OtpFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        if (fragment.isAdded()) {
            // Integer division drops the fraction, so 29500 ms shows "(29)".
            fragment.mTimerTextView.setText("(" + millisUntilFinished / 1000 + ")");
        }
    }

    @Override
    public void onFinish() {
        if (fragment.isAdded()) {
            fragment.mTimerTextView.setText("(0)");
            fragment.resendAllowed = true;
            fragment.setResendEnabled(true);
        }
    }
}
