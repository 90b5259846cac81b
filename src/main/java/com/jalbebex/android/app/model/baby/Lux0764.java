/*
 * Describes another camera model through SharedDevice overrides, mostly constant capability flags
 * plus localized strings and drawables fetched from the given Context. The setup mode and view
 * holder type are per-instance state with getter and setter overrides, and they start at QR_CODE
 * and 0. Unlike Lux0664, it has no firmware-dependent privacy override. Its setup pictures also
 * differ: the step-1 picture and the main image are separate drawables.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevice;

public class Lux0764 extends SharedDevice {

    /**
     * Public, unlike the private model constants in the other model classes, so other code can
     * read "0764" without an instance.
     */
    public static final String DEVICE_MODEL = "0764";

    /**
     * Public mutable field; direct writes and setSetupMode both change what getSetupMode returns.
     */
    public Device.SETUP_MODE setup_mode = Device.SETUP_MODE.QR_CODE;

    private int viewHolderType = 0;

    @NonNull
    @Override
    public String getDeviceModel(@NonNull Context context) {
        return DEVICE_MODEL;
    }

    /**
     * Uses the same name resource as Lux65Connect, so both models show the same label.
     */
    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.lux_65);
    }

    /**
     * Yields "CameraHD-0764".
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

    /**
     * Same value as the other model classes here; the matching choices come from the
     * bit_rate_interval array below.
     */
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
        return context.getDrawable(R.drawable.lux_stand);
    }

    /**
     * Only instruction step 1 is filled in; steps 2 and 3 are null.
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
     * Dereferences context, so callers must pass a non-null one.
     */
    @NonNull
    @Override
    public Drawable getMainImageResource(Context context) {
        return context.getDrawable(R.drawable.lux_dock);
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
     * Same forced-upgrade version string as Lux0664.
     */
    @Override
    public String getForceUpgradeVersion() {
        return "03.40.00";
    }

}
