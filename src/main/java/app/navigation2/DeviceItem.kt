/*
 * One selectable device row with its connection, preselection and enabled flags.
 */
package app.navigation2

import com.jalbebex.sdk.model.device.Device

class DeviceItem(val itemId: Int, var device: Device,
                 var isConnected: Boolean, var isPreselected: Boolean,
                 var isEnabled: Boolean)
