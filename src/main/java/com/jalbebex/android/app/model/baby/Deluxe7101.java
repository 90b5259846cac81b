/*
 * Defines the 7101 camera model on SharedDevice, with full pan-tilt in both axes: V_AND_H
 * centering, not left-right only. It carries the same audio, storage and scheduling flags as the
 * other baby-camera classes. Its one computed answer is doesFwSupportPrivacy, which compares the
 * firmware version held in the device data against a fixed version string. View-holder type and
 * setup mode are the only mutable state, starting at 0 and QR_CODE.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

import app.support2.NetworkUtils;

public class Deluxe7101 extends SharedDevice {

    /**
     * Model code used by getDeviceModel and to build the CameraHD-7101 SSID prefix.
     */
    private static final String DEVICE_MODEL = "7101";

    /**
     * Version threshold compared against the device's firmware version in doesFwSupportPrivacy.
     */
    private static final String PRIVACY_SUPPORT_VERSION = "03.60.00";
    /**
     * Public, so it may be set directly or through setSetupMode. getSetupMode reads whichever
     * value was stored last.
     */
    public SETUP_MODE setup_mode = SETUP_MODE.QR_CODE;
    private int viewHolderType = 0;

    /**
     * Reads the firmware version from getDeviceData() on each call, so the answer follows the
     * latest device data. It returns true exactly when NetworkUtils.isOlderVersion reports false
     * for that version against 03.60.00.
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

    @Override
    public boolean doesHavePanTilt() {
        return true;
    }

    /**
     * False while doesHavePanTilt is true, so both pan and tilt are offered. This matches the
     * V_AND_H centering below.
     */
    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return false;
    }

    @Override
    public boolean doesSupportTemperature() {
        return true;
    }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
        return true;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    /**
     * Constant 4, separate from the string array of interval values.
     */
    @Override
    public int getBitRateInterval() {
        return 4;
    }

    @Override
    public CENTER_MODE getCenterMode() {
        return CENTER_MODE.V_AND_H;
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
        return true;
    }


    @Override
    public boolean isSupportMvrScheduling() {
        return true;
    }

    @Override
    public String getSSIDPrefix() {
        return "CameraHD-" + DEVICE_MODEL;
    }

    @Override
    public String getDeviceModel(Context cx) {
        return DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.deluxe_7101);
    }

    @Override
    public Drawable getPairInstructionDrawable(Context cx) {
        return cx.getDrawable(R.drawable.pluginstep);
    }

    @Override
    public String getPairInstructionString(Context cx) {
        return cx.getString(R.string.pair_instructions);
    }

    /**
     * zp_7101 is used both here and as the main image.
     */
    @Override
    public Drawable getInstruction1Drawable(Context cx) {
        return cx.getDrawable(R.drawable.zp_7101);
    }

    @Override
    public String getInstruction1String(Context cx) {
        return cx.getString(R.string.power_instruction);
    }

    @Override
    public Drawable getMainImageResource(Context cx) {
        return cx.getDrawable(R.drawable.zp_7101);
    }

    /**
     * Instruction steps two and three are absent and return null.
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
