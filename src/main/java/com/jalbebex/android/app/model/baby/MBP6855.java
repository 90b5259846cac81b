/*
 * Describes a pan-tilt camera model on top of SharedDevice: capability flags are constants, text
 * and images are read from the given Context, and the setup mode is the only mutable instance
 * state, starting at QR_CODE. Unlike Lux0664 and the NurseryPal classes, it keeps no view holder
 * type field and always reports 0. It also answers the pan-tilt queries, reporting movement that
 * is not limited to left-right, support for pan-tilt duration, and the V_AND_H center mode.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevice;

public class MBP6855 extends SharedDevice {

    /**
     * Feeds both getDeviceModel and getSSIDPrefix, so the prefix reads "CameraHD-6855".
     */
    private static final String DEVICE_MODEL = "6855";

    /**
     * Public and writable directly; setSetupMode and direct assignment both change what
     * getSetupMode returns.
     */
    public Device.SETUP_MODE setup_mode = Device.SETUP_MODE.QR_CODE;

    @NonNull
    @Override
    public String getDeviceModel(@NonNull Context context) {
        return DEVICE_MODEL;
    }

    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.mbp6855);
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
     * Reported together with doesHavePanTilt true, whereas NurseryCloud returns false for both.
     */
    @Override
    public boolean doesSupportPanTiltDuration() {
        return true;
    }

    @Override
    public int getBitRateInterval() {
        return 4;
    }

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
        return context.getDrawable(R.drawable.mbp6855_imgoff);
    }

    /**
     * Returns V_AND_H, the same center mode as NurseryCloud and NurseryPalGlow.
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

    /**
     * Only step 1 of the instructions has content; steps 2 and 3 are null.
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

    /**
     * Returns 0 whatever setViewHolderType is given, since this class overrides only the getter
     * and keeps no field for it.
     */
    @Override
    public int getViewHolderType() {
        return 0;
    }

    @Override
    public boolean isQRCOdeCompatibilityCheckNeeded() {
        return true;
    }

    /**
     * Same drawable as the step-1 instruction image.
     */
    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.mbp6855_imgoff);
    }
}
