/*
 * Describes one BLE-setup device type to the setup flow. Each override hands back a fixed value or
 * a localized string or drawable resolved from the given Context, so the class keeps no
 * per-instance state and its methods can be called in any order. Several pairs are built to agree:
 * the no-device and already-added captions contain the exact text their highlight methods return,
 * and the help and instruction steps reuse the same strings. getBleDeviceWrapper returns the
 * object itself, so one instance serves as both the Device and its BLE wrapper.
 */
package com.jalbebex.android.app.model.babyWellness;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.device.Device;

public class Pelrerex extends Device implements BleDeviceWrapper {

    /**
     * Case-insensitive pattern for any name that starts with MBP89SN: "mbp89sn-01" matches, but
     * "XMBP89SN" does not because of the ^ anchor. Both getDeviceModel and getSSIDPrefix return
     * it, so editing it changes both.
     */
    public static final String PELREREX_DEVICE_MODEL = "^(?i)(MBP89SN).*$";
    /**
     * Returned as is by getDeviceRegistrationID. Held as a String, so the leading zero is kept.
     */
    public static final String PELREREX_DEVICE_REG_ID = "060089";

    @Override
    public boolean isAllowMultipleDevice() {
        // Multiple Pelrerex devices are not allowed. The getDeviceExisting* strings below cover
        // that case.
        return false;
    }

    @Override
    public String getConnectionFailedMessage(Context context) {
        return context.getString(R.string.pelrerex_help_msg);
    }

    @Override
    public String getConnectionFailedTitle(Context context) {
        return context.getString(R.string.pelrerex_connect_failed);
    }

    @Override
    public String getDeviceExistingCaptionString(Context context) {
        // The caption is the one-device message, a newline, then the remove message.
        // getDeviceExistingHighlightString returns that second part on its own, so the highlight
        // is always a substring of this caption while both read the same resource.
        return context.getString(R.string.pelrerex_one_device_msg) + "\n" + context.getString(R.string.pelrerex_one_device_remove_msg);
    }

    @Override
    public String getDeviceExistingHighlightString(Context context) {
        return context.getString(R.string.pelrerex_one_device_remove_msg);
    }

    @Override
    public Drawable getDeviceExistingImageResource(Context context) {
        return  context.getResources().getDrawable(R.drawable.ic_pelrerex_already_added);
    }

    @Override
    public String getDeviceExistingTitle(Context context) {
        return context.getString(R.string.device_already_added);
    }

    @Override
    public Drawable getDeviceImageResource(Context context) {
        return context.getResources().getDrawable(2131232474);
    }

    @Override
    public String getDeviceModel(Context context) {
        return PELREREX_DEVICE_MODEL;
    }

    @Override
    public String getDeviceName(Context context) {
        return context.getString(R.string.model_comfort_cloud);
    }

    @Override
    public String getDeviceRegistrationID(Context context) {
        return PELREREX_DEVICE_REG_ID;
    }

