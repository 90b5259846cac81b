/*
 * Lets the user build or edit a list of medication reminders for one profile, check them, save
 * them and schedule their notifications. The reminder list lives in an activity-scoped view model,
 * and the fragment changes it by adding blank entries, removing entries the adapter reports, and
 * handing the list back to the adapter after each change. Navigation arguments supply the profile
 * ID and, in edit mode, an existing reminder. Saving first runs checkAllFields, then cancels the
 * old notification when editing, inserts through the view model and schedules one notification per
 * reminder using the profile name that getProfileDetails loaded. The shared list is cleared in
 * onDestroy.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.midenix.ProfileViewModel
import com.google.android.material.snackbar.Snackbar
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationReminderAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import app.config.PermissionUtils
import app.config.TimeUtils
import app.core.AppExecutors
import app.databinding.MedicationReminderBinding
import app.ui.adapter.ItemDividerDecoration
import app.di.SyncMarker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.navigation.BaseFragment
import app.support2.LifecycleBoundValue

class MedicationReminderFragment : BaseFragment(), SyncMarker {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var notificationScheduler: ThermometerNotificationScheduler

    lateinit var adapter: MedicationReminderAdapter
    lateinit var mBinding: LifecycleBoundValue<MedicationReminderBinding>

    /**
     * Scoped to the activity, so the reminder list outlives this view and is shared with other
     * fragments using the same factory; onDestroy clears it for that reason.
     */
    val viewModel: MedicationReminderViewModel by activityViewModels { viewModelFactory }
    val mideNixViewModel: ProfileViewModel by activityViewModels { viewModelFactory }
    private val profileViewModel by activityViewModels<HubbleProfileViewModel>() { viewModelFactory }

    /**
     * Lazy because requireArguments only succeeds once the fragment has its arguments, so reading
     * them at construction would fail.
     */
    private val arguments: MedicationReminderFragmentArgs by lazy {
        MedicationReminderFragmentArgs.fromBundle(requireArguments())
    }
    /**
     * Holds the placeholder label; isReminderFieldsFilled treats a reminder whose remindMe still
     * equals it as not filled in.
     */
    private var defaultRemindMe: String? = null

    /**
     * Set only when the arguments carry an existing reminder, and later tells saveRemainders to
     * cancel that reminder's scheduled notification first.
     */
    private var isEdit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true);
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item contributed by the activity, leaving only the toolbar's up arrow,
        // which onOptionsItemSelected handles.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<MedicationReminderBinding>(
            inflater, R.layout.fragment_medication_reminder, container, false
        )
        binding.setLifecycleOwner(this)
        // Gives the layout a reference to this fragment so its bindings can call public members
        // such as saveRemainders.
        binding.setFragment(this)
        // Ties the binding to this fragment's lifecycle so later code reads it through
        // mBinding.value rather than keeping a raw reference.
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                getNavController()?.popBackStack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = (requireActivity() as AppCompatActivity)
        activity.setSupportActionBar(mBinding.value.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as MainActivity).toggleTopView(false)
        (activity as MainActivity).toggleFlavourBottomView(false)

        adapter = MedicationReminderAdapter(executors, this::handleClickListener)
        mBinding.value?.reminderList?.addItemDecoration(
            ItemDividerDecoration(
                requireActivity().resources.getDrawable(R.drawable.item_divider)
            )
        )
        mBinding.value?.reminderList?.adapter = adapter

        defaultRemindMe = context?.getString(R.string.remaind_me_about)
        mBinding.value?.setViewModel(viewModel)
        mBinding.value?.setEmptyMessage(getString(R.string.add_reminder))
        mBinding.value?.setTitle(getString(R.string.set_profile_reminder))

        val profileID = arguments.profileID
        getProfileDetails(profileID)

        //now check if we are in edit mode or not
        val remainderData = arguments.remainderData
        // In edit mode the add-another control is hidden, so only the passed reminder can be
        // edited.
        if (remainderData != null) {
            isEdit = true
            mBinding.value.setEmptyMessage(getString(R.string.edit_reminder))
            mBinding.value.emptyText.visibility = View.GONE
            viewModel.addReminderData(remainderData)
            adapter.submitList(viewModel.reminderList)
            adapter.notifyDataSetChanged()
        }

        // Ensures the list never opens empty, giving a new reminder screen one blank form to fill.
        if (viewModel.reminderCount == 0) {
            //no reminders yet, show one empty reminder view
            incrementOneView()
        }
        // A further blank reminder is added only when every existing reminder passes
        // checkAllFields; otherwise the generic error is shown.
        mBinding.value.emptyText.setOnClickListener {
            if (checkAllFields()) {
                incrementOneView()
            } else {
                SnackbarUtils.showSnackbarText(
                    context, getString(R.string.mvr_error_msg), Snackbar.LENGTH_LONG
                )
            }
        }
        viewModel.reminderTime.observe(viewLifecycleOwner) { }
    }

    /**
     * Returns true only if every reminder is valid, and stops at the first invalid one after
     * showing a snackbar. Despite its name, isError holds true while a reminder is valid. With an
     * empty list the loop never runs and the result is false.
     */
    private fun checkAllFields(): Boolean {
        var isError = false
        var message = getString(R.string.mvr_error_msg)
        for (data: MedicationRemainderData in viewModel.reminderList) {
            isError = isReminderFieldsFilled(data)

            // Hourly reminders are checked against a time window and end date, all others only
            // against a single moment.
            val isRestricted = data.repeatStatus.equals(PermissionUtils.REPEAT_HOURLY, ignoreCase = true)
            if (isError) {
                // Whole minutes from now until the reminder's date and time; TimeUnit truncates,
                // so 59,999 ms ahead gives 0 and counts as past.
                val compareDate =
                    TimeUnit.MILLISECONDS.toMinutes(
                        viewModel.getTimeInMillis(
                            context!!, data.date, data.time
                        ) - System.currentTimeMillis()
                    )

                isError = when {
                    !isRestricted -> {
                        //normal reminder
                        if (compareDate <= 0L) {
                            message = getString(R.string.reminder_past_time_error)
                        }
                        compareDate > 0L
                    }
                    else -> {
                        //restricted event
                        val timeformat24to12 = DateFormat.is24HourFormat(context)

                        // Parsing follows the device's 12 or 24 hour setting, so the stored clock
                        // strings are read in the format they were entered.
                        val startMeasuredTime =
                            TimeUtils.parseClockTime(data.restrictedStartTime, timeformat24to12)
                        val endMeasuredTime =
                            TimeUtils.parseClockTime(data.restrictedEndTime, timeformat24to12)

                        // Time of day as milliseconds since midnight, ignoring the date; 09:30
                        // gives 9 × 3,600,000 + 30 × 60,000 = 34,200,000.
                        val calenderStartTime: Long =
                            TimeUnit.HOURS.toMillis(startMeasuredTime.get(Calendar.HOUR_OF_DAY).toLong()) + TimeUnit.MINUTES.toMillis(
                                startMeasuredTime.get(Calendar.MINUTE).toLong()
                            )
                        val calenderEndTime: Long =
                            TimeUnit.HOURS.toMillis(endMeasuredTime.get(Calendar.HOUR_OF_DAY).toLong()) + TimeUnit.MINUTES.toMillis(
                                endMeasuredTime.get(Calendar.MINUTE).toLong()
                            )
                        // Window length in minutes, compared with the hour interval in minutes.
                        // For 09:00 to 17:00, tDiff is 480; hoursDiff 3 gives 180 and passes,
                        // while hoursDiff 8 gives 480 and fails because the interval must be
                        // strictly shorter than the window.
                        val tDiff = TimeUnit.MILLISECONDS.toMinutes(calenderEndTime - calenderStartTime)
                        val hhDiff = TimeUnit.HOURS.toMinutes(data.hoursDiff.toLong())
                        // Date Diff implementation
                        val fromDate =
                            TimeUtils.parseTimeMillis(data.date, "dd/MM/yyyy") / 1000
                        val toDate =
                            TimeUtils.parseTimeMillis(data.tillDate, "dd/MM/yyyy") / 1000
                        // The last moment of the series is the till date at the window's end time;
                        // once that has passed the reminder is rejected.
                        val remindTime = viewModel.getTimeInMillis(
                            context!!,
                            data.tillDate,
                            data.restrictedEndTime
                        )
                        val curDate = System.currentTimeMillis()
                        val isTimeDiff =
                            (tDiff > 0L || calenderStartTime == 0L || calenderEndTime > calenderStartTime)
                                    && (fromDate <= toDate) && (tDiff > hhDiff)
                                    && (curDate < remindTime)
                        if (tDiff <= hhDiff) {
                            message = getString(R.string.reminder_time_diff_error_msg)
                        }
                        // Set after the interval message, so when both apply the past-time message
                        // is the one shown.
                        if (curDate > remindTime) {
                            message = getString(R.string.reminder_past_time_error)
                        }
                        isTimeDiff
                    }
                }
            }
            // A missing start or end time on an hourly reminder replaces the generic message with
            // the time-setting one; other failures keep whichever message was last set.
            if (!isError) {
                if (isRestricted) {
                    when {
                        data.restrictedStartTime.isNullOrBlank() -> {
                            message = getString(R.string.reminder_time_set_error_msg)
                        }
                        data.restrictedEndTime.isNullOrBlank() -> {
                            message = getString(R.string.reminder_time_set_error_msg)
                        }
                    }
                }
                //a field is invalid, show the message to the user
                SnackbarUtils.showSnackbarText(context, message, Snackbar.LENGTH_LONG)
                break
            }
        }
        return isError
    }

    /**
     * A reminder is complete when it has a non-placeholder label (plus a custom text when "others"
     * is chosen), a repeat status, a date and a time. Hourly reminders also need a positive hour
     * interval, a window start and end, and a till date.
     */
    private fun isReminderFieldsFilled(data: MedicationRemainderData): Boolean {
        when {
            data.remindMe.isNullOrBlank() -> {
                return false
            }
            defaultRemindMe?.equals(data.remindMe, ignoreCase = true)!! -> {
                return false
            }
            getString(R.string.others).equals(data.remindMe, ignoreCase = true) -> {
                if (data.otherRemainder.isNullOrBlank()) {
                    return false
                }
            }
        }

        when {
            data.repeatStatus.isNullOrBlank() -> {
                return false
            }
            data.repeatStatus.equals(PermissionUtils.REPEAT_HOURLY, ignoreCase = true) -> {
                when {
                    (data.hoursDiff <= 0) -> {
                        return false
                    }
                    data.restrictedStartTime.isNullOrBlank() -> {
                        return false
                    }
                    data.restrictedEndTime.isNullOrBlank() -> {
                        return false
                    }
                    data.tillDate.isNullOrBlank() -> {
                        return false
                    }
                    else -> {
                        //all set to go
                    }
                }
            }
        }
        if (data.date.isNullOrBlank() || data.time.isNullOrBlank()) {
            return false
        }

        return true
    }

    /**
    * Removes the given reminder from the list
    * @param data
    */
    private fun handleClickListener(data: MedicationRemainderData) {
        // Removes the entry from the shared list, then hands the list back so the row disappears.
        viewModel.removeReminderData(data, "delete_item")
        adapter.submitList(viewModel.reminderList)
        adapter.notifyDataSetChanged()
    }

    /**
    * Adds an empty reminder to the list
    */
    private fun incrementOneView() {
        // Appends a blank reminder whose fields fail isReminderFieldsFilled until the user fills
        // them in.
        val data = MedicationRemainderData()
        viewModel.addReminderData(data)
        adapter.submitList(viewModel.reminderList)
        adapter.notifyDataSetChanged()
    }

    /**
    * Validates and saves the reminders, then schedules their notifications
    *
    */
    fun saveRemainders() {
        if (checkAllFields()) {
            //seems all fields are filled
            if (isEdit) {
                //we are in edit mode
                val reminderId = viewModel.reminderList[0].tag
                if (reminderId != null) {
                    notificationScheduler.cancelNotificationByTag(reminderId)
                }
            }
            // Inserting happens before scheduling, and both are skipped when any reminder fails
            // validation.
            viewModel.insertRemainders(arguments.profileID)
            SnackbarUtils.showSnackbarText(context, getString(R.string.reminder_saved_successfully), Snackbar.LENGTH_SHORT)
            scheduleNotification()
        }
    }

    private fun scheduleNotification() {
        // Each reminder is logged to analytics and scheduled. A reminder missing any required
        // field returns from the method, so later reminders are not scheduled and the screen stays
        // open.
        for (data: MedicationRemainderData in viewModel.reminderList) {
            if (data.remindMe.isNullOrBlank() || data.repeatStatus.isNullOrBlank() || data.date.isNullOrBlank() || data.time.isNullOrBlank()) {
                return
            }
            hubbleAnalyticsManager.logEvent(
                "thermometer_reminder",
                bundleOf(
                    "content_type" to data.remindMe!!, "level" to data.repeatStatus
                )
            )

            val context = requireContext()

            // Hourly reminders start at the window's start time on the start date, and other
            // reminders at their own date and time.
            var timestamp: Long =
                if (data.repeatStatus.equals(PermissionUtils.REPEAT_HOURLY, ignoreCase = true)) {
                    viewModel.getTimeInMillis(context, data.date, data.restrictedStartTime)
                } else {
                    viewModel.getTimeInMillis(context, data.date, data.time)
                }
            // Uses profName set by getProfileDetails; an empty name is used if the profile has
            // not loaded.
            notificationScheduler.schedulePeriodicReminderNotification(
                data, viewModel.profName.value.orEmpty(), R.drawable.ic_notification_header_icon, R.drawable.ic_notification_header_icon, timestamp
            )
        }
        // Leaves the screen only after every reminder has been scheduled.
        requireActivity().onBackPressed()
    }

    /**
    * Get the navigation controller of this fragment's view, if any
    */
    private fun getNavController(): NavController? {
        // Null when the view does not exist yet or has already been destroyed.
        return this.view?.let { Navigation.findNavController(it) }
    }

    /**
    * Observes the profile details to get the profile name used for the reminder notifications
    */
    private fun getProfileDetails(profileId: String) {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. Each
        // non-null profile stores its name for notifications and puts it in the toolbar title.
        profileViewModel.getProfileDetails(profileId).observe(
            viewLifecycleOwner
        ) { hubbleProfile: ProfileRegistrationResponse? ->
            if (hubbleProfile != null) {
                viewModel.profName.value = hubbleProfile.name
                mBinding.value.setTitle(getString(
                    R.string.set_profile_reminder,
                    hubbleProfile.name
                ))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-scoped list so the next time this screen opens it does not show
        // reminders left over from this visit.
        viewModel.clearReminderList()
    }
}
