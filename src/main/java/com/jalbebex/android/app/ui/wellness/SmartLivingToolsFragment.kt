/*
 * Builds a two-column grid of wellness tools from remote config and opens a tapped tool's web link
 * in a web page screen. onCreateView inflates the binding. onActivityCreated then sets up the host
 * activity's bars and toolbar, builds the item list with prepareToolsList and hands it to the
 * adapter. The list has an optional fever-help section, chosen by the user's region with a
 * "default" fallback, followed by an optional voice-assistance section that appears only when
 * Alexa or Google is enabled. The grid's span lookup reads cvsid and cvsFeverTipsDetails, which
 * only prepareToolsList sets.
 */
package com.jalbebex.android.app.ui.wellness

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import app.navigation.BaseFragment
import com.google.gson.Gson
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.android.app.ui.wellness.thermometer.CvsFeverTips
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAppReview
import com.jalbebex.android.app.ui.wellness.thermometer.VoiceAssisances
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.WellnessToolsAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.ToolsDataItem
import app.databinding.WellnessToolsBinding
import app.di.SyncMarker
import app.core.AppExecutors
import javax.inject.Inject
import logging.AppLogger
import app.support2.LifecycleBoundValue

class SmartLivingToolsFragment : BaseFragment(), SyncMarker {
    lateinit var mBinding: LifecycleBoundValue<WellnessToolsBinding>
    /**
     * Created on first access, in onResume or on the first web link tap, using the fragment's
     * context at that moment.
     */
    private val feedBackUtil by lazy {
        ThermometerAppReview(context, userSharedPrefUtil, mHubbleRemoteConfigUtil, hubbleAnalyticsManager, mBackUpUserSharedPrefUtil)
    }

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var adapter: WellnessToolsAdapter
    /**
     * After prepareToolsList these hold the parsed fever config, and cvsid holds the count of
     * items built, so the span lookup can work out where each section header falls.
     */
    var cvsFeverTips: CvsFeverTips? = null
    var cvsFeverTipsDetails: Array<CvsFeverTips.CVSFeverTipsDetails>? = null
    var cvsid = 0
    /**
     * Filled while the fever list is built and sent with the analytics event: the tag of the last
     * fever tip and a comma-separated list of all tip titles.
     */
    var serviceProviderName: String? = null
    var servicesAvailable: String? = null
    /**
     * Read from the navigation arguments on first use; it decides whether the bottom bar shows
     * and, inversely, whether the toolbar shows an up button.
     */
    private val isBottomBarVisible: Boolean by lazy {
        SmartLivingToolsFragmentArgs.fromBundle(requireArguments()).isBottomBarVisible
    }

    // Section headers span the full row; every other tile takes one column.
    private val onSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With no fever details, the only header can be the first item, which is then the
            // voice-assistance header.
            val cvsFeverTipsDetails = cvsFeverTipsDetails ?: return if (position == 0) 2 else 1

