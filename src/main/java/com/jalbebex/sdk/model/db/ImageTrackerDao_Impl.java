/*
 * Maps ImageTrackerData objects to and from rows of image_tracker_table, a table of nine columns.
 * Two of the values are UUIDs, which UUIDConverter turns into text when written and back into
 * UUIDs when read. The constructor prepares one insert adapter, one update adapter and three
 * delete statements over the shared RoomDatabase, and the write methods borrow these, bind values
 * and run them. Each read method binds its arguments into a pooled RoomSQLiteQuery up front and
 * hands Room a Callable that turns cursor rows into entities or strings; the pooled query is
 * returned only when that Callable is finalized. Arguments are always bound in the order of the
 * SQL placeholders, which often differs from the order of the method parameters.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.entity.ImageTrackerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;


/**
 * Database access for image_tracker_table. Writes run on the calling thread, each in its own
 * transaction, and block until committed. Reads are wrapped in LiveData, io.reactivex.Flowable or io.reactivex.Single and
 * run only when observed or subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageTrackerDao_Impl extends ImageTrackerDao {
  // Database that every adapter, statement and query here runs against; its transaction calls wrap
  // each write, and its invalidation tracker drives the observable reads.
  private final RoomDatabase __db;

  // Writes a whole ImageTrackerData with INSERT OR REPLACE; insert, insertAll and updateAll all go
  // through it.
  private final EntityInsertionAdapter<ImageTrackerData> __insertionAdapterOfImageTrackerData;

  // Rewrites the row whose image_id matches the entity; only update uses it.
  private final EntityDeletionOrUpdateAdapter<ImageTrackerData> __updateAdapterOfImageTrackerData;

  // Each delete statement is compiled from its createQuery string and then borrowed with acquire
  // and handed back with release on every call, so the compiled form is reused as long as each
  // call releases what it took.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds one parameter for image_id, bound anew in every deleteSelected call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSelected;

  // Holds one parameter for tracker_type, bound anew in every deleteTag call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTag;

  // Only stores the database and creates the adapter and statement objects; no SQL runs here, and
  // each query string is read when its statement is first needed.
  public ImageTrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds one entity per execution; the same adapter serves the single-entity and list inserts.
    this.__insertionAdapterOfImageTrackerData = new EntityInsertionAdapter<ImageTrackerData>(__db) {
      @Override
      public String createQuery() {
        // Under INSERT OR REPLACE, SQLite deletes any existing row that the new values would clash
        // with on a uniqueness constraint and then inserts, so writing an entity whose key is
        // already stored overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `image_tracker_table` (`image_id`,`tracker_type`,`image_epoch_id`,`profile_id`,`image_updated_at`,`file_link`,`thumbnail_link`,`link_updated_at`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageTrackerData value) {
        // Parameter positions 1 to 9 follow the column list in the SQL above; moving a column
        // there means moving its bind call here too. A null result from UUIDConverter is bound as
        // SQL NULL.
        final String _tmp = UUIDConverter.fromUUID(value.getImage_id());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Each text field is bound as NULL when its getter returns null, so an entity with missing
        // fields is still written with those columns left NULL, subject to any NOT NULL constraint
        // on the table.
        if (value.getTracker_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTracker_type());
        }
        if (value.getImage_epoch_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_epoch_id());
        }
        final String _tmp_1 = UUIDConverter.fromUUID(value.getProfile_id());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getImage_updated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage_updated_at());
        }
        if (value.getFile_link() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_link());
        }
        if (value.getThumbnail_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail_link());
        }
        if (value.getLink_updated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink_updated_at());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
      }
    };
    // A separate adapter is needed because an update binds the key twice, once in SET and once in
    // WHERE.
    this.__updateAdapterOfImageTrackerData = new EntityDeletionOrUpdateAdapter<ImageTrackerData>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 9 set every column, and position 10 picks the row by image_id. A row with
        // no matching image_id is left alone and nothing is inserted. The OR REPLACE clause makes
        // SQLite drop any other row that the new values would clash with on a uniqueness
        // constraint.
        return "UPDATE OR REPLACE `image_tracker_table` SET `image_id` = ?,`tracker_type` = ?,`image_epoch_id` = ?,`profile_id` = ?,`image_updated_at` = ?,`file_link` = ?,`thumbnail_link` = ?,`link_updated_at` = ?,`description` = ? WHERE `image_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageTrackerData value) {
        final String _tmp = UUIDConverter.fromUUID(value.getImage_id());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getTracker_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTracker_type());
        }
        if (value.getImage_epoch_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage_epoch_id());
        }
        final String _tmp_1 = UUIDConverter.fromUUID(value.getProfile_id());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getImage_updated_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage_updated_at());
        }
        if (value.getFile_link() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_link());
        }
        if (value.getThumbnail_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail_link());
        }
        if (value.getLink_updated_at() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink_updated_at());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // The WHERE key is converted again from the same getter, so when the id converts to text,
        // the SET and WHERE values are equal and the key of the row itself does not change.
        final String _tmp_2 = UUIDConverter.fromUUID(value.getImage_id());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    };
    // Has no WHERE clause, so it removes every row; deleteAll returns the number removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_tracker_table";
        return _query;
      }
    };
    // Binding NULL here matches no row, because in SQL image_id = NULL is never true.
    this.__preparedStmtOfDeleteSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_tracker_table WHERE image_id = ?";
        return _query;
      }
    };
    // Removes rows of the given tracker_type across all profiles; a NULL type matches nothing for
    // the same reason.
    this.__preparedStmtOfDeleteTag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_tracker_table WHERE tracker_type = ?";
        return _query;
      }
    };
  }

  // The list is empty because every conversion in this class calls UUIDConverter statically, so
  // Room has no converter instance to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ImageTrackerData data) {
    // Rejects the call when this thread is inside a suspending transaction, because the method
    // below blocks on the database.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back, so a failed insert leaves no partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageTrackerData.insert(data);
      // Must come after the write and before endTransaction; without it, endTransaction would roll
      // back even a write that succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed on success and on exception alike, and this
      // thread is not left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ImageTrackerData> list) {
    // All list elements share one transaction: if, say, the third of five rows fails, the first
    // two are rolled back too and nothing is kept. An empty list writes nothing and still commits.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its single compiled statement once per list element inside this
      // transaction.
      __insertionAdapterOfImageTrackerData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ImageTrackerData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for the entity. Its row count is not passed back to the
      // caller, so an update that matched no row looks the same as one that did.
      __updateAdapterOfImageTrackerData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<ImageTrackerData> list) {
    // Goes through the insertion adapter rather than the update adapter, so each element is
    // written with INSERT OR REPLACE. An element with no matching row is added and an existing one
    // is replaced, all in one transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageTrackerData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction starts and handed back only after endTransaction, in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed: for example 0 on an
      // empty table and 3 when three rows existed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handed back even when the delete throws, so later calls can reuse the compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteSelected(final UUID imageID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelected.acquire();
    int _argIndex = 1;
    // The UUID is turned into text by the same converter used when rows are written, so it
    // compares against the stored image_id form. A null result from the converter binds NULL and
    // deletes nothing.
    final String _tmp = UUIDConverter.fromUUID(imageID);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // Arguments are bound before beginTransaction, so only the execution itself runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelected.release(_stmt);
    }
  }

  @Override
  public int deleteTag(final String trackerType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTag.acquire();
    int _argIndex = 1;
    // The tracker type is already text and is bound as given, without conversion.
    if (trackerType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackerType);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTag.release(_stmt);
    }
  }

  // Emits the rows of one tracker type for one profile, sorted by image_epoch_id and then
  // image_updated_at, both ascending. pid is compared with the stored text of profile_id, so for
  // rows to match it must be in the text form that UUIDConverter writes. A null pid or type binds
  // NULL and gives an empty list.
  @Override
  public LiveData<List<ImageTrackerData>> getAllTrackerImage(final String pid, final String type) {
    final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? AND profile_id = ? order by image_epoch_id, image_updated_at";
    // Takes a pooled query with room for two arguments. It stays bound for the life of the
    // LiveData, because call() runs it again on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // pid goes to position 2 because profile_id is the second placeholder, even though pid is the
    // first method parameter; swapping them would compare profile_id with the type value.
    _argIndex = 2;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // createLiveData runs call() on Room's query executor when the LiveData becomes active and
    // again whenever image_tracker_table is invalidated while it is active. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"image_tracker_table"}, false, new Callable<List<ImageTrackerData>>() {
      @Override
      public List<ImageTrackerData> call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement and closes it in finally, so
        // repeated refreshes leave no cursors open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position from SELECT *; if a column is
          // missing, this throws before any row is read.
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type");
          final int _cursorIndexOfImageEpochId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_epoch_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "file_link");
          final int _cursorIndexOfThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_link");
          final int _cursorIndexOfLinkUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "link_updated_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Pre-sized to the row count. An empty result gives an empty list, never null.
          final List<ImageTrackerData> _result = new ArrayList<ImageTrackerData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageTrackerData _item;
            final UUID _tmpImage_id;
            final String _tmp;
            // Each cell is read in a NULL-aware way: a NULL cell becomes a null field rather than
            // an empty string.
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageId);
            }
            // The text, or null, is handed to UUIDConverter, and whatever it returns becomes the
            // entity's image_id.
            _tmpImage_id = UUIDConverter.toUUID(_tmp);
            final String _tmpTracker_type;
            if (_cursor.isNull(_cursorIndexOfTrackerType)) {
              _tmpTracker_type = null;
            } else {
              _tmpTracker_type = _cursor.getString(_cursorIndexOfTrackerType);
            }
            final String _tmpImage_epoch_id;
            if (_cursor.isNull(_cursorIndexOfImageEpochId)) {
              _tmpImage_epoch_id = null;
            } else {
              _tmpImage_epoch_id = _cursor.getString(_cursorIndexOfImageEpochId);
            }
            final UUID _tmpProfile_id;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProfileId);
            }
            _tmpProfile_id = UUIDConverter.toUUID(_tmp_1);
            final String _tmpImage_updated_at;
            if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
              _tmpImage_updated_at = null;
            } else {
              _tmpImage_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
            }
            final String _tmpFile_link;
            if (_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFile_link = null;
            } else {
              _tmpFile_link = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpThumbnail_link;
            if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
              _tmpThumbnail_link = null;
            } else {
              _tmpThumbnail_link = _cursor.getString(_cursorIndexOfThumbnailLink);
            }
            final String _tmpLink_updated_at;
            if (_cursor.isNull(_cursorIndexOfLinkUpdatedAt)) {
              _tmpLink_updated_at = null;
            } else {
              _tmpLink_updated_at = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments follow the table's column order. Since seven of them are Strings, swapping
            // two would still compile but would put values in the wrong fields.
            _item = new ImageTrackerData(_tmpImage_id,_tmpTracker_type,_tmpImage_epoch_id,_tmpProfile_id,_tmpImage_updated_at,_tmpFile_link,_tmpThumbnail_link,_tmpLink_updated_at,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping a row still frees the cursor.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable is garbage-collected, since the LiveData
      // may call call() again after any later invalidation and needs the bound statement until
      // then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same SQL, argument order and row mapping as getAllTrackerImage, but delivered as a Flowable
  // that emits a fresh list on subscription and again after each invalidation of
  // image_tracker_table.
  @Override
  public io.reactivex.Flowable<List<ImageTrackerData>> getAllTrackerImageDistinct(final String pid,
      final String type) {
    final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? AND profile_id = ? order by image_epoch_id, image_updated_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // The false flag means no transaction around each run. The table list decides which writes
    // lead to a new emission.
    return RxRoom.createFlowable(__db, false, new String[]{"image_tracker_table"}, new Callable<List<ImageTrackerData>>() {
      @Override
      public List<ImageTrackerData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Maps rows exactly as getAllTrackerImage does: NULL cells give null fields, and both
          // UUID columns pass through UUIDConverter.
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type");
          final int _cursorIndexOfImageEpochId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_epoch_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "file_link");
          final int _cursorIndexOfThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_link");
          final int _cursorIndexOfLinkUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "link_updated_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ImageTrackerData> _result = new ArrayList<ImageTrackerData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageTrackerData _item;
            final UUID _tmpImage_id;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageId);
            }
            _tmpImage_id = UUIDConverter.toUUID(_tmp);
            final String _tmpTracker_type;
            if (_cursor.isNull(_cursorIndexOfTrackerType)) {
              _tmpTracker_type = null;
            } else {
              _tmpTracker_type = _cursor.getString(_cursorIndexOfTrackerType);
            }
            final String _tmpImage_epoch_id;
            if (_cursor.isNull(_cursorIndexOfImageEpochId)) {
              _tmpImage_epoch_id = null;
            } else {
              _tmpImage_epoch_id = _cursor.getString(_cursorIndexOfImageEpochId);
            }
            final UUID _tmpProfile_id;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProfileId);
            }
            _tmpProfile_id = UUIDConverter.toUUID(_tmp_1);
            final String _tmpImage_updated_at;
            if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
              _tmpImage_updated_at = null;
            } else {
              _tmpImage_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
            }
            final String _tmpFile_link;
            if (_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFile_link = null;
            } else {
              _tmpFile_link = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpThumbnail_link;
            if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
              _tmpThumbnail_link = null;
            } else {
              _tmpThumbnail_link = _cursor.getString(_cursorIndexOfThumbnailLink);
            }
            final String _tmpLink_updated_at;
            if (_cursor.isNull(_cursorIndexOfLinkUpdatedAt)) {
              _tmpLink_updated_at = null;
            } else {
              _tmpLink_updated_at = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new ImageTrackerData(_tmpImage_id,_tmpTracker_type,_tmpImage_epoch_id,_tmpProfile_id,_tmpImage_updated_at,_tmpFile_link,_tmpThumbnail_link,_tmpLink_updated_at,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement stays bound as long as the Flowable can still query again, and is
      // released only on collection.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Applies the same tracker-type and profile filter once per subscription. With no ORDER BY, the
  // row order is whatever SQLite produces and must not be relied on, unlike the two methods above.
  @Override
  public io.reactivex.Single<List<ImageTrackerData>> getAllTrackerImageNonObservable(final String pid,
      final String type) {
    final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? AND profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // createSingle runs call() on subscription. An exception thrown there, such as one for a
    // missing column, reaches the subscriber as an error, while an empty match succeeds with an
    // empty list.
    return RxRoom.createSingle(new Callable<List<ImageTrackerData>>() {
      @Override
      public List<ImageTrackerData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type");
          final int _cursorIndexOfImageEpochId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_epoch_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "file_link");
          final int _cursorIndexOfThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_link");
          final int _cursorIndexOfLinkUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "link_updated_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ImageTrackerData> _result = new ArrayList<ImageTrackerData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageTrackerData _item;
            final UUID _tmpImage_id;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageId);
            }
            _tmpImage_id = UUIDConverter.toUUID(_tmp);
            final String _tmpTracker_type;
            if (_cursor.isNull(_cursorIndexOfTrackerType)) {
              _tmpTracker_type = null;
            } else {
              _tmpTracker_type = _cursor.getString(_cursorIndexOfTrackerType);
            }
            final String _tmpImage_epoch_id;
            if (_cursor.isNull(_cursorIndexOfImageEpochId)) {
              _tmpImage_epoch_id = null;
            } else {
              _tmpImage_epoch_id = _cursor.getString(_cursorIndexOfImageEpochId);
            }
            final UUID _tmpProfile_id;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProfileId);
            }
            _tmpProfile_id = UUIDConverter.toUUID(_tmp_1);
            final String _tmpImage_updated_at;
            if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
              _tmpImage_updated_at = null;
            } else {
              _tmpImage_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
            }
            final String _tmpFile_link;
            if (_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFile_link = null;
            } else {
              _tmpFile_link = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpThumbnail_link;
            if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
              _tmpThumbnail_link = null;
            } else {
              _tmpThumbnail_link = _cursor.getString(_cursorIndexOfThumbnailLink);
            }
            final String _tmpLink_updated_at;
            if (_cursor.isNull(_cursorIndexOfLinkUpdatedAt)) {
              _tmpLink_updated_at = null;
            } else {
              _tmpLink_updated_at = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new ImageTrackerData(_tmpImage_id,_tmpTracker_type,_tmpImage_epoch_id,_tmpProfile_id,_tmpImage_updated_at,_tmpFile_link,_tmpThumbnail_link,_tmpLink_updated_at,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Although each subscription runs the query once, the pooled statement is kept until
      // collection, so that subscribing again runs it with the same bound arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up the file_link of one image. image_id arrives as text and is compared with the stored
  // converted value, so the caller must pass it in that stored form.
  @Override
  public io.reactivex.Single<String> getImageLink(final String image_id) {
    final String _sql = "SELECT file_link from image_tracker_table WHERE image_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (image_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, image_id);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only file_link is selected, so column 0 is the sole column; a false return from
          // moveToFirst means no row matched.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // An empty result and a NULL file_link both end up here. Either way the io.reactivex.Single fails
          // with EmptyResultSetException and never emits null. When several rows share the
          // image_id, only the first row the cursor returns is read.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Finds the thumbnail_link for one profile, tracker type and epoch id.
  @Override
  public io.reactivex.Single<String> getThumbnailImage(final String pid, final String type, final String index) {
    final String _sql = "SELECT thumbnail_link from image_tracker_table WHERE tracker_type = ? AND image_epoch_id = ? AND profile_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders run tracker_type, image_epoch_id, profile_id. So type is bound first, index
    // second and pid third, even though pid is the first parameter: getThumbnailImage(p, "t", "5")
    // binds "t", then "5", then p.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (index == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, index);
    }
    _argIndex = 3;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // Same rule as getImageLink. No matching row and a NULL thumbnail_link both fail the
          // io.reactivex.Single. When several rows match, only the first is used.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the epoch id of every row of one tracker type across all profiles, highest
  // image_epoch_id first, with ties ordered by ascending image_updated_at.
  @Override
  public io.reactivex.Single<List<String>> getTrackerAllEpoch(final String tracker_type) {
    final String _sql = "SELECT  image_epoch_id from image_tracker_table WHERE tracker_type = ? order by image_epoch_id DESC, image_updated_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tracker_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tracker_type);
    }
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // There is no DISTINCT, so an epoch shared by three rows appears three times. A NULL
          // epoch becomes a null element rather than being skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is image_epoch_id, the only selected column.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the full rows of one tracker type across all profiles, with the same ORDER BY as
  // getTrackerAllEpoch. If the table does not change between the two calls, the i-th entity's
  // image_epoch_id equals the i-th string from that method, because rows tied on both sort keys
  // share the same epoch.
  @Override
  public io.reactivex.Single<List<ImageTrackerData>> getTrackerAllImage(final String tracker_type) {
    final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? order by image_epoch_id DESC, image_updated_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tracker_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tracker_type);
    }
    return RxRoom.createSingle(new Callable<List<ImageTrackerData>>() {
      @Override
      public List<ImageTrackerData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Maps rows in the same NULL-aware way as the other list queries, with both UUID columns
          // going through UUIDConverter.
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type");
          final int _cursorIndexOfImageEpochId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_epoch_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "file_link");
          final int _cursorIndexOfThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_link");
          final int _cursorIndexOfLinkUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "link_updated_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ImageTrackerData> _result = new ArrayList<ImageTrackerData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageTrackerData _item;
            final UUID _tmpImage_id;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageId);
            }
            _tmpImage_id = UUIDConverter.toUUID(_tmp);
            final String _tmpTracker_type;
            if (_cursor.isNull(_cursorIndexOfTrackerType)) {
              _tmpTracker_type = null;
            } else {
              _tmpTracker_type = _cursor.getString(_cursorIndexOfTrackerType);
            }
            final String _tmpImage_epoch_id;
            if (_cursor.isNull(_cursorIndexOfImageEpochId)) {
              _tmpImage_epoch_id = null;
            } else {
              _tmpImage_epoch_id = _cursor.getString(_cursorIndexOfImageEpochId);
            }
            final UUID _tmpProfile_id;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProfileId);
            }
            _tmpProfile_id = UUIDConverter.toUUID(_tmp_1);
            final String _tmpImage_updated_at;
            if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
              _tmpImage_updated_at = null;
            } else {
              _tmpImage_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
            }
            final String _tmpFile_link;
            if (_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFile_link = null;
            } else {
              _tmpFile_link = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpThumbnail_link;
            if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
              _tmpThumbnail_link = null;
            } else {
              _tmpThumbnail_link = _cursor.getString(_cursorIndexOfThumbnailLink);
            }
            final String _tmpLink_updated_at;
            if (_cursor.isNull(_cursorIndexOfLinkUpdatedAt)) {
              _tmpLink_updated_at = null;
            } else {
              _tmpLink_updated_at = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new ImageTrackerData(_tmpImage_id,_tmpTracker_type,_tmpImage_epoch_id,_tmpProfile_id,_tmpImage_updated_at,_tmpFile_link,_tmpThumbnail_link,_tmpLink_updated_at,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same as getTrackerAllImage, narrowed to one profile. tracker_type is bound first and pid
  // second to match the SQL, not the parameter order.
  @Override
  public io.reactivex.Single<List<ImageTrackerData>> getTrackerAllImageForProfile(final String pid,
      final String tracker_type) {
    final String _sql = "SELECT * from image_tracker_table WHERE tracker_type = ? AND profile_id = ? order by image_epoch_id DESC, image_updated_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tracker_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tracker_type);
    }
    _argIndex = 2;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Runs once per subscription and, like the other Single list queries, succeeds with an empty
    // list when nothing matches.
    return RxRoom.createSingle(new Callable<List<ImageTrackerData>>() {
      @Override
      public List<ImageTrackerData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfTrackerType = CursorUtil.getColumnIndexOrThrow(_cursor, "tracker_type");
          final int _cursorIndexOfImageEpochId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_epoch_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfImageUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "image_updated_at");
          final int _cursorIndexOfFileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "file_link");
          final int _cursorIndexOfThumbnailLink = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_link");
          final int _cursorIndexOfLinkUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "link_updated_at");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<ImageTrackerData> _result = new ArrayList<ImageTrackerData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageTrackerData _item;
            final UUID _tmpImage_id;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageId);
            }
            _tmpImage_id = UUIDConverter.toUUID(_tmp);
            final String _tmpTracker_type;
            if (_cursor.isNull(_cursorIndexOfTrackerType)) {
              _tmpTracker_type = null;
            } else {
              _tmpTracker_type = _cursor.getString(_cursorIndexOfTrackerType);
            }
            final String _tmpImage_epoch_id;
            if (_cursor.isNull(_cursorIndexOfImageEpochId)) {
              _tmpImage_epoch_id = null;
            } else {
              _tmpImage_epoch_id = _cursor.getString(_cursorIndexOfImageEpochId);
            }
            final UUID _tmpProfile_id;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProfileId);
            }
            _tmpProfile_id = UUIDConverter.toUUID(_tmp_1);
            final String _tmpImage_updated_at;
            if (_cursor.isNull(_cursorIndexOfImageUpdatedAt)) {
              _tmpImage_updated_at = null;
            } else {
              _tmpImage_updated_at = _cursor.getString(_cursorIndexOfImageUpdatedAt);
            }
            final String _tmpFile_link;
            if (_cursor.isNull(_cursorIndexOfFileLink)) {
              _tmpFile_link = null;
            } else {
              _tmpFile_link = _cursor.getString(_cursorIndexOfFileLink);
            }
            final String _tmpThumbnail_link;
            if (_cursor.isNull(_cursorIndexOfThumbnailLink)) {
              _tmpThumbnail_link = null;
            } else {
              _tmpThumbnail_link = _cursor.getString(_cursorIndexOfThumbnailLink);
            }
            final String _tmpLink_updated_at;
            if (_cursor.isNull(_cursorIndexOfLinkUpdatedAt)) {
              _tmpLink_updated_at = null;
            } else {
              _tmpLink_updated_at = _cursor.getString(_cursorIndexOfLinkUpdatedAt);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new ImageTrackerData(_tmpImage_id,_tmpTracker_type,_tmpImage_epoch_id,_tmpProfile_id,_tmpImage_updated_at,_tmpFile_link,_tmpThumbnail_link,_tmpLink_updated_at,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable is collected; after that, Room may hand
      // the same statement object to another query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
