/*
 * Models a fixed-position camera on SharedDevice. Pan-tilt, left-right pan-tilt, temperature,
 * night-light color picker and pan-tilt duration all answer false, and centering is NONE. Audio,
 * cloud storage and scheduling answer true. It exposes two SSID prefixes: a literal CameraHD-0690
 * from getSSIDPrefix, and CameraHD-2690 built from DEVICE_MODEL in getSSIDPrefix1.
 * doesFwSupportPrivacy compares the stored firmware version against a fixed threshold, and
 * view-holder type and setup mode are the only mutable state.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

import app.support2.NetworkUtils;

public class FamCam extends SharedDevice {

    /**
     * Public, unlike the other classes' model constants, so other code can read 2690 directly. It
     * feeds getDeviceModel and getSSIDPrefix1 but not getSSIDPrefix.
     */
    public static final String DEVICE_MODEL = "2690";
    /**
     * Firmware threshold checked by doesFwSupportPrivacy.
     */
    private static final String PRIVACY_SUPPORT_VERSION = "03.60.00";
    /**
     * Public and writable directly or through setSetupMode. It starts as QR_CODE.
     */
    public SETUP_MODE setup_mode = SETUP_MODE.QR_CODE;
    private int viewHolderType = 0;

    /**
     * Fetches the firmware version from getDeviceData() on every call and returns the inverse of
     * NetworkUtils.isOlderVersion against 03.60.00. A version that utility does not report as
     * older yields true.
     */
    @Override
    public boolean doesFwSupportPrivacy() {
        return !NetworkUtils.isOlderVersion(getDeviceData().getFirmwareVersion(), PRIVACY_SUPPORT_VERSION);
    }

    @Override
    public String[] getBitrateIntervalValues(Context cx) {
        return cx.getResources().getStringArray(R.array.bit_rate_interval);
    }

    @Override
    public int getViewHolderType() {
        return viewHolderType;
    }

    @Override
    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return setup_mode;
    }

    @Override
    public void setSetupMode(SETUP_MODE setupMode) {
        this.setup_mode = setupMode;
    }

    @Override
    public boolean doesHaveMicrophone() {
        return true;
    }

    @Override
    public boolean doesHaveTalkBack() {
        return true;
    }

    @Override
    public boolean doesHaveAudio() {
        return true;
    }

    /**
     * No pan-tilt. Together with the false duration and NONE centering below, the class offers no
     * movement settings.
     */
    @Override
    public boolean doesHavePanTilt() {
        return false;
    }

    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return false;
    }

    @Override
    public boolean doesSupportTemperature() {
        return false;
    }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
        return true;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public int getBitRateInterval() {
        return 4;
    }

    @Override
    public CENTER_MODE getCenterMode() {
        return CENTER_MODE.NONE;
    }

    @Override
    public boolean isMelodySupported() {
        return true;
    }

    @Override
    public boolean isMediaLibrarySupported() {
        return true;
    }

    @Override
    public boolean isNightLightColorPickerSupported() {
        return false;
    }

    @Override
    public boolean isTLSSupported() {
        return true;
    }

    @Override
    public boolean supportBlinkLEDSetting() {
        return true;
    }

    @Override
    public boolean doesSupportCloudStorage() {
        return true;
    }

    @Override
    public boolean doesSupportPanTiltDuration() {
        return false;
    }


    @Override
    public boolean isSupportMvrScheduling() {
        return true;
    }

    /**
     * A fixed literal, not built from DEVICE_MODEL, so changing the model constant leaves this
     * prefix as CameraHD-0690.
     */
    @Override
    public String getSSIDPrefix() {
        return "CameraHD-0690";
    }

    /**
     * Second prefix, derived from DEVICE_MODEL as CameraHD-2690, so it differs from getSSIDPrefix.
     */
    @Override
    public String getSSIDPrefix1() {
        return "CameraHD-" + DEVICE_MODEL;
    }

    @Override
    public String getDeviceModel(Context cx) {
        return DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.fam_cam_device_name);
    }

    @Override
    public Drawable getPairInstructionDrawable(Context cx) {
        return cx.getDrawable(R.drawable.pluginstep);
    }

    @Override
    public String getPairInstructionString(Context cx) {
        return cx.getString(R.string.pair_instructions);
    }

    @Override
    public Drawable getInstruction1Drawable(Context cx) {
        return cx.getDrawable(R.drawable.zp_2690);
    }

    @Override
    public String getInstruction1String(Context cx) {
        return cx.getString(R.string.power_instruction);
    }

    /**
     * The main image uses zp_rightview_2690, a different drawable from the zp_2690 shown in the
     * first instruction step.
     */
    @Override
    public Drawable getMainImageResource(Context cx) {
        return cx.getDrawable(R.drawable.zp_rightview_2690);
    }

    /**
     * There is no second or third instruction step; both text and image return null.
     */
    @Override
    public String getInstruction2String(Context cx) {
        return null;
    }

    @Override
    public Drawable getInstruction2Drawable(Context cx) {
        return null;
    }

    @Override
    public String getInstruction3String(Context cx) {
        return null;
    }

    @Override
    public Drawable getInstruction3Drawable(Context cx) {
        return null;
    }
}
