/*
 * Receives Firebase phone-auth events for a LoginFragment and writes their results into the
 * fragment's shared fields. onCodeSent stores the verification id and resend token on the
 * fragment, then forwards to the fragment's own onCodeSent with the trimmed phone text;
 * onVerificationCompleted reuses those stored values. Completion and failure both clear the
 * loading state and the otpRequested flag, and a failure shows its message as a toast.
 */
package com.mellavio.instahire.ui.login.view;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mellavio.instahire.R;
import com.mellavio.instahire.utils.InstaHireToast;

import java.util.UUID;

class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    final LoginFragment fragment;

    PhoneVerificationCallbacks(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        Log.e("LoginActivity", "onVerificationCompleted:" + phoneAuthCredential.toString());
        fragment.setLoading(false);
        fragment.otpRequested = false;
        // On automatic verification, the host gets the resend token, the auto-verified flag, the
        // credential and a fresh random message id. It then follows the same onCodeSent path as a
        // typed code. A host that is not a LoginActivity fails the cast, and the outer catch only
        // shows a toast.
        try {
            ((LoginActivity) fragment.activity).getSignUpData().setResendingToken(fragment.resendingToken);
            ((LoginActivity) fragment.activity).autoVerificationCompleted = true;
            ((LoginActivity) fragment.activity).autoVerifiedCredential = phoneAuthCredential;
            ((LoginActivity) fragment.activity).pendingMessageId = UUID.randomUUID().toString();
            // The inner catch also reports to Crashlytics; an error from the casts above reaches
            // only the outer catch, which shows a toast without reporting.
            try {
                fragment.onCodeSent(fragment.verificationId, fragment.mPhoneNumberEditText.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                InstaHireToast.makeToast(fragment.activity, e.getMessage(), Toast.LENGTH_LONG, InstaHireToast.STYLE_FAILURE).show();
            }
        } catch (Exception e) {
            InstaHireToast.makeToast(fragment.activity, e.getMessage(), Toast.LENGTH_LONG, InstaHireToast.STYLE_FAILURE).show();
            e.printStackTrace();
        }

    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendingToken) {
        fragment.setLoading(false);
        // These fields are read back by onVerificationCompleted, which hands the stored token to
        // the sign-up data and the id to the fragment.
        fragment.verificationId = verificationId;
        fragment.resendingToken = resendingToken;
        try {
            // The field can be null at this point, so it is looked up in the fragment's view; if
            // getView() returns null, the error lands in the catch below.
            if (fragment.mPhoneNumberEditText == null) {
                fragment.mPhoneNumberEditText = (EditText) fragment.getView().findViewById(R.id.editTextPhoneNumber);
            }
            fragment.onCodeSent(verificationId, (fragment.mPhoneNumberEditText.getText().toString().trim()));
        } catch (Exception e) {
            // On this path errors are logged and sent to Crashlytics only; no toast is shown.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        Log.e("LoginActivity", "onVerificationFailed " + e, e);
        fragment.setLoading(false);
        fragment.otpRequested = false;
        InstaHireToast.makeToast(fragment.activity, e.getMessage(), Toast.LENGTH_SHORT, InstaHireToast.STYLE_FAILURE).show();
    }
}
