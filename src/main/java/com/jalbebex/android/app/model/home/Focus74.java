/*
 * Describes the model-0674 camera, which closely mirrors Focus69. It keeps a setup mode that can
 * change: it starts as QR_CODE and is replaced through setSetupMode. It differs from Focus69 in
 * reporting melody as unsupported, in not overriding the media-library flag, and in reusing its
 * step-1 drawable id as its main image. Its instructions are a power step and a pair step, with
 * steps 2 and 3 null.
 */
package com.jalbebex.android.app.model.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Focus74 extends SharedDevice {

    private static final String DEVICE_MODEL = "0674";

    /**
     * Public field that backs getSetupMode. Each instance holds its own mode.
     */
    public SETUP_MODE setup_mode;

    public Focus74() {
        // New instances begin in QR_CODE mode.
        setup_mode = SETUP_MODE.QR_CODE;
    }

    @Override
    public boolean isSupportMvrScheduling() {
        return true;
    }

    @Override
    public boolean isMelodySupported() {
        // Melody is off here, while Focus69 turns it on.
        return false;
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
        return context.getString(R.string.focus74);
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return setup_mode;
    }


    @Override
    public void setSetupMode(SETUP_MODE setup_mode) {
        // Accepts any value, null included, and getSetupMode returns it unchanged.
        this.setup_mode = setup_mode;
    }

    @Override
    public String getSSIDPrefix() {
        // Ends in 0674, matching DEVICE_MODEL.
        return "CameraHD-0674";
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        return context.getDrawable(2131231275);
    }

    @Override
    public String getInstruction1String(Context context) {
        return context.getString(R.string.power_instruction);
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        // Null steps 2 and 3 mean only the power and pair instructions exist.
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
        // Same drawable id as getInstruction1Drawable.
        return context.getDrawable(2131231275);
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
        return false;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        // Reads the bit_rate_interval array, the same one Focus69 uses.
        return context.getResources().getStringArray(R.array.bit_rate_interval);
    }

    @Override
    public int getBitRateInterval() {
        return 4;
    }

    @Override
    public int getViewHolderType() {
        // View-holder type 0, as in Focus69.
        return 0;
    }

}
