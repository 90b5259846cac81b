/*
 * Shows a bottom sheet for a restricted login, using the error code passed in the arguments to
 * choose which actions are enabled and which message is shown. onCreate reads the code,
 * onCreateView gets the activity-scoped view models and inflates the binding, and onViewCreated
 * fills the binding and starts loading trusted devices into a DevicesAdapter. When a device row
 * asks to log out, confirmDeviceLogout opens an AlertDialog whose positive button goes to
 * DialogClickListener. statusObserver reacts to a status result: on success it posts an event and
 * closes the sheet.
 */
package com.jalbebex.android.app

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.accounts.TrustedDevicesViewModel
import app.config.PermissionUtils
import app.config.RemoteConfigReader
import app.config.SubscriptionState
import app.constants.BackKeyListener
import app.constants.DialogClickListener
import com.jalbebex.android.app.ui.account.DialogShowListener
import app.constants.DismissClickListener
import app.constants.EventSender
import app.constants.LoginDialogShowListener
import app.constants.ResourceObserver
import app.di.SyncMarker
import app.ui.adapter.ItemDividerDecoration
import app.securestore.SecureSharedPreferences
import app.tls.KeyStoreCrypto
import app.ui.adapter.DevicesAdapter
import analytics.AnalyticsEvents
import app.databinding.LoginRestrictionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbebex.android.app.ui.account.DeviceActionListener
import com.jalbebex.android.app.ui.account.LoginViewModel
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.StatusResponse
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo
import subscription.BillingManager
import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
class LoginRestrictionDialog: BottomSheetDialogFragment(),
    SyncMarker, DeviceActionListener {

    lateinit var loginRestrictionDialogBinding: LoginRestrictionBinding

    @Inject
    lateinit var hubbleRemoteConfigUtil: RemoteConfigReader

    @Inject
    lateinit var sessionManager: AnalyticsEvents

    @Inject
    lateinit var mUserProperty: SubscriptionState

    @Inject
    lateinit var mPersistentSharedPrefUtil: SecureSharedPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mGoogleBillingClient: BillingManager

    /**
     * Error code read from the "show_exception_error" argument; it is null when the argument is
     * missing.
     */
    var showExceptionError: String? = null
    /**
     * Copy of the "android_inapp_status" remote flag, read in onViewCreated.
     */
    private var inAppStatusEnabled = false
    var trustedDevicesAdapter: DevicesAdapter? = null
    /**
     * Kept so that onStop can close a logout confirmation that is still open.
     */
    var logoutDialog: AlertDialog? = null

    @JvmField val trustedDevices: ArrayList<TrustedDevicesInfo>? = ArrayList()
    var trustedDevicesViewModel: TrustedDevicesViewModel? = null
    var accountViewModel: LoginViewModel? = null

    /**
     * Built as a ResourceObserver for this fragment and cast to the typed observer; onViewCreated
     * attaches it to the trusted-devices data.
     */
    @Suppress("UNCHECKED_CAST")
    private val trustedDevicesObserver: Observer<Resource<Array<TrustedDevicesInfo>>> = ResourceObserver(
        this
    ) as Observer<Resource<Array<TrustedDevicesInfo>>>

    @JvmField val statusObserver = object : Observer<Resource<StatusResponse>> {
        override fun onChanged(statusResponseResource: Resource<StatusResponse>) {
            // Only SUCCESS and ERROR are handled; any other status, such as loading, is ignored.
            when (statusResponseResource.status) {
                Status.SUCCESS -> {
                    // Detaches itself from trustedDevicesResult before closing the sheet, so a
                    // later emission is not handled again.
                    trustedDevicesViewModel?.trustedDevicesResult!!.removeObserver(this)
                    EventSender.send(8205, 0, EventBus.getDefault())
                    dismissAllowingStateLoss()
                }
                Status.ERROR -> {
                    // An error posts event 4096/20482 only when the device is ready and the code
                    // is 401; every other error is ignored.
                    if (mUserProperty.isDeviceReady) {
                        if (statusResponseResource.code == 401) {
                            EventSender.send(4096, 20482, EventBus.getDefault())
                        }
                    }
                }
                else -> {
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogThemeNoTopMargin)
        arguments?.let {
            // The default is null, so a missing key leaves the primary action disabled and the
            // message text null.
            showExceptionError = it.getString("show_exception_error", null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        dialog?.setOnShowListener(DialogShowListener.INSTANCE)
        // Both view models are scoped to the activity, so they are shared with other screens that
        // use the same factory. They must be set here because onViewCreated dereferences
        // trustedDevicesViewModel with !!.
        accountViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]
        trustedDevicesViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TrustedDevicesViewModel::class.java]
        accountViewModel?.requestCancel()
        // Inflated with no parent and not attached; the fragment host adds the returned root.
        loginRestrictionDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.login_restriction_dialog_layout,
                null,
                false
            )
        return loginRestrictionDialogBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Closes any open logout confirmation and then the sheet. State may already be saved after
     * onStop, so the state-loss variant is used.
     */
    override fun onStop() {
        super.onStop()
        logoutDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Touching outside does not cancel the sheet; back-key presses go to BackKeyListener.
        dialog?.setOnKeyListener(BackKeyListener(this))
        loginRestrictionDialogBinding.setCount(mUserProperty.retryCount)
        loginRestrictionDialogBinding.setDialog(this)
        inAppStatusEnabled = hubbleRemoteConfigUtil
            .getBoolean("android_inapp_status")
        loginRestrictionDialogBinding.setDismissable(inAppStatusEnabled)
        loginRestrictionDialogBinding.setTitle(showExceptionError)

        // The primary action is enabled only for "003040", compared ignoring case. When the in-app
        // flag is on, planLoaded is set to the same result: "003040" gives true, and "003028"
        // gives false with the action disabled. When the flag is off, planLoaded is left
        // unchanged. A null code disables the action.
        if (showExceptionError != null) {
            if (inAppStatusEnabled) {
                if (showExceptionError?.equals(
                        "003040",
                        ignoreCase = true
                    ) == true
                ) {
                    loginRestrictionDialogBinding.setPrimaryActionEnabled(true)
                    mUserProperty.planLoaded = true
                } else {
                    loginRestrictionDialogBinding.setPrimaryActionEnabled(false)
                    mUserProperty.planLoaded = false
                }
            } else {
                if (showExceptionError?.equals(
                        "003040",
                        ignoreCase = true
                    ) == true
                ) {
                    loginRestrictionDialogBinding.setPrimaryActionEnabled(true)
                } else {
                    loginRestrictionDialogBinding.setPrimaryActionEnabled(false)
                }
            }
        } else {
            loginRestrictionDialogBinding.setPrimaryActionEnabled(false)
        }
        mGoogleBillingClient.queryProductDetails()
        // The error code passed in the arguments selects the message text
        loginRestrictionDialogBinding.setMessageText(
            showExceptionError?.let {
                // These comparisons are exact and case-sensitive, unlike the check above. Each
                // string is formatted with retryCount. For a null code, let does not run, so the
                // message text is null.
                if (it == "003028") {
                    Html.fromHtml(getString(R.string.restricted_login_message,
                        mUserProperty.retryCount))
                } else if (it == "003040") {
                    Html.fromHtml(getString(R.string.restricted_login_free_trial_message_plan,
                        mUserProperty.retryCount))
                } else {
                    Html.fromHtml(getString(R.string.restricted_login_message_plan, mUserProperty.retryCount))
                }
            }
        )
        loginRestrictionDialogBinding.setCount(mUserProperty.retryCount)
        // For "003028", the body text and logo are hidden and the secondary action is enabled.
        if (!TextUtils.isEmpty(showExceptionError) && "003028" == showExceptionError) {
            loginRestrictionDialogBinding.bodyText.visibility = View.GONE
            loginRestrictionDialogBinding.setSecondaryActionEnabled(true)
            loginRestrictionDialogBinding.logoImage.visibility = View.GONE
        }
        // The preference key comes from KeyStoreCrypto applied to the device ID. The stored value,
        // or null if there is none, is passed to the adapter.
        val key = mPersistentSharedPrefUtil.getString(
            KeyStoreCrypto.decryptKeyStoreValue(
                false,
                mUserProperty.deviceId
            ), null
        )
        trustedDevicesAdapter = DevicesAdapter(context, this, key)
        trustedDevicesViewModel!!.userId = mUserProperty.currentPlan
        // The divider, adapter and observer are set up only while the fragment is attached. The
        // observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
        if (activity != null) {
            loginRestrictionDialogBinding.itemList.addItemDecoration(
                ItemDividerDecoration(activity?.resources?.getDrawable(R.drawable.item_divider))
            )
            loginRestrictionDialogBinding.setProfile(trustedDevicesAdapter)
            trustedDevicesViewModel?.getTrustedDevices(false)?.observe(viewLifecycleOwner,
                trustedDevicesObserver)
        }
        // The checked state comes from PermissionUtils, which combines the "hubble_bear_status"
        // string, the device ID and the in-app flag.
        loginRestrictionDialogBinding.setChecked(
            PermissionUtils.isBearStatusEnabled(
                hubbleRemoteConfigUtil
                    .getString("hubble_bear_status"),
                mUserProperty.deviceId,
                hubbleRemoteConfigUtil.getBoolean("android_inapp_status")
            )
        )
        // Applies the pending binding values now instead of on the next frame.
        loginRestrictionDialogBinding.executePendingBindings()
    }

    override fun confirmDeviceLogout(trustedDevicesInfo: TrustedDevicesInfo?) {
        // indexOf returns -1 when the device is not in trustedDevices; this position is passed to
        // DialogClickListener together with the device.
        val position: Int = trustedDevices!!.indexOf(trustedDevicesInfo)
        // The device name is resolved with the app brand name, which getDisplayDeviceName uses as
        // its argument.
        val alertMessage: String = getString(
            R.string.confirm_logout_msg,
            trustedDevicesInfo!!.getDisplayDeviceName(getString(R.string.app_brand_application_name))
        )
        // Without a context, no confirmation is shown.
        context?.let {
            val dialogBuilder =
                AlertDialog.Builder(it, R.style.CustomAlertDialogTheme)
            dialogBuilder.setTitle(R.string.logout)
            dialogBuilder.setMessage(alertMessage)
            dialogBuilder.setPositiveButton(
                getString(R.string.yes_logout),
                DialogClickListener(
                    this,
                    position,
                    trustedDevicesInfo
                )
            )
            dialogBuilder.setNegativeButton(
                getString(R.string.cancel),
                DismissClickListener.DISMISS_LOGIN_RESTRICTION
            )
            // Not cancelable, so the user must press Yes or Cancel to close it.
            dialogBuilder.setCancelable(false)
            // Stored in the field so that onStop can dismiss it.
            logoutDialog = dialogBuilder.create()
            logoutDialog!!.show()
            logoutDialog?.show()
            if (logoutDialog?.window != null) {
                // The rounded background is applied to the window after the dialog is shown.
                logoutDialog?.window?.setBackgroundDrawable(it.resources?.getDrawable(R.drawable.rounded_dialog_corner))
            }
            logoutDialog?.setOnShowListener(
                LoginDialogShowListener(
                    this
                )
            )
        }

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
