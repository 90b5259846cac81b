/*
 * Stores device records, plus the sleep, status, temporary token, settings and subscription
 * tables, in Room and reads them back. The constructor builds one EntityMapper per table and
 * passes each one to DaoSupport.inserter to get the adapter that the insert methods use. Reads
 * that return LiveData go through DaoSupport.live, which is given the mapper's table name.
 * Synchronous reads go through DaoSupport.read. Updates and deletes go through DaoSupport.write,
 * with their arguments in the order of the SQL placeholders. A query that returns one object
 * passes DaoSupport.first, and a query that returns many passes DaoSupport.list.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.CCRawData;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions;
import com.jalbebex.sdk.model.vo.response.device.TempToken;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for devices and the tables beside them (sleep data, status, temporary token,
 * device settings and subscriptions), running the queries that DeviceDao declares.
 */
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * Every mapper, adapter and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * The string given to each mapper in the constructor is its table name. That name is also what
   * each LiveData query on the table hands to DaoSupport.live.
   */
  private final EntityMapper<DeviceList.DeviceData> device;
  private final EntityMapper<CCRawData.SleepData> sleep;
  private final EntityMapper<StatusResponse> status;
  private final EntityMapper<TempToken> token;
  private final EntityMapper<DeviceSettings> settings;
  private final EntityMapper<DeviceSubscriptions> subscriptions;

  /**
   * Each adapter is built from the mapper of the same table, so inserts write the columns that
   * mapper found.
   */
  private final EntityInsertionAdapter<DeviceList.DeviceData> __insertionAdapterOfDeviceData;
  private final EntityInsertionAdapter<CCRawData.SleepData> __insertionAdapterOfSleepData;
  private final EntityInsertionAdapter<StatusResponse> __insertionAdapterOfStatusResponse;
  private final EntityInsertionAdapter<TempToken> __insertionAdapterOfTempToken;
  private final EntityInsertionAdapter<DeviceSettings> __insertionAdapterOfDeviceSettings;
  private final EntityInsertionAdapter<DeviceSubscriptions> __insertionAdapterOfDeviceSubscriptions;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Building a mapper does not touch the database. Its column list is read from the table the
    // first time it inserts or reads a row.
    device = new EntityMapper<>(__db, "DeviceData", DeviceList.DeviceData.class);
    sleep = new EntityMapper<>(__db, "SleepData", CCRawData.SleepData.class);
    status = new EntityMapper<>(__db, "StatusResponse", StatusResponse.class);
    token = new EntityMapper<>(__db, "TempToken", TempToken.class);
    settings = new EntityMapper<>(__db, "DeviceSettings", DeviceSettings.class);
    subscriptions = new EntityMapper<>(__db, "DeviceSubscriptions", DeviceSubscriptions.class);
    // The adapters are created after the mappers because each one takes its mapper as input.
    __insertionAdapterOfDeviceData = DaoSupport.inserter(__db, device);
    __insertionAdapterOfSleepData = DaoSupport.inserter(__db, sleep);
    __insertionAdapterOfStatusResponse = DaoSupport.inserter(__db, status);
    __insertionAdapterOfTempToken = DaoSupport.inserter(__db, token);
    __insertionAdapterOfDeviceSettings = DaoSupport.inserter(__db, settings);
    __insertionAdapterOfDeviceSubscriptions = DaoSupport.inserter(__db, subscriptions);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are reported here. EntityMapper itself stores UUIDs as text and other
    // non-plain field types as JSON.
    return Collections.emptyList();
  }

  @Override
  public void insert(List<DeviceList.DeviceData> deviceList) {
    // The list overload and the single-object overload share one adapter, so both write the same
    // columns.
    DaoSupport.insert(__db, () -> __insertionAdapterOfDeviceData.insert(deviceList));
  }

  @Override
  public void insert(DeviceList.DeviceData deviceData) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfDeviceData.insert(deviceData));
  }

  @Override
  public LiveData<List<DeviceList.DeviceData>> getDeviceList() {
    // With no WHERE and no ORDER BY, the list holds every device in whatever order SQLite returns.
    // getDeviceListDetails runs the same SQL once, without LiveData.
    return DaoSupport.live(__db, device.table, DaoSupport.list(device), "SELECT * FROM DeviceData ");
  }

  @Override
  public List<DeviceList.DeviceData> getDeviceListDetails() {
    return DaoSupport.read(__db, DaoSupport.list(device), "SELECT * FROM DeviceData ");
  }

  @Override
  public void deleteDeviceByMac(String macAddress) {
    // Removes every row with that MAC address. When no row matches, nothing changes.
    DaoSupport.write(__db, "DELETE FROM DeviceData WHERE macAddress = ?", macAddress);
  }

  @Override
  public void deleteDeviceList() {
    DaoSupport.write(__db, "DELETE FROM DeviceData");
  }

  @Override
  public DeviceList.DeviceData getDeviceDataByRegId(String regID) {
    // The SQL has no ORDER BY, so if several rows share the ID, SQLite decides which one comes
    // first.
    return DaoSupport.read(__db, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE registrationId = ?", regID);
  }

  @Override
  public LiveData<DeviceList.DeviceData> getDeviceDataByRegistrationID(String registrationId) {
    // The `? || '%'` appends a wildcard, so "AB" matches "AB" and "AB12". SQLite's LIKE ignores
    // ASCII case by default, and any % or _ inside the argument also acts as a wildcard.
    return DaoSupport.live(__db, device.table, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE registrationId like ? || '%'", registrationId);
  }

  @Override
  public LiveData<DeviceList.DeviceData> getDeviceDataByMac(String macAddress) {
    return DaoSupport.live(__db, device.table, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE macAddress = ?", macAddress);
  }

  @Override
  public LiveData<DeviceList.DeviceData> getDeviceDataByModelID(String modelID) {
    // Uses the same registrationId prefix match as getDeviceDataByRegistrationID, with the given
    // model ID as the prefix.
    return DaoSupport.live(__db, device.table, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE registrationId like ? || '%'", modelID);
  }

  @Override
  public DeviceList.DeviceData getDeviceDataByName(String name) {
    // Matches the name exactly, unlike getDeviceByName, which matches a prefix.
    return DaoSupport.read(__db, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE name = ?", name);
  }

  @Override
  public void updateDeviceStatusByMac(String macAddr, boolean isAvailable) {
    // Arguments are bound in SQL order, so isAvailable goes first and the MAC second, the reverse
    // of the method's parameter order.
    DaoSupport.write(__db, "UPDATE DeviceData SET isAvailable = ?  WHERE macAddress = ?", isAvailable, macAddr);
  }

  @Override
  public void updateDeviceName(String name, String regID) {
    // The name fills the SET clause and regID picks the row. Swapping them would rename the wrong
    // device or none.
    DaoSupport.write(__db, "UPDATE DeviceData SET name = ?  WHERE registrationId = ?", name, regID);
  }

  @Override
  public void deleteDevice(String regID) {
    DaoSupport.write(__db, "DELETE FROM DeviceData WHERE registrationId = ?", regID);
  }

  @Override
  public void updateDeviceStatus(String regID, boolean isAvailable) {
    // Same as updateDeviceStatusByMac, except the row is chosen by exact registrationId.
    DaoSupport.write(__db, "UPDATE DeviceData SET isAvailable = ?  WHERE registrationId = ?", isAvailable, regID);
  }

  @Override
  public void updateDeviceMeasurement(String measurementUnit, String regID) {
    DaoSupport.write(__db, "UPDATE DeviceData SET measurementUnit = ?  WHERE registrationId = ?", measurementUnit, regID);
  }

  @Override
  public void updateDeviceAttributeProfile(String profiles, String regID) {
    // The profiles string is stored unchanged in the profileId column.
    DaoSupport.write(__db, "UPDATE DeviceData SET profileId = ?  WHERE registrationId = ?", profiles, regID);
  }

  @Override
  public void updateParentData(String regID, String childRegID) {
    // The first argument becomes the parent and the second picks the row. For example, ("P1",
    // "C1") sets parentRegID to "P1" on the device whose registrationId is "C1". DEVICEDATA names
    // the same table, since SQLite table names ignore case.
    DaoSupport.write(__db, "UPDATE DEVICEDATA SET parentRegID = ?  WHERE registrationId = ?", regID, childRegID);
  }

  @Override
  public DeviceList.DeviceData getDeviceDataByRegIdOrMac(String regID) {
    // With no added wildcard, LIKE compares the whole registrationId while ignoring ASCII case,
    // but % or _ in regID still match any text. The macAddress column is not consulted.
    return DaoSupport.read(__db, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE registrationId LIKE ?", regID);
  }

  @Override
  public LiveData<CCRawData.SleepData> getSleepData() {
    // Has no filter and returns a single object, so observers see one SleepData row.
    // deleteSleepData clears the table.
    return DaoSupport.live(__db, sleep.table, DaoSupport.first(sleep), "SELECT * FROM SleepData");
  }

  @Override
  public LiveData<DeviceList.DeviceData> getDeviceByName(String name) {
    // Prefix match on name, with the same LIKE rules as the registrationId prefix queries.
    return DaoSupport.live(__db, device.table, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE name like ? || '%'", name);
  }

  @Override
  public LiveData<List<DeviceList.DeviceData>> getDeviceDataBySensorID(String sensorID) {
    // The same prefix match as getDeviceDataByRegistrationID, but it returns every matching device
    // instead of one.
    return DaoSupport.live(__db, device.table, DaoSupport.list(device), "SELECT * FROM DeviceData WHERE registrationId like ? || '%'", sensorID);
  }

  @Override
  public LiveData<DeviceList.DeviceData> getDeviceByRegID(String regID) {
    // The exact-match LiveData counterpart of getDeviceDataByRegistrationID's prefix match.
    return DaoSupport.live(__db, device.table, DaoSupport.first(device), "SELECT * FROM DeviceData WHERE registrationId = ?", regID);
  }

  @Override
  public void insert(CCRawData.SleepData sleepData) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfSleepData.insert(sleepData));
  }

  @Override
  public void insert(StatusResponse statusResponse) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfStatusResponse.insert(statusResponse));
  }

  @Override
  public LiveData<StatusResponse> getStatusResponse() {
    // Reads StatusResponse without a filter and yields one row. deleteStatusResponse empties the
    // table.
    return DaoSupport.live(__db, status.table, DaoSupport.first(status), "SELECT * FROM StatusResponse");
  }

  @Override
  public void insert(TempToken tempToken) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfTempToken.insert(tempToken));
  }

  @Override
  public LiveData<TempToken> getTempToken() {
    // Reads the stored temporary token without a filter. deleteTempToken removes every token row.
    return DaoSupport.live(__db, token.table, DaoSupport.first(token), "SELECT * FROM TempToken");
  }

  @Override
  public void insertDeviceSettings(DeviceSettings deviceSettings) {
    DaoSupport.insert(__db, () -> __insertionAdapterOfDeviceSettings.insert(deviceSettings));
  }

  @Override
  public void insertDeviceSettings(List<DeviceSettings> deviceSettings) {
    // The list overload writes through the same settings adapter as the single-object version
    // above.
    DaoSupport.insert(__db, () -> __insertionAdapterOfDeviceSettings.insert(deviceSettings));
  }

  @Override
  public LiveData<List<DeviceSettings>> getDeviceSettingsByMacAddr(String macAddr) {
    // Runs the same SQL as getDeviceSettings, but as LiveData instead of a single synchronous
    // read.
    return DaoSupport.live(__db, settings.table, DaoSupport.list(settings), "SELECT * FROM DeviceSettings WHERE macAddress = ?", macAddr);
  }

  @Override
  public List<DeviceSettings> getDeviceSettings(String macAddr) {
    return DaoSupport.read(__db, DaoSupport.list(settings), "SELECT * FROM DeviceSettings WHERE macAddress = ?", macAddr);
  }

  @Override
  public void deleteTempToken() {
    DaoSupport.write(__db, "DELETE FROM TempToken");
  }

  @Override
  public void deleteStatusResponse() {
    DaoSupport.write(__db, "DELETE FROM StatusResponse");
  }

  @Override
  public void deleteSleepData() {
    DaoSupport.write(__db, "DELETE FROM SleepData");
  }

  @Override
  public void deleteDeviceSettings(String macAddr) {
    // Removes the settings of one MAC address only. The overload below clears the whole table.
    DaoSupport.write(__db, "DELETE FROM DeviceSettings WHERE macAddress = ?", macAddr);
  }

  @Override
  public void deleteDeviceSettings() {
    DaoSupport.write(__db, "DELETE FROM DeviceSettings");
  }

  @Override
  public void insertDeviceSubscription(List<DeviceSubscriptions> deviceSubscription) {
    // Writes every subscription in the list through one adapter call.
    DaoSupport.insert(__db, () -> __insertionAdapterOfDeviceSubscriptions.insert(deviceSubscription));
  }

  @Override
  public LiveData<List<DeviceSubscriptions>> getDeviceSubscriptions() {
    // Returns every subscription row, with no filter and no ORDER BY.
    return DaoSupport.live(__db, subscriptions.table, DaoSupport.list(subscriptions), "SELECT * FROM DeviceSubscriptions ");
  }

  @Override
  public void deleteDeviceSubscription() {
    DaoSupport.write(__db, "DELETE FROM DeviceSubscriptions");
  }
}
