/*
 * String keys shared by the wellness screens: names for device kinds, a location-permission key
 * and values for BLE device types.
 */
package com.jalbebex.android.app.ui.wellness

const val WELLNESS_DEVICE = "wellness_device"
const val LOCATION_PERMISSION = "location_permission"
const val SLEEP_ACE_DEVICE = "sleep_ace_device"
const val THERMOMETER_DEVICE = "thermometer_device"
const val BLE_DEVICE_TYPE = "ble_device_type"
const val BLE_DEVICE_ALL = "ble_device_all"
const val DEVICE_SLEEP_ACE = "device_sleep_ace"
const val DEVICE_THERMOMETER = "device_thermometer"
