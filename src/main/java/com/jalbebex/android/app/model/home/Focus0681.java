/*
 * Describes a battery-operated camera with model code 0681 that is set up over Wi-Fi. Every setup
 * instruction and pair instruction method returns null. A run of flags reports audio, talk-back,
 * microphone, SD and cloud storage, MVR scheduling and ceiling mount as supported, and sound
 * detection as not. Its numeric settings are 3 motion-sensitivity levels, 7 brightness levels and
 * bitrate interval 4, with interval choices read from a string-array resource.
 */
package com.jalbebex.android.app.model.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Focus0681 extends SharedDevice {

    private static final String DEVICE_MODEL = "0681";

    @Override
    public boolean isDeviceBatteryOperated() {
        return true;
    }

    @Override
    public String getDeviceModel(Context context) {
        return DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context context) {
        return context.getString(R.string.focus_0681);
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return SETUP_MODE.WI_FI;
    }

    @Override
    public String getSSIDPrefix() {
        return "CameraHD-0681";
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        // All four instruction pairs return null, so this model shows no instruction text or
        // image. Callers must handle null.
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
    public Drawable getPairInstructionDrawable(Context context) {
        return null;
    }

    @Override
    public String getPairInstructionString(Context context) {
        return null;
    }


    @Override
    public boolean isTLSSupported() {
        return false;
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        // Main image comes from the focus_8000_selector drawable.
        return context.getDrawable(R.drawable.focus_8000_selector);
    }

    @Override
    public boolean isSupportMvrScheduling() {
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
    public boolean doesSupportSoundDetection() {
        return false;
    }

    @Override
    public boolean doesHaveTalkBack() {
        return true;
    }

    @Override
    public boolean doesSupportCloudStorage() {
        return true;
    }

    @Override
    public boolean doesHaveMicrophone() {
        return true;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        // Choices come from base_station_bit_rate_interval, a different array from the
        // bit_rate_interval used by Focus69 and Focus74.
        return context.getResources().getStringArray(R.array.base_station_bit_rate_interval);
    }

    @Override
    public int getBitRateInterval() {
        // Same value, 4, as Focus69 and Focus74.
        return 4;
    }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
        return true;
    }

    @Override
    public int getMotionSensitivityLevels() {
        // Three sensitivity levels here and seven brightness levels in getBrightnessLevels, both
        // fixed for this model.
        return 3;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public int getBrightnessLevels() {
        return 7;
    }
}
