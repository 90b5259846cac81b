/*
 * Stores and reads subscription plan rows in the SubscriptionPlanInfo table of a Room database. On
 * the way in, each SubscriptionPlanInfo object is turned into 17 bound columns, and on the way out
 * each row is copied back into a new object. Writes go through an insertion adapter or a shared
 * delete statement, and each write runs inside its own transaction on the RoomDatabase passed to
 * the constructor, which all instance methods share. Each read takes a pooled query, opens a
 * cursor, looks up all 17 column indexes by name and copies the first row or every row into
 * SubscriptionPlanInfo objects. It then closes the cursor and returns the query to the pool. The
 * read methods differ only in their SQL: filters on plan_type, renewal_period_month, plan_id or
 * plan_label, and ordering by cloud_storage, max_devices or price_cents.
 */
package com.jalbebex.sdk.model.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SubscriptionDao against one RoomDatabase. The two write helpers are built once in the
 * constructor and reused for the life of the instance, while read queries are acquired and
 * released on each call. Every read maps columns by name, so the same 17-field copy appears in
 * each query method and must be kept in step with the column list in the insert SQL whenever a
 * field is added or renamed.
 */
public final class SubscriptionDao_Impl implements SubscriptionDao {
    /**
     * Database that owns the connection and the transactions; every insert, delete and query below
     * runs through it, and both write helpers are bound to this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Reusable insert helper that holds the INSERT OR REPLACE SQL and the field-to-placeholder
     * binding; insert and insertAll both route through it, so single and bulk writes bind every
     * field identically.
     */
    private final EntityInsertionAdapter<SubscriptionPlanInfo> __insertionAdapterOfSubscriptionPlanInfo;

