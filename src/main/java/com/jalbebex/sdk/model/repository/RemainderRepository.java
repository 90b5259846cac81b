/*
 * Stores medication reminder rows through RemainderDao. Writes (insert, update and four delete
 * variants) are handed to singleThreadExecutor, so they run off the caller's thread, while reads
 * return the DAO's LiveData directly. Each public write returns before its work runs, reports no
 * result, and wraps a private do method that makes a single DAO call.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.RemainderDao;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import java.util.List;

import javax.inject.Inject;

public class RemainderRepository {
    public HubbleService mHubbleService;
    public RemainderDao mRemainderDao;
    public AppExecutors mAppExecutors;
    public HubbleDb hubbleDb;
    public Application application;
    public GeneralService mGeneralService;
    @Inject
    public RemainderRepository(HubbleService mHubbleService, GeneralService mGeneralService, RemainderDao mRemainderDao, AppExecutors mAppExecutors, HubbleDb hubbleDb, Application application) {
        this.mHubbleService = mHubbleService;
        this.mRemainderDao = mRemainderDao;
        this.mAppExecutors = mAppExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.mGeneralService=mGeneralService;
    }

    private void doDeleteAllRemainders() {
        mRemainderDao.deleteAllRemainders();
    }

    /**
     * The argument is matched as a tag; deleteRemainderById is the variant that matches by id.
     */
    private void doDeleteRemainder(String remainder) {
        mRemainderDao.deleteRemaindersByTag(remainder);
    }

    private void doDeleteRemainderById(String remainder) {
        mRemainderDao.deleteRemaindersById(remainder);
    }

    /**
     * Removes rows for the whole tag list in one DAO call rather than one call per tag.
     */
    private void doDeleteRemaindersByTags(List<String> remainders) {
        mRemainderDao.deleteRemaindersByTags(remainders);
    }

    private void doInsertRemainders(List<MedicationRemainderData> remainderData) {
        mRemainderDao.insertAll(remainderData);
    }

    private void doUpdateRemainder(MedicationRemainderData remainders) {
        mRemainderDao.updateReminders(remainders);
    }

    /**
     * Queued like every write here; a read issued straight after may still see the rows.
     */
    public void deleteAllRemainders() {
        mAppExecutors.singleThreadExecutor.execute(() -> {
            doDeleteAllRemainders();
        });
    }

    public void deleteRemainder(String remainder) {
        mAppExecutors.singleThreadExecutor.execute(() -> {
            doDeleteRemainder(remainder);
        });
    }

    public void deleteRemainderById(String remainder) {
        mAppExecutors.singleThreadExecutor.execute(() -> {
            doDeleteRemainderById(remainder);
        });
    }

    public void deleteRemaindersByTags(List<String> remainder) {
        mAppExecutors.singleThreadExecutor.execute(() -> {
            doDeleteRemaindersByTags(remainder);
        });
    }


    /**
     * Reads skip the executor and hand back the DAO's LiveData for a single tag.
     */
    public LiveData<List<MedicationRemainderData>> fetchRemainders(String tagId) {
        return mRemainderDao.getRemainderData(tagId);
    }

    public LiveData<List<MedicationRemainderData>> getAllRemainderData() {
        return mRemainderDao.getAllRemainderData();
    }

    /**
     * Filters by the given list of ids, unlike the fetchRemainders overloads, which filter by tag.
     */
    public LiveData<List<MedicationRemainderData>> getAllSingleReminderData(List<String> idList) {
        return mRemainderDao.getAllSingleReminderData(idList);
    }

    /**
     * Returns before the rows are written, so a read made right after may not include them yet.
     */
    public void insertRemainders(List<MedicationRemainderData> remainderData) {
        mAppExecutors.singleThreadExecutor.execute(() -> {
            doInsertRemainders(remainderData);
        });
    }

    public void updateRemainder(MedicationRemainderData remainderData) {
        mAppExecutors.singleThreadExecutor.execute(() -> {
            doUpdateRemainder(remainderData);
        });
    }

    /**
     * Overload for several tags at once; the list argument selects the matching DAO method.
     */
    public LiveData<List<MedicationRemainderData>> fetchRemainders(List<String> tagId) {
        return mRemainderDao.getRemainderData(tagId);
    }

}
