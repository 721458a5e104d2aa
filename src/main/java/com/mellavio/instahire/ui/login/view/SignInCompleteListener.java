/*
 * Completion handler for a Firebase credential sign-in. On success it logs an analytics event and
 * gathers the Firebase uid and device details. It passes these, with the phone number and the
 * typed OTP, to the presenter's verifyOtp. Any failure is shown as a failure toast.
 */
package com.mellavio.instahire.ui.login.view;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.mellavio.instahire.utils.InstaHireToast;

class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    final OtpFragment fragment;

    SignInCompleteListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("TAG", "signInWithCredential:success");

            // Uid of the signed-in Firebase user, passed to verifyOtp as its last argument.
            String firebaseUid = task.getResult().getUser().getUid();

            ((LoginActivity) fragment.mActivity).analyticsTracker.logEvent("fb_mobile_complete_registration");

            // The device id, the manufacturer-model name and the SDK level go to verifyOtp
            // alongside the OTP.
            String androidId = Settings.Secure.getString(fragment.mActivity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceName = android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL;
            String osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);

            try {
                fragment.presenter.verifyOtp(fragment.getNormalizedPhone(), fragment.mOtpEditText.getText().toString(), androidId, deviceName, osVersion, fragment.getAppVersionCode(), firebaseUid);
                // The submitting state is set only after verifyOtp returns without throwing. If it
                // throws, the exception's message is shown in a toast instead.
                fragment.setSubmitting(true);
            } catch (Exception e) {
                e.printStackTrace();
                InstaHireToast.makeToast(fragment.mActivity, e.getMessage(), Toast.LENGTH_LONG, InstaHireToast.STYLE_FAILURE).show();
            }
        } else {
            InstaHireToast.makeToast(fragment.mActivity, task.getException().getMessage(), Toast.LENGTH_LONG, InstaHireToast.STYLE_FAILURE).show();
        }

    }
}
