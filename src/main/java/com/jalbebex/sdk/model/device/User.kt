/*
 * Gson model of a share between an owner and a guest, with expiry, relation, session and
 * permissions; isFullAccess reports whether every permission value is 1.
 */
package com.jalbebex.sdk.model.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

class User : Serializable {
    @SerializedName("expiresAt")
    var expiresAt: Long = 0

    @SerializedName("guestEmail")
    var guestEmail: String? = null

    @SerializedName("guestName")
    var guestName: String? = null

    @SerializedName("guestUserId")
    var guestUserId: String? = null

    /**
     * The JSON key id is stored in deviceId.
     */
    @SerializedName("id")
    var deviceId: String? = null


    @SerializedName("ownerEmail")
    var ownerEmail: String? = null

    @SerializedName("ownerName")
    var ownerName: String? = null

    @SerializedName("ownerUserId")
    var ownerUserId: String? = null


    @SerializedName("permissions")
    var permissions: HashMap<String, Int>? = null

    @SerializedName("relation")
    var relation: String? = null

    @SerializedName("sessionId")
    var sessionId: String? = null


    /**
     * Needs a non-null permissions map, or the !! throws. The loop stops at the first value other
     * than 1: {a=1,b=1} gives true, {a=1,b=0} gives false, and an empty map gives false.
     */
    fun isFullAccess(): Boolean {
        var isFullAccess = false;
        for (entries in  permissions!!.entries) {
            isFullAccess = entries.value == 1
            if (!isFullAccess) {
                break
            }
        }
        return isFullAccess
    }

}
