// Stand-in for Firebase Instance ID (Firebase is not served here): only the members the app
// calls. The id and the push token are made on the device and kept until deleteInstanceId,
// after which new ones are made.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String id;
    private String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        }
        return id;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (token == null) {
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
        }
        String current = token;
        return Tasks.forResult(() -> current);
    }

    public synchronized void deleteInstanceId() throws IOException {
        // Clears at once and never blocks or throws, whereas Firebase's call blocks on the network
        // and must not run on the main thread.
        id = null;
        token = null;
    }
}
