/*
 * One LiveData Observer whose behaviour is chosen by type: type 0 reacts to MQTT status, type 1 to
 * the server device list, and any other type to a one-shot Boolean event that triggers a reload.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MainActivityObserver implements Observer {
    public final int type;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MqttStatus mqttStatus = (MqttStatus) obj;
                StrConnectService strConnectService = MainActivity.connectService;
                Objects.requireNonNull(activity);
                // Topics are subscribed only on CONNECTED, and other statuses are ignored.
                if (mqttStatus == MqttStatus.CONNECTED) {
                    activity.subscribeMqttTopics();
                    return;
                }
                return;
            case 1:
                List list = (List) obj;
                StrConnectService strConnectService2 = MainActivity.connectService;
                Objects.requireNonNull(activity);
                // An empty list publishes a new empty list and a size of zero and refreshes tabs
                // directly, without running the updater.
                if (list.size() <= 0) {
                    ArrayList arrayList = new ArrayList();
                    activity.deviceViewModel.deviceList.setValue(arrayList);
                    activity.devicesSize = list.size();
                    activity.updateTabs();
                    return;
                }
                // A non-empty list is rebuilt by DeviceListUpdater mode 0 on the single-thread
                // executor, which then posts its own main-thread pass.
                activity.appExecutors.singleThreadExecutor.execute(new DeviceListUpdater(activity, list, 0));
                return;
            default:
                Event event = (Event) obj;
                StrConnectService strConnectService3 = MainActivity.connectService;
                Objects.requireNonNull(activity);
                // An event already handled is ignored, and only a true payload reloads the device
                // list; null or false does nothing.
                if (event.getHasBeenHandled()) {
                    return;
                }
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool == null || !bool.booleanValue()) {
                    return;
                }
                activity.loadDeviceList();
                return;
        }
    }
}
