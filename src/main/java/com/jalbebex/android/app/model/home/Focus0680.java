/*
 * Describes a battery-operated base unit that is set up over LAN, with model code 0680 and SSID
 * prefix CameraHD-0680. It also supplies a two-step instruction set and a pair instruction
 * resolved from the Context. Every value is constant, so the calls need no order.
 */
package com.jalbebex.android.app.model.home;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Focus0680 extends SharedDevice {

    private static final String DEVICE_MODEL = "0680";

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
        return context.getString(R.string.focus_0680);
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return SETUP_MODE.LAN;
    }

    @Override
    public String getSSIDPrefix() {
        // Ends in the same 0680 as DEVICE_MODEL.
        return "CameraHD-0680";
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        // Step 1 uses a numeric drawable id, while step 2 uses ic_base_unit_power.
        return context.getDrawable(2131230992);
    }

    @Override
    public String getInstruction1String(Context context) {
        return context.getString(R.string.base_unit_power_instrn);
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        return context.getDrawable(R.drawable.ic_base_unit_power);
    }

    @Override
    public String getInstruction2String(Context context) {
        return context.getString(R.string.base_unit_lan_instruction);
    }

    @Override
    public Drawable getInstruction3Drawable(Context context) {
        // Step 3 returns a null drawable and a null string, leaving only two setup steps. Callers
        // must accept null here.
        return null;
    }

    @Override
    public String getInstruction3String(Context context) {
        return null;
    }

    @Override
    public Drawable getPairInstructionDrawable(Context context) {
        return context.getDrawable(R.drawable.ic_base_unit_sync);
    }

    @Override
    public String getPairInstructionString(Context context) {
        return context.getString(R.string.base_unit_pair_instrn);
    }

    @Override
    public boolean isTLSSupported() {
        return true;
    }

    @Override
    public Drawable getDashboardDrawable(Context context) {
        return context.getDrawable(2131230993);
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        return context.getDrawable(2131230994);
    }

    @Override
    public boolean isBaseUnit() {
        // Flags this model as a base unit, which also reports SD storage and TLS support.
        return true;
    }

    @Override
    public boolean doesHaveSDStorage() {
        return true;
    }

    @Override
    public int getViewHolderType() {
        // View-holder type 4. Pelrerex uses 5, and Focus69 and Focus74 use 0.
        return 4;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        // No bitrate interval values, unlike Focus0681, which reads its choices from resources.
        return new String[0];
    }
}
