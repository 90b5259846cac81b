/*
 * Implements MediaDao directly on a RoomDatabase. Each write runs on the calling thread inside its
 * own transaction, and the deletes borrow a reusable compiled statement, bind their arguments and
 * release it afterwards. getMediaListByType hands its query to Room's invalidation tracker, which
 * re-runs the cursor-to-MediaDetail mapping whenever the MediaDetail table changes. The SQL,
 * column order and constructor argument order here must stay in step with MediaDao's annotations
 * and MediaDetail's fields.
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

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
    // The single database that every statement, transaction and LiveData here works against.
    private final RoomDatabase __db;

    // Binds a MediaDetail's five fields to the INSERT OR REPLACE placeholders; both insert and
    // insertAll go through it.
    private final EntityInsertionAdapter<MediaDetail> __insertionAdapterOfMediaDetail;

    // Each shared statement is compiled once and handed out by acquire, so every method that
    // acquires one must release it in finally or later calls fall back to compiling new
    // statements.
    private final SharedSQLiteStatement __preparedStmtOfDeleteMediaType;

    private final SharedSQLiteStatement __preparedStmtOfDeleteMediaItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public MediaDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMediaDetail = new EntityInsertionAdapter<MediaDetail>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order fixes the bind indices below: 1 registrationId, 2
                // firmwareVersion, 3 mediaName, 4 mediaFile, 5 mediaType. OR REPLACE deletes any
                // row that conflicts on a unique key before inserting.
                return "INSERT OR REPLACE INTO `MediaDetail` (`registrationId`,`firmwareVersion`,`mediaName`,`mediaFile`,`mediaType`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaDetail value) {
                // Every field is checked for null first, so a missing value is stored as SQL NULL
                // through bindNull.
                if (value.registrationId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.registrationId);
                }
                if (value.firmwareVersion == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.firmwareVersion);
                }
                if (value.mediaName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mediaName);
                }
                if (value.mediaFile == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mediaFile);
                }
                if (value.mediaType == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mediaType);
                }
            }
        };
        this.__preparedStmtOfDeleteMediaType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MediaDetail where mediaType=? and registrationId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteMediaItem = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MediaDetail where mediaName=? and registrationId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM MediaDetail";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<MediaDetail> mediaDetailList) {
        // Room check that fails if this blocking call is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so if the second of three items throws,
        // endTransaction rolls back and none of the three is stored.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMediaDetail.insert(mediaDetailList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteMediaType(String contentType, String regID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaType.acquire();
        // Index 1 is mediaType and index 2 is registrationId, matching the order of the
        // placeholders in the DELETE.
        int _argIndex = 1;
        // A null argument binds NULL, and mediaType = NULL is never true in SQL, so a null
        // contentType or regID deletes zero rows.
        if (contentType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentType);
        }
        _argIndex = 2;
        if (regID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, regID);
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows removed; for example, 3 stored videos of one registration
            // deleted by type gives 3.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction in the same finally, so the statement goes back to the
            // pool even when the delete throws.
            __preparedStmtOfDeleteMediaType.release(_stmt);
        }
    }

    @Override
    public int deleteMediaItem(String fileName, String regID) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaItem.acquire();
        int _argIndex = 1;
        if (fileName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fileName);
        }
        _argIndex = 2;
        if (regID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, regID);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteMediaItem.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Counts every row in the table; on an empty table it returns 0 and changes nothing.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<MediaDetail>> getMediaListByType(String contentType, String regID) {
        // This SQL must match the @Query on MediaDao.getMediaListByType, or the two would disagree
        // on which rows belong to the list.
        final String _sql = "SELECT * FROM MediaDetail where mediaType=? and registrationId=?";
        // Takes a pooled query object sized for the two bound arguments, which it keeps until
        // finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (contentType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentType);
        }
        _argIndex = 2;
        if (regID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, regID);
        }
        // Watches only the MediaDetail table; false means the query is not wrapped in a
        // transaction. Room calls the Callable on a background executor while the LiveData has
        // active observers, and again after each change to the table.
        return __db.getInvalidationTracker().createLiveData(new String[]{"MediaDetail"}, false, new Callable<List<MediaDetail>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<MediaDetail> call() throws Exception {
                // false asks DBUtil not to copy the cursor, so rows are read straight from the
                // live cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved once before the loop; a missing column throws
                    // IllegalArgumentException instead of reading the wrong field.
                    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
                    final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
                    final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
                    final int _cursorIndexOfMediaFile = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFile");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    // Sized to the row count so the list does not grow while rows are added; zero
                    // rows give an empty list, not null.
                    final List<MediaDetail> _result = new ArrayList<MediaDetail>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MediaDetail _item;
                        final String _tmpRegistrationId;
                        // Each column is tested with isNull first, so a NULL stored by bind comes
                        // back as a Java null.
                        if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
                            _tmpRegistrationId = null;
                        } else {
                            _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
                        }
                        final String _tmpFirmwareVersion;
                        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
                        }
                        final String _tmpMediaName;
                        if (_cursor.isNull(_cursorIndexOfMediaName)) {
                            _tmpMediaName = null;
                        } else {
                            _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
                        }
                        final String _tmpMediaFile;
                        if (_cursor.isNull(_cursorIndexOfMediaFile)) {
                            _tmpMediaFile = null;
                        } else {
                            _tmpMediaFile = _cursor.getString(_cursorIndexOfMediaFile);
                        }
                        final String _tmpMediaType;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmpMediaType = null;
                        } else {
                            _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        // Arguments follow the constructor's order; swapping two String columns
                        // here would compile but mix up the fields silently.
                        _item = new com.jalbebex.sdk.model.entity.MediaDetail(_tmpRegistrationId,_tmpFirmwareVersion,_tmpMediaName,_tmpMediaFile,_tmpMediaType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup or
                    // mapping step throws.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public long insert(MediaDetail mediaDetail) {
        __db.assertNotSuspendingTransaction();
        // The initial 0 is never returned for a failure, because an exception from the insert
        // propagates after endTransaction rolls back.
        long rowID = 0;
        __db.beginTransaction();
        try {
             // Gets the SQLite row id of the written row; under REPLACE a conflicting row is
             // deleted, so the new row can get a new id.
             rowID= __insertionAdapterOfMediaDetail.insertAndReturnId(mediaDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return rowID;
    }

    public static List<Class<?>> getRequiredConverters() {
        // Every column maps to a String, so no type converters are registered for this DAO.
        return Collections.emptyList();
    }
}
