/*
 * Persists EvriVo rows through Room: one insertion adapter turns each object into a single INSERT
 * OR REPLACE row, three shared DELETE statements remove rows by registration id, by zone id or all
 * at once, and two read queries return LiveData that rebuilds objects from the cursor column by
 * column. Each write first asserts it is not inside a suspending transaction, then wraps its
 * statement in begin, mark-successful and end, so a thrown exception rolls the change back. Both
 * reads register the EvriVo table with the invalidation tracker, so a committed write here makes
 * active observers re-run their query.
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

import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.support2.IntegerListConverter;

/**
 * Room-backed EvriVoDao. Rows are stored in the EvriVo table, with the two Integer lists
 * kept as JSON text and the coordinate spread over four columns.
 */
public final class EvriVoDao_Impl implements EvriVoDao {
  /**
   * Every statement, transaction and invalidation-tracker lookup in this class goes through this
   * database, which the constructor supplies once.
   */
  private final RoomDatabase __db;

  /**
   * Compiled on first use and reused by both insert methods; its bind order must match the
   * fourteen placeholders of its query.
   */
  private final EntityInsertionAdapter<EvriVo> __insertionAdapterOfEvriVo;

  /**
   * Turns the two Integer list properties into text on write and back into lists on read; one
   * instance is shared by the adapter and both queries.
   */
  private final IntegerListConverter __evriVoConverter = new IntegerListConverter();

