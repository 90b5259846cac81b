/*
 * Forwards integer crash keys to Firebase Crashlytics as custom keys, so injected callers reach
 * the shared Crashlytics instance through the base reporter's setIntKey.
 */
package app.config;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

public class CrashKeyReporter extends CrashReporterBase {

    @Inject
    public CrashKeyReporter() {
    }

    @Override
    public void setIntKey(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
