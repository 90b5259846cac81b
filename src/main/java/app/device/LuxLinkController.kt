/*
 * Drives linking and unlinking of Lux devices for one device, whose data is held in deviceData.
 * refreshDeviceLists sorts the device list into linked and not-linked maps and item lists, keyed
 * by whether each Lux's discoverable id matches discoverableName. The check handlers and dialogs
 * then fill selectedRegistrationIds, which is the one selection shared by linking and unlinking.
 * initiateLink turns that selection into a START or FAIL status on the sleep view model.
 * unlinkSelected sends it to the repository as an unlink request. Results reach LuxLinkListener,
 * so attachObservers and setDeviceData should run before the lists are refreshed or used.
 */
package app.device

import analytics.AnalyticsEvents
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.accounts.DeviceManagementViewModel
import app.config.SubscriptionState
import app.core.AppExecutors
import app.databinding.ContentListBinding
import app.devicesettings.ObserverDispatcher
import app.model.CheckableItem
import app.model.DeviceItem
import app.support2.TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE
import app.sleep2.SleepDeviceViewModel
import com.jalbebex.android.app.ui.common.DialogHelper
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.vo.Event
import com.jalbebex.sdk.model.vo.request.device.LinkDevice
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import lullaby.DialogClickListener
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.roundToInt

import timber.log.Timber
/**
 * Implements SelectionChecker so the Lux list adapter can ask, through isSelected, whether a
 * registration id is selectable.
 */
