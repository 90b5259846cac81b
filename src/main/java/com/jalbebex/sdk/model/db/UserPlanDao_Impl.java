/*
 * Stores subscription plan records in the UserPlanInfo table through Room and reads them back as
 * UserPlanInfo objects. The write path binds an object's ten fields to ten parameters of an
 * insert-or-replace statement. The read path looks up each column by name and copies every value
 * back through setters. The subscription status is the one field that isn't stored as is: it
 * passes through a SubscriptionTransactionsConverter on the way in and on the way out. All calls
 * share one RoomDatabase, one insertion adapter and one reusable delete statement. The reads
 * differ only in the state they filter on and in whether they return one object, an array or a
 * LiveData.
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

import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserPlanDao by running every call against the database given to the constructor. The
 * adapters built there and the converter are reused for the whole life of the instance, so one
 * instance can serve repeated calls.
 */
public final class UserPlanDao_Impl implements UserPlanDao {
  /**
   * Database that every query, transaction and invalidation-tracker call below runs on. It is
   * passed to the adapter and the shared statement so they compile against the same connection.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement once and binds a UserPlanInfo to it. Both insert and insertAll
   * go through it inside their own transactions.
   */
  private final EntityInsertionAdapter<UserPlanInfo> __insertionAdapterOfUserPlanInfo;

  /**
   * Converts the subscription status between its object form and the string stored in the
   * subscriptionStatus column. fromStringProviderLastTransac is used when writing and
   * fromStringLastTransac when reading, so the two must stay inverse to each other for a row to
   * round-trip.
   */
  private final SubscriptionTransactionsConverter __subscriptionTransactionsConverter = new SubscriptionTransactionsConverter();

