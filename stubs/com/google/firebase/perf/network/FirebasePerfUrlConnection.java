// Stand-in for Firebase Performance's URL-connection wrapper (no version served): a plain analytics
// stand-in that measures nothing and hands back the connection it is given.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
