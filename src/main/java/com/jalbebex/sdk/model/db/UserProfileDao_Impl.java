/*
 * Implements UserProfileDao over the single table ProfileRegistrationResponse by handing each
 * query and its arguments to DaoSupport helpers. The constructor builds one EntityMapper for that
 * table and then an insertion adapter from it. Every read goes through that mapper, either with
 * DaoSupport.first for one row or DaoSupport.list for many, and the live queries also pass its
 * table name. Results come back in three forms: LiveData, a plain List read on the calling thread,
 * or an RxJava Single made by RxRoom.createSingle. Writes go through DaoSupport.insert or
 * DaoSupport.write.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * Room data access for the user's profiles, running the queries that UserProfileDao declares.
 */
public final class UserProfileDao_Impl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityMapper<ProfileRegistrationResponse> profile;

  private final EntityInsertionAdapter<ProfileRegistrationResponse> __insertionAdapterOfProfileRegistrationResponse;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The mapper must be built before the next line, because the insertion adapter is made from
    // it.
    profile = new EntityMapper<>(__db, "ProfileRegistrationResponse", ProfileRegistrationResponse.class);
    __insertionAdapterOfProfileRegistrationResponse = DaoSupport.inserter(__db, profile);
  }

  /**
   * None of these queries needs a type converter, so Room gets an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ProfileRegistrationResponse profile) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfProfileRegistrationResponse.insert(profile));
  }

  @Override
  public void insert(ProfileRegistrationResponse[] profile) {
    // Arrays.asList wraps the caller's array without copying it, and the adapter receives the
    // whole batch in one call.
    DaoSupport.insert(__db, () -> __insertionAdapterOfProfileRegistrationResponse.insert(Arrays.asList(profile)));
  }

  @Override
  public LiveData<ProfileRegistrationResponse> getRegisterProfileInfo(String profileId) {
    return DaoSupport.live(__db, profile.table, DaoSupport.first(profile), "SELECT * FROM ProfileRegistrationResponse WHERE id = ?", profileId);
  }

  @Override
  public LiveData<ProfileRegistrationResponse[]> getAllRegisterProfileInfo() {
    DaoSupport.RowReader<List<ProfileRegistrationResponse>> rows = DaoSupport.list(profile);
    // Passing a zero-length array lets toArray size the result from the list, so an empty table
    // gives an empty array.
    return DaoSupport.live(__db, profile.table, cursor -> rows.read(cursor).toArray(new ProfileRegistrationResponse[0]), "SELECT * FROM ProfileRegistrationResponse");
  }

  @Override
  public LiveData<List<ProfileRegistrationResponse>> getAllRegisterProfile() {
    return DaoSupport.live(__db, profile.table, DaoSupport.list(profile), "SELECT * FROM ProfileRegistrationResponse");
  }

  @Override
  public List<ProfileRegistrationResponse> getAllUserRegisterProfile() {
    return DaoSupport.read(__db, DaoSupport.list(profile), "SELECT * FROM ProfileRegistrationResponse");
  }

  @Override
  public LiveData<List<ProfileRegistrationResponse>> getAllRegisterProfile(List<String> profileIDs) {
    // The whole profileIDs list is passed as the argument for the (?*) placeholder.
    return DaoSupport.live(__db, profile.table, DaoSupport.list(profile), "SELECT * FROM ProfileRegistrationResponse WHERE id in (?*)", profileIDs);
  }

  @Override
  public int deleteUserProfile() {
    return DaoSupport.write(__db, "DELETE FROM ProfileRegistrationResponse");
  }

  @Override
  public int deleteUserProfile(String profileId) {
    return DaoSupport.write(__db, "DELETE FROM ProfileRegistrationResponse WHERE id = ?", profileId);
  }

  @Override
  public int deleteMotherProfile(String profileId) {
    // Runs the same delete by id as deleteUserProfile(String).
    return DaoSupport.write(__db, "DELETE FROM ProfileRegistrationResponse WHERE id = ?", profileId);
  }

  @Override
  public Single<List<ProfileRegistrationResponse>> getAllProfileIdName() {
    // Reads every column of every row, not just ids and names.
    return RxRoom.createSingle(DaoSupport.callable(__db, DaoSupport.list(profile), "SELECT * from ProfileRegistrationResponse"));
  }

  @Override
  public Single<ProfileRegistrationResponse> getProfileByUId(String profileID) {
    String sql = "SELECT * from ProfileRegistrationResponse where id = ?";
    // The read runs inside the callable, so it happens when the Single is subscribed to, not when
    // this method returns.
    return RxRoom.createSingle(() -> {
      ProfileRegistrationResponse row = DaoSupport.read(__db, DaoSupport.first(profile), sql, profileID);
      // RxJava Singles cannot emit null, so a missing id becomes an EmptyResultSetException that
      // reaches subscribers as an error.
      if (row == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + sql);
      }
      return row;
    });
  }
}
