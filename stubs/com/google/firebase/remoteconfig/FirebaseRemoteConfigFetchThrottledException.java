// Stand-in for Firebase Remote Config (no version served): the app runs its own config client
// (RemoteConfigClient, remoteconfig.cache); these are the library types it uses. A fetch refused because fetches came too often; it tells
// when fetching may start again.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
