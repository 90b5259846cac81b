/*
 * Shows one temperature reading for a profile in a centered dialog, with a disabled seek bar, a
 * heading picked from the fever category, and optional plan-visit and symptom-checker cards.
 * onCreateView builds the binding, then onActivityCreated fetches the profile; its observer sets
 * profileAge before any reading is drawn, so the seek bar and categories always use the age. The
 * reading comes from the navigation arguments or, if absent, from the newest cached readings,
 * whose recent history can change the heading. onStart reads a remote-config JSON of fever tips
 * for the plan-visit link and icon, and sizes the window. Dismissing the dialog opens
 * MainActivity.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.config.MediaStorage
import app.config.RemoteConfigReader
import app.config.SubscriptionState
import app.prefs.AppPreferences
import app.storage.ScopedStorageViewModel
import analytics.AnalyticsEvents
import app.support2.LifecycleBoundValue
import app.databinding.TemperatureStatusLayoutBinding
import app.di.SyncMarker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerStoredImage
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.Calendar
import javax.inject.Inject
import logging.AppLogger

/**
 * Also implements SyncMarker, which adds no members here.
 */
class TemperatureStatusDialog : DialogFragment(), SyncMarker {

    /**
     * Assigned in onCreateView, and every UI update below goes through its value, so those updates
     * need the view to exist.
     */
    lateinit var mBinding: LifecycleBoundValue<TemperatureStatusLayoutBinding>
    /**
     * Null until profile details arrive. After that it feeds the seek bar range, the fever
     * category checks and the share event level.
     */
    private var profileAge: ChildAge? = null

    @Inject
    lateinit var hubbleAnalyticsManager: AnalyticsEvents

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var mUserProperty: SubscriptionState

    /**
     * Filled in onStart from remote config. The matching "plan a visit" entry sets the title and
     * URL, and cvsPlanUrl also decides whether topCard is shown when a suggestion runs.
     */
    private var cvsFeverTipsDetails: Array<CvsFeverTips.CVSFeverTipsDetails>? = null
    private var cvsFeverTips: CvsFeverTips? = null
    private var cvsPlanTitle: String? = null
    private var cvsPlanUrl: String? = null

    @Inject
    lateinit var mFileUtils: MediaStorage

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mHubbleRemoteConfigUtil: RemoteConfigReader

    private val scopedStorageViewModel: ScopedStorageViewModel by activityViewModels { viewModelFactory }

    private val profileViewModel: HubbleProfileViewModel by activityViewModels { viewModelFactory }

    private val temperatureViewModel: TemperatureMedicationViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy, so the language check runs once, at first use.
     */
    private val isLanguageEnglish by lazy {
        ThermometerStoredImage.issLanguageEnglish(context)
    }

    /**
     * Any nonzero remote-config value turns the symptom checker on. It is one of three conditions
     * for showing sideCard.
     */
    private val isVisibleSymptomChecker by lazy {
        mHubbleRemoteConfigUtil.getLong("thermometer_symptom_checker") != 0L
    }

    /**
     * True only when pendingPlan is exactly "1". It picks the unit of the temperature text and is
     * passed to the binding's enabled flag.
     */
    val isCelsiusUnit by lazy {
        mUserProperty.pendingPlan == "1"
    }

    /**
     * Both are captured together in onStart just before dialogScreenParams reads them.
     */
    private var windowManagerLayoutParams: WindowManager.LayoutParams? = null
    private var displayMetrics: DisplayMetrics? = null

