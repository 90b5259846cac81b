/*
 * Declares the Room queries for MedicationRemainderData and ThermometerUnassignedData rows, and
 * Room generates the implementation. Inserts replace rows whose key clashes. Deletes and lookups
 * select rows by tag, profileId, uniqueID, repeatStatus or lists of these. The LiveData queries
 * re-run when their table changes.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import java.util.List;

@Dao
public interface RemainderDao {

    /**
     * REPLACE deletes a row that clashes on the primary key or a unique index, then inserts the
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MedicationRemainderData data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MedicationRemainderData> dataList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllUnassignedData(List<ThermometerUnassignedData> dataList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUnassignedData(ThermometerUnassignedData data);

    /**
     * Rows are matched by primary key. If no row has the key, nothing changes.
     */
    @Update
    void updateReminders(MedicationRemainderData data);

    @Query("DELETE FROM MedicationRemainderData")
    void deleteAllRemainders();

    @Query("DELETE FROM MedicationRemainderData where tag = :tag")
    void deleteRemaindersByTag(String tag);

    @Query("DELETE FROM MedicationRemainderData where profileId = :profileId")
    void deleteRemaindersById(String profileId);

    /**
     * Deletes every unassigned reading with that uniqueID.
     */
    @Query("DELETE FROM ThermometerUnassignedData where uniqueID = :uniqueID")
    void deleteAllUnassignedData(String uniqueID);

    /**
     * Room expands (:remainders) into one placeholder per list element.
     */
    @Query("DELETE FROM MedicationRemainderData where tag in (:remainders)")
    void deleteRemaindersByTags(List<String> remainders);

    @Query("DELETE FROM ThermometerUnassignedData where id in (:ids)")
    void deleteUnassignedData(List<Integer> ids);

    @Query("SELECT * FROM MedicationRemainderData where profileId in (:reminders)")
    LiveData<List<MedicationRemainderData>> getRemainderData(List<String> reminders);

    @Query("SELECT * FROM MedicationRemainderData where repeatStatus in (:reminders)")
    LiveData<List<MedicationRemainderData>> getAllSingleReminderData(List<String> reminders);

    /**
     * The comparison is strict, so a reading whose updateTime equals currentTimeInMilli is
     * excluded.
     */
    @Query("SELECT * FROM ThermometerUnassignedData where updateTime > :currentTimeInMilli and uniqueID =:uniqueID")
    LiveData<List<ThermometerUnassignedData>> getAllUnassignedData(long currentTimeInMilli, String uniqueID);

    @Query("SELECT * FROM MedicationRemainderData")
    LiveData<List<MedicationRemainderData>> getAllRemainderData();

    /**
     * A single-profile overload of the list version that takes several profileIds.
     */
    @Query("SELECT * FROM MedicationRemainderData where profileId = :profileId")
    LiveData<List<MedicationRemainderData>> getRemainderData(String profileId);
}
