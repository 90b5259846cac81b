/*
 * Holds the state of a device's Wi-Fi setup. The SSID and password live in LiveData, alongside the
 * user id, token, candidate devices and the BLE, Wi-Fi and Bluetooth discovery helpers built in
 * the constructor. The setters publish only changed values. buildQrCodeString joins the current
 * SSID, password, user id, timezone offset, server code, token and time into one delimited string.
 * startDiscovery hands the current password to a save task on the Wi-Fi discovery's thread pool.
 */
package app.navigation2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config2.AppConfig;
import app.core.AppExecutors;
import app.setup.DeviceSetupController;
import app.setup.BleSetupHelper;
import app.setup.WifiSaveTask;
import app.support2.NetworkUtils;
import app.support2.TlsSettings.ConnectionMode;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.discover.WiFiDiscovery;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.restapi.HubbleService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.AppLogger;

public class WifiSetupViewModel extends ViewModel {

    public RemoteDevice remoteDevice;
    /**
     * The order is the preference order: the first entry that appears in neither the SSID nor the
     * password becomes the field divider.
     */
    public String[] separators = {";", "#", "*", "$", "@", "%", "!", "-", "_", ":"};
    public RemoteDevice discoveredDevice;
    public String serialNumber;
    public String macAddress;
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> ssid = new MutableLiveData<>();
    public BleSetupHelper bleSetupHelper;
    public WiFiDiscovery wifiDiscovery;
    public DeviceRepository deviceRepository;
    public List<Device> devices = new ArrayList<>();
    public BluetoothDiscovery setupHelper;
    public String userId;
    public Device selectedDevice;
    public String token;
    public final SetupState setupState = new SetupState();

    /**
     * State of the running Wi-Fi setup: networkChanged is set once a found device has replaced the
     * network the phone was on.
     */
    public static class SetupState {
        public boolean networkChanged;
    }

    /**
     * The application context and executors are shared by the three helpers built here. The
     * repository is only stored.
     */
    @Inject
    public WifiSetupViewModel(Application app,
                       DeviceRepository deviceRepository,
                       AppExecutors appExecutors,
                       HubbleService hubbleService) {
        bleSetupHelper = new BleSetupHelper(app, appExecutors, hubbleService);
        wifiDiscovery = new WiFiDiscovery(app, appExecutors, hubbleService);
        this.deviceRepository = deviceRepository;
        setupHelper = new BluetoothDiscovery(app, appExecutors);
    }

    public String buildQrCodeString() {
        // pick the first separator that appears in neither the SSID nor the password
        String divider = ";";
        // Example: with SSID "Home;Net" and password "pa#ss", ";" and "#" are skipped and "*" is
        // chosen. If all ten characters appear, the divider stays ";".
        for (String separator : separators) {
            // Both LiveData values must already be set, because getValue() returning null makes
            // contains throw a NullPointerException.
            if (!(ssid.getValue().contains(separator) || password.getValue().contains(separator))) {
                divider = separator;
                break;
            }
        }

        // The server field is one of two fixed codes, chosen by AppConfig.isProduction().
        String server = AppConfig.isProduction() ? "hu" : "h2";
        // The timestamp is in whole seconds since the epoch, not milliseconds.
        long timeStamp = System.currentTimeMillis() / 1000;
        String tz_offset = NetworkUtils.getTimezoneOffset();
        // Each of the seven fields is preceded by the divider, so the string starts with it. A
        // userId or token that is null becomes the text "null".
        String data = divider + ssid.getValue() + divider
                + password.getValue() + divider
                + userId + divider
                + tz_offset + divider
                + server + divider
                + token + divider
                + timeStamp;

        // the QR string carries the Wi-Fi password and token, so only its length is logged
        Object[] logInfoDevice = {data.length()};
        AppLogger.instance.debug("Qr code string length : %s", logInfoDevice);
        return data;
    }

    public String getPassword() {
        return password.getValue();
    }

    /**
     * A null list is ignored. List.remove(Object) drops only the first element equal to the
     * device.
     */
    public void removeDevice(Device device) {
        if (devices != null) {
            if (devices.contains(device)) {
                devices.remove(device);
            }
        }
    }

    public void startDiscovery() {
        DeviceSetupController discovery = wifiDiscovery;
        String value = password.getValue();
        // The task runs on the discovery's thread pool, not the calling thread, and uses the
        // password value read just before.
        discovery.appExecutors.threadPool.execute(new WifiSaveTask(discovery, value, 1));
    }

    public void setPassword(String password) {
        // A null password is always assigned and logged. An equal non-null value returns early
        // with no log.
        if (password != null) {
            if (password.equals(this.password.getValue())) {
                return;
            }
        }
        this.password.setValue(password);
        Object[] logInfoWifiSetup = {};
        AppLogger.instance.debug("001-0004: Password entered", logInfoWifiSetup);
    }

    @Override
    public void onCleared() {
        // Clears the shared setup (auth) status so a later observer does not see this session's
        // last state.
        bleSetupHelper.authStatus.setValue(null);
    }

    public void setSsid(String ssid) {
        // ssid must be non-null, because equals is called on it. An unchanged value is neither
        // republished nor logged.
        if (!ssid.equals(this.ssid.getValue())) {
            this.ssid.setValue(ssid);
            Log.i(ConnectionMode.SETUP.toString(), "001-0004: SSID entered");
        }
    }
}
