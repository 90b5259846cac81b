/*
 * Declares Room queries over the device tables DeviceData, SleepData, StatusResponse, TempToken,
 * DeviceSettings and DeviceSubscriptions. Every @Insert here replaces a row that clashes on its
 * key instead of failing. Methods that return LiveData run the query off the calling thread and
 * emit again whenever a table they read changes. Methods with plain return types run synchronously
 * on the calling thread.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.CCRawData;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import java.util.List;

@Dao
public interface DeviceDao {
    /**
     * With REPLACE, inserting a device whose key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DeviceList.DeviceData> deviceList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DeviceList.DeviceData deviceData);

    /**
     * Same rows as getDeviceListDetails, but observed through LiveData instead of read once.
     */
    @Query("SELECT * FROM DeviceData ")
    LiveData<List<DeviceList.DeviceData>> getDeviceList();


    @Query("SELECT * FROM DeviceData ")
    List<DeviceList.DeviceData> getDeviceListDetails();

    @Query("DELETE FROM DeviceData WHERE macAddress = :macAddress")
    void deleteDeviceByMac(String macAddress);

    @Query("DELETE FROM DeviceData")
    void deleteDeviceList();

    @Query("SELECT * FROM DeviceData WHERE registrationId = :regID")
    DeviceList.DeviceData getDeviceDataByRegId(String regID);

    /**
     * Prefix match: appending '%' means "AB" matches "AB123". A '%' or '_' inside the argument
     * also acts as a wildcard, and SQLite LIKE ignores ASCII case by default. For a single-object
     * return, Room gives the first matching row, or null if none.
     */
    @Query("SELECT * FROM DeviceData WHERE registrationId like :registrationId || '%'")
    LiveData<DeviceList.DeviceData> getDeviceDataByRegistrationID(String registrationId);

    @Query("SELECT * FROM DeviceData WHERE macAddress = :macAddress")
    LiveData<DeviceList.DeviceData> getDeviceDataByMac(String macAddress);

    /**
     * Filters on registrationId, not on a model column, using the same prefix LIKE as the query
     * above.
     */
    @Query("SELECT * FROM DeviceData WHERE registrationId like :modelID || '%'")
    LiveData<DeviceList.DeviceData> getDeviceDataByModelID(String modelID);

    /**
     * Exact match on name; if several rows share the name, Room returns only the first.
     */
    @Query("SELECT * FROM DeviceData WHERE name = :name")
    DeviceList.DeviceData getDeviceDataByName(String name);

    /**
     * The boolean is stored as 1 or 0; a MAC address with no matching row changes nothing.
     */
    @Query("UPDATE DeviceData SET isAvailable = :isAvailable  WHERE macAddress = :macAddr")
    void updateDeviceStatusByMac(String macAddr, boolean isAvailable);

    @Query("UPDATE DeviceData SET name = :name  WHERE registrationId = :regID")
    void updateDeviceName(String name, String regID);

    @Query("DELETE FROM DeviceData WHERE registrationId = :regID")
    void deleteDevice(String regID);

    @Query("UPDATE DeviceData SET isAvailable = :isAvailable  WHERE registrationId = :regID")
    void updateDeviceStatus(String regID, boolean isAvailable);

    @Query("UPDATE DeviceData SET measurementUnit = :measurementUnit  WHERE registrationId = :regID")
    void updateDeviceMeasurement(String measurementUnit, String regID);

    @Query("UPDATE DeviceData SET profileId = :profiles  WHERE registrationId = :regID")
    void updateDeviceAttributeProfile(String profiles, String regID);

    /**
     * SQLite table names ignore case, so DEVICEDATA is the same DeviceData table.
     */
    @Query("UPDATE DEVICEDATA SET parentRegID = :regID  WHERE registrationId = :childRegID")
    void updateParentData(String regID, String childRegID);

    /**
     * LIKE without '%' still behaves differently from '=': it ignores ASCII case and treats '%' or
     * '_' in the argument as wildcards.
     */
    @Query("SELECT * FROM DeviceData WHERE registrationId LIKE :regID")
    DeviceList.DeviceData getDeviceDataByRegIdOrMac(String regID);


    /**
     * The query reads all rows but returns a single object, so only the first row is delivered.
     */
    @Query("SELECT * FROM SleepData")
    LiveData<CCRawData.SleepData> getSleepData();


    @Query("SELECT * FROM DeviceData WHERE name like :name || '%'")
    LiveData<DeviceList.DeviceData> getDeviceByName(String name);

    /**
     * Prefix match on registrationId that returns every matching device, not just the first.
     */
    @Query("SELECT * FROM DeviceData WHERE registrationId like :sensorID || '%'")
    LiveData<List<DeviceList.DeviceData>> getDeviceDataBySensorID(String sensorID);

    @Query("SELECT * FROM DeviceData WHERE registrationId = :regID")
    LiveData<DeviceList.DeviceData> getDeviceByRegID(String regID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CCRawData.SleepData sleepData);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StatusResponse statusResponse);

    @Query("SELECT * FROM StatusResponse")
    LiveData<StatusResponse> getStatusResponse();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TempToken tempToken);

    @Query("SELECT * FROM TempToken")
    LiveData<TempToken> getTempToken();

    /**
     * Overloaded for one item or a list; both replace rows that clash on their key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDeviceSettings(DeviceSettings deviceSettings);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDeviceSettings(List<DeviceSettings> deviceSettings);
    /**
     * Live and one-shot forms of the same per-MAC settings query.
     */
    @Query("SELECT * FROM DeviceSettings WHERE macAddress = :macAddr")
    LiveData<List<DeviceSettings>> getDeviceSettingsByMacAddr(String macAddr);
    @Query("SELECT * FROM DeviceSettings WHERE macAddress = :macAddr")
    List<DeviceSettings> getDeviceSettings(String macAddr);

    /**
     * Each of these deletes without a WHERE clause clears its whole table.
     */
    @Query("DELETE FROM TempToken")
    void deleteTempToken();
    @Query("DELETE FROM StatusResponse")
    void deleteStatusResponse();
    @Query("DELETE FROM SleepData")
    void deleteSleepData();
    @Query("DELETE FROM DeviceSettings WHERE macAddress = :macAddr")
    void deleteDeviceSettings(String macAddr);
    @Query("DELETE FROM DeviceSettings")
    void deleteDeviceSettings();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDeviceSubscription(List<DeviceSubscriptions> deviceSubscription);
    @Query("SELECT * FROM DeviceSubscriptions ")
    LiveData<List<DeviceSubscriptions>> getDeviceSubscriptions();
    @Query("DELETE FROM DeviceSubscriptions")
    void deleteDeviceSubscription();
}
