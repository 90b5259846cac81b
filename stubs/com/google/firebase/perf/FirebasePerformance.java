// Stand-in for Firebase Performance Monitoring (no version served): a plain analytics stand-in that
// measures and sends nothing; it keeps only whether collection is switched on.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static FirebasePerformance instance;

    private boolean performanceCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        performanceCollectionEnabled = enable;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }
}
