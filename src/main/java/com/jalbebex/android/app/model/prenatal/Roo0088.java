package com.jalbebex.android.app.model.prenatal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

/**
 * The prenatal heartbeat sensor, model 0088. It is set up over BLE from the prenatal device list
 * (its name is R.string.roo_0088, which that list and the prenatal home match on); the prenatal
 * home hands it its BLE connection. Its setup shows no numbered or pairing instructions.
 */
public class Roo0088 extends Device {
    public static final String DEVICE_MODEL = "0088";

    @Override
    public String getSSIDPrefix() {
        return null;
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        return context.getDrawable(R.drawable.ic_heart_beat);
    }

    @Override
    public String getDeviceModel(Context context) {
        return DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context context) {
        return context.getString(R.string.roo_0088);
    }

    @Override
    public boolean isTLSSupported() {
        return false;
    }

    @Override
    public String getPairInstructionString(Context context) {
        return null;
    }

    @Override
    public Drawable getPairInstructionDrawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction1String(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction2String(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        return null;
    }

    @Override
    public String getInstruction3String(Context context) {
        return null;
    }

    @Override
    public Drawable getInstruction3Drawable(Context context) {
        return null;
    }

    @Override
    public SETUP_MODE getSetupMode() {
        return SETUP_MODE.BLE;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        return new String[0];
    }
}