            val totalCvsCount = cvsid
            // Example: three fever tips give a header at 0, tiles at 1 to 3 and a voice header at
            // 4, which is size plus one; cvsid is then at least 4, which is more than 3, so
            // positions 0 and 4 both span two columns.
            if (totalCvsCount > cvsFeverTipsDetails.size) {
                if (position == 0 || position == cvsFeverTipsDetails.size + 1) {
                    return 2
                }
            } else {
                if (position == 0) {
                    return 2
                }
            }
            return 1
        }
    }

    /**
     * Returns null when the fragment has no view, so the home button then only consumes the event.
     */
    private fun getNavController(): NavController? {
        return if (view != null) {
            Navigation.findNavController(view!!)
        } else null
    }

    /**
     * Items with a null web link do nothing when tapped.
     */
    private fun handleAdapterCallBack(item: ToolsDataItem) {
        if (item.webUrl != null) {
            val url = item.webUrl
            launchWebFragmnet(url, item.itemTitle.toString())
        }
    }

    private fun launchWaterTracker() {
        if (!isAdded) return
        val navController = Navigation.findNavController(requireActivity(), R.id.wellnessBottomNavFragment)
        val navDirection = SmartLivingToolsFragmentDirections.launchWaterFragment()
        navController.navigate(navDirection)
    }

    private fun launchWebFragmnet(url: String?, title: String) {
        if (!isAdded || url.isNullOrBlank() || url.isEmpty()) return
        try {
            // The feedback count rises before navigation, so it also rises when navigate throws
            // and the exception below is swallowed.
            feedBackUtil.increaseFeedBackCount("prefs.user.feedback_tools")
            val navController = Navigation.findNavController(requireActivity(), R.id.wellnessBottomNavFragment)
            val navDirection = SmartLivingToolsFragmentDirections.showWebPageFragment(url, title)
            navController.navigate(navDirection)
        } catch (e: IllegalArgumentException) {
            // Navigation failures are ignored.
        }
    }

    private fun launchWeightTracker() {
        if (!isAdded) return
        val navController = Navigation.findNavController(requireActivity(), R.id.wellnessBottomNavFragment)
        val navDirection = SmartLivingToolsFragmentDirections.launchWeightTracker()
        navController.navigate(navDirection)
    }

    /**
     * Besides returning the list, this resets cvsid, sets the fever fields and builds up
     * servicesAvailable; each item takes the next cvsid as its id, so ids run 0, 1, 2 in list
     * order.
     */
    private fun prepareToolsList(): List<ToolsDataItem> {
        cvsid = 0
        val feverTipsJson = mHubbleRemoteConfigUtil.getString("fever_help_tools_option")
        // If the JSON cannot be parsed, the error is logged and cvsFeverTips keeps its previous
        // value, which is null on the first build.
        try {
            cvsFeverTips = Gson().fromJson(
                feverTipsJson,
                CvsFeverTips::class.java
            )
        } catch (e: Exception) {
            AppLogger.e("Printing the Exception : : : $e.message")
        }
        val itemList = arrayListOf<ToolsDataItem>()
        cvsFeverTips?.let { fever ->
            cvsFeverTipsDetails = if (fever.getmFeverTips()?.containsKey(mUserProperty.region) == true) {
                fever.getmFeverTips()?.get(mUserProperty.region)
            } else {
                fever.getmFeverTips()?.get("default")
            }
            cvsFeverTipsDetails?.let { itms ->
                itemList.add(ToolsDataItem(cvsid++, null, Html.fromHtml(getString(R.string.fever_help)), null, 1, null))

                for (itm in itms.indices) {
                    val cvsFever = itms[itm]
                    serviceProviderName = cvsFever.tag
                    // Example: titles A then B give "A" on the first pass, because the append is
                    // skipped while the value is null, and "A,B" on the second.
                    if (servicesAvailable != null) {
                        servicesAvailable = "$servicesAvailable,${cvsFever.title}"
                    }
                    if (servicesAvailable.isNullOrBlank()) {
                        servicesAvailable = cvsFever.title
                    }
                    itemList.add(ToolsDataItem(cvsid++, null, Html.fromHtml(cvsFever.title), null, 2, null, cvsFever.webLink, cvsFever.imageLink))
                }
            }
        }
        val voiceAssisances = Gson().fromJson(mHubbleRemoteConfigUtil.getString("thermometer_voiceassistance_tools_option"), VoiceAssisances::class.java)

        val assistances = voiceAssisances?.voiceAssisances
        if (assistances != null) {
            // An assistant counts as enabled only when shouldEnable is present and not zero; a
            // missing entry or a missing flag disables it.
            val isAlexaEnabled = assistances.alexa?.let { (it.shouldEnable ?: 0L) != 0L } ?: false
            val isGoogleEnabled = assistances.google?.let { (it.shouldEnable ?: 0L) != 0L } ?: false
            if (isAlexaEnabled || isGoogleEnabled) {
                // The Alexa link is looked up by region from a separate config string, while the
                // Google tile uses the URL from its own config entry.
                val voiceAssistanceAlexa = PrenatalUtils.getUrlForKey(mHubbleRemoteConfigUtil.getString("alexa_urls_list_with_region"), mUserProperty.region)

                itemList.add(ToolsDataItem(cvsid++, null, Html.fromHtml(getString(R.string.voice_assistance)), null, 1, null))

                // Google's tile is added before Alexa's, so it takes the lower position in the
                // section.
                if (isGoogleEnabled) {
                    itemList.add(
                        ToolsDataItem(cvsid++, context?.getDrawable(R.drawable.ic_google_assistant_logo), Html.fromHtml(getString(R.string.works_with_google_assistant)), null, 2, null, assistances.google?.url)
                    )
                }
                if (isAlexaEnabled) {
                    itemList.add(
                        ToolsDataItem(cvsid++, context?.getDrawable(R.drawable.alexa_icon) ?: null, Html.fromHtml(getString(R.string.work_with_alexa)), null, 2, null, voiceAssistanceAlexa)
                    )
                }
            }
        }

        return itemList
    }

    /**
     * Casts the host to MainActivity to hide the top view; the bottom bar follows the navigation
     * argument.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity != null) {
            (activity as MainActivity).toggleTopView(false)
            (activity as MainActivity).toggleFlavourBottomView(isBottomBarVisible)
        }
        // Cleared before each build so that titles from an earlier view creation are not appended
        // again.
        servicesAvailable = null
        activity?.let {
            (activity as AppCompatActivity).setSupportActionBar(mBinding.value.toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(!isBottomBarVisible)
            (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(!isBottomBarVisible)
        }
        // Two spans per row; onSpanSizeLookup makes headers take both.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = onSpanSizeLookup
        mBinding.value.recyclerView.layoutManager = gridLayoutManager
        mBinding.value.recyclerView.setHasFixedSize(true)
        val listemer = { item: ToolsDataItem ->
            handleAdapterCallBack(item)
        }
        val adapter = WellnessToolsAdapter(appExecutors, listemer)
        mBinding.value.adapter = adapter
        this.adapter = adapter
        // The span lookup reads the fields that this build sets.
        adapter.submitList(prepareToolsList())
        // Logged once per view setup, after the build; servicesAvailable is null when no fever
        // tips were built.
        hubbleAnalyticsManager.logEvent("tr_thermometer_tools", Bundle().apply {
            putString("content_type", serviceProviderName)
            putString("level", servicesAvailable)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<WellnessToolsBinding>(inflater, R.layout.fragment_smart_living_tools, container, false)
        binding.lifecycleOwner = this
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    /**
     * The home button pops the back stack and always reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val navController = getNavController()
                navController?.popBackStack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Checks for the feedback prompt on every resume, using the count that web link taps raise.
     */
    override fun onResume() {
        super.onResume()
        feedBackUtil.checkAndShowFeedback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
