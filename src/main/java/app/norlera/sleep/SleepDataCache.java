/*
 * Keeps sleep records in memory by profile id behind a lazily created singleton, so every screen
 * shares one copy. addSleepData fills the map, getSleepList and getSleepData read from it, and
 * remove drops a profile so its next load rebuilds it.
 */
package app.norlera.sleep;

import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SleepDataCache {
    public static SleepDataCache instance;
    public Map<String, List<SleepData>> sleepDataByProfile = new HashMap<>();

    static {
        new SimpleDateFormat("", Locale.ENGLISH);
        new SimpleDateFormat("yyyyMM", Locale.ENGLISH);
    }

    public static synchronized SleepDataCache getInstance() {
        if (instance == null) {
            instance = new SleepDataCache();
        }
        return instance;
    }

    public void remove(String profileId) {
        if (sleepDataByProfile.containsKey(profileId)) {
            sleepDataByProfile.remove(profileId);
        }
    }

    public SleepData getSleepData(String profileId, int time) {
        if (sleepDataByProfile.containsKey(profileId)) {
            // The lookup for one date is delegated to SleepUtil over the profile's whole cached
            // list. An unknown profile gives null.
            return SleepUtil.getSleepDataForDate(sleepDataByProfile.get(profileId), time);
        }
        return null;
    }

    public List<SleepData> getSleepList(String profileId) {
        if (sleepDataByProfile.containsKey(profileId)) {
            return sleepDataByProfile.get(profileId);
        }
        return null;
    }

    /**
     * Appends to the list already stored for the profile, which changes that list in place. With
     * no entry, or a null one, the caller's own list object is stored, so later appends go into
     * that list.
     */
    public void addSleepData(String profileId, List<SleepData> sleepList) {
        if (sleepDataByProfile.containsKey(profileId)) {
            List<SleepData> cachedData = sleepDataByProfile.get(profileId);
            if (cachedData != null) {
                cachedData.addAll(sleepList);
                sleepDataByProfile.put(profileId, cachedData);
            } else {
                sleepDataByProfile.put(profileId, sleepList);
            }
        } else {
            sleepDataByProfile.put(profileId, sleepList);
        }
    }
}
