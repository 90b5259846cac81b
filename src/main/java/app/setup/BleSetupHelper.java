package app.setup;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;

import app.core.AppExecutors;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.restapi.HubbleService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Setup controller for cameras found on the local network. The DNS-SD browse (run by its callers on
 * a background executor, bound to this phone's Wi-Fi address) hands the cameras it finds to
 * discoveredDevices through DeviceListUpdateTask / WifiListUpdateTask; the setup commands then go
 * through DeviceSetupController.
 */
public class BleSetupHelper extends DeviceSetupController {
    public MutableLiveData<List<RemoteDevice>> discoveredDevices = new MutableLiveData<>(new ArrayList<>());

    public BleSetupHelper(Application application, AppExecutors appExecutors, HubbleService hubbleService) {
        super(application, appExecutors, hubbleService);
    }

    /**
     * The phone's IPv4 address on the Wi-Fi network; null while it has none, which lets the browse
     * pick an interface itself.
     */
    public InetAddress getLocalInetAddress() throws UnknownHostException {
        WifiManager wifiManager = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager != null ? wifiManager.getConnectionInfo().getIpAddress() : 0;
        if (ip == 0) {
            return null;
        }
        // WifiManager reports the address with its first byte lowest.
        return InetAddress.getByAddress(new byte[]{(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)});
    }
}
