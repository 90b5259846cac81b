/*
 * Gson model for a fever-tips payload: "feverHelp" maps string keys to arrays of tip details (tag,
 * title, image and web URLs), next to numeric version and count fields.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.google.gson.annotations.SerializedName

class CvsFeverTips {
    /**
     * Stays null when the JSON has no "feverHelp" key; callers reach it only through getmFeverTips
     * and setmFeverTips.
     */
    @SerializedName("feverHelp")
    private var feverTips: HashMap<String, Array<CVSFeverTipsDetails>>? = null

    @SerializedName("version")
    var version = 0f

    @SerializedName("count")
    var count = 0

    fun getmFeverTips(): HashMap<String, Array<CVSFeverTipsDetails>>? {
        return feverTips
    }

    fun setmFeverTips(mFeverTips: HashMap<String, Array<CVSFeverTipsDetails>>) {
        feverTips = mFeverTips
    }

    inner class CVSFeverTipsDetails {
        @SerializedName("tag")
        var tag: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("imageUrl")
        var imageLink: String? = null

        @SerializedName("webUrl")
        var webLink: String? = null
    }

}
