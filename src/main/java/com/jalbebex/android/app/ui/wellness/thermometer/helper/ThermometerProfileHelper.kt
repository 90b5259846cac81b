/*
 * Keeps a process-wide count per profile ID, and builds a device attribute whose comma-separated
 * profile list leaves out one profile.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.model.device.DeviceAttribute
import com.jalbebex.sdk.model.vo.response.device.DeviceList

object ThermometerProfileHelper {

    private val profileHashMap: HashMap<String, Int> = HashMap()
    /**
     * The first call for an ID stores 1 whatever isPresent is; later calls add or subtract one, so
     * two present calls and then one absent call give 1.
     */
    fun updateProfileCount(profileID: String, isPresent: Boolean = true) {
        if (profileHashMap.containsKey(profileID)) {
            val count = profileHashMap[profileID] ?: 0
            profileHashMap[profileID] = if (isPresent) (count + 1) else (count - 1)
        } else {
            profileHashMap[profileID] = 1
        }
    }

    fun clearAllValue() {
        profileHashMap.clear()
    }

    /**
     * Returns 0 for a null or unknown ID.
     */
    fun getTotalLinkedProfile(profileID: String?): Int {
       return profileHashMap[profileID] ?: 0
    }

    /**
     * Drops profileID from the list, ignoring case, so "a,B,c" without "b" gives "a,c"; the value
     * is null when the list is null or holds only that ID. deviceData itself is not changed.
     */
    fun getUpdatedDeviceAttributes(
        deviceData: DeviceList.DeviceData,
        profileID: String
    ): DeviceAttribute {
        val profileListString = deviceData.attributes.profileId

        var newProfileString: String? = null
        profileListString?.split(",")?.forEach {
            if (!it.equals(profileID,true)) {
                newProfileString = if (newProfileString == null) {
                    it
                } else {
                    "$newProfileString,$it"
                }
            }
        }
        return DeviceAttribute("profileId", newProfileString)
    }
}
