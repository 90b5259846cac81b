/*
 * Chooses the SleepTrackerRepository implementation for a TrackerType. ROOM yields null, while AWS
 * and every other value return the instance from AWSSleepTrackerRepository.getInstance, so callers
 * must handle a null result.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import android.app.Application;
import android.util.Log;

import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import app.util.LocaleUtils;

public class SleepTrackerRepoFactory {
    private static final String TAG = SleepTrackerRepoFactory.class.getName();

    public static SleepTrackerRepository getSleepTrackerRepo(Application application,
                                                             LocaleUtils.TrackerType type, ImageTrackerRepository repository) {
        Log.d(TAG, "TrackerType:" + type);
        SleepTrackerRepository sleepTrackerRepository = null;
        // Switching on a null type throws NullPointerException before any case runs.
        switch (type) {
            case AWS:
                sleepTrackerRepository = AWSSleepTrackerRepository.getInstance(application,
                        repository);
                break;
            case ROOM:
                sleepTrackerRepository = null;
                break;
            default:
                sleepTrackerRepository = AWSSleepTrackerRepository.getInstance(application,
                        repository);
        }

        return sleepTrackerRepository;
    }
}
