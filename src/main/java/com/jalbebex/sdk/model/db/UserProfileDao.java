/*
 * Declares Room access to the ProfileRegistrationResponse table with three result styles: blocking
 * lists, LiveData that re-emits on table changes, and RxJava Single values that run the query when
 * subscribed. Inserts replace rows that clash on a key, and deletes return the number of rows
 * removed.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

import io.reactivex.Single;

@Dao
public interface UserProfileDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(ProfileRegistrationResponse profile);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(ProfileRegistrationResponse[] profile);

  @Query("SELECT * FROM ProfileRegistrationResponse WHERE id = :profileId")
  LiveData<ProfileRegistrationResponse> getRegisterProfileInfo(String profileId);

  @Query("SELECT * FROM ProfileRegistrationResponse")
  LiveData<ProfileRegistrationResponse[]> getAllRegisterProfileInfo();

  @Query("SELECT * FROM ProfileRegistrationResponse")
  LiveData<List<ProfileRegistrationResponse>> getAllRegisterProfile();


  @Query("SELECT * FROM ProfileRegistrationResponse")
  List<ProfileRegistrationResponse> getAllUserRegisterProfile();

  /**
   * Room expands the list into one placeholder per id, so an empty list matches no rows.
   */
  @Query("SELECT * FROM ProfileRegistrationResponse WHERE id in (:profileIDs)")
  LiveData<List<ProfileRegistrationResponse>> getAllRegisterProfile(List<String> profileIDs);

  @Query("DELETE FROM ProfileRegistrationResponse")
  int deleteUserProfile();

  @Query("DELETE FROM ProfileRegistrationResponse WHERE id = :profileId")
  int deleteUserProfile(String profileId);

  /**
   * Runs the same statement as deleteUserProfile(String).
   */
  @Query("DELETE FROM ProfileRegistrationResponse WHERE id = :profileId")
  int deleteMotherProfile(String profileId);

  @Query("SELECT * from ProfileRegistrationResponse")
  Single<List<ProfileRegistrationResponse>> getAllProfileIdName();

  /**
   * Unlike LiveData, a Single cannot emit null, so a missing id ends in an error instead of a
   * value.
   */
  @Query("SELECT * from ProfileRegistrationResponse where id = :profileID")
  Single<ProfileRegistrationResponse> getProfileByUId(String profileID);

}