class LuxLinkController(
    context: Context?, deviceData: DeviceList.DeviceData?,
    var devices: List<Device>?, var parentRegistrationId: String?,
    var deviceAvailable: Boolean, var discoverableName: String,
    var listener: LuxLinkListener?, var deviceViewModel: DeviceManagementViewModel,
    var userInfo: SubscriptionState?, val pelreRexViewModel: SleepDeviceViewModel,
    var lifecycleOwner: LifecycleOwner, var analyticsTracker: AnalyticsEvents?,
    var appExecutors: AppExecutors, var luxLinkTimer: LuxLinkTimer
) : LuxDeviceAdapter.SelectionChecker {
    /**
     * Assigned from the constructor parameter in the init block.
     */
    val context: Context?
    var deviceData = deviceData
        /**
         * Only setDeviceData replaces it, and that call also updates the values derived from it.
         */
        private set
    /**
     * The LiveData currently observed. It is kept so attachObservers can detach linkObserver from
     * it before observing again.
     */
    var linkResult: LiveData<Event<SleepDeviceViewModel.Status2>>? = null
    /**
     * A single observer instance is kept so that the same object can be removed and added again.
     */
    val linkObserver: Observer<Event<SleepDeviceViewModel.Status2>> = ObserverDispatcher(this)
    // Display name "name(mac)" to registration id
    val linkedLuxes = HashMap<String, String>()
    /**
     * Uses the same "name(mac)" key format as linkedLuxes. Callers recover the name by taking the
     * text before the first "(".
     */
    val notLinkedLuxes = HashMap<String, String>()
    /**
     * After a refresh this holds the linked items first, followed by the unlinked items, but only
     * when at least one Lux is linked.
     */
    val linkedDevices = ArrayList<DeviceItem>()
    /**
     * Holds the not-linked Lux items. isSelected searches only this list.
     */
    val unlinkedDevices = ArrayList<DeviceItem>()
    /**
     * Shared by the dialogs, initiateLink and unlinkSelected. Each selection flow clears it before
     * adding ids.
     */
    val selectedRegistrationIds = ArrayList<String>()
    var selectedDeviceName = ""

    /**
     * Scans the list in order and returns isSelected of the first unlinked item with this id. It
     * returns false for an empty list, for an id that is not found, or for the id of a linked Lux.
     */
    override fun isSelected(deviceRegId: String?): Boolean {
        if (unlinkedDevices.isNotEmpty()) {
            val size = unlinkedDevices.size
            for (i in 0 until size) {
                if (unlinkedDevices[i].deviceRegistrationID
                    == deviceRegId
                ) {
                    return unlinkedDevices[i].isSelected
                }
            }
        }
        return false
    }

    /**
     * Rebuild the linked and not linked Lux lists from the device list.
     */
    fun refreshDeviceLists() {
        // All four collections are cleared first, so repeated refreshes do not leave duplicates.
        linkedDevices.clear()
        linkedLuxes.clear()
        notLinkedLuxes.clear()
        unlinkedDevices.clear()

        var hasLuxes = false
        val tempUnlinked = ArrayList<DeviceItem>()

        // When devices is null the lists stay empty and the listener is not called.
        if (devices != null) {
            // Iterate through all devices
            for (device in devices!!) {
                // Only devices whose model string equals "0764" are sorted. All other devices are
                // ignored.
                if (device.getDeviceModel(context) == "0764") {
                    // If the device is lux
                    hasLuxes = true
                    // A Lux counts as linked only when ccConnect is true and its ccDiscoverableId
                    // equals this controller's discoverableName. A Lux connected under another
                    // discoverable id goes to the not-linked side.
                    if ((device.deviceData.attributes != null
                                && device.deviceData.attributes.ccDiscoverableId != null
                                && device.deviceData.attributes.ccConnect != null
                                && device.deviceData.attributes.ccConnect
                                && device.deviceData.attributes.ccDiscoverableId == discoverableName)
                    ) {
                        linkedLuxes[device.deviceData.name + "(" + device.deviceData.macAddress + ")"] =
                            device.deviceData.registrationId
                        // The fourth argument is 1 or 0 by availability. The fifth argument is
                        // true when this Lux is the parent registration id.
                        linkedDevices.add(
                            DeviceItem(
                                device.deviceData.name,
                                device.deviceData.macAddress,
                                device.deviceData.registrationId,
                                if ((device.deviceData.isIsAvailable)) 1 else 0,
                                (parentRegistrationId != null &&
                                        parentRegistrationId == device.deviceData.registrationId),
                                deviceAvailable,
                                device.deviceData.isIsAvailable
                            )
                        )
                    } else {
                        // To not linked list
                        val item1 = DeviceItem(
                            device.deviceData.name,
                            device.deviceData.macAddress,
                            device.deviceData.registrationId,
                            -1,
                            false,
                            deviceAvailable,
                            device.deviceData.isIsAvailable
                        )
                        // The same item object is added to both tempUnlinked and unlinkedDevices,
                        // so a change to it is seen in both lists.
                        tempUnlinked.add(item1)
                        notLinkedLuxes[device.deviceData.name + "(" + device.deviceData.macAddress + ")"] =
                            device.deviceData.registrationId
                        unlinkedDevices.add(item1)
                    }
                }
            }
            // Example: 2 linked and 1 unlinked Lux give a list of 3, with the linked ones first.
            // With 0 linked, the listener receives an empty list.
            if (!linkedDevices.isEmpty()) {
                linkedDevices.addAll(tempUnlinked)
            }
            // hasLuxes is true whenever any Lux exists, even if none of them is linked.
            listener?.onDevicesLoaded(hasLuxes, linkedDevices)
        }
    }

    /**
     * IoT Device selected/unselected action.
     *
     * @param item The checked device item
     * @param checked true if checked, false if unchecked
     */
    fun onDeviceChecked(item: DeviceItem?, checked: Boolean) {
        // The checked=true branch leads to unlinking. With no item and more than one linked Lux,
        // the user picks from a dialog. Otherwise every linked Lux is confirmed at once.
        if (checked) {
            if (item == null) {
                // Unchecked all
                if (linkedLuxes.size > 1) {
                    showMultiChoiceDialog(false)
                } else {
                    confirmUnlink(null)
                }
            } else {
                // Unchecked one
                confirmUnlink(item)
            }
        } else {
            // Checked select one
            if (item != null && item.isSelected) {
                // Title and body fall back to "" when context is null.
                val cDialogTitle = context?.getString(
                    R.string.link_selected_camera_confirm_title,
                    item.deviceName
                ) ?: ""
                val cDialogBody = context?.getString(
                    R.string.link_selected_camera_confirm_msg,
                    item.deviceName
                ) ?: ""

                // The confirm action replaces the selection with this single id and reports the
                // name. No request is sent here.
                DialogHelper.showDialogWithOptions(
                    context, cDialogTitle, cDialogBody, { _, _ ->
                        selectedRegistrationIds.clear()
                        selectedRegistrationIds.add(item.deviceRegistrationID)
                        selectedDeviceName = item.deviceName
                        listener?.onSelectedNameChanged(selectedDeviceName)
                    },
                    DialogClickListener.CLICK_18, true, true
                )
            } else {
                // A null item, or one that is not selected, gets the offline snackbar. A null item
                // shows an empty name.
                showLuxOffline(item?.deviceName ?: "")
            }
        }
    }

    /**
     * Link button clicked, so choose the Lux device to link.
     */
    fun onLinkButtonClicked() {
        // With two or more not-linked Luxes the user picks in a dialog. Otherwise the code reads
        // the first key, so at least one entry is expected.
        if (notLinkedLuxes.size > 1) {
            showMultiChoiceDialog(true)
        } else {
            selectedRegistrationIds.clear()
            val name = notLinkedLuxes.keys.toTypedArray()[0]
            val regId = notLinkedLuxes[name]
            // isSelected looks the id up in unlinkedDevices. If it is not selected, only the
            // offline snackbar is shown.
            if (isSelected(regId)) {
                if (regId != null) {
                    selectedRegistrationIds.add(regId)
                    // Example: the key "Bedroom(mac)" gives "Bedroom".
                    selectedDeviceName = name.split("(").toTypedArray()[0]
                    listener?.onSelectedNameChanged(selectedDeviceName)
                }
            } else {
                showLuxOffline(name.split("(").toTypedArray()[0])
            }
        }
    }

    /**
     * The user confirmed the link in the dialog (INITIATE): with a Lux chosen the link request
     * starts (START), otherwise the attempt fails.
     */
    fun initiateLink() {
        // The status goes to the view model whose statusEvents linkObserver follows once
        // attachObservers has run.
        pelreRexViewModel.postStatus(
            if (selectedRegistrationIds.isNotEmpty()) SleepDeviceViewModel.Status2.START
            else SleepDeviceViewModel.Status2.FAIL
        )
    }

    fun showLuxOffline(name: String?) {
        SnackbarUtils.showSnackbarText(context, context?.getString(R.string.single_lux_offline, name), 0)
    }

    fun showMultiChoiceDialog(isLink: Boolean) {
        // Without a context no dialog is shown, and the current selection is left untouched.
        if(context == null) {
            return
        }
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val binding: ContentListBinding = DataBindingUtil.inflate(
            inflater, R.layout.lux_cc_multiple_choose_dialog, null,
            false
        )
        binding.setVisible(isLink)

        val deviceList = ArrayList<CheckableItem>()
        // The selection is cleared before the dialog opens. Every item starts unchecked, so only
        // taps in this dialog count.
        selectedRegistrationIds.clear()

        if (isLink) {
            for (device in unlinkedDevices) {
                deviceList.add(CheckableItem(device, false))
            }
        } else {
            for (device in linkedDevices) {
                deviceList.add(CheckableItem(device, false))
            }
        }
        builder.setView(binding.root)

        // Tracks the names tapped in this dialog, alongside selectedRegistrationIds.
        val selectNames = ArrayList<String>()

        val dialog: AlertDialog = builder.create()

        // In link mode, a name is reported only when exactly one Lux was chosen. Zero or several
        // choices report "". The unlink confirmation appears only if at least one id was chosen.
        binding.button.setOnClickListener { view: View? ->
            dialog.dismiss()
            if (isLink) {
                listener?.onSelectedNameChanged(
                    if (selectNames.size == 1) selectNames[0] else ""
                )
            } else {
                if (selectedRegistrationIds.isNotEmpty()) {
                    val cDialogTitle = context?.getString(
                        R.string.unlink_all_camera_confirm_title
                    ) ?: ""
                    val cDialogBody = context?.getString(R.string.unlink_all_camera_confirm_msg, selectNames.size) ?: ""

                    // The confirmed unlink passes the "all luxes" text as the name, whatever the
                    // number of choices.
                    DialogHelper.showDialogWithOptions(
                        context, cDialogTitle, cDialogBody, { _, _ ->
                            unlinkSelected(context?.getString(R.string.text_all_luxes) ?: "")
                        },
                        DialogClickListener.CLICK_19, true, true
                    )
                }
            }
        }

        // Each tap toggles the id and the name separately: the first tap adds them and a second
        // tap removes them.
        val adapter = LuxDeviceAdapter(
            appExecutors, this
        ) { name: DeviceItem -> // OnItemClick
            if (selectedRegistrationIds.contains(name.deviceRegistrationID)) {
                selectedRegistrationIds.remove(name.deviceRegistrationID)
            } else {
                selectedRegistrationIds.add(
                    name.deviceRegistrationID
                )
            }
            if (selectNames.contains(name.deviceName)) {
                selectNames.remove(name.deviceName)
            } else {
                selectNames.add(name.deviceName)
            }
        }

        binding.setContent(adapter)
        adapter.submitList(deviceList)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
        // After show, the width is set to 85% of the visible display frame and the height is kept.
        // Example: a 1080 px frame gives round(918.0) = 918.
        val r = Rect()
        val decorView = window?.decorView
        decorView?.getWindowVisibleDisplayFrame(r)
        val params = window?.attributes
        if (params != null) {
            val oldHeight = params.height

            dialog.window?.setLayout(
                (r.width() * 0.85f).roundToInt(),
                oldHeight
            )
        }
    }

    /**
     * Confirm with user if want to unlink the selected IoT device
     *
     * @param item The device item to be unlinked, null for all linked devices
     */
    fun confirmUnlink(item: DeviceItem?) {
        // The default name comes from the first linked key, or "" when none is linked. HashMap
        // order is not defined, so with several linked Luxes which one is used is arbitrary.
        val name: String = (if (linkedLuxes.isNotEmpty()) linkedLuxes.keys.toTypedArray()[0].split("(")
            .toTypedArray()[0] else "")

        val cDialogTitle =
            context?.getString(R.string.unlink_selected_camera_confirm_title, if (item == null) name else item.deviceName)
                ?: ""
        val cDialogBody =
            context?.getString(R.string.unlink_selected_camera_confirm_msg, if (item == null) name else item.deviceName)
                ?: ""

        // On confirm, the selection is rebuilt from the item or from all linked ids, and then
        // unlinkSelected runs.
        DialogHelper.showDialogWithOptions(
            context, cDialogTitle, cDialogBody, { _, _ ->
                if(item == null) {
                    // With no item the ids of all linked Luxes are used; if none are linked,
                    // unlinkSelected sends nothing.
                    selectedRegistrationIds.clear()
                    selectedRegistrationIds.addAll(linkedLuxes.values)
                }
                else {
                    selectedRegistrationIds.clear()
                    selectedRegistrationIds.add(item.deviceRegistrationID)
                }
                unlinkSelected(item?.deviceName ?: name)
            },
            DialogClickListener.CLICK_19, true, true
        )
    }

    /**
     * Do unlink the selected Lux device.
     *
     * @param deviceName device name
     */
    fun unlinkSelected(deviceName: String) {
        // With an empty selection or no deviceData, no request is sent and the listener is not
        // called.
        if (selectedRegistrationIds.isNotEmpty() && deviceData != null) {
            val device = LinkDevice()
            device.ccMacAddress = deviceData?.macAddress
            device.discoverableId = discoverableName
            // The request carries this device's MAC, discoverableName and every selected
            // registration id.
            device.registrationIds = selectedRegistrationIds.toTypedArray()

            deviceViewModel.repository.unlinkDevice(userInfo?.planName, device)
                .enqueue(object : Callback<ResponseBody> {
                    // Called on network or conversion errors. It shows the failure toast and
                    // reports false.
                    @SuppressLint("LogNotTimber")
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Log.i(COMFORT_CLOUD_DELUXE.toString(), "005-0002 : fail")
                        Timber.d("Unlink exception")
                        analyticsTracker?.logSimpleEvent("cc_unlink_failed")
                        Toast.makeText(
                            context, context?.getString(
                                R.string.unlink_fail, deviceName
                            ), Toast.LENGTH_SHORT
                        ).show()
                        listener?.onUnlinkComplete(false)
                        t.printStackTrace()
                    }

                    @SuppressLint("LogNotTimber")
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        Log.i(COMFORT_CLOUD_DELUXE.toString(), "005-0002 : success")
                        Timber.d("Unlink response %d ", response.code())
                        // HTTP error codes are handled like onFailure: failure event, toast, and
                        // false to the listener.
                        if (!response.isSuccessful) {
                            analyticsTracker?.logSimpleEvent("cc_unlink_failed")
                            Toast.makeText(
                                context, context?.getString(
                                    R.string.unlink_fail, deviceName
                                ), Toast.LENGTH_SHORT
                            ).show()
                            listener?.onUnlinkComplete(false)
                            return
                        }
                        analyticsTracker?.logSimpleEvent("cc_unlink_success")
                        Toast.makeText(
                            context, context?.getString(
                                R.string.unlink_success, deviceName
                            ), Toast.LENGTH_SHORT
                        ).show()
                        listener?.onUnlinkComplete(true)
                    }
                })
        }
    }

    /**
     * listener and timer are always replaced. Observer registration changes only when
     * lifecycleOwner is non-null, and removing the observer first keeps it registered only once.
     */
    fun attachObservers(
        listener: LuxLinkListener?,
        lifecycleOwner: LifecycleOwner?,
        timer: LuxLinkTimer
    ) {
        this.listener = listener
        luxLinkTimer = timer
        if (lifecycleOwner != null) {
            linkResult?.removeObserver(linkObserver)
            this.lifecycleOwner = lifecycleOwner
            linkResult = pelreRexViewModel.statusEvents
            linkResult?.observe(lifecycleOwner, linkObserver)
        }
    }

    /**
     * The lists depend on discoverableName and parentRegistrationId, so call refreshDeviceLists
     * after this to rebuild them with the new values.
     */
    fun setDeviceData(deviceData: DeviceList.DeviceData) {
        this.deviceData = deviceData
        // The parent id is null when the device has no parent.
        parentRegistrationId = if (deviceData.parent != null) deviceData.parent.parentRegID else null
        deviceAvailable = deviceData.isIsAvailable
        // When attributes are missing, discoverableName becomes "".
        discoverableName = deviceData.attributes?.discoverableName ?: ""
    }

    /**
     * The callback to deal with link or unlink event.
     */
    interface LuxLinkListener {
        fun onLinkComplete(success: Boolean)
        fun onUnlinkComplete(success: Boolean)
        /**
         * Receives linkedDevices, which holds the linked items followed by the unlinked ones.
         */
        fun onDevicesLoaded(hasLux: Boolean, linkedLuxes: List<DeviceItem>?)
        fun onSelectedNameChanged(name: String?)
    }

    init {
        this.context = context
    }
}
