/*
 * Handles a click in a device-choice dialog by replacing the owner's selected registration ids
 * with a single id and then dismissing the dialog. The constructor argument order picks the path:
 * in mode 0 the item's name is recorded and reported through owner.listener; in mode 1 the owner
 * is asked to unlink that device by name.
 */
package app.device

import android.content.DialogInterface
import app.model.DeviceItem

class DeviceChoiceListener : DialogInterface.OnClickListener {
    val deviceDataItem: DeviceItem?
    val owner: LuxLinkController
    val mode: Int

    /**
     * Passing the item first sets mode 1 (unlink); passing the owner first, as below, sets mode 0
     * (select).
     */
    constructor(
        deviceDataItem: DeviceItem?,
        owner: LuxLinkController
    ) {
        this.mode = 1
        this.deviceDataItem = deviceDataItem
        this.owner = owner
    }

    constructor(
        owner: LuxLinkController,
        deviceDataItem: DeviceItem?
    ) {
        this.mode = 0
        this.owner = owner
        this.deviceDataItem = deviceDataItem
    }

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (mode) {
            0 -> {
                // Mode 0 needs a non-null item, since a null one throws here before the selection
                // is changed.
                val item = deviceDataItem!!
                owner.selectedRegistrationIds.clear()
                owner.selectedRegistrationIds.add(item.deviceRegistrationID)
                owner.selectedDeviceName = item.deviceName
                owner.listener?.onSelectedNameChanged(item.deviceName)

                dialog.dismiss()
            }
            else -> {
                val item = deviceDataItem
                if (item == null) {
                    owner.selectedRegistrationIds.clear()
                    // With no item, the first key of linkedLuxes is used, so linkedLuxes must not be
                    // empty. The name is the key text before the first "(": "Lamp (2)" gives "Lamp
                    // " with its trailing space.
                    val names: Array<String> = owner.linkedLuxes.keys.toTypedArray()
                    owner.selectedRegistrationIds.add(owner.linkedLuxes[names[0]]!!)
                    // Both unlink branches fill selectedRegistrationIds before calling
                    // unlinkSelected.
                    owner.unlinkSelected(names[0].split("(")[0])
                } else {
                    owner.selectedRegistrationIds.clear()
                    owner.selectedRegistrationIds.add(item.deviceRegistrationID)
                    owner.unlinkSelected(item.deviceName)
                }
                dialog.dismiss()
            }
        }
    }
}
