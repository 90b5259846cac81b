/*
 * Runs one of three deferred UI or data tasks, chosen by which constructor built the runnable.
 * Each constructor pairs a fixed kind code with one target object, and run() switches on that code
 * to a private method that casts the target back. The tasks are: copying a free-trial plan's cloud
 * storage into an events screen's plan map, setting the wellness navigation graph and stored
 * device type from the connected device list, and building a date-labelled, sorted list of video
 * files for a gallery view model.
 */
package androidx.activity

import android.text.TextUtils
import android.text.format.DateFormat

import app.gallery.DateDescComparator
import app.gallery.FilenamePatternFilter
import app.gallery.GalleryUtils
import app.gallery.GalleryViewModel
import app.gallery.MediaItem

import com.jalbebex.android.app.ui.dashboard.EventsFragment
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions
import com.jalbebex.android.app.ui.wellness.thermometer.service.actionOnService
import com.jalbebex.care.R

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.regex.Matcher
import java.util.regex.Pattern

import logging.AppLogger

/**
 * Runnable that performs one of several deferred tasks; the constructor used selects the task.
 */
class DeferredTaskRunnable : Runnable {
    /**
     * Object the task works on; its runtime type always matches the one implied by kind.
     */
    @JvmField
    val target: Any

    /**
     * Task selector: 23 for the events fragment, 24 for the wellness fragment, 25 for the gallery
     * view model.
     */
    @JvmField
    val kind: Int

    constructor(fragment: EventsFragment) {
        this.kind = 23
        this.target = fragment
    }

    constructor(fragment: WellnessMainFragment) {
        this.kind = 24
        this.target = fragment
    }

    constructor(viewModel: GalleryViewModel) {
        this.kind = 25
        this.target = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The kind is set only by the constructor, and each kind is paired with one target
        // type, so every cast below matches the object stored in target.
        when (this.kind) {
            23 -> l()
            24 -> updateWellnessGraph()
            else -> collectVideoFiles()
        }
    }

    /**
     * Looks up the plan of type FREE_TRIAL and copies its cloud storage into the user's plan with
     * the same id; does nothing if no such plan exists or the id is absent from planById.
     */
    private fun l() {
        val fragment = this.target as EventsFragment
        val subscriptionPlanInfo = fragment.subscriptionDao.getSubscriptionPlanInfoByType("FREE_TRIAL")
        if (subscriptionPlanInfo != null) {
            fragment.mUserProperty.planById[subscriptionPlanInfo.planId]?.setCloudStorage(subscriptionPlanInfo.cloudStorage)
        }
    }

