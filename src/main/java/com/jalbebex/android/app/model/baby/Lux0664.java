/*
 * Describes one camera model to the app by overriding SharedDevice hooks: most return fixed
 * capability flags, and the rest load localized strings and drawables from the Context passed in.
 * Two instance fields hold mutable state, the setup mode and the view holder type, and each has a
 * getter and setter pair overriding the base methods. The one computed answer is the privacy
 * check, which reads the stored firmware version through getDeviceData. Lux65Connect and
 * Lux85Connect extend this class and replace only the name and images, so every other value here
 * applies to them as well.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevice;

import app.support2.NetworkUtils;

public class Lux0664 extends SharedDevice {

    /**
     * Private, so subclasses cannot replace it; getDeviceModel and getSSIDPrefix therefore report
     * "0664" for Lux65Connect and Lux85Connect too.
     */
    private static final String DEVICE_MODEL = "0664";
    /**
     * Threshold passed to NetworkUtils.isOlderVersion in doesFwSupportPrivacy, written in the same
     * dotted form as the string from getForceUpgradeVersion.
     */
    private static final String PRIVACY_SUPPORT_VERSION = "03.60.00";

    /**
     * Public and mutable, so code holding the object can change it directly as well as through
     * setSetupMode; each new instance starts in QR_CODE mode.
     */
    public Device.SETUP_MODE setup_mode = Device.SETUP_MODE.QR_CODE;

    /**
     * Starts at 0 for each instance; inside this class only setViewHolderType changes it.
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
        return context.getString(R.string.lux);
    }

    /**
     * Joins a fixed prefix with the model code, giving "CameraHD-0664".
     */
    @NonNull
    @Override
    public String getSSIDPrefix() {
        return "CameraHD-" + DEVICE_MODEL;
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

    @Override
    public boolean doesHaveAudio() {
        return true;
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
    public boolean isTLSSupported() {
        return true;
    }

    @Override
    public boolean doesHaveCeilingMount() { return true; }

    @Override
    public boolean isSupportMvrScheduling() {
        return true;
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
    public int getBitRateInterval() {
        return 4;
    }

    /**
     * The array is read from resources again on every call.
     */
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
        return context.getDrawable(R.drawable.lux_powercord);
    }

    /**
     * Steps 2 and 3 of the instructions return null, so only step 1 has content for this model.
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

    /**
     * Same drawable as the step-1 instruction image.
     */
    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.lux_powercord);
    }

    @Override
    public int getViewHolderType() {
        return viewHolderType;
    }

    @Override
    public void setViewHolderType(int viewHolderType) {
        this.viewHolderType = viewHolderType;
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
    public boolean isQRCOdeCompatibilityCheckNeeded() {
        return true;
    }

    /**
     * Fixed version string, separate from the privacy threshold above.
     */
    @Override
    public String getForceUpgradeVersion() {
        return "03.40.00";
    }

    /**
     * Returns false only when NetworkUtils.isOlderVersion reports the device's firmware version as
     * older than 03.60.00, and true otherwise; for example, firmware that the helper ranks below
     * 03.60.00 makes privacy unsupported.
     */
    @Override
    public boolean doesFwSupportPrivacy() {
        return !(NetworkUtils.isOlderVersion(getDeviceData().getFirmwareVersion(), PRIVACY_SUPPORT_VERSION));
    }
}
