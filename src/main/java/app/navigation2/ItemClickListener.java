/*
 * Handles a click on a DeviceItem row of a MultiDeviceAdapter in one of two ways, chosen by the
 * constructor used. The first simply passes the item's device to the adapter's onDeviceSelected
 * callback. The second makes the clicked item the only preselected one, redraws the list, and then
 * passes the device on the same way.
 */
package app.navigation2;

import android.view.View;

import com.jalbebex.sdk.model.device.Device;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
  public final /* synthetic */ int $t;

  public final /* synthetic */ DeviceItem f$0;
  public final /* synthetic */ MultiDeviceAdapter f$1;

  public /* synthetic */ ItemClickListener(DeviceItem deviceItem, MultiDeviceAdapter multiDeviceAdapter) {
    this.$t = 1;
    this.f$0 = deviceItem;
    this.f$1 = multiDeviceAdapter;
  }

  public /* synthetic */ ItemClickListener(MultiDeviceAdapter multiDeviceAdapter, DeviceItem deviceItem) {
    this.$t = 0;
    this.f$1 = multiDeviceAdapter;
    this.f$0 = deviceItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
        int i = this.$t;
        if (i == 0) {
            MultiDeviceAdapter adapter = this.f$1;
            DeviceItem item = this.f$0;
            Function1<Device, Unit> deviceCallback = adapter.getOnDeviceSelected();
            if (deviceCallback != null) {
                deviceCallback.invoke(item.device);
            }
        } else {
            DeviceItem item2 = this.f$0;
            MultiDeviceAdapter adapter2 = this.f$1;
            // A connected but disabled item ignores the click and fires no callback.
            if (item2.isConnected() && !item2.isEnabled()) {
                return;
            }
            Iterator<DeviceItem> it = adapter2.getCurrentList().iterator();
            while (it.hasNext()) {
                it.next().setPreselected(false);
            }
            // When the item is in the current list, the loop has just cleared it, so this always
            // sets it to true.
            item2.setPreselected(!item2.isPreselected());
            // Every row is redrawn because any other row may have lost its preselection.
            adapter2.notifyDataSetChanged();
            Function1<Device, Unit> deviceCallback2 = adapter2.getOnDeviceSelected();
            if (deviceCallback2 != null) {
                deviceCallback2.invoke(item2.device);
            }
        }
    }
}
