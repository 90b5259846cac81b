/*
 * Bottom sheet that lets the user pick one of several devices. onCreateView inflates the binding
 * first. onActivityCreated then fills the title and subtitle from the wrapper, sorts items by
 * itemId, preselects the first unconnected item and submits the list to a MultiDeviceAdapter. A
 * tap posts the chosen device to deviceLiveData and dismisses the sheet.
 */
package app.navigation2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.device.MultipleDeviceWrapper
import app.core.AppExecutors
import app.databinding.ListScreenBinding

class MultiDeviceSetupDialog(
    val multiDeviceWrapper: MultipleDeviceWrapper,
    val deviceItems: List<DeviceItem>,
    private val appExecutors: AppExecutors,
    private val deviceLiveData: MutableLiveData<Device>
) :
    BottomSheetDialogFragment() {
    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var mBinding: ListScreenBinding

    /**
     * Access views like: binding.myValue
     */
    fun getBinding(): ListScreenBinding {
        // Throws if called before onCreateView has set mBinding.
        return mBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding().setTitle(multiDeviceWrapper.getDialogTitle(requireContext()))
        getBinding().setSubtitle(multiDeviceWrapper.getDialogDescription(requireContext()))

        // sortedWith copies the list but not its elements, so setting isPreselected below also
        // changes the caller's DeviceItem objects.
        val items = deviceItems.sortedWith(ItemIdComparator())
        for (items in items) {
            // Only the first unconnected item in itemId order is preselected, and none is if all
            // are connected. For example, with id 1 connected and ids 2 and 3 unconnected, only 2
            // is marked.
            if (!items.isConnected) {
                items.isPreselected = true
                break
            }
        }
        val adapter = MultiDeviceAdapter(context, appExecutors) {
            // postValue delivers on the main thread later, so observers may run after dismiss has
            // been called.
            deviceLiveData.postValue(it)
            dismiss()
        }

        getBinding().setListItem(adapter)
        adapter.submitList(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_muti_device_setup_dialog, container, false
        )
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    internal class ItemIdComparator : Comparator<DeviceItem> {
        override fun compare(o1: DeviceItem, o2: DeviceItem): Int {
            return compareValues(o1.itemId, o2.itemId)
        }
    }
}
