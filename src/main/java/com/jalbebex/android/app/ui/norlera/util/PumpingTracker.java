/*
 * Keeps pump count, amount, duration and start time in four maps keyed by a Boolean. The maps are
 * loaded once through getInstance from JSON in preferences and written back by save. The getters
 * return 0 for missing keys, and resetPump zeroes all four maps for one key and saves at once,
 * while the setters change memory only.
 */
package com.jalbebex.android.app.ui.norlera.util;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.securestore.PlainPreferences;

public class PumpingTracker {

    public static PumpingTracker instance = null;
    /**
     * Static, so it is not part of the JSON, and getInstance reassigns it each call so that save
     * works on a deserialized instance.
     */
    public static PlainPreferences prefStore;

    public static Gson gson = new Gson(); // Gson instance created in inline variable

    /**
     * A Boolean key allows at most one entry each for true, false and null; Gson writes the keys
     * as JSON object names.
     */
    public Map<Boolean, Integer> pumpCountByKey = new HashMap<>();

    public Map<Boolean, Integer> pumpAmountByKey = new HashMap<>();

    public Map<Boolean, Long> pumpDurationByKey = new HashMap<>();

    public Map<Boolean, Long> pumpStartByKey = new HashMap<>();

    @Inject
    public PumpingTracker(PlainPreferences prefStore) {
        PumpingTracker.prefStore = prefStore;
    }

    /**
     * Synchronized, and preferences are read only on the first call that finds no cached instance.
     */
    public static synchronized PumpingTracker getInstance(PlainPreferences prefStore) {
        PumpingTracker.prefStore = prefStore;
        if (instance == null) {
            String inJson = prefStore.sharedPreferences.getString("pumping_tracker_detail", null);
            if (inJson != null) {
                // The constructor is not run here; the maps come from the stored JSON.
                instance = gson.fromJson(inJson, PumpingTracker.class);
            } else {
                instance = new PumpingTracker(PumpingTracker.prefStore);
            }
        }
        return instance;
    }

    public long getPumpDuration(Boolean key) {
        return pumpDurationByKey.containsKey(key) ? pumpDurationByKey.get(key) : 0;
    }

    public int getPumpCount(Boolean key) {
        return pumpCountByKey.containsKey(key) ? pumpCountByKey.get(key) : 0;
    }

    /**
     * Unlike the reset methods in FeedingTracker, this one persists at once and has no side state
     * to clear.
     */
    public void resetPump(Boolean key) {
        pumpDurationByKey.put(key, 0L);
        pumpStartByKey.put(key, 0L);
        pumpAmountByKey.put(key, 0);
        pumpCountByKey.put(key, 0);
        save();
    }

    /**
     * Writes this instance. The setters never call this, so their values stay in memory
     * until a save or reset.
     */
    public void save() {
        // Only the four instance maps go into the JSON, because Gson skips static fields.
        String outJson = gson.toJson(this);
        prefStore.editor.putString("pumping_tracker_detail", outJson);
        prefStore.editor.apply();
    }

    public void setPumpStart(Boolean key, long value) {
        pumpStartByKey.put(key, value);
    }

    public void setPumpDuration(Boolean key, long value) {
        pumpDurationByKey.put(key, value);
    }

    public void setPumpAmount(Boolean key, int value) {
        pumpAmountByKey.put(key, value);
    }
}
