/*
 * Abstract base for the device models. It pairs server-side data (deviceData, settings,
 * subscription plan) and BLE and MQTT connection helpers with a long set of capability and
 * permission queries. Subclasses must supply model text, images, setup instructions, SSID prefix,
 * setup mode, TLS support and bitrate choices. They override the default flags, which mostly
 * answer false for features and true for permissions. All state is filled by setters after
 * construction, so getDeviceData, getSDCardVideoFile and toString depend on setDeviceData having
 * run first.
 */
package com.jalbebex.sdk.model.device;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;

import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.tls.KeyStoreUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract class to derive the different device types from.
 */
public abstract class Device extends FlavorDevice implements Serializable {

    /**
     * Server record for this device; getSDCardVideoFile reads its local IP and toString reads its
     * name. Device is Serializable but FlavorDevice is not, so the unique ID and BLE device
     * wrapper held there are not written by Java serialization and come back null after
     * deserialization. The fields declared here are written, which requires their runtime types to
     * be serializable too.
     */
    private DeviceList.DeviceData deviceData;
    private List<DeviceSettings> deviceSettings;
    private BleConnectionWrapper bleConnectionWrapper;
    private DeviceMqttWrapper deviceMqttWrapper;
    private SubscriptionPlanInfo mSubscriptionPlanInfo;
    /**
     * Runtime privacy flag returned by doesSupportPrivacyMode. It starts false and changes only
     * through setShowPrivacy, unlike the fixed answer from isDeviceSupportPrivacyMode.
     */
    private boolean showPrivacy = false;
    private boolean isBabyCamera;

    public Device() {
    }

    public abstract String getSSIDPrefix();

    public String getSSIDPrefix1() {
        return null;
    }

    public int getViewHolderType() {
        return 0;
    }

    /**
     * The base ignores the value, and getViewHolderType always answers 0; a model needing another
     * view type has to override both.
     */
    public void setViewHolderType(int viewHolderType) {
    }

    public Drawable getDashboardDrawable(Context context) {
        return null;
    }

    public abstract Drawable getMainImageResource(Context context);

    /**
     * Default scales are 5 motion sensitivity steps and 8 brightness steps; models with a
     * different range override these.
     */
    public int getMotionSensitivityLevels() {
        return 5;
    }

    public int getBrightnessLevels() {
        return 8;
    }

    public Spanned getDeviceUpgradeNote(Context context) {
        return null;
    }

    public String getDeviceUpgradeMsg(Context context) {
        return null;
    }

    public abstract String getDeviceModel(Context context);

    public abstract String getDeviceName(Context context);

    public String getDeviceDescription(Context context) {
        return "";
    }

    public abstract boolean isTLSSupported();

    public boolean doesHavePanTilt() {
        return false;
    }

    public boolean doesLeftRightPanTiltOnly() {
        return false;
    }

    public boolean doesHaveAudio() {
        return false;
    }

    public boolean doesSupportPIRMotion() {
        return false;
    }

    public boolean doesSupportSoundDetection() {
        return true;
    }

    public abstract String getPairInstructionString(Context context);

    public abstract Drawable getPairInstructionDrawable(Context context);

    public abstract String getInstruction1String(Context context);

    public abstract Drawable getInstruction1Drawable(Context context);

    public abstract String getInstruction2String(Context context);

    public abstract Drawable getInstruction2Drawable(Context context);

    public abstract String getInstruction3String(Context context);

    public abstract Drawable getInstruction3Drawable(Context context);

    public abstract SETUP_MODE getSetupMode();

    public void setSetupMode(SETUP_MODE mode) {

    }

    public abstract String[] getBitrateIntervalValues(Context context);

    public int getBitRateInterval() {
        return 3;
    }

    public boolean shouldUseP2PTalkbackInLocal() {
        return false;
    }

    public boolean shouldUseExtendedTalkbackCommand() {
        return false;
    }

    public boolean doesHaveCeilingMount() {
        return false;
    }

    public boolean doesHaveTalkBack() {
        return false;
    }

    public boolean doesHaveSDStorage() {
        return false;
    }

    /**
     * Builds a link to a recording on the device's SD card at its local IP on port 8080. With
     * local IP L and videoInfo "clip.mp4", the result is the KeyStoreUtils transfer prefix + L +
     * ":8080/sdcard/clip.mp4". An empty videoInfo gives "" without touching deviceData. Otherwise
     * deviceData and its location must be set, and a null videoInfo throws on isEmpty.
     */
    public String getSDCardVideoFile(String videoInfo) {
        if (videoInfo.isEmpty()) {
            return "";
        }

        return KeyStoreUtils.getTransferProtocol() + deviceData.getDeviceLocation().getLocalIp() + ":8080/sdcard/" + videoInfo;
    }

    public boolean doesFwSupportPrivacy() {
        return false;
    }

    public boolean doesHaveMicrophone() {
        return false;
    }

    public boolean doesSupportPanTiltStep() {
        return false;
    }

    public boolean doesSupportPanTiltDuration() {
        return false;
    }

    public boolean supportBlinkLEDSetting() {
        return false;
    }

    // whether the device is battery operated
    public boolean isDeviceBatteryOperated() {
        return false;
    }

