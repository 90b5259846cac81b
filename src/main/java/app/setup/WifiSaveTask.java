/*
 * Builds one of two commands that carry a secret and sends it from a worker thread. Action 0 sends
 * server authentication with the password and the time-zone offset. Any other action sends the
 * wireless-save payload for controller.wifiDevice, using the password as the network key. Both go
 * through sendCommandToDevice to controller.remoteDevice.
 */
package app.setup;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.tls.KeyStoreUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Objects;

import app.support2.NetworkUtils;

public final class WifiSaveTask implements Runnable {
    public final  int action;
    public final  DeviceSetupController owner;
    public final  String password;

    @Override
    public final void run() {
        DeviceSetupController controller;
        String encoded;
        String value;

        switch (action){
            case 0:
                controller = this.owner;
                value = this.password;
                Objects.requireNonNull(controller);
                encoded = KeyStoreUtils.getServerAuth();
                String  timeStamp = "timezone=" + NetworkUtils.getTimezoneOffset();
                // The result is the server-auth prefix, the password as given, then "&timezone="
                // and the offset from NetworkUtils.
                String token = encoded + value + "&" + timeStamp;
                 controller.sendCommandToDevice(controller.remoteDevice.bssid, token, String.valueOf(60000));
                break;
            default:
                controller = this.owner;
                value = this.password;
                Objects.requireNonNull(controller);
                StringBuilder append = (new StringBuilder()).append(KeyStoreUtils.getWirelessSave());
                // wifiDevice must be set before this runs. The security digit is 1 for WEP, 0 for
                // OPEN and 2 otherwise. The SSID length is counted in bytes as three digits and
                // the key in characters as two digits. For example, a WPA SSID "home" with key
                // "secret12" starts "1002", "00", "004", "08", then the constant fields, "home",
                // "secret12", "camera" and "000000".
                RemoteDevice device = controller.wifiDevice;
                // Fixed-width header with security type and field lengths, followed by SSID and key
                String head = "100" + (device.setupKey.equals("WEP") ? "1" : (device.setupKey.equals("OPEN") ? "0" : "2")) + "00" + String.format(Locale.ENGLISH, "%03d", new Object[]{device.ssid.getBytes().length}) + String.format(Locale.ENGLISH, "%02d", new Object[]{value.length()}) + "0000000" + String.format(Locale.ENGLISH, "%02d", new Object[]{6}) + String.format(Locale.ENGLISH, "%02d", new Object[]{6}) + device.ssid + value + "camera" + "000000";
                try {
                    // The whole payload, SSID and key included, is URL-encoded before it is
                    // appended to the wireless-save prefix.
                    encoded = URLEncoder.encode(head, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encoded = head;
                }

                 controller.sendCommandToDevice(controller.remoteDevice.bssid, append.append(encoded).toString(), String.valueOf(60000));
        }


    }

    public WifiSaveTask(DeviceSetupController owner,String password,int action) {
        this.action= action;
        this.owner = owner;
        this.password = password;
    }
}
