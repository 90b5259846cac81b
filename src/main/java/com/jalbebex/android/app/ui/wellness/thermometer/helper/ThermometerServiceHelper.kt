/*
 * Caches a GattClient, a MAC address and a connection flag per registration ID in three
 * process-wide maps. getGattClient and checkAndAddClient create clients. isDeviceDataPresent needs
 * both a client and an address. clearValue and clearAllValues drop entries from all three maps
 * together.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import ble.GattClient

object ThermometerServiceHelper {

    private val gattClientHashMap = HashMap<String, GattClient>()

    private val macAddressHashMap = HashMap<String, String>()

    private val deviceConnectionHashMap = HashMap<String, Boolean>()

    /**
     * Creates and stores a client on the first request, so later calls for the same ID return the
     * same instance.
     */
    fun getGattClient(registrationID: String): GattClient {
        return gattClientHashMap[registrationID] ?: GattClient().also { gattClient ->
            gattClientHashMap[registrationID] = gattClient
        }
    }

    fun updateDeviceConnection(registrationID: String?, deviceStatus: Boolean) {
        registrationID ?: return
        deviceConnectionHashMap[registrationID] = deviceStatus
    }

    fun getDeviceConnection(registrationID: String): Boolean {
        return deviceConnectionHashMap[registrationID] ?: false
    }

    fun isDeviceDataPresent(registrationID: String): Boolean {
        return gattClientHashMap[registrationID] != null && macAddressHashMap[registrationID] != null
    }

    /**
     * Returns true only when one of the maps lacked the ID; an existing client is kept. When both
     * entries already exist, the stored address is not replaced. A null address returns false and
     * changes nothing.
     */
    fun checkAndAddClient(registrationID: String, macAddress: String?): Boolean {
        macAddress ?: return false
        var result = false

        if (!gattClientHashMap.containsKey(registrationID) || !macAddressHashMap.containsKey(
                registrationID
            )
        ) {
            if (gattClientHashMap[registrationID] == null) {
                gattClientHashMap[registrationID] = GattClient()

            }
            macAddressHashMap[registrationID] = macAddress
            result = true
        }
        return result
    }

    /**
     * Returns the live map, so changes made by callers alter this helper's state.
     */
    fun getAllGattClient(): HashMap<String, GattClient> {
        return gattClientHashMap
    }

    /**
     * Also returns the live map rather than a snapshot.
     */
    fun getAllMacAddress(): HashMap<String, String> {
        return macAddressHashMap
    }

    fun getMacAddress(registrationID: String): String? {
        return macAddressHashMap[registrationID]

    }

    fun clearAllValues() {
        gattClientHashMap.clear()
        macAddressHashMap.clear()
        deviceConnectionHashMap.clear()
    }

    fun clearValue(registrationID: String) {
        gattClientHashMap.remove(registrationID)
        macAddressHashMap.remove(registrationID)
        deviceConnectionHashMap.remove(registrationID)
    }

    /**
     * Copies oldMap into the address map only when that map is empty. Clients and connection flags
     * are left as they are, so isDeviceDataPresent stays false until clients exist.
     */
    fun restoreAllMaps(oldMap: HashMap<String, String>?) {
        if (oldMap.isNullOrEmpty())
            return
        if (macAddressHashMap.isEmpty()) {
            macAddressHashMap.clear()
            macAddressHashMap.putAll(oldMap)
        }

    }

}
