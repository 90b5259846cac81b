/*
 * Defines the 6335 camera model on SharedDevice. Capability flags are constants, while view-holder
 * type and setup mode are the only mutable state and start as 0 and QR_CODE. Pan-tilt is reported
 * present but left-right only, with CENTER_MODE.H_ONLY. The model code feeds both getDeviceModel
 * and the CameraHD-6335 SSID prefix. Comfort85 extends this class and changes only its name, so
 * any edit here also changes that device.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Connect40 extends SharedDevice {
    /**
     * Single source for the model code, so changing it changes both the reported model and the
     * SSID prefix.
     */
    private static final String DEVICE_MODEL = "6335";
    /**
     * Public and mutable, so it can be assigned directly as well as through setSetupMode. Both
     * paths change what getSetupMode returns.
     */
    public SETUP_MODE setup_mode = SETUP_MODE.QR_CODE;
    /**
     * Per-instance value read by getViewHolderType. It stays 0 until setViewHolderType is called.
     */
    private int viewHolderType = 0;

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
     * True here together with doesHavePanTilt, so pan-tilt is horizontal only, matching the H_ONLY
     * centering returned below.
     */
    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return true;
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
     * A fixed interval of 4, independent of the bit_rate_interval array returned by
     * getBitrateIntervalValues.
     */
    @Override
    public int getBitRateInterval() {
        return 4;
    }

    @Override
    public CENTER_MODE getCenterMode() {
        return CENTER_MODE.H_ONLY;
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
    public boolean isQRCOdeCompatibilityCheckNeeded() {
        return true;
    }

    /**
     * Builds CameraHD-6335 from DEVICE_MODEL.
     */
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
        return cx.getString(R.string.connect_40);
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
        return cx.getDrawable(R.drawable.connect400);
    }

    @Override
    public String getInstruction1String(Context cx) {
        return cx.getString(R.string.power_instruction);
    }

    /**
     * The same connect400 drawable serves as both the first instruction image and the main image.
     */
    @Override
    public Drawable getMainImageResource(Context cx) {
        return cx.getDrawable(R.drawable.connect400);
    }

    /**
     * Only the pair and power steps exist. Steps two and three return null.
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
