/*
 * Holds thermometer feedback settings parsed by Gson, with each JSON key mapped by name to a
 * nullable Int. The @field target puts SerializedName on the backing fields, which are what Gson
 * reads. A key missing from the JSON leaves its property null.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.data


import com.google.gson.annotations.SerializedName
data class ThermometerFeedbackData(

	@field:SerializedName("feedback_share")
	val feedbackShare: Int? = null,

	@field:SerializedName("feedback_articles")
	val feedbackArticles: Int? = null,

	@field:SerializedName("enable")
	val enable: Int? = null,

	@field:SerializedName("feedback_interval_in_days")
	val feedbackIntervalInDays: Int? = null,

	@field:SerializedName("feedback_reminder")
	val feedbackReminder: Int? = null,

	@field:SerializedName("feedback_podcasts")
	val feedbackPodcasts: Int? = null,

	@field:SerializedName("feedback_medication")
	val feedbackMedication: Int? = null,

	@field:SerializedName("feedback_tools")
	val feedbackTools: Int? = null,

	@field:SerializedName("feedback_temperature")
	val feedbackTemperature: Int? = null,

	@field:SerializedName("feedback_videos")
	val feedbackVideos: Int? = null
)
