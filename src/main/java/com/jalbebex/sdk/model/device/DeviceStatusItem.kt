/*
 * Immutable holder of a priority, a device model string and a multiple-add flag.
 */
package com.jalbebex.sdk.model.device

class DeviceStatusItem(val priority: Int, val deviceModel: String, val canAddMultiple: Boolean)
