/*
 * Stores do-not-disturb rows for a session and answers lookups on them, and every read returns
 * LiveData. Rows are written through an adapter built from an EntityMapper of the DndSessionInfo
 * table. Each query passes that table's name to DaoSupport.live, together with a reader that
 * returns one row, a list, an array, one column or one value. The SQL divides a session's rows by
 * whether schedule is NULL and whether ttl is positive.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the do-not-disturb schedules, running the queries that DndDao declares.
 */
public final class DndDao_Impl implements DndDao {
  private final RoomDatabase __db;

  private final EntityMapper<DndSessionInfo> dnd;

  private final EntityInsertionAdapter<DndSessionInfo> __insertionAdapterOfDndSessionInfo;

  public DndDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    dnd = new EntityMapper<>(__db, "DndSessionInfo", DndSessionInfo.class);
    __insertionAdapterOfDndSessionInfo = DaoSupport.inserter(__db, dnd);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Reuses the list reader and copies its result into an array. The zero-length argument makes
   * toArray allocate an array of the right size, so an empty result gives an empty array.
   */
  private DaoSupport.RowReader<DndSessionInfo[]> array() {
    DaoSupport.RowReader<List<DndSessionInfo>> rows = DaoSupport.list(dnd);
    return cursor -> rows.read(cursor).toArray(new DndSessionInfo[0]);
  }

  @Override
  public void insertAll(DndSessionInfo[] dndSessionInfos) {
    // Arrays.asList wraps the array without copying, so rows reach the adapter in array order. A
    // null array throws NullPointerException when the insert runs.
    DaoSupport.insert(__db, () -> __insertionAdapterOfDndSessionInfo.insert(Arrays.asList(dndSessionInfos)));
  }

  @Override
  public LiveData<List<String>> getAllIDsForDND(String sessionId) {
    // notNull is SQLite's postfix NOT NULL, so rows without a schedule are left out of the IDs.
    return DaoSupport.live(__db, dnd.table, DaoSupport.column(String.class), "SELECT id FROM DndSessionInfo where sessionId = ? and schedule notNull", sessionId);
  }

  @Override
  public LiveData<String> getIDForDndSchedule(String sessionId, String schedule) {
    return DaoSupport.live(__db, dnd.table, DaoSupport.scalar(String.class), "SELECT id FROM DndSessionInfo where sessionId = ? and schedule = ?", sessionId, schedule);
  }

  @Override
  public LiveData<Boolean> isDndEnabled(String sessionId) {
    // The query only reads enabled rows, with LIMIT 1, so any enabled row in the session yields
    // true. When no row is enabled, the query returns no row at all.
    return DaoSupport.live(__db, dnd.table, DaoSupport.scalar(Boolean.class), "SELECT isEnabled FROM DndSessionInfo where sessionId = ? and isEnabled = 1 LIMIT 1", sessionId);
  }

  @Override
  public void updateMultipleDndSchedules(List<String> ids) {
    // Disables the listed schedules without deleting them. updateAllDndSchedules does the same for
    // a whole session.
    DaoSupport.write(__db, "UPDATE DndSessionInfo SET isEnabled = 0 WHERE id IN (?*)", ids);
  }

  @Override
  public int deleteDndSessionsInfo(List<String> id) {
    // Deletes by id alone, whatever session the rows belong to.
    return DaoSupport.write(__db, "DELETE FROM DndSessionInfo WHERE id IN (?*)", id);
  }

  @Override
  public void updateAllDndSchedules(String sessionId) {
    DaoSupport.write(__db, "UPDATE DndSessionInfo SET isEnabled = 0 WHERE sessionId = ?", sessionId);
  }

  @Override
  public void deleteAllDndSessionsInfo(String sessionId) {
    DaoSupport.write(__db, "DELETE FROM DndSessionInfo where sessionId = ?", sessionId);
  }

  @Override
  public LiveData<DndSessionInfo[]> getAllDndSessions(String sessionId) {
    // Keeps scheduled rows whose ttl is NULL or 0, newest updatedAt first. getHourlyDndSessions
    // takes the opposite case, where ttl is positive.
    return DaoSupport.live(__db, dnd.table, array(), "SELECT * FROM DndSessionInfo where sessionId = ? and schedule notNull and (ttl isNull or ttl = 0) ORDER BY updatedAt DESC", sessionId);
  }

  @Override
  public LiveData<DndSessionInfo[]> getDndSessions(String sessionId) {
    return DaoSupport.live(__db, dnd.table, array(), "SELECT * FROM DndSessionInfo where sessionId = ? and schedule notNull", sessionId);
  }

  @Override
  public LiveData<DndSessionInfo> getHourlyDndSessions(String sessionId) {
    // Picks the most recently updated scheduled row with a positive ttl. Because of LIMIT 1, at
    // most one row comes back.
    return DaoSupport.live(__db, dnd.table, DaoSupport.first(dnd), "SELECT * FROM DndSessionInfo where sessionId = ? and schedule notNull and ttl notNull and ttl > 0 ORDER BY updatedAt DESC LIMIT 1", sessionId);
  }

  @Override
  public LiveData<DndSessionInfo> getDndSessionsInfoForID(String sessionId, String id) {
    return DaoSupport.live(__db, dnd.table, DaoSupport.first(dnd), "SELECT * FROM DndSessionInfo where sessionId = ? and id = ?", sessionId, id);
  }

  @Override
  public LiveData<DndSessionInfo> getDndSessionsInfoPermanently(String sessionId) {
    return DaoSupport.live(__db, dnd.table, DaoSupport.first(dnd), "SELECT * FROM DndSessionInfo where sessionId = ? and schedule isNull", sessionId);
  }

  @Override
  public LiveData<DndSessionInfo> getDndEnabledForEver(String sessionId) {
    // Uses the same filter as getDndSessionsInfoPermanently plus LIMIT 1, so SQLite returns at
    // most one row.
    return DaoSupport.live(__db, dnd.table, DaoSupport.first(dnd), "SELECT * FROM DndSessionInfo where sessionId = ? and schedule isNull LIMIT 1", sessionId);
  }

  @Override
  public LiveData<Integer> getTotalNoOfDndSchedules(String sessionId) {
    // count(id) counts every row of the session whose id is not NULL, whether or not it has a
    // schedule.
    return DaoSupport.live(__db, dnd.table, DaoSupport.scalar(Integer.class), "SELECT count(id) FROM DndSessionInfo where sessionId = ?", sessionId);
  }
}