    /**
     * Does nothing without a window. With captured params it centers the dialog and sets its width
     * to 95% of the display, so 1080 px gives 1026 px, with height wrapping the content. The
     * transparent background is set even when no params were captured.
     */
    private fun dialogScreenParams() {
        if (dialog?.let { dialog -> dialog.window != null } == true) {
            if (windowManagerLayoutParams != null) {
                windowManagerLayoutParams!!.let { windowManagerLayoutParams ->
                    windowManagerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    windowManagerLayoutParams.width = (displayMetrics!!.widthPixels * 0.95).toInt()
                    windowManagerLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    dialog?.window?.attributes = windowManagerLayoutParams
                }
            }
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Optional argument. When it is null, onProfileDetailsChanged falls back to the latest cached
     * reading.
     */
    val temperatureData: TemperatureMedicationDataClass? by lazy {
        TemperatureStatusDialogArgs.fromBundle(requireArguments()).temperatureData
    }

    /**
     * Calling it at 15:30 returns 00:00:00 of the day two days earlier. The millisecond field is
     * left as it was.
     */
    private fun getLastTwoDaysTimestamp(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -2)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        return calendar.time.time
    }

    /**
     * Reads only the cache. The observer is bound to the view lifecycle, so it stops when the view
     * is destroyed.
     */
    private fun getLatestTemperature(profileID: String) {
        temperatureViewModel.getThermometerData(profileID, TrackerUtil.ResponseType.CACHE_ONLY, false)
            .observe(viewLifecycleOwner) { temperatureList -> onLatestTemperatureChanged(temperatureList) }
    }

    /**
     * The seek bar is disabled even when the list is empty.
     */
    private fun onLatestTemperatureChanged(
        list: List<TemperatureMedicationDataClass>
    ) {
        mBinding.value.includedBinding.seekBar.isEnabled = false
        // With no cached reading nothing more is shown; list[0] is treated as the newest.
        if (list.isEmpty()) return
        setSeekBarValueAndPosition(list.first())
        // The first two branches make the same call. Only a single reading skips the history scan
        // by passing nulls.
        when {
            list.size > 2 -> setTemperatureSuggestion(
                list[0],
                list[1],
                list
            )
            // With exactly two readings the list is passed too, so the history scan runs.
            list.size == 2 -> setTemperatureSuggestion(list[0], list[1], list)
            else -> setTemperatureSuggestion(list.first(), null, null)
        }
    }

    /**
     * Profile details must arrive before any temperature is shown, because the age they carry
     * drives every range check.
     */
    private fun getProfileDetails(profileID: String) {
        profileViewModel.getProfileDetails(profileID)
            .observe(viewLifecycleOwner) { response -> onProfileDetailsChanged(profileID, response) }
    }

    /**
     * A null response is ignored, so the dialog keeps its default heading and empty fields.
     */
    private fun onProfileDetailsChanged(
        profileID: String,
        response: ProfileRegistrationResponse?
    ) {
        response?.let {
            mBinding.value.setNoteText(it.picturePath)
            mBinding.value.setAdviceText(it.name)
            mBinding.value.setStatusText(it.id)
            // Computed before the seek bar or suggestion code runs, since both read profileAge.
            profileAge = NorleRaUtils.calculateAgeFromBirthDate(it.dob)
            mBinding.value.setNorleRa(profileAge)
            // Only an exact "male" selects the he string. Any other value, including null, selects
            // she.
            mBinding.value.setDateText(if (it.gender == "male") getString(R.string.he) else getString(R.string.she))
            // A reading passed in the arguments wins over the cache and is treated as a lone
            // reading, so no history is considered.
            if (temperatureData != null) {
                setSeekBarValueAndPosition(temperatureData!!)
                setTemperatureSuggestion(temperatureData!!, null, null)
            } else {
                getLatestTemperature(profileID)
            }
        }
    }

    /**
     * The progress comes from FeverStatusRange for this age and temperature. A null temperature is
     * passed through as null.
     */
    private fun setSeekBarValueAndPosition(tmdc: TemperatureMedicationDataClass) {

        val seekbar = mBinding.value.includedBinding.seekBar
        seekbar.setProfileAge(profileAge)
        seekbar.isEnabled = false
        // The false argument is passed to getProgress as it stands.
        val progress = FeverStatusRange()
            .getProgress(profileAge, false, tmdc.temperature?.toDouble())

        seekbar.progress = progress

        mBinding.value.setTemperatureText(tmdc.getTemperatureWithUnit(isCelsiusUnit))
    }

    /**
     * Chooses card visibility and heading from the category string that AdapterBinding returns for
     * the temperature (null counts as 0.0) and the age. A category not listed here leaves the
     * heading set in onCreateView and the card visibility unchanged.
     */
    private fun setTemperatureSuggestion(
        tmdc: TemperatureMedicationDataClass,
        secondTdmc: TemperatureMedicationDataClass?,
        tmdcList: List<TemperatureMedicationDataClass>?
    ) {
        when (AdapterBinding.getTemperatureType(tmdc.temperature?.toDouble() ?: 0.0, profileAge)) {
            "fever_temperature" -> {
                mBinding.value.topCard.visibility = if (cvsPlanUrl.isNullOrEmpty()) View.GONE
                else View.VISIBLE
                // sideCard needs English, the remote flag and an age over 5 years. The &&
                // short-circuits, so years is read only when the first two conditions hold.
                mBinding.value.sideCard.visibility = if (isLanguageEnglish && isVisibleSymptomChecker &&
                    profileAge?.years!! > 5
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                mBinding.value.setHeading(getString(R.string.fever_level_temperature_suggestion))
            }
            "normal_temperature" -> {
                mBinding.value.sideCard.visibility = View.GONE
                mBinding.value.topCard.visibility = View.GONE
                if (secondTdmc == null) {
                    mBinding.value.setHeading(getString(R.string.normal_temperature_suggestion))
                } else {
                    // The list is read newest first, and the scan stops at the first reading at or
                    // before the two-day cutoff.
                    val timeStamp = getLastTwoDaysTimestamp()
                    // Count consecutive normal readings of the last two days, stopping at the first non-normal one
                    var count = 0
                    var showNormalSuggestion = true
                    for (index in 0 until (tmdcList?.size ?: 0)) {
                        val item = tmdcList?.get(index) ?: return
                        if (item.timeStamp <= timeStamp) break
                        if (AdapterBinding.getTemperatureType(
                                item.temperature?.toDouble() ?: 0.0, profileAge
                            ) != "normal_temperature"
                        ) {
                            showNormalSuggestion = false
                            break
                        }
                        count++
                    }
                    // For [normal, normal, fever], all after the cutoff, count reaches 2 before
                    // the fever stops the scan, so the normal-to-normal heading shows. [normal,
                    // fever] gives count 1 and the high-to-normal heading. If every reading in the
                    // window is normal, the plain normal heading shows.
                    if (showNormalSuggestion) {
                        mBinding.value.setHeading(getString(R.string.normal_temperature_suggestion))
                    } else if (count > 1) {
                        mBinding.value.setHeading(getString(R.string.high_temperature_to_normal_to_normal))
                    } else {
                        mBinding.value.setHeading(getString(R.string.high_temperature_to_normal))
                    }
                }
            }
            "high_fever_temperature" -> {
                mBinding.value.topCard.visibility = if (cvsPlanUrl.isNullOrEmpty()) View.GONE
                else View.VISIBLE
                mBinding.value.sideCard.visibility = if (isLanguageEnglish && isVisibleSymptomChecker &&
                    profileAge?.years!! > 5
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Ages 0 to 2 years get the milder fever heading even in this category. A null
                // years value gets the high-fever heading.
                if (profileAge?.years != null && profileAge?.years in 0..2) {
                    mBinding.value.setHeading(getString(R.string.fever_level_temperature_suggestion))
                } else {
                    mBinding.value.setHeading(getString(R.string.high_fever_temperature_suggestion))
                }
            }
            "home_care_temperature" -> {
                // Same sideCard rule as the fever cases. topCard is always hidden here.
                mBinding.value.sideCard.visibility =
                    if (isLanguageEnglish && isVisibleSymptomChecker &&
                        profileAge?.years!! > 5
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                mBinding.value.topCard.visibility = View.GONE
                mBinding.value.setHeading(getString(R.string.home_care_temperature_suggestion))
            }
        }
    }


    /**
     * The close icon dismisses the dialog, and the share icon captures the view for the profile
     * from the navigation arguments. The profile fetch is started last, once the listeners are in
     * place.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setOnDismissListener { onDialogDismissed(it) }
        val arguments = TemperatureStatusDialogArgs.fromBundle(requireArguments())
        val profileID = arguments.profileID

        mBinding.value.setEnabledFlag(isCelsiusUnit)
        mBinding.value.iconView.setOnClickListener { dismiss() }
        mBinding.value.sideIcon.setOnClickListener { onShareClicked(profileID, it) }
        getProfileDetails(profileID)
    }

    /**
     * Dismisses the dialog directly without calling the base onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before the dialog's content is set, which happens after onCreateDialog
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setCancelable(true)

        val binding: TemperatureStatusLayoutBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.temperature_status_layout,
            container,
            false
        )
        // Lets LiveData in the layout update the views. The default heading stays until a reading
        // is categorized.
        binding.setLifecycleOwner(this)
        binding.setContext(context)
        binding.setFeverRange(FeverStatusRange())
        binding.setHeading(getString(R.string.normal_temperature_suggestion))
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the saved image file every time the view goes away, whether or not a screenshot
        // was taken.
        PrenatalUtils.clearSavedImageFile()
    }

    /**
     * This override and onDialogDismissed, the listener set in onActivityCreated, both open
     * MainActivity with the from_ble_setup extra. Only onDialogDismissed also calls the base
     * onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("from_ble_setup", true)
        requireActivity().startActivity(intent)
    }

    private fun onDialogDismissed(di: DialogInterface) {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("from_ble_setup", true)
        requireActivity().startActivity(intent)
        super.onDismiss(di)
    }

    override fun onStart() {
        super.onStart()
        val feverVitalImageInfo = mHubbleRemoteConfigUtil.getString("fever_help_tools_option")
        // If parsing throws, the error is logged and cvsFeverTips keeps its earlier value, which
        // is null on the first start.
        try {
            cvsFeverTips = Gson().fromJson(feverVitalImageInfo, CvsFeverTips::class.java)
        } catch (e: Exception) {
            AppLogger.log("Printing the Exception : : : $e.message")
        }
        cvsFeverTips?.let {
            // An entry keyed by the account id wins. Otherwise the "default" entry is used, and if
            // neither exists no plan link is set.
            cvsFeverTipsDetails = if (it.getmFeverTips()?.containsKey(mUserProperty.accountId) == true)
                it.getmFeverTips()?.get(mUserProperty.accountId) else it.getmFeverTips()?.get("default")
            cvsFeverTipsDetails?.let { it ->
                for (item in it) {
                    // The title match ignores case. If several items match, the last one sets the
                    // title and URL.
                    if (item.title.equals("plan a visit", true)) {
                        cvsPlanTitle = item.title
                        cvsPlanUrl = item.webLink
                        // Loads the image into a 100 by 100 target. The icon is set only if the
                        // fragment is still visible and added when the image arrives.
                        Glide.with(requireActivity())
                            .asDrawable()
                            .load(item.imageLink)
                            .into(object : CustomTarget<Drawable>(100, 100) {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    if (isVisible && isAdded)
                                        mBinding.value.actionButton.setCompoundDrawablesWithIntrinsicBounds(
                                            resource,
                                            null,
                                            null,
                                            null
                                        )
                                }

                                // The drawable is kept only by the button, so there is nothing to
                                // release here.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    }
                }
            }
        }
        // The listeners are set again on every start, replacing the earlier ones.
        mBinding.value.actionButton.setOnClickListener { onPlanVisitClicked(it) }
        mBinding.value.sideButton.setOnClickListener { onSymptomCheckerClicked(it) }
        // Captures the window attributes and screen metrics that dialogScreenParams needs in the
        // next step.
        dialog?.run {
            if (window != null) {
                windowManagerLayoutParams = dialog?.window?.attributes
                displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            }
        }
        dialogScreenParams()
    }

    /**
     * Hides the close and share icons so the screenshot leaves them out, then shows them again.
     * The two false flags are passed to saveScreenshot as they stand.
     */
    private fun onShareClicked(profileID: String, view: View) {
        mBinding.value.sideIcon.visibility = View.GONE
        mBinding.value.iconView.visibility = View.GONE
        PrenatalUtils.saveScreenshot(
            context, mBinding.value.root, profileID, scopedStorageViewModel,
            mFileUtils, false, false
        )
        mBinding.value.sideIcon.visibility = View.VISIBLE
        mBinding.value.iconView.visibility = View.VISIBLE

        // With 0 years and 7 months the level uses log_month with 7, and with 3 years it uses
        // log_year with 3. A null profileAge falls to log_year with a null value.
        val isMonth = profileAge?.years == 0
        val logType = when (isMonth) {
            true -> getString(R.string.log_month, profileAge?.months)
            else -> getString(R.string.log_year, profileAge?.years)
        }
        hubbleAnalyticsManager.logEvent("tr_live_temperature_share",
            Bundle().apply { putString("level", logType) })
    }

    /**
     * Uses the plan-visit URL and title found in onStart, and both must be set when the button is
     * clicked.
     */
    private fun onPlanVisitClicked(view: View?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("URL", cvsPlanUrl!!)
        intent.putExtra("custom_title", cvsPlanTitle!!)
        activity?.startActivity(intent)
    }

    /**
     * Records the analytics screen name before opening the fixed symptom-checker page in
     * WebViewActivity.
     */
    private fun onSymptomCheckerClicked(view: View?) {
        hubbleAnalyticsManager.setScreen(activity, "Symptom checker Tracker")
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("URL", "https://symptomate.com/chatbot/")
        intent.putExtra("custom_title", getString(R.string.symptom_checker))
        activity?.startActivity(intent)
    }
}
