/*
 * Gson and Java-serializable record of a shared device: its registration ID, a permission map and
 * its users, which Room converts with UserListConverter.
 */
package com.jalbebex.sdk.model.device

import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

class SharedDevices : Serializable {

    @SerializedName("registrationId")
    var registrationId: String? = null

    @SerializedName("permissions")
    var devicePermissions: HashMap<String, Int>? = null


    @TypeConverters(UserListConverter::class)
    @SerializedName("users")
    var users: List<User>? = null
}
