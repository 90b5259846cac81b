/*
 * Drives a thermometer dashboard list in which each row's layout is chosen by its adapter position
 * rather than by the Int item value. During `bind` the adapter keeps references to the reading and
 * health-fact bindings and builds a nested `ThermometerProfileAdapter` from `profileList`. The
 * public `update*` and `set*` methods push new data into those bindings. If bind has not yet
 * stored a binding, they re-post themselves on the main dispatcher after one or two seconds until
 * it has. Profile taps flow through `handleProfileClick` into `clickEventCallBack`, which reports
 * the selected profile's id through `clickCallback`.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import app.config.SubscriptionState
import app.core.AppExecutors
import app.databinding.ProfileAvatarBinding
import app.databinding.ThermometerAdapterBinding
import app.databinding.ThermometerBinding
import app.databinding.TemperatureWeatherMapBinding
import app.databinding.ThermometerDashboardBinding
import app.databinding.FeverManagementAdviceBinding
import app.prefs.AppPreferences
import app.util.SpanClickCallback

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.TimeUnit

/**
 * The list items are plain Ints; DiffUtil treats two items as the same, and as unchanged, only
 * when the numbers are equal.
 */
class ThermometerDashboardAdapter(
    private val appExecutors: AppExecutors,
    private val healthFact: String,
    private val isVisibleSymptomsChecker: Boolean,
    private val registrationID: String?,
    private val appSharedPrefUtil: AppPreferences,
    private val userProperty: SubscriptionState,
    private val clickCallback: ((String?, String?) -> Unit)?
) : ViewTypeBindingAdapter<Int>(
    appExecutors, object : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

    }), SpanClickCallback, DashboardClickEventCallback {

    // Assigned only in `bind` for the reading row; every later write to it is guarded by
    // `isInitialized` or retried until bind has run.
    private lateinit var readingBinding: ThermometerBinding
    private lateinit var factBinding: ProfileAvatarBinding

    // Inflates without attaching, as RecyclerView attaches the view itself.
    private fun getBinding(group: ViewGroup, type: Int): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(group.context), type, group, false)
    }


    // Because `viewType` returns the position, position 1 shows the reading layout, 2 medication
    // and so on up to 6; position 0 and any position above 6 fall to the care insight layout.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            READING -> getBinding(parent, R.layout.thermometer_reading_layout)
            MEDICATION -> getBinding(parent, R.layout.dashboard_medication_view)
            WEATHER -> getBinding(parent, R.layout.temperature_weather_map)
            HEALTHY_FACT -> getBinding(parent, R.layout.healthy_fact_day_layout)
            MANAGEMENT -> getBinding(parent, R.layout.fever_management_advice)
            TIPS -> getBinding(parent, R.layout.layout_covid_tips)
            else -> getBinding(parent, R.layout.care_insight_layout)
        }
    }

    private lateinit var profileAdapter: ThermometerProfileAdapter
    // Shared between the reading row's profile adapter, the click handlers and
    // `updateProfileList`; the `selected` flag on its entries marks the active profile.
    private val profileList: MutableList<MultipleProfileHelper> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    private fun handleProfileClick(data: MultipleProfileHelper, type: String) {
        // An edit tap is forwarded with the tapped profile's id; a profile tap is handled only
        // when that entry is not already selected and the list has entries.
        if (type == "action_edit_profile_click") clickCallback?.invoke(
            "action_edit_profile_click",
            data.profile?.id
        )
        else if (type == "action_profile_click" && !data.selected && profileList.isNotEmpty()) {

            // handle profile change
            data.profile?.let {
                // All flags are cleared first, so at most one entry stays selected; if no entry
                // matches the tapped id, none remain selected.
                profileList.forEach { profileManagement ->
                    profileManagement.selected = false
                }
                // The age from the matching profile's birth date is pushed to the reading row
                // before `clickEventCallBack` re-reads the selection and reports it.
                if (profileList.any { profile -> profile.profile?.id == it.id }) {
                    profileList.first { profile -> profile.profile?.id == it.id }.also { profileManagement ->
                        val calculateAge =
                            NorleRaUtils.calculateAgeFromBirthDate(profileManagement.profile?.dob)
                        readingBinding.setMideNix(calculateAge)
                        profileManagement.selected = true
                        profileAdapter.notifyDataSetChanged()
                        clickEventCallBack("action_profile_click")
                    }
                }
            } ?: run {
                // An entry with no profile attached stands for the add-profile tile.
                clickEventCallBack("action_new_profile")
            }
        }
    }

    // Redraws every row whose profile id matches, on the main thread; nothing happens if the
    // profile adapter has not been created by bind yet.
    fun checkAndUpdateProfileItem(profileID: String) {
        profileList.forEachIndexed { index, membersResponse ->
            if (membersResponse.profile?.id == profileID && ::profileAdapter.isInitialized) {
                appExecutors.mainThreadExecutor.execute {
                    profileAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    // View types that double as row positions, since `viewType` returns the position unchanged.
    companion object {
        private const val READING = 1
        private const val MEDICATION = 2
        private const val WEATHER = 3
        private const val HEALTHY_FACT = 4
        private const val MANAGEMENT = 5
        private const val TIPS = 6
    }

    // `pos`, `page` and `position` are not read here; behaviour depends only on the binding's
    // class.
    override fun bind(binding: ViewDataBinding, pos: Int, page: Int, position: Int) {
        when (binding) {
            is ThermometerBinding -> {
                readingBinding = binding
                readingBinding.setContext(binding.root.context)
                readingBinding.setDate(registrationID)
                readingBinding.setRange(FeverStatusRange())
                // The fever section is shown only when `pendingPlan` equals the string "1".
                readingBinding.setShowFever(userProperty.pendingPlan == "1")
                readingBinding.setShowChart(
                    ThermometerServiceHelper.getDeviceConnection(registrationID ?: ""))
                readingBinding.setShowAlert(isVisibleSymptomsChecker)
                readingBinding.setReading(this)
                readingBinding.setCallback(this)
                // The note shows when the stored unassigned count is above zero; for example, 0
                // hides it and 3 shows it.
                readingBinding.setShowNote(
                    appSharedPrefUtil.prefs.getInt("total_unassigned_count", 0) > 0)
                // A fresh profile adapter is made on each bind of the reading row and given a copy
                // of the current list, so later edits to `profileList` reach it only via
                // `submitList`.
                profileAdapter = ThermometerProfileAdapter(appExecutors, ::handleProfileClick)
                profileAdapter.submitList(profileList.toList())
                readingBinding.setAdapter(profileAdapter)

            }
            is TemperatureWeatherMapBinding -> {
                binding.setAdapter(this)
            }
            is FeverManagementAdviceBinding -> {
                binding.adapter = this
            }
            is ThermometerDashboardBinding -> {
                binding.adapter = this
            }
            is ProfileAvatarBinding -> {
                // The adapter acts as the avatar source, and the stored binding lets
                // `updateHealthFact` change the text after bind.
                binding.setAvatarSource(this)
                factBinding = binding
                factBinding.setNickname(healthFact)
            }
            is ThermometerAdapterBinding -> {
                binding.setAdapter(this)
            }
        }
    }

    override fun viewType(position: Int): Int {
        return position
    }

    // Span taps carry no profile id.
    override fun onSpanTextClick(value: String) {
        clickCallback?.invoke(value, null)
    }

    // Until bind stores the reading binding, this re-runs itself on the main dispatcher once a
    // second.
    fun setNewReadingVisibility(isVisible: Boolean) {
        if (::readingBinding.isInitialized) {
            readingBinding.setShowNote(isVisible)
        } else CoroutineScope(Dispatchers.Default).launch {
            delay(TimeUnit.SECONDS.toMillis(1))
            withContext(Dispatchers.Main) {
                setNewReadingVisibility(isVisible)
            }
        }
    }

    // Uses the same one-second retry as `setNewReadingVisibility`, passing the resource through
    // unchanged.
    fun <T : Any?> updateBleConnection(resource: Resource<T>) {
        if (::readingBinding.isInitialized) {
            readingBinding.setResource(resource)
        } else CoroutineScope(Dispatchers.Default).launch {
            delay(TimeUnit.SECONDS.toMillis(1))
            withContext(Dispatchers.Main) {
                updateBleConnection(resource)
            }
        }
    }

    // A null status is ignored, and it is not retried.
    fun updateLatestStatus(connectionStatus: Boolean?) {
        connectionStatus?.let {
            if (::readingBinding.isInitialized) {
                readingBinding.setShowChart(it)
            } else CoroutineScope(Dispatchers.Default).launch {
                delay(TimeUnit.SECONDS.toMillis(1))
                withContext(Dispatchers.Main) {
                    updateLatestStatus(connectionStatus)
                }
            }
        }
    }

    // Retries every two seconds rather than one until the reading binding exists.
    fun updateLatestTemperature(temperatureData: TemperatureMedicationDataClass?) {
        if (::readingBinding.isInitialized) {
            readingBinding.setMedication(temperatureData)
        } else CoroutineScope(Dispatchers.Default).launch {
            delay(TimeUnit.SECONDS.toMillis(2))
            withContext(Dispatchers.Main) {
                updateLatestTemperature(temperatureData)
            }
        }
    }

    // Reports the first selected profile's id, or null when none is selected. Finding a selected
    // profile also writes its age to the reading binding, so bind must already have run when any
    // entry is selected.
    override fun clickEventCallBack(type: String) {
        var id: String? = null

        if (profileList.any { it.selected }) {
            profileList.first { it.selected }.let { profile ->
                val calculateAge =
                    NorleRaUtils.calculateAgeFromBirthDate(profile.profile?.dob)
                readingBinding.setMideNix(calculateAge)
                id = profile.profile?.id.toString()
            }
        }
        clickCallback?.invoke(type, id)
    }

    // Replaces the shared list in place. Once the profile adapter exists, the current selection is
    // reported as a profile click; before that, the whole update retries every two seconds.
    fun updateProfileList(profileList: List<MultipleProfileHelper>) {
        this.profileList.clear()
        this.profileList.addAll(profileList)
        if (::profileAdapter.isInitialized) {
            profileAdapter.submitList(profileList)
            clickEventCallBack("action_profile_click")
        } else CoroutineScope(Dispatchers.Default).launch {
            delay(TimeUnit.SECONDS.toMillis(2))
            withContext(Dispatchers.Main) {
                updateProfileList(profileList)
            }
        }
    }

    // Changes the health-fact text after bind; earlier calls retry every two seconds until the
    // avatar binding is stored.
    fun updateHealthFact(value: String) {
        if (::factBinding.isInitialized) {
            factBinding.setNickname(value)
        } else CoroutineScope(Dispatchers.Default).launch {
            delay(TimeUnit.SECONDS.toMillis(2))
            withContext(Dispatchers.Main) {
                updateHealthFact(value)
            }
        }
    }
}
