/*
 * Models a fixed-profile camera on the shared Device base. Every override returns a constant or a
 * looked-up resource, so no state is kept and call order does not matter. Most capability queries
 * answer false and setup mode is NONE. Several getters return null or an empty array, so callers
 * must handle a missing model, main image and later instruction steps.
 */
package com.jalbebex.android.app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

public class HubbleDevice extends Device {

    /**
     * Returns a new zero-length array rather than null, so a caller looping over bitrate choices
     * simply sees none.
     */
    @Override
    public String[] getBitrateIntervalValues(Context cx) {
        return new String[0];
    }

    @Override
    public int getViewHolderType() {
        return 0;
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return SETUP_MODE.NONE;
    }

    @Override
    public boolean doesHaveMicrophone() {
        return false;
    }

    @Override
    public boolean doesHaveTalkBack() {
        return false;
    }

    @Override
    public boolean doesHaveAudio() {
        return false;
    }

    @Override
    public boolean doesHavePanTilt() {
        return false;
    }

    @Override
    public boolean doesLeftRightPanTiltOnly() {
        return false;
    }

    @Override
    public boolean doesSupportTemperature() {
        return false;
    }

    @Override
    public boolean hasNoSpeaker() {
        return false;
    }

    @Override
    public boolean doesHaveCeilingMount() {
        return true;
    }

    @Override
    public boolean isTLSSupported() {
        return false;
    }

    /**
     * The prefix is the bare word Camera with no model suffix, unlike the CameraHD-plus-model
     * prefixes of the other device classes.
     */
    @Override
    public String getSSIDPrefix() {
        return "Camera";
    }

    /**
     * No model code is defined here, so callers get null and must not dereference it.
     */
    @Override
    public String getDeviceModel(Context cx) {
        return null;
    }

    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.hubble_camera);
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
        return cx.getDrawable(R.drawable.plus_sign);
    }

    @Override
    public String getInstruction1String(Context cx) {
        return cx.getString(R.string.power_instruction);
    }

    /**
     * There is no main image. Like the second and third instruction steps below, it is null, which
     * leaves only the pair and power steps populated.
     */
    @Override
    public Drawable getMainImageResource(Context cx) {
        return null;
    }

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

    @Override
    public boolean isMelodySupported() {
        return true;
    }

    @Override
    public boolean isMediaLibrarySupported() {
        return false;
    }
}
