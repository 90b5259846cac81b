/*
 * Describes a Bluetooth LE thermometer for the device setup flow. It reports the BLE setup mode
 * and hands back itself as the BleDeviceWrapper, so every search, help, already-added, not-found,
 * pairing and profile-selection text or image comes from this object's string and drawable
 * resources. The model regex in the companion object serves as both the device model and the SSID
 * prefix, alongside a fixed registration ID. The generic instruction getters return null and the
 * bitrate values are an empty array. The class allows multiple devices and uses the ALL profile
 * type.
 */
package com.jalbebex.android.app.model.babyWellness

import android.content.Context
import android.graphics.drawable.Drawable
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.BleDeviceWrapper
import com.jalbebex.sdk.model.device.Device
import java.util.Locale

class Thermometer : Device(), BleDeviceWrapper {
    override fun getDeviceName(context: Context): String {
        // The plain model ID, not the regex, fills the placeholder in the name resource.
        return context.getString(R.string.model_smart_thermometer, THERMOMETER_75SN_DEVICE_MODEL_ID)
    }

    companion object {
        /**
         * (?i) makes the match case-insensitive, and ^ and $ anchor it to the whole string. For
         * example, "mbp75sn-01" matches through the second alternative, but "XMBP75SN-01" fails
         * because nothing may come before the alternatives.
         */
        const val THERMOMETER_75SN_DEVICE_MODEL = "^(?i)(AViTA|MBP75SN-).*$"
        const val THERMOMETER_75SN_DEVICE_MODEL_ID = "MBP75SN"
        const val THERMOMETER_75SN_REG_ID = "060075"
    }


    override fun getSetupMode(): SETUP_MODE {
        return SETUP_MODE.BLE
    }

    override fun getMainImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_smart_thermometer)
    }

    override fun getBleDeviceWrapper(): BleDeviceWrapper? {
        return this
    }

    override fun getDeviceSearchImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.avd_mbp75sn_thermometer_logo)
    }

    override fun getSearchTitle(context: Context): String? {
        return context.getString(R.string.looking_for_device)
    }

    override fun getSearchCaption(context: Context): String? {
        return null
    }

    override fun getDeviceModel(context: Context?): String {
        // This returns the regex pattern itself, not a plain model name, so the value carries ^,
        // (?i) and .* syntax.
        return THERMOMETER_75SN_DEVICE_MODEL
    }

    override fun getSSIDPrefix(): String? {
        // This is the same pattern as getDeviceModel, so the SSID prefix is also a regex and not a
        // literal prefix.
        return THERMOMETER_75SN_DEVICE_MODEL
    }

    override fun getDeviceRegistrationID(context: Context): String? {
        return THERMOMETER_75SN_REG_ID
    }

    override fun isBaseUnit(): Boolean {
        return false
    }

    override fun isTLSSupported(): Boolean {
        return false
    }

    override fun getViewHolderType(): Int {
        return 6
    }



    override fun getDeviceExistingImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_pelrerex_already_added)
    }

    override fun getDeviceExistingTitle(context: Context): String? {
        return context.getString(R.string.device_already_added)
    }

    override fun getDeviceExistingCaptionString(context: Context): String? {
        // The two messages are joined with a newline. The second one is also returned by
        // getDeviceExistingHighlightString, so the highlight text appears word for word inside
        // this caption.
        return context.getString(R.string.thermometer_one_device_msg) + "\n" + context.getString(R.string.thermometer_one_device_remove_msg)
    }

    override fun getDeviceExistingHighlightString(context: Context): String? {
        return context.getString(R.string.thermometer_one_device_remove_msg)
    }

    override fun getHelpInstructionImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_help_find_pelrerex)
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

    override val isAllowMultipleDevice: Boolean get() {
        return true
    }

    override fun getConnectionFailedTitle(context: Context): String? {
        return context.getString(R.string.thermometer_connect_failed)
    }

    override fun getConnectionFailedMessage(context: Context): String? {
        return context.getString(R.string.thermometer_help_msg)
    }

    override fun getHelpInstruction4String(context: Context): String? {
        return context.getString(R.string.thermometer_help_instruction_4)
    }

    override fun getNoDeviceErrorImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.mbp75sn_thermometer_search_image)
    }

    override fun getNoDeviceTitle(context: Context): String? {
        return context.getString(R.string.thermometer_not_found)
    }

    override fun getNoDeviceCaptionString(context: Context): String? {
        // The installation-help text is lowercased with the default locale and then passed as the
        // format argument, so it matches getNoDeviceHighlightString exactly.
        return context.getString(
            R.string.pelrerex_not_found_msg,
            context.getString(R.string.installation_help).lowercase(Locale.getDefault())
        )
    }

    override fun getNoDeviceHighlightString(context: Context): String? {
        // This must be lowercased the same way as in getNoDeviceCaptionString, or it will no
        // longer equal the text placed inside that caption.
        return context.getString(R.string.installation_help).lowercase(Locale.getDefault())
    }

    override fun getPairInstructionDrawable(context: Context?): Drawable? {
        // Unlike the other getters, this one takes a nullable context and returns null when the
        // context is null.
        return context?.getDrawable(R.drawable.mbp75sn_thermometer_pairing)
    }

    override fun getPairInstructionString(context: Context): String? {
        return context.getString(R.string.thermometer_pair_msg)
    }

    override val profileType: BleDeviceWrapper.ProfileType get() {
        return BleDeviceWrapper.ProfileType.ALL
    }

    override fun getProfileSelectionTitle(context: Context): String? {
        return context.getString(R.string.select_profile)
    }

    override fun getProfileSelectionCaption(context: Context): String? {
        return context.getString(R.string.choose_profiles_for_link)
    }

    override fun getProfileIntroductionString(context: Context): String? {
        return context.getString(R.string.thermometer_profile_introduction)
    }

    override fun getProfileIntroductionImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_empty_profile)
    }

    override fun getEmptyProfileTitle(context: Context): String? {
        return context.getString(R.string.add_profile)
    }

    override fun getDeviceSuccessMessage(context: Context): String? {
        return context.getString(R.string.setup_successfully_completed)
    }

    override fun getDeviceImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.ic_thermometer_lowrez)
    }

    /**
     * Null here and in the other two instruction getters means this device supplies no generic
     * instruction text or images.
     */
    override fun getInstruction1String(context: Context?): String? {
        return null
    }

    override fun getInstruction2String(context: Context?): String? {
        return null
    }

    override fun getInstruction3String(context: Context?): String? {
        return null
    }

    override fun getInstruction1Drawable(context: Context?): Drawable? {
        return null
    }

    override fun getInstruction2Drawable(context: Context?): Drawable? {
        return null
    }

    override fun getInstruction3Drawable(context: Context?): Drawable? {
        return null
    }

    /**
     * An empty array, not null, because the return type is non-nullable.
     */
    override fun getBitrateIntervalValues(context: Context?): Array<String> {
        return emptyArray()
    }
}
