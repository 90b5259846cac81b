/*
 * Shows a bottom sheet that asks for a star rating and then branches: ratings above the threshold
 * lead to a Play Store prompt, lower ones to selectable reason chips and possibly a free-text
 * email form. The binding's item field picks the visible screen, moving from RATING to
 * POSITIVE_RATE_MODE or NEGATIVE_RATE_MODE, then to OTHERS_FEED_BACK or NEGATIVE_THANKS. Because
 * onCreate sets binding.category to the dialog, the layout calls back through the RatingActions
 * methods. onCreate must run before any of those callbacks, since it creates the binding and
 * copies the reason map. show() only displays the sheet when stored preferences allow it.
 */
package app.rating

import analytics.AnalyticsEvents
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.config.RemoteConfigReader
import app.databinding.ProfileFormBinding
import app.prefs.BackupPreferences
import app.prefs.UserPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.jalbebex.care.R
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Takes its reason labels from initialQualityMap and uses ratingEvent to pick the analytics event
 * for each chosen reason.
 */
class AppRatingDialog(
    private val context: Context,
    private val feedBackType: String,
    private val mBackUpUserSharedPrefUtil: BackupPreferences,
    private val appRatingTitle: String,
    private val showOthers: Boolean,
    private val initialQualityMap: HashMap<String, String>?,
    private val analyticsManager: AnalyticsEvents,
    private val userSharedPrefUtil: UserPreferences,
    private val supportEmail: String?,
    private val remoteConfigUtil: RemoteConfigReader,
    private val ratingEvent: FeedbackSource,
    private val callBack: RatingCallback
) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme), RatingActions {

    val tag = AppRatingDialog::class.java.name

    /**
     * Compared with a strict greater-than, so 4 and 5 count as positive while 3 and below count as
     * negative.
     */
    private val ratingThreshold = 3

    /**
     * Lets only the first rating change act, so the chips are built and the event is logged once
     * per showing.
     */
    private var ratingSubmitted = false

    /**
     * Maps each chip label to the value that is logged; the dialog owns this copy, so adding
     * "others" to it never touches initialQualityMap.
     */
    private var supportQualityMap: HashMap<String, String>? = null

    interface RatingCallback {
        fun visibleFeedBack(feedBackType: String)
    }

    /**
     * Only valid after onCreate; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: ProfileFormBinding

    /** listener to catch the rating **/
    override fun onRatingChanged(rating: Float) {
        if (ratingSubmitted) {
            return
        }
        ratingSubmitted = true
        val bundle = Bundle()
        // The float rating is truncated, so 4.5 is logged as "4".
        bundle.putString("content_type", rating.toInt().toString())
        analyticsManager.logEvent("app_store_rating", bundle)
        binding.position = rating.toInt()
        if (rating > ratingThreshold) {
            binding.item = RatingMode.POSITIVE_RATE_MODE
        } else {
            // Clears any existing chips before building new ones.
            binding.footerView.chipGroup.removeAllViews()
            if (!supportQualityMap.isNullOrEmpty()) {
                for ((key, _) in supportQualityMap!!) {
                    addNegativeChip(key)
                }
                // The "others" entry maps to its own label, and sendSelectedFeedback checks that
                // value to switch to the free-text screen.
                if (showOthers) {
                    val others = context.getString(R.string.others)
                    supportQualityMap!![others] = context.getString(R.string.others)
                    addNegativeChip(others)
                }
                binding.notifyChange()
            }
            binding.item = RatingMode.NEGATIVE_RATE_MODE
        }
    }

    /** listener to submit the feedback selected after a low rating **/
    override fun sendSelectedFeedback() {
        // Walks every chip, collects the mapped values of the checked ones, and notes whether
        // "others" was among them.
        val layout = binding.footerView.chipGroup
        val feedBackList = ArrayList<String>()
        var isChecked = false
        var isOthers = false
        for (i in 0 until layout.childCount) {
            val chip = layout.getChildAt(i) as Chip
            if (chip.isChecked) {
                isChecked = true
                // The lookup uses the chip's text as the key; a chip with no matching key is
                // skipped, but it still counts as checked.
                supportQualityMap!![chip.text]?.let {
                    if (it != context.getString(R.string.others)) {
                        feedBackList.add(it)
                    } else {
                        isOthers = true
                    }
                }
            }
        }

        // With nothing selected, the dialog stays on the chip screen.
        if (!isChecked) {
            return
        }

        // When "others" is picked, the other checked reasons are not logged, and the user moves to
        // the email form.
        if (isOthers) {
            binding.item = RatingMode.OTHERS_FEED_BACK
        } else {

            feedBackList.forEach {
                val bundle = Bundle()
                bundle.putString("content_type", it)
                // Logs one event per selected reason; the tracker sources share one event name and
                // are told apart by the "source" extra.
                when (ratingEvent) {
                    FeedbackSource.ROO -> analyticsManager.logEvent("roo_appstore_feedback", bundle)
                    FeedbackSource.THERMOMETER -> analyticsManager.logEvent("thermo_appstore_feedback", bundle)
                    FeedbackSource.SYTALIO_TRACKER -> {
                        bundle.putString("source", "diaper")
                        analyticsManager.logEvent("baby_tracker_appstore_feedback", bundle)
                    }
                    FeedbackSource.SLEEP_TRACKER -> {
                        bundle.putString("source", "sleep")
                        analyticsManager.logEvent("baby_tracker_appstore_feedback", bundle)
                    }
                    FeedbackSource.GROWTH_TRACKER -> {
                        bundle.putString("source", "growth")
                        analyticsManager.logEvent("baby_tracker_appstore_feedback", bundle)
                    }
                    FeedbackSource.FEEDING_TRACKER -> {
                        bundle.putString("source", "feeding")
                        analyticsManager.logEvent("baby_tracker_appstore_feedback", bundle)
                    }
                    FeedbackSource.PUMPING_TRACKER -> {
                        bundle.putString("source", "pumping")
                        analyticsManager.logEvent("baby_tracker_appstore_feedback", bundle)
                    }
                    else -> analyticsManager.logBasicEvent(it)
                }
            }

            // Thank-you screen, shown after the reasons are logged.
            binding.item = RatingMode.NEGATIVE_THANKS
        }
    }

    override fun sendEmailFeedback() {
        val feedBack: String? = binding.contactView.inputField.text?.toString()

        // A blank entry shows an inline error and leaves the form open.
        if (feedBack.isNullOrBlank() || feedBack.isEmpty()) {
            binding.contactView.inputField.error = context.getString(R.string.empty_note)
            return
        }

        binding.contactView.inputField.let {
            val imn = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imn.hideSoftInputFromWindow(it.windowToken, 0)
        }

        feedBack.let {
            // Builds the mail subject from the string resource template, filled with fixed values
            // and the stored "prefs.name" (empty if unset).
            val email = String.format(
                context.resources.getString(R.string.title_email),
                "acmecam".toUpperCase(), "1.01.42",
                userSharedPrefUtil.preferences.getString("prefs.name", "")
            )
            // The address goes in the mailto path and in a "to" parameter, with the subject and
            // body added as query parameters.
            val data = Uri.parse("mailto:$supportEmail")
            val builder = data.buildUpon()
                .appendQueryParameter("subject", email)
                .appendQueryParameter("body", feedBack)
                .appendQueryParameter("to", supportEmail).build()

            // ACTION_SENDTO with a mailto URI lets only email apps handle the chooser; if none
            // can, the exception is caught and the flow goes on.
            val mailIntent = Intent(Intent.ACTION_SENDTO, builder)
            try {
                context.startActivity(
                    Intent.createChooser(
                        mailIntent, context.getString(R.string.choose_email_client)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
            }
        }

        // The thank-you screen shows whether or not a mail app was launched.
        binding.item = RatingMode.NEGATIVE_THANKS
    }

    fun addNegativeChip(text: String) {
        val chip =
            LayoutInflater.from(context).inflate(R.layout.rating_negative_chip_item, null) as Chip
        // Ids are random values from 0 to 1000.
        chip.id = (0..1000).random()
        chip.text = text
        binding.footerView.chipGroup.addView(chip)
    }

    override fun onDismissClicked() {
        dismiss()
    }

    override fun onRateOnPlayStore() {
        dismiss()

        // STREAMING logs its own event; every other source logs "interested_rating" with
        // content_type "1", whereas the no-thanks path logs "0".
        if (ratingEvent == FeedbackSource.STREAMING) {
            analyticsManager.logBasicEvent("ps_done")
        } else {
            val bundle = Bundle()
            bundle.putString("content_type", "1")
            analyticsManager.logEvent("interested_rating", bundle)
        }

        // Setting this flag makes every later show() call return early, so the prompt is not shown
        // again.
        mBackUpUserSharedPrefUtil.prefsEditor.editor.putBoolean("prefs.user.play_store_rated", true)
        mBackUpUserSharedPrefUtil.prefsEditor.commit()

        Log.d(tag, "Launch playstore for rating")
        val appPackageName = context.packageName
        // Tries the Play Store app's market URI first and falls back to the web listing if no
        // activity handles it.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                            or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                            or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
            )
        } catch (anfe: android.content.ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=$appPackageName"
                    )
                )
            )

        }
    }

    /**
     * Logs the refusal before dismissing; unlike onRateOnPlayStore, it leaves the rated flag
     * unset, so the prompt can come back after the interval.
     */
    override fun onNoThanksClicked() {
        if (ratingEvent == FeedbackSource.STREAMING) {
            analyticsManager.logBasicEvent("ps_no_thanks")
        } else {
            val bundle = Bundle()
            bundle.putString("content_type", "0")
            analyticsManager.logEvent("interested_rating", bundle)
        }
        dismiss()
    }

    fun getBinding():ProfileFormBinding{
        return this.binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, then set as the sheet's content.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.event_app_rating,
            null,
            false
        )
        setContentView(binding.root)
        // Starts on the stars screen at position 0 and resets ratingSubmitted, so a recreated
        // dialog accepts a new rating.
        binding.item = RatingMode.RATING
        binding.title = appRatingTitle
        binding.detail = RatingStyle.STARS
        binding.category = this
        binding.position = 0
        ratingSubmitted = false
        // Copies the incoming map so that show-time edits stay within this dialog.
        supportQualityMap = hashMapOf()
        if (initialQualityMap != null) {
            supportQualityMap!!.putAll(initialQualityMap)
        }
    }

    override fun show() {

        val isPlayStoreRating =
            mBackUpUserSharedPrefUtil.preferences.getBoolean("prefs.user.play_store_rated", false)

        // Holds the epoch-millis time of the last showing; 0 means it has never been shown, which
        // skips the interval check.
        val feedbackVisibleFrequency =
            mBackUpUserSharedPrefUtil.preferences.getLong("prefs.user.feedback_duration_interval_days", 0L)

        // skip when already rated, or when the configured interval since the last showing has not passed yet
        if ((feedbackVisibleFrequency > 0 &&
                    TimeUnit.DAYS.toMillis(remoteConfigUtil.getLong("feedback_interval_in_days")) >=
                    System.currentTimeMillis() - feedbackVisibleFrequency) || isPlayStoreRating
        ) {
            return
        }

        // Records the time before showing. For example, with a remote interval of 7 days
        // (604,800,000 ms) and a last showing 3 days ago (259,200,000 ms elapsed), show() returns
        // without displaying.
        mBackUpUserSharedPrefUtil.prefsEditor.editor.putLong(
            "prefs.user.feedback_duration_interval_days",
            Calendar.getInstance().timeInMillis
        )
        mBackUpUserSharedPrefUtil.prefsEditor.commit()
        // Tells the caller which feedback type became visible, before the sheet itself appears.
        callBack.visibleFeedBack(feedBackType)
        super.show()
    }
}
