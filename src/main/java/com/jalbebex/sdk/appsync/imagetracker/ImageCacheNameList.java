/*
 * Keeps five lists of image cache names, one per tracker kind, in one lazily built shared instance
 * that is stored as JSON under the "image_tracker_detail" preference key. getInstance restores
 * that instance from the stored JSON on first use, or starts with empty lists when nothing was
 * saved. Callers pick a list by a string tag or by an int code, and both routes reach the same
 * five getters and setters. The tag-based setters replace one list and then write the whole
 * instance back to preferences. clearInstance only drops the cached object, so the next
 * getInstance reads the stored JSON again.
 */
package com.jalbebex.sdk.appsync.imagetracker;

import android.util.Log;

import com.google.gson.Gson;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;

import java.util.LinkedList;
import java.util.List;

public class ImageCacheNameList {
    /**
     * The same Gson both rebuilds the instance in getInstance and writes it in
     * saveImageTrackerProperty; Gson skips static fields by default, so only the five lists end up
     * in the JSON.
     */
    public static final Gson gson = new Gson();
    private List<String> mSleepImageCacheNameList = new LinkedList<>();
    private List<String> mGrowthImageCacheNameList = new LinkedList<>();
    private List<String> mFeedingImageCacheNameList = new LinkedList<>();
    private List<String> mDiaperImageCacheNameList = new LinkedList<>();
    private List<String> mThermometerImageCacheNameList = new LinkedList<>();

    /**
     * Null until the first getInstance call, and again after clearInstance.
     */
    private static ImageCacheNameList mInstance;

    private ImageCacheNameList() {
    }

    /**
     * Only the first call, or the first after clearInstance, reads preferences; later calls return
     * the cached object, so in-memory changes are seen even before they are saved.
     */
    public static ImageCacheNameList getInstance() {
        if (mInstance == null) {
            String result = SDKSharedPreferenceHelper.getInstance().getString("image_tracker_detail", null);
            if (result != null) {
                mInstance = gson.fromJson(result, ImageCacheNameList.class);
            } else {
                mInstance = new ImageCacheNameList();
            }
        }
        return mInstance;
    }

    /**
     * This resets the shared static field even though it is called on an object; that object keeps
     * its lists but is no longer the one getInstance returns.
     */
    public void clearInstance() {
        mInstance = null;
    }

    public void saveImageTrackerProperty() {
        // This serializes getInstance() rather than this, so on an object detached by
        // clearInstance it saves a freshly loaded instance instead of the caller's lists.
        String data = gson.toJson(ImageCacheNameList.getInstance());
        Log.d("testFile", "data" + data);
        SDKSharedPreferenceHelper.getInstance().putString("image_tracker_detail", data);
    }

    /**
     * An unknown tag gives null, so callers must check the result, and a null tagName throws
     * NullPointerException from the string switch. The list returned is the live field, so edits
     * to it stay in memory until a save.
     */
    public List<String> getListFromTag(String tagName) {
        List<String> list;
        switch (tagName) {
            default:
                list = null;
                break;
            case "hubble_baby_diaper_tracker":
                list = getmDiaperImageCacheNameList();
                break;
            case "hubble_baby_growth_tracker":
                list = getmGrowthImageCacheNameList();
                break;
            case "hubble_baby_feeding_tracker":
                list = getmFeedingImageCacheNameList();
                break;
            case "hubble_baby_sleep_tracker":
                list = getmSleepImageCacheNameList();
                break;
            case "hubble_thermometer_tracker":
                list = getmThermometerImageCacheNameList();
                break;
        }
        return list;
    }


    /**
     * The caller's list is kept by reference, not copied, so later edits to it change this
     * instance too. For example, "hubble_baby_sleep_tracker" replaces the sleep list and then
     * saves; an unknown tag replaces nothing but still rewrites the stored JSON.
     */
    public void setListFromTag(String tagName, List<String> dataList) {

        switch (tagName) {
            case "hubble_baby_diaper_tracker":
                setmDiaperImageCacheNameList(dataList);
                break;
            case "hubble_baby_growth_tracker":
                setmGrowthImageCacheNameList(dataList);
                break;
            case "hubble_baby_feeding_tracker":
                setmFeedingImageCacheNameList(dataList);
                break;
            case "hubble_baby_sleep_tracker":
                setmSleepImageCacheNameList(dataList);
                break;
            case "hubble_thermometer_tracker":
                setmThermometerImageCacheNameList(dataList);
                break;
        }
        // Saving runs on every call, so each tag-based update is persisted at once.
        saveImageTrackerProperty();
    }

    /**
     * 0 sleep, 1 growth, 2 feeding, 3 diaper, 5 thermometer. Any other value returns null.
     */
    public List<String> getListFromTag(int tagName) {
        List<String> list;
        switch (tagName) {
            default:
                list = null;
                break;
            case 3:
                list = getmDiaperImageCacheNameList();
                break;
            case 1:
                list = getmGrowthImageCacheNameList();
                break;
            case 2:
                list = getmFeedingImageCacheNameList();
                break;
            case 0:
                list = getmSleepImageCacheNameList();
                break;
            case 5:
                list = getmThermometerImageCacheNameList();
                break;
        }
        return list;
    }


    /**
     * Same mapping as the int getter, including 5 for thermometer. Any other value changes nothing but
     * still saves.
     */
    public void setListFromTagType(int trackerType, List<String> dataList) {

        switch (trackerType) {
            case 3:
                setmDiaperImageCacheNameList(dataList);
                break;
            case 1:
                setmGrowthImageCacheNameList(dataList);
                break;
            case 2:
                setmFeedingImageCacheNameList(dataList);
                break;
            case 0:
                setmSleepImageCacheNameList(dataList);
                break;
            case 5:
                setmThermometerImageCacheNameList(dataList);
                break;
        }
        saveImageTrackerProperty();
    }

    public List<String> getmDiaperImageCacheNameList() {
        return mDiaperImageCacheNameList;
    }

    /**
     * The plain setters only change memory; unlike the tag-based setters they do not save, so
     * saveImageTrackerProperty must follow to persist the change.
     */
    public void setmDiaperImageCacheNameList(List<String> mDiaperImageCacheNameList) {
        this.mDiaperImageCacheNameList = mDiaperImageCacheNameList;
    }

    public List<String> getmFeedingImageCacheNameList() {
        return mFeedingImageCacheNameList;
    }

    public void setmFeedingImageCacheNameList(List<String> mFeedingImageCacheNameList) {
        this.mFeedingImageCacheNameList = mFeedingImageCacheNameList;
    }

    public List<String> getmGrowthImageCacheNameList() {
        return mGrowthImageCacheNameList;
    }

    public void setmGrowthImageCacheNameList(List<String> mGrowthImageCacheNameList) {
        this.mGrowthImageCacheNameList = mGrowthImageCacheNameList;
    }

    public List<String> getmSleepImageCacheNameList() {
        return mSleepImageCacheNameList;
    }

    public void setmSleepImageCacheNameList(List<String> mSleepImageCacheNameList) {
        this.mSleepImageCacheNameList = mSleepImageCacheNameList;
    }

    public List<String> getmThermometerImageCacheNameList() {
        return mThermometerImageCacheNameList;
    }

    public void setmThermometerImageCacheNameList(List<String> mThermometerImageCacheNameList) {
        this.mThermometerImageCacheNameList = mThermometerImageCacheNameList;
    }
}