  /**
   * Reusable DELETE statement. acquire and release must be paired around each use so it can be
   * handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPlanInfo;

  public UserPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter ties the SQL text to the binding order. Any column added to the INSERT
    // needs a matching bind call at the same position.
    this.__insertionAdapterOfUserPlanInfo = new EntityInsertionAdapter<UserPlanInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a unique or primary key overwrite the
        // stored row rather than fail. nullif(?, 0) turns an id of 0 into NULL, so an unsaved
        // object with id 0 reaches the table with no id. With an integer primary key, SQLite then
        // assigns the next rowid; an object with id 7 instead replaces row 7.
        return "INSERT OR REPLACE INTO `UserPlanInfo` (`id`,`expires_at`,`state`,`subscription_source`,`subscription_uuid`,`user_id`,`plan_id`,`label`,`renewal_period_month`,`subscriptionStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPlanInfo value) {
        // Positions 1 to 10 follow the column list above in order: 1 is id, 6 is user_id, 9 is
        // renewal_period_month and 10 is subscriptionStatus. The long fields are bound directly
        // because they can't be null.
        stmt.bindLong(1, value.getId());
        // Each nullable String is checked first because bindString does not accept null on
        // Android. A null field has to become an explicit bindNull so the column stores SQL NULL.
        if (value.getExpireAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpireAt());
        }
        if (value.getPlanState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlanState());
        }
        if (value.getSubscriptionSource() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubscriptionSource());
        }
        if (value.getSubscriptionUUID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscriptionUUID());
        }
        // user_id is a primitive long and always gets a value. A missing user id therefore arrives
        // as whatever number the object holds, never as NULL.
        stmt.bindLong(6, value.getUserId());
        if (value.getPlanId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlanId());
        }
        if (value.getPlanLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlanLabel());
        }
        // renewal_period_month is also bound as a long with no null case.
        stmt.bindLong(9, value.getRenewalPeriod());
        final String _tmp;
        // The status object is turned into its stored string first. If the converter hands back
        // null, the column gets NULL rather than an empty string.
        _tmp = __subscriptionTransactionsConverter.fromStringProviderLastTransac(value.getSubscriptionStatus());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
      }
    };
    // Prepared once per DAO and shared by every deleteUserPlanInfo call instead of being
    // recompiled each time.
    this.__preparedStmtOfDeleteUserPlanInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in UserPlanInfo is removed regardless of user or
        // state.
        final String _query = "DELETE FROM UserPlanInfo";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserPlanInfo userPlanInfo) {
    // Room check that fails fast if this blocking call is made from inside a suspending
    // transaction, where it would deadlock or run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The insert is wrapped in a transaction. If the adapter throws, endTransaction runs without
    // setTransactionSuccessful and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPlanInfo.insert(userPlanInfo);
      // Marks the transaction for commit. It must come after the insert and before endTransaction
      // in the finally block, which does the actual commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UserPlanInfo[] userPlanInfoArray) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements that share an id replace one another under INSERT OR REPLACE, so the later
      // element in the array is the one kept.
      __insertionAdapterOfUserPlanInfo.insert(userPlanInfoArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserPlanInfo() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement before the transaction starts. The finally block hands it back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPlanInfo.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but ignored. Deleting from
      // an empty table succeeds with zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it isn't handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteUserPlanInfo.release(_stmt);
    }
  }

  @Override
  public LiveData<UserPlanInfo[]> getUserPlanInfo() {
    final String _sql = "SELECT * FROM UserPlanInfo";
    // Acquired once and reused by every rerun of call(). That is why it is released in finalize
    // and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which writes should trigger a reload. Passing false
    // means the query isn't wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserPlanInfo"}, false, new Callable<UserPlanInfo[]>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public UserPlanInfo[] call() throws Exception {
        // Runs the SELECT on the database with no cancellation signal and without asking for the
        // cursor to be copied.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the order of columns that
          // SELECT * returns doesn't matter. A renamed or missing column throws here before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
          final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
          final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
          // The array is sized to the cursor's row count and filled in cursor order. An empty
          // table yields an empty array, not null; three rows yield indexes 0 to 2.
          final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final UserPlanInfo _item;
            _item = new UserPlanInfo();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpExpireAt;
            // isNull is checked before getString so a NULL column becomes a null field. This
            // mirrors the bindNull choice made when the row was written.
            if (_cursor.isNull(_cursorIndexOfExpireAt)) {
              _tmpExpireAt = null;
            } else {
              _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
            }
            _item.setExpireAt(_tmpExpireAt);
            final String _tmpPlanState;
            if (_cursor.isNull(_cursorIndexOfPlanState)) {
              _tmpPlanState = null;
            } else {
              _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
            }
            _item.setPlanState(_tmpPlanState);
            final String _tmpSubscriptionSource;
            if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
              _tmpSubscriptionSource = null;
            } else {
              _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
            }
            _item.setSubscriptionSource(_tmpSubscriptionSource);
            final String _tmpSubscriptionUUID;
            if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
              _tmpSubscriptionUUID = null;
            } else {
              _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
            }
            _item.setSubscriptionUUID(_tmpSubscriptionUUID);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
            }
            _item.setPlanId(_tmpPlanId);
            final String _tmpPlanLabel;
            if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
              _tmpPlanLabel = null;
            } else {
              _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
            }
            _item.setPlanLabel(_tmpPlanLabel);
            final long _tmpRenewalPeriod;
            _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
            _item.setRenewalPeriod(_tmpRenewalPeriod);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
            }
            // The stored string goes back through the converter, including when it is null. The
            // converter decides what a missing status becomes on the object.
            _item.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
            // _index advances once per row, so it ends equal to the array length and no slot is
            // left null.
            _result[_index] = _item;
            _index ++;
          }
          return _result;
        } finally {
          // The cursor is closed after each reload even if mapping throws. The statement is kept,
          // because the next invalidation will run it again.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public UserPlanInfo getUserPlanInfo(final String planId) {
    final String _sql = "SELECT * FROM UserPlanInfo WHERE plan_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null planId is bound as NULL. Because plan_id = NULL is never true in SQL, a null argument
    // always returns null, even for rows whose plan_id is NULL.
    if (planId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      final UserPlanInfo _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows share the
      // plan_id, the one returned is whichever SQLite yields first.
      if(_cursor.moveToFirst()) {
        _result = new UserPlanInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExpireAt;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmpExpireAt = null;
        } else {
          _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
        }
        _result.setExpireAt(_tmpExpireAt);
        final String _tmpPlanState;
        if (_cursor.isNull(_cursorIndexOfPlanState)) {
          _tmpPlanState = null;
        } else {
          _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
        }
        _result.setPlanState(_tmpPlanState);
        final String _tmpSubscriptionSource;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null;
        } else {
          _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        _result.setSubscriptionSource(_tmpSubscriptionSource);
        final String _tmpSubscriptionUUID;
        if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
          _tmpSubscriptionUUID = null;
        } else {
          _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
        }
        _result.setSubscriptionUUID(_tmpSubscriptionUUID);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlanId(_tmpPlanId);
        final String _tmpPlanLabel;
        if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
          _tmpPlanLabel = null;
        } else {
          _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
        }
        _result.setPlanLabel(_tmpPlanLabel);
        final long _tmpRenewalPeriod;
        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
        _result.setRenewalPeriod(_tmpRenewalPeriod);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        // Same status conversion as in the LiveData query. Every read path must use
        // fromStringLastTransac so objects look the same whichever method loaded them.
        _result.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
      } else {
        // No match gives null rather than an empty object, so callers must null-check.
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData query, this statement is used once, so both the cursor and the pooled
      // statement are freed here.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPlanInfo getActiveUserPlanInfo() {
    // LIMIT 1 caps the result at one row even if several rows are active. Without an ORDER BY,
    // which one comes back is left to SQLite. A state stored as "Active" does not match under the
    // default case-sensitive comparison.
    final String _sql = "SELECT * FROM UserPlanInfo WHERE state = 'active' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      final UserPlanInfo _result;
      // The mapping block is the same one used by getUserPlanInfo(String). A column change has to
      // be made in every copy.
      if(_cursor.moveToFirst()) {
        _result = new UserPlanInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExpireAt;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmpExpireAt = null;
        } else {
          _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
        }
        _result.setExpireAt(_tmpExpireAt);
        final String _tmpPlanState;
        if (_cursor.isNull(_cursorIndexOfPlanState)) {
          _tmpPlanState = null;
        } else {
          _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
        }
        _result.setPlanState(_tmpPlanState);
        final String _tmpSubscriptionSource;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null;
        } else {
          _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        _result.setSubscriptionSource(_tmpSubscriptionSource);
        final String _tmpSubscriptionUUID;
        if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
          _tmpSubscriptionUUID = null;
        } else {
          _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
        }
        _result.setSubscriptionUUID(_tmpSubscriptionUUID);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _result.setPlanId(_tmpPlanId);
        final String _tmpPlanLabel;
        if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
          _tmpPlanLabel = null;
        } else {
          _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
        }
        _result.setPlanLabel(_tmpPlanLabel);
        final long _tmpRenewalPeriod;
        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
        _result.setRenewalPeriod(_tmpRenewalPeriod);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        _result.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
      } else {
        // No active row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPlanInfo[] getActiveFreeTrialPlanInfo() {
    final String _sql = "SELECT * FROM UserPlanInfo WHERE state = 'freeTrial'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      // Sized from the row count. With no free-trial rows the method returns a zero-length array
      // rather than null.
      final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserPlanInfo _item;
        _item = new UserPlanInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpireAt;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmpExpireAt = null;
        } else {
          _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
        }
        _item.setExpireAt(_tmpExpireAt);
        final String _tmpPlanState;
        if (_cursor.isNull(_cursorIndexOfPlanState)) {
          _tmpPlanState = null;
        } else {
          _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
        }
        _item.setPlanState(_tmpPlanState);
        final String _tmpSubscriptionSource;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null;
        } else {
          _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        _item.setSubscriptionSource(_tmpSubscriptionSource);
        final String _tmpSubscriptionUUID;
        if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
          _tmpSubscriptionUUID = null;
        } else {
          _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
        }
        _item.setSubscriptionUUID(_tmpSubscriptionUUID);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlanId(_tmpPlanId);
        final String _tmpPlanLabel;
        if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
          _tmpPlanLabel = null;
        } else {
          _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
        }
        _item.setPlanLabel(_tmpPlanLabel);
        final long _tmpRenewalPeriod;
        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
        _item.setRenewalPeriod(_tmpRenewalPeriod);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        // The status string is converted back to an object exactly as in the other reads.
        _item.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Cursor and statement are both released here because the query is not rerun.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPlanInfo[] getCancelUserPlanInfo() {
    final String _sql = "SELECT * FROM UserPlanInfo WHERE state = 'canceled'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      // An empty result gives a zero-length array. Each element is a new UserPlanInfo filled from
      // one cursor row.
      final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserPlanInfo _item;
        _item = new UserPlanInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpireAt;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmpExpireAt = null;
        } else {
          _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
        }
        _item.setExpireAt(_tmpExpireAt);
        final String _tmpPlanState;
        if (_cursor.isNull(_cursorIndexOfPlanState)) {
          _tmpPlanState = null;
        } else {
          _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
        }
        _item.setPlanState(_tmpPlanState);
        final String _tmpSubscriptionSource;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null;
        } else {
          _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        _item.setSubscriptionSource(_tmpSubscriptionSource);
        final String _tmpSubscriptionUUID;
        if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
          _tmpSubscriptionUUID = null;
        } else {
          _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
        }
        _item.setSubscriptionUUID(_tmpSubscriptionUUID);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlanId(_tmpPlanId);
        final String _tmpPlanLabel;
        if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
          _tmpPlanLabel = null;
        } else {
          _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
        }
        _item.setPlanLabel(_tmpPlanLabel);
        final long _tmpRenewalPeriod;
        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
        _item.setRenewalPeriod(_tmpRenewalPeriod);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        // Same read conversion for the status column as in every other query.
        _item.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPlanInfo[] getPauseUserPlanInfo() {
    final String _sql = "SELECT * FROM UserPlanInfo WHERE state = 'paused'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      // The count taken here fixes the array length, and the loop below fills every slot once.
      final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserPlanInfo _item;
        _item = new UserPlanInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpireAt;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmpExpireAt = null;
        } else {
          _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
        }
        _item.setExpireAt(_tmpExpireAt);
        final String _tmpPlanState;
        if (_cursor.isNull(_cursorIndexOfPlanState)) {
          _tmpPlanState = null;
        } else {
          _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
        }
        _item.setPlanState(_tmpPlanState);
        final String _tmpSubscriptionSource;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null;
        } else {
          _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        _item.setSubscriptionSource(_tmpSubscriptionSource);
        final String _tmpSubscriptionUUID;
        if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
          _tmpSubscriptionUUID = null;
        } else {
          _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
        }
        _item.setSubscriptionUUID(_tmpSubscriptionUUID);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlanId(_tmpPlanId);
        final String _tmpPlanLabel;
        if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
          _tmpPlanLabel = null;
        } else {
          _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
        }
        _item.setPlanLabel(_tmpPlanLabel);
        final long _tmpRenewalPeriod;
        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
        _item.setRenewalPeriod(_tmpRenewalPeriod);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        // Status is rebuilt through the shared converter.
        _item.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPlanInfo[] getExpireUserPlanInfo() {
    final String _sql = "SELECT * FROM UserPlanInfo WHERE state = 'expired'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfPlanState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSubscriptionSource = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_source");
      final int _cursorIndexOfSubscriptionUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_uuid");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
      final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfRenewalPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
      final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
      // No expired rows gives an empty array.
      final UserPlanInfo[] _result = new UserPlanInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final UserPlanInfo _item;
        _item = new UserPlanInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpireAt;
        if (_cursor.isNull(_cursorIndexOfExpireAt)) {
          _tmpExpireAt = null;
        } else {
          _tmpExpireAt = _cursor.getString(_cursorIndexOfExpireAt);
        }
        _item.setExpireAt(_tmpExpireAt);
        final String _tmpPlanState;
        if (_cursor.isNull(_cursorIndexOfPlanState)) {
          _tmpPlanState = null;
        } else {
          _tmpPlanState = _cursor.getString(_cursorIndexOfPlanState);
        }
        _item.setPlanState(_tmpPlanState);
        final String _tmpSubscriptionSource;
        if (_cursor.isNull(_cursorIndexOfSubscriptionSource)) {
          _tmpSubscriptionSource = null;
        } else {
          _tmpSubscriptionSource = _cursor.getString(_cursorIndexOfSubscriptionSource);
        }
        _item.setSubscriptionSource(_tmpSubscriptionSource);
        final String _tmpSubscriptionUUID;
        if (_cursor.isNull(_cursorIndexOfSubscriptionUUID)) {
          _tmpSubscriptionUUID = null;
        } else {
          _tmpSubscriptionUUID = _cursor.getString(_cursorIndexOfSubscriptionUUID);
        }
        _item.setSubscriptionUUID(_tmpSubscriptionUUID);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpPlanId;
        if (_cursor.isNull(_cursorIndexOfPlanId)) {
          _tmpPlanId = null;
        } else {
          _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
        }
        _item.setPlanId(_tmpPlanId);
        final String _tmpPlanLabel;
        if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
          _tmpPlanLabel = null;
        } else {
          _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
        }
        _item.setPlanLabel(_tmpPlanLabel);
        final long _tmpRenewalPeriod;
        _tmpRenewalPeriod = _cursor.getLong(_cursorIndexOfRenewalPeriod);
        _item.setRenewalPeriod(_tmpRenewalPeriod);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscriptionStatus);
        }
        // Status is rebuilt through the shared converter, the same as in the other array queries.
        _item.setSubscriptionStatus(__subscriptionTransactionsConverter.fromStringLastTransac(_tmp));
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Freed in finally so a mapping failure doesn't leak the cursor or the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the only converter this class uses is created in its own field.
   * The database setup has nothing to supply for it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
