/*
 * A medication reminder stored as a Room entity and read from or written to JSON through Gson,
 * with several JSON keys renamed onto Kotlin properties.
 */
package com.jalbebex.sdk.model.vo.response.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import com.google.gson.annotations.SerializedName
@Entity
class MedicationRemainderData : Serializable {
    @SerializedName("profileId")
    var profileId: String? = null

    @SerializedName("_id")
    @PrimaryKey(autoGenerate = true)
    var rId:Int=0

    @SerializedName("RemainderState")
    var reminderState: Boolean? = false
    /**
     * Has no SerializedName, so Gson maps it by the name id and it stays -1 when that key is
     * absent.
     */
    var id: Int = -1
    @SerializedName("tagName")
    var tag: String? = null

    @SerializedName("Date")
    var date: String? = null

    @SerializedName("Time")
    var time: String? = null

    @SerializedName("RemindAbout")
    var remindMe: String? = null

    @SerializedName("UserRemainder")
    var otherRemainder: String? = null

    @SerializedName("RepeatStatus")
    var repeatStatus: String? = null

    @SerializedName("hoursDiff")
    var hoursDiff: Int = 0

    @SerializedName("restrictedStartTime")
    var restrictedStartTime: String = ""

    @SerializedName("restrictedEndTime")
    var restrictedEndTime:String = ""

    @SerializedName("tillDate")
    var tillDate:String = ""
}
