/*
 * Describes a bundle product that is set up as a group of other devices. It reports the MULTI
 * setup mode and hands back itself as the MultipleDeviceWrapper, so anything that asks for that
 * wrapper reads deviceList from this same object. deviceList pairs each member device with a
 * DeviceStatusItem. The name, dialog title and description come from string resources and fall
 * back to "" when the context is null.
 */
package com.jalbebex.android.app.model.babyWellness

import android.content.Context
import android.graphics.drawable.Drawable
import com.jalbebex.android.app.model.baby.Lux0764
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.device.DeviceStatusItem
import com.jalbebex.sdk.model.device.MultipleDeviceWrapper

class BrataDexDeluxe : Device(), MultipleDeviceWrapper {
    override fun getDeviceName(context: Context?): String? {
        // The safe call plus elvis turns a null context into an empty string, so this returns ""
        // and not null even though the return type allows null.
        return context?.getString(R.string.lux_0764) ?: ""
    }

    /**
     * A fixed model string that does not depend on the context.
     */
    override fun getDeviceModel(context: Context?): String? {
        return "0089-0085"
    }

    override fun getDialogTitle(context: Context): String? {
        return context?.getString(R.string.comfort_cloud_deluxe) ?: ""
    }

    override fun getDialogDescription(context: Context): String? {
        return context?.getString(R.string.comfort_cloud_deluxe_setup_description) ?: ""
    }



    /**
     * MULTI is the mode that goes with returning a non-null getMultiDeviceWrapper below.
     */
    override fun getSetupMode(): SETUP_MODE {
       return SETUP_MODE.MULTI
    }

    override fun getMainImageResource(context: Context): Drawable? {
        return context.getDrawable(R.drawable.lux_cc_bundle)
    }



    /**
     * Returning this means the wrapper and the device are one object, so deviceList is read from
     * this instance.
     */
    override fun getMultiDeviceWrapper(): MultipleDeviceWrapper? {
        return this
    }

    override fun getInstruction1String(context: Context?): String? {
        TODO("Not yet implemented")
    }

    override fun getInstruction2String(context: Context?): String? {
        TODO("Not yet implemented")

    }

    override fun getInstruction3String(context: Context?): String? {
        TODO("Not yet implemented")
    }

    override fun getInstruction1Drawable(context: Context?): Drawable? {
        TODO("Not yet implemented")
    }

    override fun getInstruction2Drawable(context: Context?): Drawable? {
        TODO("Not yet implemented")
    }

    override fun getInstruction3Drawable(context: Context?): Drawable? {
        TODO("Not yet implemented")
    }

    override fun getPairInstructionDrawable(context: Context?): Drawable? {
        TODO("Not yet implemented")
    }

    override fun getPairInstructionString(context: Context?): String? {
        TODO("Not yet implemented")
    }

    override fun getSSIDPrefix(): String? {
        TODO("Not yet implemented")
    }

    override fun isTLSSupported(): Boolean {
        TODO("Not yet implemented")
    }



    override fun getBitrateIntervalValues(context: Context?): Array<String> {
        TODO("Not yet implemented")
    }

    /**
     * Each call builds a new map with fresh Pelrerex and Lux0764 instances as keys. HashMap
     * iteration order does not follow the order written here.
     */
    override val deviceList: HashMap<Device, DeviceStatusItem> get() {
        // The two entries differ in every field: the Pelrerex entry holds 1, "060089" and false,
        // while the Lux0764 entry holds 0, "010764" and true.
        return hashMapOf(Pair(Pelrerex(), DeviceStatusItem(1, "060089", false)),
            Pair(Lux0764(), DeviceStatusItem(0, "010764", true) ))
    }
}
