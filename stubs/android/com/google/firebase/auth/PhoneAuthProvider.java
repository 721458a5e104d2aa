// Stand-in for Firebase Authentication's PhoneAuthProvider (Firebase is not served here): only
// the members the app calls. Verifying a number "sends" a six-digit code: nothing leaves the
// device, the code is kept here (a test reads it with getCodeSentTo) and onCodeSent reports the
// verification id on the main thread. FirebaseAuth.signInWithCredential accepts the code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    /** Codes one number may be sent before further requests are refused. */
    private static final int MAX_CODES_PER_NUMBER = 5;

    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private static final SecureRandom random = new SecureRandom();

    /** Verification id to the number it was sent for and the code sent. */
    static final Map<String, String[]> verifications = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();
    private static final Map<String, Integer> codeCounts = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * A number must be in international form, "+" and 8 to 15 digits. The resend token is
     * accepted and needs no checking here: every request sends a new code.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        // The timeout, unit and activity are not used here, and onVerificationCompleted is never
        // called; Firebase waits out the timeout for automatic code retrieval and uses the
        // activity in its own verification flow.
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        int count;
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (verifications) {
            count = codeCounts.containsKey(phoneNumber) ? codeCounts.get(phoneNumber) + 1 : 1;
            // The fixed cap of five codes per number exists only in this stub; Firebase keeps its
            // request quotas on its server.
            if (count <= MAX_CODES_PER_NUMBER) {
                codeCounts.put(phoneNumber, count);
                verifications.put(verificationId, new String[]{phoneNumber, code});
                lastCodes.put(phoneNumber, code);
            }
        }
        if (count > MAX_CODES_PER_NUMBER) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseTooManyRequestsException(
                    "We have blocked all requests from this device due to unusual activity. Try again later.")));
            return;
        }
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code sent to the number, or null if none was sent: what the user's SMS would say. */
    public static String getCodeSentTo(String phoneNumber) {
        synchronized (verifications) {
            return lastCodes.get(phoneNumber);
        }
    }

    /** The answers to a verification request, delivered on the main thread. */
    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Lets a later verification of the same number resend the code. */
    public static class ForceResendingToken {
    }
}
