/*
 * Gson model for one assistant: a numeric enable flag and a URL, both nullable.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.google.gson.annotations.SerializedName

data class VoiceSubClass(@SerializedName("shouldEnable") val shouldEnable: Long? = null,
                         @SerializedName("url") val url: String? = null)
