/*
 * Turns a numeric action code into one setup command and sends it to the owner's current remote
 * device through sendCommandToDevice, always with a 60000 timeout passed as text. It runs as a
 * Runnable on the controller's thread pool because sending can block on retries and sleeps.
 */
package app.setup;

import com.jalbebex.tls.KeyStoreUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public final class CommandTask implements Runnable {
    /**
     * Selects the command: 0 UDID, 1 Wi-Fi list, 2 restart, 3 version, 4 date and time, and any
     * other value the city time zone.
     */
    public final  int action;
    public final  DeviceSetupController owner;

    @Override
    public final void run() {
        String url;
        DeviceSetupController controller;

        // Each branch reads owner.remoteDevice.bssid at run time, so remoteDevice must be set
        // before the task runs.
        switch (action){
            case 0:
                controller = owner;
                // The timeout goes in as a String because sendCommandToDevice takes only String
                // varargs and parses the third one back to an int.
                controller.sendCommandToDevice(controller.remoteDevice.bssid, KeyStoreUtils.getUdid(), String.valueOf(60000));
                break;
            case 1:
                controller = owner;
                controller.sendCommandToDevice(controller.remoteDevice.bssid, KeyStoreUtils.getWiFiList(), String.valueOf(60000));
                break;
            case 2:
                controller = this.owner;
                controller.sendCommandToDevice(controller.remoteDevice.bssid, KeyStoreUtils.getRestartSystem(), String.valueOf(60000));
                break;
            case 3:
                controller = this.owner;
                controller.sendCommandToDevice(controller.remoteDevice.bssid, KeyStoreUtils.getVersion(), String.valueOf(60000));
                break;
            case 4:
                controller = this.owner;
                Objects.requireNonNull(controller);
                // The KeyStoreUtils string is used as a format template, filled with the current
                // local time as year, month, day, hour, minute, a dot, then seconds, using US
                // digits.
                url = String.format(Locale.US, KeyStoreUtils.getDateTime(), (new SimpleDateFormat("yyyyMMddHHmm.ss", Locale.US)).format(Calendar.getInstance().getTime()));
                controller.sendCommandToDevice(controller.remoteDevice.bssid, url, String.valueOf(60000));
                break;
            default:

                controller = this.owner;
                Objects.requireNonNull(controller);
                // The template is filled with the default JVM time zone ID, so the device gets the
                // phone's zone rather than a fixed one.
                url = String.format(Locale.US, KeyStoreUtils.getCityTimeZone(), TimeZone.getDefault().getID());
                controller.sendCommandToDevice(controller.remoteDevice.bssid, url, String.valueOf(60000));
        }
    }

    public CommandTask(DeviceSetupController owner,int action) {
        this.action = action;
        this.owner = owner;
    }
}
