package com.jalbebex.android.app.ui.wellness.thermometer.data

import x8.b_2

/**
 * Every field is nullable with a null default, so an unset or absent value stays null rather than
 * zero.
 */
data class ThermometerFeedbackData(

	@field:b_2("feedback_share")
	val feedbackShare: Int? = null,

	@field:b_2("feedback_articles")
	val feedbackArticles: Int? = null,

	@field:b_2("enable")
	val enable: Int? = null,

	@field:b_2("feedback_interval_in_days")
	val feedbackIntervalInDays: Int? = null,

	@field:b_2("feedback_reminder")
	val feedbackReminder: Int? = null,

	@field:b_2("feedback_podcasts")
	val feedbackPodcasts: Int? = null,

	@field:b_2("feedback_medication")
	val feedbackMedication: Int? = null,

	@field:b_2("feedback_tools")
	val feedbackTools: Int? = null,

	@field:b_2("feedback_temperature")
	val feedbackTemperature: Int? = null,

	@field:b_2("feedback_videos")
	val feedbackVideos: Int? = null
)
