/*
 * Room DAO for the per-device daily summaries. Inserts replace rows on conflict. Deletes can clear
 * the table, one device, or one device on one date. Reads come back as LiveData that re-emits when
 * the table changes.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import java.util.List;

@Dao
public interface DailySummaryDao {

    /**
     * With REPLACE, a conflicting row is overwritten; the returned row ids follow the order of the
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<DailySummaryDetail> dailySummaryDetails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DailySummaryDetail detailList);

    @Query("DELETE FROM DailySummaryDetail")
    int deleteDailySummary();

    /**
     * Removes only the summary row or rows of one device for one date, and returns the count
     * removed.
     */
    @Query("DELETE FROM DailySummaryDetail WHERE deviceRegID = :deviceRegID AND date=:date")
    int deleteDailySummary(String deviceRegID, String date);

    @Query("DELETE FROM DailySummaryDetail WHERE deviceRegID = :deviceRegID")
    int deleteDailySummaryForDevice(String deviceRegID);

    @Query("SELECT * FROM DailySummaryDetail")
    LiveData<List<DailySummaryDetail>> getDailySummary();

    /**
     * The sort uses the stored date column, newest first, for one registration id.
     */
    @Query("SELECT * FROM DailySummaryDetail WHERE deviceRegID = :regID ORDER BY date DESC")
    LiveData<List<DailySummaryDetail>> getDailySummaryByRegID(String regID);
}
