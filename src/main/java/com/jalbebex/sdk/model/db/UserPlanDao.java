/*
 * Declares Room access to the UserPlanInfo table: replacing inserts, a lookup by plan id, an
 * observable array of every plan, per-state queries for the active, freeTrial, expired, paused and
 * canceled states, and a full delete.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

@Dao
public interface UserPlanDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(UserPlanInfo userPlanInfo);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(UserPlanInfo[] arrUserPlanInfo);

  @Query("SELECT * FROM UserPlanInfo WHERE plan_id = :plan_id")
  UserPlanInfo getUserPlanInfo(String plan_id);

  /**
   * The only observable query here; it re-emits the whole array after any change to UserPlanInfo.
   */
  @Query("SELECT * FROM UserPlanInfo")
  LiveData<UserPlanInfo[]> getUserPlanInfo();

  /**
   * Returns one plan even when several are active, and which one is unspecified.
   */
  @Query("SELECT * FROM UserPlanInfo WHERE state = 'active' LIMIT 1")
  UserPlanInfo getActiveUserPlanInfo();

  @Query("SELECT * FROM UserPlanInfo WHERE state = 'freeTrial'")
  UserPlanInfo[] getActiveFreeTrialPlanInfo();

  @Query("SELECT * FROM UserPlanInfo WHERE state = 'expired'")
  UserPlanInfo[] getExpireUserPlanInfo();

  @Query("SELECT * FROM UserPlanInfo WHERE state = 'paused'")
  UserPlanInfo[] getPauseUserPlanInfo();

  @Query("SELECT * FROM UserPlanInfo WHERE state = 'canceled'")
  UserPlanInfo[] getCancelUserPlanInfo();

  @Query("DELETE FROM UserPlanInfo")
  void deleteUserPlanInfo();

}
