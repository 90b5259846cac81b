/*
 * Contract for storing and reading SleepData per profile. Add, update and delete report their
 * outcome through LiveData<Boolean>, and single-record calls take a profile id and an int sleep
 * date. Paged reads take an ascending flag, a limit, a lastEvaluatedKey string and a CacheOption.
 * The profile read emits SleepDataList through an RxJava Observable, the date-range read gives
 * LiveData of a List, and syncSleepDataForProfile returns nothing. Subscriptions are registered by
 * profile and topic and removed with unRegisterSubscription.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.util.LocaleUtils;

import io.reactivex.Observable;

public interface SleepTrackerRepository {
    LiveData<Boolean> addSleepItem(SleepData sleepData);

    void clearSleepRepoInstance();

    void deleteAllSleepItemForProfile(String profileId);

    LiveData<Boolean> deleteSleepItem(String profileId, int sleepDate);

    LiveData<SleepData> getSleepData(String profileId, int sleepdate,
                                     LocaleUtils.CacheOption cacheOption);

    Observable<SleepDataList> getSleepDataForProfile(String profileId, boolean asc,
                                                               int limit, String lastEvaluatedKey,
                                                               LocaleUtils.CacheOption cacheOption);

    LiveData<List<SleepData>> getSleepDataForProfileByDate(String profileId, boolean asc, int startRange, int endRange,
                                                           int limit, String lastEvaluatedKey,
                                                           LocaleUtils.CacheOption cacheOption);
    LiveData<Boolean> getSleepSubscription();

    void registerSubscription(String profileId, String topic);

    void syncSleepDataForProfile(String profileId, boolean asc, int limit, String lastEvaluatedKey,
                                 LocaleUtils.CacheOption cacheOption);

    void unRegisterSubscription();

    LiveData<Boolean> updateSleepItem(SleepData sleepData);
}
