// Stand-in for Firebase Authentication's FirebaseUser (Firebase is not served here): a signed-in
// phone number, whose uid stays the same for that number.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String phoneNumber) {
        // Here the uid is made on the device from the number, whereas Firebase's server assigns
        // it.
        this.uid = UUID.nameUUIDFromBytes(phoneNumber.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public String getUid() {
        return uid;
    }
}
