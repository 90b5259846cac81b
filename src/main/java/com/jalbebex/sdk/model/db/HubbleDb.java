/*
 * Declares the Room database that holds every entity listed in its annotation and hands out the
 * DAOs that read and write those tables. Room builds the concrete subclass and the tables from the
 * annotation, and the database-wide type converters apply to fields of all listed entities and to
 * DAO parameters. Callers obtain each DAO through its accessor rather than constructing it,
 * because an implementation such as EventDao_Impl needs this database passed to it.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.CCRawData;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions;
import com.jalbebex.sdk.model.vo.response.device.TempToken;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

/**
 * Each listed class, nested ones such as DeviceEventList.Events included, becomes one table;
 * adding, removing or changing a table requires raising version from 14 and supplying a migration,
 * or opening an existing database fails unless the builder allows a destructive fallback.
 * exportSchema false means no schema file is written at build time.
 */
@Database(
        entities = {
                UserSessionInfo.class,
                RegisterResponse.class,
                ForgotPasswordResponse.class,
                DeviceList.DeviceData.class,
                BootStrapURLResponse.class,
                UserPreferenceResponse.class,
                StatusResponse.class,
                ContactDetailsResponse.class,
                TempToken.class,
                DeviceSettings.class,
                AccountSettingsResponse.class,
                DeviceEventList.Events.class,
                TrustedDevicesInfo.class,
                ImageTrackerData.class,
                MideNix.class,
                DndSessionInfo.class,
                ProfileRegistrationResponse.class,
                MediaDetail.class,
                DailySummaryDetail.class,
                SubscriptionPlanInfo.class,
                Features.class,
                UserPlanInfo.class,
                MqttSetupDetails.class,
                EvriVo.class,
                DeviceModelCapability.class,
                DeviceSubscriptions.class,
                MedicationRemainderData.class,
                ThermometerUnassignedData.class,
                CCRawData.SleepData.class
        },
        version = 14, exportSchema = false)
@TypeConverters({UUIDConverter.class, StringMapConverter.class, SubscriptionTransactionsConverter.class})
public abstract class HubbleDb extends RoomDatabase {

    // Returns the DAO for the Events table, whose implementation inserts with replace and encodes
    // eventDataList through its own converter rather than through the converters listed above.
    public abstract EventDao eventDao();

    public abstract ImageTrackerDao imageTrackerDao();

    public abstract MediaDao mediaDao();

    public abstract DailySummaryDao dailySummaryDao();
    public abstract RemainderDao remainderDao();

    public abstract DeviceDao deviceDao();

    public abstract UserProfileDao userProfileDao();

    public abstract AccountDao accountDao();

    public abstract MideNixDao mideNixDao();

    public abstract DndDao dndDao();

    public abstract SubscriptionDao subscriptionDao();

    public abstract UserPlanDao userPlanDao();

    public abstract EvriVoDao evriVoDao();

    // Like every accessor here, this one is abstract and implemented by Room, which supplies a DAO
    // bound to this database instance.
    public abstract DeviceCapabilityDao deviceCapabilityDao();
}
