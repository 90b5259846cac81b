/*
 * Lets Room store a nullable list of SharedDevices as a Gson JSON string. Going by the code,
 * jsonToList writes the JSON and listToJson parses it.
 */
package com.jalbebex.sdk.model.device

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

class SharedDeviceConverter {

    @TypeConverter
    fun jsonToList(auth: List<SharedDevices?>?): String? {
        return Gson().toJson(auth)
    }

    @TypeConverter
    fun listToJson(json: String?): List<SharedDevices?>? {
        val gson = Gson()
        // A null column reads back as an empty list, not as null.
        if (json == null) {
            return Collections.emptyList()
        }
        val listType =
            object : TypeToken<List<SharedDevices?>?>() {}.type
        return gson.fromJson<List<SharedDevices?>?>(json, listType)
    }

}
