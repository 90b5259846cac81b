/*
 * Builds the app's Room database and carries it from schema version 1 up to 14 through a chain of
 * one-step migrations. Each step is a static Migration field that runs raw SQL. Room picks the
 * steps that start at the file's stored version and runs them in ascending order, so each step may
 * assume the table shapes the earlier steps left behind. The steps follow three patterns: drop and
 * recreate a table, which discards its rows; copy rows into a backup table that has the new
 * definition, then drop the original and rename the backup; or add a column or table only when it
 * is missing. The provider registers all thirteen steps with the builder.
 */
package app.database;

import android.app.Application;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.Module;
import dagger.Provides;

/**
 * The class is abstract and every member is static, so Dagger calls the provider without ever
 * creating a module instance. The migration fields are public, so code outside the module can
 * reference them too.
 */
@Module
public abstract class DatabaseModule {

    /**
     * Version 1 to 2 keeps the user session rows but rebuilds or creates most other tables. Every
     * CREATE in this step is unconditional, so the upgrade throws if any table it creates already
     * exists at version 1. The drops need UserSessionInfo, DeviceData and
     * ProfileRegistrationResponse to exist. Room runs the whole upgrade inside one transaction, so
     * such a failure rolls back every earlier statement of the chain and leaves the stored version
     * unchanged.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This is the target definition for the session table. sid is the only NOT NULL column
            // and the primary key, and the other 28 columns accept NULL. Rebuilding the table
            // instead of altering it gives it this exact definition whatever types or constraints
            // the old columns had, because SQLite cannot change a column's type in place.
            String createBackupTable = "CREATE TABLE `UserSessionInfo_Backup` (`sid` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `uniqueRegistrationId` TEXT, `id` TEXT, `userId` TEXT, `authToken` TEXT, `refreshToken` TEXT, `authTokenExpiresAt` TEXT, `refreshTokenExpiresAt` TEXT, `lastLoggedinIP` TEXT, `lastLoggedinDate` TEXT, `userAgent` TEXT, `applicationId` TEXT, `clientId` TEXT, `scopes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `appName` TEXT, `deviceCode` TEXT, `softwareVersion` TEXT, `notificationType` TEXT, `registrationId` TEXT, `snsEndpoint` TEXT, `certType` INTEGER, `appUniqueId` TEXT, `baiduUserId` TEXT, `baiduChannelId` TEXT, `notificationEnabled` INTEGER, PRIMARY KEY(`sid`))";
            // Copies every column by name, so the old UserSessionInfo must have all 29 of them or
            // the statement fails with a no-such-column error. An old row whose sid is NULL would
            // break the new NOT NULL constraint and abort the step.
            String insertSQL_1 = "INSERT INTO `UserSessionInfo_Backup` (`sid`,`email`,`name`,`uniqueRegistrationId`,`id`,`userId`,`authToken`,`refreshToken`,`authTokenExpiresAt`,`refreshTokenExpiresAt`,`lastLoggedinIP`,`lastLoggedinDate`,`userAgent`,`applicationId`,`clientId`,`scopes`,`createdAt`,`updatedAt`,`appName`,`deviceCode`,`softwareVersion`,`notificationType`,`registrationId`,`snsEndpoint`,`certType`,`appUniqueId`,`baiduUserId`,`baiduChannelId`,`notificationEnabled`) SELECT `sid`,`email`,`name`,`uniqueRegistrationId`,`id`,`userId`,`authToken`,`refreshToken`,`authTokenExpiresAt`,`refreshTokenExpiresAt`,`lastLoggedinIP`,`lastLoggedinDate`,`userAgent`,`applicationId`,`clientId`,`scopes`,`createdAt`,`updatedAt`,`appName`,`deviceCode`,`softwareVersion`,`notificationType`,`registrationId`,`snsEndpoint`,`certType`,`appUniqueId`,`baiduUserId`,`baiduChannelId`,`notificationEnabled` FROM UserSessionInfo ";

            String drop_table_user_session = "DROP TABLE `UserSessionInfo`";
            String rename_backup = "ALTER TABLE `UserSessionInfo_Backup` RENAME TO `UserSessionInfo`";
            // The order matters. Rows are copied before the original is dropped, and the drop must
            // come before the rename, because renaming to UserSessionInfo fails while a table with
            // that name still exists. The same four-statement swap appears in later steps for
            // other tables.
            database.execSQL(createBackupTable); database.execSQL(insertSQL_1); database.execSQL(drop_table_user_session); database.execSQL(rename_backup);
            // DeviceData is not copied. Dropping it discards every stored device row, and the new
            // definition is created empty, so no device row survives this step.
            String drop_table_device_data = "DROP TABLE `DeviceData`";
            // The primary key is registrationId, which is TEXT NOT NULL. Many counters and flags
            // are INTEGER NOT NULL with no default, so every insert into this table must supply
            // them. timeZone is a required REAL.
            String create_table_device_data = "CREATE TABLE `DeviceData` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, PRIMARY KEY(`registrationId`))";
            // Creates a new MideNix table keyed by the text column mMideNixId. isMideNix starts
            // here as a nullable INTEGER, and the 5 to 6 step later turns it into TEXT by
            // rebuilding the table.
            String create_table_baby_profile = "CREATE TABLE `MideNix` (`mMideNixId` TEXT NOT NULL, `mUserId` TEXT, `mName` TEXT, `mDateOfBirth` TEXT, `mGender` TEXT, `mPicturePath` TEXT, `mUpdatedAt` TEXT, `mCountryCode` TEXT, `mCountry` TEXT, `isMideNix` INTEGER, PRIMARY KEY(`mMideNixId`))";
            // DndSessionInfo is keyed by the text id. createdAt and updatedAt are required
            // integers, while ttl, isEnabled and duration may be NULL.
            String create_table_dnd_sessionn_info = "CREATE TABLE `DndSessionInfo` (`sessionId` TEXT, `id` TEXT NOT NULL, `type` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `ttl` INTEGER, `isEnabled` INTEGER, `schedule` TEXT, `timeZone` TEXT, `duration` INTEGER, PRIMARY KEY(`id`))";
            database.execSQL(drop_table_device_data); database.execSQL(create_table_device_data); database.execSQL(create_table_baby_profile); database.execSQL(create_table_dnd_sessionn_info);

            // ProfileRegistrationResponse is dropped and recreated instead of copied, so all
            // stored profiles are lost. The plain DROP needs the table to exist at version 1.
            String drop_profile_registration = "DROP TABLE `ProfileRegistrationResponse` ";
            // Keyed by id. Every other column, including user_id and profile_settings, accepts
            // NULL. The 5 to 6 step later appends a type column.
            String create_profile_registration = "CREATE TABLE `ProfileRegistrationResponse` (`name` TEXT, `height` TEXT, `gender` TEXT, `relation` TEXT, `id` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `dob` TEXT, `blood_group` TEXT, `user_id` TEXT, `profile_user_id` TEXT, `picture_path` TEXT, `profile_settings` TEXT, PRIMARY KEY(`id`));";
            // The composite key lets one device hold many media entries as long as their names
            // differ. For example, rows with registrationId R and mediaName A, and R with B, can
            // coexist, while a second row with R and A breaks the key.
            String create_table_media_detail = "CREATE TABLE `MediaDetail` (`registrationId` TEXT NOT NULL, `firmwareVersion` TEXT, `mediaName` TEXT NOT NULL, `mediaFile` TEXT, `mediaType` TEXT, PRIMARY KEY(`registrationId`, `mediaName`))";
            // Keyed by device and date, so each device has at most one summary row per date. The
            // temperature range, both event counts and errorCode are required.
            String create_daily_summary_detail = "CREATE TABLE `DailySummaryDetail` (`deviceRegID` TEXT NOT NULL, `date` TEXT NOT NULL, `snapShotPath` TEXT, `summaryVideoUrlPath` TEXT, `tempMin` REAL NOT NULL, `tempMax` REAL NOT NULL, `totalMotionEvent` INTEGER NOT NULL, `totalSoundEvent` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, PRIMARY KEY(`deviceRegID`, `date`));";
            database.execSQL(drop_profile_registration); database.execSQL(create_profile_registration); database.execSQL(create_table_media_detail); database.execSQL(create_daily_summary_detail);
            // A plan catalogue keyed by the text id. price_cents, renewal_period_month and the
            // feature flags are required integers. The 11 to 12 and 12 to 13 steps later rebuild
            // this table with extra columns.
            String create_subs_plan_info = "CREATE TABLE `SubscriptionPlanInfo` (`id` TEXT NOT NULL, `plan_id` TEXT, `price_cents` INTEGER NOT NULL, `currency_unit` TEXT, `renewal_period_month` INTEGER NOT NULL, `plan_type` TEXT, `plan_label` TEXT, `inclusive` INTEGER NOT NULL, `plan_entitlements` TEXT, `plan_parameters` TEXT, `max_devices` INTEGER NOT NULL, `cloud_storage` INTEGER NOT NULL, `video_analytics` INTEGER NOT NULL, `smart_zone` INTEGER NOT NULL, PRIMARY KEY(`id`))";
            String create_table_features = "CREATE TABLE `Features` (`feature` TEXT NOT NULL, `consent` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`feature`))";
            // With AUTOINCREMENT, SQLite assigns ids above any id this table has ever used, even
            // after rows are deleted, and it records the highest one in sqlite_sequence.
            // subscription_uuid and user_id are required.
            String create_user_plan_info = "CREATE TABLE `UserPlanInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expires_at` TEXT, `state` TEXT, `subscription_source` TEXT, `subscription_uuid` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `plan_id` TEXT, `label` TEXT, `renewal_period_month` INTEGER NOT NULL)";
            // Uses the same AUTOINCREMENT id scheme. Every setting column, including the
            // certificate and password columns, accepts NULL.
            String create_mqtt_setup_details = "CREATE TABLE `MqttSetupDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscribeTopics` TEXT, `mqttServerUri` TEXT, `caCrt` TEXT, `clientP12` TEXT, `password` TEXT, `publishTopics` TEXT)";
            database.execSQL(create_subs_plan_info); database.execSQL(create_table_features); database.execSQL(create_user_plan_info); database.execSQL(create_mqtt_setup_details);
            // EvriVo is keyed by mZoneId. mType and mStatus are required integers, while the four
            // position and size columns may be NULL.
            String create_smart_zone = "CREATE TABLE `EvriVo` (`mZoneId` TEXT NOT NULL, `mUserId` TEXT, `mRegistrationId` TEXT, `mName` TEXT, `mType` INTEGER NOT NULL, `mStatus` INTEGER NOT NULL, `mNotificationChannel` TEXT, `mDetectors` TEXT, `mPlan` TEXT, `mResolution` TEXT, `xcord` INTEGER, `ycord` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`mZoneId`))";
            database.execSQL(create_smart_zone);
            // One capability row per device, keyed by mRegistrationId. All other columns,
            // including the detection flags, accept NULL.
            String create_device_model_capability = "CREATE TABLE `DeviceModelCapability` (`mRegistrationId` TEXT NOT NULL, `tenantId` TEXT, `id` TEXT, `modelNo` TEXT, `name` TEXT, `description` TEXT, `deletedAt` TEXT, `udidScheme` TEXT, `mqttTopicKey` TEXT, `oldId` TEXT, `category` TEXT, `faceDetection` INTEGER, `faceRecognition` INTEGER, `motionDetection` INTEGER, `personDetection` INTEGER, `clipExtension` TEXT, `evriVoSupported` INTEGER, `motionDetectionEnter` INTEGER, `motionDetectionExit` INTEGER, `deviceTypeId` TEXT, `planId` TEXT, PRIMARY KEY(`mRegistrationId`))";
            database.execSQL(create_device_model_capability);
            // Keyed by registration_id alone, so each device has at most one subscription row. All
            // three columns are required.
            String create_device_subscription = "CREATE TABLE `DeviceSubscriptions` (`device_name` TEXT NOT NULL, `registration_id` TEXT NOT NULL, `plan_id` TEXT NOT NULL, PRIMARY KEY(`registration_id`))";
            database.execSQL(create_device_subscription);
        }
    };

    /**
     * Version 2 to 3 replaces Events and TrustedDevicesInfo with new definitions. Neither table is
     * copied, so all their rows are discarded, and both plain drops need the tables to exist.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String drop_events = "DROP TABLE `Events` ";
            // Events is keyed by the integer id. alertType, storageMode, isDefaultSnap and
            // mEpochValue are required, and the rest may be NULL.
            String create_events = "CREATE TABLE `Events` (`id` INTEGER NOT NULL, `alertType` INTEGER NOT NULL, `eventValue` TEXT, `alertMessage` TEXT, `eventTime` TEXT, `deviceRegistrationID` TEXT, `storageMode` INTEGER NOT NULL, `eventDataList` TEXT, `isDefaultSnap` INTEGER NOT NULL, `mEpochValue` INTEGER NOT NULL, `deviceID` INTEGER, `deviceName` TEXT, `deviceRegID` TEXT, PRIMARY KEY(`id`));";
            String drop_trusted_devices = "DROP TABLE `TrustedDevicesInfo` ";
            // Keyed by trustedDeviceId. updatedAt and isMobile are required, and the other columns
            // accept NULL.
            String create_trusted_devices = "CREATE TABLE `TrustedDevicesInfo` (`trustedDeviceId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deviceName` TEXT, `updatedDate` TEXT, `isMobile` INTEGER NOT NULL, `mSnsEndPoint` TEXT, `mLocation` TEXT, PRIMARY KEY(`trustedDeviceId`));";
            database.execSQL(drop_events); database.execSQL(create_events); database.execSQL(drop_trusted_devices); database.execSQL(create_trusted_devices);
        }
    };

    /**
     * Version 3 to 4 recreates DeviceData with two more columns. As in 1 to 2, the drop discards
     * every device row and needs the table to exist.
     */
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE `DeviceData`");
            // Except for the two new nullable columns, discoverableName and deviceAddedDate,
            // placed after key, this definition matches the one the 1 to 2 step created, column
            // for column.
            database.execSQL("CREATE TABLE `DeviceData` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, PRIMARY KEY(`registrationId`))");
        }
    };

    /**
     * Version 4 to 5 recreates TrustedDevicesInfo empty, so every stored trusted device is
     * discarded.
     */
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE `TrustedDevicesInfo` ");
            // Matches the 2 to 3 definition, with a nullable appName added before the key.
            database.execSQL("CREATE TABLE `TrustedDevicesInfo` (`trustedDeviceId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deviceName` TEXT, `updatedDate` TEXT, `isMobile` INTEGER NOT NULL, `mSnsEndPoint` TEXT, `mLocation` TEXT, `appName` TEXT,PRIMARY KEY(`trustedDeviceId`));");
        }
    };

    /**
     * The 5 to 6 step rebuilds MideNix with a copy, adds columns to DeviceData and
     * ProfileRegistrationResponse only where missing, and creates two tables if absent.
     */
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //MideNix
            String createBackupTable = "CREATE TABLE `MideNix_Backup` (`mMideNixId` TEXT NOT NULL, `mUserId` TEXT, `mName` TEXT, `mDateOfBirth` TEXT, `mGender` TEXT, `mPicturePath` TEXT, `mUpdatedAt` TEXT, `mCountryCode` TEXT, `mType` TEXT, `mCountry` TEXT, `isMideNix` TEXT, PRIMARY KEY(`mMideNixId`))";
            // Every existing row gets `mType` = 'USER' and `isMideNix` = '1' whatever it held
            // before. For example, a row with isMideNix 0 comes out as '1'. The new definition
            // also changes `isMideNix` from INTEGER to TEXT, so the value is stored as text.
            String insertSQL_1 = "INSERT INTO `MideNix_Backup` (`mMideNixId`,`mUserId`,`mName`,`mDateOfBirth`,`mGender`,`mPicturePath`,`mUpdatedAt`,`mCountryCode`,`mCountry`,`mType`,`isMideNix`) SELECT `mMideNixId`,`mUserId`,`mName`,`mDateOfBirth`,`mGender`,`mPicturePath`,`mUpdatedAt`,`mCountryCode`,`mCountry`,'USER' AS `mType`,'1' AS `isMideNix` FROM MideNix ";
            // Uses the same copy, drop, rename order as the session swap in 1 to 2. The backup
            // declares mType before mCountry while the insert lists them the other way round, but
            // the insert names its columns, so each value lands in the right place.
            String drop_table_baby_profile = "DROP TABLE `MideNix`";
            String rename_backup = "ALTER TABLE `MideNix_Backup` RENAME TO `MideNix`";
            database.execSQL(createBackupTable); database.execSQL(insertSQL_1); database.execSQL(drop_table_baby_profile); database.execSQL(rename_backup);

            //DeviceData
            Cursor cursor = database.query("SELECT * FROM `DeviceData`");
            // Only the column names of this result are used. getColumnIndex returns -1 when
            // measurementUnit is absent. The column is added only in that case, because adding a
            // column that already exists throws a duplicate-column error. If query returned null,
            // the ALTER would still run. Existing rows read NULL in the appended column.
            if (null == cursor || cursor.getColumnIndex("measurementUnit") == -1) {
                String add_measurement_unit = "ALTER TABLE `DeviceData` ADD COLUMN `measurementUnit` TEXT ";
                database.execSQL(add_measurement_unit);
            }
            // The cursor is closed before the variable is reused for the next query, so the first
            // result's resources are released.
            if (null != cursor) {
                cursor.close();
            }

            //ProfileRegistrationResponse
            cursor = database.query("SELECT * FROM `ProfileRegistrationResponse`");
            // Runs the same presence check for a type column on ProfileRegistrationResponse. If
            // the column is present, nothing changes. If it is absent, a nullable TEXT column is
            // appended and existing profiles read NULL in it.
            if (null == cursor || cursor.getColumnIndex("type") == -1) {
                String alter_profile_registration = "ALTER TABLE `ProfileRegistrationResponse` ADD COLUMN `type` TEXT ";
                database.execSQL(alter_profile_registration);
            }
            if (null != cursor) {
                cursor.close();
            }

            /*Create medication*/
            String create_medication_remainder_table = "CREATE TABLE IF NOT EXISTS `MedicationRemainderData` (`id` INTEGER NOT NULL, `rId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindMe` TEXT, `repeatStatus` TEXT, `date` TEXT, `time` TEXT, `otherRemainder` TEXT, `tag` TEXT, `profileId` TEXT, `reminderState` INTEGER);";
            // IF NOT EXISTS makes this a no-op when the table is already there, so an existing
            // table keeps whatever definition and rows it has. rId is the AUTOINCREMENT key, while
            // id is a separate required integer.
            database.execSQL(create_medication_remainder_table);

            /*Create thermometer unassigned table*/
            String create_thermometer_unassigned_table = "CREATE TABLE IF NOT EXISTS `ThermometerUnassignedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL NOT NULL, `updateTime` INTEGER NOT NULL);";
            // Created only if absent. The 8 to 9 step later drops this table and recreates it with
            // a uniqueID column.
            database.execSQL(create_thermometer_unassigned_table);
        }
    };

    /**
     * Version 6 to 7 rebuilds MedicationRemainderData, keeping its rows and adding four required
     * columns that have defaults.
     */
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The four new columns are NOT NULL with defaults: an empty string for
            // restrictedStartTime, restrictedEndTime and tillDate, and 0 for hoursDiff. rId stays
            // the AUTOINCREMENT key.
            String createBackupTable = "CREATE TABLE `MedicationRemainderData_Backup` (`id` INTEGER NOT NULL, `rId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindMe` TEXT, `repeatStatus` TEXT, `date` TEXT, `time` TEXT, `otherRemainder` TEXT, `tag` TEXT, `profileId` TEXT, `reminderState` INTEGER, `restrictedStartTime` TEXT NOT NULL DEFAULT '',`restrictedEndTime` TEXT NOT NULL DEFAULT '',`hoursDiff` INTEGER NOT NULL DEFAULT 0,`tillDate` TEXT NOT NULL DEFAULT '');";
            // The insert lists only the ten old columns, so each copied row takes the defaults.
            // For example, a reminder with rId 5 comes out with restrictedStartTime '',
            // restrictedEndTime '', hoursDiff 0 and tillDate ''. rId is copied explicitly, so
            // existing ids are kept, not renumbered.
            String insertSQL_1 = "INSERT INTO `MedicationRemainderData_Backup` (`id`,`rId`,`remindMe`,`repeatStatus`,`date`,`time`,`otherRemainder`,`tag`,`profileId`,`reminderState`) SELECT `id`,`rId`,`remindMe`,`repeatStatus`,`date`,`time`,`otherRemainder`,`tag`,`profileId`,`reminderState` FROM MedicationRemainderData";

            String drop_table_baby_profile = "DROP TABLE `MedicationRemainderData`";
            String rename_backup = "ALTER TABLE `MedicationRemainderData_Backup` RENAME TO `MedicationRemainderData` ";
            // Dropping MedicationRemainderData before the rename frees its name for the backup.
            // The rename must come last, because it fails while the original still exists.
            database.execSQL(createBackupTable); database.execSQL(insertSQL_1); database.execSQL(drop_table_baby_profile); database.execSQL(rename_backup);

        }
    };

    /**
     * Version 7 to 8 recreates DeviceData empty again, so every device row is discarded. The plain
     * drop needs the table to exist.
     */
    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE `DeviceData`");
            // measurementUnit is now part of the declared definition instead of being appended by
            // the conditional ALTER in 5 to 6. profileId is new. Both sit after deviceAddedDate
            // and accept NULL.
            database.execSQL("CREATE TABLE `DeviceData` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `profileId` TEXT, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, PRIMARY KEY(`registrationId`))");
        }
    };

    /**
     * Version 8 to 9 drops ThermometerUnassignedData and creates it again with a nullable uniqueID
     * column, so readings stored before are discarded. The plain DROP needs the table, which the 5
     * to 6 step creates if it is absent.
     */
    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("DROP TABLE `ThermometerUnassignedData`");
            String create_thermometer_unassigned_table = "CREATE TABLE `ThermometerUnassignedData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `temperature` REAL NOT NULL, `updateTime` INTEGER NOT NULL,`uniqueID` TEXT);";
            database.execSQL(create_thermometer_unassigned_table);

        }
    };

    /**
     * Version 9 to 10 recreates SleepData and DeviceData, both empty, so any rows they held are
     * gone after this step.
     */
    public static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // IF EXISTS lets this statement run whether or not a SleepData table is present. The
            // plain drops elsewhere throw when their table is missing.
            String dropTableSleepData = "DROP TABLE IF EXISTS `SleepData`";
            // SleepData rows get AUTOINCREMENT ids. sleepDate and lastUpdatedAt are required
            // integers, while the rate and status columns may be NULL.
            String create_sleep_table = "CREATE TABLE `SleepData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sleepDate` INTEGER NOT NULL, `heartRate` TEXT, `breathRate` TEXT, `status` TEXT, `statusValue` TEXT, `lastUpdatedAt` INTEGER NOT NULL)";
            String drop_table_device_data = "DROP TABLE `DeviceData`";
            // Same as the 7 to 8 definition, plus a nullable ccDiscoverableId and ccConnect after
            // key. The drop that runs just before this discards every device row.
            String create_table_device_data = "CREATE TABLE `DeviceData` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `profileId` TEXT, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT,`ccDiscoverableId` TEXT, `ccConnect` INTEGER, PRIMARY KEY(`registrationId`))";

            database.execSQL(dropTableSleepData); database.execSQL(create_sleep_table); database.execSQL(drop_table_device_data); database.execSQL(create_table_device_data);
        }
    };

    /**
     * Version 10 to 11 is the first step that keeps DeviceData rows. It copies them into a
     * definition that adds timeZoneId, then replaces Events with an empty table that has a new
     * required column.
     */
    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Differs from the 9 to 10 definition only by the nullable timeZoneId placed after
            // timeZone.
            String createBackupTable = "CREATE TABLE `DeviceDataBackUp` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `timeZoneId` TEXT, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `profileId` TEXT, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT,`ccDiscoverableId` TEXT, `ccConnect` INTEGER, PRIMARY KEY(`registrationId`))";
            // timeZoneId is left out of both column lists, so every copied device reads NULL
            // there. All other columns are copied by name, so the old table must contain each of
            // them, which the 9 to 10 definition does.
            String insertSQL_1 = "INSERT INTO `DeviceDataBackUp` (`name`, `status`, `authToken`, `mcc`, `uuid`, `id`, `registrationId`, `createdAt` , `updatedAt` , `macAddress` , `planId` , `deviceEnforcements` , `deletedAt` , `timeZone` , `snapsUrl` , `snapsModifiedAt` , `deviceModelId` , `mode` , `firmwareVersion` , `firmwareTime` , `planChangedAt` , `lastAccessedDate` , `deactivate` , `targetDeactivateDate` , `upnpUsage` , `stunUsage` , `relayUsage` , `upnpCount` , `stunCount` , `relayCount` , `firmwareStatus` , `highRelayUsage` , `relayUsageResetDate` , `latestRelayUsage` , `hostSsid` , `hostRouter` , `mqttTopicCode` , `userId` , `freeTrialQuota` , `freeTrialDaysLeft` , `registrationAt` , `deviceStatus` , `imsiCode` , `dataConsumption` , `resetDate` , `isAvailable` , `publishTopic` , `subscribeTopic` , `parentName` , `parentId` , `parentRegID` , `privacyModeEnabled` , `ms` , `ls` , `mvr` , `lt` , `hs` , `ht` , `cs` , `userSettingsChoice` , `streammode` , `me` , `deviceAuthToken` , `storageMode` , `p2pProtocol` , `vs` , `vt` , `ts` , `mideNixId` , `discoverableName` , `deviceAddedDate` , `measurementUnit` , `profileId` , `localIp` , `localPort1` , `localPort2` , `localPort3` , `localPort4` , `remoteIp` , `remotePort1` , `remotePort2` , `remotePort3` , `remotePort4` , `tStatus` , `tId`, `tPlanId` , `trialPeriodDays` , `tCreated` , `tUpdatedAt` , `dId` , `deviceId` , `currentFirmwareVersionId` , `otaPlanId` , `scheduledAt` , `pId` , `p2pKey` , `p2pId` , `pCreatedAt`, `pUpdatedAt`, `deviceUUID` , `value` , `key` ,`ccDiscoverableId` , `ccConnect`) SELECT `name`, `status`, `authToken`, `mcc`, `uuid`, `id`, `registrationId`, `createdAt` , `updatedAt` , `macAddress` , `planId` , `deviceEnforcements` , `deletedAt` , `timeZone` , `snapsUrl` , `snapsModifiedAt` , `deviceModelId` , `mode` , `firmwareVersion` , `firmwareTime` , `planChangedAt` , `lastAccessedDate` , `deactivate` , `targetDeactivateDate` , `upnpUsage` , `stunUsage` , `relayUsage` , `upnpCount` , `stunCount` , `relayCount` , `firmwareStatus` , `highRelayUsage` , `relayUsageResetDate` , `latestRelayUsage` , `hostSsid` , `hostRouter` , `mqttTopicCode` , `userId` , `freeTrialQuota` , `freeTrialDaysLeft` , `registrationAt` , `deviceStatus` , `imsiCode` , `dataConsumption` , `resetDate` , `isAvailable` , `publishTopic` , `subscribeTopic` , `parentName` , `parentId` , `parentRegID` , `privacyModeEnabled` , `ms` , `ls` , `mvr` , `lt` , `hs` , `ht` , `cs` , `userSettingsChoice` , `streammode` , `me` , `deviceAuthToken` , `storageMode` , `p2pProtocol` , `vs` , `vt` , `ts` , `mideNixId` , `discoverableName` , `deviceAddedDate` , `measurementUnit` , `profileId` , `localIp` , `localPort1` , `localPort2` , `localPort3` , `localPort4` , `remoteIp` , `remotePort1` , `remotePort2` , `remotePort3` , `remotePort4` , `tStatus` , `tId`, `tPlanId` , `trialPeriodDays` , `tCreated` , `tUpdatedAt` , `dId` , `deviceId` , `currentFirmwareVersionId` , `otaPlanId` , `scheduledAt` , `pId` , `p2pKey` , `p2pId` , `pCreatedAt`, `pUpdatedAt`, `deviceUUID` , `value` , `key` ,`ccDiscoverableId` , `ccConnect` FROM DeviceData ";

            String drop_table_device_data = "DROP TABLE `DeviceData`";
            String rename_backup = "ALTER TABLE `DeviceDataBackUp` RENAME TO `DeviceData` ";
            // Copy, drop, rename, in that order, as in the 1 to 2 session swap. The backup name
            // DeviceDataBackUp is freed again by the final rename.
            database.execSQL(createBackupTable); database.execSQL(insertSQL_1); database.execSQL(drop_table_device_data); database.execSQL(rename_backup);

            String drop_events = "DROP TABLE `Events` ";
            // isDSTEvent is INTEGER NOT NULL without a default. SQLite's ALTER TABLE ADD COLUMN
            // refuses a NOT NULL column that has no default, so the column comes in through a
            // fresh table, and the old events are lost when the old table is dropped.
            String create_events = "CREATE TABLE `Events` (`id` INTEGER NOT NULL, `alertType` INTEGER NOT NULL, `eventValue` TEXT, `alertMessage` TEXT, `eventTime` TEXT, `deviceRegistrationID` TEXT, `storageMode` INTEGER NOT NULL, `eventDataList` TEXT, `isDefaultSnap` INTEGER NOT NULL,`isDSTEvent` INTEGER NOT NULL, `mEpochValue` INTEGER NOT NULL, `deviceID` INTEGER, `deviceName` TEXT, `deviceRegID` TEXT, PRIMARY KEY(`id`));";

            database.execSQL(drop_events);
            database.execSQL(create_events);
        }
    };

    /**
     * Version 11 to 12 rebuilds three tables by copying their rows. DeviceData gains source,
     * SubscriptionPlanInfo gains googlePlanId and cloud_storage_capability, and UserPlanInfo gains
     * subscriptionStatus.
     */
    public static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // IF NOT EXISTS creates a fresh table here, because the 10 to 11 rename leaves no
            // table called DeviceDataBackUp behind. source is new and nullable, and
            // ccDiscoverableId and ccConnect now sit after profileId instead of after key.
            String createDeviceDataTable_New = "CREATE TABLE IF NOT EXISTS `DeviceDataBackUp` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `timeZoneId` TEXT, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `profileId` TEXT, `ccDiscoverableId` TEXT, `ccConnect` INTEGER, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `source` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, PRIMARY KEY(`registrationId`))";
            // source is not in the column lists, so each copied device gets NULL for it.
            // timeZoneId, which 10 to 11 added, is now copied across with everything else.
            String insertIntoDeviceDataTable_New = "INSERT INTO `DeviceDataBackUp` (`name`, `status`, `authToken`, `mcc`, `uuid`, `id`, `registrationId`, `createdAt` , `updatedAt` , `macAddress` , `planId` , `deviceEnforcements` , `deletedAt` , `timeZone` ,`timeZoneId`, `snapsUrl` , `snapsModifiedAt` , `deviceModelId` , `mode` , `firmwareVersion` , `firmwareTime` , `planChangedAt` , `lastAccessedDate` , `deactivate` , `targetDeactivateDate` , `upnpUsage` , `stunUsage` , `relayUsage` , `upnpCount` , `stunCount` , `relayCount` , `firmwareStatus` , `highRelayUsage` , `relayUsageResetDate` , `latestRelayUsage` , `hostSsid` , `hostRouter` , `mqttTopicCode` , `userId` , `freeTrialQuota` , `freeTrialDaysLeft` , `registrationAt` , `deviceStatus` , `imsiCode` , `dataConsumption` , `resetDate` , `isAvailable` , `publishTopic` , `subscribeTopic` , `parentName` , `parentId` , `parentRegID` , `privacyModeEnabled` , `ms` , `ls` , `mvr` , `lt` , `hs` , `ht` , `cs` , `userSettingsChoice` , `streammode` , `me` , `deviceAuthToken` , `storageMode` , `p2pProtocol` , `vs` , `vt` , `ts` , `mideNixId` , `discoverableName` , `deviceAddedDate` , `measurementUnit` , `profileId` , `localIp` , `localPort1` , `localPort2` , `localPort3` , `localPort4` , `remoteIp` , `remotePort1` , `remotePort2` , `remotePort3` , `remotePort4` , `tStatus` , `tId`, `tPlanId` , `trialPeriodDays` , `tCreated` , `tUpdatedAt` , `dId` , `deviceId` , `currentFirmwareVersionId` , `otaPlanId` , `scheduledAt` , `pId` , `p2pKey` , `p2pId` , `pCreatedAt`, `pUpdatedAt`, `deviceUUID` , `value` , `key` ,`ccDiscoverableId` , `ccConnect`) SELECT `name`, `status`, `authToken`, `mcc`, `uuid`, `id`, `registrationId`, `createdAt` , `updatedAt` , `macAddress` , `planId` , `deviceEnforcements` , `deletedAt` , `timeZone` ,`timeZoneId`,`snapsUrl` , `snapsModifiedAt` , `deviceModelId` , `mode` , `firmwareVersion` , `firmwareTime` , `planChangedAt` , `lastAccessedDate` , `deactivate` , `targetDeactivateDate` , `upnpUsage` , `stunUsage` , `relayUsage` , `upnpCount` , `stunCount` , `relayCount` , `firmwareStatus` , `highRelayUsage` , `relayUsageResetDate` , `latestRelayUsage` , `hostSsid` , `hostRouter` , `mqttTopicCode` , `userId` , `freeTrialQuota` , `freeTrialDaysLeft` , `registrationAt` , `deviceStatus` , `imsiCode` , `dataConsumption` , `resetDate` , `isAvailable` , `publishTopic` , `subscribeTopic` , `parentName` , `parentId` , `parentRegID` , `privacyModeEnabled` , `ms` , `ls` , `mvr` , `lt` , `hs` , `ht` , `cs` , `userSettingsChoice` , `streammode` , `me` , `deviceAuthToken` , `storageMode` , `p2pProtocol` , `vs` , `vt` , `ts` , `mideNixId` , `discoverableName` , `deviceAddedDate` , `measurementUnit` , `profileId` , `localIp` , `localPort1` , `localPort2` , `localPort3` , `localPort4` , `remoteIp` , `remotePort1` , `remotePort2` , `remotePort3` , `remotePort4` , `tStatus` , `tId`, `tPlanId` , `trialPeriodDays` , `tCreated` , `tUpdatedAt` , `dId` , `deviceId` , `currentFirmwareVersionId` , `otaPlanId` , `scheduledAt` , `pId` , `p2pKey` , `p2pId` , `pCreatedAt`, `pUpdatedAt`, `deviceUUID` , `value` , `key` ,`ccDiscoverableId` , `ccConnect` FROM DeviceData ";

            String drop_newDeviceTable = "DROP TABLE `DeviceData`";
            String backUpToDeviceTable = "ALTER TABLE `DeviceDataBackUp` RENAME TO `DeviceData` ";

            database.execSQL(createDeviceDataTable_New); database.execSQL(insertIntoDeviceDataTable_New); database.execSQL(drop_newDeviceTable); database.execSQL(backUpToDeviceTable);

            // googlePlanId is new and nullable. cloud_storage_capability is NOT NULL DEFAULT 0, so
            // it can be filled in for rows that do not mention it.
            String create_subs_plan_info_new = "CREATE TABLE IF NOT EXISTS `SubscriptionPlanInfoBackUp` (`id` TEXT NOT NULL, `plan_id` TEXT, `price_cents` INTEGER NOT NULL, `currency_unit` TEXT, `renewal_period_month` INTEGER NOT NULL, `plan_type` TEXT, `plan_label` TEXT, `inclusive` INTEGER NOT NULL, `plan_entitlements` TEXT, `plan_parameters` TEXT, `max_devices` INTEGER NOT NULL, `cloud_storage` INTEGER NOT NULL, `video_analytics` INTEGER NOT NULL, `smart_zone` INTEGER NOT NULL, `googlePlanId` TEXT, `cloud_storage_capability` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))";
            // Copies the 14 original plan columns. Neither new column is listed, so each existing
            // plan reads googlePlanId NULL and cloud_storage_capability 0.
            String insertSubPlanInfo_New = "INSERT INTO `SubscriptionPlanInfoBackUp` (`id`, `plan_id`, `price_cents`, `currency_unit`, `renewal_period_month`, `plan_type`, `plan_label`, `inclusive`, `plan_entitlements`, `plan_parameters`, `max_devices`,`cloud_storage`, `video_analytics`, `smart_zone`)SELECT `id`, `plan_id`, `price_cents`, `currency_unit`, `renewal_period_month`, `plan_type`, `plan_label`, `inclusive`, `plan_entitlements`, `plan_parameters`, `max_devices`,`cloud_storage`, `video_analytics`, `smart_zone` FROM SubscriptionPlanInfo";
            String dropSubPlanInfo_New = "DROP TABLE `SubscriptionPlanInfo`";
            String backUpToSubPlanInfo = "ALTER TABLE `SubscriptionPlanInfoBackUp` RENAME TO `SubscriptionPlanInfo` ";

            database.execSQL(create_subs_plan_info_new); database.execSQL(insertSubPlanInfo_New); database.execSQL(dropSubPlanInfo_New); database.execSQL(backUpToSubPlanInfo);

            // The AUTOINCREMENT id scheme stays the same, and subscriptionStatus is new and
            // nullable.
            String create_user_plan_info_new = "CREATE TABLE IF NOT EXISTS `UserPlanInfoBackup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expires_at` TEXT, `state` TEXT, `subscription_source` TEXT, `subscription_uuid` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `plan_id` TEXT, `label` TEXT, `renewal_period_month` INTEGER NOT NULL, `subscriptionStatus` TEXT)";
            // ids are copied explicitly, so each plan row keeps its id, and every copied row reads
            // subscriptionStatus NULL.
            String insertUserPlan_New = "INSERT INTO `UserPlanInfoBackup` (`id`, `expires_at`, `state`, `subscription_source`, `subscription_uuid`, `user_id`, `plan_id`, `label`, `renewal_period_month`)SELECT `id`, `expires_at`, `state`, `subscription_source`, `subscription_uuid`, `user_id`, `plan_id`, `label`, `renewal_period_month` FROM UserPlanInfo";
            String drop_userPlanInfo_New = "DROP TABLE `UserPlanInfo`";
            String backupToUserPlanInfo = "ALTER TABLE `UserPlanInfoBackup` RENAME TO `UserPlanInfo` ";

            database.execSQL(create_user_plan_info_new); database.execSQL(insertUserPlan_New); database.execSQL(drop_userPlanInfo_New); database.execSQL(backupToUserPlanInfo);
        }
    };

    /**
     * Version 12 to 13 rebuilds UserSessionInfo, DeviceData and SubscriptionPlanInfo by copying
     * their rows, and each table gains columns.
     */
    public static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Reuses the backup name from 1 to 2, which that step's rename freed. The only change
            // from that definition is a nullable isSharedDevice.
            String createTable_UserSessionInfo_New = "CREATE TABLE `UserSessionInfo_Backup` (`sid` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `uniqueRegistrationId` TEXT, `id` TEXT, `userId` TEXT, `authToken` TEXT, `refreshToken` TEXT, `authTokenExpiresAt` TEXT, `refreshTokenExpiresAt` TEXT, `lastLoggedinIP` TEXT, `lastLoggedinDate` TEXT, `userAgent` TEXT, `applicationId` TEXT, `clientId` TEXT, `scopes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `appName` TEXT, `deviceCode` TEXT, `softwareVersion` TEXT, `notificationType` TEXT, `registrationId` TEXT, `snsEndpoint` TEXT, `certType` INTEGER, `appUniqueId` TEXT, `baiduUserId` TEXT, `baiduChannelId` TEXT, `notificationEnabled` INTEGER, `isSharedDevice` INTEGER, PRIMARY KEY(`sid`))";
            // isSharedDevice is not in either list, so every existing session reads NULL there.
            String insertInto_UserSessionInfo_New = "INSERT INTO `UserSessionInfo_Backup` (`sid`, `email`, `name`, `uniqueRegistrationId`, `id`, `userId`, `authToken`, `refreshToken`, `authTokenExpiresAt`, `refreshTokenExpiresAt`, `lastLoggedinIP`, `lastLoggedinDate`, `userAgent`, `applicationId`, `clientId`, `scopes`, `createdAt`, `updatedAt`, `appName`, `deviceCode`, `softwareVersion`, `notificationType`, `registrationId`, `snsEndpoint`, `certType`, `appUniqueId`, `baiduUserId`, `baiduChannelId`, `notificationEnabled`) SELECT `sid`,`email`,`name`,`uniqueRegistrationId`,`id`,`userId`,`authToken`,`refreshToken`,`authTokenExpiresAt`,`refreshTokenExpiresAt`,`lastLoggedinIP`,`lastLoggedinDate`,`userAgent`,`applicationId`,`clientId`,`scopes`,`createdAt`,`updatedAt`,`appName`,`deviceCode`,`softwareVersion`,`notificationType`,`registrationId`,`snsEndpoint`,`certType`,`appUniqueId`,`baiduUserId`,`baiduChannelId`,`notificationEnabled` FROM UserSessionInfo ";

            String drop_table_user_session = "DROP TABLE `UserSessionInfo`";
            String alterTable_UserSessionInfoNew = "ALTER TABLE `UserSessionInfo_Backup` RENAME TO `UserSessionInfo`";
            database.execSQL(createTable_UserSessionInfo_New); database.execSQL(insertInto_UserSessionInfo_New); database.execSQL(drop_table_user_session); database.execSQL(alterTable_UserSessionInfoNew);

            // Adds permissions as nullable TEXT and isSharedDevice as INTEGER NOT NULL DEFAULT 0,
            // both after subscribeTopic. The rest matches the 11 to 12 definition.
            String createDeviceDataTable_New = "CREATE TABLE IF NOT EXISTS `DeviceDataBackUp` (`name` TEXT, `status` INTEGER NOT NULL, `authToken` TEXT, `mcc` TEXT, `uuid` TEXT, `id` INTEGER NOT NULL, `registrationId` TEXT NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `macAddress` TEXT, `planId` TEXT, `deviceEnforcements` TEXT, `deletedAt` TEXT, `timeZone` REAL NOT NULL, `timeZoneId` TEXT, `snapsUrl` TEXT, `snapsModifiedAt` TEXT, `deviceModelId` INTEGER NOT NULL, `mode` TEXT, `firmwareVersion` TEXT, `firmwareTime` TEXT, `planChangedAt` TEXT, `lastAccessedDate` TEXT, `deactivate` INTEGER NOT NULL, `targetDeactivateDate` TEXT, `upnpUsage` INTEGER NOT NULL, `stunUsage` INTEGER NOT NULL, `relayUsage` INTEGER NOT NULL, `upnpCount` INTEGER NOT NULL, `stunCount` INTEGER NOT NULL, `relayCount` INTEGER NOT NULL, `firmwareStatus` INTEGER NOT NULL, `highRelayUsage` INTEGER NOT NULL, `relayUsageResetDate` TEXT, `latestRelayUsage` INTEGER NOT NULL, `hostSsid` TEXT, `hostRouter` TEXT, `mqttTopicCode` TEXT, `userId` INTEGER NOT NULL, `freeTrialQuota` INTEGER NOT NULL, `freeTrialDaysLeft` INTEGER NOT NULL, `registrationAt` TEXT, `deviceStatus` TEXT, `imsiCode` TEXT, `dataConsumption` TEXT, `resetDate` TEXT, `isAvailable` INTEGER NOT NULL, `publishTopic` TEXT, `subscribeTopic` TEXT, `permissions` TEXT, `isSharedDevice` INTEGER NOT NULL DEFAULT 0, `parentName` TEXT, `parentId` TEXT, `parentRegID` TEXT, `privacyModeEnabled` TEXT, `ms` TEXT, `ls` TEXT, `mvr` TEXT, `lt` TEXT, `hs` TEXT, `ht` TEXT, `cs` TEXT, `userSettingsChoice` TEXT, `streammode` TEXT, `me` TEXT, `deviceAuthToken` TEXT, `storageMode` TEXT, `p2pProtocol` TEXT, `vs` TEXT, `vt` TEXT, `ts` TEXT, `mideNixId` TEXT, `discoverableName` TEXT, `deviceAddedDate` TEXT, `measurementUnit` TEXT, `profileId` TEXT, `ccDiscoverableId` TEXT, `ccConnect` INTEGER, `localIp` TEXT, `localPort1` TEXT, `localPort2` TEXT, `localPort3` TEXT, `localPort4` TEXT, `remoteIp` TEXT, `remotePort1` TEXT, `remotePort2` TEXT, `remotePort3` TEXT, `remotePort4` TEXT, `tStatus` TEXT, `tId` INTEGER, `tPlanId` TEXT, `trialPeriodDays` TEXT, `tCreated` TEXT, `tUpdatedAt` TEXT, `source` TEXT, `dId` TEXT, `deviceId` TEXT, `currentFirmwareVersionId` TEXT, `otaPlanId` TEXT, `scheduledAt` TEXT, `pId` TEXT, `p2pKey` TEXT, `p2pId` TEXT, `pCreatedAt` INTEGER, `pUpdatedAt` INTEGER, `deviceUUID` TEXT, `value` TEXT, `key` TEXT, PRIMARY KEY(`registrationId`))";
            // This time source is copied; 11 to 12 left it NULL for older rows. permissions and
            // isSharedDevice are left out, so a copied device reads permissions NULL and
            // isSharedDevice 0, the column default. Without that default, the NOT NULL column
            // would reject each copied row.
            String insertIntoDeviceDataTable_New = "INSERT INTO `DeviceDataBackUp` (`name`, `status`, `authToken`, `mcc`, `uuid`, `id`, `registrationId`, `createdAt` , `updatedAt` , `macAddress` , `planId` , `deviceEnforcements` , `deletedAt` , `timeZone` ,`timeZoneId`, `snapsUrl` , `snapsModifiedAt` , `deviceModelId` , `mode` , `firmwareVersion` , `firmwareTime` , `planChangedAt` , `lastAccessedDate` , `deactivate` , `targetDeactivateDate` , `upnpUsage` , `stunUsage` , `relayUsage` , `upnpCount` , `stunCount` , `relayCount` , `firmwareStatus` , `highRelayUsage` , `relayUsageResetDate` , `latestRelayUsage` , `hostSsid` , `hostRouter` , `mqttTopicCode` , `userId` , `freeTrialQuota` , `freeTrialDaysLeft` , `registrationAt` , `deviceStatus` , `imsiCode` , `dataConsumption` , `resetDate` , `isAvailable` , `publishTopic` , `subscribeTopic` , `parentName` , `parentId` , `parentRegID` , `privacyModeEnabled` , `ms` , `ls` , `mvr` , `lt` , `hs` , `ht` , `cs` , `userSettingsChoice` , `streammode` , `me` , `deviceAuthToken` , `storageMode` , `p2pProtocol` , `vs` , `vt` , `ts` , `mideNixId` , `discoverableName` , `deviceAddedDate` , `measurementUnit` , `profileId` , `localIp` , `localPort1` , `localPort2` , `localPort3` , `localPort4` , `remoteIp` , `remotePort1` , `remotePort2` , `remotePort3` , `remotePort4` , `tStatus` , `tId`, `tPlanId` , `trialPeriodDays` , `tCreated` , `tUpdatedAt` , `dId` , `deviceId` , `currentFirmwareVersionId` , `otaPlanId` , `scheduledAt` , `pId` , `p2pKey` , `p2pId` , `pCreatedAt`, `pUpdatedAt`, `deviceUUID` , `value` , `key` ,`ccDiscoverableId` , `ccConnect`,`source`) SELECT `name`, `status`, `authToken`, `mcc`, `uuid`, `id`, `registrationId`, `createdAt` , `updatedAt` , `macAddress` , `planId` , `deviceEnforcements` , `deletedAt` , `timeZone` ,`timeZoneId`,`snapsUrl` , `snapsModifiedAt` , `deviceModelId` , `mode` , `firmwareVersion` , `firmwareTime` , `planChangedAt` , `lastAccessedDate` , `deactivate` , `targetDeactivateDate` , `upnpUsage` , `stunUsage` , `relayUsage` , `upnpCount` , `stunCount` , `relayCount` , `firmwareStatus` , `highRelayUsage` , `relayUsageResetDate` , `latestRelayUsage` , `hostSsid` , `hostRouter` , `mqttTopicCode` , `userId` , `freeTrialQuota` , `freeTrialDaysLeft` , `registrationAt` , `deviceStatus` , `imsiCode` , `dataConsumption` , `resetDate` , `isAvailable` , `publishTopic` , `subscribeTopic` , `parentName` , `parentId` , `parentRegID` , `privacyModeEnabled` , `ms` , `ls` , `mvr` , `lt` , `hs` , `ht` , `cs` , `userSettingsChoice` , `streammode` , `me` , `deviceAuthToken` , `storageMode` , `p2pProtocol` , `vs` , `vt` , `ts` , `mideNixId` , `discoverableName` , `deviceAddedDate` , `measurementUnit` , `profileId` , `localIp` , `localPort1` , `localPort2` , `localPort3` , `localPort4` , `remoteIp` , `remotePort1` , `remotePort2` , `remotePort3` , `remotePort4` , `tStatus` , `tId`, `tPlanId` , `trialPeriodDays` , `tCreated` , `tUpdatedAt` , `dId` , `deviceId` , `currentFirmwareVersionId` , `otaPlanId` , `scheduledAt` , `pId` , `p2pKey` , `p2pId` , `pCreatedAt`, `pUpdatedAt`, `deviceUUID` , `value` , `key` ,`ccDiscoverableId` , `ccConnect`,`source` FROM DeviceData ";

            String drop_newDeviceTable = "DROP TABLE `DeviceData`";
            String backUpToDeviceTable = "ALTER TABLE `DeviceDataBackUp` RENAME TO `DeviceData` ";

            database.execSQL(createDeviceDataTable_New); database.execSQL(insertIntoDeviceDataTable_New); database.execSQL(drop_newDeviceTable); database.execSQL(backUpToDeviceTable);

            // camera_sharing is added with default 0. cloud_storage_capability stays NOT NULL but
            // no longer declares a default, so any later insert must supply it.
            String create_subs_plan_info_new = "CREATE TABLE IF NOT EXISTS `SubscriptionPlanInfoBackUp` (`id` TEXT NOT NULL, `plan_id` TEXT, `price_cents` INTEGER NOT NULL, `currency_unit` TEXT, `renewal_period_month` INTEGER NOT NULL, `plan_type` TEXT, `plan_label` TEXT, `inclusive` INTEGER NOT NULL, `plan_entitlements` TEXT, `plan_parameters` TEXT, `max_devices` INTEGER NOT NULL, `cloud_storage` INTEGER NOT NULL, `video_analytics` INTEGER NOT NULL, `smart_zone` INTEGER NOT NULL, `googlePlanId` TEXT, `cloud_storage_capability` INTEGER NOT NULL, `camera_sharing` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))";
            // cloud_storage_capability is copied from the previous table, where it is NOT NULL, so
            // the missing default does not matter here. camera_sharing is not listed and reads 0
            // for every existing plan.
            String insertSubPlanInfo_New = "INSERT INTO `SubscriptionPlanInfoBackUp` (`id`, `plan_id`, `price_cents`, `currency_unit`, `renewal_period_month`, `plan_type`, `plan_label`, `inclusive`, `plan_entitlements`, `plan_parameters`, `max_devices`,`cloud_storage`, `video_analytics`, `smart_zone`,`googlePlanId`,`cloud_storage_capability`)SELECT `id`, `plan_id`, `price_cents`, `currency_unit`, `renewal_period_month`, `plan_type`, `plan_label`, `inclusive`, `plan_entitlements`, `plan_parameters`, `max_devices`,`cloud_storage`, `video_analytics`, `smart_zone`,`googlePlanId`,`cloud_storage_capability` FROM SubscriptionPlanInfo";
            String dropSubPlanInfo_New = "DROP TABLE `SubscriptionPlanInfo`";
            String backUpToSubPlanInfo = "ALTER TABLE `SubscriptionPlanInfoBackUp` RENAME TO `SubscriptionPlanInfo` ";

            database.execSQL(create_subs_plan_info_new); database.execSQL(insertSubPlanInfo_New); database.execSQL(dropSubPlanInfo_New); database.execSQL(backUpToSubPlanInfo);
        }
    };

    /**
     * Version 13 to 14 rebuilds UserSessionInfo and TrustedDevicesInfo by copying their rows,
     * adding one nullable column to each.
     */
    public static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // This creates UserSessionInfoBackUp, while the insert and rename below use
            // UserSessionInfoBackup. SQLite matches table names without regard to case, so all
            // three statements address the same table. isVoiceNotificationEnabled is the new
            // nullable column.
            String createTable_UserSessionInfo_New = "CREATE TABLE IF NOT EXISTS `UserSessionInfoBackUp` (`sid` INTEGER NOT NULL, `email` TEXT, `name` TEXT, `uniqueRegistrationId` TEXT, `id` TEXT, `userId` TEXT, `authToken` TEXT, `refreshToken` TEXT, `authTokenExpiresAt` TEXT, `refreshTokenExpiresAt` TEXT, `lastLoggedinIP` TEXT, `lastLoggedinDate` TEXT, `userAgent` TEXT, `applicationId` TEXT, `clientId` TEXT, `scopes` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `appName` TEXT, `deviceCode` TEXT, `softwareVersion` TEXT, `notificationType` TEXT, `registrationId` TEXT, `snsEndpoint` TEXT, `certType` INTEGER, `appUniqueId` TEXT, `baiduUserId` TEXT, `baiduChannelId` TEXT, `notificationEnabled` INTEGER, `isSharedDevice` INTEGER, `isVoiceNotificationEnabled` INTEGER, PRIMARY KEY(`sid`))";
            // isSharedDevice, added in 12 to 13, is copied across. isVoiceNotificationEnabled is
            // not listed, so it reads NULL for each session.
            String insertInto_UserSessionInfo_New = "INSERT INTO `UserSessionInfoBackup` (`sid`, `email`, `name`, `uniqueRegistrationId`, `id`, `userId`, `authToken`, `refreshToken`, `authTokenExpiresAt`, `refreshTokenExpiresAt`, `lastLoggedinIP`, `lastLoggedinDate`, `userAgent`, `applicationId`, `clientId`, `scopes`, `createdAt`, `updatedAt`, `appName`, `deviceCode`, `softwareVersion`, `notificationType`, `registrationId`, `snsEndpoint`, `certType`, `appUniqueId`, `baiduUserId`, `baiduChannelId`, `notificationEnabled`,`isSharedDevice`) SELECT `sid`,`email`,`name`,`uniqueRegistrationId`,`id`,`userId`,`authToken`,`refreshToken`,`authTokenExpiresAt`,`refreshTokenExpiresAt`,`lastLoggedinIP`,`lastLoggedinDate`,`userAgent`,`applicationId`,`clientId`,`scopes`,`createdAt`,`updatedAt`,`appName`,`deviceCode`,`softwareVersion`,`notificationType`,`registrationId`,`snsEndpoint`,`certType`,`appUniqueId`,`baiduUserId`,`baiduChannelId`,`notificationEnabled`,`isSharedDevice` FROM UserSessionInfo ";

            String drop_table_user_session = "DROP TABLE `UserSessionInfo`";
            String alterTable_UserSessionInfoNew = "ALTER TABLE `UserSessionInfoBackup` RENAME TO `UserSessionInfo`";
            database.execSQL(createTable_UserSessionInfo_New); database.execSQL(insertInto_UserSessionInfo_New); database.execSQL(drop_table_user_session); database.execSQL(alterTable_UserSessionInfoNew);

            // userId is the new nullable column. The insert copies the eight columns that 4 to 5
            // defined, so trusted devices survive this step with userId NULL.
            String createTrustedDevicesTable_new = "CREATE TABLE IF NOT EXISTS `TrustedDevicesInfoBackUp` (`trustedDeviceId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `deviceName` TEXT, `updatedDate` TEXT, `isMobile` INTEGER NOT NULL, `mSnsEndPoint` TEXT, `mLocation` TEXT, `appName` TEXT, `userId` TEXT, PRIMARY KEY(`trustedDeviceId`))";
            String insertIntoTrustedDevicesTable_new = "INSERT INTO `TrustedDevicesInfoBackUp` (`trustedDeviceId` , `updatedAt`, `deviceName`, `updatedDate`, `isMobile`, `mSnsEndPoint`, `mLocation`, `appName`)SELECT `trustedDeviceId` , `updatedAt`, `deviceName`, `updatedDate`, `isMobile`, `mSnsEndPoint`, `mLocation`, `appName` FROM `TrustedDevicesInfo`";
            String dropTrustedDevices = "DROP TABLE `TrustedDevicesInfo`";
            String backupToTrustedDevicesTable = "ALTER TABLE `TrustedDevicesInfoBackUp` RENAME TO `TrustedDevicesInfo`";
            // Uses the same copy, drop, rename order. The drop must come first so that the rename
            // can take the name TrustedDevicesInfo.
            database.execSQL(createTrustedDevicesTable_new); database.execSQL(insertIntoTrustedDevicesTable_new); database.execSQL(dropTrustedDevices); database.execSQL(backupToTrustedDevicesTable);
        }
    };


    /**
     * The method has no scope annotation, so Dagger calls it for every request of HubbleDb, and
     * each call builds a new database object over the same file.
     */
    @Provides
    public static HubbleDb provideHubbleDb(Application application) {
        // Opens or creates hubble.db in the app's database directory. When Room first opens it,
        // Room reads the stored version and runs, in order, the registered steps needed to reach
        // the version HubbleDb declares. For example, a file at version 3 opened for version 14
        // runs the eleven steps 3 to 4 through 13 to 14. No destructive fallback is set, so a
        // version with no path throws instead of wiping the data. Room then checks the tables
        // against the schema it expects.
        return Room.databaseBuilder(application, HubbleDb.class, "hubble.db")
                .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14)
                .build();
    }
}
