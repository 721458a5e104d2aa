/*
 * Receives Firebase phone verification events for OtpFragment and writes into that fragment's
 * fields. A sent code stores the verification ID and resend token on the fragment and shows a
 * success toast. A failure only shows a failure toast chosen by the exception's class, and an
 * automatic verification does nothing. Every toast is made with the fragment's mActivity.
 */
package com.mellavio.instahire.ui.login.view;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mellavio.instahire.utils.InstaHireToast;

class OtpVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    final OtpFragment fragment;

    OtpVerificationCallbacks(OtpFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty, so automatic verification stores nothing. Only onCodeSent records the
     * verification ID and resend token.
     */
    @Override
    public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
    }

    @Override
    public void onVerificationFailed(@NonNull FirebaseException e) {
        // Invalid-number and quota errors have their own toast; any other FirebaseException shows
        // its message.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            InstaHireToast.makeToast(fragment.mActivity, "Invalid phone number. Please check and try again.", Toast.LENGTH_SHORT, InstaHireToast.STYLE_FAILURE).show();
        } else if (e instanceof FirebaseTooManyRequestsException) {
            InstaHireToast.makeToast(fragment.mActivity, "Quota exceeded.", Toast.LENGTH_SHORT, InstaHireToast.STYLE_FAILURE).show();
        } else {
            InstaHireToast.makeToast(fragment.mActivity, e.getMessage(), Toast.LENGTH_SHORT, InstaHireToast.STYLE_FAILURE).show();
        }
    }

    /**
     * Firebase calls this once per sent code, so a resend overwrites the earlier ID and token, and
     * the fragment always holds the most recent pair.
     */
    @Override
    public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
        // Save verification ID and resending token so we can use them later
        fragment.mVerificationId = verificationId;
        fragment.mResendToken = token;

        // Shown each time a code is sent.
        InstaHireToast.makeToast(fragment.mActivity, "OTP sent to " + fragment.phoneNumber, Toast.LENGTH_SHORT, InstaHireToast.STYLE_SUCCESS).show();

    }
}
