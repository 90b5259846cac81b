/*
 * Describes a pan-tilt camera model by extending Device directly rather than SharedDevice, and
 * keeps no instance state. The setup mode is fixed at WI_FI and the view holder type at 0, and
 * neither has a setter override. Capability queries return constants, and the display text and
 * images are resolved from the Context on each call. It differs from the other models here in two
 * ways: its SSID prefix carries no model code, and it reports TLS as unsupported.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class MBP3855 extends Device {

    /**
     * Used only by getDeviceModel; getSSIDPrefix does not include it.
     */
    private static final String DEVICE_MODEL = "3855";

    @NonNull
    @Override
    public String getDeviceModel(@NonNull Context context) {
        return DEVICE_MODEL;
    }

    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.mbp3855);
    }

    /**
     * Bare prefix without "-3855", unlike the "CameraHD-" plus model prefixes of the other
     * classes.
     */
    @NonNull
    @Override
    public String getSSIDPrefix() {
        return "Camera";
    }

    /**
     * Together with doesHavePanTilt returning true, this reports movement that is not limited to
     * left-right.
     */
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
    public boolean doesHaveCeilingMount() {
        return true;
    }

    /**
     * The only model in this group that returns false here.
     */
    @Override
    public boolean isTLSSupported() {
        return false;
    }

    /**
     * Returns false, alongside doesHaveAudio and doesHaveTalkBack returning true.
     */
    @Override
    public boolean hasNoSpeaker() {
        return false;
    }

    @Override
    public boolean isMelodySupported() { return true; }

    @Override
    public boolean isMediaLibrarySupported() { return true; }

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

    /**
     * Constant, so this model never reports QR_CODE setup, whatever other code does.
     */
    @Override
    public Device.SETUP_MODE getSetupMode() {
        return Device.SETUP_MODE.WI_FI;
    }

    @Nullable
    @Override
    public String getInstruction1String(@NonNull Context context) {
        return context.getString(R.string.power_instruction);
    }

    @Nullable
    @Override
    public Drawable getInstruction1Drawable(@NonNull Context context) {
        return context.getDrawable(R.drawable.mbp3855_img_off);
    }

    /**
     * Only instruction step 1 has content; steps 2 and 3 return null.
     */
    @Nullable
    @Override
    public String getInstruction2String(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public Drawable getInstruction2Drawable(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public String getInstruction3String(@NonNull Context context) {
        return null;
    }

    @Nullable
    @Override
    public Drawable getInstruction3Drawable(@NonNull Context context) {
        return null;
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

    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.mbp_3855_selector);
    }

    @Override
    public boolean doesHavePanTilt() { return true; }

    /**
     * Fixed at 0; no field or setter stores another value.
     */
    @Override
    public int getViewHolderType() {
        return 0;
    }
}
