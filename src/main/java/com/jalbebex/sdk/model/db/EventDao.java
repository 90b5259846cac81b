/*
 * Room queries for the Events table, covering inserts that replace clashing rows, newest-first
 * listings and deletes by device or by event id.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;

@Dao
public interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DeviceEventList.Events> deviceEventList);
    /**
     * Returns the SQLite row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DeviceEventList.Events deviceEventList);

    /**
     * Sorted by eventTime descending, so the newest event comes first.
     */
    @Query("SELECT * FROM Events ORDER BY eventTime DESC")
    LiveData<List<DeviceEventList.Events>> getEventList();

    /**
     * Returns how many rows were removed, or 0 if the table was already empty.
     */
    @Query("DELETE FROM Events")
    int deleteEventList();

    @Query("SELECT COUNT(*) FROM Events")
    int getEventCount();

    @Query("DELETE FROM Events WHERE deviceRegistrationID = :regID")
    int deleteEventsByRedID(String regID);

    @Query("DELETE FROM Events WHERE id=:eventId")
    int deleteEvent(String eventId);

    @Query("SELECT * FROM Events WHERE deviceRegistrationID = :regID ORDER BY eventTime DESC ")
    LiveData<List<DeviceEventList.Events>> getEventByRegID(String regID);
}
