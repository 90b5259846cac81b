/*
 * Declares the Room queries over the SubscriptionPlanInfo table: replacing inserts, lookups by
 * plan id, type or label, PAID-only lists filtered by renewal period, top picks by storage and by
 * device count, and a full delete. Every method returns a plain value rather than LiveData, so
 * each call blocks until its query finishes.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.List;

@Dao
public interface SubscriptionDao {

  /**
   * REPLACE overwrites a stored plan that clashes on a key instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(SubscriptionPlanInfo subscriptionPlanInfo);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(SubscriptionPlanInfo[] arrSubscriptionPlanInfo);

  @Query("SELECT * FROM SubscriptionPlanInfo ")
  List<SubscriptionPlanInfo> getSubscriptionPlanInfoList();

  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_id = :plan_id")
  SubscriptionPlanInfo getSubscriptionPlanInfo(String plan_id);

  /**
   * LIMIT 1 with no ORDER BY gives one arbitrary plan when several share the type, or null when
   * none match.
   */
  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_type = :plan_type LIMIT 1")
  SubscriptionPlanInfo getSubscriptionPlanInfoByType(String plan_type);

  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_label = :plan_label LIMIT 1")
  SubscriptionPlanInfo getSubscriptionPlanInfoByLabel(String plan_label);

  /**
   * Yearly paid plans only, cheapest first; the next query selects 1 instead of 12 for monthly
   * plans.
   */
  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' AND renewal_period_month == " +
          "12 ORDER BY price_cents ASC")
  List<SubscriptionPlanInfo> getYearlySubscriptionPlanInfoList();

  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' AND renewal_period_month == " +
          "1 ORDER BY price_cents ASC")
  List<SubscriptionPlanInfo> getMonthlySubscriptionPlanInfoList();

  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ")
  List<SubscriptionPlanInfo> getSubscriptionPaidPlanInfoList();

  /**
   * Ties on storage come back in no defined order.
   */
  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ORDER BY cloud_storage DESC " +
          "LIMIT 1")
  SubscriptionPlanInfo getMaxCloudStoragePlan();

  @Query("SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ORDER BY max_devices DESC " +
          "LIMIT 1")
  SubscriptionPlanInfo getMaxDevices();

  @Query("DELETE FROM SubscriptionPlanInfo")
  void deletePlans();
}
