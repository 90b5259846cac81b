/*
 * Defines the concrete HubbleDb that Room opens. It creates, drops, validates and empties 29
 * SQLite tables, and it hands out one lazily built DAO for each DAO type. createOpenHelper wraps a
 * RoomOpenHelper delegate, so table creation, destructive rebuilds and schema checks all run
 * inside the open helper's lifecycle when a connection is first requested. The same table list
 * appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, and all five must stay in step. The DAO getters share this object's monitor and
 * volatile cache fields, so each DAO is built at most once per database instance.
 */
package com.jalbebex.sdk.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's builder finds this class by appending _Impl to the HubbleDb name, so renaming the class
 * or moving it out of this package would stop the builder from instantiating it. The class is
 * final, so a further subclass can't change the schema hooks or the DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HubbleDb_Impl extends HubbleDb {
  // Holds the DAO cached by accountDao() and stays null until that method first runs. It is
  // volatile so that a thread reading it outside the lock sees either null or a fully constructed
  // AccountDao_Impl, never an object that is still being built on another thread.
  private volatile AccountDao _accountDao;

  // Filled once by deviceDao() and published under the same volatile rule as _accountDao; it is
  // never reset while this database instance lives.
  private volatile DeviceDao _deviceDao;

  // Cache for eventDao(). It is null until the first call and is then reused for every later call
  // on any thread.
  private volatile EventDao _eventDao;

  // Cache for subscriptionDao(). It is volatile for the same unlocked first read that accountDao()
  // relies on.
  private volatile SubscriptionDao _subscriptionDao;

  // Cache for userPlanDao(). It is written only inside the synchronized block of that getter.
  private volatile UserPlanDao _userPlanDao;

  // Cache for dndDao(). It follows the same write-once rule as the other DAO fields.
  private volatile DndDao _dndDao;

  // Cache for remainderDao(). It holds a RemainderDao_Impl bound to this database once it is
  // created.
  private volatile RemainderDao _remainderDao;

  // Cache for imageTrackerDao(). It is null until first use.
  private volatile ImageTrackerDao _imageTrackerDao;

  // Cache for userProfileDao(). It is written once, under this object's lock.
  private volatile UserProfileDao _userProfileDao;

  // Cache for mideNixDao(). It is volatile so that the lock-free fast path in the getter is sound.
  private volatile MideNixDao _mideNixDao;

  // Cache for mediaDao(). It is created on the first call and reused after that.
  private volatile MediaDao _mediaDao;

  // Cache for dailySummaryDao(). It follows the same lazy, write-once pattern.
  private volatile DailySummaryDao _dailySummaryDao;

  // Cache for evriVoDao(). It is written only inside that getter's synchronized block.
  private volatile EvriVoDao _evriVoDao;

  // Cache for deviceCapabilityDao(), the last of the fourteen DAO caches. Each cache has a
  // matching getter and a matching entry in getRequiredTypeConverters.
  private volatile DeviceCapabilityDao _deviceCapabilityDao;

  // RoomDatabase calls this during initialisation with the builder's configuration. The helper it
  // returns opens every connection. The schema, the version and the identity hashes are all fixed
  // in the delegate built here, so any change to an entity table must be made in this method's
  // create, drop and validate code together.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(14) declares schema version 14. If an existing file reports a lower user_version,
    // RoomOpenHelper runs the migrations from the configuration. If none covers the gap and
    // destructive fallback is allowed, it calls dropAllTables and then createAllTables; if
    // fallback is not allowed, opening throws. Example: a file at version 13 with no 13-to-14
    // migration, opened with fallback enabled, loses every row in these tables. The two strings
    // passed after the delegate are the expected identity hash and the legacy hash that
    // RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs for a brand-new file and again after a destructive drop. IF NOT EXISTS keeps a
      // statement from failing when the table is already present. However, a present table with a
      // different shape is left as it is, and only onValidateSchema catches that mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // UserSessionInfo is keyed by sid, which is its only NOT NULL column. It has 31 columns,
        // the same count that onValidateSchema lists for it. Every other column accepts NULL,
        // including the INTEGER ones, so a row with only sid set is valid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSessionInfo` (`sid` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `uniqueRegistrationId` TEXT, `id` TEXT, `userId` TEXT, `authToken` TEXT, `refreshToken` TEXT, `authTokenExpiresAt` TEXT, `refreshTokenExpiresAt` TEXT, `lastLoggedinIP` TEXT, `lastLoggedinDate` TEXT, `userAgent` TEXT, `applicationId` TEXT, `clientId` TEXT, `scopes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `appName` TEXT, `deviceCode` TEXT, `softwareVersion` TEXT, `notificationType` TEXT, `registrationId` TEXT, `snsEndpoint` TEXT, `certType` INTEGER, `appUniqueId` TEXT, `baiduUserId` TEXT, `baiduChannelId` TEXT, `notificationEnabled` INTEGER, `isSharedDevice` INTEGER, `isVoiceNotificationEnabled` INTEGER, PRIMARY KEY(`sid`))");
        // status is declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so it aliases the
        // rowid. Inserting NULL there makes SQLite assign one more than the largest value ever
        // used in the table, tracked in sqlite_sequence. Example: insert rows 1 and 2, delete row
        // 2, and the next NULL insert gets 3, not 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RegisterResponse` (`status` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT, `mUniRegId` TEXT, `uniqueRegistrationId` TEXT)");
        // ForgotPasswordResponse uses the same nullable AUTOINCREMENT key on status as
        // RegisterResponse. Its data and message columns are plain nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ForgotPasswordResponse` (`status` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT, `message` TEXT)");
        // DeviceData has 108 columns and is keyed by registrationId, a TEXT NOT NULL column, not
        // by id. The id column is INTEGER NOT NULL but has no uniqueness, so two rows may share an
        // id but never a registrationId. Columns declared NOT NULL, such as status, timeZone
        // (REAL), deviceModelId and the usage and count integers, reject NULL, so every insert
        // must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceData` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `timeZoneId` TEXT, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `permissions` TEXT, `isSharedDevice` INTEGER NOT NULL, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `profileId` TEXT, `ccDiscoverableId` TEXT, `ccConnect` INTEGER, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `source` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, PRIMARY KEY(`registrationId`))");
        // BootStrapURLResponse is keyed by mID (TEXT NOT NULL). Its other 19 columns are nullable
        // TEXT, so a row with only mID set can be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BootStrapURLResponse` (`mID` TEXT NOT NULL, `mCreatedAt` TEXT, `mUpdateAt` TEXT, `mCreatedBy` TEXT, `mUpdatedBy` TEXT, `mName` TEXT, `mEmail` TEXT, `mDiscriminator` TEXT, `mIdentityURL` TEXT, `mBootStrapURL` TEXT, `mApiURL` TEXT, `mCSURL` TEXT, `mStunURL` TEXT, `mMqttURL` TEXT, `mWowzaURL` TEXT, `mUploadURL` TEXT, `mNtpURL` TEXT, `mPingURL` TEXT, `mTalkBackURL` TEXT, `mOtaURL` TEXT, PRIMARY KEY(`mID`))");
        // UserPreferenceResponse is keyed by mStatus using the nullable AUTOINCREMENT pattern. Its
        // four is-prefixed columns are nullable INTEGER, so NULL stays distinct from 0 when read
        // back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferenceResponse` (`mStatus` INTEGER PRIMARY KEY AUTOINCREMENT, `isOtaEnabled` INTEGER, `isPrimaryNumberVerified` INTEGER, `isSecondaryNumberVerified` INTEGER, `isEmailVerified` INTEGER)");
        // StatusResponse has only two columns. mStatus gets an auto-assigned value whenever NULL
        // is inserted into it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatusResponse` (`mStatus` INTEGER PRIMARY KEY AUTOINCREMENT, `mData` TEXT)");
        // In ContactDetailsResponse, mID is both AUTOINCREMENT and NOT NULL. The other six columns
        // come in three pairs, prefixed number_, email_ and sec_number_, each pairing a TEXT
        // mContactValue with an INTEGER isVerified.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactDetailsResponse` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_mContactValue` TEXT, `number_isVerified` INTEGER, `email_mContactValue` TEXT, `email_isVerified` INTEGER, `sec_number_mContactValue` TEXT, `sec_number_isVerified` INTEGER)");
        // TempToken has an AUTOINCREMENT NOT NULL id and a nullable tempAuthToken. Nothing in the
        // schema limits the table to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempToken` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tempAuthToken` TEXT)");
        // DeviceSettings has a composite key (macAddress, settingName), both NOT NULL, so it holds
        // one row per setting name per MAC address. Example: ('A','x') and ('A','y') can coexist,
        // while a second ('A','x') collides with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSettings` (`macAddress` TEXT NOT NULL, `settingName` TEXT NOT NULL, `settingValue` TEXT, PRIMARY KEY(`macAddress`, `settingName`))");
        // AccountSettingsResponse has the same pair shape as ContactDetailsResponse. Its secondary
        // pair is prefixed secondarynumber_ rather than sec_number_, and its pairs come in a
        // different order, so column names can't be shared between queries on the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountSettingsResponse` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number_mContactValue` TEXT, `number_isVerified` INTEGER, `secondarynumber_mContactValue` TEXT, `secondarynumber_isVerified` INTEGER, `email_mContactValue` TEXT, `email_isVerified` INTEGER)");
        // Events is keyed by id, INTEGER NOT NULL, without AUTOINCREMENT. alertType, storageMode,
        // isDefaultSnap, mEpochValue and isDSTEvent are NOT NULL. deviceID, deviceName and
        // deviceRegID may be NULL. deviceRegistrationID and deviceRegID are two separate columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Events` (`id` INTEGER NOT NULL, `alertType` INTEGER NOT NULL, `eventValue` TEXT, `alertMessage` TEXT, `eventTime` TEXT, `deviceRegistrationID` TEXT, `storageMode` INTEGER NOT NULL, `eventDataList` TEXT, `isDefaultSnap` INTEGER NOT NULL, `mEpochValue` INTEGER NOT NULL, `isDSTEvent` INTEGER NOT NULL, `deviceID` INTEGER, `deviceName` TEXT, `deviceRegID` TEXT, PRIMARY KEY(`id`))");
        // TrustedDevicesInfo is keyed by trustedDeviceId (TEXT). updatedAt and isMobile are NOT
        // NULL integers; the remaining columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrustedDevicesInfo` (`trustedDeviceId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deviceName` TEXT, `updatedDate` TEXT, `isMobile` INTEGER NOT NULL, `mSnsEndPoint` TEXT, `mLocation` TEXT, `appName` TEXT, `userId` TEXT, PRIMARY KEY(`trustedDeviceId`))");
        // image_tracker_table is the only snake_case table name here. Its validation message names
        // the ImageTrackerData class, so the table name and the class name differ. It is keyed by
        // image_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_tracker_table` (`image_id` TEXT NOT NULL, `tracker_type` TEXT, `image_epoch_id` TEXT, `profile_id` TEXT, `image_updated_at` TEXT, `file_link` TEXT, `thumbnail_link` TEXT, `link_updated_at` TEXT, `description` TEXT, PRIMARY KEY(`image_id`))");
        // Keyed by mMideNixId. isMideNix is declared TEXT, not INTEGER, so it has text
        // affinity in the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MideNix` (`mMideNixId` TEXT NOT NULL, `mUserId` TEXT, `mName` TEXT, `mDateOfBirth` TEXT, `mGender` TEXT, `mPicturePath` TEXT, `mUpdatedAt` TEXT, `mCountryCode` TEXT, `mType` TEXT, `mCountry` TEXT, `isMideNix` TEXT, PRIMARY KEY(`mMideNixId`))");
        // DndSessionInfo is keyed by id, not by sessionId, which may be NULL. createdAt and
        // updatedAt are NOT NULL INTEGER, while ttl, isEnabled and duration may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DndSessionInfo` (`sessionId` TEXT, `id` TEXT NOT NULL, `type` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `ttl` INTEGER, `isEnabled` INTEGER, `schedule` TEXT, `timeZone` TEXT, `duration` INTEGER, PRIMARY KEY(`id`))");
        // ProfileRegistrationResponse is keyed by id (TEXT NOT NULL). Its column names mix
        // camelCase (createdAt) with snake_case (blood_group, profile_user_id), so queries must
        // use the exact spelling of each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileRegistrationResponse` (`name` TEXT, `height` TEXT, `gender` TEXT, `relation` TEXT, `id` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `dob` TEXT, `blood_group` TEXT, `user_id` TEXT, `profile_user_id` TEXT, `picture_path` TEXT, `type` TEXT, `profile_settings` TEXT, PRIMARY KEY(`id`))");
        // MediaDetail has a composite key (registrationId, mediaName). firmwareVersion is not part
        // of the key, so storing the same media name for a registration with a new firmwareVersion
        // hits the existing key instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MediaDetail` (`registrationId` TEXT NOT NULL, `firmwareVersion` TEXT, `mediaName` TEXT NOT NULL, `mediaFile` TEXT, `mediaType` TEXT, PRIMARY KEY(`registrationId`, `mediaName`))");
        // DailySummaryDetail has a composite key (deviceRegID, date), and date is TEXT, so key
        // values compare as strings: two different spellings of one day give two rows. tempMin and
        // tempMax are REAL NOT NULL; the two event counts and errorCode are INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailySummaryDetail` (`deviceRegID` TEXT NOT NULL, `date` TEXT NOT NULL, `snapShotPath` TEXT, `summaryVideoUrlPath` TEXT, `tempMin` REAL NOT NULL, `tempMax` REAL NOT NULL, `totalMotionEvent` INTEGER NOT NULL, `totalSoundEvent` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, PRIMARY KEY(`deviceRegID`, `date`))");
        // SubscriptionPlanInfo is keyed by id (TEXT), and plan_id is a separate nullable column.
        // The price is kept as the integer price_cents beside currency_unit, never as REAL. Its
        // nine INTEGER columns are all NOT NULL, so every insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionPlanInfo` (`id` TEXT NOT NULL, `plan_id` TEXT, `price_cents` INTEGER NOT NULL, `currency_unit` TEXT, `renewal_period_month` INTEGER NOT NULL, `plan_type` TEXT, `plan_label` TEXT, `inclusive` INTEGER NOT NULL, `plan_entitlements` TEXT, `plan_parameters` TEXT, `max_devices` INTEGER NOT NULL, `cloud_storage` INTEGER NOT NULL, `video_analytics` INTEGER NOT NULL, `smart_zone` INTEGER NOT NULL, `googlePlanId` TEXT, `cloud_storage_capability` INTEGER NOT NULL, `camera_sharing` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Features is keyed by the feature name. consent is a nullable INTEGER, so an unset
        // consent reads back as NULL rather than 0. createdAt and updatedAt are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Features` (`feature` TEXT NOT NULL, `consent` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`feature`))");
        // In UserPlanInfo, id is AUTOINCREMENT NOT NULL. subscription_uuid is NOT NULL but has no
        // unique constraint or index in this schema, so the same value may appear in several rows.
        // user_id and renewal_period_month are also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPlanInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expires_at` TEXT, `state` TEXT, `subscription_source` TEXT, `subscription_uuid` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `plan_id` TEXT, `label` TEXT, `renewal_period_month` INTEGER NOT NULL, `subscriptionStatus` TEXT)");
        // MqttSetupDetails has an AUTOINCREMENT NOT NULL id. Its six other columns are all
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MqttSetupDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscribeTopics` TEXT, `mqttServerUri` TEXT, `caCrt` TEXT, `clientP12` TEXT, `password` TEXT, `publishTopics` TEXT)");
        // EvriVo is keyed by mZoneId. mType and mStatus are NOT NULL INTEGER, while xcord, ycord,
        // width and height are nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EvriVo` (`mZoneId` TEXT NOT NULL, `mUserId` TEXT, `mRegistrationId` TEXT, `mName` TEXT, `mType` INTEGER NOT NULL, `mStatus` INTEGER NOT NULL, `mNotificationChannel` TEXT, `mDetectors` TEXT, `mPlan` TEXT, `mResolution` TEXT, `xcord` INTEGER, `ycord` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`mZoneId`))");
        // DeviceModelCapability is keyed by mRegistrationId, and id is a nullable non-key TEXT
        // column. Its seven INTEGER columns are all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceModelCapability` (`mRegistrationId` TEXT NOT NULL, `tenantId` TEXT, `id` TEXT, `modelNo` TEXT, `name` TEXT, `description` TEXT, `deletedAt` TEXT, `udidScheme` TEXT, `mqttTopicKey` TEXT, `oldId` TEXT, `category` TEXT, `faceDetection` INTEGER, `faceRecognition` INTEGER, `motionDetection` INTEGER, `personDetection` INTEGER, `clipExtension` TEXT, `evriVoSupported` INTEGER, `motionDetectionEnter` INTEGER, `motionDetectionExit` INTEGER, `deviceTypeId` TEXT, `planId` TEXT, PRIMARY KEY(`mRegistrationId`))");
        // DeviceSubscriptions has three TEXT NOT NULL columns and is keyed by registration_id
        // alone, so a registration holds at most one row, and therefore one plan_id, at a time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceSubscriptions` (`device_name` TEXT NOT NULL, `registration_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`registration_id`))");
        // In MedicationRemainderData the key is rId, AUTOINCREMENT NOT NULL, even though id is
        // listed first. id is INTEGER NOT NULL with no uniqueness. restrictedStartTime,
        // restrictedEndTime, hoursDiff and tillDate are NOT NULL, so an insert without them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MedicationRemainderData` (`id` INTEGER NOT NULL, `rId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindMe` TEXT, `repeatStatus` TEXT, `date` TEXT, `time` TEXT, `otherRemainder` TEXT, `tag` TEXT, `profileId` TEXT, `reminderState` INTEGER, `restrictedStartTime` TEXT NOT NULL, `restrictedEndTime` TEXT NOT NULL, `hoursDiff` INTEGER NOT NULL, `tillDate` TEXT NOT NULL)");
        // ThermometerUnassignedData has an AUTOINCREMENT id, a REAL NOT NULL temperature, an
        // INTEGER NOT NULL updateTime and a nullable uniqueID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThermometerUnassignedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL NOT NULL, `updateTime` INTEGER NOT NULL, `uniqueID` TEXT)");
        // SleepData has an AUTOINCREMENT id. sleepDate and lastUpdatedAt are NOT NULL INTEGER,
        // while heartRate, breathRate, status and statusValue are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SleepData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepDate` INTEGER NOT NULL, `heartRate` TEXT, `breathRate` TEXT, `status` TEXT, `statusValue` TEXT, `lastUpdatedAt` INTEGER NOT NULL)");
        // room_master_table holds the schema identity hash. It is not one of the entity tables, so
        // dropAllTables, clearAllTables and the invalidation tracker all leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps this table at a single row, so running
        // createAllTables again replaces the row instead of adding one. The hash written here must
        // equal the first hash string passed to RoomOpenHelper. On later opens the stored value is
        // compared with that string, and a file whose hash differs is refused.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'beaa2e171750f57bc7be5fcd9b284fc4')");
      }

      // Called during destructive migration. It drops the 29 entity tables; IF EXISTS means a
      // table that is already missing causes no error. room_master_table is kept, and the
      // createAllTables call that follows overwrites its row. Registered callbacks are told
      // afterwards through onDestructiveMigration, so they run against a schema that is already
      // empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserSessionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `RegisterResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ForgotPasswordResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceData`");
        _db.execSQL("DROP TABLE IF EXISTS `BootStrapURLResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPreferenceResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `StatusResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactDetailsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `TempToken`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountSettingsResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `Events`");
        _db.execSQL("DROP TABLE IF EXISTS `TrustedDevicesInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `image_tracker_table`");
        _db.execSQL("DROP TABLE IF EXISTS `MideNix`");
        _db.execSQL("DROP TABLE IF EXISTS `DndSessionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileRegistrationResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `MediaDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `DailySummaryDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `SubscriptionPlanInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Features`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPlanInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `MqttSetupDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `EvriVo`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceModelCapability`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceSubscriptions`");
        _db.execSQL("DROP TABLE IF EXISTS `MedicationRemainderData`");
        _db.execSQL("DROP TABLE IF EXISTS `ThermometerUnassignedData`");
        _db.execSQL("DROP TABLE IF EXISTS `SleepData`");
        // mCallbacks is null when the builder registered no callbacks, so this check guards the
        // loop. Callbacks are notified in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, when the file is brand new. It only forwards to the
      // registered callbacks, so any seed rows must come from a callback, not from this class.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished. The order below
      // matters, because the tracker and the callbacks both use the connection being stored.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the invalidation tracker and any callback code that
        // queries through this database see the connection being opened.
        mDatabase = _db;
        // Prepares the InvalidationTracker on this connection. Its bookkeeping lives only as long
        // as the connection, so it has to be set up again on every open, or observers would miss
        // table changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the full-text
      // content-sync triggers it finds in the file, so migrations can alter tables without those
      // triggers firing. This schema declares no FTS tables, as the empty shadow-table map in
      // createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no FTS triggers or views need rebuilding once migrations have finished.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the live file against the schema in this class after creation and after migrations.
      // For each table it builds the expected TableInfo, reads the actual one from the file, and
      // returns at the first mismatch. RoomOpenHelper turns a false result into an
      // IllegalStateException, so the database won't open with a schema that differs from these
      // definitions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 31 equals the number of columns put below. A capacity that falls
        // out of step only changes rehashing, not the result of the check.
        final HashMap<String, TableInfo.Column> _columnsUserSessionInfo = new HashMap<String, TableInfo.Column>(31);
        // The Column arguments are the name, the declared type, whether it is NOT NULL, the
        // position in the primary key (0 means not part of it, 1 the first key column), the
        // expected default (null means none) and the origin. sid is NOT NULL at key position 1,
        // matching the CREATE statement.
        _columnsUserSessionInfo.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("uniqueRegistrationId", new TableInfo.Column("uniqueRegistrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("authTokenExpiresAt", new TableInfo.Column("authTokenExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("refreshTokenExpiresAt", new TableInfo.Column("refreshTokenExpiresAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("lastLoggedinIP", new TableInfo.Column("lastLoggedinIP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("lastLoggedinDate", new TableInfo.Column("lastLoggedinDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("userAgent", new TableInfo.Column("userAgent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("deviceCode", new TableInfo.Column("deviceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("softwareVersion", new TableInfo.Column("softwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("registrationId", new TableInfo.Column("registrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("snsEndpoint", new TableInfo.Column("snsEndpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("certType", new TableInfo.Column("certType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("appUniqueId", new TableInfo.Column("appUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("baiduUserId", new TableInfo.Column("baiduUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("baiduChannelId", new TableInfo.Column("baiduChannelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("notificationEnabled", new TableInfo.Column("notificationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("isSharedDevice", new TableInfo.Column("isSharedDevice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionInfo.put("isVoiceNotificationEnabled", new TableInfo.Column("isVoiceNotificationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the file must have no foreign keys and no indices on this table
        // either. An extra foreign key or index found in the file makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessionInfo = new HashSet<TableInfo.Index>(0);
        // Combines the expected name, columns, foreign keys and indices into one value, so the
        // whole table is checked by a single equals call.
        final TableInfo _infoUserSessionInfo = new TableInfo("UserSessionInfo", _columnsUserSessionInfo, _foreignKeysUserSessionInfo, _indicesUserSessionInfo);
        final TableInfo _existingUserSessionInfo = TableInfo.read(_db, "UserSessionInfo");
        // equals matches columns by name, with their type, nullability and key position, then
        // compares foreign keys and indices. Because columns sit in a map keyed by name, the order
        // of columns in the CREATE statement doesn't matter.
        if (! _infoUserSessionInfo.equals(_existingUserSessionInfo)) {
          // The failure message names the table and the entity class and prints the expected and
          // found descriptions. The exception that RoomOpenHelper raises carries both sides, which
          // shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "UserSessionInfo(com.jalbebex.sdk.model.vo.response.account.UserSessionInfo).\n"
                  + " Expected:\n" + _infoUserSessionInfo + "\n"
                  + " Found:\n" + _existingUserSessionInfo);
        }
        // For RegisterResponse, status is expected at key position 1 but with not-null false.
        // SQLite reports an INTEGER PRIMARY KEY declared without NOT NULL as nullable, so adding
        // NOT NULL to only one side, here or in the CREATE statement, fails validation.
        final HashMap<String, TableInfo.Column> _columnsRegisterResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsRegisterResponse.put("status", new TableInfo.Column("status", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterResponse.put("mUniRegId", new TableInfo.Column("mUniRegId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterResponse.put("uniqueRegistrationId", new TableInfo.Column("uniqueRegistrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegisterResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegisterResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegisterResponse = new TableInfo("RegisterResponse", _columnsRegisterResponse, _foreignKeysRegisterResponse, _indicesRegisterResponse);
        final TableInfo _existingRegisterResponse = TableInfo.read(_db, "RegisterResponse");
        if (! _infoRegisterResponse.equals(_existingRegisterResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "RegisterResponse(com.jalbebex.sdk.model.vo.response.account.RegisterResponse).\n"
                  + " Expected:\n" + _infoRegisterResponse + "\n"
                  + " Found:\n" + _existingRegisterResponse);
        }
        // ForgotPasswordResponse is checked with three columns. status is read the same way as in
        // RegisterResponse: key position 1, not-null false.
        final HashMap<String, TableInfo.Column> _columnsForgotPasswordResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsForgotPasswordResponse.put("status", new TableInfo.Column("status", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForgotPasswordResponse.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForgotPasswordResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForgotPasswordResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForgotPasswordResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForgotPasswordResponse = new TableInfo("ForgotPasswordResponse", _columnsForgotPasswordResponse, _foreignKeysForgotPasswordResponse, _indicesForgotPasswordResponse);
        final TableInfo _existingForgotPasswordResponse = TableInfo.read(_db, "ForgotPasswordResponse");
        if (! _infoForgotPasswordResponse.equals(_existingForgotPasswordResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "ForgotPasswordResponse(com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse).\n"
                  + " Expected:\n" + _infoForgotPasswordResponse + "\n"
                  + " Found:\n" + _existingForgotPasswordResponse);
        }
        // The capacity of 108 matches DeviceData's 108 columns. This is the largest block, so it
        // is the one most likely to fall out of step with the CREATE statement when a column is
        // added.
        final HashMap<String, TableInfo.Column> _columnsDeviceData = new HashMap<String, TableInfo.Column>(108);
        _columnsDeviceData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("mcc", new TableInfo.Column("mcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // registrationId is the only DeviceData column with a non-zero key position. id, just
        // above, has position 0, which confirms that id is not the key.
        _columnsDeviceData.put("registrationId", new TableInfo.Column("registrationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("planId", new TableInfo.Column("planId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceEnforcements", new TableInfo.Column("deviceEnforcements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timeZone is expected as REAL and NOT NULL. A file in which the column was created as
        // INTEGER or TEXT would fail here.
        _columnsDeviceData.put("timeZone", new TableInfo.Column("timeZone", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("timeZoneId", new TableInfo.Column("timeZoneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("snapsUrl", new TableInfo.Column("snapsUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("snapsModifiedAt", new TableInfo.Column("snapsModifiedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceModelId", new TableInfo.Column("deviceModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("firmwareTime", new TableInfo.Column("firmwareTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("planChangedAt", new TableInfo.Column("planChangedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("lastAccessedDate", new TableInfo.Column("lastAccessedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deactivate", new TableInfo.Column("deactivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("targetDeactivateDate", new TableInfo.Column("targetDeactivateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("upnpUsage", new TableInfo.Column("upnpUsage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("stunUsage", new TableInfo.Column("stunUsage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("relayUsage", new TableInfo.Column("relayUsage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("upnpCount", new TableInfo.Column("upnpCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("stunCount", new TableInfo.Column("stunCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("relayCount", new TableInfo.Column("relayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("firmwareStatus", new TableInfo.Column("firmwareStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("highRelayUsage", new TableInfo.Column("highRelayUsage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("relayUsageResetDate", new TableInfo.Column("relayUsageResetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("latestRelayUsage", new TableInfo.Column("latestRelayUsage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("hostSsid", new TableInfo.Column("hostSsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("hostRouter", new TableInfo.Column("hostRouter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("mqttTopicCode", new TableInfo.Column("mqttTopicCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("freeTrialQuota", new TableInfo.Column("freeTrialQuota", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("freeTrialDaysLeft", new TableInfo.Column("freeTrialDaysLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("registrationAt", new TableInfo.Column("registrationAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceStatus", new TableInfo.Column("deviceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("imsiCode", new TableInfo.Column("imsiCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("dataConsumption", new TableInfo.Column("dataConsumption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("resetDate", new TableInfo.Column("resetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("publishTopic", new TableInfo.Column("publishTopic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("subscribeTopic", new TableInfo.Column("subscribeTopic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("isSharedDevice", new TableInfo.Column("isSharedDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("parentRegID", new TableInfo.Column("parentRegID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("privacyModeEnabled", new TableInfo.Column("privacyModeEnabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ms", new TableInfo.Column("ms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ls", new TableInfo.Column("ls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("mvr", new TableInfo.Column("mvr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("lt", new TableInfo.Column("lt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("hs", new TableInfo.Column("hs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ht", new TableInfo.Column("ht", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("cs", new TableInfo.Column("cs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("userSettingsChoice", new TableInfo.Column("userSettingsChoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("streammode", new TableInfo.Column("streammode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("me", new TableInfo.Column("me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceAuthToken", new TableInfo.Column("deviceAuthToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("storageMode", new TableInfo.Column("storageMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("p2pProtocol", new TableInfo.Column("p2pProtocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("vs", new TableInfo.Column("vs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("vt", new TableInfo.Column("vt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ts", new TableInfo.Column("ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("mideNixId", new TableInfo.Column("mideNixId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("discoverableName", new TableInfo.Column("discoverableName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceAddedDate", new TableInfo.Column("deviceAddedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("measurementUnit", new TableInfo.Column("measurementUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("ccDiscoverableId", new TableInfo.Column("ccDiscoverableId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ccConnect is one of only four nullable INTEGER columns in DeviceData, together with tId,
        // pCreatedAt and pUpdatedAt. Every other INTEGER column in this table is NOT NULL.
        _columnsDeviceData.put("ccConnect", new TableInfo.Column("ccConnect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("localIp", new TableInfo.Column("localIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("localPort1", new TableInfo.Column("localPort1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("localPort2", new TableInfo.Column("localPort2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("localPort3", new TableInfo.Column("localPort3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("localPort4", new TableInfo.Column("localPort4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("remoteIp", new TableInfo.Column("remoteIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("remotePort1", new TableInfo.Column("remotePort1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("remotePort2", new TableInfo.Column("remotePort2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("remotePort3", new TableInfo.Column("remotePort3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("remotePort4", new TableInfo.Column("remotePort4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("tStatus", new TableInfo.Column("tStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("tId", new TableInfo.Column("tId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("tPlanId", new TableInfo.Column("tPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("trialPeriodDays", new TableInfo.Column("trialPeriodDays", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("tCreated", new TableInfo.Column("tCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("tUpdatedAt", new TableInfo.Column("tUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("dId", new TableInfo.Column("dId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("currentFirmwareVersionId", new TableInfo.Column("currentFirmwareVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("otaPlanId", new TableInfo.Column("otaPlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("scheduledAt", new TableInfo.Column("scheduledAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("pId", new TableInfo.Column("pId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("p2pKey", new TableInfo.Column("p2pKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("p2pId", new TableInfo.Column("p2pId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("pCreatedAt", new TableInfo.Column("pCreatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("pUpdatedAt", new TableInfo.Column("pUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("deviceUUID", new TableInfo.Column("deviceUUID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceData.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceData = new TableInfo("DeviceData", _columnsDeviceData, _foreignKeysDeviceData, _indicesDeviceData);
        final TableInfo _existingDeviceData = TableInfo.read(_db, "DeviceData");
        if (! _infoDeviceData.equals(_existingDeviceData)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceData(com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData).\n"
                  + " Expected:\n" + _infoDeviceData + "\n"
                  + " Found:\n" + _existingDeviceData);
        }
        // BootStrapURLResponse is checked with 20 columns: mID as the NOT NULL key at position 1,
        // and 19 nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsBootStrapURLResponse = new HashMap<String, TableInfo.Column>(20);
        _columnsBootStrapURLResponse.put("mID", new TableInfo.Column("mID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mCreatedAt", new TableInfo.Column("mCreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mUpdateAt", new TableInfo.Column("mUpdateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mCreatedBy", new TableInfo.Column("mCreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mUpdatedBy", new TableInfo.Column("mUpdatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mName", new TableInfo.Column("mName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mEmail", new TableInfo.Column("mEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mDiscriminator", new TableInfo.Column("mDiscriminator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mIdentityURL", new TableInfo.Column("mIdentityURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mBootStrapURL", new TableInfo.Column("mBootStrapURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mApiURL", new TableInfo.Column("mApiURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mCSURL", new TableInfo.Column("mCSURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mStunURL", new TableInfo.Column("mStunURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mMqttURL", new TableInfo.Column("mMqttURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mWowzaURL", new TableInfo.Column("mWowzaURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mUploadURL", new TableInfo.Column("mUploadURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mNtpURL", new TableInfo.Column("mNtpURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mPingURL", new TableInfo.Column("mPingURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mTalkBackURL", new TableInfo.Column("mTalkBackURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBootStrapURLResponse.put("mOtaURL", new TableInfo.Column("mOtaURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBootStrapURLResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBootStrapURLResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBootStrapURLResponse = new TableInfo("BootStrapURLResponse", _columnsBootStrapURLResponse, _foreignKeysBootStrapURLResponse, _indicesBootStrapURLResponse);
        final TableInfo _existingBootStrapURLResponse = TableInfo.read(_db, "BootStrapURLResponse");
        if (! _infoBootStrapURLResponse.equals(_existingBootStrapURLResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "BootStrapURLResponse(com.jalbebex.sdk.model.vo.response.BootStrapURLResponse).\n"
                  + " Expected:\n" + _infoBootStrapURLResponse + "\n"
                  + " Found:\n" + _existingBootStrapURLResponse);
        }
        // UserPreferenceResponse follows the RegisterResponse rule: mStatus has key position 1
        // with not-null false, and the four INTEGER columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsUserPreferenceResponse = new HashMap<String, TableInfo.Column>(5);
        _columnsUserPreferenceResponse.put("mStatus", new TableInfo.Column("mStatus", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceResponse.put("isOtaEnabled", new TableInfo.Column("isOtaEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceResponse.put("isPrimaryNumberVerified", new TableInfo.Column("isPrimaryNumberVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceResponse.put("isSecondaryNumberVerified", new TableInfo.Column("isSecondaryNumberVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceResponse.put("isEmailVerified", new TableInfo.Column("isEmailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferenceResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPreferenceResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreferenceResponse = new TableInfo("UserPreferenceResponse", _columnsUserPreferenceResponse, _foreignKeysUserPreferenceResponse, _indicesUserPreferenceResponse);
        final TableInfo _existingUserPreferenceResponse = TableInfo.read(_db, "UserPreferenceResponse");
        if (! _infoUserPreferenceResponse.equals(_existingUserPreferenceResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPreferenceResponse(com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse).\n"
                  + " Expected:\n" + _infoUserPreferenceResponse + "\n"
                  + " Found:\n" + _existingUserPreferenceResponse);
        }
        // StatusResponse has two columns. mStatus is read as a nullable key, as in
        // UserPreferenceResponse.
        final HashMap<String, TableInfo.Column> _columnsStatusResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsStatusResponse.put("mStatus", new TableInfo.Column("mStatus", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusResponse.put("mData", new TableInfo.Column("mData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatusResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatusResponse = new TableInfo("StatusResponse", _columnsStatusResponse, _foreignKeysStatusResponse, _indicesStatusResponse);
        final TableInfo _existingStatusResponse = TableInfo.read(_db, "StatusResponse");
        if (! _infoStatusResponse.equals(_existingStatusResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "StatusResponse(com.jalbebex.sdk.model.vo.response.StatusResponse).\n"
                  + " Expected:\n" + _infoStatusResponse + "\n"
                  + " Found:\n" + _existingStatusResponse);
        }
        // In ContactDetailsResponse, mID is expected with not-null true, unlike status in
        // RegisterResponse, because its CREATE statement adds NOT NULL to the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsContactDetailsResponse = new HashMap<String, TableInfo.Column>(7);
        _columnsContactDetailsResponse.put("mID", new TableInfo.Column("mID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetailsResponse.put("number_mContactValue", new TableInfo.Column("number_mContactValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetailsResponse.put("number_isVerified", new TableInfo.Column("number_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetailsResponse.put("email_mContactValue", new TableInfo.Column("email_mContactValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetailsResponse.put("email_isVerified", new TableInfo.Column("email_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetailsResponse.put("sec_number_mContactValue", new TableInfo.Column("sec_number_mContactValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactDetailsResponse.put("sec_number_isVerified", new TableInfo.Column("sec_number_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDetailsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDetailsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDetailsResponse = new TableInfo("ContactDetailsResponse", _columnsContactDetailsResponse, _foreignKeysContactDetailsResponse, _indicesContactDetailsResponse);
        final TableInfo _existingContactDetailsResponse = TableInfo.read(_db, "ContactDetailsResponse");
        if (! _infoContactDetailsResponse.equals(_existingContactDetailsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactDetailsResponse(com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse).\n"
                  + " Expected:\n" + _infoContactDetailsResponse + "\n"
                  + " Found:\n" + _existingContactDetailsResponse);
        }
        // TempToken expects id as a NOT NULL key and tempAuthToken as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTempToken = new HashMap<String, TableInfo.Column>(2);
        _columnsTempToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempToken.put("tempAuthToken", new TableInfo.Column("tempAuthToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempToken = new TableInfo("TempToken", _columnsTempToken, _foreignKeysTempToken, _indicesTempToken);
        final TableInfo _existingTempToken = TableInfo.read(_db, "TempToken");
        if (! _infoTempToken.equals(_existingTempToken)) {
          return new RoomOpenHelper.ValidationResult(false, "TempToken(com.jalbebex.sdk.model.vo.response.device.TempToken).\n"
                  + " Expected:\n" + _infoTempToken + "\n"
                  + " Found:\n" + _existingTempToken);
        }
        // DeviceSettings records the composite key through positions 1 and 2. Putting settingName
        // first would not match a file created with PRIMARY KEY(macAddress, settingName).
        final HashMap<String, TableInfo.Column> _columnsDeviceSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSettings.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("settingName", new TableInfo.Column("settingName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("settingValue", new TableInfo.Column("settingValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSettings = new TableInfo("DeviceSettings", _columnsDeviceSettings, _foreignKeysDeviceSettings, _indicesDeviceSettings);
        final TableInfo _existingDeviceSettings = TableInfo.read(_db, "DeviceSettings");
        if (! _infoDeviceSettings.equals(_existingDeviceSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceSettings(com.jalbebex.sdk.model.vo.response.device.DeviceSettings).\n"
                  + " Expected:\n" + _infoDeviceSettings + "\n"
                  + " Found:\n" + _existingDeviceSettings);
        }
        // AccountSettingsResponse expects the secondarynumber_ prefix. A file built with the
        // sec_number_ names of ContactDetailsResponse would fail on both columns of that pair.
        final HashMap<String, TableInfo.Column> _columnsAccountSettingsResponse = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountSettingsResponse.put("mID", new TableInfo.Column("mID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSettingsResponse.put("number_mContactValue", new TableInfo.Column("number_mContactValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSettingsResponse.put("number_isVerified", new TableInfo.Column("number_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSettingsResponse.put("secondarynumber_mContactValue", new TableInfo.Column("secondarynumber_mContactValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSettingsResponse.put("secondarynumber_isVerified", new TableInfo.Column("secondarynumber_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSettingsResponse.put("email_mContactValue", new TableInfo.Column("email_mContactValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountSettingsResponse.put("email_isVerified", new TableInfo.Column("email_isVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountSettingsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountSettingsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountSettingsResponse = new TableInfo("AccountSettingsResponse", _columnsAccountSettingsResponse, _foreignKeysAccountSettingsResponse, _indicesAccountSettingsResponse);
        final TableInfo _existingAccountSettingsResponse = TableInfo.read(_db, "AccountSettingsResponse");
        if (! _infoAccountSettingsResponse.equals(_existingAccountSettingsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountSettingsResponse(com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse).\n"
                  + " Expected:\n" + _infoAccountSettingsResponse + "\n"
                  + " Found:\n" + _existingAccountSettingsResponse);
        }
        // Events is checked with 14 columns. id is the key, and the five NOT NULL integers must
        // also be NOT NULL in the file.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(14);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("alertType", new TableInfo.Column("alertType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventValue", new TableInfo.Column("eventValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("alertMessage", new TableInfo.Column("alertMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventTime", new TableInfo.Column("eventTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceRegistrationID", new TableInfo.Column("deviceRegistrationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("storageMode", new TableInfo.Column("storageMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventDataList", new TableInfo.Column("eventDataList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("isDefaultSnap", new TableInfo.Column("isDefaultSnap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("mEpochValue", new TableInfo.Column("mEpochValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("isDSTEvent", new TableInfo.Column("isDSTEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceID", new TableInfo.Column("deviceID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceRegID", new TableInfo.Column("deviceRegID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("Events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "Events");
        if (! _infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "Events(com.jalbebex.sdk.model.vo.response.event.DeviceEventList.Events).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // TrustedDevicesInfo expects trustedDeviceId as a TEXT key, and updatedAt and isMobile as
        // NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTrustedDevicesInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsTrustedDevicesInfo.put("trustedDeviceId", new TableInfo.Column("trustedDeviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("updatedDate", new TableInfo.Column("updatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("isMobile", new TableInfo.Column("isMobile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("mSnsEndPoint", new TableInfo.Column("mSnsEndPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("mLocation", new TableInfo.Column("mLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDevicesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedDevicesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDevicesInfo = new TableInfo("TrustedDevicesInfo", _columnsTrustedDevicesInfo, _foreignKeysTrustedDevicesInfo, _indicesTrustedDevicesInfo);
        final TableInfo _existingTrustedDevicesInfo = TableInfo.read(_db, "TrustedDevicesInfo");
        if (! _infoTrustedDevicesInfo.equals(_existingTrustedDevicesInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TrustedDevicesInfo(com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo).\n"
                  + " Expected:\n" + _infoTrustedDevicesInfo + "\n"
                  + " Found:\n" + _existingTrustedDevicesInfo);
        }
        // The expected table name here is image_tracker_table itself, not the ImageTrackerData
        // class name, so TableInfo.read looks up the snake_case name.
        final HashMap<String, TableInfo.Column> _columnsImageTrackerTable = new HashMap<String, TableInfo.Column>(9);
        _columnsImageTrackerTable.put("image_id", new TableInfo.Column("image_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("tracker_type", new TableInfo.Column("tracker_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("image_epoch_id", new TableInfo.Column("image_epoch_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("image_updated_at", new TableInfo.Column("image_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("file_link", new TableInfo.Column("file_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("thumbnail_link", new TableInfo.Column("thumbnail_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("link_updated_at", new TableInfo.Column("link_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageTrackerTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageTrackerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageTrackerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageTrackerTable = new TableInfo("image_tracker_table", _columnsImageTrackerTable, _foreignKeysImageTrackerTable, _indicesImageTrackerTable);
        final TableInfo _existingImageTrackerTable = TableInfo.read(_db, "image_tracker_table");
        if (! _infoImageTrackerTable.equals(_existingImageTrackerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "image_tracker_table(com.jalbebex.sdk.model.entity.ImageTrackerData).\n"
                  + " Expected:\n" + _infoImageTrackerTable + "\n"
                  + " Found:\n" + _existingImageTrackerTable);
        }
        // MideNix expects isMideNix as TEXT. Declaring it as INTEGER here without a migration
        // would fail against any file created by the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsMideNix = new HashMap<String, TableInfo.Column>(11);
        _columnsMideNix.put("mMideNixId", new TableInfo.Column("mMideNixId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mUserId", new TableInfo.Column("mUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mName", new TableInfo.Column("mName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mDateOfBirth", new TableInfo.Column("mDateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mGender", new TableInfo.Column("mGender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mPicturePath", new TableInfo.Column("mPicturePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mUpdatedAt", new TableInfo.Column("mUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mCountryCode", new TableInfo.Column("mCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mType", new TableInfo.Column("mType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("mCountry", new TableInfo.Column("mCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMideNix.put("isMideNix", new TableInfo.Column("isMideNix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMideNix = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMideNix = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMideNix = new TableInfo("MideNix", _columnsMideNix, _foreignKeysMideNix, _indicesMideNix);
        final TableInfo _existingMideNix = TableInfo.read(_db, "MideNix");
        if (! _infoMideNix.equals(_existingMideNix)) {
          return new RoomOpenHelper.ValidationResult(false, "MideNix(com.jalbebex.sdk.model.entity.MideNix).\n"
                  + " Expected:\n" + _infoMideNix + "\n"
                  + " Found:\n" + _existingMideNix);
        }
        // DndSessionInfo expects id at key position 1 and sessionId at position 0, so making
        // sessionId the key would require a migration.
        final HashMap<String, TableInfo.Column> _columnsDndSessionInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsDndSessionInfo.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("ttl", new TableInfo.Column("ttl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("schedule", new TableInfo.Column("schedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDndSessionInfo.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDndSessionInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDndSessionInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDndSessionInfo = new TableInfo("DndSessionInfo", _columnsDndSessionInfo, _foreignKeysDndSessionInfo, _indicesDndSessionInfo);
        final TableInfo _existingDndSessionInfo = TableInfo.read(_db, "DndSessionInfo");
        if (! _infoDndSessionInfo.equals(_existingDndSessionInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DndSessionInfo(com.jalbebex.sdk.model.vo.response.account.DndSessionInfo).\n"
                  + " Expected:\n" + _infoDndSessionInfo + "\n"
                  + " Found:\n" + _existingDndSessionInfo);
        }
        // In ProfileRegistrationResponse, id is the fifth column declared but still sits at key
        // position 1. Key position is independent of column order.
        final HashMap<String, TableInfo.Column> _columnsProfileRegistrationResponse = new HashMap<String, TableInfo.Column>(14);
        _columnsProfileRegistrationResponse.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("blood_group", new TableInfo.Column("blood_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("profile_user_id", new TableInfo.Column("profile_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("picture_path", new TableInfo.Column("picture_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRegistrationResponse.put("profile_settings", new TableInfo.Column("profile_settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileRegistrationResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileRegistrationResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileRegistrationResponse = new TableInfo("ProfileRegistrationResponse", _columnsProfileRegistrationResponse, _foreignKeysProfileRegistrationResponse, _indicesProfileRegistrationResponse);
        final TableInfo _existingProfileRegistrationResponse = TableInfo.read(_db, "ProfileRegistrationResponse");
        if (! _infoProfileRegistrationResponse.equals(_existingProfileRegistrationResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "ProfileRegistrationResponse(com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse).\n"
                  + " Expected:\n" + _infoProfileRegistrationResponse + "\n"
                  + " Found:\n" + _existingProfileRegistrationResponse);
        }
        // MediaDetail puts registrationId at key position 1 and mediaName at position 2.
        // firmwareVersion, listed between them, has position 0.
        final HashMap<String, TableInfo.Column> _columnsMediaDetail = new HashMap<String, TableInfo.Column>(5);
        _columnsMediaDetail.put("registrationId", new TableInfo.Column("registrationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaDetail.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaDetail.put("mediaName", new TableInfo.Column("mediaName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaDetail.put("mediaFile", new TableInfo.Column("mediaFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaDetail.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaDetail = new TableInfo("MediaDetail", _columnsMediaDetail, _foreignKeysMediaDetail, _indicesMediaDetail);
        final TableInfo _existingMediaDetail = TableInfo.read(_db, "MediaDetail");
        if (! _infoMediaDetail.equals(_existingMediaDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "MediaDetail(com.jalbebex.sdk.model.entity.MediaDetail).\n"
                  + " Expected:\n" + _infoMediaDetail + "\n"
                  + " Found:\n" + _existingMediaDetail);
        }
        // DailySummaryDetail puts deviceRegID at position 1 and date at position 2. tempMin and
        // tempMax are checked as REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDailySummaryDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsDailySummaryDetail.put("deviceRegID", new TableInfo.Column("deviceRegID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("snapShotPath", new TableInfo.Column("snapShotPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("summaryVideoUrlPath", new TableInfo.Column("summaryVideoUrlPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("tempMin", new TableInfo.Column("tempMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("tempMax", new TableInfo.Column("tempMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("totalMotionEvent", new TableInfo.Column("totalMotionEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("totalSoundEvent", new TableInfo.Column("totalSoundEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailySummaryDetail.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailySummaryDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailySummaryDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailySummaryDetail = new TableInfo("DailySummaryDetail", _columnsDailySummaryDetail, _foreignKeysDailySummaryDetail, _indicesDailySummaryDetail);
        final TableInfo _existingDailySummaryDetail = TableInfo.read(_db, "DailySummaryDetail");
        if (! _infoDailySummaryDetail.equals(_existingDailySummaryDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "DailySummaryDetail(com.jalbebex.sdk.model.entity.DailySummaryDetail).\n"
                  + " Expected:\n" + _infoDailySummaryDetail + "\n"
                  + " Found:\n" + _existingDailySummaryDetail);
        }
        // SubscriptionPlanInfo has 17 columns. Its nine NOT NULL INTEGER columns must also be NOT
        // NULL in the file, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionPlanInfo = new HashMap<String, TableInfo.Column>(17);
        _columnsSubscriptionPlanInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("price_cents", new TableInfo.Column("price_cents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("currency_unit", new TableInfo.Column("currency_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("renewal_period_month", new TableInfo.Column("renewal_period_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("plan_type", new TableInfo.Column("plan_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("plan_label", new TableInfo.Column("plan_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("inclusive", new TableInfo.Column("inclusive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("plan_entitlements", new TableInfo.Column("plan_entitlements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("plan_parameters", new TableInfo.Column("plan_parameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("max_devices", new TableInfo.Column("max_devices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("cloud_storage", new TableInfo.Column("cloud_storage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("video_analytics", new TableInfo.Column("video_analytics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("smart_zone", new TableInfo.Column("smart_zone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("googlePlanId", new TableInfo.Column("googlePlanId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("cloud_storage_capability", new TableInfo.Column("cloud_storage_capability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscriptionPlanInfo.put("camera_sharing", new TableInfo.Column("camera_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionPlanInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionPlanInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionPlanInfo = new TableInfo("SubscriptionPlanInfo", _columnsSubscriptionPlanInfo, _foreignKeysSubscriptionPlanInfo, _indicesSubscriptionPlanInfo);
        final TableInfo _existingSubscriptionPlanInfo = TableInfo.read(_db, "SubscriptionPlanInfo");
        if (! _infoSubscriptionPlanInfo.equals(_existingSubscriptionPlanInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionPlanInfo(com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo).\n"
                  + " Expected:\n" + _infoSubscriptionPlanInfo + "\n"
                  + " Found:\n" + _existingSubscriptionPlanInfo);
        }
        // Features is the one table here whose entity class, named in the failure message, sits
        // under a request package rather than a response package.
        final HashMap<String, TableInfo.Column> _columnsFeatures = new HashMap<String, TableInfo.Column>(4);
        _columnsFeatures.put("feature", new TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("consent", new TableInfo.Column("consent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatures = new TableInfo("Features", _columnsFeatures, _foreignKeysFeatures, _indicesFeatures);
        final TableInfo _existingFeatures = TableInfo.read(_db, "Features");
        if (! _infoFeatures.equals(_existingFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "Features(com.jalbebex.sdk.model.vo.request.account.Features).\n"
                  + " Expected:\n" + _infoFeatures + "\n"
                  + " Found:\n" + _existingFeatures);
        }
        // UserPlanInfo expects subscription_uuid as NOT NULL at key position 0, so it is not part
        // of the key and is not required to be unique.
        final HashMap<String, TableInfo.Column> _columnsUserPlanInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsUserPlanInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("expires_at", new TableInfo.Column("expires_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("subscription_source", new TableInfo.Column("subscription_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("subscription_uuid", new TableInfo.Column("subscription_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("plan_id", new TableInfo.Column("plan_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("renewal_period_month", new TableInfo.Column("renewal_period_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPlanInfo.put("subscriptionStatus", new TableInfo.Column("subscriptionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPlanInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPlanInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPlanInfo = new TableInfo("UserPlanInfo", _columnsUserPlanInfo, _foreignKeysUserPlanInfo, _indicesUserPlanInfo);
        final TableInfo _existingUserPlanInfo = TableInfo.read(_db, "UserPlanInfo");
        if (! _infoUserPlanInfo.equals(_existingUserPlanInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPlanInfo(com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo).\n"
                  + " Expected:\n" + _infoUserPlanInfo + "\n"
                  + " Found:\n" + _existingUserPlanInfo);
        }
        // MqttSetupDetails has an id key and six nullable TEXT columns; no column other than id is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMqttSetupDetails = new HashMap<String, TableInfo.Column>(7);
        _columnsMqttSetupDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttSetupDetails.put("subscribeTopics", new TableInfo.Column("subscribeTopics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttSetupDetails.put("mqttServerUri", new TableInfo.Column("mqttServerUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttSetupDetails.put("caCrt", new TableInfo.Column("caCrt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttSetupDetails.put("clientP12", new TableInfo.Column("clientP12", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttSetupDetails.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMqttSetupDetails.put("publishTopics", new TableInfo.Column("publishTopics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMqttSetupDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMqttSetupDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMqttSetupDetails = new TableInfo("MqttSetupDetails", _columnsMqttSetupDetails, _foreignKeysMqttSetupDetails, _indicesMqttSetupDetails);
        final TableInfo _existingMqttSetupDetails = TableInfo.read(_db, "MqttSetupDetails");
        if (! _infoMqttSetupDetails.equals(_existingMqttSetupDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "MqttSetupDetails(com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails).\n"
                  + " Expected:\n" + _infoMqttSetupDetails + "\n"
                  + " Found:\n" + _existingMqttSetupDetails);
        }
        // EvriVo expects mZoneId as the key, mType and mStatus as NOT NULL INTEGER, and the four
        // geometry integers as nullable.
        final HashMap<String, TableInfo.Column> _columnsEvriVo = new HashMap<String, TableInfo.Column>(14);
        _columnsEvriVo.put("mZoneId", new TableInfo.Column("mZoneId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mUserId", new TableInfo.Column("mUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mRegistrationId", new TableInfo.Column("mRegistrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mName", new TableInfo.Column("mName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mType", new TableInfo.Column("mType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mStatus", new TableInfo.Column("mStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mNotificationChannel", new TableInfo.Column("mNotificationChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mDetectors", new TableInfo.Column("mDetectors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mPlan", new TableInfo.Column("mPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("mResolution", new TableInfo.Column("mResolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("xcord", new TableInfo.Column("xcord", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("ycord", new TableInfo.Column("ycord", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvriVo.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvriVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvriVo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvriVo = new TableInfo("EvriVo", _columnsEvriVo, _foreignKeysEvriVo, _indicesEvriVo);
        final TableInfo _existingEvriVo = TableInfo.read(_db, "EvriVo");
        if (! _infoEvriVo.equals(_existingEvriVo)) {
          return new RoomOpenHelper.ValidationResult(false, "EvriVo(com.jalbebex.sdk.model.vo.response.evrivo.EvriVo).\n"
                  + " Expected:\n" + _infoEvriVo + "\n"
                  + " Found:\n" + _existingEvriVo);
        }
        // DeviceModelCapability has 21 columns, keyed by mRegistrationId. id is expected at
        // position 0, so it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceModelCapability = new HashMap<String, TableInfo.Column>(21);
        _columnsDeviceModelCapability.put("mRegistrationId", new TableInfo.Column("mRegistrationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("tenantId", new TableInfo.Column("tenantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("modelNo", new TableInfo.Column("modelNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("udidScheme", new TableInfo.Column("udidScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("mqttTopicKey", new TableInfo.Column("mqttTopicKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("oldId", new TableInfo.Column("oldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("faceDetection", new TableInfo.Column("faceDetection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("faceRecognition", new TableInfo.Column("faceRecognition", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("motionDetection", new TableInfo.Column("motionDetection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("personDetection", new TableInfo.Column("personDetection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("clipExtension", new TableInfo.Column("clipExtension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("evriVoSupported", new TableInfo.Column("evriVoSupported", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("motionDetectionEnter", new TableInfo.Column("motionDetectionEnter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("motionDetectionExit", new TableInfo.Column("motionDetectionExit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModelCapability.put("planId", new TableInfo.Column("planId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceModelCapability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceModelCapability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceModelCapability = new TableInfo("DeviceModelCapability", _columnsDeviceModelCapability, _foreignKeysDeviceModelCapability, _indicesDeviceModelCapability);
        final TableInfo _existingDeviceModelCapability = TableInfo.read(_db, "DeviceModelCapability");
        if (! _infoDeviceModelCapability.equals(_existingDeviceModelCapability)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceModelCapability(com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability).\n"
                  + " Expected:\n" + _infoDeviceModelCapability + "\n"
                  + " Found:\n" + _existingDeviceModelCapability);
        }
        // DeviceSubscriptions declares registration_id second but at key position 1. All three
        // columns are expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDeviceSubscriptions = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceSubscriptions.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSubscriptions.put("registration_id", new TableInfo.Column("registration_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSubscriptions.put("plan_id", new TableInfo.Column("plan_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSubscriptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSubscriptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSubscriptions = new TableInfo("DeviceSubscriptions", _columnsDeviceSubscriptions, _foreignKeysDeviceSubscriptions, _indicesDeviceSubscriptions);
        final TableInfo _existingDeviceSubscriptions = TableInfo.read(_db, "DeviceSubscriptions");
        if (! _infoDeviceSubscriptions.equals(_existingDeviceSubscriptions)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceSubscriptions(com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions).\n"
                  + " Expected:\n" + _infoDeviceSubscriptions + "\n"
                  + " Found:\n" + _existingDeviceSubscriptions);
        }
        // MedicationRemainderData expects rId at key position 1 and id at position 0 but NOT NULL.
        // Swapping the two key roles would require a migration.
        final HashMap<String, TableInfo.Column> _columnsMedicationRemainderData = new HashMap<String, TableInfo.Column>(14);
        _columnsMedicationRemainderData.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("rId", new TableInfo.Column("rId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("remindMe", new TableInfo.Column("remindMe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("repeatStatus", new TableInfo.Column("repeatStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("otherRemainder", new TableInfo.Column("otherRemainder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("profileId", new TableInfo.Column("profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("reminderState", new TableInfo.Column("reminderState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("restrictedStartTime", new TableInfo.Column("restrictedStartTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("restrictedEndTime", new TableInfo.Column("restrictedEndTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("hoursDiff", new TableInfo.Column("hoursDiff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedicationRemainderData.put("tillDate", new TableInfo.Column("tillDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedicationRemainderData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedicationRemainderData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedicationRemainderData = new TableInfo("MedicationRemainderData", _columnsMedicationRemainderData, _foreignKeysMedicationRemainderData, _indicesMedicationRemainderData);
        final TableInfo _existingMedicationRemainderData = TableInfo.read(_db, "MedicationRemainderData");
        if (! _infoMedicationRemainderData.equals(_existingMedicationRemainderData)) {
          return new RoomOpenHelper.ValidationResult(false, "MedicationRemainderData(com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData).\n"
                  + " Expected:\n" + _infoMedicationRemainderData + "\n"
                  + " Found:\n" + _existingMedicationRemainderData);
        }
        // ThermometerUnassignedData expects temperature as REAL NOT NULL and updateTime as INTEGER
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsThermometerUnassignedData = new HashMap<String, TableInfo.Column>(4);
        _columnsThermometerUnassignedData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerUnassignedData.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerUnassignedData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerUnassignedData.put("uniqueID", new TableInfo.Column("uniqueID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermometerUnassignedData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThermometerUnassignedData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermometerUnassignedData = new TableInfo("ThermometerUnassignedData", _columnsThermometerUnassignedData, _foreignKeysThermometerUnassignedData, _indicesThermometerUnassignedData);
        final TableInfo _existingThermometerUnassignedData = TableInfo.read(_db, "ThermometerUnassignedData");
        if (! _infoThermometerUnassignedData.equals(_existingThermometerUnassignedData)) {
          return new RoomOpenHelper.ValidationResult(false, "ThermometerUnassignedData(com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData).\n"
                  + " Expected:\n" + _infoThermometerUnassignedData + "\n"
                  + " Found:\n" + _existingThermometerUnassignedData);
        }
        // SleepData is the last table checked. The failure message shows that its entity class is
        // nested in CCRawData.
        final HashMap<String, TableInfo.Column> _columnsSleepData = new HashMap<String, TableInfo.Column>(7);
        _columnsSleepData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("sleepDate", new TableInfo.Column("sleepDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("heartRate", new TableInfo.Column("heartRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("breathRate", new TableInfo.Column("breathRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("statusValue", new TableInfo.Column("statusValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepData = new TableInfo("SleepData", _columnsSleepData, _foreignKeysSleepData, _indicesSleepData);
        final TableInfo _existingSleepData = TableInfo.read(_db, "SleepData");
        if (! _infoSleepData.equals(_existingSleepData)) {
          return new RoomOpenHelper.ValidationResult(false, "SleepData(com.jalbebex.sdk.model.vo.response.device.CCRawData.SleepData).\n"
                  + " Expected:\n" + _infoSleepData + "\n"
                  + " Found:\n" + _existingSleepData);
        }
        // Reached only when all 29 tables have matched. Checking stops at the first failing table,
        // so a file with two mismatched tables reports only the one checked earlier, in the order
        // above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "beaa2e171750f57bc7be5fcd9b284fc4", "d8606de5a8190989049e2ae3f3955146");
    // Builds the configuration for the underlying open helper. It passes the database name from
    // the builder (a null name gives an in-memory database) and the RoomOpenHelper callback
    // defined above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses the factory supplied through the builder's configuration, so the SQLite implementation
    // can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // No connection is opened here. The create, upgrade, validate and open callbacks above run
    // when a database is first requested from this helper.
    return _helper;
  }

  // Lists the tables whose writes the tracker watches, so observers of DAO queries are notified
  // when these tables change.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty because this schema has no FTS tables whose changes would have
    // to be mapped to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The view map is empty because the schema declares no database views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 29 names must match the tables created above. The tracker rejects an observer that asks
    // for a table not in this list, so a new table that is left out here can't be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserSessionInfo","RegisterResponse","ForgotPasswordResponse","DeviceData","BootStrapURLResponse","UserPreferenceResponse","StatusResponse","ContactDetailsResponse","TempToken","DeviceSettings","AccountSettingsResponse","Events","TrustedDevicesInfo","image_tracker_table","MideNix","DndSessionInfo","ProfileRegistrationResponse","MediaDetail","DailySummaryDetail","SubscriptionPlanInfo","Features","UserPlanInfo","MqttSetupDetails","EvriVo","DeviceModelCapability","DeviceSubscriptions","MedicationRemainderData","ThermometerUnassignedData","SleepData");
  }

  // Deletes every row from the 29 entity tables while keeping the tables themselves and
  // room_master_table. AUTOINCREMENT counters in sqlite_sequence are not reset by DELETE. Example:
  // if TempToken last handed out id 7, the next insert after clearing gets 8.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because clearing all tables and then vacuuming can take a long time.
    super.assertNotMainThread();
    // Takes the writable connection, and opens it if needed, which runs the create, migrate and
    // validate callbacks before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 29 deletes run in one transaction, so other readers never see a half-cleared database.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserSessionInfo`");
      _db.execSQL("DELETE FROM `RegisterResponse`");
      _db.execSQL("DELETE FROM `ForgotPasswordResponse`");
      _db.execSQL("DELETE FROM `DeviceData`");
      _db.execSQL("DELETE FROM `BootStrapURLResponse`");
      _db.execSQL("DELETE FROM `UserPreferenceResponse`");
      _db.execSQL("DELETE FROM `StatusResponse`");
      _db.execSQL("DELETE FROM `ContactDetailsResponse`");
      _db.execSQL("DELETE FROM `TempToken`");
      _db.execSQL("DELETE FROM `DeviceSettings`");
      _db.execSQL("DELETE FROM `AccountSettingsResponse`");
      _db.execSQL("DELETE FROM `Events`");
      _db.execSQL("DELETE FROM `TrustedDevicesInfo`");
      _db.execSQL("DELETE FROM `image_tracker_table`");
      _db.execSQL("DELETE FROM `MideNix`");
      _db.execSQL("DELETE FROM `DndSessionInfo`");
      _db.execSQL("DELETE FROM `ProfileRegistrationResponse`");
      _db.execSQL("DELETE FROM `MediaDetail`");
      _db.execSQL("DELETE FROM `DailySummaryDetail`");
      _db.execSQL("DELETE FROM `SubscriptionPlanInfo`");
      _db.execSQL("DELETE FROM `Features`");
      _db.execSQL("DELETE FROM `UserPlanInfo`");
      _db.execSQL("DELETE FROM `MqttSetupDetails`");
      _db.execSQL("DELETE FROM `EvriVo`");
      _db.execSQL("DELETE FROM `DeviceModelCapability`");
      _db.execSQL("DELETE FROM `DeviceSubscriptions`");
      _db.execSQL("DELETE FROM `MedicationRemainderData`");
      _db.execSQL("DELETE FROM `ThermometerUnassignedData`");
      _db.execSQL("DELETE FROM `SleepData`");
      // Only marked successful after the last delete. If any delete throws, endTransaction rolls
      // back every delete made so far.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, whether it committed or rolled back, so the connection
      // isn't left inside a transaction.
      super.endTransaction();
      // The full WAL checkpoint copies committed changes from the write-ahead log into the main
      // file. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the statement is skipped when an outer
      // transaction is still open, for example one begun by the caller.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so version upgrades rely only on the migrations passed
  // to the builder or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list means Room adds no generated migration steps of its own.
    return Arrays.asList();
  }

  // No AutoMigrationSpec classes are required, so the builder needs no spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports. During
  // initialisation RoomDatabase checks these against the converters supplied to the builder and
  // fails when a required converter is missing.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each line asks the matching _Impl class for its own list, so adding a DAO getter without
    // adding its entry here would skip that check for the new DAO.
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPlanDao.class, UserPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DndDao.class, DndDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemainderDao.class, RemainderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageTrackerDao.class, ImageTrackerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MideNixDao.class, MideNixDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailySummaryDao.class, DailySummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EvriVoDao.class, EvriVoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceCapabilityDao.class, DeviceCapabilityDao_Impl.getRequiredConverters());
    // The map holds fourteen entries, one for each DAO getter below.
    return _typeConvertersMap;
  }

  // Lazily creates the AccountDao with double-checked locking. The unlocked read returns the
  // cached instance on the fast path. Otherwise the lock on this database is taken and the field
  // is re-checked, because another thread may have filled it while this one waited. Example: two
  // threads calling at once both see null, one builds the DAO, and the other finds it set inside
  // the lock and returns that same instance.
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Every DAO getter locks on this same object, so first-time creation of different DAOs is
      // serialised. After creation, reads take the volatile path and never lock.
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  // Follows the same lazy, double-checked creation as accountDao(). The DeviceDao_Impl receives
  // this database, through which it runs its queries.
  @Override
  public DeviceDao deviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  // Builds the EventDao_Impl on first use and returns the cached instance after that, using the
  // same locking as accountDao().
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Builds the SubscriptionDao_Impl once; later callers get the instance from the volatile field
  // without locking.
  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Lazily creates and caches the UserPlanDao_Impl, re-checking the field inside the lock so that
  // only one instance is ever stored.
  @Override
  public UserPlanDao userPlanDao() {
    if (_userPlanDao != null) {
      return _userPlanDao;
    } else {
      synchronized(this) {
        if(_userPlanDao == null) {
          _userPlanDao = new UserPlanDao_Impl(this);
        }
        return _userPlanDao;
      }
    }
  }

  // Lazily creates the DndDao_Impl under this object's lock, using the same double-checked steps
  // as the other getters.
  @Override
  public DndDao dndDao() {
    if (_dndDao != null) {
      return _dndDao;
    } else {
      synchronized(this) {
        if(_dndDao == null) {
          _dndDao = new DndDao_Impl(this);
        }
        return _dndDao;
      }
    }
  }

  // Builds the RemainderDao_Impl on first call. Later calls return the same object for as long as
  // this database instance lives.
  @Override
  public RemainderDao remainderDao() {
    if (_remainderDao != null) {
      return _remainderDao;
    } else {
      synchronized(this) {
        if(_remainderDao == null) {
          _remainderDao = new RemainderDao_Impl(this);
        }
        return _remainderDao;
      }
    }
  }

  // Lazily creates the ImageTrackerDao_Impl; the re-check inside the lock prevents a second
  // construction when calls race.
  @Override
  public ImageTrackerDao imageTrackerDao() {
    if (_imageTrackerDao != null) {
      return _imageTrackerDao;
    } else {
      synchronized(this) {
        if(_imageTrackerDao == null) {
          _imageTrackerDao = new ImageTrackerDao_Impl(this);
        }
        return _imageTrackerDao;
      }
    }
  }

  // Creates the UserProfileDao_Impl once and serves it from the volatile cache afterwards.
  @Override
  public UserProfileDao userProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    } else {
      synchronized(this) {
        if(_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
        return _userProfileDao;
      }
    }
  }

  // Lazily builds the MideNixDao_Impl bound to this database, with the same double-checked
  // locking.
  @Override
  public MideNixDao mideNixDao() {
    if (_mideNixDao != null) {
      return _mideNixDao;
    } else {
      synchronized(this) {
        if(_mideNixDao == null) {
          _mideNixDao = new MideNixDao_Impl(this);
        }
        return _mideNixDao;
      }
    }
  }

  // Creates and caches the MediaDao_Impl, so every caller on every thread shares one instance.
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  // Builds the DailySummaryDao_Impl once under this object's lock; later calls skip the lock.
  @Override
  public DailySummaryDao dailySummaryDao() {
    if (_dailySummaryDao != null) {
      return _dailySummaryDao;
    } else {
      synchronized(this) {
        if(_dailySummaryDao == null) {
          _dailySummaryDao = new DailySummaryDao_Impl(this);
        }
        return _dailySummaryDao;
      }
    }
  }

  // Lazily creates the EvriVoDao_Impl, following the same unlocked read, lock, re-check and create
  // steps.
  @Override
  public EvriVoDao evriVoDao() {
    if (_evriVoDao != null) {
      return _evriVoDao;
    } else {
      synchronized(this) {
        if(_evriVoDao == null) {
          _evriVoDao = new EvriVoDao_Impl(this);
        }
        return _evriVoDao;
      }
    }
  }

  // The last DAO getter. It builds the DeviceCapabilityDao_Impl once and returns the cached
  // instance after that, like the thirteen getters above it.
  @Override
  public DeviceCapabilityDao deviceCapabilityDao() {
    if (_deviceCapabilityDao != null) {
      return _deviceCapabilityDao;
    } else {
      synchronized(this) {
        if(_deviceCapabilityDao == null) {
          _deviceCapabilityDao = new DeviceCapabilityDao_Impl(this);
        }
        return _deviceCapabilityDao;
      }
    }
  }
}
