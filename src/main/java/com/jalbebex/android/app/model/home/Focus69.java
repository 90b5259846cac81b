/*
 * Describes the model-0669 camera. Its setup mode can change: the constructor sets QR_CODE and
 * setSetupMode replaces it, so getSetupMode reports whatever was last set on this instance.
 * Everything else is a fixed answer: a one-step power instruction plus a pair instruction, media
 * features such as melody, media library, LED blink, talk-back and cloud storage, and bitrate
 * interval choices from a string-array resource.
 */
package com.jalbebex.android.app.model.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Focus69 extends SharedDevice {

    private static final String DEVICE_MODEL = "0669";

    /**
     * Public, and written by setSetupMode. Switching the mode changes later getSetupMode results
     * for this instance only.
     */
    public SETUP_MODE setup_mode;

    public Focus69() {
        // Every new instance starts in QR_CODE mode.
        setup_mode = SETUP_MODE.QR_CODE;
    }


    @Override
    public boolean isSupportMvrScheduling() {
        return true;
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
    public boolean supportBlinkLEDSetting() {
        return true;
    }

    @Override
    public String getDeviceModel(Context context) {
        return DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context context) {
        return context.getString(R.string.focus69);
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return setup_mode;
    }


    @Override
    public void setSetupMode(SETUP_MODE setup_mode) {
        // No null check: passing null makes getSetupMode return null.
        this.setup_mode = setup_mode;
    }

    @Override
    public String getSSIDPrefix() {
        return "CameraHD-0669";
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        // Same drawable id that Focus74 uses for step 1.
        return context.getDrawable(2131231275);
    }

    @Override
    public String getInstruction1String(Context context) {
        return context.getString(R.string.power_instruction);
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        // Steps 2 and 3 are null, leaving the power step and the pair step as the only
        // instructions.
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
    public Drawable getPairInstructionDrawable(Context context) {
        return context.getDrawable(2131231300);
    }

    @Override
    public String getPairInstructionString(Context context) {
        return context.getString(R.string.pair_instructions);
    }

    @Override
    public boolean isTLSSupported() {
        return true;
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        return context.getDrawable(2131231274);
    }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
        return true;
    }

    @Override
    public boolean doesHaveAudio() {
        return true;
    }

    @Override
    public boolean doesHaveSDStorage() {
        return true;
    }

    @Override
    public boolean doesSupportCloudStorage() {
        return true;
    }

    @Override
    public boolean doesHaveTalkBack() {
        return true;
    }

    @Override
    public boolean doesHaveMicrophone() {
        return true;
    }

    @Override
    public boolean doesSupportTemperature() {
        // Temperature is the only capability flag this class reports as false.
        return false;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        return context.getResources().getStringArray(R.array.bit_rate_interval);
    }

    @Override
    public int getBitRateInterval() {
        return 4;
    }

    @Override
    public int getViewHolderType() {
        // View-holder type 0, shared with Focus74.
        return 0;
    }

}
