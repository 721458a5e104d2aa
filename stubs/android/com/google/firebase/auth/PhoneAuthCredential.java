// Stand-in for Firebase Authentication's PhoneAuthCredential (Firebase is not served here): the
// verification id and the code the user typed, checked by FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** The code the credential was made with, or null for a number verified without one. */
    public String getSmsCode() {
        return smsCode;
    }
}
