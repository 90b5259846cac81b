/*
 * Describes a camera model to the app through SharedDevice overrides that return fixed capability
 * answers or resources loaded from the given Context. Two per-instance fields, the setup mode
 * starting at QR_CODE and the view holder type starting at 0, are read and written through
 * overriding getters and setters. It reports no pan-tilt and no pan-tilt duration, yet still
 * returns the V_AND_H center mode. It also enables the night light color picker.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevice;

public class NurseryCloud extends SharedDevice {

    /**
     * Model code "0864", which also forms the SSID prefix "CameraHD-0864".
     */
    private static final String DEVICE_MODEL = "0864";

    /**
     * Public mutable field; writes made through setSetupMode or directly both reach getSetupMode.
     */
    public Device.SETUP_MODE setup_mode = Device.SETUP_MODE.QR_CODE;

    /**
     * Starts at 0 for each instance; setViewHolderType replaces it.
     */
    private int viewHolderType = 0;

    @NonNull
    @Override
    public String getDeviceModel(@NonNull Context context) {
        return DEVICE_MODEL;
    }

    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.nursery_pal_cloud);
    }

    @NonNull
    @Override
    public String getSSIDPrefix() {
        return "CameraHD-" + DEVICE_MODEL;
    }

    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return false;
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
    public boolean doesHaveAudio() {
        return true;
    }

    @Override
    public boolean doesSupportCloudStorage() {
        return true;
    }

    @Override
    public boolean doesSupportTemperature() {
        return true;
    }

    @Override
    public int getBitRateInterval() {
        return 4;
    }

    @NonNull
    @Override
    public String[] getBitrateIntervalValues(@NonNull Context context) {
        return context.getResources().getStringArray(R.array.bit_rate_interval);
    }

    @Nullable
    @Override
    public String getInstruction1String(@NonNull Context context) {
        return context.getString(R.string.power_instruction);
    }

    @Nullable
    @Override
    public Drawable getInstruction1Drawable(@NonNull Context context) {
        return context.getDrawable(R.drawable.nurserypal_cloud);
    }

    /**
     * Returns V_AND_H regardless of the pan-tilt flags below, which are both false for this model.
     */
    @Override
    public Device.CENTER_MODE getCenterMode() {
        return Device.CENTER_MODE.V_AND_H;
    }

    @NonNull
    @Override
    public Drawable getPairInstructionDrawable(@NonNull Context context) {
        return context.getDrawable(R.drawable.pair_screen_image);
    }

    @NonNull
    @Override
    public String getPairInstructionString(@NonNull Context context) {
        return context.getString(R.string.pair_instructions);
    }

    @Override
    public boolean doesHaveCeilingMount() { return true; }

    @Override
    public boolean isSupportMvrScheduling() {
        return true;
    }

    /**
     * Unlike MBP6855 and NurseryPalGlow, this returns false, and doesSupportPanTiltDuration below
     * matches it.
     */
    @Override
    public boolean doesHavePanTilt() {
        return false;
    }

    @Override
    public boolean isTLSSupported() { return true; }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
        return true;
    }

    @Override
    public boolean isMelodySupported() { return true; }

    @Override
    public boolean isMediaLibrarySupported() { return true; }

    @Override
    public boolean supportBlinkLEDSetting() {
        return true;
    }

    /**
     * Instructions have content only at step 1; steps 2 and 3 are null.
     */
    @Nullable
    @Override
    public Drawable getInstruction2Drawable(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public String getInstruction2String(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public Drawable getInstruction3Drawable(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public String getInstruction3String(@NonNull Context context) {
        return null;
    }

    @Override
    public boolean doesSupportPanTiltDuration() {
        return false;
    }

    @Override
    public Device.SETUP_MODE getSetupMode() {
        return setup_mode;
    }

    @Override
    public void setSetupMode(Device.SETUP_MODE setup_mode) {
        this.setup_mode = setup_mode;
    }

    @Override
    public int getViewHolderType() {
        return viewHolderType;
    }

    @Override
    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
    }

    /**
     * NurseryPalGlow and NurseryPalGlowPlus return true here as well.
     */
    @Override
    public boolean isNightLightColorPickerSupported() {
        return true;
    }

    /**
     * Same drawable as the step-1 instruction image.
     */
    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.nurserypal_cloud);
    }
}
