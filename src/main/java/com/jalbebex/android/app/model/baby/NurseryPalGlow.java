/*
 * Describes a pan-tilt camera model through SharedDevice overrides. These give fixed capability
 * answers, strings and drawables loaded from the Context, and two per-instance fields, for setup
 * mode and view holder type, with getter and setter overrides. It differs from NurseryCloud mainly
 * in reporting pan-tilt and pan-tilt duration support. NurseryPalGlowPlus extends it and inherits
 * all of this except the name, model code and SSID prefix, which it redefines.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevice;

public class NurseryPalGlow extends SharedDevice {

    /**
     * Private, so NurseryPalGlowPlus cannot reuse or replace it and must override getDeviceModel
     * and getSSIDPrefix to report its own code.
     */
    private static final String DEVICE_MODEL = "0690";

    /**
     * Public field starting at QR_CODE; direct writes and setSetupMode both change getSetupMode's
     * result, including for NurseryPalGlowPlus instances.
     */
    public Device.SETUP_MODE setup_mode = Device.SETUP_MODE.QR_CODE;

    /**
     * Starts at 0 for each instance; only setViewHolderType changes it.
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
        return context.getString(R.string.nursery_pal_glow);
    }

    /**
     * Gives "CameraHD-0690" here; the subclass overrides it because this method reads the private
     * constant.
     */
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
    public boolean supportBlinkLEDSetting() {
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

    /**
     * Returns true along with doesHavePanTilt, where NurseryCloud returns false for both.
     */
    @Override
    public boolean doesSupportPanTiltDuration() {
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
        return context.getDrawable(R.drawable.nurserypal_glow);
    }

    /**
     * Same center mode as MBP6855 and NurseryCloud.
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

    @Override
    public boolean doesHavePanTilt() {
        return true;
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
    public boolean isNightLightColorPickerSupported() {
        return true;
    }

    /**
     * Only step 1 of the instructions is filled; steps 2 and 3 return null.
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
     * Same drawable as the step-1 instruction; NurseryPalGlowPlus inherits both images.
     */
    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.nurserypal_glow);
    }
}
