/*
 * Maps Events objects to and from the fourteen columns of the Events table and runs inserts,
 * deletes, a count and two observable queries on it. One insertion adapter flattens an event, its
 * nested device and a JSON-encoded event data list into an INSERT OR REPLACE, and both list
 * queries rebuild the objects column by column in reverse. The three DELETE statements are
 * compiled once and shared, so each delete acquires one, runs it in a transaction and releases it.
 * Writes and the count run at once on the calling thread, while the list queries return LiveData
 * that re-runs whenever Events changes.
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

import com.google.gson.Gson;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.EventData;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.EventDevice;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList.Events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.support2.EventDataListConverter;
import app.support2.EventDataListTypeToken;

public final class EventDao_Impl implements EventDao {
  /**
   * Database that every statement, transaction and invalidation tracker in this class goes
   * through; it is passed in by the caller and never closed here.
   */
  private final RoomDatabase __db;

  /**
   * The one insert statement used by both insert overloads, so the column order in its query and
   * the parameter indexes in bind must stay in step.
   */
  private final EntityInsertionAdapter<Events> __insertionAdapterOfEvents;

  /**
   * Instance-owned converter for the eventDataList column: writing builds its Gson type from it,
   * and reading passes the raw column text to its fromJson.
   */
  private final EventDataListConverter __eventConverter = new EventDataListConverter();

  /**
   * Each SharedSQLiteStatement compiles its DELETE once and hands the same compiled statement out
   * through acquire until release, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsByRedID;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvent;

  /**
   * Only stores the database and builds the four statement holders; no SQL is compiled or run
   * until a DAO method first uses one.
   */
  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvents = new EntityInsertionAdapter<Events>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an event whose key conflicts with a stored row deletes that row and
        // writes the new one instead of failing; the fourteen placeholders are filled in this
        // order by bind.
        return "INSERT OR REPLACE INTO `Events` (`id`,`alertType`,`eventValue`,`alertMessage`,`eventTime`,`deviceRegistrationID`,`storageMode`,`eventDataList`,`isDefaultSnap`,`mEpochValue`,`isDSTEvent`,`deviceID`,`deviceName`,`deviceRegID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Events value) {
        // Parameter indexes are 1-based and follow the column list above, so id is 1 and
        // deviceRegID is 14.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlertType());
        // Each nullable string binds SQL NULL when absent, because bindString does not accept
        // null.
        if (value.getEventValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventValue());
        }
        if (value.getAlertMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlertMessage());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventTime());
        }
        if (value.getDeviceRegistrationID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceRegistrationID());
        }
        // storageMode, the epoch value, id and alertType come from primitive getters and are
        // always bound, so these columns never receive NULL from this adapter.
        stmt.bindLong(7, value.getStorageMode());
        final String _tmp;
        final List<EventData> parsedList = value.getEventDataList();
        Objects.requireNonNull(__eventConverter);
        // A null list is stored as NULL; otherwise Gson writes it as a JSON array using the
        // generic type from EventDataListTypeToken, so the element type is known when it is read
        // back.
        _tmp = parsedList == null ? null : new Gson().toJson(parsedList, new EventDataListTypeToken(__eventConverter).getType());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // Booleans become 1 or 0, and the readers treat any nonzero value as true, so both values
        // round-trip.
        final int _tmp_1 = value.isDefaultSnap() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.getEpochValue());
        final int _tmp_2 = value.isDSTEvent() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // The nested device has no table of its own: its three fields are flattened into columns
        // 12 to 14 of the same row.
        final EventDevice _tmpEventDevice = value.getEventDevice();
        if (_tmpEventDevice != null) {
          stmt.bindLong(12, _tmpEventDevice.getDeviceID());
          if (_tmpEventDevice.getDeviceName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpEventDevice.getDeviceName());
          }
          if (_tmpEventDevice.getDeviceRegID() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpEventDevice.getDeviceRegID());
          }
        } else {
          // Without a device all three device columns are NULL, which is exactly the case the
          // readers test to decide that the device was absent.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // Removes every row of Events, since the statement has no WHERE clause.
    this.__preparedStmtOfDeleteEventList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Events";
        return _query;
      }
    };
    // The placeholder is matched against the deviceRegistrationID column, not against the
    // flattened deviceRegID device column.
    this.__preparedStmtOfDeleteEventsByRedID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Events WHERE deviceRegistrationID = ?";
        return _query;
      }
    };
    // deleteEvent binds its argument here as a string, although the id column is written from an
    // integer on insert.
    this.__preparedStmtOfDeleteEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Events WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one event in its own transaction and returns the SQLite row id of the written row;
   * after a replace this is the row id of the new row.
   */
  @Override
  public long insert(final Events vo) {
    // Refuses to run while the calling thread is inside a suspending Room transaction, before any
    // transaction or statement is started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEvents.insertAndReturnId(vo);
      // Only marking success commits; if the insert throws, this line is skipped and
      // endTransaction in finally rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so a failure on any element rolls back the earlier
   * rows of the same call; an empty list writes nothing and succeeds.
   */
  @Override
  public void insert(final List<Events> eventsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvents.insert(eventsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Events table and returns how many rows were deleted, 0 if it was already empty.
   */
  @Override
  public int deleteEventList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, so it is held for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventList.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventList.release(_stmt);
    }
  }

  @Override
  public int deleteEventsByRedID(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventsByRedID.acquire();
    // A null id binds NULL, and since deviceRegistrationID = NULL is never true in SQL, the call
    // then deletes nothing and returns 0.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventsByRedID.release(_stmt);
    }
  }

  /**
   * Deletes rows whose id equals the given value and returns the number of rows removed.
   */
  @Override
  public int deleteEvent(final String ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvent.acquire();
    // As in deleteEventsByRedID, a null ID matches no row, so 0 is returned.
    if (ID == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ID);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEvent.release(_stmt);
    }
  }

  /**
   * Returns all events sorted by eventTime descending as LiveData; the query runs when the
   * LiveData becomes active and again after each change to Events, not during this call.
   */
  @Override
  public LiveData<List<Events>> getEventList() {
    final String _sql = "SELECT * FROM Events ORDER BY eventTime DESC";
    // The query has no arguments, so 0 bind slots are reserved; the same acquired statement is
    // reused by every re-run of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table changes trigger a re-query,
    // and false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Events"}, false, new Callable<List<Events>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Events> call() {
        // The false argument asks DBUtil not to copy the cursor, and null means no cancellation
        // signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, and
          // getColumnIndexOrThrow fails at once if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alertType");
          final int _cursorIndexOfEventValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventValue");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfDeviceRegistrationID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegistrationID");
          final int _cursorIndexOfStorageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "storageMode");
          final int _cursorIndexOfEventDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataList");
          final int _cursorIndexOfDefaultSnap = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSnap");
          final int _cursorIndexOfEpochValue = CursorUtil.getColumnIndexOrThrow(_cursor, "mEpochValue");
          final int _cursorIndexOfDSTEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isDSTEvent");
          final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceRegID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegID");
          // getCount presizes the list; an empty table yields an empty list, never null.
          final List<Events> _result = new ArrayList<Events>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventDevice _tmpEventDevice;
            // The device is rebuilt unless all three device columns are NULL. For example, a
            // device with deviceID 0 and null name and regID is written as 0, NULL, NULL; deviceID
            // is not NULL, so it reads back as a device with ID 0 rather than as no device.
            if (!(_cursor.isNull(_cursorIndexOfDeviceID) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDeviceRegID))) {
              _tmpEventDevice = new EventDevice();
              final long _tmpDeviceID;
              _tmpDeviceID = _cursor.getLong(_cursorIndexOfDeviceID);
              _tmpEventDevice.setDeviceID(_tmpDeviceID);
              final String _tmpDeviceName;
              if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                _tmpDeviceName = null;
              } else {
                _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
              }
              _tmpEventDevice.setDeviceName(_tmpDeviceName);
              final String _tmpDeviceRegID;
              if (_cursor.isNull(_cursorIndexOfDeviceRegID)) {
                _tmpDeviceRegID = null;
              } else {
                _tmpDeviceRegID = _cursor.getString(_cursorIndexOfDeviceRegID);
              }
              _tmpEventDevice.setDeviceRegID(_tmpDeviceRegID);
            } else {
              _tmpEventDevice = null;
            }
            final Events _item;
            _item = new Events();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAlertType;
            _tmpAlertType = _cursor.getInt(_cursorIndexOfAlertType);
            _item.setAlertType(_tmpAlertType);
            final String _tmpEventValue;
            if (_cursor.isNull(_cursorIndexOfEventValue)) {
              _tmpEventValue = null;
            } else {
              _tmpEventValue = _cursor.getString(_cursorIndexOfEventValue);
            }
            _item.setEventValue(_tmpEventValue);
            final String _tmpAlertMessage;
            if (_cursor.isNull(_cursorIndexOfAlertMessage)) {
              _tmpAlertMessage = null;
            } else {
              _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
            }
            _item.setAlertMessage(_tmpAlertMessage);
            final String _tmpEventTime;
            if (_cursor.isNull(_cursorIndexOfEventTime)) {
              _tmpEventTime = null;
            } else {
              _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            }
            _item.setEventTime(_tmpEventTime);
            final String _tmpDeviceRegistrationID;
            if (_cursor.isNull(_cursorIndexOfDeviceRegistrationID)) {
              _tmpDeviceRegistrationID = null;
            } else {
              _tmpDeviceRegistrationID = _cursor.getString(_cursorIndexOfDeviceRegistrationID);
            }
            _item.setDeviceRegistrationID(_tmpDeviceRegistrationID);
            final int _tmpStorageMode;
            _tmpStorageMode = _cursor.getInt(_cursorIndexOfStorageMode);
            _item.setStorageMode(_tmpStorageMode);
            final List<EventData> _tmpEventDataList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEventDataList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEventDataList);
            }
            // The raw text, or null for a NULL column, goes to the converter, and whatever it
            // returns is set on the event unchanged.
            _tmpEventDataList = __eventConverter.fromJson(_tmp);
            _item.setEventDataList(_tmpEventDataList);
            final boolean _tmpDefaultSnap;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultSnap);
            // Any nonzero stored value reads as true, so the 1 written by bind becomes true and 0
            // becomes false.
            _tmpDefaultSnap = _tmp_1 != 0;
            _item.setDefaultSnap(_tmpDefaultSnap);
            final long _tmpMEpochValue;
            _tmpMEpochValue = _cursor.getLong(_cursorIndexOfEpochValue);
            _item.setEpochValue(_tmpMEpochValue);
            final boolean _tmpIsDSTEvent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDSTEvent);
            _tmpIsDSTEvent = _tmp_2 != 0;
            _item.setDSTEvent(_tmpIsDSTEvent);
            // The device, built or left null before the other columns were read, is attached last.
            _item.setEventDevice(_tmpEventDevice);
            _result.add(_item);
          }
          // Rows keep the order SQLite returned them in.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or conversion throws;
          // the statement itself stays acquired for later re-runs.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Counts stored events at once on the calling thread and returns the count as an int.
   */
  @Override
  public int getEventCount() {
    final String _sql = "SELECT COUNT(*) FROM Events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the 0 fallback only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once, so it is released right after
      // the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Same mapping and ordering as getEventList, limited to rows whose deviceRegistrationID equals
   * registrationId.
   */
  @Override
  public LiveData<List<Events>> getEventByRegID(final String registrationId) {
    final String _sql = "SELECT * FROM Events WHERE deviceRegistrationID = ? ORDER BY eventTime DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here, and every later re-run of call reuses that value; a null
    // registrationId binds NULL, so the LiveData then always delivers an empty list.
    if (registrationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, registrationId);
    }
    // Re-queries on any change to Events, including changes to rows of other registration ids.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Events"}, false, new Callable<List<Events>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Events> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlertType = CursorUtil.getColumnIndexOrThrow(_cursor, "alertType");
          final int _cursorIndexOfEventValue = CursorUtil.getColumnIndexOrThrow(_cursor, "eventValue");
          final int _cursorIndexOfAlertMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertMessage");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfDeviceRegistrationID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegistrationID");
          final int _cursorIndexOfStorageMode = CursorUtil.getColumnIndexOrThrow(_cursor, "storageMode");
          final int _cursorIndexOfEventDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDataList");
          final int _cursorIndexOfDefaultSnap = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultSnap");
          final int _cursorIndexOfEpochValue = CursorUtil.getColumnIndexOrThrow(_cursor, "mEpochValue");
          final int _cursorIndexOfDSTEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isDSTEvent");
          final int _cursorIndexOfDeviceID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceID");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceRegID = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRegID");
          final List<Events> _result = new ArrayList<Events>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventDevice _tmpEventDevice;
            // Same rule as in getEventList: the device is null only when all three device columns
            // are NULL.
            if (!(_cursor.isNull(_cursorIndexOfDeviceID) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDeviceRegID))) {
              _tmpEventDevice = new EventDevice();
              final long _tmpDeviceID;
              _tmpDeviceID = _cursor.getLong(_cursorIndexOfDeviceID);
              _tmpEventDevice.setDeviceID(_tmpDeviceID);
              final String _tmpDeviceName;
              if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                _tmpDeviceName = null;
              } else {
                _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
              }
              _tmpEventDevice.setDeviceName(_tmpDeviceName);
              final String _tmpDeviceRegID;
              if (_cursor.isNull(_cursorIndexOfDeviceRegID)) {
                _tmpDeviceRegID = null;
              } else {
                _tmpDeviceRegID = _cursor.getString(_cursorIndexOfDeviceRegID);
              }
              _tmpEventDevice.setDeviceRegID(_tmpDeviceRegID);
            } else {
              _tmpEventDevice = null;
            }
            final Events _item;
            _item = new Events();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAlertType;
            _tmpAlertType = _cursor.getInt(_cursorIndexOfAlertType);
            _item.setAlertType(_tmpAlertType);
            final String _tmpEventValue;
            if (_cursor.isNull(_cursorIndexOfEventValue)) {
              _tmpEventValue = null;
            } else {
              _tmpEventValue = _cursor.getString(_cursorIndexOfEventValue);
            }
            _item.setEventValue(_tmpEventValue);
            final String _tmpAlertMessage;
            if (_cursor.isNull(_cursorIndexOfAlertMessage)) {
              _tmpAlertMessage = null;
            } else {
              _tmpAlertMessage = _cursor.getString(_cursorIndexOfAlertMessage);
            }
            _item.setAlertMessage(_tmpAlertMessage);
            final String _tmpEventTime;
            if (_cursor.isNull(_cursorIndexOfEventTime)) {
              _tmpEventTime = null;
            } else {
              _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            }
            _item.setEventTime(_tmpEventTime);
            final String _tmpDeviceRegistrationID;
            if (_cursor.isNull(_cursorIndexOfDeviceRegistrationID)) {
              _tmpDeviceRegistrationID = null;
            } else {
              _tmpDeviceRegistrationID = _cursor.getString(_cursorIndexOfDeviceRegistrationID);
            }
            _item.setDeviceRegistrationID(_tmpDeviceRegistrationID);
            final int _tmpStorageMode;
            _tmpStorageMode = _cursor.getInt(_cursorIndexOfStorageMode);
            _item.setStorageMode(_tmpStorageMode);
            final List<EventData> _tmpEventDataList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEventDataList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEventDataList);
            }
            _tmpEventDataList = __eventConverter.fromJson(_tmp);
            _item.setEventDataList(_tmpEventDataList);
            final boolean _tmpDefaultSnap;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDefaultSnap);
            _tmpDefaultSnap = _tmp_1 != 0;
            _item.setDefaultSnap(_tmpDefaultSnap);
            final long _tmpMEpochValue;
            _tmpMEpochValue = _cursor.getLong(_cursorIndexOfEpochValue);
            _item.setEpochValue(_tmpMEpochValue);
            final boolean _tmpIsDSTEvent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfDSTEvent);
            _tmpIsDSTEvent = _tmp_2 != 0;
            _item.setDSTEvent(_tmpIsDSTEvent);
            _item.setEventDevice(_tmpEventDevice);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reports no converter classes that the database must supply, because eventDataList is converted
   * by this class's own __eventConverter rather than by a declared type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
