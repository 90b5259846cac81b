// Stand-in for Firebase Remote Config (no version served): the app runs its own config client
// (RemoteConfigClient, remoteconfig.cache); these are the library types it uses. A config fetch or read that failed.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
