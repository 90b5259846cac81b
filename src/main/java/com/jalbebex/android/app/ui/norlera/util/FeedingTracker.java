/*
 * Keeps per-key feeding records for the left breast, the right breast and the bottle, each with a
 * start time, a duration and a count, plus one combined side state, all in string-keyed maps where
 * a missing key reads as 0. getInstance builds one shared instance, either from JSON stored in
 * preferences or empty, and callers then read and change it through the getters, setters, mark and
 * reset methods. Only save writes the whole object back under the same preference key.
 */
package com.jalbebex.android.app.ui.norlera.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.securestore.PlainPreferences;

public class FeedingTracker {

    /**
     * Cached by getInstance, so once it is set, later calls return it without reading preferences
     * again.
     */
    public static FeedingTracker instance = null;
    /**
     * Static, so Gson leaves it out of the JSON; getInstance reassigns it on every call so that
     * save has a store even on an instance rebuilt from JSON.
     */
    public static PlainPreferences prefStore;
    public static Gson gson = new Gson(); // Gson instance created in inline variable

    /**
     * Also replaces the shared static store, which the singleton's save then uses as well.
     */
    @Inject
    public FeedingTracker(PlainPreferences prefStore) {
        FeedingTracker.prefStore = prefStore;
    }

    //  0  = Unknown(From which Side to Start),
    //  1  = Left,
    //  2  = Right,
    //  3  = Both
    public Map<String, Integer> feedingState = new HashMap<>();
    /**
     * Counts, start times and durations live in separate maps per source, all keyed by the same
     * string, and a key absent from a map reads as 0 through its getter.
     */
    public Map<String, Integer> rightBreastCount = new HashMap<>();
    public Map<String, Integer> bottleCount = new HashMap<>();
    public Map<String, Integer> leftBreastCount = new HashMap<>();

    public Map<String, Long> rightBreastStart = new HashMap<>();
    public Map<String, Long> bottleStart = new HashMap<>();
    public Map<String, Long> leftBreastStart = new HashMap<>();

    public Map<String, Long> rightBreastDuration = new HashMap<>();
    public Map<String, Long> bottleDuration = new HashMap<>();
    public Map<String, Long> leftBreastDuration = new HashMap<>();

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; preferences
     * are read only while no instance is cached.
     */
    public static synchronized FeedingTracker getInstance(PlainPreferences prefStore) {
        FeedingTracker.prefStore = prefStore;
        if (instance == null) {
            String inJson = prefStore.sharedPreferences.getString("feeding_tracker_detail", null);
            if (inJson != null) {
                // Restores the ten maps from the JSON that save wrote; the constructor is not run
                // on this path.
                instance = gson.fromJson(inJson, FeedingTracker.class);
            } else {
                instance = new FeedingTracker(FeedingTracker.prefStore);
            }
        }
        return instance;
    }


    /**
     * Any value outside 1 and 3 is treated like 0, so for example a stored 7 becomes 2.
     */
    public void markRightActive(String key) {
        // Current feeding state = null | left | right | both
        //0 -> 2, 1 -> 3, 2 -> 2, 3 -> 3
        int fs = getFeedingState(key);
        if (fs == 1 || fs == 3) {
            feedingState.put(key, 3);
        } else {
            feedingState.put(key, 2);
        }
    }

    /**
     * The containsKey check makes 0 the default for keys never set; the same pattern is used by
     * every getter below.
     */
    public long getLeftBreastDuration(String key) {
        return (leftBreastDuration.containsKey(key)) ? leftBreastDuration.get(key) : 0;
    }

    public long getRightBreastDuration(String key) {
        return (rightBreastDuration.containsKey(key)) ? rightBreastDuration.get(key) : 0;
    }

    public long getBottleDuration(String key) {
        return (bottleDuration.containsKey(key)) ? bottleDuration.get(key) : 0;
    }

    public long getLeftBreastStart(String key) {
        return (leftBreastStart.containsKey(key)) ? leftBreastStart.get(key) : 0;
    }

