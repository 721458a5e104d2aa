// Stand-in for Firebase's quota exception (Firebase is not served here): the phone sign-in
// stand-in reports it when one number asks for too many codes.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
