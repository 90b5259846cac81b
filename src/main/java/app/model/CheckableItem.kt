package app.model

/**
 * A row of the Lux multiple choice dialog: the device and whether its box is ticked.
 */
class CheckableItem(@JvmField val item: DeviceItem, @JvmField var isSelected: Boolean)
