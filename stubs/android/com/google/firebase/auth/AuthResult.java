// Stand-in for Firebase Authentication's AuthResult (Firebase is not served here).
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
