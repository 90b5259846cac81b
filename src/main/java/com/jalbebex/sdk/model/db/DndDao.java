package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.List;

@Dao
public interface DndDao {

    /**
     * A row that conflicts on a key is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(DndSessionInfo[] dndSessionInfos);

    /**
     * Querying ID's for DNDs.
     * @param sessionId
     * @return List of DNDs ID
     */
    @Query("SELECT id FROM DndSessionInfo where sessionId = :sessionId and schedule notNull")
    public LiveData<List<String>> getAllIDsForDND(String sessionId);

    /**
     * Querying ID for a recurring(Hourly / Daily / Weekly) DND schedule.
     * @param sessionId
     * @return DND ID
     */
    @Query("SELECT id FROM DndSessionInfo where sessionId = :sessionId and schedule = :schedule")
    public LiveData<String> getIDForDndSchedule(String sessionId, String schedule);

    /**
     * Emits true when any enabled row exists for the session. When none exists it emits null, not
     * false, so callers must treat null as disabled.
     */
    @Query("SELECT isEnabled FROM DndSessionInfo where sessionId = :sessionId and isEnabled = 1 LIMIT 1")
    public LiveData<Boolean> isDndEnabled(String sessionId);


    /**
     * Disables the matching rows but keeps them stored. An empty list matches no rows.
     */
    @Query("UPDATE DndSessionInfo SET isEnabled = 0 WHERE id IN (:ids)")
    public void updateMultipleDndSchedules(List<String> ids);


    /**
     * Delete Schedule for every recurring(Hourly / Daily / Weekly) DNDs.
     * @param id
     * @return number of deleted rows
     */
    @Query("DELETE FROM DndSessionInfo WHERE id IN (:id)")
    int deleteDndSessionsInfo(List<String> id);

    /**
     * Disables every schedule of the session without removing rows, unlike
     * deleteAllDndSessionsInfo.
     */
    @Query("UPDATE DndSessionInfo SET isEnabled = 0 WHERE sessionId = :sessionId")
    public void updateAllDndSchedules(String sessionId);

    /**
     * Removes every row of this session only. Other sessions are untouched.
     */
    @Query("DELETE FROM DndSessionInfo where sessionId = :sessionId")
    public void deleteAllDndSessionsInfo(String sessionId);


    /**
     * Querying all the available DND List from db except Custom Hourly.
     * @param sessionId
     * @return List of available DND from DB
     */
    @Query("SELECT * FROM DndSessionInfo where sessionId = :sessionId and schedule notNull and (ttl isNull or ttl = 0) ORDER BY updatedAt DESC")
    LiveData<DndSessionInfo[]> getAllDndSessions(String sessionId);


    /**
     * Querying the available DND List with a schedule from DB.
     * @param sessionId
     * @return List of available DND with a schedule
     */
    @Query("SELECT * FROM DndSessionInfo where sessionId = :sessionId and schedule notNull")
    LiveData<DndSessionInfo[]> getDndSessions(String sessionId);


    /**
     * Querying the latest Custom Hourly DND from DB.
     * @param sessionId
     * @return Latest Custom Hourly DND
     */
    @Query("SELECT * FROM DndSessionInfo where sessionId = :sessionId and schedule notNull and ttl notNull and ttl > 0 ORDER BY updatedAt DESC LIMIT 1")
    public LiveData<DndSessionInfo> getHourlyDndSessions(String sessionId);


    /**
     * Querying the available DND sessions based on sessionId and ID.
     * @param sessionId
     * @param id
     * @return DND Session.
     */
    @Query("SELECT * FROM DndSessionInfo where sessionId = :sessionId and id = :id")
    public LiveData<DndSessionInfo> getDndSessionsInfoForID(String sessionId, String id);


    /**
     * Querying the available DND Sessions permanently with current sessionId.
     * @param sessionId
     * @return DND Session.
     */
    @Query("SELECT * FROM DndSessionInfo where sessionId = :sessionId and schedule isNull")
    LiveData<DndSessionInfo> getDndSessionsInfoPermanently(String sessionId);


    /**
     * Same filter as getDndSessionsInfoPermanently, but LIMIT 1 stops SQLite after the first row
     * without a schedule.
     */
    @Query("SELECT * FROM DndSessionInfo where sessionId = :sessionId and schedule isNull LIMIT 1")
    LiveData<DndSessionInfo> getDndEnabledForEver(String sessionId);

    /**
     * Counts every row of the session, enabled or not and with or without a schedule. Rows with a
     * NULL id are not counted.
     */
    @Query("SELECT count(id) FROM DndSessionInfo where sessionId = :sessionId")
    LiveData<Integer> getTotalNoOfDndSchedules(String sessionId);

}
