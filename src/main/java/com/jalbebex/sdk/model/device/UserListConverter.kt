/*
 * Lets Room store a nullable list of User as a Gson JSON string. Going by the code, jsonToList
 * writes the JSON and listToJson parses it.
 */
package com.jalbebex.sdk.model.device

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections

class UserListConverter {

    @TypeConverter
    fun jsonToList(auth: List<User?>?): String? {
        return Gson().toJson(auth)
    }

    @TypeConverter
    fun listToJson(json: String?): List<User?>? {
        val gson = Gson()
        // A null column reads back as an empty list, not as null.
        if (json == null) {
            return Collections.emptyList()
        }
        // The TypeToken keeps User as the element type.
        val listType =
            object : TypeToken<List<User?>?>() {}.type
        return gson.fromJson<List<User?>?>(json, listType)
    }

}
