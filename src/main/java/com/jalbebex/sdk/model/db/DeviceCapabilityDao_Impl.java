/*
 * Stores and reads DeviceModelCapability rows, each holding a registration id plus an embedded
 * DeviceModel flattened into 20 columns of the same table. The constructor builds one insertion
 * adapter and one shared delete statement tied to a single RoomDatabase, and insertAll, deleteAll
 * and getDeviceModelCapability reuse them on every call. Writing binds the nested model column by
 * column, and reading rebuilds it, turning a row whose 20 model columns are all NULL back into a
 * null model. Each write runs in its own transaction, and each read closes its cursor and releases
 * its pooled query before returning.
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

import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability.DeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceCapabilityDao_Impl implements DeviceCapabilityDao {
  /**
   * Database that every statement here runs against; transactions, the statement pool and the
   * cursor queries all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; it prepares the INSERT once
   * and calls bind for each entity in the array.
   */
  private final EntityInsertionAdapter<DeviceModelCapability> __insertionAdapterOfDeviceModelCapability;

  /**
   * Pooled DELETE statement; each use must acquire it and later release it, so the next deleteAll
   * can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceCapabilityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceModelCapability = new EntityInsertionAdapter<DeviceModelCapability>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary-key or unique constraint delete the old
        // row and insert the new one instead of failing. The 21 placeholders follow this column
        // list, so bind positions 1 to 21 must keep this order, and a new field needs the list,
        // the bind indexes and the reader changed together.
        return "INSERT OR REPLACE INTO `DeviceModelCapability` (`mRegistrationId`,`tenantId`,`id`,`modelNo`,`name`,`description`,`deletedAt`,`udidScheme`,`mqttTopicKey`,`oldId`,`category`,`faceDetection`,`faceRecognition`,`motionDetection`,`personDetection`,`clipExtension`,`evriVoSupported`,`motionDetectionEnter`,`motionDetectionExit`,`deviceTypeId`,`planId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModelCapability value) {
        // Position 1 is the registration id, the only column outside the embedded model; a null id
        // is stored as SQL NULL rather than rejected.
        if (value.getRegistrationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegistrationId());
        }
        // The embedded model may be null; then the else branch binds all 20 of its columns as
        // NULL, which is the exact pattern the reader turns back into a null model.
        final DeviceModel _tmpDeviceModel = value.getDeviceModel();
        if (_tmpDeviceModel != null) {
          if (_tmpDeviceModel.getTenantId() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpDeviceModel.getTenantId());
          }
          if (_tmpDeviceModel.getId() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpDeviceModel.getId());
          }
          if (_tmpDeviceModel.getModelNo() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpDeviceModel.getModelNo());
          }
          if (_tmpDeviceModel.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpDeviceModel.getName());
          }
          if (_tmpDeviceModel.getDescription() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpDeviceModel.getDescription());
          }
          if (_tmpDeviceModel.getDeletedAt() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDeviceModel.getDeletedAt());
          }
          if (_tmpDeviceModel.getUdidScheme() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDeviceModel.getUdidScheme());
          }
          if (_tmpDeviceModel.getMqttTopicKey() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDeviceModel.getMqttTopicKey());
          }
          if (_tmpDeviceModel.getOldId() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDeviceModel.getOldId());
          }
          if (_tmpDeviceModel.getCategory() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpDeviceModel.getCategory());
          }
          // The int fields and evriVoSupported are always bound as numbers when a model is
          // present. A stored non-null model therefore never has all 20 columns NULL, and it reads
          // back as non-null.
          stmt.bindLong(12, _tmpDeviceModel.getFaceDetection());
          stmt.bindLong(13, _tmpDeviceModel.getFaceRecognition());
          stmt.bindLong(14, _tmpDeviceModel.getMotionDetection());
          stmt.bindLong(15, _tmpDeviceModel.getPersonDetection());
          if (_tmpDeviceModel.getClipExtension() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpDeviceModel.getClipExtension());
          }
          // The boolean is stored as 1 for true and 0 for false; the reader treats any non-zero
          // value as true.
          final int _tmp;
          _tmp = _tmpDeviceModel.getEvriVoSupported() ? 1 : 0;
          stmt.bindLong(17, _tmp);
          stmt.bindLong(18, _tmpDeviceModel.getMotionDetectionEnter());
          stmt.bindLong(19, _tmpDeviceModel.getMotionDetectionExit());
          if (_tmpDeviceModel.getDeviceTypeId() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpDeviceModel.getDeviceTypeId());
          }
          if (_tmpDeviceModel.getPlanId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDeviceModel.getPlanId());
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // DELETE without a WHERE clause empties the whole table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceModelCapability";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps straight to a String, an int or a
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final DeviceModelCapability[] DeviceCapbility) {
    // Fails if this blocking call is made while a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    // The whole array goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back. For an array of three where the third fails, none of
    // the three is stored. An empty array commits a transaction that changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceModelCapability.insert(DeviceCapbility);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure; the transaction commits only if setTransactionSuccessful
      // was reached first.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after it ends, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is never handed out again while this
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DeviceModelCapability> getDeviceModelCapability() {
    final String _sql = "SELECT * FROM DeviceModelCapability";
    // The query has zero bind arguments; the pooled query object taken here is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied into memory first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, rather than per row;
      // getColumnIndexOrThrow throws if the table lacks a column, for example after a schema
      // change that the reader here does not match.
      final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "mRegistrationId");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "modelNo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final int _cursorIndexOfUdidScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "udidScheme");
      final int _cursorIndexOfMqttTopicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "mqttTopicKey");
      final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "oldId");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFaceDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "faceDetection");
      final int _cursorIndexOfFaceRecognition = CursorUtil.getColumnIndexOrThrow(_cursor, "faceRecognition");
      final int _cursorIndexOfMotionDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "motionDetection");
      final int _cursorIndexOfPersonDetection = CursorUtil.getColumnIndexOrThrow(_cursor, "personDetection");
      final int _cursorIndexOfClipExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "clipExtension");
      final int _cursorIndexOfEvriVoSupported = CursorUtil.getColumnIndexOrThrow(_cursor, "evriVoSupported");
      final int _cursorIndexOfMotionDetectionEnter = CursorUtil.getColumnIndexOrThrow(_cursor, "motionDetectionEnter");
      final int _cursorIndexOfMotionDetectionExit = CursorUtil.getColumnIndexOrThrow(_cursor, "motionDetectionExit");
      final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
      final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<DeviceModelCapability> _result = new ArrayList<DeviceModelCapability>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceModel _tmpDeviceModel;
        // The model counts as absent only when all 20 of its columns are NULL. If even one is set,
        // for example only name, a DeviceModel is built and its other NULL string columns become
        // null fields. This mirrors bind, which writes all 20 as NULL for a null model.
        if (!(_cursor.isNull(_cursorIndexOfTenantId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfModelNo) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfUdidScheme) && _cursor.isNull(_cursorIndexOfMqttTopicKey) && _cursor.isNull(_cursorIndexOfOldId) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfFaceDetection) && _cursor.isNull(_cursorIndexOfFaceRecognition) && _cursor.isNull(_cursorIndexOfMotionDetection) && _cursor.isNull(_cursorIndexOfPersonDetection) && _cursor.isNull(_cursorIndexOfClipExtension) && _cursor.isNull(_cursorIndexOfEvriVoSupported) && _cursor.isNull(_cursorIndexOfMotionDetectionEnter) && _cursor.isNull(_cursorIndexOfMotionDetectionExit) && _cursor.isNull(_cursorIndexOfDeviceTypeId) && _cursor.isNull(_cursorIndexOfPlanId))) {
          _tmpDeviceModel = new DeviceModel();
          final String _tmpTenantId;
          if (_cursor.isNull(_cursorIndexOfTenantId)) {
            _tmpTenantId = null;
          } else {
            _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
          }
          _tmpDeviceModel.setTenantId(_tmpTenantId);
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          _tmpDeviceModel.setId(_tmpId);
          final String _tmpModelNo;
          if (_cursor.isNull(_cursorIndexOfModelNo)) {
            _tmpModelNo = null;
          } else {
            _tmpModelNo = _cursor.getString(_cursorIndexOfModelNo);
          }
          _tmpDeviceModel.setModelNo(_tmpModelNo);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpDeviceModel.setName(_tmpName);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _tmpDeviceModel.setDescription(_tmpDescription);
          final String _tmpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
            _tmpDeletedAt = null;
          } else {
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
          }
          _tmpDeviceModel.setDeletedAt(_tmpDeletedAt);
          final String _tmpUdidScheme;
          if (_cursor.isNull(_cursorIndexOfUdidScheme)) {
            _tmpUdidScheme = null;
          } else {
            _tmpUdidScheme = _cursor.getString(_cursorIndexOfUdidScheme);
          }
          _tmpDeviceModel.setUdidScheme(_tmpUdidScheme);
          final String _tmpMqttTopicKey;
          if (_cursor.isNull(_cursorIndexOfMqttTopicKey)) {
            _tmpMqttTopicKey = null;
          } else {
            _tmpMqttTopicKey = _cursor.getString(_cursorIndexOfMqttTopicKey);
          }
          _tmpDeviceModel.setMqttTopicKey(_tmpMqttTopicKey);
          final String _tmpOldId;
          if (_cursor.isNull(_cursorIndexOfOldId)) {
            _tmpOldId = null;
          } else {
            _tmpOldId = _cursor.getString(_cursorIndexOfOldId);
          }
          _tmpDeviceModel.setOldId(_tmpOldId);
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          _tmpDeviceModel.setCategory(_tmpCategory);
          final int _tmpFaceDetection;
          _tmpFaceDetection = _cursor.getInt(_cursorIndexOfFaceDetection);
          _tmpDeviceModel.setFaceDetection(_tmpFaceDetection);
          final int _tmpFaceRecognition;
          _tmpFaceRecognition = _cursor.getInt(_cursorIndexOfFaceRecognition);
          _tmpDeviceModel.setFaceRecognition(_tmpFaceRecognition);
          final int _tmpMotionDetection;
          _tmpMotionDetection = _cursor.getInt(_cursorIndexOfMotionDetection);
          _tmpDeviceModel.setMotionDetection(_tmpMotionDetection);
          final int _tmpPersonDetection;
          _tmpPersonDetection = _cursor.getInt(_cursorIndexOfPersonDetection);
          _tmpDeviceModel.setPersonDetection(_tmpPersonDetection);
          final String _tmpClipExtension;
          if (_cursor.isNull(_cursorIndexOfClipExtension)) {
            _tmpClipExtension = null;
          } else {
            _tmpClipExtension = _cursor.getString(_cursorIndexOfClipExtension);
          }
          _tmpDeviceModel.setClipExtension(_tmpClipExtension);
          final boolean _tmpEvriVoSupported;
          final int _tmp;
          // Stored 1 and 0 become true and false; any other non-zero number also reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfEvriVoSupported);
          _tmpEvriVoSupported = _tmp != 0;
          _tmpDeviceModel.setEvriVoSupported(_tmpEvriVoSupported);
          final int _tmpMotionDetectionEnter;
          _tmpMotionDetectionEnter = _cursor.getInt(_cursorIndexOfMotionDetectionEnter);
          _tmpDeviceModel.setMotionDetectionEnter(_tmpMotionDetectionEnter);
          final int _tmpMotionDetectionExit;
          _tmpMotionDetectionExit = _cursor.getInt(_cursorIndexOfMotionDetectionExit);
          _tmpDeviceModel.setMotionDetectionExit(_tmpMotionDetectionExit);
          final String _tmpDeviceTypeId;
          if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
            _tmpDeviceTypeId = null;
          } else {
            _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
          }
          _tmpDeviceModel.setDeviceTypeId(_tmpDeviceTypeId);
          final String _tmpPlanId;
          if (_cursor.isNull(_cursorIndexOfPlanId)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
          }
          _tmpDeviceModel.setPlanId(_tmpPlanId);
        } else {
          _tmpDeviceModel = null;
        }
        // The outer entity is built after the model so the model, possibly null, can be set on it;
        // the registration id is read whatever state the model is in.
        final DeviceModelCapability _item;
        _item = new DeviceModelCapability();
        final String _tmpRegistrationId;
        if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
          _tmpRegistrationId = null;
        } else {
          _tmpRegistrationId = _cursor.getString(_cursorIndexOfRegistrationId);
        }
        _item.setRegistrationId(_tmpRegistrationId);
        _item.setDeviceModel(_tmpDeviceModel);
        _result.add(_item);
      }
      // Each row read becomes one entry, in the order the cursor returned the rows.
      return _result;
    } finally {
      // Closing the cursor and releasing the query here frees both even when reading a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