    public long getRightBreastStart(String key) {
        return (rightBreastStart.containsKey(key)) ? rightBreastStart.get(key) : 0;
    }

    public long getBottleStart(String key) {
        return (bottleStart.containsKey(key)) ? bottleStart.get(key) : 0;
    }

    public int getLeftBreastCount(String key) {
        return (leftBreastCount.containsKey(key)) ? leftBreastCount.get(key) : 0;
    }

    public int getRightBreastCount(String key) {
        return (rightBreastCount.containsKey(key)) ? rightBreastCount.get(key) : 0;
    }

    public int getBottleCount(String key) {
        return (bottleCount.containsKey(key)) ? bottleCount.get(key) : 0;
    }

    /**
     * A missing key yields 0, the same value the mark methods treat as no side yet.
     */
    public int getFeedingState(String key) {
        return (feedingState.containsKey(key)) ? feedingState.get(key) : 0;
    }

    /**
     * Zeroes the left-side fields and also the shared side state for the key, so a state of 3
     * becomes 0 rather than 2.
     */
    public void resetLeftBreast(String key) {
        leftBreastStart.put(key, 0L);
        leftBreastDuration.put(key, 0L);

        leftBreastCount.put(key, 0);
        feedingState.put(key, 0);
    }

    /**
     * Like resetLeftBreast but for the right side, and it likewise clears the shared side state
     * even if the left side was active.
     */
    public void resetRightBreast(String key) {
        rightBreastStart.put(key, 0L);
        rightBreastDuration.put(key, 0L);

        rightBreastCount.put(key, 0);
        feedingState.put(key, 0);
    }

    /**
     * Clears the bottle fields and sets the shared side state to 0, which also discards any
     * breast-side state for the key.
     */
    public void resetBottle(String key) {
        bottleStart.put(key, 0L);
        bottleDuration.put(key, 0L);

        bottleCount.put(key, 0);
        feedingState.put(key, 0);
    }

    /**
     * Serializes this instance. Setters and resets never persist
     * by themselves, so changes are lost until this runs. apply() writes asynchronously.
     */
    public void save() {
        // Gson writes only the instance maps; the static instance, store and Gson fields are
        // skipped.
        String outJson = gson.toJson(this);
        prefStore.editor.putString("feeding_tracker_detail", outJson);
        prefStore.editor.apply();
    }

    public void setLeftBreastDuration(String key, long value) {
        leftBreastDuration.put(key, value);
    }

    public void setRightBreastDuration(String key, long value) {
        rightBreastDuration.put(key, value);
    }

    public void setBottleDuration(String key, long value) {
        bottleDuration.put(key, value);
    }

    public void setLeftBreastStart(String key, long value) {
        leftBreastStart.put(key, value);
    }

    public void setRightBreastStart(String key, long value) {
        rightBreastStart.put(key, value);
    }

    public void setBottleStart(String key, long value) {
        bottleStart.put(key, value);
    }

    public void setLeftBreastCount(String key, int value) {
        leftBreastCount.put(key, value);
    }

    public void setRightBreastCount(String key, int value) {
        rightBreastCount.put(key, value);
    }

    public void setBottleCount(String key, int value) {
        bottleCount.put(key, value);
    }

    /**
     * Accepts any int without checks; the mark methods treat values other than 1, 2 and 3 like 0.
     */
    public void setFeedingState(String key, int value) {
        feedingState.put(key, value);
    }

    /**
     * Example: a state of 2 becomes 3, while a stored 7 is treated like 0 and becomes 1.
     */
    public void markLeftActive(String key) {
        // Current feeding state = null | left | right | both
        //0 -> 1, 1 -> 1, 2 -> 3, 3 -> 3
        int fs = getFeedingState(key);
        if (fs == 2 || fs == 3) {
            feedingState.put(key, 3);
        } else {
            feedingState.put(key, 1);
        }
    }
}
