/*
 * Describes the MBP75SNT Bluetooth LE thermometer to the device setup flow, and holds no state
 * beyond constants in its companion object. The setup screens ask it for resource-backed strings
 * and drawables: the search, not-found, already-added, connection-failed, profile, pairing and
 * help screens. Identification uses two forms. The plain model ID is used for the display name. A
 * case-insensitive prefix regex built from that ID serves as both the device model and the SSID
 * prefix. Several slots (search caption, instructions 1–3, bitrate values) return null or empty,
 * so those screens get nothing from this device.
 */
package com.jalbebex.android.app.model.babyWellness

import android.content.Context
import android.graphics.drawable.Drawable
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.BleDeviceWrapper
import com.jalbebex.sdk.model.device.Device
import java.util.Locale

/**
 * Implements both the generic device contract and the BLE wrapper, and getBleDeviceWrapper returns
 * this same instance rather than a separate object.
 */
class Thermometer75SNT : Device(), BleDeviceWrapper {
    override fun getDeviceRegistrationID(context: Context): String {
        return THERMOMETER_75SNT_REG_ID
    }

    /**
     * Returns the regex pattern, not the plain ID, so callers are expected to match against it.
     * Any name starting with MBP75SNT in any case matches, e.g. "mbp75snt_A1".
     */
    override fun getDeviceModel(context: Context?): String {
        return THERMOMETER_75SNT_DEVICE_MODEL
    }

    override fun getBleDeviceWrapper(): BleDeviceWrapper = this

    override fun getDeviceName(context: Context): String {
        // The display name uses the plain ID, not the regex, inserted into the formatted string
        // resource.
        return context.getString(R.string.model_smart_thermometer, THERMOMETER_75SNT_DEVICE_MODEL_ID)
    }

    override fun getSetupMode(): SETUP_MODE = SETUP_MODE.BLE

    /**
     * Zero-length array, so no bitrate choices are offered for this device.
     */
    override fun getBitrateIntervalValues(context: Context?): Array<String?> = arrayOfNulls(0)

    override val isAllowMultipleDevice: Boolean = true

    override fun isTLSSupported(): Boolean = false

    override fun isBaseUnit(): Boolean = false

    /**
     * The same prefix regex as getDeviceModel, so SSID and model matching accept the same names.
     */
    override fun getSSIDPrefix(): String {
        return THERMOMETER_75SNT_DEVICE_MODEL
    }

    override fun getViewHolderType(): Int {
        return 6
    }

    override fun getMainImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_thermometer_signin)
    }

    override fun getDeviceImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_thermometer_signup_scan)
    }

    override fun getDeviceSearchImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.avd_mbp75snt_thermometer_logo)
    }

    override fun getNoDeviceTitle(context: Context): String? {
        return context.getString(R.string.thermometer_not_found)
    }

    override fun getNoDeviceCaptionString(context: Context): String? {
        // The caption embeds the lowercased installation-help text, and getNoDeviceHighlightString
        // returns that identical text. Both use Locale.getDefault(), so the highlight string
        // appears verbatim inside the caption.
        return context.getString(R.string.pelrerex_not_found_msg,
                context.getString(R.string.installation_help).lowercase(Locale.getDefault()))
    }

    override fun getNoDeviceHighlightString(context: Context): String? {
        return context.getString(R.string.installation_help).lowercase(Locale.getDefault())
    }

    override fun getNoDeviceErrorImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.mbp75snt_thermometer_search_image)
    }

    override fun getDeviceSuccessMessage(context: Context): String? {
        return context.getString(R.string.setup_successfully_completed)
    }

    override fun getDeviceExistingImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_pelrerex_already_added)
    }

    override fun getDeviceExistingTitle(context: Context): String? {
        return context.getString(R.string.device_already_added)
    }

    override fun getDeviceExistingCaptionString(context: Context): String? {
        // The caption is two messages joined by a newline. getDeviceExistingHighlightString
        // returns the second one, so it is a substring of this caption.
        return context.getString(R.string.thermometer_one_device_msg) + "\n" +
                context.getString(R.string.thermometer_one_device_remove_msg)
    }

    override fun getDeviceExistingHighlightString(context: Context): String? {
        return context.getString(R.string.thermometer_one_device_remove_msg)
    }

    override fun getConnectionFailedTitle(context: Context): String? {
        return context.getString(R.string.thermometer_connect_failed)
    }

    override fun getConnectionFailedMessage(context: Context): String? {
        return context.getString(R.string.thermometer_help_msg)
    }

    override fun getProfileSelectionTitle(context: Context): String? {
        return context.getString(R.string.select_profile)
    }

    override fun getProfileSelectionCaption(context: Context): String? {
        return context.getString(R.string.choose_profiles_for_link)
    }

    override fun getEmptyProfileTitle(context: Context): String? {
        return context.getString(R.string.add_profile)
    }

    override fun getProfileIntroductionString(context: Context): String? {
        return context.getString(R.string.thermometer_profile_introduction)
    }

    override fun getProfileIntroductionImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_empty_profile)
    }

    override fun getPairInstructionString(context: Context): String? {
        return context.getString(R.string.thermometer_pair_msg)
    }

    override fun getPairInstructionDrawable(context: Context?): Drawable? {
        // The context is nullable here, and a null context yields a null drawable instead of
        // throwing.
        return context?.getDrawable(R.drawable.mbp75snt_thermometer_pairing)
    }

    override fun getHelpInstruction1String(context: Context): String? {
        return context.getString(R.string.thermometer_help_instruction_1)
    }

    override fun getHelpInstruction2String(context: Context): String? {
        return context.getString(R.string.thermometer_help_instruction_2)
    }

    override fun getHelpInstruction3String(context: Context): String? {
        return context.getString(R.string.thermometer_help_instruction_3)
    }

    override fun getHelpInstruction4String(context: Context): String? {
        return context.getString(R.string.thermometer_help_instruction_4)
    }

    override fun getHelpInstructionImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_flow_get_started)
    }

    override fun getSearchTitle(context: Context): String? {
        return context.getString(R.string.looking_for_device)
    }

    override fun getSearchCaption(context: Context): String? {
        // No search caption; the search screen gets only the title for this device.
        return null
    }

    /**
     * The numbered instruction strings and drawables all return null. Pairing and help guidance
     * come from the pair-instruction and help-instruction getters instead.
     */
    override fun getInstruction1String(context: Context?): String? {
        return null
    }

    override fun getInstruction1Drawable(context: Context?): Drawable? {
        return null
    }

    override fun getInstruction2String(context: Context?): String? {
        return null
    }

    override fun getInstruction2Drawable(context: Context?): Drawable? {
        return null
    }

    override fun getInstruction3String(context: Context?): String? {
        return null
    }

    override fun getInstruction3Drawable(context: Context?): Drawable? {
        return null
    }

    override val profileType = BleDeviceWrapper.ProfileType.ALL

    companion object {
        const val THERMOMETER_75SNT_DEVICE_MODEL_ID = "MBP75SNT"
        /**
         * A const can interpolate another const. (?i) makes the match case-insensitive, and the
         * trailing .* accepts any suffix after the ID.
         */
        const val THERMOMETER_75SNT_DEVICE_MODEL = "^(?i)($THERMOMETER_75SNT_DEVICE_MODEL_ID).*$"
        /**
         * Kept as a string so the leading zero survives; getDeviceRegistrationID returns it
         * unchanged.
         */
        const val THERMOMETER_75SNT_REG_ID = "060175"
    }
}
