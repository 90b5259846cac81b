/*
 * Shows thermometer readings not yet assigned to a profile and lets the user assign them to a
 * linked profile or delete them. A navigation argument picks one of two modes: a current-reading
 * mode that shows the newest cached reading in a single-reading adapter, and a manage mode that
 * lists every cached reading plus a second history list of readings kept in the local database.
 * Data comes from activity-scoped view models through LiveData observers bound to the view
 * lifecycle, and the adapter lists are built on a single-thread executor. The view model's checked
 * items drive submitReading and checkAndConfirmDelete. These upload or delete readings, remove
 * local rows, store the remaining count in app preferences, and then reload, open a status dialog
 * or go back. The delayed first load, event-bus updates and reloads after an action all go through
 * getUnAssignedTemperature with the cache-only response type.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.jalbebex.android.app.ui.Cropper.CropImage
import com.jalbebex.android.app.ui.Cropper.CropImageView
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.LatestMultipleReadingAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.LatestSingleReadingAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ReadingProfileAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.UpdateThermometerReading
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerDataHelper
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList
import com.jalbebex.sdk.model.repository.ImageTrackerRepository
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData
import com.jalbebex.sdk.smartLiving.thermometer.HealthType
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import app.accounts.DeviceManagementViewModel
import app.config.LoadingDialog
import app.config.MediaStorage
import app.core.AppExecutors
import app.databinding.TemperatureReadingBinding
import app.di.SyncMarker
import org.greenrobot.eventbus.EventBus
import app.image.ProgressEpochHolder
import app.image.TrackerImageHelper
import logging.AppLogger
import app.navigation.BaseFragment
import app.prefs.AppPreferences
import app.prefs.UserPreferences
import app.support2.LifecycleBoundValue
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also acts as its own ProgressEpochHolder, so image-upload epochs recorded during submit are kept
 * in this fragment's list.
 */
@Suppress("PrivatePropertyName")
class TemperatureReadingFragment : BaseFragment(), SyncMarker, ProgressEpochHolder {
    private val dataHelper: ThermometerDataHelper by lazy {
        ThermometerDataHelper(executors)
    }

    private val dashboardHelper: ThermometerDashboardHelper by lazy {
        ThermometerDashboardHelper()
    }
    /**
     * All three view models are scoped to the activity, so their lists outlive this fragment;
     * onDestroy clears the temperature list for that reason.
     */
    private val viewModel: TemperatureMedicationViewModel by activityViewModels { viewModelFactory }
    private val hubbleProfileViewModel: HubbleProfileViewModel by activityViewModels { viewModelFactory }
    private val deviceViewModel: DeviceManagementViewModel by activityViewModels { viewModelFactory }
    /**
     * Mirrors the list last submitted to profileAdapter. Selection flags are flipped in place
     * here, and submitReading reads the selected entry from it.
     */
    private val profileList: MutableList<MultipleProfileHelper> = mutableListOf()
    /**
     * Holds the last cached reading list received. Its size is the starting point for the
     * remaining-count arithmetic in submit and delete.
     */
    private val temperatureList: MutableList<TemperatureMedicationDataClass> = mutableListOf()
    private val mImageUploadUtil: TrackerImageHelper = TrackerImageHelper()
    /**
     * Epochs of image uploads started from this screen, filled by setProgressEpoch and replaced by
     * setProgressEpochList.
     */
    private val mImageUploadProgressEpoch: MutableList<Int> = mutableListOf()
    /**
     * True selects the single current-reading mode; false selects manage mode with the delete menu
     * and the database history list.
     */
    private val isFromCurrentReading by lazy {
        TemperatureReadingFragmentArgs.fromBundle(requireArguments()).isCurrentReading
    }
    private val deviceRegistrationID by lazy {
        TemperatureReadingFragmentArgs.fromBundle(requireArguments()).registrationID
    }
    private val userID by lazy {
        // Falls back to an empty string when the preference is missing, so later queries receive
        // "" rather than null.
        mUserSharedPrefUtil.prefs.getString("prefs.id", "") ?: ""
    }
    val isCelsiusUnit by lazy {
        // True only when the property equals "1"; every adapter built here receives this flag.
        mUserProperty.pendingPlan == "1"
    }
    private val feedBackUtil: ThermometerAppReview by lazy {
        // Built lazily, so the context is read when the first analytics event is logged rather
        // than when the fragment is constructed.
        ThermometerAppReview(
            context,
            userSharedPrefUtil,
            mHubbleRemoteConfigUtil,
            hubbleAnalyticsManager,
            mBackUpUserSharedPrefUtil
        )
    }

    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mUserSharedPrefUtil: UserPreferences

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var imageTrackerRepository: ImageTrackerRepository

