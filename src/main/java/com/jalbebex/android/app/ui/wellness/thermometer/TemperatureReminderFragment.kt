/*
 * Shows a reminder-list screen whose layout is built with data binding and backed by a view model
 * shared with the hosting activity. Android calls onCreate first to enable the options menu, then
 * onCreateView to inflate the binding and store it in mBinding. onActivityCreated then reads
 * mBinding to install the toolbar, hide MainActivity's top and bottom views, attach the adapter
 * and fill the layout's variables. Pressing the up arrow pops the navigation back stack.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.navigation.BaseFragment
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureReminderAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler
import com.jalbebex.care.R
import app.core.AppExecutors
import app.databinding.MedicationReminderBinding
import app.di.SyncMarker
import javax.inject.Inject
import app.support2.LifecycleBoundValue

class TemperatureReminderFragment : BaseFragment(), SyncMarker {
    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var notificationScheduler: ThermometerNotificationScheduler

    /**
     * Looked up from the current view on each access, so it is null when no view exists and the
     * popBackStack call is then skipped.
     */
    private val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same instance
     * and it outlives this fragment's view.
     */
    val viewModel: MedicationReminderViewModel by activityViewModels { viewModelFactory }
    lateinit var adapter: TemperatureReminderAdapter
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LifecycleBoundValue<MedicationReminderBinding>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if the host is not an AppCompatActivity; the later
        // MainActivity cast has the same requirement.
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity

        // Must run before the supportActionBar calls, which act on the toolbar installed here.
        activity.setSupportActionBar(mBinding.value.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        (requireActivity() as MainActivity).let {
            it.toggleTopView(false)
            it.toggleFlavourBottomView(false)
        }
        adapter = TemperatureReminderAdapter(executors)

        mBinding.value.reminderList.adapter = adapter
        mBinding.value?.let {
            it.setViewModel(viewModel)
            it.setEmptyMessage(getString(R.string.reminders_only))
            it.setTitle(getString(R.string.set_reminder))
        }
        // With zero reminders in the shared view model, incrementOneView runs once during setup.
        if (viewModel.reminderCount == 0) incrementOneView()
        mBinding.value.emptyText.setOnClickListener {
            if (checkEmptyFields) incrementOneView()
        }
        viewModel.reminderTime.observe(viewLifecycleOwner) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for the up arrow.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<MedicationReminderBinding>(
            inflater, R.layout.fragment_medication_reminder, container, false
        )
        // Lets LiveData used in the layout's binding expressions refresh the views.
        binding.lifecycleOwner = this
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled in onActivityCreated reports android.R.id.home; returning true
        // marks the press as handled, and other items go to super.
        return if (id == android.R.id.home) {
            navController?.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private val checkEmptyFields: Boolean
        get() {
            viewModel.reminderList.forEach {
            }
            return true
        }

    private fun incrementOneView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
