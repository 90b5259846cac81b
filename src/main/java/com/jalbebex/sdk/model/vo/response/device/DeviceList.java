/*
 * Models the device-list response that Gson parses: a status code, a message and a list of
 * DeviceData records, where each DeviceData is also a Room entity keyed by registrationId. Gson
 * fills each field from the JSON key named in its @SerializedName. Room stores one DeviceData as
 * one row and flattens the Attributes, DeviceFirmware, DeviceFreeTrial, DeviceLocation, HubbleStr,
 * P2pCredentials and Parent objects into that row through @Embedded. Embedded fields become
 * columns named after the Java field, so the nested classes use names such as tId, dId, pId and
 * parentId that differ from their JSON keys. These names keep them apart from DeviceData's own id,
 * name, status and timestamp columns. Every class here implements Serializable, and apart from the
 * null default in Attributes.getCcConnect every method is a plain accessor.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.jalbebex.sdk.model.device.SharedDeviceConverter;
import com.jalbebex.sdk.model.device.SharedDevices;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import com.google.gson.annotations.SerializedName;


/**
 * Top-level response body. Gson builds it through the implicit no-arg constructor, so a key
 * missing from the JSON leaves its field at the Java default: a null list, a null message and a
 * status of 0.
 */
public class DeviceList implements Serializable {

	/**
	 * Explicitly null. A response with no data key, or with "data": null, gives getData() == null
	 * rather than an empty list, so callers must check before iterating.
	 */
	@SerializedName("data")
	private List<DeviceData> data = null;

	@SerializedName("message")
	private String message;

	/**
	 * Status of the whole response, separate from the per-device DeviceData.status. A missing key
	 * reads as 0, which cannot be told apart from a real 0.
	 */
	@SerializedName("status")
	private int status;

