/*
 * Stores, deletes and observes per-device daily summary rows in the DailySummaryDetail table,
 * working against a RoomDatabase passed to the constructor. The constructor builds one insertion
 * adapter and three reusable delete statements that all share that database. Each write method
 * runs its statement inside a transaction that commits only when the statement finishes without
 * throwing. Each read method returns LiveData whose query reruns whenever the invalidation tracker
 * reports a change to DailySummaryDetail. Rows map to DailySummaryDetail objects column by column:
 * text columns may be null, and numeric columns are read as primitives.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailySummaryDao_Impl implements DailySummaryDao {
  // Database shared by the insertion adapter, the delete statements and both observed queries;
  // every transaction in this class is opened and closed on it.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE, so a row that clashes with an existing one on a primary or
  // unique key replaces it instead of raising an error.
  private final EntityInsertionAdapter<DailySummaryDetail> __insertionAdapterOfDailySummaryDetail;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
  // acquire; callers must release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDailySummary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailySummaryByDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDailySummaryForDevice;

  public DailySummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailySummaryDetail = new EntityInsertionAdapter<DailySummaryDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DailySummaryDetail` (`deviceRegID`,`date`,`snapShotPath`,`summaryVideoUrlPath`,`tempMin`,`tempMax`,`totalMotionEvent`,`totalSoundEvent`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailySummaryDetail value) {
        // Placeholder indexes 1 to 9 follow the column order in createQuery, so adding or moving a
        // column means changing both together; null strings are bound as SQL NULL.
        if (value.getDeviceRegID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceRegID());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getSnapShotPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSnapShotPath());
        }
        if (value.getSummaryVideoUrlPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummaryVideoUrlPath());
        }
        // Temperatures are bound as doubles, while the two event counts and the error code go in
        // through bindLong as SQLite integers.
        stmt.bindDouble(5, value.getTempMin());
        stmt.bindDouble(6, value.getTempMax());
        stmt.bindLong(7, value.getTotalMotionEvent());
        stmt.bindLong(8, value.getTotalSoundEvent());
        stmt.bindLong(9, value.getErrorCode());
      }
    };
    this.__preparedStmtOfDeleteDailySummary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so this clears every device's rows.
        final String _query = "DELETE FROM DailySummaryDetail";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDailySummaryByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns must match; a null argument is bound as NULL, and "= NULL" is never true in
        // SQL, so such a call deletes nothing.
        final String _query = "DELETE FROM DailySummaryDetail WHERE deviceRegID = ? AND date=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDailySummaryForDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DailySummaryDetail WHERE deviceRegID = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column is a plain string or number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insert(final List<DailySummaryDetail> dailySummaryDetails) {
    // Room check that rejects this blocking call when it is made while a suspending transaction is
    // active.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, the transaction ends
    // without being marked successful and none of the rows are kept.
    __db.beginTransaction();
    try {
      // Returns one row ID per element, in list order; an empty list gives an empty array.
      long[] _result = __insertionAdapterOfDailySummaryDetail.insertAndReturnIdsArray(dailySummaryDetails);
      // Marked successful only after every row is written; endTransaction in the finally block
      // commits or rolls back accordingly.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final DailySummaryDetail detailList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ID of the written row; for a replaced row this is the ID of the newly
      // inserted one.
      long _result = __insertionAdapterOfDailySummaryDetail.insertAndReturnId(detailList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDailySummary() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the finally block after it ends, so
    // the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailySummary.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; zero on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailySummary.release(_stmt);
    }
  }

  @Override
  public int deleteDailySummary(final String deviceRegID, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailySummaryByDate.acquire();
    // Arguments are bound in placeholder order: deviceRegID at 1, date at 2.
    int _argIndex = 1;
    if (deviceRegID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceRegID);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows matched both values, for example 1 when one device has one row for
      // that date.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailySummaryByDate.release(_stmt);
    }
  }

  @Override
  public int deleteDailySummaryForDevice(final String deviceRegID) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release order as the two-argument delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDailySummaryForDevice.acquire();
    int _argIndex = 1;
    // A null ID matches no rows, so the call returns 0.
    if (deviceRegID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceRegID);
    }
    __db.beginTransaction();
    try {
      // Removes every date's row for the device and returns the count removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDailySummaryForDevice.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DailySummaryDetail>> getDailySummary() {
    final String _sql = "SELECT * FROM DailySummaryDetail";
    // Zero placeholders; the pooled statement is released only in finalize below, so it stays held
    // for as long as the LiveData's callable is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which table's changes rerun call(); false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DailySummaryDetail"}, false, new Callable<List<DailySummaryDetail>>() {
      @Override
      public List<DailySummaryDetail> call() throws Exception {
        // The query is not run against a copied cursor and takes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfDeviceRegID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSnapShotPath = CursorUtil.getColumnIndexOrThrow(_cursor, "snapShotPath");
          final int _cursorIndexOfSummaryVideoUrlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryVideoUrlPath");
          final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
          final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
          final int _cursorIndexOfTotalMotionEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMotionEvent");
          final int _cursorIndexOfTotalSoundEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSoundEvent");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<DailySummaryDetail> _result = new ArrayList<DailySummaryDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailySummaryDetail _item;
            _item = new DailySummaryDetail();
            final String _tmpDeviceRegID;
            // Text columns are nullable, so isNull is checked before getString.
            if (_cursor.isNull(_cursorIndexOfDeviceRegID)) {
              _tmpDeviceRegID = null;
            } else {
              _tmpDeviceRegID = _cursor.getString(_cursorIndexOfDeviceRegID);
            }
            _item.setDeviceRegID(_tmpDeviceRegID);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpSnapShotPath;
            if (_cursor.isNull(_cursorIndexOfSnapShotPath)) {
              _tmpSnapShotPath = null;
            } else {
              _tmpSnapShotPath = _cursor.getString(_cursorIndexOfSnapShotPath);
            }
            _item.setSnapShotPath(_tmpSnapShotPath);
            final String _tmpSummaryVideoUrlPath;
            if (_cursor.isNull(_cursorIndexOfSummaryVideoUrlPath)) {
              _tmpSummaryVideoUrlPath = null;
            } else {
              _tmpSummaryVideoUrlPath = _cursor.getString(_cursorIndexOfSummaryVideoUrlPath);
            }
            _item.setSummaryVideoUrlPath(_tmpSummaryVideoUrlPath);
            final double _tmpTempMin;
            // Numeric columns are read straight into primitives with no null check.
            _tmpTempMin = _cursor.getDouble(_cursorIndexOfTempMin);
            _item.setTempMin(_tmpTempMin);
            final double _tmpTempMax;
            _tmpTempMax = _cursor.getDouble(_cursorIndexOfTempMax);
            _item.setTempMax(_tmpTempMax);
            final int _tmpTotalMotionEvent;
            _tmpTotalMotionEvent = _cursor.getInt(_cursorIndexOfTotalMotionEvent);
            _item.setTotalMotionEvent(_tmpTotalMotionEvent);
            final int _tmpTotalSoundEvent;
            _tmpTotalSoundEvent = _cursor.getInt(_cursorIndexOfTotalSoundEvent);
            _item.setTotalSoundEvent(_tmpTotalSoundEvent);
            final long _tmpErrorCode;
            _tmpErrorCode = _cursor.getLong(_cursorIndexOfErrorCode);
            _item.setErrorCode(_tmpErrorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query statement once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DailySummaryDetail>> getDailySummaryByRegID(final String regID) {
    // date values are bound as strings, so DESC compares them as text; rows come out newest first
    // only when that text sorts in time order.
    final String _sql = "SELECT * FROM DailySummaryDetail WHERE deviceRegID = ? ORDER BY date DESC";
    // One placeholder, filled just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The ID is bound once when the LiveData is created, so every rerun filters on that same
    // device; a null ID returns an empty list.
    if (regID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, regID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"DailySummaryDetail"}, false, new Callable<List<DailySummaryDetail>>() {
      @Override
      public List<DailySummaryDetail> call() throws Exception {
        // Runs the bound statement again each time the table changes, so observers receive the
        // whole filtered list anew rather than only the changed rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceRegID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegID");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSnapShotPath = CursorUtil.getColumnIndexOrThrow(_cursor, "snapShotPath");
          final int _cursorIndexOfSummaryVideoUrlPath = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryVideoUrlPath");
          final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
          final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
          final int _cursorIndexOfTotalMotionEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalMotionEvent");
          final int _cursorIndexOfTotalSoundEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSoundEvent");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          // Empty when the device has no rows; the list is never null.
          final List<DailySummaryDetail> _result = new ArrayList<DailySummaryDetail>(_cursor.getCount());
          // Each row becomes a fresh DailySummaryDetail, added in cursor order to keep the
          // date-descending sort.
          while(_cursor.moveToNext()) {
            final DailySummaryDetail _item;
            _item = new DailySummaryDetail();
            final String _tmpDeviceRegID;
            if (_cursor.isNull(_cursorIndexOfDeviceRegID)) {
              _tmpDeviceRegID = null;
            } else {
              _tmpDeviceRegID = _cursor.getString(_cursorIndexOfDeviceRegID);
            }
            _item.setDeviceRegID(_tmpDeviceRegID);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpSnapShotPath;
            if (_cursor.isNull(_cursorIndexOfSnapShotPath)) {
              _tmpSnapShotPath = null;
            } else {
              _tmpSnapShotPath = _cursor.getString(_cursorIndexOfSnapShotPath);
            }
            _item.setSnapShotPath(_tmpSnapShotPath);
            final String _tmpSummaryVideoUrlPath;
            if (_cursor.isNull(_cursorIndexOfSummaryVideoUrlPath)) {
              _tmpSummaryVideoUrlPath = null;
            } else {
              _tmpSummaryVideoUrlPath = _cursor.getString(_cursorIndexOfSummaryVideoUrlPath);
            }
            _item.setSummaryVideoUrlPath(_tmpSummaryVideoUrlPath);
            final double _tmpTempMin;
            _tmpTempMin = _cursor.getDouble(_cursorIndexOfTempMin);
            _item.setTempMin(_tmpTempMin);
            final double _tmpTempMax;
            _tmpTempMax = _cursor.getDouble(_cursorIndexOfTempMax);
            _item.setTempMax(_tmpTempMax);
            final int _tmpTotalMotionEvent;
            _tmpTotalMotionEvent = _cursor.getInt(_cursorIndexOfTotalMotionEvent);
            _item.setTotalMotionEvent(_tmpTotalMotionEvent);
            final int _tmpTotalSoundEvent;
            _tmpTotalSoundEvent = _cursor.getInt(_cursorIndexOfTotalSoundEvent);
            _item.setTotalSoundEvent(_tmpTotalSoundEvent);
            final long _tmpErrorCode;
            // errorCode is read as a long, matching the bindLong used when inserting.
            _tmpErrorCode = _cursor.getLong(_cursorIndexOfErrorCode);
            _item.setErrorCode(_tmpErrorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally whether or not mapping succeeds.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this query's pooled statement once the callable is collected.
        _statement.release();
      }
    });
  }
}
