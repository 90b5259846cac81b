/*
 * Defines what a device type must supply for the setup screens: titles, captions, highlights and
 * images, plus whether multiple devices are allowed and which profile type applies.
 */
package com.jalbebex.sdk.model.device

import android.content.Context
import android.graphics.drawable.Drawable

interface BleDeviceWrapper {
    val isAllowMultipleDevice: Boolean
    val profileType: ProfileType

    enum class ProfileType {
        BABY_PROFILE,
        ALL
    }

    /**
     * Each getter takes a Context to resolve text or drawables and may return null, so callers
     * must handle a missing value for any screen element.
     */
    fun getDeviceRegistrationID(context: Context): String?
    fun getDeviceImageResource(context: Context): Drawable?
    fun getNoDeviceTitle(context: Context): String?
    fun getDeviceExistingTitle(context: Context): String?
    fun getDeviceExistingCaptionString(context: Context): String?
    fun getDeviceExistingHighlightString(context: Context): String?
    fun getDeviceExistingImageResource(context: Context): Drawable?

    fun getNoDeviceCaptionString(context: Context): String?
    fun getNoDeviceHighlightString(context: Context): String?
    fun getNoDeviceErrorImageResource(context: Context): Drawable?

    fun getSearchTitle(context: Context): String?
    fun getSearchCaption(context: Context): String?
    fun getDeviceSearchImageResource(context: Context): Drawable?

    fun getEmptyProfileTitle(context: Context): String?

    fun getProfileSelectionTitle(context: Context): String?
    fun getProfileSelectionCaption(context: Context): String?

    fun getProfileIntroductionImageResource(context: Context): Drawable?
    fun getProfileIntroductionString(context: Context): String?

    fun getDeviceSuccessMessage(context: Context): String?

    fun getConnectionFailedTitle(context: Context): String?
    fun getConnectionFailedMessage(context: Context): String?

    fun getHelpInstructionImageResource(context: Context): Drawable?
    fun getHelpInstruction1String(context: Context): String?
    fun getHelpInstruction2String(context: Context): String?
    fun getHelpInstruction3String(context: Context): String?
    fun getHelpInstruction4String(context: Context): String?
}
