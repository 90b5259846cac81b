// Stand-in for Firebase Instance ID, the push registration of Firebase Cloud Messaging (the served
// library needs the Firebase project's keys and Google's servers, which can't be had here): it belongs
// to the default FirebaseApp, and with no push service to register with, a token request fails and
// no token can be deleted, as the library answers on a device without that service.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final String SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    private FirebaseInstanceId() {
    }

    /** Throws IllegalStateException, as the library does, while the default FirebaseApp is not initialized. */
    public static FirebaseInstanceId getInstance() {
        FirebaseApp.getInstance();
        return new FirebaseInstanceId();
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException(SERVICE_NOT_AVAILABLE));
    }

    public void deleteToken(String senderId, String scope) throws IOException {
        throw new IOException(SERVICE_NOT_AVAILABLE);
    }

    public void deleteInstanceId() throws IOException {
        throw new IOException(SERVICE_NOT_AVAILABLE);
    }
}