    @Override
    public Drawable getDeviceSearchImageResource(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_pelrerex_device);
    }

    @Override
    public String getDeviceSuccessMessage(Context context) {
        return context.getString(R.string.pelrerex_register_success_msg);
    }

    @Override
    public String getEmptyProfileTitle(Context context) {
        return context.getString(R.string.add_baby_profile);
    }

    @Override
    public String getHelpInstruction1String(Context context) {
        return context.getString(R.string.pelrerex_help_1);
    }

    @Override
    public String getHelpInstruction2String(Context context) {
        return context.getString(R.string.pelrerex_help_2);
    }

    @Override
    public String getHelpInstruction3String(Context context) {
        return context.getString(R.string.pelrerex_help_3);
    }

    @Override
    public String getHelpInstruction4String(Context context) {
        return context.getString(R.string.pelrerex_help_4);
    }

    @Override
    public Drawable getHelpInstructionImageResource(Context context) {
        return context.getDrawable(2131232477);
    }

    @Override
    public Drawable getInstruction1Drawable(Context context) {
        // Instructions 1, 2 and 3 and the pair instruction all load this same drawable id, so only
        // their strings tell those steps apart.
        return context.getDrawable(2131232479);
    }

    @Override
    public String getInstruction1String(Context context) {
        // Instruction strings 1 to 3 reuse help strings 1 to 3. Help 4 has no instruction
        // counterpart.
        return context.getString(R.string.pelrerex_help_1);
    }

    @Override
    public Drawable getInstruction2Drawable(Context context) {
        return context.getDrawable(2131232479);
    }

    @Override
    public String getInstruction2String(Context context) {
        return context.getString(R.string.pelrerex_help_2);
    }

    @Override
    public Drawable getInstruction3Drawable(Context context) {
        return context.getDrawable(2131232479);
    }

    @Override
    public String getInstruction3String(Context context) {
        return context.getString(R.string.pelrerex_help_3);
    }

    @Override
    public Drawable getMainImageResource(Context context) {
        return context.getDrawable(2131231177);
    }

    @Override
    public String getNoDeviceCaptionString(Context context) {
        // Fills the not-found message with the lowercased installation-help label.
        // getNoDeviceHighlightString makes the same text with the same default-locale toLowerCase
        // call, so the highlight can be found inside this caption.
        return context.getString(R.string.pelrerex_not_found_msg, context.getString(R.string.installation_help).toLowerCase());
    }

    @Override
    public Drawable getNoDeviceErrorImageResource(Context context) {
        return context.getResources().getDrawable(R.drawable.ic_no_pelrerex_found);
    }

    @Override
    public String getNoDeviceHighlightString(Context context) {
        return context.getString(R.string.installation_help).toLowerCase();
    }

    @Override
    public String getNoDeviceTitle(Context context) {
        return context.getString(R.string.comfort_cloud_not_found);
    }

    @Override
    public Drawable getPairInstructionDrawable(Context context) {
        return context.getDrawable(2131232479);
    }

    @Override
    public String getPairInstructionString(Context context) {
        return context.getString(R.string.pelrerex_pair_instn_1);
    }

    @Override
    public Drawable getProfileIntroductionImageResource(Context context) {
        return  context.getResources().getDrawable(R.drawable.ic_no_baby_profile);
    }

    @Override
    public String getProfileIntroductionString(Context context) {
        return context.getString(R.string.empty_baby_text);
    }

    @Override
    public String getProfileSelectionCaption(Context context) {
        return context.getString(R.string.choose_profile_for_link);
    }

    @Override
    public String getProfileSelectionTitle(Context context) {
        return context.getString(R.string.select_baby_profile);
    }

    @Override
    public ProfileType getProfileType() {
        return ProfileType.BABY_PROFILE;
    }

    @Override
    public String getSSIDPrefix() {
        // Same regex as getDeviceModel, rather than a literal prefix string.
        return PELREREX_DEVICE_MODEL;
    }

    @Override
    public String getSearchTitle(Context context) {
        return context.getString(R.string.looking_for_device);
    }

    @Override
    public String getSearchCaption(Context context) {
        // No search caption. Callers receive null.
        return null;
    }

    @Override
    public SETUP_MODE getSetupMode() {
        // BLE setup mode, matching getBleDeviceWrapper returning this object.
        return SETUP_MODE.BLE;
    }

    @Override
    public int getViewHolderType() {
        return 5;
    }

    @Override
    public String[] getBitrateIntervalValues(Context context) {
        // Empty array: this device offers no bitrate interval choices.
        return new String[0];
    }

    @Override
    public boolean isTLSSupported() {
        return false;
    }

    @Override
    public BleDeviceWrapper getBleDeviceWrapper() {
        // Returns itself because the class implements BleDeviceWrapper directly. No separate
        // wrapper object is created.
        return this;
    }
}
