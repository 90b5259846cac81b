package com.jalbebex.sdk.model.vo.response.account

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import x8.b_2

@Entity
class MedicationRemainderData : Serializable {
    @b_2("profileId")
    var profileId: String? = null

    @b_2("_id")
    @PrimaryKey(autoGenerate = true)
    var rId:Int=0

    @b_2("RemainderState")
    var reminderState: Boolean? = false
    var id: Int = -1
    @b_2("tagName")
    var tag: String? = null

    @b_2("Date")
    var date: String? = null

    @b_2("Time")
    var time: String? = null

    @b_2("RemindAbout")
    var remindMe: String? = null

    @b_2("UserRemainder")
    var otherRemainder: String? = null

    @b_2("RepeatStatus")
    var repeatStatus: String? = null

    @b_2("hoursDiff")
    var hoursDiff: Int = 0

    /**
     * These three fields are non-null and default to empty strings, unlike the nullable fields
     * above.
     */
    @b_2("restrictedStartTime")
    var restrictedStartTime: String = ""

    @b_2("restrictedEndTime")
    var restrictedEndTime:String = ""

    @b_2("tillDate")
    var tillDate:String = ""
}
