// Stand-in for Firebase Authentication's PhoneAuthProvider (Firebase is not served here): only
// the members the app calls.
package com.google.firebase.auth;

public class PhoneAuthProvider {

    /** Lets a later verification of the same number resend the code. */
    public static class ForceResendingToken {
    }
}