    /**
     * Holds one compiled DELETE statement that deletePlans borrows with acquire and hands back
     * with release, so repeated clears reuse the same compiled SQL instead of preparing it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePlans;

    /**
     * Sets up the write helpers from the given database. Their SQL text is supplied through
     * createQuery callbacks rather than passed in, so each helper obtains it when it prepares its
     * statement.
     */
    public SubscriptionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies both the SQL text and the bind step. The order of
        // placeholders in createQuery and the numeric indexes used in bind must stay aligned.
        // SQLite accepts a value of any type in any column, so a mismatch would silently store
        // values in the wrong columns instead of raising an error.
        this.__insertionAdapterOfSubscriptionPlanInfo = new EntityInsertionAdapter<SubscriptionPlanInfo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that a write which clashes with an existing row on a
                // primary key or unique constraint deletes that row and inserts the new one.
                // Saving a plan again with the same key therefore overwrites all 17 columns
                // instead of failing. The 17 placeholders are filled by indexes 1 to 17 in bind,
                // in exactly this column order.
                return "INSERT OR REPLACE INTO `SubscriptionPlanInfo` (`id`,`plan_id`,`price_cents`,`currency_unit`,`renewal_period_month`,`plan_type`,`plan_label`,`inclusive`,`plan_entitlements`,`plan_parameters`,`max_devices`,`cloud_storage`,`video_analytics`,`smart_zone`,`googlePlanId`,`cloud_storage_capability`,`camera_sharing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubscriptionPlanInfo value) {
                // Nullable text fields are checked first because a null must be bound explicitly
                // as SQL NULL. The same null-or-string pattern repeats for placeholders 2, 4, 6,
                // 7, 9, 10 and 15.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getPlanId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlanId());
                }
                // The price is bound directly with no null branch, so a number is always written;
                // for example, 499 is stored as the integer 499 in price_cents.
                stmt.bindLong(3, value.getSubPlanPriceCents());
                if (value.getSubPlanPriceUnit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubPlanPriceUnit());
                }
                // renewal_period_month is written as a plain integer. The monthly and yearly
                // queries later match it against exactly 1 and 12, so any other value keeps a paid
                // plan out of both lists, although it still appears in
                // getSubscriptionPaidPlanInfoList.
                stmt.bindLong(5, value.getSubRenewalPeriodMonth());
                if (value.getSubPlanType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSubPlanType());
                }
                if (value.getPlanLabel() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlanLabel());
                }
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // The readers turn it back with != 0, so any nonzero integer in this column reads
                // as true.
                final int _tmp = value.isInclusive() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                if (value.getPlanEntitlement() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPlanEntitlement());
                }
                if (value.getPlanParameter() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPlanParameter());
                }
                // max_devices and cloud_storage are the sort keys of getMaxDevices and
                // getMaxCloudStoragePlan. Because they are bound as integers, those queries order
                // them numerically; for example, 100 ranks above 20 rather than below it as text
                // would.
                stmt.bindLong(11, value.getMaxDevices());
                stmt.bindLong(12, value.getCloudStorage());
                final int _tmp_1 = value.isIsVideoAnalytics() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                // The value from isIsEvriVo goes to the smart_zone column, and the readers copy
                // smart_zone back through setIsEvriVo. The field and column names differ, but the
                // value makes the round trip consistently.
                final int _tmp_2 = value.isIsEvriVo() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                if (value.getGoogleInAppPlanId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGoogleInAppPlanId());
                }
                // The isIsCloudStorage flag goes to cloud_storage_capability, which is a different
                // column from the cloud_storage integer at placeholder 12. Swapping the two would
                // change what getMaxCloudStoragePlan sorts by.
                final int _tmp_3 = value.isIsCloudStorage() ? 1 : 0;
                stmt.bindLong(16, _tmp_3);
                // Index 17 is the last placeholder. Adding a column means extending both the SQL
                // column list and this binding sequence with the next index.
                final int _tmp_4 = value.isCameraSharingSupport() ? 1 : 0;
                stmt.bindLong(17, _tmp_4);
            }
        };
        // The delete statement takes no arguments, so its single compiled copy can be reused
        // across calls without any rebinding.
        this.__preparedStmtOfDeletePlans = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every plan row is removed, paid or not.
                final String _query = "DELETE FROM SubscriptionPlanInfo";
                return _query;
            }
        };
    }

    @Override
    public void insert(SubscriptionPlanInfo planInfo) {
        // Room's guard against blocking access from a coroutine context inherited from a
        // suspending transaction; in that case it throws IllegalStateException instead of running
        // the write.
        __db.assertNotSuspendingTransaction();
        // Opening the transaction before the write means a failed insert leaves the table as it
        // was. Room also refuses this call on the main thread unless the database was built to
        // allow main-thread queries.
        __db.beginTransaction();
        try {
            // The adapter prepares its statement, runs bind on this plan and executes the insert.
            __insertionAdapterOfSubscriptionPlanInfo.insert(planInfo);
            // Marks the work for commit. This line is reached only when the insert returned
            // normally, so an exception skips it and endTransaction rolls the work back.
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally so that the transaction is always closed: it commits
            // if the work was marked successful and rolls back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(SubscriptionPlanInfo[] plans) {
        __db.assertNotSuspendingTransaction();
        // A single transaction for the whole array also avoids a separate commit for each row.
        __db.beginTransaction();
        try {
            // The adapter reuses one prepared statement for the whole array and rebinds it for
            // each element, instead of compiling the SQL once per row.
            __insertionAdapterOfSubscriptionPlanInfo.insert(plans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePlans() {
        __db.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction starts and must be returned with
        // release. While it is held, a second concurrent caller receives a freshly compiled
        // statement instead of this cached one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlans.acquire();
        // Wrapping the delete in a transaction means it either removes every row or, on failure,
        // removes none.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but the count is not used
            // here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and sits in finally, so the cached statement is
            // handed back even when the delete throws. Without it, the helper would stay marked as
            // in use and later calls would each compile a new statement.
            __preparedStmtOfDeletePlans.release(_stmt);
        }
    }

    @Override
    public SubscriptionPlanInfo getMaxCloudStoragePlan() {
        // Descending order with LIMIT 1 keeps only the top row; for example, paid plans with
        // cloud_storage 30, 60 and 90 yield the 90 plan. SQLite sorts NULL as the smallest value,
        // so a NULL cloud_storage comes last here. When several plans share the top value, the
        // query does not fix which one is returned.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ORDER BY cloud_storage DESC LIMIT 1";
        // The query takes zero arguments. RoomSQLiteQuery.acquire draws a reusable query object
        // from Room's pool, and that object must go back through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false flag tells DBUtil not to copy the result into an in-memory cursor, and null
        // means no cancellation signal. The returned cursor therefore reads straight from the
        // database and must be closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name rather than assumed from the SELECT * order, so
            // a table whose columns sit in a different order still maps correctly. A missing
            // column makes this call throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final SubscriptionPlanInfo _result;
            // moveToFirst is false on an empty result, and that is what makes the method return
            // null instead of an object with default fields.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                // A NULL text column becomes Java null instead of going through getString; each
                // nullable string field below follows this same check.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                // Integer columns are read with getInt and no NULL check. Android cursors return 0
                // for a NULL integer, so a missing price reads as 0 cents. A stored value outside
                // the int range is narrowed by getInt.
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                // The stored 1 or 0 turns back into a boolean through the != 0 test on the next
                // line; a NULL here also reads as 0 and so becomes false.
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _result.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                // This cloud_storage value is the same one the ORDER BY ranked on, so the returned
                // object carries the maximum found.
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                // smart_zone is read into the object through setIsEvriVo, mirroring how bind wrote
                // it from isIsEvriVo.
                _result.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _result.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _result.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _result.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
            } else {
                // With no matching row the method returns null, so callers must handle the case
                // where no paid plan is stored.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor in finally releases it even when a column lookup throws.
            _cursor.close();
            // Returning the query object to Room's pool in finally keeps the pool from losing
            // entries when the read fails.
            _statement.release();
        }
    }

    @Override
    public SubscriptionPlanInfo getMaxDevices() {
        // For example, paid plans allowing 2, 5 and 10 devices return the plan with 10. A non-PAID
        // row with 50 devices is ignored because the filter keeps only PAID rows. Ties leave the
        // chosen row unspecified.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ORDER BY max_devices DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final SubscriptionPlanInfo _result;
            // Only the first row is read, and LIMIT 1 already caps the result at one row.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _result.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                // The device limit read here is the value the ORDER BY ranked on, so the returned
                // object carries the highest max_devices among paid plans.
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _result.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _result.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _result.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
            } else {
                // An empty table, or one with no PAID rows, ends here with null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SubscriptionPlanInfo> getSubscriptionPaidPlanInfoList() {
        // Only the plan_type filter applies and the renewal period is ignored, so monthly, yearly
        // and any other periods appear together.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            // The list is sized from getCount up front so that adding rows never grows the backing
            // array. A getCount of 0 gives an empty list, which is still returned.
            final List<SubscriptionPlanInfo> _result = new ArrayList<SubscriptionPlanInfo>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one,
            // and the loop ends when moveToNext returns false after the last row.
            while (_cursor.moveToNext()) {
                final SubscriptionPlanInfo _item;
                // A new object for each row keeps the list entries independent of each other and
                // of the cursor.
                _item = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _item.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _item.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _item.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _item.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _item.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _item.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _item.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _item.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _item.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _item.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _item.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _item.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _item.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _item.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _item.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
                // Each fully populated plan is appended in cursor order.
                _result.add(_item);
            }
            // The list holds only values already copied out, so closing the cursor in finally does
            // not affect it.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SubscriptionPlanInfo> getMonthlySubscriptionPlanInfoList() {
        // renewal_period_month == 1 matches only a one-month period; in SQLite, == is the same
        // equality test as =. For example, monthly plans priced 999, 499 and 1999 cents come back
        // as 499, 999, 1999. Equal prices leave their relative order unspecified.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' AND renewal_period_month == 1 ORDER BY price_cents ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final List<SubscriptionPlanInfo> _result = new ArrayList<SubscriptionPlanInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubscriptionPlanInfo _item;
                _item = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                // The price is copied as the raw cent amount with no conversion; currency_unit is
                // copied separately as text.
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _item.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _item.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _item.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _item.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _item.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _item.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _item.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _item.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _item.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _item.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _item.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _item.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _item.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _item.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _item.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
                _result.add(_item);
            }
            // The result is an empty list when no monthly paid plan exists, for instance when only
            // twelve-month plans have been stored.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SubscriptionPlanInfo> getYearlySubscriptionPlanInfoList() {
        // Same shape as the monthly query, with 12 in place of 1. For example, twelve-month plans
        // at 9999 and 4999 cents come back as 4999 then 9999, and a plan with renewal_period_month
        // 6 appears in neither list.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = 'PAID' AND renewal_period_month == 12 ORDER BY price_cents ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final List<SubscriptionPlanInfo> _result = new ArrayList<SubscriptionPlanInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubscriptionPlanInfo _item;
                _item = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _item.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _item.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                // The renewal period read back is 12 for every row here, because the WHERE clause
                // fixes it.
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _item.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _item.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _item.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _item.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _item.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _item.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _item.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _item.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _item.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _item.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _item.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _item.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _item.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
                _result.add(_item);
            }
            // The caller gets a new list on every call, and changes to that list do not touch the
            // database.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SubscriptionPlanInfo> getSubscriptionPlanInfoList() {
        // Unlike the other list queries, this one has no plan_type filter, so rows whose type is
        // not PAID are included too.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final List<SubscriptionPlanInfo> _result = new ArrayList<SubscriptionPlanInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubscriptionPlanInfo _item;
                _item = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _item.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _item.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _item.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _item.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                // plan_type is copied as stored, which lets callers tell PAID rows apart from the
                // rest of this unfiltered list.
                _item.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _item.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _item.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _item.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _item.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _item.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _item.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _item.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _item.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _item.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _item.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _item.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SubscriptionPlanInfo getSubscriptionPlanInfo(String planId) {
        // No LIMIT is given, so if several rows share a plan_id, only the first row the cursor
        // yields is mapped and the others are ignored.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_id = ?";
        // One argument slot is reserved for the single plan_id placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholders are numbered from 1, matching the single ? in the SQL.
        int _argIndex = 1;
        // A null planId is bound as SQL NULL. Because plan_id = NULL is never true in SQL, the
        // query then finds no row and the method returns null.
        if (planId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, planId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final SubscriptionPlanInfo _result;
            // Only the first row is mapped; any further matches stay unread.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _result.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _result.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _result.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _result.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
            } else {
                // Unknown plan ids and a null argument both end here.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SubscriptionPlanInfo getSubscriptionPlanInfoByType(String type) {
        // LIMIT 1 with no ORDER BY means that when several plans share a type, for example several
        // PAID plans, the query does not fix which one is returned.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_type = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null type binds SQL NULL, which no = comparison matches. Rows with a NULL plan_type
        // are therefore never found this way, and the result is null.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final SubscriptionPlanInfo _result;
            // Zero rows means no plan of that type is stored.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _result.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _result.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _result.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _result.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SubscriptionPlanInfo getSubscriptionPlanInfoByLabel(String label) {
        // The match is on the label text as stored, and LIMIT 1 picks an unspecified row when
        // several plans share a label.
        final String _sql = "SELECT * FROM SubscriptionPlanInfo WHERE plan_label = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As with the other lookups, a null label can never match, because plan_label = NULL is
        // not true for any row.
        if (label == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, label);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
            final int _cursorIndexOfSubPlanPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "price_cents");
            final int _cursorIndexOfSubPlanPriceUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_unit");
            final int _cursorIndexOfSubRenewalPeriodMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "renewal_period_month");
            final int _cursorIndexOfSubPlanType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_type");
            final int _cursorIndexOfPlanLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_label");
            final int _cursorIndexOfInclusive = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusive");
            final int _cursorIndexOfPlanEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_entitlements");
            final int _cursorIndexOfPlanParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_parameters");
            final int _cursorIndexOfMaxDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "max_devices");
            final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage");
            final int _cursorIndexOfIsVideoAnalytics = CursorUtil.getColumnIndexOrThrow(_cursor, "video_analytics");
            final int _cursorIndexOfIsEvriVo = CursorUtil.getColumnIndexOrThrow(_cursor, "smart_zone");
            final int _cursorIndexOfGoogleInAppPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePlanId");
            final int _cursorIndexOfIsCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_storage_capability");
            final int _cursorIndexOfIsCameraSharingSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "camera_sharing");
            final SubscriptionPlanInfo _result;
            // The single row found is copied field by field exactly as in the other readers.
            if (_cursor.moveToFirst()) {
                _result = new SubscriptionPlanInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpPlanId;
                if (_cursor.isNull(_cursorIndexOfPlanId)) {
                    _tmpPlanId = null;
                } else {
                    _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                }
                _result.setPlanId(_tmpPlanId);
                final int _tmpSubPlanPriceCents;
                _tmpSubPlanPriceCents = _cursor.getInt(_cursorIndexOfSubPlanPriceCents);
                _result.setSubPlanPriceCents(_tmpSubPlanPriceCents);
                final String _tmpSubPlanPriceUnit;
                if (_cursor.isNull(_cursorIndexOfSubPlanPriceUnit)) {
                    _tmpSubPlanPriceUnit = null;
                } else {
                    _tmpSubPlanPriceUnit = _cursor.getString(_cursorIndexOfSubPlanPriceUnit);
                }
                _result.setSubPlanPriceUnit(_tmpSubPlanPriceUnit);
                final int _tmpSubRenewalPeriodMonth;
                _tmpSubRenewalPeriodMonth = _cursor.getInt(_cursorIndexOfSubRenewalPeriodMonth);
                _result.setSubRenewalPeriodMonth(_tmpSubRenewalPeriodMonth);
                final String _tmpSubPlanType;
                if (_cursor.isNull(_cursorIndexOfSubPlanType)) {
                    _tmpSubPlanType = null;
                } else {
                    _tmpSubPlanType = _cursor.getString(_cursorIndexOfSubPlanType);
                }
                _result.setSubPlanType(_tmpSubPlanType);
                final String _tmpPlanLabel;
                if (_cursor.isNull(_cursorIndexOfPlanLabel)) {
                    _tmpPlanLabel = null;
                } else {
                    _tmpPlanLabel = _cursor.getString(_cursorIndexOfPlanLabel);
                }
                _result.setPlanLabel(_tmpPlanLabel);
                final boolean _tmpInclusive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfInclusive);
                _tmpInclusive = _tmp != 0;
                _result.setInclusive(_tmpInclusive);
                final String _tmpPlanEntitlement;
                if (_cursor.isNull(_cursorIndexOfPlanEntitlement)) {
                    _tmpPlanEntitlement = null;
                } else {
                    _tmpPlanEntitlement = _cursor.getString(_cursorIndexOfPlanEntitlement);
                }
                _result.setPlanEntitlement(_tmpPlanEntitlement);
                final String _tmpPlanParameter;
                if (_cursor.isNull(_cursorIndexOfPlanParameter)) {
                    _tmpPlanParameter = null;
                } else {
                    _tmpPlanParameter = _cursor.getString(_cursorIndexOfPlanParameter);
                }
                _result.setPlanParameter(_tmpPlanParameter);
                final int _tmpMaxDevices;
                _tmpMaxDevices = _cursor.getInt(_cursorIndexOfMaxDevices);
                _result.setMaxDevices(_tmpMaxDevices);
                final int _tmpCloudStorage;
                _tmpCloudStorage = _cursor.getInt(_cursorIndexOfCloudStorage);
                _result.setCloudStorage(_tmpCloudStorage);
                final boolean _tmpIsVideoAnalytics;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideoAnalytics);
                _tmpIsVideoAnalytics = _tmp_1 != 0;
                _result.setIsVideoAnalytics(_tmpIsVideoAnalytics);
                final boolean _tmpIsEvriVo;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsEvriVo);
                _tmpIsEvriVo = _tmp_2 != 0;
                _result.setIsEvriVo(_tmpIsEvriVo);
                final String _tmpGoogleInAppPlanId;
                if (_cursor.isNull(_cursorIndexOfGoogleInAppPlanId)) {
                    _tmpGoogleInAppPlanId = null;
                } else {
                    _tmpGoogleInAppPlanId = _cursor.getString(_cursorIndexOfGoogleInAppPlanId);
                }
                _result.setGoogleInAppPlanId(_tmpGoogleInAppPlanId);
                final boolean _tmpIsCloudStorage;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsCloudStorage);
                _tmpIsCloudStorage = _tmp_3 != 0;
                _result.setIsCloudStorage(_tmpIsCloudStorage);
                final boolean _tmpIsCameraSharingSupport;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCameraSharingSupport);
                _tmpIsCameraSharingSupport = _tmp_4 != 0;
                _result.setIsCameraSharingSupport(_tmpIsCameraSharingSupport);
            } else {
                // No plan carries that label.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports the type converters this DAO depends on. The list is empty because every column maps
     * to a String, int or boolean, and the statement and cursor calls above handle those types
     * directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
