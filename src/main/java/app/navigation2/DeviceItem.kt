package app.navigation2

import com.jalbebex.sdk.model.device.Device
import java.util.UUID

/**
 * Plain class, so equality is by reference; the dialog mutates isPreselected.
 * A row of the multi-device dialog is made with its device; a BLE scan row of the setup screen
 * (FlavorBasedBLESetupFragment) is made empty and gets its own id, name, address and advertised
 * ssid and label.
 */
class DeviceItem() {
    var itemId: Int = 0
        private set
    lateinit var device: Device
    var isConnected: Boolean = false
    var isPreselected: Boolean = false
    var isEnabled: Boolean = false

    @JvmField var id: String = UUID.randomUUID().toString()
    @JvmField var name: String? = null
    @JvmField var address: String? = null
    @JvmField var ssid: String? = null
    @JvmField var label: String? = null

    constructor(itemId: Int, device: Device,
                isConnected: Boolean, isPreselected: Boolean,
                isEnabled: Boolean) : this() {
        this.itemId = itemId
        this.device = device
        this.isConnected = isConnected
        this.isPreselected = isPreselected
        this.isEnabled = isEnabled
    }
}
