package app.model

/**
 * A Lux row of the link lists (LuxLinkController). status is 1 online, 0 offline, -1 not linked;
 * active marks the Lux linked as the camera's parent, working the camera's own availability and
 * isSelected the Lux's availability, which decides whether it can be chosen.
 */
class DeviceItem(
    @JvmField var deviceName: String, @JvmField var macAddress: String?,
    @JvmField var deviceRegistrationID: String, @JvmField var status: Int,
    @JvmField var active: Boolean, @JvmField var working: Boolean,
    @JvmField var isSelected: Boolean
)
