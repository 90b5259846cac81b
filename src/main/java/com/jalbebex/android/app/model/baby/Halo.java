/*
 * Defines the 0945 camera model by extending Device directly rather than SharedDevice, with no
 * setters here: getViewHolderType always returns 1 and getSetupMode always WI_FI. It reports
 * audio, temperature, night-light color picker, shower head, cloud storage and scheduling support,
 * with TLS off. Its model code yields the CameraHD-0945 SSID prefix, and the main image is
 * halo_selector.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class Halo extends Device {
    /**
     * Model code for getDeviceModel and the CameraHD-0945 SSID prefix.
     */
    private static final String DEVICE_MODEL = "0945";

    @Override
    public String[] getBitrateIntervalValues(Context cx) {
        return cx.getResources().getStringArray(R.array.bit_rate_interval);
    }

    /**
     * Constant 1, whereas the SharedDevice-based classes here default to 0 and allow change.
     */
    @Override
    public int getViewHolderType() {
        return 1;
    }

    /**
     * Fixed WI_FI setup, where most other device classes here start at QR_CODE.
     */
    @Override
    public SETUP_MODE getSetupMode() {
        return SETUP_MODE.WI_FI;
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
    public boolean doesHaveCeilingMount() {
        return true;
    }

    /**
     * TLS is off for this model, while the SharedDevice-based cameras report it on.
     */
    @Override
    public boolean isTLSSupported() {
        return false;
    }

    @Override
    public boolean shouldAdjustNeoVideoBitRate() {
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
    public boolean isNightLightColorPickerSupported() {
        return true;
    }

    @Override
    public boolean isShowerHeadSupported() {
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
        return cx.getString(R.string.halo);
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
     * Uses the generic plus_sign drawable for the first step, like HubbleDevice, rather than a
     * product picture.
     */
    @Override
    public Drawable getInstruction1Drawable(Context cx) {
        return cx.getDrawable(R.drawable.plus_sign);
    }

    @Override
    public String getInstruction1String(Context cx) {
        return cx.getString(R.string.power_instruction);
    }

    /**
     * halo_selector is used only as the main image, not for any instruction step.
     */
    @Override
    public Drawable getMainImageResource(Context cx) {
        return cx.getDrawable(R.drawable.halo_selector);
    }

    @Override
    public boolean doesSupportTemperature() {
        return true;
    }

    /**
     * Instruction steps two and three return null.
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