	/**
	 * Fixed stream id. A serialized DeviceList stays readable across compatible field changes as
	 * long as this number is unchanged; changing it makes previously written instances fail to
	 * deserialize.
	 */
	private final static long serialVersionUID = 154254381911095341L;

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * response.
	 */
	public List<DeviceData> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Stores the given reference as is, so later changes to the caller's list show up here.
	 */
	public void setData(List<DeviceData> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Entity(primaryKeys = {"registrationId"})
	public static class DeviceData implements Serializable {

		// Flattened into columns named after the Attributes fields (cs, hs, profileId,
		// deviceAuthToken and so on). Every Attributes field is a reference type, so when all of
		// those columns are null Room reads attributes back as null rather than as an empty
		// object.
		@SerializedName("attributes")
		@Embedded
		private Attributes attributes;

		public String getAuthToken() {
			return authToken;
		}

		public void setAuthToken(String authToken) {
			this.authToken = authToken;
		}

		// Top-level authToken key. It is distinct from the auth_token inside the attributes
		// object, which lands in the separate deviceAuthToken column through the embedded
		// Attributes.
		@SerializedName("authToken")
		private String authToken;
		@SerializedName("created_at")
		private String createdAt;
		@SerializedName("data_consumption")
		private String dataConsumption;
		// Primitive boolean, so an absent key, a JSON null and an explicit false all read as
		// false.
		@SerializedName("deactivate")
		private boolean deactivate;
		@SerializedName("deleted_at")
		private String deletedAt;

		@SerializedName("device_enforcements")
		private String deviceEnforcements;
		// Embedded with only String fields. It holds the scheduling and plan identifiers, while
		// the plain firmwareVersion and firmwareStatus values below sit on DeviceData itself.
		@SerializedName("device_firmware")
		@Embedded
		private DeviceFirmware deviceFirmware;

		// Embedded. Its fields carry a t prefix, so the trial's created_at, id, plan_id, status
		// and updated_at become tCreated, tId, tPlanId, tStatus and tUpdatedAt columns instead of
		// a second createdAt, id, planId, status and updatedAt.
		@SerializedName("device_free_trial")
		@Embedded
		private DeviceFreeTrial deviceFreeTrial;

		// Embedded. It carries the local and remote addresses with four ports each, all kept as
		// text.
		@SerializedName("device_location")
		@Embedded
		private DeviceLocation deviceLocation;

		// Primitive int, so a missing device_model_id reads as 0.
		@SerializedName("device_model_id")
		private int deviceModelId;

		@SerializedName("device_status")
		private String deviceStatus;

		@SerializedName("firmware_status")
		private int firmwareStatus;

		@SerializedName("firmware_time")
		private String firmwareTime;

		@SerializedName("firmware_version")
		private String firmwareVersion;
		@SerializedName("free_trial_days_left")
		private int freeTrialDaysLeft;
		@SerializedName("free_trial_quota")
		private int freeTrialQuota;

		@SerializedName("high_relay_usage")
		private boolean highRelayUsage;

		@SerializedName("host_router")
		private String hostRouter;
		@SerializedName("host_ssid")
		private String hostSsid;
		// The JSON key is sharedDevice without the is prefix. The getter keeps the field name
		// isSharedDevice, and the setter is setSharedDevice.
		@SerializedName("sharedDevice")
		private boolean isSharedDevice;

		// Filled from the JSON key zenvivio and embedded, so its sid and password values become
		// the key and value columns of this row.
		@SerializedName("zenvivio")
		@Embedded
		private HubbleStr hubbleStr;
		// Numeric id from the server. It is not the Room key; rows are identified by
		// registrationId, so two records with the same id but different registration ids are
		// stored as separate rows.
		@SerializedName("id")
		private int id;
		@SerializedName("imsi_code")
		private String imsiCode;
		@SerializedName("is_available")
		private boolean isAvailable;
		@SerializedName("last_accessed_date")
		private String lastAccessedDate;
		@SerializedName("latest_relay_usage")
		private int latestRelayUsage;
		@SerializedName("mac_address")
		private String macAddress;
		@SerializedName("mcc")
		private String mcc;
		@SerializedName("mode")
		private String mode;
		@SerializedName("mqtt_topic_code")
		private String mqttTopicCode;
		@SerializedName("name")
		private String name;
		// Embedded. Its own id and timestamps are renamed pId, pCreatedAt and pUpdatedAt, so they
		// do not collide with DeviceData's id, createdAt and updatedAt columns.
		@SerializedName("p2p_credentials")
		@Embedded
		private P2pCredentials p2pCredentials;


		// Embedded. Parent's fields are named parentId, parentName and parentRegID, so the
		// parent's id, name and registration_id do not clash with this device's id, name and
		// registrationId columns.
		@SerializedName("parent")
		@Embedded
		private Parent parent;

		// Room cannot store a List as a column directly, so this field passes through
		// SharedDeviceConverter both when it is written and when it is read.
		@TypeConverters(SharedDeviceConverter.class)
		@SerializedName("permissions")
		private List<SharedDevices> permissions;

		@SerializedName("plan_changed_at")
		private String planChangedAt;


		@SerializedName("plan_id")
		private String planId;

		// Gson fills this from a JSON object of string pairs. The declared type is HashMap, so
		// that is the map class Gson creates.
		@SerializedName("publish_topic")
		private HashMap<String,String> publishTopic;


		@SerializedName("registration_at")
		private String registrationAt;


		// @NonNull makes Room create the primary-key column NOT NULL. Gson does not enforce the
		// annotation, so a record missing registration_id parses with null here, and inserting it
		// violates that constraint. Whether a second insert with an existing id replaces, ignores
		// or fails depends on the conflict strategy of the insert that stores it.
		@SerializedName("registration_id")
		@NonNull
		private String registrationId;


		@SerializedName("relay_count")
		private int relayCount;

		@SerializedName("relay_usage")
		private int relayUsage;
		@SerializedName("relay_usage_reset_date")
		private String relayUsageResetDate;
		@SerializedName("reset_date")
		private String resetDate;


		@SerializedName("snaps_modified_at")
		private String snapsModifiedAt;

		@SerializedName("snaps_url")
		private String snapsUrl;
		// Per-device numeric status. It is separate from DeviceList.status, from the text
		// deviceStatus and from the trial's tStatus.
		@SerializedName("status")
		private int status;
		@SerializedName("stun_count")
		private int stunCount;
		@SerializedName("stun_usage")
		private int stunUsage;
		@SerializedName("subscribe_topic")
		private HashMap<String,String> subscribeTopic;


		@SerializedName("target_deactivate_date")
		private String targetDeactivateDate;
		// Stored as a double, so a fractional offset in the JSON keeps its fraction instead of
		// being truncated.
		@SerializedName("time_zone")
		private double timeZone;
		@SerializedName("time_zone_id")
		private String timeZoneId;
		@SerializedName("updated_at")
		private String updatedAt;

		@SerializedName("upnp_count")
		private int upnpCount;
		@SerializedName("upnp_usage")
		private int upnpUsage;
		@SerializedName("user_id")
		private int userId;
		@SerializedName("uuid")
		private String uuid;


		// Plain accessors follow. Room reaches the private fields through getter and setter pairs
		// whose names match the field names, so a persisted field that loses either accessor or is
		// renamed on one side only breaks the entity mapping.
		public Attributes getAttributes() {
			return attributes;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public String getDataConsumption() {
			return dataConsumption;
		}

		public String getDeletedAt() {
			return deletedAt;
		}

		public String getDeviceEnforcements() {
			return deviceEnforcements;
		}

		public DeviceFirmware getDeviceFirmware() {
			return deviceFirmware;
		}

		public DeviceFreeTrial getDeviceFreeTrial() {
			return deviceFreeTrial;
		}

		public DeviceLocation getDeviceLocation() {
			return deviceLocation;
		}

		public int getDeviceModelId() {
			return deviceModelId;
		}

		public String getDeviceStatus() {
			return deviceStatus;
		}

		public int getFirmwareStatus() {
			return firmwareStatus;
		}

		public String getFirmwareTime() {
			return firmwareTime;
		}

		public String getFirmwareVersion() {
			return firmwareVersion;
		}

		public int getFreeTrialDaysLeft() {
			return freeTrialDaysLeft;
		}

		public int getFreeTrialQuota() {
			return freeTrialQuota;
		}

		public String getHostRouter() {
			return hostRouter;
		}

		public String getHostSsid() {
			return hostSsid;
		}

		public HubbleStr getHubbleStr() {
			return hubbleStr;
		}

		public int getId() {
			return id;
		}

		public String getImsiCode() {
			return imsiCode;
		}


		public String getLastAccessedDate() {
			return lastAccessedDate;
		}

		public int getLatestRelayUsage() {
			return latestRelayUsage;
		}

		public String getMacAddress() {
			return macAddress;
		}

		public String getMcc() {
			return mcc;
		}

		public String getMode() {
			return mode;
		}

		public String getMqttTopicCode() {
			return mqttTopicCode;
		}

		public String getName() {
			return name;
		}

		public P2pCredentials getP2pCredentials() {
			return p2pCredentials;
		}

		public List<SharedDevices> getPermissions() {
			return permissions;
		}

		public String getPlanChangedAt() {
			return planChangedAt;
		}

		public String getPlanId() {
			return planId;
		}

		public HashMap<String, String> getPublishTopic() {
			return publishTopic;
		}

		public String getRegistrationAt() {
			return registrationAt;
		}

		public String getRegistrationId() {
			return registrationId;
		}

		public int getRelayCount() {
			return relayCount;
		}

		public int getRelayUsage() {
			return relayUsage;
		}

		public String getRelayUsageResetDate() {
			return relayUsageResetDate;
		}

		public String getResetDate() {
			return resetDate;
		}

		public String getSnapsModifiedAt() {
			return snapsModifiedAt;
		}

		public String getSnapsUrl() {
			return snapsUrl;
		}

		public int getStatus() {
			return status;
		}

		public int getStunCount() {
			return stunCount;
		}

		public int getStunUsage() {
			return stunUsage;
		}

		public HashMap<String, String> getSubscribeTopic() {
			return subscribeTopic;
		}

		public String getTargetDeactivateDate() {
			return targetDeactivateDate;
		}

		public double getTimeZone() {
			return timeZone;
		}

		public String getTimeZoneId() {
			return timeZoneId;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public int getUpnpCount() {
			return upnpCount;
		}

		public int getUpnpUsage() {
			return upnpUsage;
		}

		public int getUserId() {
			return userId;
		}

		public String getUuid() {
			return uuid;
		}

		public boolean isDeactivate() {
			return deactivate;
		}

		public boolean isHighRelayUsage() {
			return highRelayUsage;
		}

		// Getter for the is_available flag. The doubled prefix comes from the field itself being
		// named isAvailable, and a missing key reads as false.
		public boolean isIsAvailable() {
			return isAvailable;
		}

		public boolean isSharedDevice() {
			return isSharedDevice;
		}

		public void setAttributes(Attributes attributes) {
			this.attributes = attributes;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public void setDataConsumption(String dataConsumption) {
			this.dataConsumption = dataConsumption;
		}

		public void setDeactivate(boolean deactivate) {
			this.deactivate = deactivate;
		}

		public void setDeletedAt(String deletedAt) {
			this.deletedAt = deletedAt;
		}

		public void setDeviceEnforcements(String deviceEnforcements) {
			this.deviceEnforcements = deviceEnforcements;
		}

		public void setDeviceFirmware(DeviceFirmware deviceFirmware) {
			this.deviceFirmware = deviceFirmware;
		}

		public void setDeviceFreeTrial(DeviceFreeTrial deviceFreeTrial) {
			this.deviceFreeTrial = deviceFreeTrial;
		}

		public void setDeviceLocation(DeviceLocation deviceLocation) {
			this.deviceLocation = deviceLocation;
		}

		public void setDeviceModelId(int deviceModelId) {
			this.deviceModelId = deviceModelId;
		}

		public void setDeviceStatus(String deviceStatus) {
			this.deviceStatus = deviceStatus;
		}

		public void setFirmwareStatus(int firmwareStatus) {
			this.firmwareStatus = firmwareStatus;
		}

		public void setFirmwareTime(String firmwareTime) {
			this.firmwareTime = firmwareTime;
		}

		public void setFirmwareVersion(String firmwareVersion) {
			this.firmwareVersion = firmwareVersion;
		}

		public void setFreeTrialDaysLeft(int freeTrialDaysLeft) {
			this.freeTrialDaysLeft = freeTrialDaysLeft;
		}

		public void setFreeTrialQuota(int freeTrialQuota) {
			this.freeTrialQuota = freeTrialQuota;
		}

		public void setHighRelayUsage(boolean highRelayUsage) {
			this.highRelayUsage = highRelayUsage;
		}

		public void setHostRouter(String hostRouter) {
			this.hostRouter = hostRouter;
		}

		public void setHostSsid(String hostSsid) {
			this.hostSsid = hostSsid;
		}

		public void setHubbleStr(HubbleStr hubbleStr) {
			this.hubbleStr = hubbleStr;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setImsiCode(String imsiCode) {
			this.imsiCode = imsiCode;
		}

		public void setIsAvailable(boolean isAvailable) {
			this.isAvailable = isAvailable;
		}

		public void setLastAccessedDate(String lastAccessedDate) {
			this.lastAccessedDate = lastAccessedDate;
		}

		public void setLatestRelayUsage(int latestRelayUsage) {
			this.latestRelayUsage = latestRelayUsage;
		}

		public void setMacAddress(String macAddress) {
			this.macAddress = macAddress;
		}

		public void setMcc(String mcc) {
			this.mcc = mcc;
		}

		public void setMode(String mode) {
			this.mode = mode;
		}

		public void setMqttTopicCode(String mqttTopicCode) {
			this.mqttTopicCode = mqttTopicCode;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setP2pCredentials(P2pCredentials p2pCredentials) {
			this.p2pCredentials = p2pCredentials;
		}

		public void setPermissions(List<SharedDevices> permissions) {
			this.permissions = permissions;
		}

		public void setPlanChangedAt(String planChangedAt) {
			this.planChangedAt = planChangedAt;
		}

		public void setPlanId(String planId) {
			this.planId = planId;
		}

		public void setPublishTopic(HashMap<String, String> publishTopic) {
			this.publishTopic = publishTopic;
		}

		public void setRegistrationAt(String registrationAt) {
			this.registrationAt = registrationAt;
		}

		public void setRegistrationId(String registrationId) {
			this.registrationId = registrationId;
		}

		public void setRelayCount(int relayCount) {
			this.relayCount = relayCount;
		}

		public void setRelayUsage(int relayUsage) {
			this.relayUsage = relayUsage;
		}

		public void setRelayUsageResetDate(String relayUsageResetDate) {
			this.relayUsageResetDate = relayUsageResetDate;
		}

		public void setResetDate(String resetDate) {
			this.resetDate = resetDate;
		}

		// Assigns without this. because the parameter name sharedDevice differs from the field
		// name isSharedDevice.
		public void setSharedDevice(boolean sharedDevice) {
			isSharedDevice = sharedDevice;
		}

		public void setSnapsModifiedAt(String snapsModifiedAt) {
			this.snapsModifiedAt = snapsModifiedAt;
		}

		public void setSnapsUrl(String snapsUrl) {
			this.snapsUrl = snapsUrl;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStunCount(int stunCount) {
			this.stunCount = stunCount;
		}

		public void setStunUsage(int stunUsage) {
			this.stunUsage = stunUsage;
		}

		public void setSubscribeTopic(HashMap<String, String> subscribeTopic) {
			this.subscribeTopic = subscribeTopic;
		}

		public void setTargetDeactivateDate(String targetDeactivateDate) {
			this.targetDeactivateDate = targetDeactivateDate;
		}

		public void setTimeZone(double timeZone) {
			this.timeZone = timeZone;
		}

		public void setTimeZoneId(String timeZoneId) {
			this.timeZoneId = timeZoneId;
		}

		public void setUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
		}

		public void setUpnpCount(int upnpCount) {
			this.upnpCount = upnpCount;
		}

		public void setUpnpUsage(int upnpUsage) {
			this.upnpUsage = upnpUsage;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		// The parent accessors sit after the other setters. They still follow the same
		// getter/setter pattern Room needs for the embedded parent.
		public Parent getParent() {
			return parent;
		}

		public void setParent(Parent parent) {
			this.parent = parent;
		}
	}

	/**
	 * Parent device reference from the JSON parent object, embedded into DeviceData. All three
	 * values are Strings, including the id, which DeviceData keeps as an int. When all three
	 * columns are null, Room reads parent back as null.
	 */
	public static class Parent implements Serializable{

		@SerializedName("id")
		private String parentId;
		@SerializedName("name")
		private String parentName;
		@SerializedName("registration_id")
		private String parentRegID;


		public String getParentId() {
			return parentId;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public String getParentName() {
			return parentName;
		}

		public void setParentName(String parentName) {
			this.parentName = parentName;
		}

		public String getParentRegID() {
			return parentRegID;
		}

		public void setParentRegID(String parentRegID) {
			this.parentRegID = parentRegID;
		}
	}

	/**
	 * Holds the sid and password of the zenvivio JSON object under the Java names key and value.
	 * When embedded in DeviceData, those names become the row's column names.
	 */
	public static class HubbleStr implements Serializable {

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		@SerializedName("sid")
		private String key;

		@SerializedName("password")
		private String value;

		/**
		 * Fixed stream id that keeps serialized HubbleStr objects readable across compatible field
		 * changes.
		 */
		private static final long serialVersionUID = 5782726251409675557L;

	}

	/**
	 * Device settings from the attributes JSON object, flattened into DeviceData's row. Some
	 * fields are public and also have accessors, so direct field access and the getters and
	 * setters reach the same value. Every field is a String or a Boolean, so any key missing from
	 * the JSON leaves its field null.
	 */
	public static class Attributes implements Serializable{

		@SerializedName("mideNixId")
		public String mideNixId;


		@SerializedName("cs")
		private String cs;


		public String getDeviceAuthToken() {
			return deviceAuthToken;
		}

		public void setDeviceAuthToken(String deviceAuthToken) {
			this.deviceAuthToken = deviceAuthToken;
		}

		/**
		 * Maps the auth_token key under the name deviceAuthToken, which keeps this column distinct
		 * from DeviceData's own authToken column in the same row.
		 */
		@SerializedName("auth_token")
		private String deviceAuthToken;

		/**
		 * The JSON key starts with a capital letter. Gson matches keys case-sensitively, so a
		 * payload spelling it deviceAddedDate leaves this field null.
		 */
		@SerializedName("DeviceAddedDate")
		public String deviceAddedDate;


		@SerializedName("discoverableName")
		public String discoverableName;
		@SerializedName("hs")
		private String hs;
		@SerializedName("ht")
		private String ht;
		@SerializedName("ls")
		private String ls;

		@SerializedName("lt")
		private String lt;


		@SerializedName("me")
		private String me;
		@SerializedName("measurementUnit")
		public String measurementUnit;
		@SerializedName("ms")
		private String ms;
		@SerializedName("mvr")
		private String mvr;
		@SerializedName("p2p_protocol")
		private String p2pProtocol;
		/**
		 * Kept as text. Gson's String handling turns a JSON true into the string "true", so
		 * callers compare strings rather than test a boolean.
		 */
		@SerializedName("privacy_mode_enabled")
		private String privacyModeEnabled;

		@SerializedName("profileId")
		public String profileId;
		@SerializedName("storage_mode")
		private String storageMode;
		@SerializedName("streammode")
		private String streammode;
		@SerializedName("ts")
		private String ts;


		@SerializedName("user_settings_choice")
		private String userSettingsChoice;
		@SerializedName("vs")
		private String vs;
		@SerializedName("vt")
		private String vt;


		/**
		 * Boxed Boolean, so an absent cc_connect stays null rather than becoming false. Only the
		 * getter below maps that null to false, while reading the public field directly still sees
		 * null.
		 */
		@SerializedName("cc_connect")
		public Boolean ccConnect;

		@SerializedName("cc_discoverable_id")
		public String ccDiscoverableId;

		public String getMideNixId() {
			return mideNixId;
		}

		public String getCs() {
			return cs;
		}

		public String getDeviceAddedDate() {
			return deviceAddedDate;
		}

		public String getDiscoverableName() {
			return discoverableName;
		}

		public String getHs() {
			return hs;
		}

		public String getHt() {
			return ht;
		}

		public String getLs() {
			return ls;
		}

		public String getLt() {
			return lt;
		}

		public String getMe() {
			return me;
		}

		public String getMeasurementUnit() {
			return measurementUnit;
		}

		public String getMs() {
			return ms;
		}

		public String getMvr() {
			return mvr;
		}

		public String getP2pProtocol() {
			return p2pProtocol;
		}

		public String getPrivacyModeEnabled() {
			return privacyModeEnabled;
		}

		public String getProfileId() {
			return profileId;
		}

		public String getStorageMode() {
			return storageMode;
		}

		public String getStreammode() {
			return streammode;
		}

		public String getTs() {
			return ts;
		}

		public String getUserSettingsChoice() {
			return userSettingsChoice;
		}

		public String getVs() {
			return vs;
		}

		public String getVt() {
			return vt;
		}

		public void setMideNixId(String mideNixId) {
			this.mideNixId = mideNixId;
		}

		public void setCs(String cs) {
			this.cs = cs;
		}

		public void setDeviceAddedDate(String deviceAddedDate) {
			this.deviceAddedDate = deviceAddedDate;
		}

		public void setDiscoverableName(String discoverableName) {
			this.discoverableName = discoverableName;
		}

		public void setHs(String hs) {
			this.hs = hs;
		}

		public void setHt(String ht) {
			this.ht = ht;
		}

		public void setLs(String ls) {
			this.ls = ls;
		}

		public void setLt(String lt) {
			this.lt = lt;
		}

		public void setMe(String me) {
			this.me = me;
		}

		public void setMeasurementUnit(String measurementUnit) {
			this.measurementUnit = measurementUnit;
		}

		public void setMs(String ms) {
			this.ms = ms;
		}

		public void setMvr(String mvr) {
			this.mvr = mvr;
		}

		public void setP2pProtocol(String p2pProtocol) {
			this.p2pProtocol = p2pProtocol;
		}

		public void setPrivacyModeEnabled(String privacyModeEnabled) {
			this.privacyModeEnabled = privacyModeEnabled;
		}

		public void setProfileId(String profileId) {
			this.profileId = profileId;
		}

		public void setStorageMode(String storageMode) {
			this.storageMode = storageMode;
		}

		public void setStreammode(String streammode) {
			this.streammode = streammode;
		}

		public void setTs(String ts) {
			this.ts = ts;
		}

		public void setUserSettingsChoice(String userSettingsChoice) {
			this.userSettingsChoice = userSettingsChoice;
		}

		public void setVs(String vs) {
			this.vs = vs;
		}

		public void setVt(String vt) {
			this.vt = vt;
		}

		private final static long serialVersionUID = 3212183522389495492L;

		/**
		 * Maps a missing value to false. For example, JSON with no cc_connect key leaves ccConnect
		 * null and this returns false, while "cc_connect": true returns true.
		 */
		public Boolean getCcConnect() {
			if(ccConnect!=null){
				return ccConnect;
			}else{
				return false;
			}
		}

		public void setCcConnect(Boolean ccConnect) {
			this.ccConnect = ccConnect;
		}

		public String getCcDiscoverableId() {
			return ccDiscoverableId;
		}

		public void setCcDiscoverableId(String ccDiscoverableId) {
			this.ccDiscoverableId = ccDiscoverableId;
		}
	}

	/**
	 * Free-trial details from device_free_trial. The id is a primitive int, so a missing id reads
	 * as 0. The trial period stays text exactly as it appears in the JSON.
	 */
	public static class DeviceFreeTrial implements Serializable{
		@SerializedName("source")
		private String source;

		@SerializedName("created_at")
		private String tCreated;
		@SerializedName("id")
		private int tId;
		@SerializedName("plan_id")
		private String tPlanId;
		@SerializedName("status")
		private String tStatus;
		@SerializedName("updated_at")
		private String tUpdatedAt;
		@SerializedName("trial_period_days")
		private String trialPeriodDays;


		public String getSource() {
			return source;
		}

		public String getTCreated() {
			return tCreated;
		}

		public int getTId() {
			return tId;
		}

		public String getTPlanId() {
			return tPlanId;
		}

		public String getTStatus() {
			return tStatus;
		}

		public String getTUpdatedAt() {
			return tUpdatedAt;
		}

		public String getTrialPeriodDays() {
			return trialPeriodDays;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public void setTCreated(String tCreated) {
			this.tCreated = tCreated;
		}

		public void setTId(int tId) {
			this.tId = tId;
		}

		public void setTPlanId(String tPlanId) {
			this.tPlanId = tPlanId;
		}

		public void setTStatus(String tStatus) {
			this.tStatus = tStatus;
		}

		public void setTUpdatedAt(String tUpdatedAt) {
			this.tUpdatedAt = tUpdatedAt;
		}

		public void setTrialPeriodDays(String trialPeriodDays) {
			this.trialPeriodDays = trialPeriodDays;
		}

	}


	/**
	 * Firmware scheduling data from device_firmware, embedded into DeviceData. Its id is stored as
	 * dId, so it does not become a second id column. Every field, including both ids, is kept as a
	 * String.
	 */
	public static class DeviceFirmware implements Serializable{
		
		private final static long serialVersionUID = 6142379756698982032L;
		@SerializedName("current_firmware_version_id")
		private String currentFirmwareVersionId;
		@SerializedName("id")
		private String dId;
		@SerializedName("device_id")
		private String deviceId;
		@SerializedName("ota_plan_id")
		private String otaPlanId;
		@SerializedName("scheduled_at")
		private String scheduledAt;

		public String getCurrentFirmwareVersionId() {
			return currentFirmwareVersionId;
		}

		public String getDId() {
			return dId;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public String getOtaPlanId() {
			return otaPlanId;
		}

		public String getScheduledAt() {
			return scheduledAt;
		}

		public void setCurrentFirmwareVersionId(String currentFirmwareVersionId) {
			this.currentFirmwareVersionId = currentFirmwareVersionId;
		}

		public void setDId(String dId) {
			this.dId = dId;
		}

		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		public void setOtaPlanId(String otaPlanId) {
			this.otaPlanId = otaPlanId;
		}

		public void setScheduledAt(String scheduledAt) {
			this.scheduledAt = scheduledAt;
		}

	}

	/**
	 * Credentials from p2p_credentials, embedded into DeviceData. The createdAt and updatedAt keys
	 * are read as JSON numbers into primitive longs, so they default to 0 when absent. The id is
	 * renamed pId to stay apart from DeviceData.id.
	 */
	public static class P2pCredentials implements Serializable{
		@SerializedName("deviceUUID")
		private String deviceUUID;

		@SerializedName("p2pId")
		private String p2pId;
		@SerializedName("p2pKey")
		private String p2pKey;
		@SerializedName("createdAt")
		private long pCreatedAt;
		@SerializedName("id")
		private String pId;
		@SerializedName("updatedAt")
		private long pUpdatedAt;


		public String getDeviceUUID() {
			return deviceUUID;
		}

		public String getP2pId() {
			return p2pId;
		}

		public String getP2pKey() {
			return p2pKey;
		}

		public long getPCreatedAt() {
			return pCreatedAt;
		}

		public String getPId() {
			return pId;
		}

		public long getPUpdatedAt() {
			return pUpdatedAt;
		}

		public void setDeviceUUID(String deviceUUID) {
			this.deviceUUID = deviceUUID;
		}

		public void setP2pId(String p2pId) {
			this.p2pId = p2pId;
		}

		public void setP2pKey(String p2pKey) {
			this.p2pKey = p2pKey;
		}

		public void setPCreatedAt(long pCreatedAt) {
			this.pCreatedAt = pCreatedAt;
		}

		public void setPId(String pId) {
			this.pId = pId;
		}

		public void setPUpdatedAt(long pUpdatedAt) {
			this.pUpdatedAt = pUpdatedAt;
		}

		private final static long serialVersionUID = -6284336214886597463L;

	}

	/**
	 * Address data from device_location, embedded into DeviceData as ten columns. Each IP address
	 * and each of the four local and four remote ports is kept as a String, so callers parse a
	 * port before using it as a number.
	 */
	public static class DeviceLocation implements Serializable{
		@SerializedName("local_ip")
		private String localIp;
		@SerializedName("local_port_1")
		private String localPort1;
		@SerializedName("local_port_2")
		private String localPort2;

		@SerializedName("local_port_3")
		private String localPort3;
		@SerializedName("local_port_4")
		private String localPort4;
		/**
		 * The annotation still applies to remoteIp despite the blank line, because annotations
		 * attach to the next declaration.
		 */
		@SerializedName("remote_ip")

		private String remoteIp;
		@SerializedName("remote_port_1")
		private String remotePort1;
		@SerializedName("remote_port_2")
		private String remotePort2;
		@SerializedName("remote_port_3")
		private String remotePort3;
		@SerializedName("remote_port_4")
		private String remotePort4;

		public String getLocalIp() {
			return localIp;
		}

		public String getLocalPort1() {
			return localPort1;
		}

		public String getLocalPort2() {
			return localPort2;
		}

		public String getLocalPort3() {
			return localPort3;
		}

		public String getLocalPort4() {
			return localPort4;
		}

		public String getRemoteIp() {
			return remoteIp;
		}

		public String getRemotePort1() {
			return remotePort1;
		}

		public String getRemotePort2() {
			return remotePort2;
		}

		public String getRemotePort3() {
			return remotePort3;
		}

		public String getRemotePort4() {
			return remotePort4;
		}

		public void setLocalIp(String localIp) {
			this.localIp = localIp;
		}

		public void setLocalPort1(String localPort1) {
			this.localPort1 = localPort1;
		}

		public void setLocalPort2(String localPort2) {
			this.localPort2 = localPort2;
		}

		public void setLocalPort3(String localPort3) {
			this.localPort3 = localPort3;
		}

		public void setLocalPort4(String localPort4) {
			this.localPort4 = localPort4;
		}

		public void setRemoteIp(String remoteIp) {
			this.remoteIp = remoteIp;
		}

		public void setRemotePort1(String remotePort1) {
			this.remotePort1 = remotePort1;
		}

		public void setRemotePort2(String remotePort2) {
			this.remotePort2 = remotePort2;
		}

		public void setRemotePort3(String remotePort3) {
			this.remotePort3 = remotePort3;
		}

		public void setRemotePort4(String remotePort4) {
			this.remotePort4 = remotePort4;
		}
		
		/**
		 * Fixed stream id that keeps serialized DeviceLocation objects readable across compatible
		 * field changes.
		 */
		private final static long serialVersionUID = 3820111464989150424L;

	}

}
