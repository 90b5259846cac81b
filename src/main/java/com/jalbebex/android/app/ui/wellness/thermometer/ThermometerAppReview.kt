/*
 * Counts feature usage in user preferences and decides when to show the smart-thermometer rating
 * dialog. increaseFeedBackCount adds one to a counter and raises an action flag.
 * checkAndShowFeedback reads and clears that flag, reads thresholds from remote-config JSON, and
 * shows the dialog when any configured counter reaches its threshold. When the dialog reports
 * through RatingCallback that it is visible, the eight counters are removed, so counting starts
 * again from zero. A check finds nothing to do unless an increment has happened since the previous
 * check.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.content.Context
import com.google.gson.Gson
import com.jalbebex.android.app.ui.wellness.thermometer.data.ThermometerFeedbackData
import com.jalbebex.care.R
import analytics.AnalyticsEvents
import app.config.RemoteConfigReader
import app.prefs.BackupPreferences
import app.prefs.UserPreferences
import app.rating.AppRatingDialog
import app.rating.FeedbackSource
import app.support2.AppContextHolder

/**
 * The instance passes itself to each AppRatingDialog it builds, so visibleFeedBack is called back
 * on the same object that holds the preference handles.
 */
class ThermometerAppReview constructor(private val context: Context?,
                                       private val userSharedPrefUtil: UserPreferences,
                                       private val remoteConfigUtil: RemoteConfigReader,
                                       private val hubbleAnalyticsManager: AnalyticsEvents,
                                       private val backUpUserSharedPrefUtil: BackupPreferences) : AppRatingDialog.RatingCallback {

    private fun getConfigUtil(): ThermometerFeedbackData? {
        // A null result makes checkAndShowFeedback skip the dialog, while JSON that Gson cannot
        // parse throws out of this call instead.
        val config  = Gson().fromJson(remoteConfigUtil.getString("thermometer_feedback_dialog"), ThermometerFeedbackData::class.java)
        return config;
    }

    /**
     * Keys are localized reason labels and values are the fixed analytics names from the companion
     * object. The result is null when context is null, and that null is passed to the dialog
     * unchanged.
     */
    private fun getNegativeFeedback(): HashMap<String, String>?{
        var mapFeedback : HashMap<String, String>? = null
        context?.let {
            mapFeedback = HashMap()
            mapFeedback?.put(context.getString(R.string.temperature_accuracy),
                TEMPERATURE_ACCURACY_EVENT)
            mapFeedback?.put(context.getString(R.string.app_connection),
                TEMPERATURE_APP_CONNECTION_EVENT)
            mapFeedback?.put(context.getString(R.string.inadequate_features),
                TEMPERATURE_INADEQUATE_FEATURES_EVENT)
            mapFeedback?.put(context.getString(R.string.usability),
                TEMPERATURE_USABILITY_EVENT)
        }
        return mapFeedback
    }

    /**
     * Clears exactly the eight counters that checkAndShowFeedback compares. The action flag is
     * left untouched, and each removal is committed on its own.
     */
    private fun resetPreferenceValue(){
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_videos")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_podcasts")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_articles")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_tools")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_share")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_medication")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_reminder")
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.remove("prefs.user.feedback_temperature")
        userSharedPrefUtil.editor.commit()
    }

    /**
     * Does nothing without a context. The title comes from the constructor context, but the prompt
     * string comes from the context held by AppContextHolder.
     */
    private fun showFeedBackDialog(){
        context?.let {
            AppRatingDialog(
                context,
                context.getString(R.string.smart_thermometer),
                backUpUserSharedPrefUtil,
                AppContextHolder.context.getString(R.string.rate_your_experience),
                true,
                getNegativeFeedback(),
                this.hubbleAnalyticsManager,
                this.userSharedPrefUtil, "android.techsupport@support.example" ,remoteConfigUtil,FeedbackSource.THERMOMETER,this
            ).show()
        }

    }

    fun checkAndShowFeedback(){
        val feedbackData = getConfigUtil()
        // The flag is read before it is cleared. A second check with no new increment therefore
        // returns early, even when thresholds are already met.
        val isUserAct =  userSharedPrefUtil.prefs.getBoolean("prefs.user.feedback_thermometer_action",false)
        //reset on getting config value
        userSharedPrefUtil.editor.delegate.putBoolean("prefs.user.feedback_thermometer_action",false)
        userSharedPrefUtil.editor.commit()
        // A missing config or an enable value of 0 turns the dialog off. The flag is still cleared
        // in both cases.
        if (isUserAct && feedbackData != null && feedbackData.enable != 0){
            // A counter that was never stored, or was removed by resetPreferenceValue, reads as 0.
            val temperatureCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_temperature",0)
            val reminderCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_reminder",0)
            val medicationCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_medication",0)
            val shareCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_share",0)
            val toolsCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_tools",0)
            val articlesCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_articles",0)
            val videosCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_videos",0)
            val podcastCount = userSharedPrefUtil.prefs.getLong("prefs.user.feedback_podcasts",0)
            // Each missing threshold is skipped, so only thresholds present in the config can
            // make this test true.
            if((feedbackData.feedbackTemperature?.let { temperatureCount >= it } ?: false)
                || (feedbackData.feedbackReminder?.let { reminderCount >= it } ?: false)
                || (feedbackData.feedbackMedication?.let { medicationCount >= it } ?: false)
                || (feedbackData.feedbackShare?.let { shareCount >= it } ?: false)
                || (feedbackData.feedbackTools?.let { toolsCount >= it } ?: false)
                || (feedbackData.feedbackArticles?.let { articlesCount >= it } ?: false)
                || (feedbackData.feedbackVideos?.let { videosCount >= it } ?: false)
                || (feedbackData.feedbackPodcasts?.let { podcastCount >= it } ?: false)){
                // For example, with feedbackTemperature set to 3 and the temperature counter at 3,
                // the test is true and the dialog is shown. With the counter at 2 and no other
                // thresholds configured, no dialog is shown.
                showFeedBackDialog()
            }
        }
    }

    /**
     * The action string is used directly as the preference key. It only counts toward a threshold
     * if it is one of the eight keys read in checkAndShowFeedback, but any key still raises the
     * action flag. For example, two calls with "prefs.user.feedback_temperature" on an empty store
     * leave the count at 2.
     */
    fun increaseFeedBackCount(action : String){
        val countSource = userSharedPrefUtil.prefs.getLong(action,0) + 1
        userSharedPrefUtil.editor.delegate.putLong(action,countSource)
        userSharedPrefUtil.editor.commit()
        userSharedPrefUtil.editor.delegate.putBoolean("prefs.user.feedback_thermometer_action",true)
        userSharedPrefUtil.editor.commit()
    }

    /**
     * The type argument is ignored. Every visible dialog resets all counters, so each threshold
     * must be reached again from zero.
     */
    override fun visibleFeedBack(type: String) {
        resetPreferenceValue()
    }

    /**
     * These strings are the values of the map built by getNegativeFeedback, one for each reason
     * label.
     */
    companion object{
        const val TEMPERATURE_ACCURACY_EVENT = "temperature_accuracy"
        const val TEMPERATURE_APP_CONNECTION_EVENT = "app_connection"
        const val TEMPERATURE_INADEQUATE_FEATURES_EVENT = "inadequate_features"
        const val TEMPERATURE_USABILITY_EVENT = "usability"
    }
}
