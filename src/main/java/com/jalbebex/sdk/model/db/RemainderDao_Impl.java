/*
 * Stores, changes, deletes and reads medication reminder rows and unassigned thermometer readings
 * in a Room database through the RemainderDao contract. The constructor builds one reusable insert
 * adapter per table, an update adapter that matches rows on rId, and four shared delete
 * statements, all tied to the same database. Every write method runs its one statement inside its
 * own transaction, so an exception before the commit rolls the change back. List-based deletes and
 * queries build their IN clause at call time with one placeholder per list element. Every read
 * returns LiveData that re-runs its query whenever its table is invalidated, rebuilding each row
 * into a fresh model object column by column.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements RemainderDao over a single RoomDatabase; all state is the final statement holders
 * below, created once in the constructor and reused by every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemainderDao_Impl implements RemainderDao {
  // Database that every adapter, shared statement and LiveData query is bound to; transactions and
  // the invalidation tracker both come from it.
  private final RoomDatabase __db;

  // Writes MedicationRemainderData with INSERT OR REPLACE, so a row that collides with an existing
  // unique or primary key replaces it instead of failing.
  private final EntityInsertionAdapter<MedicationRemainderData> __insertionAdapterOfMedicationRemainderData;

  // Writes ThermometerUnassignedData with INSERT OR REPLACE; a zero id is turned into NULL by the
  // statement itself.
  private final EntityInsertionAdapter<ThermometerUnassignedData> __insertionAdapterOfThermometerUnassignedData;

  // Rewrites all fourteen columns of a reminder row, locating the row by its current rId value.
  private final EntityDeletionOrUpdateAdapter<MedicationRemainderData> __updateAdapterOfMedicationRemainderData;

  // SharedSQLiteStatement holders compile their SQL once and hand the same statement out again
  // after release, so each must be released after use or the next call compiles a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRemainders;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemaindersByTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemaindersById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnassignedData;

  // Only creates the adapters and statements; no SQL is compiled or run until a method first uses
  // one.
  public RemainderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedicationRemainderData = new EntityInsertionAdapter<MedicationRemainderData>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) on rId means a model whose rId is 0 stores NULL there, leaving the
        // value to SQLite; any non-zero rId is written as given. For example, rId 0 binds NULL,
        // while rId 7 stays 7.
        return "INSERT OR REPLACE INTO `MedicationRemainderData` (`id`,`rId`,`remindMe`,`repeatStatus`,`date`,`time`,`otherRemainder`,`tag`,`profileId`,`reminderState`,`restrictedStartTime`,`restrictedEndTime`,`hoursDiff`,`tillDate`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding order must match the fourteen columns in createQuery exactly; index 1 is id and
      // index 14 is tillDate, so inserting a column means shifting every index after it.
      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationRemainderData value) {
        // id, rId and hoursDiff are bound as longs with no null check, so the model always
        // supplies a number for them.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRId());
        // Each nullable string column binds SQL NULL when its getter returns null, since
        // bindString does not accept a null value.
        if (value.getRemindMe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemindMe());
        }
        if (value.getRepeatStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeatStatus());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime());
        }
        if (value.getOtherRemainder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherRemainder());
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileId());
        }
        // reminderState is a nullable Boolean stored as an integer: true becomes 1, false becomes
        // 0, and null stays NULL, keeping the three states apart in the table.
        final Integer _tmp;
        if (value.getReminderState() == null) {
          _tmp = null;
        } else {
          _tmp = value.getReminderState() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getRestrictedStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRestrictedStartTime());
        }
        if (value.getRestrictedEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRestrictedEndTime());
        }
        // hoursDiff is written as a plain number with no null branch.
        stmt.bindLong(13, value.getHoursDiff());
        if (value.getTillDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTillDate());
        }
      }
    };
    // Same replace-on-conflict insert for thermometer readings, but here the id column is the one
    // passed through nullif.
    this.__insertionAdapterOfThermometerUnassignedData = new EntityInsertionAdapter<ThermometerUnassignedData>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL so SQLite can assign the key; a non-zero id overwrites any
        // row that already has it, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `ThermometerUnassignedData` (`id`,`temperature`,`updateTime`,`uniqueID`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThermometerUnassignedData value) {
        stmt.bindLong(1, value.getId());
        // temperature is bound as a double and updateTime as a long; neither has a null branch, so
        // both are always present.
        stmt.bindDouble(2, value.getTemperature());
        stmt.bindLong(3, value.getUpdateTime());
        // uniqueID is the only nullable column of this table and is bound as NULL when absent.
        if (value.getUniqueID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUniqueID());
        }
      }
    };
    // Update adapter used by updateReminders; OR ABORT makes a constraint violation abort the
    // statement and raise an exception instead of silently skipping the row.
    this.__updateAdapterOfMedicationRemainderData = new EntityDeletionOrUpdateAdapter<MedicationRemainderData>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes rId itself, and the WHERE clause also uses rId, so a model can
        // only update the row whose rId it already carries.
        return "UPDATE OR ABORT `MedicationRemainderData` SET `id` = ?,`rId` = ?,`remindMe` = ?,`repeatStatus` = ?,`date` = ?,`time` = ?,`otherRemainder` = ?,`tag` = ?,`profileId` = ?,`reminderState` = ?,`restrictedStartTime` = ?,`restrictedEndTime` = ?,`hoursDiff` = ?,`tillDate` = ? WHERE `rId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MedicationRemainderData value) {
        // Indexes 1 to 14 mirror the insert binding exactly; only index 15 is new.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRId());
        if (value.getRemindMe() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemindMe());
        }
        if (value.getRepeatStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeatStatus());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTime());
        }
        if (value.getOtherRemainder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOtherRemainder());
        }
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileId());
        }
        final Integer _tmp;
        if (value.getReminderState() == null) {
          _tmp = null;
        } else {
          _tmp = value.getReminderState() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getRestrictedStartTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRestrictedStartTime());
        }
        if (value.getRestrictedEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRestrictedEndTime());
        }
        stmt.bindLong(13, value.getHoursDiff());
        if (value.getTillDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTillDate());
        }
        // The fifteenth placeholder is the WHERE rId value, taken from the same getter as index 2,
        // so SET rId and WHERE rId always hold the same number.
        stmt.bindLong(15, value.getRId());
      }
    };
    // Unconditional delete with no WHERE clause; it empties the reminder table.
    this.__preparedStmtOfDeleteAllRemainders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MedicationRemainderData";
        return _query;
      }
    };
    // Deletes reminders whose tag equals the bound value; a NULL argument matches no row, because
    // comparing with NULL is never true in SQL.
    this.__preparedStmtOfDeleteRemaindersByTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MedicationRemainderData where tag = ?";
        return _query;
      }
    };
    // Despite the method name, the filter column here is profileId, so this removes every reminder
    // of one profile.
    this.__preparedStmtOfDeleteRemaindersById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MedicationRemainderData where profileId = ?";
        return _query;
      }
    };
    // Removes thermometer readings whose uniqueID equals the bound value, not every reading in the
    // table.
    this.__preparedStmtOfDeleteAllUnassignedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ThermometerUnassignedData where uniqueID = ?";
        return _query;
      }
    };
  }

  // Inserts one reminder, replacing any row it collides with.
  @Override
  public void insert(MedicationRemainderData data) {
    // Throws if called from inside a suspending Room transaction, where this blocking write is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction has to begin before the insert runs so the write commits or rolls back as
    // one unit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedicationRemainderData.insert(data);
      // Marks the transaction for commit only after the insert returned; if insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed and the database is
      // never left locked.
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction: if the third of five rows throws, the first two are
  // rolled back as well.
  @Override
  public void insertAll(List<MedicationRemainderData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list, reusing one compiled statement for every element.
      __insertionAdapterOfMedicationRemainderData.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch insert for thermometer readings; like insertAll, either every element is written or none
  // is.
  @Override
  public void insertAllUnassignedData(List<ThermometerUnassignedData> dataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThermometerUnassignedData.insert(dataList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single thermometer reading insert with the same commit-or-rollback pattern.
  @Override
  public void insertUnassignedData(ThermometerUnassignedData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfThermometerUnassignedData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose rId matches data.getRId(); if no row has that rId nothing changes and no
  // error is raised.
  @Override
  public void updateReminders(MedicationRemainderData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the number of changed rows, which this method ignores.
      __updateAdapterOfMedicationRemainderData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the reminder table inside a transaction, so observers of MedicationRemainderData are
  // told once the delete commits.
  @Override
  public void deleteAllRemainders() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be given back through release in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRemainders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free again for the next call even when
      // the delete threw.
      __preparedStmtOfDeleteAllRemainders.release(_stmt);
    }
  }

  // Removes reminders with exactly this tag; passing null binds NULL and deletes nothing.
  @Override
  public void deleteRemaindersByTag(String tag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemaindersByTag.acquire();
    int _argIndex = 1;
    // Argument binding happens before the transaction begins; only the execution itself needs to
    // be inside it.
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemaindersByTag.release(_stmt);
    }
  }

  // Deletes by profileId; a null profileId matches no row.
  @Override
  public void deleteRemaindersById(String profileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemaindersById.acquire();
    int _argIndex = 1;
    // Binds the single placeholder at index 1, the first and only SQLite parameter.
    if (profileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, profileId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemaindersById.release(_stmt);
    }
  }

  // Deletes the readings of one uniqueID; other uniqueIDs are left in place.
  @Override
  public void deleteAllUnassignedData(String uniqueID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnassignedData.acquire();
    int _argIndex = 1;
    // A null uniqueID binds NULL, which never equals a stored value, so nothing is deleted.
    if (uniqueID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUnassignedData.release(_stmt);
    }
  }

  // Deletes every reminder whose tag is in the list; the SQL depends on the list length, so it is
  // built and compiled on each call instead of shared.
  @Override
  public void deleteRemaindersByTags(List<String> remainders) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM MedicationRemainderData where tag in (");
    // A null list throws here; an empty list yields "in ()", which SQLite accepts and which
    // matches no row.
    final int _inputSize = remainders.size();
    // Writes one comma-separated "?" per element, e.g. three tags give "in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are numbered from 1 in list order; a null element binds NULL and so matches no
    // tag, while duplicates only repeat a match.
    for (String _item : remainders) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Execution runs in its own transaction so all matching rows go or none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes thermometer readings whose id is in the list, built the same way as
  // deleteRemaindersByTags.
  @Override
  public void deleteUnassignedData(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ThermometerUnassignedData where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Integer ids are bound as longs; null entries bind NULL and match no id.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Observes reminders whose profileId is in the given list; the query text and its arguments are
  // fixed when this is called, not when the LiveData is observed.
  @Override
  public LiveData<List<MedicationRemainderData>> getRemainderData(List<String> reminders) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MedicationRemainderData where profileId in (");
    final int _inputSize = reminders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per list element, e.g. two profile ids give two bound values.
    final int _argCount = 0 + _inputSize;
    // Takes a pooled query holder sized for these arguments; it is returned to the pool by
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : reminders) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The LiveData runs the callable on first activation and again each time
    // MedicationRemainderData is invalidated by a write; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MedicationRemainderData"}, false, new Callable<List<MedicationRemainderData>>() {
      @Override
      public List<MedicationRemainderData> call() throws Exception {
        // Runs the same bound statement each time; the cursor is not copied into memory first and
        // no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses SELECT *, and a missing column
          // throws instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRId = CursorUtil.getColumnIndexOrThrow(_cursor, "rId");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatStatus");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOtherRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRemainder");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfReminderState = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderState");
          final int _cursorIndexOfRestrictedStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartTime");
          final int _cursorIndexOfRestrictedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndTime");
          final int _cursorIndexOfHoursDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursDiff");
          final int _cursorIndexOfTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tillDate");
          // Pre-sizes the list to the row count; no matches give an empty list, never null.
          final List<MedicationRemainderData> _result = new ArrayList<MedicationRemainderData>(_cursor.getCount());
          // Each row becomes a new MedicationRemainderData filled through setters, so objects from
          // one emission are never reused in the next.
          while (_cursor.moveToNext()) {
            final MedicationRemainderData _item;
            _item = new MedicationRemainderData();
            final int _tmpId;
            // Integer columns are read without a null check, matching how insert always binds
            // them.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRId;
            _tmpRId = _cursor.getInt(_cursorIndexOfRId);
            _item.setRId(_tmpRId);
            final String _tmpRemindMe;
            // String columns are checked with isNull first so a stored NULL becomes a Java null
            // rather than relying on getString.
            if (_cursor.isNull(_cursorIndexOfRemindMe)) {
              _tmpRemindMe = null;
            } else {
              _tmpRemindMe = _cursor.getString(_cursorIndexOfRemindMe);
            }
            _item.setRemindMe(_tmpRemindMe);
            final String _tmpRepeatStatus;
            if (_cursor.isNull(_cursorIndexOfRepeatStatus)) {
              _tmpRepeatStatus = null;
            } else {
              _tmpRepeatStatus = _cursor.getString(_cursorIndexOfRepeatStatus);
            }
            _item.setRepeatStatus(_tmpRepeatStatus);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpOtherRemainder;
            if (_cursor.isNull(_cursorIndexOfOtherRemainder)) {
              _tmpOtherRemainder = null;
            } else {
              _tmpOtherRemainder = _cursor.getString(_cursorIndexOfOtherRemainder);
            }
            _item.setOtherRemainder(_tmpOtherRemainder);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _item.setProfileId(_tmpProfileId);
            final Boolean _tmpReminderState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReminderState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReminderState);
            }
            // Reverses the insert mapping: NULL gives null, 0 gives false, and any other value,
            // such as 1 or 2, gives true.
            _tmpReminderState = _tmp == null ? null : _tmp != 0;
            _item.setReminderState(_tmpReminderState);
            final String _tmpRestrictedStartTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedStartTime)) {
              _tmpRestrictedStartTime = null;
            } else {
              _tmpRestrictedStartTime = _cursor.getString(_cursorIndexOfRestrictedStartTime);
            }
            _item.setRestrictedStartTime(_tmpRestrictedStartTime);
            final String _tmpRestrictedEndTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedEndTime)) {
              _tmpRestrictedEndTime = null;
            } else {
              _tmpRestrictedEndTime = _cursor.getString(_cursorIndexOfRestrictedEndTime);
            }
            _item.setRestrictedEndTime(_tmpRestrictedEndTime);
            final int _tmpHoursDiff;
            _tmpHoursDiff = _cursor.getInt(_cursorIndexOfHoursDiff);
            _item.setHoursDiff(_tmpHoursDiff);
            final String _tmpTillDate;
            if (_cursor.isNull(_cursorIndexOfTillDate)) {
              _tmpTillDate = null;
            } else {
              _tmpTillDate = _cursor.getString(_cursorIndexOfTillDate);
            }
            _item.setTillDate(_tmpTillDate);
            _result.add(_item);
          }
          // The finally block closes the cursor even when returning, so every run frees its
          // cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query holder when the callable is garbage-collected, since the LiveData
      // may re-run the statement for as long as it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes reminders whose repeatStatus is one of the given values; the parameter name does not
  // change which column is filtered.
  @Override
  public LiveData<List<MedicationRemainderData>> getAllSingleReminderData(
      List<String> reminders) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // An empty list produces "in ()" and an always-empty result; a null list throws at size().
    _stringBuilder.append("SELECT * FROM MedicationRemainderData where repeatStatus in (");
    final int _inputSize = reminders.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : reminders) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Same invalidation-driven LiveData as the profile query, tracking only the
    // MedicationRemainderData table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MedicationRemainderData"}, false, new Callable<List<MedicationRemainderData>>() {
      @Override
      public List<MedicationRemainderData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Row mapping is identical to getRemainderData(List): same fourteen columns, same null
          // handling and same Boolean decoding.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRId = CursorUtil.getColumnIndexOrThrow(_cursor, "rId");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatStatus");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOtherRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRemainder");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfReminderState = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderState");
          final int _cursorIndexOfRestrictedStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartTime");
          final int _cursorIndexOfRestrictedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndTime");
          final int _cursorIndexOfHoursDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursDiff");
          final int _cursorIndexOfTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tillDate");
          final List<MedicationRemainderData> _result = new ArrayList<MedicationRemainderData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MedicationRemainderData _item;
            _item = new MedicationRemainderData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRId;
            _tmpRId = _cursor.getInt(_cursorIndexOfRId);
            _item.setRId(_tmpRId);
            final String _tmpRemindMe;
            if (_cursor.isNull(_cursorIndexOfRemindMe)) {
              _tmpRemindMe = null;
            } else {
              _tmpRemindMe = _cursor.getString(_cursorIndexOfRemindMe);
            }
            _item.setRemindMe(_tmpRemindMe);
            final String _tmpRepeatStatus;
            if (_cursor.isNull(_cursorIndexOfRepeatStatus)) {
              _tmpRepeatStatus = null;
            } else {
              _tmpRepeatStatus = _cursor.getString(_cursorIndexOfRepeatStatus);
            }
            _item.setRepeatStatus(_tmpRepeatStatus);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpOtherRemainder;
            if (_cursor.isNull(_cursorIndexOfOtherRemainder)) {
              _tmpOtherRemainder = null;
            } else {
              _tmpOtherRemainder = _cursor.getString(_cursorIndexOfOtherRemainder);
            }
            _item.setOtherRemainder(_tmpOtherRemainder);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _item.setProfileId(_tmpProfileId);
            final Boolean _tmpReminderState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReminderState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReminderState);
            }
            // Nonzero means true, so a stored 1 reads back as true and a stored 0 as false.
            _tmpReminderState = _tmp == null ? null : _tmp != 0;
            _item.setReminderState(_tmpReminderState);
            final String _tmpRestrictedStartTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedStartTime)) {
              _tmpRestrictedStartTime = null;
            } else {
              _tmpRestrictedStartTime = _cursor.getString(_cursorIndexOfRestrictedStartTime);
            }
            _item.setRestrictedStartTime(_tmpRestrictedStartTime);
            final String _tmpRestrictedEndTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedEndTime)) {
              _tmpRestrictedEndTime = null;
            } else {
              _tmpRestrictedEndTime = _cursor.getString(_cursorIndexOfRestrictedEndTime);
            }
            _item.setRestrictedEndTime(_tmpRestrictedEndTime);
            final int _tmpHoursDiff;
            _tmpHoursDiff = _cursor.getInt(_cursorIndexOfHoursDiff);
            _item.setHoursDiff(_tmpHoursDiff);
            final String _tmpTillDate;
            if (_cursor.isNull(_cursorIndexOfTillDate)) {
              _tmpTillDate = null;
            } else {
              _tmpTillDate = _cursor.getString(_cursorIndexOfTillDate);
            }
            _item.setTillDate(_tmpTillDate);
            _result.add(_item);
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

  // Observes readings for one uniqueID whose updateTime is strictly after the given timestamp.
  @Override
  public LiveData<List<ThermometerUnassignedData>> getAllUnassignedData(long currentTimeInMilli,
      String uniqueID) {
    // The comparison is strict: with a bound 1000, a reading at 1001 is returned and one at
    // exactly 1000 is not.
    final String _sql = "SELECT * FROM ThermometerUnassignedData where updateTime > ? and uniqueID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is the time threshold and argument 2 the uniqueID, matching the order of the two
    // placeholders.
    _statement.bindLong(_argIndex, currentTimeInMilli);
    _argIndex = 2;
    // A null uniqueID binds NULL, and "uniqueID = NULL" is never true, so the LiveData would
    // always emit an empty list.
    if (uniqueID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueID);
    }
    // Watches only ThermometerUnassignedData, so reminder writes never re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ThermometerUnassignedData"}, false, new Callable<List<ThermometerUnassignedData>>() {
      @Override
      public List<ThermometerUnassignedData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfUniqueID = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueID");
          final List<ThermometerUnassignedData> _result = new ArrayList<ThermometerUnassignedData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThermometerUnassignedData _item;
            _item = new ThermometerUnassignedData();
            final int _tmpId;
            // id, temperature and updateTime are read with no null check, mirroring insert, which
            // binds them as numbers every time.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final double _tmpTemperature;
            _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
            _item.setTemperature(_tmpTemperature);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUniqueID;
            // Only uniqueID can be NULL in this table, so it alone gets an isNull check.
            if (_cursor.isNull(_cursorIndexOfUniqueID)) {
              _tmpUniqueID = null;
            } else {
              _tmpUniqueID = _cursor.getString(_cursorIndexOfUniqueID);
            }
            _item.setUniqueID(_tmpUniqueID);
            _result.add(_item);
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

  // Observes the whole reminder table with no filter; any write to it triggers a fresh full list.
  @Override
  public LiveData<List<MedicationRemainderData>> getAllRemainderData() {
    final String _sql = "SELECT * FROM MedicationRemainderData";
    // Zero arguments, so nothing is bound; the same holder is reused for every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MedicationRemainderData"}, false, new Callable<List<MedicationRemainderData>>() {
      @Override
      public List<MedicationRemainderData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Mapping matches the other reminder queries column for column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRId = CursorUtil.getColumnIndexOrThrow(_cursor, "rId");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatStatus");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOtherRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRemainder");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfReminderState = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderState");
          final int _cursorIndexOfRestrictedStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartTime");
          final int _cursorIndexOfRestrictedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndTime");
          final int _cursorIndexOfHoursDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursDiff");
          final int _cursorIndexOfTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tillDate");
          final List<MedicationRemainderData> _result = new ArrayList<MedicationRemainderData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MedicationRemainderData _item;
            _item = new MedicationRemainderData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRId;
            _tmpRId = _cursor.getInt(_cursorIndexOfRId);
            _item.setRId(_tmpRId);
            final String _tmpRemindMe;
            if (_cursor.isNull(_cursorIndexOfRemindMe)) {
              _tmpRemindMe = null;
            } else {
              _tmpRemindMe = _cursor.getString(_cursorIndexOfRemindMe);
            }
            _item.setRemindMe(_tmpRemindMe);
            final String _tmpRepeatStatus;
            if (_cursor.isNull(_cursorIndexOfRepeatStatus)) {
              _tmpRepeatStatus = null;
            } else {
              _tmpRepeatStatus = _cursor.getString(_cursorIndexOfRepeatStatus);
            }
            _item.setRepeatStatus(_tmpRepeatStatus);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpOtherRemainder;
            if (_cursor.isNull(_cursorIndexOfOtherRemainder)) {
              _tmpOtherRemainder = null;
            } else {
              _tmpOtherRemainder = _cursor.getString(_cursorIndexOfOtherRemainder);
            }
            _item.setOtherRemainder(_tmpOtherRemainder);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _item.setProfileId(_tmpProfileId);
            final Boolean _tmpReminderState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReminderState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReminderState);
            }
            // Same three-way decoding of reminderState as the other reminder reads.
            _tmpReminderState = _tmp == null ? null : _tmp != 0;
            _item.setReminderState(_tmpReminderState);
            final String _tmpRestrictedStartTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedStartTime)) {
              _tmpRestrictedStartTime = null;
            } else {
              _tmpRestrictedStartTime = _cursor.getString(_cursorIndexOfRestrictedStartTime);
            }
            _item.setRestrictedStartTime(_tmpRestrictedStartTime);
            final String _tmpRestrictedEndTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedEndTime)) {
              _tmpRestrictedEndTime = null;
            } else {
              _tmpRestrictedEndTime = _cursor.getString(_cursorIndexOfRestrictedEndTime);
            }
            _item.setRestrictedEndTime(_tmpRestrictedEndTime);
            final int _tmpHoursDiff;
            _tmpHoursDiff = _cursor.getInt(_cursorIndexOfHoursDiff);
            _item.setHoursDiff(_tmpHoursDiff);
            final String _tmpTillDate;
            if (_cursor.isNull(_cursorIndexOfTillDate)) {
              _tmpTillDate = null;
            } else {
              _tmpTillDate = _cursor.getString(_cursorIndexOfTillDate);
            }
            _item.setTillDate(_tmpTillDate);
            _result.add(_item);
          }
          // An empty table yields an empty list, not null.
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

  // Single-profile variant of getRemainderData; it shares the method name with the list overload,
  // and Java picks between them by argument type.
  @Override
  public LiveData<List<MedicationRemainderData>> getRemainderData(String profileId) {
    final String _sql = "SELECT * FROM MedicationRemainderData where profileId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId binds NULL, which matches no row, so the result is always empty in that
    // case.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // Re-runs on each change to MedicationRemainderData, even changes to other profiles' rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MedicationRemainderData"}, false, new Callable<List<MedicationRemainderData>>() {
      @Override
      public List<MedicationRemainderData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRId = CursorUtil.getColumnIndexOrThrow(_cursor, "rId");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfRepeatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatStatus");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOtherRemainder = CursorUtil.getColumnIndexOrThrow(_cursor, "otherRemainder");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
          final int _cursorIndexOfReminderState = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderState");
          final int _cursorIndexOfRestrictedStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedStartTime");
          final int _cursorIndexOfRestrictedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "restrictedEndTime");
          final int _cursorIndexOfHoursDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursDiff");
          final int _cursorIndexOfTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tillDate");
          final List<MedicationRemainderData> _result = new ArrayList<MedicationRemainderData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MedicationRemainderData _item;
            _item = new MedicationRemainderData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRId;
            _tmpRId = _cursor.getInt(_cursorIndexOfRId);
            _item.setRId(_tmpRId);
            final String _tmpRemindMe;
            if (_cursor.isNull(_cursorIndexOfRemindMe)) {
              _tmpRemindMe = null;
            } else {
              _tmpRemindMe = _cursor.getString(_cursorIndexOfRemindMe);
            }
            _item.setRemindMe(_tmpRemindMe);
            final String _tmpRepeatStatus;
            if (_cursor.isNull(_cursorIndexOfRepeatStatus)) {
              _tmpRepeatStatus = null;
            } else {
              _tmpRepeatStatus = _cursor.getString(_cursorIndexOfRepeatStatus);
            }
            _item.setRepeatStatus(_tmpRepeatStatus);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final String _tmpOtherRemainder;
            if (_cursor.isNull(_cursorIndexOfOtherRemainder)) {
              _tmpOtherRemainder = null;
            } else {
              _tmpOtherRemainder = _cursor.getString(_cursorIndexOfOtherRemainder);
            }
            _item.setOtherRemainder(_tmpOtherRemainder);
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            _item.setProfileId(_tmpProfileId);
            final Boolean _tmpReminderState;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfReminderState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfReminderState);
            }
            // NULL stays null here, so callers must treat reminderState as possibly absent.
            _tmpReminderState = _tmp == null ? null : _tmp != 0;
            _item.setReminderState(_tmpReminderState);
            final String _tmpRestrictedStartTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedStartTime)) {
              _tmpRestrictedStartTime = null;
            } else {
              _tmpRestrictedStartTime = _cursor.getString(_cursorIndexOfRestrictedStartTime);
            }
            _item.setRestrictedStartTime(_tmpRestrictedStartTime);
            final String _tmpRestrictedEndTime;
            if (_cursor.isNull(_cursorIndexOfRestrictedEndTime)) {
              _tmpRestrictedEndTime = null;
            } else {
              _tmpRestrictedEndTime = _cursor.getString(_cursorIndexOfRestrictedEndTime);
            }
            _item.setRestrictedEndTime(_tmpRestrictedEndTime);
            final int _tmpHoursDiff;
            _tmpHoursDiff = _cursor.getInt(_cursorIndexOfHoursDiff);
            _item.setHoursDiff(_tmpHoursDiff);
            final String _tmpTillDate;
            if (_cursor.isNull(_cursorIndexOfTillDate)) {
              _tmpTillDate = null;
            } else {
              _tmpTillDate = _cursor.getString(_cursorIndexOfTillDate);
            }
            _item.setTillDate(_tmpTillDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Pooled query holder released only when the callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to a type handled inline, such as the Boolean
  // to integer conversion, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
