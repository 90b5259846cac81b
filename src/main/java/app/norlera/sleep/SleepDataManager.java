/*
 * Builds and stores per-day sleep records. Each record holds a 1440-entry byte array, one entry
 * per minute after the day's midnight epoch, and a JSON list of SleepMetaData sessions.
 * recordSleep finds the midnight for a session's start and end, marks minutes through
 * markSleepBytes on top of whatever SleepDataCache holds for that day, and appends the session via
 * appendSleepMetaData. It then hands one or two records to saveSleepData or
 * saveSleepDataAcrossDays, which choose insert or update by cache presence and report the
 * repository result to a SleepDeleteCallback.
 */
package app.norlera.sleep;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.model.repository.NewProfileRepository;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.securestore.PlainPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import com.google.gson.reflect.TypeToken;

public class SleepDataManager {

    public NewProfileRepository profileRepository;
    public PlainPreferences preferences;

    @Inject
    public SleepDataManager(PlainPreferences plainPreferences, NewProfileRepository newProfileRepository) {
        this.preferences = plainPreferences;
        this.profileRepository = newProfileRepository;
    }

    /**
     * Marks minutes with value 3 in the day array from getSleepBytes, where epoch is the day's
     * midnight. A minute index is (time - epoch) / 60 + 1 with integer division, so 02:30 gives
     * 9000 / 60 + 1 = 151. dataType 1 fills from the start index to the end of the day, 2 fills
     * from minute 0 up to the end index, exclusive, and 3 fills between the two. Any other
     * dataType returns null. Arrays.fill throws if an index lies outside 0..1440 or if from > to.
     */
    public static byte[] markSleepBytes(String profileId, int epoch, int startEpoch, int endEpoch, int dataType) {
        byte[] arr = null;
        switch (dataType) {
            case 1:
                arr = getSleepBytes(profileId, epoch);
                int startIdx = (startEpoch - epoch) / 60 + 1;
                Arrays.fill(arr, startIdx, 1440, (byte) 3);
                break;
            case 2:
                arr = getSleepBytes(profileId, epoch);
                int idx = (endEpoch - epoch) / 60 + 1;
                Arrays.fill(arr, 0, idx, (byte) 3);
                break;
            case 3:
                arr = getSleepBytes(profileId, epoch);
                int fromIdx = (startEpoch - epoch) / 60 + 1;
                int endIdx = (endEpoch - epoch) / 60 + 1;
                Arrays.fill(arr, fromIdx, endIdx, (byte) 3);
                break;
        }
        return arr;
    }