    @Inject
    lateinit var mFileUtils: MediaStorage

    lateinit var mBinding: LifecycleBoundValue<TemperatureReadingBinding>
    private lateinit var mediaFile: File
    private var imageUrl: String? = null
    /**
     * Row count from the last database emission. It is added to the cached count to decide whether
     * anything is left to show.
     */
    private var totalDBCount = 0

    //list of Profiles associated with the device
    private lateinit var profileAdapter: ReadingProfileAdapter
    lateinit var multiReadingAdapter: LatestMultipleReadingAdapter
    lateinit var singleReadingAdapter: LatestSingleReadingAdapter
    private lateinit var lastMeasurementReadingAdapter: LatestMultipleReadingAdapter
    private lateinit var mImageUploadProgressListener: ProgressEpochHolder
    /**
     * View-type list for the single-reading adapter. It is a field, so an entry removed by
     * initSingleTemperatureAdapter stays removed while this fragment instance lives.
     */
    private val singleReadingViewList = mutableListOf(1, 2, 3, 4)
    private var profileAge: ChildAge? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be set before submitReading runs, since it is a lateinit that submitReading calls
        // on the main thread.
        mImageUploadProgressListener = this
        val baseActivity = (requireActivity() as AppCompatActivity)
        baseActivity.setSupportActionBar(mBinding.value.toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as MainActivity).toggleTopView(false)
        (activity as MainActivity).toggleFlavourBottomView(false)
        viewModel.init(context)
        // In current-reading mode the toolbar label comes from the device model. If no model is
        // found it keeps the binding's default label.
        if (isFromCurrentReading) {
            val title = getToolbarTitle()
            if (title != null) {
                mBinding.value.setUnitLabel(title)
            }
        } else {
            mBinding.value.setUnitLabel(getString(R.string.manage_reading))
        }
        profileAdapter = ReadingProfileAdapter(executors, ::handleProfileClick)
        mBinding.value.setAdapter(profileAdapter)
        // Starts the device, then profile, observer chain that fills the profile strip.
        getDeviceDetails()
        if (!isFromCurrentReading) {
            // The dialog shown only in manage mode is dismissed by the first emission in
            // getUnAssignedTemperature, or by onDestroy.
            LoadingDialog.show(context, getString(R.string.please_wait), false)
        }
        // Waits one second and then loads on the main thread, because observe must run there. This
        // scope is not tied to the lifecycle; getUnAssignedTemperature returns early when the view
        // is already gone.
        CoroutineScope(Dispatchers.IO).launch {
            delay(TimeUnit.SECONDS.toMillis(1))
            withContext(Dispatchers.Main) {
                getUnAssignedTemperature(TrackerUtil.ResponseType.CACHE_ONLY)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 203 are treated as crop results; every other code is
        // ignored here.
        if (requestCode == 203) {
            val result: CropImageView.CropResult? = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK && result != null && result.uri?.path != null) {
                //1. delete existing image
                deleteExistingImage()
                //2. copy the new image
                mediaFile = mFileUtils.copyUriToInternalFile(
                    result.uri, "${System.currentTimeMillis()}.jpg"
                )
                // A non-null imageUrl is what makes submitReading start an image upload for the
                // submitted reading.
                imageUrl = mediaFile.absolutePath
                mImageUploadUtil.loadThumbnail(
                    context, mediaFile.absolutePath, null
                )
                // Guards the lateinit so that a crop finished before the single-reading adapter
                // exists does not throw.
                if (this::singleReadingAdapter.isInitialized) {
                    singleReadingAdapter.updateImageUrl(mediaFile.absolutePath)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception, if onCreate runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.context_menu_trends, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<TemperatureReadingBinding>(
            inflater, R.layout.fragment_temperature_reading, container, false
        )
        binding.lifecycleOwner = this
        // Bounds start at zero and both statuses start at SUCCESS. The fetch and save buttons
        // therefore begin idle, and the delete menu check in onPrepareOptionsMenu passes.
        binding.setUpperBound(0)
        binding.setFragment(this)
        //set default status of fetch button
        binding.setFetchStatus(Status.SUCCESS)
        binding.setSaveStatus(Status.SUCCESS)
        // Every later access goes through mBinding.value, so those calls assume the view exists.
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-scoped list so that a later instance of this screen does not start
        // with stale readings.
        viewModel.clearTemperatureList()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        LoadingDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the copied crop image when the view goes away, so each view lifetime starts
        // without a leftover file.
        deleteExistingImage()
    }

    /**
     * Delivered on a background thread. The reload is moved to the main executor because LiveData
     * observe must be called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(reading: UpdateThermometerReading) {
        // Reacts only to events for this fragment's device registration that carry a non-empty
        // profile.
        if (!reading.isProfileEmpty && (reading.deviceRegistrationID == deviceRegistrationID)) {
            executors.mainThreadExecutor.execute {
                getUnAssignedTemperature(TrackerUtil.ResponseType.CACHE_ONLY)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val navController = getNavController()
                // Returns true even when no view exists and no navigation happens, so the item
                // counts as handled.
                navController?.popBackStack()
                true
            }
            R.id.delete -> {
                checkAndConfirmDelete()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.share).isVisible = false
        menu.findItem(R.id.refresh_data).isVisible = false
        menu.findItem(R.id.add_device).isVisible = false
        menu.findItem(R.id.menu_content).isVisible = false
        menu.findItem(R.id.menu_tracker).isVisible = false
        menu.findItem(R.id.app_settings).isVisible = false
        menu.findItem(R.id.multiview).isVisible = false
        menu.findItem(R.id.menu_alexa).isVisible = false
        // Delete shows only in manage mode and only while the fetch status is not LOADING. Code
        // that changes data calls invalidateOptionsMenu so this check runs again.
        menu.findItem(R.id.delete).isVisible =
            if (isFromCurrentReading) false else mBinding.value.mFetchStatus != Status.LOADING
    }

    override fun onResume() {
        super.onResume()
        hubbleAnalyticsManager.setScreen(activity, "NewReadings Tracker")
    }

    override fun setProgressEpoch(epoch: Int) {
        mImageUploadProgressEpoch.add(epoch)
    }

    override fun setProgressEpochList(epochList: List<Int>?) {
        // A null list leaves the current epochs in place; a non-null list replaces them all.
        epochList?.let {
            mImageUploadProgressEpoch.clear()
            mImageUploadProgressEpoch.addAll(it)
        }
    }

    override fun getProgressEpoch(): MutableList<Int> {
        return mImageUploadProgressEpoch
    }

    // Emits the block's result whenever either source changes
    fun <T, R> LiveData<T>.combineWith(
        liveData: LiveData<T>, block: (T?, T?) -> R
    ): LiveData<R> {
        // Each emission reads both current values, so while only one source has delivered, the
        // block receives null for the other.
        val result = MediatorLiveData<R>()
        result.addSource(this) {
            result.value = block(this.value, liveData.value)
        }
        result.addSource(liveData) {
            result.value = block(this.value, liveData.value)
        }
        return result
    }

    private fun deleteExistingImage() {
        // The isInitialized check covers the case where no crop has happened yet, so mediaFile was
        // never assigned.
        if (this::mediaFile.isInitialized && mediaFile.exists()) mediaFile.delete()
    }

    private fun deleteLocalDbList(
        list: List<TemperatureMedicationDataClass>, totalMeasurementCount: Int, finalSuccess: Boolean = false
    ) {
        // Deletes database rows by id and stores totalMeasurementCount as the new unassigned
        // total, using a synchronous commit.
        val localIdList = list.map {
            it.id
        }
        viewModel.deleteUnassignedReadingFromDB(localIdList)
        appSharedPrefUtil.prefEditor.editor.putInt("total_unassigned_count", totalMeasurementCount)
        appSharedPrefUtil.prefEditor.commit()
        // Only the call from checkAndConfirmDelete passes finalSuccess, and only when no cached
        // readings are deleted along with it. The submit path leaves it false.
        if (finalSuccess) {
            updateDeleteStatus(Status.SUCCESS)
            SnackbarUtils.showSnackbarText(context, getString(R.string.delete_success_msg), 0)
            // Leaves the screen when nothing remains. Example: 0 cached remaining, 3 database
            // rows, all 3 deleted gives 0 + 3 - 3 = 0, so the screen goes back.
            if ((totalMeasurementCount + totalDBCount - list.size) == 0) {
                activity?.onBackPressed()
            }
        }

    }


    private fun deleteUnsignedData(
        list: List<TemperatureMedicationDataClass>, userId: String
    ): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // An empty list posts true without any request, so callers that wait for both results get
        // an immediate success for this part.
        if (list.isEmpty()) {
            liveData.postValue(true)
        } else {
            viewModel.deleteUnsignedThermometerData(list, userId)
                .observe(viewLifecycleOwner, Observer {
                    liveData.postValue(it)
                })
        }
        return liveData
    }

    private fun getAllUnassignedReadingFromDB() {
        // Reassigned on every emission in both modes. It keeps the count arithmetic in submit and
        // delete current even in current-reading mode, where no history list is shown.
        viewModel.getAllUnassignedReadingFromDB(deviceRegistrationID).observe(viewLifecycleOwner, Observer { list ->
            totalDBCount = list.size
            if (!isFromCurrentReading) {
                mBinding.value.setUpperBound(list.size)
                // An empty result only sets the upper bound to zero; the history adapter keeps
                // whatever it last showed.
                if (list.isNotEmpty()) {
                    initUnassignedReading(list)
                }
            }
        })
    }

    private fun getDeviceDetails() {
        // Null device data is ignored, so the profile list fills only after a device record
        // arrives.
        deviceViewModel.observeDeviceData(deviceRegistrationID).observe(viewLifecycleOwner, Observer { data ->
            if (data != null) {
                getProfileDetails(data.attributes?.profileId)
            }
        })
    }

    private fun getProfileDetails(profileID: String?) {
        dashboardHelper.getLinkedProfiles(
            hubbleProfileViewModel,
            mUserProperty.planName,
            dataHelper,
            null,
            viewLifecycleOwner,
            false,
            profileID,
            appSharedPrefUtil,
            deviceRegistrationID
        ).observe(viewLifecycleOwner, Observer { listData ->
            profileList.clear()
            profileList.addAll(listData)
            // first throws if no entry is selected, so the helper must return exactly one selected
            // profile. Its birth date sets the age used by captureLogEvent.
            val first = listData.first { helper ->
                helper.selected
            }
            profileAge = NorleRaUtils.calculateAgeFromBirthDate(
                first.profile?.dob
            )
            profileAdapter.submitList(listData)
        })
    }

    internal fun getSingleReadingAdditionalCallback(action: String) {
        // Only this action string launches the cropper; the cropped result comes back through
        // onActivityResult.
        if (action == "temperature_image_click") {
            context?.let {
                CropImage.activity()
                    .start(it, this, true)
            }
        }
    }


    private fun getToolbarTitle(): String? {
        val deviceModel = dashboardHelper.getDeviceModelID(context, deviceRegistrationID)
        return if (deviceModel != null) {
            // Models whose name matches the case-insensitive prefix pattern get the first title
            // argument; every other model gets the second.
            if (deviceModel.getDeviceModel(context)?.matches(Regex("^(?i)(AViTA|MBP75SN-).*$")) == true) {
                getString(R.string.thermometer_model_name, "MBP75SN")
            } else {
                getString(R.string.thermometer_model_name, "MBP75SNT")
            }
        } else {
            null
        }
    }


    internal fun getUnAssignedTemperature(type: TrackerUtil.ResponseType) {
        // Returns early without a view, because viewLifecycleOwner would throw. This covers the
        // delayed call from onActivityCreated and event-bus calls after the view is gone.
        if (view == null) return
        // Each call adds another observer to the LiveData the view model returns for that call.
        // The first emission also closes the loading dialog from onActivityCreated.
        viewModel.getUnassignedTemperatureData(userID, type).observe(viewLifecycleOwner, Observer { list ->
            LoadingDialog.dismiss()
            if (list != null) {
                temperatureList.clear()
                temperatureList.addAll(list)
                // Current-reading mode uses only list[0]. An empty list in that mode falls through
                // to the multi-reading branch and sets the lower bound to zero.
                if (isFromCurrentReading && list.isNotEmpty()) {
                    initSingleTemperatureAdapter(list[0])
                } else {
                    mBinding.value.setLowerBound(list.size)
                    initMultiReadingTemperatureAdapter(list)
                }
            }
        })
    }

    private fun getNavController(): NavController? {
        return view?.let {
            Navigation.findNavController(it)
        }
    }

    internal fun handleProfileClick(helper: MultipleProfileHelper) {
        // A click on the profile that is already selected does nothing. Otherwise every flag is
        // cleared and then only the entry whose profile id matches is set.
        if (!helper.selected) {
            if (helper.profile != null) {
                val profile = helper.profile
                if (profile != null) {
                    profileList.forEach {
                        it.selected = false
                    }
                    // first throws if the clicked profile is not in profileList, so the adapter's
                    // data must match this list.
                    profileList.first {
                        it.profile?.id == profile.id
                    }.selected = true
                    profileAge = NorleRaUtils.calculateAgeFromBirthDate(
                        helper.profile?.dob
                    )
                    // A full refresh is needed because the selection flags were changed in place
                    // instead of submitting a new list.
                    profileAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initMultiReadingTemperatureAdapter(list: List<TemperatureMedicationDataClass>) {
        // On a reload on the same view the existing adapter is reused and only its data is rebuilt.
        if (this::multiReadingAdapter.isInitialized && mBinding.value.readingList.adapter === multiReadingAdapter) {
            prepareMultipleDataList(list, false)
            getAllUnassignedReadingFromDB()
        } else {
            // The new adapter reports symptom and temperature edits back to the view model. Those
            // edits feed the checked items read by submit and delete.
            val symptomsList = viewModel.symptomsList
            val adapter =
                LatestMultipleReadingAdapter(
                    executors,
                    isCelsiusUnit,
                    viewLifecycleOwner,
                    symptomsList,
                    viewModel::setSymptomsAndTemperature
                )
            // The field is assigned together with the RecyclerView adapter, so the identity check
            // above can spot a reload on the same view.
            mBinding.value.readingList.adapter = adapter
            multiReadingAdapter = adapter
            prepareMultipleDataList(list, false)
            getAllUnassignedReadingFromDB()
        }

    }

    private fun initSingleTemperatureAdapter(tmdc: TemperatureMedicationDataClass) {
        // On a reload on the same view the existing adapter is kept and only the temperature is
        // refreshed.
        if (this::singleReadingAdapter.isInitialized && mBinding.value.readingList.adapter === singleReadingAdapter) {
            // On reuse the view model list and the view types are left as they are; only the
            // converted data is rebuilt.
            prepareMultipleDataList(mutableListOf(tmdc), true)
        } else {
            val adapter =
                LatestSingleReadingAdapter(
                    executors,
                    viewModel.symptomsList,
                    isCelsiusUnit,
                    viewModel::setSymptomsAndTemperature,
                    ::getSingleReadingAdditionalCallback
                )
            mBinding.value.readingList.adapter = adapter
            singleReadingAdapter = adapter
            // The view model list is set only when the adapter is created.
            viewModel.setTemperatureList(listOf(tmdc))
            val temperature = tmdc.temperature
            // A reading from 95.0 to 99.0 inclusive drops entry 2 from the view types. For
            // example, 97.5 gives [1, 3, 4], while 100.2 keeps all four entries. A null
            // temperature keeps all four.
            if (temperature != null && temperature.toDouble() in 95.0..99.0) {
                singleReadingViewList.remove(2)
            }
            adapter.submitList(singleReadingViewList)
            prepareMultipleDataList(mutableListOf(tmdc), true)
        }
        // Runs on both paths, so totalDBCount is refreshed on every single-reading update.
        getAllUnassignedReadingFromDB()
    }

    private fun initUnassignedReading(list: List<ThermometerUnassignedData>) {
        // Database readings go into the separate history list. That adapter's callback records the
        // timestamps the user sets on stored rows.
        if (this::lastMeasurementReadingAdapter.isInitialized && mBinding.value.historyList.adapter === lastMeasurementReadingAdapter) {
            prepareUnassignedDataToMultipleDataList(list)
        } else {
            val adapter =
                LatestMultipleReadingAdapter(
                    executors,
                    isCelsiusUnit,
                    viewLifecycleOwner,
                    viewModel.symptomsList,
                    viewModel::setTemperatureTimestampForDBList
                )
            mBinding.value.historyList.adapter = adapter
            lastMeasurementReadingAdapter = adapter
            prepareUnassignedDataToMultipleDataList(list)
        }
    }

    private fun launchTempStatusDialog(profileID: String) {
        // A fragment that is no longer attached cannot reach the activity's navigation host.
        if (!isAdded) return
        try {
            val navController: NavController = Navigation.findNavController(
                requireActivity(),
                R.id.wellnessBottomNavFragment
            )
            // This preference picks which of two navigation actions opens the status dialog. Both
            // receive the profile id and null.
            if (appSharedPrefUtil.prefs.getBoolean("is_wellness_page", false)) {
                navController.navigate(
                    TemperatureReadingFragmentDirections.showTempStatusDialogUptoList(
                        profileID, null
                    )
                )
            } else {
                navController.navigate(
                    TemperatureReadingFragmentDirections.showTempStatusDialog(
                        profileID, null
                    )
                )
            }
        } catch (e: IllegalArgumentException) {
            AppLogger.instance.debug("Multiple navigation attempts handled.")
        }
    }

    private fun onUserSelectDelete(
        list: List<TemperatureMedicationDataClass>, userId: String, totalCount: Int
    ) {
        // Turns the delete LiveData into a call to onUserSelectDeleteResult with the count
        // computed before the delete.
        deleteUnsignedData(list, userId).observe(viewLifecycleOwner, Observer { deleteStatus ->
            onUserSelectDeleteResult(totalCount, deleteStatus)
        })
    }

    fun onUserSelectDeleteResult(totalCount: Int, deleteStatus: Boolean) {
            if (deleteStatus) {
                appSharedPrefUtil.prefEditor.editor.putInt("total_unassigned_count", totalCount)
                appSharedPrefUtil.prefEditor.commit()
                SnackbarUtils.showSnackbarText(context, getString(R.string.delete_success_msg), 0)
                updateDeleteStatus(Status.SUCCESS)
                // Reloads while anything remains in cache or database, otherwise goes back.
                // Example: totalCount 0 and totalDBCount 2 reloads; 0 and 0 leaves the screen.
                if (totalCount + totalDBCount > 0) {
                    getUnAssignedTemperature(TrackerUtil.ResponseType.CACHE_ONLY)
                } else {
                    activity?.onBackPressed()
                }
            } else {
                updateDeleteStatus(Status.ERROR)
                SnackbarUtils.showSnackbarText(context, getString(R.string.delete_fail), 0)
            }
    }

    private fun prepareMultipleDataList(
        list: List<TemperatureMedicationDataClass>, isSingleData: Boolean
    ) {
        prepareMultipleReading(list, isSingleData).observe(viewLifecycleOwner, Observer { updateList ->
            viewModel.setMultipleConversionTemperatureList(updateList)
            // Once the single-reading adapter exists, a non-empty update only refreshes the
            // temperature it shows. Other updates replace the multi-reading adapter's data.
            if (this::singleReadingAdapter.isInitialized && updateList.isNotEmpty()) {
                singleReadingAdapter.updateTemperature(updateList[0].temperature)
            } else {
                // The adapter's binding data is cleared before the new list is submitted, and
                // notifyDataSetChanged forces a rebind even if the list instance compares equal.
                multiReadingAdapter.clearAllBindingData()
                multiReadingAdapter.submitList(updateList)
                multiReadingAdapter.notifyDataSetChanged()
            }
            // Asks for onPrepareOptionsMenu to run again, so the delete item follows the freshly
            // loaded state.
            requireActivity().invalidateOptionsMenu()
        })
    }

    private fun prepareMultipleReading(
        list: List<TemperatureMedicationDataClass>,
        isSingleData: Boolean,
        isLastMeasurementData: Boolean = false
    ): MutableLiveData<List<MultipleTemperatureDataHelper>> {
        val liveData = MutableLiveData<List<MultipleTemperatureDataHelper>>()
        // Built on the single-thread executor and delivered with postValue, so the observer gets
        // the list on the main thread. Each helper's index is its position in the input.
        executors.singleThreadExecutor.execute {
            val helpers = arrayListOf<MultipleTemperatureDataHelper>()
            list.forEachIndexed { index, temperatureMedicationDataClass ->
                helpers.add(
                    MultipleTemperatureDataHelper(
                        index,
                        isSingleData,
                        temperatureMedicationDataClass,
                        isLastMeasurementData
                    )
                )
            }
            liveData.postValue(helpers)
        }
        return liveData
    }

    private fun prepareUnassignedDataToMultipleDataList(list: List<ThermometerUnassignedData>) {
        val dataList: MutableList<TemperatureMedicationDataClass> = arrayListOf()
        // Each database row becomes a smart-thermometer reading that has only its id and its
        // temperature as a string. The history helpers are flagged as last-measurement data.
        list.forEach {
            dataList.add(
                TemperatureMedicationDataClass(
                    id = it.id,
                    type = HealthType.SMART_THERMOMETER,
                    temperature = it.temperature.toString()
                )
            )
        }
        prepareMultipleReading(dataList, false, true).observe(viewLifecycleOwner, Observer {
            viewModel.setMultipleConversionDBTemperatureList(it)
            lastMeasurementReadingAdapter.clearAllBindingData()
            // Submits the view model's list right after it is set from this emission, so the
            // adapter and checkAndConfirmDelete read the same items.
            lastMeasurementReadingAdapter.submitList(viewModel.multipleDBConversionTemperatureList)
            lastMeasurementReadingAdapter.notifyDataSetChanged()
        })
    }

    fun submitReading() {
        // These are checked database readings. A stored row needs a user-chosen timestamp, so any
        // timestamp of 0 stops the submit with a toast.
        val submitDataList = viewModel.multipleDBConversionTemperatureList
            .filter {
                it.isChecked
            }
            .map {
                it.temperature
            }
        if (submitDataList.any { it.timeStamp == 0L }) {
            Toast.makeText(
                context, getString(
                    R.string.select_date_time
                ), Toast.LENGTH_LONG
            ).show()
        } else {
            updateStatus(Status.LOADING)
            executors.singleThreadExecutor.execute {
                // Needs a selected profile; first throws NoSuchElementException if there is none.
                val selectedProfile = profileList.first { helper ->
                    helper.selected
                }
                val profileID = selectedProfile.profile?.id.toString()
                // Copies of the checked cached readings. One set gets the chosen profile id for
                // upload; the second set gets "user-" plus the user id and is sent to the remote
                // delete.
                val temperatures = viewModel.multipleConversionTemperatureList
                    .filter {
                        it.isChecked
                    }
                    .map {
                        it.temperature.copy()
                    }
                val deleteTemperatureList = viewModel.multipleConversionTemperatureList
                    .filter {
                        it.isChecked
                    }
                    .map {
                        it.temperature.copy()
                    }
                temperatures.forEach {
                    it.profileID = profileID
                }
                deleteTemperatureList.forEach {
                    it.profileID = "user-$userID"
                }
                // Unlike the two lists above, these items are not passed through copy() before
                // their profile id is set.
                submitDataList.forEach {
                    it.profileID = profileID
                }
                val combinedList = arrayListOf<TemperatureMedicationDataClass>()
                combinedList.addAll(temperatures)
                combinedList.addAll(submitDataList)
                // Cached readings left after this submit. Example: 4 cached readings with 1
                // checked gives 3. This value is stored as the unassigned total once the upload
                // succeeds.
                val remainingCount = temperatureList.size - temperatures.size
                // Moves back to the main thread, because uploads observe LiveData with
                // viewLifecycleOwner and show toasts.
                executors.mainThreadExecutor.execute {
                    if (combinedList.isNotEmpty()) {
                        if (imageUrl != null) {
                            // The image upload is keyed by the first checked cached reading's
                            // timestamp in epoch seconds. That epoch is also recorded in this
                            // fragment's progress list.
                            val epoch = NorleRaUtils.toEpochSeconds(Date(temperatures[0].timeStamp))
                            mImageUploadProgressListener.setProgressEpoch(epoch)
                            mImageUploadUtil.uploadImage(
                                context,
                                mUserProperty.planName,
                                imageTrackerRepository,
                                profileID,
                                epoch,
                                5,
                                ImageCacheNameList.getInstance().getmThermometerImageCacheNameList()
                            )
                        }
                        uploadTemperatureData(
                            combinedList,
                            deleteTemperatureList,
                            profileID,
                            remainingCount,
                            submitDataList
                        )
                    } else {
                        // Nothing checked in either list: the fetch button is reset to ERROR and
                        // the user is asked to pick a reading.
                        updateStatus(Status.ERROR)
                        Toast.makeText(
                            context, getString(R.string.select_one_temperature), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun updateDeleteStatus(status: Status) {
        mBinding.value.setSaveStatus(status)
        // Invalidating the menu makes onPrepareOptionsMenu run again after the status change.
        if (activity != null) {
            activity?.invalidateOptionsMenu()
        }
    }

    private fun updateStatus(status: Status) {
        mBinding.value.setFetchStatus(status)
    }

    private fun uploadAssignedTemperature(
        list: List<TemperatureMedicationDataClass>, profileID: String
    ): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        // Wraps the view model result in a fresh MutableLiveData, so combineWith gets two sources
        // of the same Boolean type.
        viewModel.addTemperatureMedicationData(
            list,
            profileID,
            HealthType.SMART_THERMOMETER
        ).observe(viewLifecycleOwner, Observer {
            liveData.postValue(it)
        })
        return liveData
    }

    private fun uploadTemperatureData(
        temperatures: List<TemperatureMedicationDataClass>,
        deleteList: List<TemperatureMedicationDataClass>,
        profileID: String,
        totalMeasurementCount: Int,
        unassignedList: List<TemperatureMedicationDataClass>
    ) {
        val temperatureUpload = uploadAssignedTemperature(temperatures, profileID)
        val deleteUpload = deleteUnsignedData(deleteList, userID)
        // The block acts only once both results are Booleans, meaning both operations have
        // reported. Earlier partial emissions fall into the empty branch.
        temperatureUpload.combineWith(deleteUpload) { d1, d2 ->
            when {
                d1 is Boolean && d2 is Boolean -> when {
                    (d1 == true && d2 == true) -> {
                        // Stored readings are removed only once both uploads succeed. With
                        // finalSuccess left false it shows no snackbar and never leaves the screen.
                        deleteLocalDbList(unassignedList, totalMeasurementCount)
                        updateStatus(Status.SUCCESS)
                        appSharedPrefUtil.prefEditor.editor.putInt("total_unassigned_count", totalMeasurementCount)
                        appSharedPrefUtil.prefEditor.commit()
                        captureLogEvent()
                        if (isFromCurrentReading) {
                            launchTempStatusDialog(profileID)
                        } else {
                            // Goes back when nothing is left. Example: totalDBCount 2, both rows
                            // submitted, 0 cached remaining gives 2 - 2 + 0 = 0, so the screen
                            // closes after the snackbar.
                            if (totalDBCount - unassignedList.size + totalMeasurementCount > 0) {
                                SnackbarUtils.showSnackbarText(
                                    context,
                                    getString(R.string.reading_successfully_added),
                                    0
                                )
                                getUnAssignedTemperature(TrackerUtil.ResponseType.CACHE_ONLY)
                            } else {
                                SnackbarUtils.showSnackbarText(
                                    context,
                                    getString(R.string.reading_successfully_added),
                                    0
                                )
                                requireActivity().onBackPressed()
                            }
                        }

                    }
                    else -> {
                        // Any false result, from the upload or from the delete, marks the fetch as
                        // failed. No local rows are removed and the unassigned count is not
                        // changed.
                        updateStatus(Status.ERROR)
                        SnackbarUtils.showSnackbarText(
                            context,
                            getString(
                                R.string.something_went_wrong
                            ),
                            0
                        )
                    }
                }
                else -> {

                }
            }
        }.observe(viewLifecycleOwner, Observer {})

    }

    private fun captureLogEvent() {
        // Under one year the event level is the month count, otherwise the year count. Example: 0
        // years 7 months uses log_month with 7, while 2 years uses log_year with 2. A null age
        // goes to the year string with a null argument.
        val length = if (profileAge?.years == 0) {
            getString(R.string.log_month, profileAge?.months)
        } else {
            getString(R.string.log_year, profileAge?.years)
        }
        hubbleAnalyticsManager.logEvent(
            "tr_temperature", Bundle().apply {
                putString("content_type", "Device")
                putString("level", length)
            }
        )
        //update user feedback count
        feedBackUtil.increaseFeedBackCount("prefs.user.feedback_temperature")
    }

    private fun checkAndConfirmDelete() {
        // Checked items come from both lists: cached readings to delete remotely and database rows
        // to delete locally. With neither checked, no dialog opens.
        val deleteList = viewModel.multipleConversionTemperatureList.filter {
            it.isChecked
        }.map {
            it.temperature
        }
        val deleteDbList = viewModel.multipleDBConversionTemperatureList.filter {
            it.isChecked
        }.map {
            it.temperature
        }
        if (deleteList.isNotEmpty() || deleteDbList.isNotEmpty()) {
            val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme)
            builder.setTitle(R.string.delete)
            builder.setMessage(R.string.delete_confirmation_msg)
                .setPositiveButton(R.string.yes) { di: DialogInterface, _: Int ->
                    di.dismiss()
                    // Cached readings left after the delete. Example: 5 cached with 2 checked
                    // gives 3, which is stored as the unassigned total.
                    val totalCount = (temperatureList.size - deleteList.size)
                    updateDeleteStatus(Status.LOADING)
                    if (deleteList.isNotEmpty()) {
                        onUserSelectDelete(deleteList, userID, totalCount)
                    }
                    // When both kinds are checked, the remote delete drives the final status and
                    // the local delete passes finalSuccess false. When only rows are checked, the
                    // local delete reports success itself.
                    if (deleteDbList.isNotEmpty()) {
                        deleteLocalDbList(deleteDbList, totalCount, deleteList.isEmpty())
                    }
                }.setNegativeButton(R.string.no) { di: DialogInterface, _: Int ->
                    try {
                        di.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            val dialog = builder.create()
            dialog.show()
        }
    }
}
