/*
 * Holds the per-feature access flags of a device shared with a guest and rebuilds them from a
 * permission map. The flags start permissive. updatePermissions overwrites all seven of them from
 * keyed integer levels, and the has... getters and isFullAccess then read the result, so callers
 * should run updatePermissions before relying on the getters. The identity, setup and instruction
 * overrides return null, an empty array or false rather than model data.
 */
package com.jalbebex.sdk.model.device;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

import logging.AppLogger;

public class SharedDevice extends Device {


    /**
     * Every feature flag starts true, so a device whose permissions are never updated reports full
     * access; isSharedDevice and audioPermission start false.
     */
    private boolean manualRecordingPermission = true;
    private boolean liveMonitoringPermission = true;
    private boolean eventSummaryPermission = true;
    private boolean settingPermission = true;
    private boolean lullabyPermission = true;
    private boolean panTiltPermission = true;
    /**
     * Only setSharedDevice changes this; updatePermissions leaves it untouched.
     */
    private boolean isSharedDevice = false;
    /**
     * Backs hasDisabledAudioPermission and is set from the "onlyVideo" level rather than from an
     * audio key.
     */
    private boolean audioPermission = false;


    @Override
    public boolean hasDisabledAudioPermission() {
        // Returns the stored flag directly; it is true only when the last map carried "onlyVideo"
        // equal to 1.
        return audioPermission;
    }

    @Override
    public boolean hasEventSummaryPermission() {
        return eventSummaryPermission;
    }

    @Override
    public boolean hasLiveMonitoringPermission() {
        return liveMonitoringPermission;
    }

    @Override
    public boolean hasLullabyPermission() {
        return lullabyPermission;
    }

    @Override
    public boolean hasManualRecordingPermission() {
        return manualRecordingPermission;
    }

    @Override
    public boolean hasPanTiltPermission() {
        return panTiltPermission;
    }

    @Override
    public boolean hasSettingPermission() {
        return settingPermission;
    }

    /**
     * Combines the six feature permissions, and the audio flag plays no part in it. Example: a map
     * with all six keys at 1 gives true, while changing only "settings" to 0 makes it false.
     */
    public boolean isFullAccess() {
        return hasEventSummaryPermission() && hasManualRecordingPermission() && hasLiveMonitoringPermission()
                && hasLullabyPermission() && hasPanTiltPermission() && hasSettingPermission();
    }

    @Override
    public boolean isSharedDevice() {
        return isSharedDevice;
    }

    public void setAudioPermission(boolean audioPermission) {
        this.audioPermission = audioPermission;
    }

    public void setEventSummaryPermission(boolean eventSummaryPermission) {
        this.eventSummaryPermission = eventSummaryPermission;
    }

    public void setLiveMonitoringPermission(boolean liveMonitoringPermission) {
        this.liveMonitoringPermission = liveMonitoringPermission;
    }

    public void setLullabyPermission(boolean lullabyPermission) {
        this.lullabyPermission = lullabyPermission;
    }

    public void setManualRecordingPermission(boolean manualRecordingPermission) {
        this.manualRecordingPermission = manualRecordingPermission;
    }

    public void setPanTiltPermission(boolean panTiltPermission) {
        this.panTiltPermission = panTiltPermission;
    }

    public void setSettingPermission(boolean settingPermission) {
        this.settingPermission = settingPermission;
    }

    public void setSharedDevice(boolean sharedDevice) {
        isSharedDevice = sharedDevice;
    }

    @Override
    public void  updatePermissions(HashMap<String, Integer> guestLevel)
    {
        // Missing keys deny the permission, except pan/tilt which stays allowed
        if (guestLevel.containsKey("lullaby"))
        {
            // If a key is present but maps to null, the log prints "null" and the unboxing in the
            // next comparison throws NullPointerException.
            AppLogger.INSTANCE.i("Shared Permission for lullaby="+guestLevel.get("lullaby"));
            // The Integer is unboxed for the comparison, so only exactly 1 grants the permission;
            // 0, 2 or -1 all deny it. Example: {"lullaby":1} grants lullaby, and {"lullaby":2}
            // denies it.
            setLullabyPermission(guestLevel.get("lullaby")==1);

        }else
            setLullabyPermission(false);

        if (guestLevel.containsKey("manualRecording"))
        {
            AppLogger.INSTANCE.i("Shared Permission for manualRecording="+guestLevel.get("manualRecording"));

            setManualRecordingPermission(guestLevel.get("manualRecording")==1);

        }else
            setManualRecordingPermission(false);

        if (guestLevel.containsKey("panTilt"))
        {
            AppLogger.INSTANCE.i("Shared Permission for panTilt="+guestLevel.get("panTilt"));
            // Unlike every other key, a missing "panTilt" grants the permission, which matches the
            // field's default.
            setPanTiltPermission(guestLevel.get("panTilt")==1);
        }else
            setPanTiltPermission(true);

        if (guestLevel.containsKey("settings"))
        {
            AppLogger.INSTANCE.i("Shared Permission for settings="+guestLevel.get("settings"));
            setSettingPermission(guestLevel.get("settings")==1);
            
        }else
            setSettingPermission(false);
        if (guestLevel.containsKey("eventSummary"))
        {
            AppLogger.INSTANCE.i("Shared Permission for eventSummary="+guestLevel.get("eventSummary"));
            setEventSummaryPermission(guestLevel.get("eventSummary")==1);

        }else
            setEventSummaryPermission(false);
        if (guestLevel.containsKey("liveMonitoring"))
        {
            AppLogger.INSTANCE.i("Shared Permission for liveMonitoring="+guestLevel.get("liveMonitoring"));
            setLiveMonitoringPermission(guestLevel.get("liveMonitoring")==1);

        }else
            setLiveMonitoringPermission(false);

        if (guestLevel.containsKey("onlyVideo"))
        {
            AppLogger.INSTANCE.i("Shared Permission for onlyVideo="+guestLevel.get("onlyVideo"));
            // The onlyVideo level drives the disabled-audio flag: 1 sets it, and a missing key or
            // any other value clears it.
            setAudioPermission(guestLevel.get("onlyVideo")==1);

        }else
            setAudioPermission(false);
    }

    /**
     * Returns an empty array rather than null, so callers can iterate the result without a null
     * check.
     */
    @Override
    public String[] getBitrateIntervalValues(Context context) {
        return new String[0];
    }

    /**
     * This and the following name and instruction overrides return null for any context, so
     * callers must handle a null string or drawable.
     */
    @Override
    public String getDeviceModel(Context context) {
        return null;
    }

    @Override
    public String getDeviceName(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction1String(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction2String(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction3Drawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction3String(Context context) {
        return null;
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        return null;
    }

    @Override
    public Drawable getPairInstructionDrawable(Context context) {
        return null;
    }

    @Override
    public String getPairInstructionString(Context context) {
        return null;
    }

    @Override
    public String getSSIDPrefix() {
        return null;
    }

    @Override
    public SETUP_MODE getSetupMode() {
        // Returns null rather than a SETUP_MODE constant.
        return null;
    }

    @Override
    public boolean isTLSSupported() {
        // Reports TLS as unsupported for every shared device.
        return false;
    }
}