    /**
     * Marks sleepData with fillSleepBytes. Only when the cache already has a list for profileId
     * does it replace entries with the same sleep date; a profile without a list is not added.
     */
    public static void updateCachedSleepData(String profileId, SleepData sleepData, int epoch, int startEpoch, int endEpoch, int dataType) {
        fillSleepBytes(sleepData, epoch, startEpoch, endEpoch, dataType);
        SleepDataCache instance = SleepDataCache.getInstance();
        if (instance.sleepDataByProfile.containsKey(profileId)) {
            List<SleepData> list = instance.sleepDataByProfile.get(profileId);
            if (null != list) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSleepDate() == sleepData.getSleepDate()) {
                        list.set(i, sleepData);
                    }
                }
            }
            instance.sleepDataByProfile.put(profileId, list);
        }
    }

    /**
     * Uses the same index arithmetic as markSleepBytes, but writes value 1 into the given record's
     * own array. That is the value a fresh array from getSleepBytes starts with. A null record is
     * ignored.
     */
    public static void fillSleepBytes(SleepData existingSleep, int epoch, int startEpoch, int endEpoch, int dataType) {
        if (null != existingSleep) {
            byte[] existingSleepBytes = existingSleep.getSleepData();
            switch (dataType) {
                case 1:
                    Log.d("sleepbyte", " the byte array before" + Arrays.toString(existingSleepBytes));
                    int startIdx = (startEpoch - epoch) / 60 + 1;
                    Arrays.fill(existingSleepBytes, startIdx, 1440, (byte) 1);
                    Log.d("sleepbyte", " the byte array after" + Arrays.toString(existingSleepBytes));
                    break;
                case 2:
                    Log.d("sleepbyte", " the byte array before" + Arrays.toString(existingSleepBytes));
                    int endindex = (endEpoch - epoch) / 60 + 1;
                    Arrays.fill(existingSleepBytes, 0, endindex, (byte) 1);
                    Log.d("sleepbyte", " the byte array after" + Arrays.toString(existingSleepBytes));
                    break;
                case 3:
                    Log.d("sleepbyte", " the byte array before" + Arrays.toString(existingSleepBytes));
                    // As in the other cases, this start index has +1.
                    int startindex = (startEpoch - epoch) / 60 + 1;
                    int end = (endEpoch - epoch) / 60 + 1;
                    Arrays.fill(existingSleepBytes, startindex, end, (byte) 1);
                    Log.d("sleepbyte", " the byte array after" + Arrays.toString(existingSleepBytes));
                    break;
            }
            existingSleep.setSleepData(existingSleepBytes);
        }
    }

    /**
     * Returns the cached day array, or, when nothing is cached, a new array with every minute set
     * to 1. This method does not store that new array.
     */
    public static byte[] getSleepBytes(String profileId, int epoch) {
        byte[] existingSleepBytes;
        SleepData existingSleep = SleepDataCache.getInstance().getSleepData(profileId, epoch);
        if (null != existingSleep) {
            existingSleepBytes = existingSleep.getSleepData();
            Log.d("sleepbyte", "existing byte array" + Arrays.toString(existingSleepBytes));
        } else {
            existingSleepBytes = new byte[1440];
            Arrays.fill(existingSleepBytes, (byte) 1);
            Log.d("sleepbyte", "new byte array" + Arrays.toString(existingSleepBytes));
        }
        return existingSleepBytes;
    }

    /**
     * Returns the parsed metadata of the first record, in list order, whose string is non-empty
     * and parses to a non-empty list. If none qualifies, it returns the last record's parse. The
     * list must not be empty, because index 0 is read first.
     */
    public static List<SleepMetaData> getFirstMetaDataList(List<SleepData> sleepDataList) {
        SleepData sleepData = sleepDataList.get(0);
        int size = sleepDataList.size();
        String metaData = sleepData.getSleepMetaDataString();
        List<SleepMetaData> firstMetaDataList = parseSleepMetaData(sleepData.getSleepMetaDataString());
        for (int i = 1; (i < size) && (TextUtils.isEmpty(metaData) || firstMetaDataList.size() == 0); i++) {
            sleepData = sleepDataList.get(i);
            metaData = sleepData.getSleepMetaDataString();
            firstMetaDataList = parseSleepMetaData(sleepData.getSleepMetaDataString());
        }
        return firstMetaDataList;
    }

    /**
     * Appends a new session to the sessions cached for that profile and day. It starts from an
     * empty list when the day is not cached or parsing yields null. The cache is left unchanged;
     * callers store the returned JSON. The third constructor value is end minus start, so 1000 and
     * 4600 give 3600.
     */
    public static String appendSleepMetaData(String profileId, int epoch, int
            startTimestamp, int endTimestamp, float duration, String midway, boolean session) {
        SleepData sleep = SleepDataCache.getInstance().getSleepData(profileId, epoch);
        List<SleepMetaData> sleepMetaDataList = new ArrayList<>();
        SleepMetaData sleepMeta = new SleepMetaData(startTimestamp, endTimestamp, (endTimestamp - startTimestamp), duration, midway, session);
        if (null != sleep) {
            sleepMetaDataList = parseSleepMetaData(sleep.getSleepMetaDataString());
            if (null == sleepMetaDataList) {
                sleepMetaDataList = new ArrayList<>();
            }
        }
        sleepMetaDataList.add(sleepMeta);
        return toMetaDataJson(sleepMetaDataList);
    }

    public static List<SleepMetaData> parseSleepMetaData(String metaData) {
        List<SleepMetaData> sleepMetaDataList = null;
        if (metaData != null) {
            // The anonymous TypeToken subclass keeps the List<SleepMetaData> element type at run
            // time, which Gson needs to build SleepMetaData objects rather than generic maps. A
            // null string returns null.
            Type listType = new TypeToken<List<SleepMetaData>>() {
            }.getType();
            sleepMetaDataList = new Gson().fromJson(metaData, listType);
        }
        return sleepMetaDataList;
    }

    public static String toMetaDataJson(List<SleepMetaData> metaDataList) {
        Type listType = new TypeToken<List<SleepMetaData>>() {
        }.getType();
        String metaDataJson = new Gson().toJson(metaDataList, listType);
        return metaDataJson;
    }

    /**
     * On logout every profile's running sleep is cleared: its stored start and end times and its
     * widget sleep state go back to 0 (nothing recorded).
     */
    public void resetSleepProfiles(List<ProfileRegistrationResponse> profiles) {
        // The start and end keys put the profile id first, while the widget key puts it last.
        // SleepRefreshListener writes the same start and end keys.
        for (ProfileRegistrationResponse profile : profiles) {
            preferences.putInt(profile.getID() + "sleep_start_time", 0);
            preferences.putInt(profile.getID() + "sleep_end_time", 0);
            preferences.putInt("widget_sleep_state" + profile.getID(), 0);
        }
    }

    /**
     * Updates when a record for this profile and sleep date is cached, and inserts otherwise; only
     * inserting sets enable_sleep_feedback. The emitted value goes straight to the callback, which
     * SleepRefreshListener treats as success when true.
     */
    public void saveSleepData(SleepData sleepData, final SleepViewModel sleepViewModel,
                              final LifecycleOwner lifecycleOwner, SleepDeleteCallback sleepDeleteCallback) {
        SleepData existingSleepData = SleepDataCache.getInstance().getSleepData(sleepData.getProfileId(), sleepData.getSleepDate());
        if (existingSleepData != null) {
            // Update existing entry
            sleepViewModel.repository.updateSleepItem(sleepData)
                    .observe(lifecycleOwner, errorDeleting -> {
                        if (null != sleepDeleteCallback) {
                            sleepDeleteCallback.onDeleteConfirmed(errorDeleting);

                        }
                    });
        } else {
            // Insert new sleep data
            preferences.editor.putBoolean("enable_sleep_feedback", true);
            preferences.editor.apply();
            sleepViewModel.repository.addSleepItem(sleepData)
                    .observe(lifecycleOwner, errorSaving -> {
                        if (null != sleepDeleteCallback) {
                            sleepDeleteCallback.onDeleteConfirmed(errorSaving);
                        }
                    });
        }
    }

    public void saveSleepDataAcrossDays(SleepData sleepData, SleepData
            sleepDayTwo, final SleepViewModel sleepViewModel, final LifecycleOwner
                                                lifecycleOwner, SleepDeleteCallback sleepDeleteCallback) {
        // Only the first day's cache presence decides update or insert, for both days. Day two is
        // written only after day one's LiveData emits, and only day two's result reaches the
        // callback.
        SleepData existingSleepData = SleepDataCache.getInstance().getSleepData(sleepData.getProfileId(), sleepData.getSleepDate());
        if (existingSleepData != null) {
            sleepViewModel.repository.updateSleepItem(sleepData)
                    .observe(lifecycleOwner, outcome -> {
                        sleepViewModel.repository.updateSleepItem(sleepDayTwo)
                                .observe(lifecycleOwner, resource -> {
                                    if (null != sleepDeleteCallback) {
                                        sleepDeleteCallback.onDeleteConfirmed(resource);
                                    }
                                });
                    });
        } else {
            // Insert new sleep data
            preferences.editor.putBoolean("enable_sleep_feedback", true);
            preferences.editor.apply();
            sleepViewModel.repository.addSleepItem(sleepData)
                    .observe(lifecycleOwner, errorSaving -> {
                        sleepViewModel.repository.addSleepItem(sleepDayTwo)
                                .observe(lifecycleOwner, resourceOutcome -> {
                                    if (null != sleepDeleteCallback) {
                                        sleepDeleteCallback.onDeleteConfirmed(resourceOutcome);
                                    }
                                });
                    });
        }
    }

    public void recordSleep(String profileId, int startSession, int endSession, float
            sessionTime, String selectedMidWayString, boolean daySleep, final SleepViewModel
                                    sleepViewModel, final LifecycleOwner lifecycleOwner, SleepDeleteCallback sleepDeleteCallback) {

        // The inputs are epoch seconds. getUTCForMidnite takes milliseconds, hence the long
        // multiplication before each day's midnight is found.
        int utcStart = NorleRaUtils.toEpochSeconds(new Date(startSession * 1000L));
        int utcEnd = NorleRaUtils.toEpochSeconds(new Date(endSession * 1000L));
        int startEpoch = SleepUtil.getUTCForMidnite((long) utcStart * 1000L);
        int endEpoch = SleepUtil.getUTCForMidnite((long) utcEnd * 1000L);
        // Equal midnights mean the whole session lies in one day, so one record is marked and gets
        // the session appended. An empty midway string is replaced by a fixed placeholder in both
        // branches.
        if (startEpoch == endEpoch) {
            byte[] arr = markSleepBytes(profileId, startEpoch, utcStart, utcEnd, 3);
            Log.d("sleepbyte", "ByteArray " + Arrays.toString(arr));
            SleepData sleepData = new SleepData(profileId, startEpoch, arr);
            sleepData.setSleepMetaDataString(appendSleepMetaData(profileId, startEpoch, utcStart, utcEnd, sessionTime, TextUtils.isEmpty(selectedMidWayString) ? "null" : selectedMidWayString, daySleep));
            saveSleepData(sleepData, sleepViewModel, lifecycleOwner, sleepDeleteCallback);
        } else {
            // Example: 23:00 to 06:00 gives day one index 82800 / 60 + 1 = 1381, filled to 1440,
            // and day two 21600 / 60 + 1 = 361, filling minutes 0 to 360. Only day one gets the
            // new session; day two keeps its cached metadata or an empty JSON list.
            byte[] arr1 = markSleepBytes(profileId, startEpoch, utcStart, utcEnd, 1);
            byte[] arr2 = markSleepBytes(profileId, endEpoch, utcStart, utcEnd, 2);
            SleepData sleepData_dayOne = new SleepData(profileId, startEpoch, arr1);
            sleepData_dayOne.setSleepMetaDataString(appendSleepMetaData(profileId, startEpoch, utcStart, utcEnd, sessionTime, TextUtils.isEmpty(selectedMidWayString) ? "nill" : selectedMidWayString, daySleep));
            SleepData sleepData_dayTwo = new SleepData(profileId, endEpoch, arr2);
            SleepData existingSleepData = SleepDataCache.getInstance().getSleepData(profileId, endEpoch);
            if (null != existingSleepData) {
                sleepData_dayTwo.setSleepMetaDataString(existingSleepData.getSleepMetaDataString());
            } else {
                sleepData_dayTwo.setSleepMetaDataString(toMetaDataJson(new ArrayList<>()));
            }
            saveSleepDataAcrossDays(sleepData_dayOne, sleepData_dayTwo, sleepViewModel, lifecycleOwner, sleepDeleteCallback);
        }
    }

    /**
     * Removes the first session with an equal start epoch and rewrites the JSON. The break ends
     * the for-each before its iterator sees the changed list. With no match, nothing changes.
     */
    public static void removeSleepMetaData(SleepData cachedSleep, SleepMetaData sleepMetaData) {
        if (null != cachedSleep) {
            List<SleepMetaData> metaDataList = parseSleepMetaData(cachedSleep.getSleepMetaDataString());
            if (null != metaDataList && metaDataList.size() > 0) {
                for (SleepMetaData metaData : metaDataList) {
                    if (metaData.getStartEpochValue() == sleepMetaData.getStartEpochValue()) {
                        metaDataList.remove(metaData);
                        cachedSleep.setSleepMetaDataString(toMetaDataJson(metaDataList));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sorts latest start first: compare(100, 200) returns 1, so 200 comes ahead of 100.
     */
    public static class SleepMetaDataComparator implements Comparator<SleepMetaData> {
        @Override
        public int compare(SleepMetaData o1, SleepMetaData o2) {
            return o1.getStartEpochValue() < o2.getStartEpochValue() ? 1 :
                    o1.getStartEpochValue() > o2.getStartEpochValue() ? -1 : 0;
        }
    }
}
