/*
 * Reads and writes baby profile rows of the MideNix table, returning them as LiveData, RxJava
 * Single or Flowable, or plain lists. Writes go through an adapter built from an EntityMapper.
 * Every SELECT * read instead goes through readRow, which takes each column by name. The Single
 * wrappers turn a null reader result into an EmptyResultSetException. update writes only when a
 * row with the same ID already exists.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Room data access for the baby profiles, running the queries that MideNixDao declares. Rows are
 * read through MideNix's Room constructor, with the country code set afterwards.
 */
public final class MideNixDao_Impl implements MideNixDao {
  private final RoomDatabase __db;

  private final EntityMapper<MideNix> mideNix;

  private final EntityInsertionAdapter<MideNix> __insertionAdapterOfMideNix;

  public MideNixDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    mideNix = new EntityMapper<>(__db, "MideNix", MideNix.class);
    __insertionAdapterOfMideNix = DaoSupport.inserter(__db, mideNix);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static String text(Cursor cursor, String column) {
    // A column absent from the cursor throws IllegalArgumentException. A NULL value gives null
    // instead of calling getString on it.
    int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static MideNix readRow(Cursor cursor) {
    // settings stays null only when both mCountry and isMideNix are NULL. If either has a value,
    // it is built, possibly with one null argument.
    MideNix.ProfileSettings settings = null;
    String country = text(cursor, "mCountry");
    String isMideNix = text(cursor, "isMideNix");
    if (country != null || isMideNix != null) {
      settings = new MideNix.ProfileSettings(country, isMideNix);
    }
    MideNix row = new MideNix(UUIDConverter.toUUID(text(cursor, "mMideNixId")), UUIDConverter.toUUID(text(cursor, "mUserId")),
        text(cursor, "mName"), text(cursor, "mDateOfBirth"), text(cursor, "mGender"), text(cursor, "mPicturePath"),
        text(cursor, "mUpdatedAt"), settings, text(cursor, "mType"));
    // The country code is not a constructor argument, so it is set once the object exists.
    row.setCountryCode(text(cursor, "mCountryCode"));
    return row;
  }

  private static final DaoSupport.RowReader<List<MideNix>> ROWS = cursor -> {
    // Reading starts from the cursor's current position, which is before the first row on a new
    // cursor. An empty table gives an empty list, never null.
    List<MideNix> rows = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      rows.add(readRow(cursor));
    }
    return rows;
  };

  /**
   * Only the first row is used. With no rows the result is null, which single then reports as an
   * error.
   */
  private static final DaoSupport.RowReader<MideNix> FIRST = cursor -> cursor.moveToFirst() ? readRow(cursor) : null;

  private <T> Single<T> single(DaoSupport.RowReader<T> reader, String sql, Object... args) {
    return RxRoom.createSingle(() -> {
      T result = DaoSupport.read(__db, reader, sql, args);
      // A Single cannot emit null, so a missing row becomes an error. ROWS never returns null, so
      // list queries succeed with an empty list.
      if (result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + sql);
      }
      return result;
    });
  }

  @Override
  public LiveData<MideNix> getMideNixById(UUID mideNixId) {
    return DaoSupport.live(__db, mideNix.table, FIRST, "SELECT * from MideNix where mMideNixId = ?", mideNixId);
  }

  @Override
  public Single<MideNix> getMideNixByUId(UUID mideNixId) {
    // The Single version of getMideNixById. It fails with EmptyResultSetException when no profile
    // has the ID.
    return single(FIRST, "SELECT * from MideNix where mMideNixId = ?", mideNixId);
  }

  @Override
  public void insertAll(List<MideNix> babyProfiles) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfMideNix.insert(babyProfiles));
  }

  @Override
  public long insert(MideNix mideNix) {
    long[] id = new long[1];
    // The one-element array lets the lambda pass back the row ID returned by insertAndReturnId.
    DaoSupport.insert(__db, () -> id[0] = __insertionAdapterOfMideNix.insertAndReturnId(mideNix));
    return id[0];
  }

  @Override
  public void update(MideNix mideNix) {
    // REPLACE on the primary key, as Room's @Update(onConflict = REPLACE) does for an existing row
    DaoSupport.insert(__db, () -> {
      // When no row has this ID, nothing is written, so update cannot create a profile.
      if (DaoSupport.read(__db, FIRST, "SELECT * from MideNix where mMideNixId = ?", mideNix.getMideNixId()) != null) {
        __insertionAdapterOfMideNix.insert(mideNix);
      }
    });
  }

  @Override
  public List<MideNix> getAllProfileList() {
    return DaoSupport.read(__db, ROWS, "SELECT * from MideNix");
  }

  @Override
  public Flowable<List<MideNix>> getAllProfileDistinct() {
    // RxRoom re-runs the callable each time the MideNix table is invalidated, and emits the new
    // list. false means the query does not run in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{mideNix.table}, DaoSupport.callable(__db, ROWS, "SELECT * from MideNix"));
  }

  @Override
  public LiveData<List<MideNix>> getAllProfile() {
    return DaoSupport.live(__db, mideNix.table, ROWS, "SELECT * from MideNix");
  }

  @Override
  public Single<List<UUID>> getAllProfileId() {
    DaoSupport.RowReader<List<String>> ids = DaoSupport.column(String.class);
    // Turns each ID string into a UUID. An empty table gives an empty list instead of an error.
    return single(cursor -> {
      List<UUID> uuids = new ArrayList<>();
      for (String id : ids.read(cursor)) {
        uuids.add(UUIDConverter.toUUID(id));
      }
      return uuids;
    }, "SELECT mMideNixId from MideNix");
  }

  @Override
  public Single<List<MideNixNameIdData>> getAllProfileIdName() {
    return single(cursor -> {
      List<MideNixNameIdData> rows = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // text looks columns up by name, so each name used here has to be in the SELECT list.
        rows.add(new MideNixNameIdData(UUIDConverter.toUUID(text(cursor, "mMideNixId")), text(cursor, "mName"),
            text(cursor, "mDateOfBirth"), text(cursor, "mGender")));
      }
      return rows;
    }, "SELECT mMideNixId, mName, mDateOfBirth,mGender from MideNix");
  }

  @Override
  public int deleteSelected(List<UUID> mideNixList) {
    // NOT IN deletes every profile whose ID is missing from the list and keeps the listed ones.
    // With rows A, B and C and the list [A], B and C are removed.
    return DaoSupport.write(__db, "DELETE FROM MideNix WHERE mMideNixId NOT IN(?*)", mideNixList);
  }

  @Override
  public int deleteAll() {
    return DaoSupport.write(__db, "DELETE FROM MideNix");
  }

  @Override
  public int deleteProfile(UUID mideNixId) {
    return DaoSupport.write(__db, "DELETE from MideNix where mMideNixId = ?", mideNixId);
  }

  @Override
  public Flowable<MideNix> getMideNix(UUID mideNixId) {
    String sql = "SELECT * from MideNix where mMideNixId = ?";
    // Uses the same SQL as getMideNixById, but as a Flowable that re-queries when the MideNix
    // table changes.
    return RxRoom.createFlowable(__db, false, new String[]{mideNix.table}, DaoSupport.callable(__db, FIRST, sql, mideNixId));
  }
}
