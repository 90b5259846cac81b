/*
 * Defines the 0644 camera model on SharedDevice. It overrides audio, temperature, storage and
 * scheduling flags. It does not override pan-tilt, center mode, night-light color picker or
 * pan-tilt duration, so those answers are inherited from SharedDevice. View-holder type and setup
 * mode are the only mutable state, starting at 0 and QR_CODE. Connect20 extends this class and
 * changes only the name, so edits here reach that device too.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Ease0644 extends SharedDevice {

    /**
     * Model code behind both getDeviceModel and the CameraHD-0644 SSID prefix.
     */
    private static final String DEVICE_MODEL = "0644";
    /**
     * Public field, writable directly or through setSetupMode. getSetupMode returns its current
     * value.
     */
    public SETUP_MODE setup_mode = SETUP_MODE.QR_CODE;
    /**
     * Instance value for getViewHolderType. It stays 0 until setViewHolderType changes it.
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

    /**
     * Temperature is reported here even though pan-tilt is left to the inherited default.
     */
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
     * Fixed value 4, not derived from the bit_rate_interval array.
     */
    @Override
    public int getBitRateInterval() {
        return 4;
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
        return cx.getString(R.string.ease);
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
     * The connect20 drawable is shared by this first instruction step and the main image, and
     * Connect20 inherits both.
     */
    @Override
    public Drawable getInstruction1Drawable(Context cx) {
        return cx.getDrawable(R.drawable.connect20);
    }

    @Override
    public String getInstruction1String(Context cx) {
        return cx.getString(R.string.power_instruction);
    }

    @Override
    public Drawable getMainImageResource(Context cx) {
        return cx.getDrawable(R.drawable.connect20);
    }

    /**
     * Steps two and three have no text or image and return null.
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
