/*
 * Shows two companion apps in a list, each with a setup description, icon, name, action label,
 * login-credentials text and package id. onCreateView inflates the layout and wraps its binding in
 * mBinding. onActivityCreated runs afterwards in the fragment lifecycle: it makes the binding's
 * toolbar the action bar, creates the adapter once, assigns it to the binding and submits the
 * items. A tap on an item comes back through the adapter's lambda to handleAdapterClick, which
 * launches the app if it is installed and otherwise opens its store listing.
 */
package com.jalbebex.android.app.ui.setup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.AppExecutors
import app.databinding.ToolbarBinding
import app.di.SyncMarker
import app.navigation.BaseFragment
import app.navigation2.CompatibilityItem
import app.navigation2.DeviceSupportAdapter
import app.support2.LifecycleBoundValue
import app.utils.PackageUtils
import com.jalbebex.care.R
import prenatal.tracker.FragmentClickHandler
import javax.inject.Inject

class DeviceSupportInfoFragment : BaseFragment(), SyncMarker {

    /**
     * Used only to construct the adapter.
     */
    @Inject
    lateinit var executors: AppExecutors

    fun isAppInstalled(appPackage: String): Boolean {
        return PackageUtils.isAppInstalled(context, appPackage)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LifecycleBoundValue<ToolbarBinding>

    private lateinit var adapter: DeviceSupportAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity?)?.let {
            it.setSupportActionBar(mBinding.value.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        mBinding.value?.toolbar?.setNavigationOnClickListener(FragmentClickHandler(this))

        // A later onActivityCreated call keeps the existing adapter and its click lambda instead
        // of building a new one.
        if (!::adapter.isInitialized) {
            adapter = DeviceSupportAdapter(executors) {
                handleAdapterClick(it)
            }
        }
        mBinding.value?.toolbarModel = adapter

        val deviceList = arrayListOf<CompatibilityItem>()
        // The action label is decided once, when the list is built: an installed app gets the open
        // text, otherwise the store text. Installing the app afterwards does not change the label
        // until this method runs again.
        val h40Item = CompatibilityItem(
            getString(R.string.h40_app_setup_description),
            resources?.getDrawable(R.drawable.ic_hubble_h4o),
            getString(R.string.h40_app_name),
            if (PackageUtils.isAppInstalled(context, "com.hubblebaby.nursery")) getString(R.string.open_app) else {
                getString(R.string.get_from_store)
            },
            getString(R.string.h40_login_credentials),
            "com.hubblebaby.nursery"
        )
        deviceList.add(
            h40Item
        )

        val h20item = CompatibilityItem(
            getString(R.string.h20_app_setup_description),
            resources?.getDrawable(R.drawable.ic_hubble_h2o),
            getString(R.string.h20_app_name),
            if (PackageUtils.isAppInstalled(context, "com.blinkhd")) getString(R.string.open_app) else {
                getString(R.string.get_from_store)
            },
            getString(R.string.h20_login_credentials),
            "com.blinkhd"
        )

        // Items appear in the order they are added, so the first item above is shown first.
        deviceList.add(h20item)
        adapter.submitList(deviceList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: ToolbarBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_device_support_info,
            container,
            false
        )

        // Lets data-binding expressions that read LiveData follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Opens the app when it is installed, otherwise its store page.
    private fun handleAdapterClick(item: CompatibilityItem) {
        // Installation is checked again at tap time, so the action follows the current state even
        // if the label is stale.
        if (isAppInstalled(item.applicationID)) {
            val appPackage: String = item.applicationID
            var intent: Intent? = null
            try {

                // getLaunchIntentForPackage returns null when the package has no launcher entry.
                // The let below then starts nothing, and the same happens when an exception is
                // printed here.
                intent =
                    requireContext().packageManager.getLaunchIntentForPackage(appPackage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            intent?.let {
                startActivity(it)
            }
        } else {
            val packageName = item.applicationID
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                startActivity(intent)
            }
        }
    }
}
