/*
 * Gson model holding optional alexa and google settings and a nested instance of itself. Every
 * field defaults to null.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.google.gson.annotations.SerializedName

data class VoiceAssisances(@SerializedName("alexa") val alexa: VoiceSubClass? = null,
                           @SerializedName("google") val google: VoiceSubClass? = null,
                           val voiceAssisances: VoiceAssisances? = null)