  /**
   * Shared statements are handed out by acquire and must be given back with release in finally, so
   * that the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvriVoForDevice;

  /**
   * Reused statement that removes the rows of one zone id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEvriVo;

  /**
   * Reused statement that empties the table; it binds no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapter and the statement holders; their SQL is compiled when they are first
   * used, not here.
   */
  public EvriVoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvriVo = new EntityInsertionAdapter<EvriVo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key replaces it instead of making
        // the insert fail; the column list order fixes the 1-based indexes that bind uses.
        return "INSERT OR REPLACE INTO `EvriVo` (`mZoneId`,`mUserId`,`mRegistrationId`,`mName`,`mType`,`mStatus`,`mNotificationChannel`,`mDetectors`,`mPlan`,`mResolution`,`xcord`,`ycord`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      @SuppressWarnings("deprecation")
      public void bind(SupportSQLiteStatement stmt, EvriVo value) {
        // Each nullable string is written as SQL NULL when absent, so reads can tell a missing
        // value from an empty string.
        if (value.getZoneId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZoneId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getRegistrationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegistrationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // Type and status are bound as integers with no null check, and the read side takes them
        // back with getInt.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        final String _tmp;
        // The converter's text may be null, in which case column 7 holds NULL and the read side
        // hands null back to the converter.
        _tmp = __evriVoConverter.listToJson(value.getNotificationChannel());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __evriVoConverter.listToJson(value.getDetectors());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getPlan() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlan());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResolution());
        }
        // Embedded coordinate columns are all NULL when there is no coordinate.
        final EvriVo.Coordinates _tmpCoordinate = value.getCoordinate();
        // A present coordinate writes all four columns, so a row written here has either all of
        // them set or none.
        if (_tmpCoordinate != null) {
          stmt.bindLong(11, _tmpCoordinate.getXcord());
          stmt.bindLong(12, _tmpCoordinate.getYcord());
          stmt.bindLong(13, _tmpCoordinate.getWidth());
          stmt.bindLong(14, _tmpCoordinate.getHeight());
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // Removes every row whose mRegistrationId equals the bound value.
    this.__preparedStmtOfDeleteEvriVoForDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EvriVo WHERE mRegistrationId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvriVo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EvriVo WHERE mZoneId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EvriVo";
        return _query;
      }
    };
  }

  /**
   * Reports that this DAO needs no converter instances from the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(EvriVo evriVo) {
    // Room check that fails fast when this blocking call is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gives the written row.
      long _result = __insertionAdapterOfEvriVo.insertAndReturnId(evriVo);
      // Marked successful only after the insert returns; if it throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(List<EvriVo> evriVo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: the ids come back in list order, and a failure on any
      // element rolls back the whole batch, including the rows written before it.
      long[] _result = __insertionAdapterOfEvriVo.insertAndReturnIdsArray(evriVo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEvriVoForDevice(String registrationId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, in finally,
    // even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvriVoForDevice.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and mRegistrationId=NULL is never true in SQL, so a null argument
    // deletes nothing and the method returns 0.
    if (registrationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, registrationId);
    }
    __db.beginTransaction();
    try {
      // Runs inside a transaction so that the invalidation tracker notifies LiveData observers of
      // EvriVo.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Number of rows removed, for example 3 when three rows carried that registration id.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvriVoForDevice.release(_stmt);
    }
  }

  @Override
  public int deleteEvriVo(String zoneId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvriVo.acquire();
    int _argIndex = 1;
    // As with the registration id, a null zone id matches no row and yields 0.
    if (zoneId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zoneId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvriVo.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Count of rows removed; 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EvriVo>> getEvriVoForDevice(String registrationId) {
    final String _sql = "SELECT * FROM EvriVo WHERE  mRegistrationId=?";
    // The 1 is the number of bind arguments. The pooled query is released only in finalize below,
    // not after the first run, because the LiveData may run it again after every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, and every re-run of the callable reuses this value; a null id matches no
    // row, so observers receive an empty list.
    if (registrationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, registrationId);
    }
    // The second argument, false, means the query is not wrapped in a transaction. Only changes to
    // the EvriVo table trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EvriVo"}, false, new Callable<List<EvriVo>>() {
      @Override
      public List<EvriVo> call() throws Exception {
        // Runs each time the LiveData is active and the table has changed; with false and null,
        // the cursor is not copied and the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * may return them in any order; a missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "mZoneId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mUserId");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegistrationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
          final int _cursorIndexOfNotificationChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotificationChannel");
          final int _cursorIndexOfDetectors = CursorUtil.getColumnIndexOrThrow(_cursor, "mDetectors");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlan");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "mResolution");
          final int _cursorIndexOfXcord = CursorUtil.getColumnIndexOrThrow(_cursor, "xcord");
          final int _cursorIndexOfYcord = CursorUtil.getColumnIndexOrThrow(_cursor, "ycord");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          // Sized to the row count; with no matching rows the loop is skipped and an empty list,
          // not null, is delivered.
          final List<EvriVo> _result = new ArrayList<EvriVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EvriVo.Coordinates _tmpCoordinate;
            // A Coordinates object is built unless all four columns are NULL, so a row with xcord
            // 5 and the other three NULL still gets one.
            if (!(_cursor.isNull(_cursorIndexOfXcord) && _cursor.isNull(_cursorIndexOfYcord) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpCoordinate = new EvriVo.Coordinates();
              _tmpCoordinate.setXcord(_cursor.getInt(_cursorIndexOfXcord));
              _tmpCoordinate.setYcord(_cursor.getInt(_cursorIndexOfYcord));
              _tmpCoordinate.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpCoordinate.setHeight(_cursor.getInt(_cursorIndexOfHeight));
            }  else  {
              _tmpCoordinate = null;
            }
            final EvriVo _item;
            _item = new EvriVo();
            final String _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            }
            _item.setZoneId(_tmpZoneId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            }
            _item.setRegistrationId(_tmpRegistrationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final int _tmpType;
            // Read without a NULL check, to match the writer, which always binds type and status.
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final List<Integer> _tmpNotificationChannel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotificationChannel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotificationChannel);
            }
            // NULL text reaches the converter as null, and whatever it returns is stored on the
            // item as is.
            _tmpNotificationChannel = __evriVoConverter.jsonToList(_tmp);
            _item.setNotificationChannel(_tmpNotificationChannel);
            final List<Integer> _tmpDetectors;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetectors)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetectors);
            }
            _tmpDetectors = __evriVoConverter.jsonToList(_tmp_1);
            _item.setDetectors(_tmpDetectors);
            final String _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
            }
            _item.setPlan(_tmpPlan);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _item.setResolution(_tmpResolution);
            _item.setCoordinate(_tmpCoordinate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws; the bound query itself
          // stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this callable is garbage-collected, that is, once the
        // LiveData no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<EvriVo> getEvriVo(String zoneID) {
    final String _sql = "SELECT * FROM EvriVo WHERE  mZoneId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zone id matches no row, so the LiveData emits null.
    if (zoneID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zoneID);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"EvriVo"}, false, new Callable<EvriVo>() {
      @Override
      public EvriVo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "mZoneId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "mUserId");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegistrationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "mName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "mType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
          final int _cursorIndexOfNotificationChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "mNotificationChannel");
          final int _cursorIndexOfDetectors = CursorUtil.getColumnIndexOrThrow(_cursor, "mDetectors");
          final int _cursorIndexOfPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlan");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "mResolution");
          final int _cursorIndexOfXcord = CursorUtil.getColumnIndexOrThrow(_cursor, "xcord");
          final int _cursorIndexOfYcord = CursorUtil.getColumnIndexOrThrow(_cursor, "ycord");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final EvriVo _result;
          // Only the first row is mapped; if several rows share a zone id, which one comes first
          // is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final EvriVo.Coordinates _tmpCoordinate;
            if (!(_cursor.isNull(_cursorIndexOfXcord) && _cursor.isNull(_cursorIndexOfYcord) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
              _tmpCoordinate = new EvriVo.Coordinates();
              _tmpCoordinate.setXcord(_cursor.getInt(_cursorIndexOfXcord));
              _tmpCoordinate.setYcord(_cursor.getInt(_cursorIndexOfYcord));
              _tmpCoordinate.setWidth(_cursor.getInt(_cursorIndexOfWidth));
              _tmpCoordinate.setHeight(_cursor.getInt(_cursorIndexOfHeight));
            }  else  {
              _tmpCoordinate = null;
            }
            _result = new EvriVo();
            final String _tmpZoneId;
            if (_cursor.isNull(_cursorIndexOfZoneId)) {
              _tmpZoneId = null;
            } else {
              _tmpZoneId = _cursor.getString(_cursorIndexOfZoneId);
            }
            _result.setZoneId(_tmpZoneId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
            }
            _result.setRegistrationId(_tmpRegistrationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final List<Integer> _tmpNotificationChannel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotificationChannel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotificationChannel);
            }
            _tmpNotificationChannel = __evriVoConverter.jsonToList(_tmp);
            _result.setNotificationChannel(_tmpNotificationChannel);
            final List<Integer> _tmpDetectors;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDetectors)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDetectors);
            }
            _tmpDetectors = __evriVoConverter.jsonToList(_tmp_1);
            _result.setDetectors(_tmpDetectors);
            final String _tmpPlan;
            if (_cursor.isNull(_cursorIndexOfPlan)) {
              _tmpPlan = null;
            } else {
              _tmpPlan = _cursor.getString(_cursorIndexOfPlan);
            }
            _result.setPlan(_tmpPlan);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            _result.setResolution(_tmpResolution);
            _result.setCoordinate(_tmpCoordinate);
          } else {
            // No matching row, including one deleted since the last run, gives observers null, so
            // they must handle a missing zone.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