    private fun updateWellnessGraph() {
        val fragment = this.target as WellnessMainFragment
        val devices = fragment.devices
        // Exactly one device selects a device-specific start screen; zero or several devices fall
        // through to the generic list setup below.
        if (devices.size == 1) {
            val deviceModel: String? = devices[0].getDeviceModel(fragment.context)
            // Throws NullPointerException when no model is reported, so the branches below never
            // see null.
            Objects.requireNonNull(deviceModel)
            when (deviceModel) {
                "^(?i)(AViTA|MBP75SN-).*$", "^(?i)(MBP75SNT).*$" -> {
                    AppLogger.tree.debug("Thermometer device Present")
                    fragment.getAllProfiles()
                    fragment.preferences.store.editor.putString("ble_device_type", "device_thermometer")
                    fragment.preferences.store.commit()
                    fragment.updateBottomMenu(true)
                    fragment.navGraph = fragment.navController.navInflater.inflate(
                            R.navigation.wellness_navigation_graph
                        )
                    fragment.navGraph.setStartDestination(
                            R.id.thermometerDashboardFragment
                        )
                }
                "^(?i)(MBP89SN).*$" -> {
                    // Stops the service before switching to the sleep device screen; the
                    // thermometer branch leaves it running.
                    actionOnService(fragment.requireContext(), Actions.STOP, fragment.preferences)
                    AppLogger.tree.debug("Pelrerex device Present")
                    fragment.preferences.store.editor.putString("ble_device_type", "device_sleep_ace")
                    fragment.preferences.store.commit()
                    fragment.updateBottomMenu(false)
                    fragment.navGraph = fragment.navController.navInflater.inflate(
                            R.navigation.wellness_navigation_graph
                        )
                    fragment.navGraph.setStartDestination(
                            R.id.pelrerexDetails
                        )
                }
            }
            // Runs whichever branch matched; if the model matched neither, the fragment's existing
            // navGraph is reassigned unchanged.
            fragment.navController.graph = fragment.navGraph
            return
        }
        // Logged for the empty list as well as for several devices.
        AppLogger.tree.debug("Multiple device Present")
        if (devices.isEmpty()) {
            // The service is stopped only while a context is attached, since requireContext()
            // throws otherwise.
            if (fragment.context != null) {
                actionOnService(fragment.requireContext(), Actions.STOP, fragment.preferences)
            }
        } else {
            fragment.getAllProfiles()
        }
        // Any count other than one leads here: the bottom menu is set with false, the type is
        // stored as ble_device_all, and the graph starts at the wellness list.
        fragment.updateBottomMenu(false)
        fragment.preferences.store.editor.putString("ble_device_type", "ble_device_all")
        fragment.preferences.store.commit()
        fragment.navGraph = fragment.navController.navInflater.inflate(
                R.navigation.wellness_navigation_graph
            )
        fragment.navGraph.setStartDestination(
            R.id.wellness_list_fragment
        )
        fragment.navController.graph = fragment.navGraph
    }

    private fun collectVideoFiles() {
        val viewModel = this.target as GalleryViewModel
        val application = viewModel.application
        val storage = viewModel.settings
        val absolutePath = storage.videoRoot.absolutePath
        AppLogger.tree.info("Collect  in folder: %s", absolutePath)
        val pattern = Pattern.compile("(.*)(@)(.*)(\\.)((mp4|flv)$)")
        val pattern1 =
            Pattern.compile("(.*)(@)(\\d+)(@)(.*)(\\.)((mp4)$)")
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty.
        val files = File(absolutePath).listFiles(FilenamePatternFilter(200, pattern, pattern1))
        val mediaItems = ArrayList<MediaItem>()
        if (files != null && files.isNotEmpty()) {
            for (i in files.indices) {
                var matcher: Matcher? = pattern.matcher(files[i].name)
                val matcher1: Matcher = pattern1.matcher(files[i].name)
                // Falls back to pattern1 only when pattern fails; if both fail, matcher is null
                // and the file is skipped.
                if (!matcher!!.matches()) {
                    matcher = if (!matcher1.matches()) null else matcher1
                }
                if (matcher == null || !matcher.matches()) {
                    continue
                }
                // File modification time, used as the label whenever the name gives no usable
                // date; it is also stored on the item.
                val date = Date(files[i].lastModified())
                val date2 = GalleryUtils.parseDateFromFilename(files[i].name)
                // The label format follows the device's 12- or 24-hour setting, for example
                // 14:05:09 or 02:05:09 PM before the day, month and year.
                val build = if (DateFormat.is24HourFormat(application)) {
                    SimpleDateFormat("HH:mm:ss, dd MMM yyyy", Locale.getDefault())
                } else {
                    SimpleDateFormat("hh:mm:ss a, dd MMM yyyy", Locale.getDefault())
                }
                val format: String
                format = if (TextUtils.isEmpty(date2)) {
                    build.format(date)
                } else {
                    try {
                        // The date from the name is parsed with the same display pattern and
                        // formatted again; a ParseException falls back to the modification time.
                        build.format(build.parse(date2))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        build.format(date)
                    }
                }
                mediaItems.add(MediaItem(matcher.group(1), format, files[i].absolutePath, files[i].name, date))
            }
        }
        Collections.sort(mediaItems, DateDescComparator())
        // postValue lets this run off the main thread; observers receive the list already sorted
        // by DateDescComparator.
        viewModel.mediaList.postValue(mediaItems)
    }
}
