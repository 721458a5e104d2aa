// Stand-in for Firebase Authentication's FirebaseAuth (Firebase is not served here): only the
// members the app calls. Signing in with a phone credential succeeds when its code is the one
// PhoneAuthProvider sent for its verification id, and fails with
// FirebaseAuthInvalidCredentialsException otherwise.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Here the task is already complete when returned, because the code is checked on the device;
     * Firebase's task completes later, after its server checks the code.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent;
        synchronized (PhoneAuthProvider.verifications) {
            sent = PhoneAuthProvider.verifications.get(credential.verificationId);
        }
        if (sent == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        if (!sent[1].equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = new FirebaseUser(sent[0]);
        return Tasks.forResult(() -> user);
    }
}
