/*
 * Defines a dialog's title and description, plus a map from each Device to its DeviceStatusItem.
 */
package com.jalbebex.sdk.model.device

import android.content.Context
import java.util.HashMap

interface MultipleDeviceWrapper {
    fun getDialogTitle(context: Context): String?
    fun getDialogDescription(context: Context): String?
    val deviceList: HashMap<Device, DeviceStatusItem>
}
