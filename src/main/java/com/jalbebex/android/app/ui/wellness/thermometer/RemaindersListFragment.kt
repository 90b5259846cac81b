/*
 * Shows one profile's medication reminders in a list and lets the user delete, edit or switch each
 * one on or off, keeping scheduled notifications in step. The reminders come from the local store
 * through view models shared with the hosting activity. The binding is created in onCreateView and
 * tied to the fragment's lifecycle, and onActivityCreated then builds the toolbar, the adapter and
 * the observers, so it relies on that binding already existing. Row actions come back from the
 * adapter as integer codes and are routed to a delete confirmation, the edit screen or a schedule
 * toggle. Switching a reminder on schedules its notification, while switching it off or deleting
 * it cancels the notification by the reminder's tag.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.databinding.RemindersListBinding
import app.di.SyncMarker
import app.core.AppExecutors
import app.navigation.BaseFragment
import app.support2.LifecycleBoundValue
import com.jalbebex.android.app.ui.common.DialogHelper
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.RemaindersAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler
import app.midenix.ProfileViewModel
import app.ui.adapter.ItemDividerDecoration
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class RemaindersListFragment : BaseFragment(), SyncMarker {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * These are scoped to the activity, so values set here, such as profName, are shared with
     * other screens in the same activity.
     */
    val viewModel: MedicationReminderViewModel by activityViewModels { viewModelFactory }
    val mideNixViewModel by activityViewModels<ProfileViewModel> { viewModelFactory }
    private val profileViewModel: HubbleProfileViewModel by activityViewModels { viewModelFactory }

    lateinit var mBinding: LifecycleBoundValue<RemindersListBinding>

    @Inject
    lateinit var executors: AppExecutors
    lateinit var adapter: RemaindersAdapter

    @Inject
    lateinit var notificationScheduler: ThermometerNotificationScheduler

    private val args: RemaindersListFragmentArgs by lazy {
        RemaindersListFragmentArgs.fromBundle(
            requireArguments(),
        )
    }

    /**
     * Returns null once the view is gone, so the navigation calls below are skipped then instead
     * of throwing.
     */
    private val navController: NavController?
        get() {
            return if (view != null) Navigation.findNavController(view!!) else null
        }

    /**
     * On each non-null result this sets the subtitle from the picture path and stores the name for
     * later scheduling. It also replaces the generic empty message with one that includes the
     * name. A null result leaves the earlier values in place.
     */
    private fun getProfileDetails(profileId: String) {
        profileViewModel.getProfileDetails(profileId)
            .observe(viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    mBinding.value.setSubtitle(response.picturePath)
                    viewModel.profName.value = response.name
                    mBinding.value.setEmptyMessage(
                        getString(R.string.set_profile_reminder, response.name))
                }
            })
    }

    /**
     * Observes the stored reminders for the view's lifetime and passes every non-null list to the
     * adapter. It must run after the adapter field is assigned.
     */
    private fun getRemaindersList() {
        val profileID = args.profileID
        viewModel.getRemaindersFromDb(profileID).observe(viewLifecycleOwner) { response ->
            response?.let {
                adapter.submitList(it)
            }
        }
    }

    /**
     * The steps run in this order: dismiss, delete by tag, reload the list, then cancel the
     * notification with the same tag. A null tag throws before anything is deleted.
     */
    fun onDeleteRemainderConfirmed(data: MedicationRemainderData, dialog: DialogInterface) {
                        dialog.dismiss()
                        viewModel.delRemaindersFromDb(data.tag!!)
                        getRemaindersList()
                        notificationScheduler.cancelNotificationByTag(data.tag!!)
    }

    private fun handleAdapterCallBack(data: MedicationRemainderData, id: Int) {
        // The codes are 0 to delete after confirmation, 1 to edit and 2 to switch the schedule.
        // Any other value is ignored.
        when (id) {
            0 -> {
                DialogHelper.showDialogWithOptions(
                    requireContext(),
                    resources.getString(R.string.remainder_delete_title),
                    resources.getString(R.string.remainder_delete_message),
                    DialogInterface.OnClickListener { dialog, _ -> onDeleteRemainderConfirmed(data, dialog) },
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    },
                    false,
                    true,
                )
            }
            1 -> {
                launchEditRemainder(data)
            }
            2 -> {
                updateSchedule(data)
            }
        }
    }

    /**
     * The stored flag is flipped first. A reminder going from off to on gets today's date in
     * dd/MM/yyyy form, so its trigger time is worked out from today plus its stored time. A
     * reminder going from on to off only has its notification cancelled and keeps its old date. A
     * null reminderState throws.
     */
    private fun updateSchedule(data: MedicationRemainderData) {
        val cal: Calendar = Calendar.getInstance()
        val date: Date = cal.time
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val currentDate: String = dateFormat.format(date)

        data.reminderState = !data.reminderState!!

        if (data.reminderState!!) {
            data.date = currentDate
            // profName is filled by getProfileDetails, so this throws if the profile response has
            // not arrived yet.
            val profileName: String = viewModel.profName.value!!
            val context: Context = requireContext()

            notificationScheduler.schedulePeriodicReminderNotification(
                data,
                profileName,
                R.drawable.ic_notification_header_icon,
                R.drawable.ic_notification_header_icon,
                viewModel.getTimeInMillis(context, data.date, data.time),
            )
        } else {
            notificationScheduler.cancelNotificationByTag(data.tag!!)
        }
        // The reminder is saved in both branches, so the stored state matches what was scheduled
        // or cancelled.
        viewModel.updateReminder(data)
    }

    /**
     * Runs after onCreateView, so mBinding is initialised. The cast throws if the host is not
     * MainActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(mBinding.value.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)

        (activity as MainActivity).toggleTopView(false)
        activity.toggleFlavourBottomView(false)

        // Kept in a local value and copied to the field below so that getRemaindersList can reach
        // it.
        val adapter = RemaindersAdapter(executors, ::handleAdapterCallBack)
        mBinding.value?.remindersList?.addItemDecoration(
            ItemDividerDecoration(
                context?.resources?.getDrawable(
                    R.drawable.
                    item_divider
                )
            ),
        )
        mBinding.value?.remindersList?.adapter = adapter
        this.adapter = adapter

        mBinding.value?.let {
            it.setViewModel(viewModel)
            it.setButtonText(getString(R.string.reminders_only))
            // Shows a generic message until the profile name arrives and the message is replaced.
            it.setEmptyMessage(getString(R.string.set_profile_reminder))
            it.setTitle(args.profileID)
        }
        getRemaindersList()
        // The profile ID is asserted non-null only here, so a missing ID fails at this point.
        val profileId = args.profileID!!
        getProfileDetails(profileId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val fragmentUserBinding = DataBindingUtil.inflate<RemindersListBinding>(
            inflater,
            R.layout.fragment_remainders_list,
            container,
            false,
        )
        // Setting the fragment as lifecycle owner lets LiveData used in the layout update the
        // views. The fragment reference set next lets the layout call its public methods.
        fragmentUserBinding.lifecycleOwner = this
        fragmentUserBinding.setRemaindersFragment(this)
        // Wraps the binding so its value is bound to this fragment's lifecycle.
        mBinding = LifecycleBoundValue(this, fragmentUserBinding)
        return fragmentUserBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Going up pops this screen off the back stack, or does nothing if the view is gone.
            navController?.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing the menu removes every item, so only the toolbar's up arrow remains.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        //hide the other menu items here
        menu.clear()
    }

    /**
     * Opens the edit screen without passing an existing reminder.
     */
    fun launchEditRemainder() {
        launchEditRemainder(data = null)
    }

    private fun launchEditRemainder(data: MedicationRemainderData?) {
        navController?.let {
            // Passes the profile ID along with the reminder, or with null, to the edit screen.
            val action = RemaindersListFragmentDirections.showMedicationReminderFragment(
                args.profileID,
                data,
            )
            it.navigate(action)
        }
    }
}