    public boolean isNightLightColorPickerSupported() {
        return false;
    }

    public boolean isMelodySupported() {
        return false;
    }

    public boolean isShowerHeadSupported() {
        return false;
    }

    public boolean hasNoSpeaker() {
        return false;
    }

    public boolean canPark() {
        return false;
    }

    /**
     * Setup paths a model reports through the abstract getSetupMode. The base setSetupMode ignores
     * its argument, so only subclasses that override it can change the answer.
     */
    public enum SETUP_MODE {
        WI_FI, LAN, BLE, QR_CODE, MULTI, NONE
    }

    /**
     * Which axes a pan/tilt center covers. getCenterMode answers NONE by default, which makes
     * doesSupportPanTiltCenter false; V_AND_H, H_ONLY or V_ONLY from an override make it true.
     */
    public enum CENTER_MODE {
        NONE, V_AND_H, H_ONLY, V_ONLY
    }

    public boolean hasLullabyPermission() {
        return true;
    }

    public boolean hasLiveMonitoringPermission() {
        return true;
    }

    public boolean hasManualRecordingPermission() {
        return true;
    }

    public boolean hasEventSummaryPermission() {
        return true;
    }

    public boolean hasPanTiltPermission() {
        return true;
    }

    public boolean hasDisabledAudioPermission() {
        return false;
    }

    public boolean hasSettingPermission() {
        return true;
    }

    public boolean isDualLensSupported() {
        return false;
    }

    public boolean isDeviceSupportLocalTLSComm() {
        return false;
    }

    public boolean isDeviceSupportTLSDynamicKey() {
        return false;
    }

    public CENTER_MODE getCenterMode() {
        return CENTER_MODE.NONE;
    }

    public boolean doesSupportCloudStorage() {
        return false;
    }

    public boolean doesSupportFullHD() {
        return false;
    }

    public String getForceUpgradeVersion() {
        return "";
    }

    public boolean shouldAdjustNeoVideoBitRate() {
        return false;
    }

    public boolean shouldShowFWUpgradeScreen() {
        return false;
    }

    public boolean isQRCOdeCompatibilityCheckNeeded() {
        return false;
    }

    public boolean isBaseUnit() {
        return false;
    }

    /**
     * Receives a map of permission keys to integer values. The base ignores it, so the
     * has...Permission defaults stay fixed unless a subclass overrides this and them.
     */
    public void updatePermissions(HashMap<String, Integer> permissionMap) {
        //do nothing
    }

    public boolean isSupportMvrScheduling() {
        return false;
    }

    public boolean isMediaLibrarySupported() {
        return false;
    }

    public boolean isSharedDevice() {
        return false;
    }

    public boolean isStandBySupported() {
        return false;
    }

    public boolean isSupportPreset() {
        return false;
    }

    public boolean isSOCSupported() {
        return false;
    }

    public boolean doesSupportBleTag() {
        return false;
    }

    public DeviceList.DeviceData getDeviceData() {
        return deviceData;
    }

    public boolean doesSupportTemperature() {
        return false;
    }

    public boolean doesSupportHumidity() {
        return false;
    }

    public boolean doesSupportPrivacyMode() {
        return showPrivacy;
    }

    public boolean isDeviceSupportPrivacyMode() {
        return false;
    }

    public void setShowPrivacy(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public void setDeviceData(DeviceList.DeviceData deviceData) {
        this.deviceData = deviceData;
    }

    public boolean doesSupportPanTiltCenter() {
        return getCenterMode() != CENTER_MODE.NONE;
    }

    public BleConnectionWrapper getBleConnectionWrapper() {
        return bleConnectionWrapper;
    }

    public void setBleConnectionWrapper(BleConnectionWrapper bleConnectionWrapper) {
        this.bleConnectionWrapper = bleConnectionWrapper;
    }

    public List<DeviceSettings> getDeviceSettings() {
        return deviceSettings;
    }

    public void setDeviceSettings(List<DeviceSettings> deviceSettings) {
        this.deviceSettings = deviceSettings;
    }

    public DeviceMqttWrapper getDeviceMqttWrapper() {
        return deviceMqttWrapper;
    }

    public void setDeviceMqttWrapper(DeviceMqttWrapper deviceMqttWrapper) {
        this.deviceMqttWrapper = deviceMqttWrapper;
    }

    /**
     * Never returns null. When no plan is set, each call returns a fresh empty
     * SubscriptionPlanInfo that is not stored, so edits to it are lost; call
     * setSubscriptionPlanInfo to keep a plan.
     */
    public SubscriptionPlanInfo getSubscriptionPlanInfo() {
        return mSubscriptionPlanInfo != null ? mSubscriptionPlanInfo : new SubscriptionPlanInfo();
    }

    public void setSubscriptionPlanInfo(SubscriptionPlanInfo subs) {
        mSubscriptionPlanInfo = subs;
    }

    public boolean isBabyCamera() {
        return isBabyCamera;
    }

    public void setBabyCamera(boolean babyCamera) {
        isBabyCamera = babyCamera;
    }

    /**
     * Gives the name from deviceData, or "" while deviceData is unset.
     */
    @Override
    public String toString() {
        return deviceData != null ? deviceData.getName() : "";
    }
}
