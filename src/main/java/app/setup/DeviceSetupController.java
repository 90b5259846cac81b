/*
 * Runs the local setup conversation with a remote device and publishes each result through
 * LiveData fields for observers. sendCommandToDevice uses plain HTTP when the device lacks TLS;
 * otherwise it opens a TLS session once, keeps it in localDevice and connected, and retries with
 * sleeps. Responses reach handleResponse through a Retrofit callback or a main-thread
 * TaskRunnable, and handleResponse may start follow-up CommandTasks. The class is abstract and its
 * state is shared between pool threads and the main thread.
 */
package app.setup;

import android.app.Application;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.core.AppExecutors;
import app.support2.NetworkUtils;
import app.support2.TlsSettings;
import app.tasks.TaskRunnable;

import com.jalbebex.sdk.discover.RemoteDevice;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.tls.KeyStoreUtils;
import com.jalbebex.tls.LocalDevice;
import com.jalbebex.tls.TLSResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DeviceSetupController {
    public MutableLiveData<String> authStatus  = new MutableLiveData<>();
    public AppExecutors appExecutors;
    public Application application;
    public HubbleService hubbleService;
    public MutableLiveData<String> wifiScanStatus = new MutableLiveData<>();
    public MutableLiveData<List<RemoteDevice>> remoteDevices = new MutableLiveData<>();
    public MutableLiveData<String> restartStatus = new MutableLiveData<>();
    public MutableLiveData<String> bootstrapStatus = new MutableLiveData<>();
    public MutableLiveData<String> udid = new MutableLiveData<>();
    public MutableLiveData<String> firmwareVersion = new MutableLiveData<>();
    public LocalDevice localDevice;
    public RemoteDevice remoteDevice;
    /**
     * Set only after a test block returns code 0, and cleared by resetConnection; a later call
     * reuses an existing localDevice without a new test.
     */
    public boolean connected;
    public RemoteDevice wifiDevice;

    public DeviceSetupController(Application application, AppExecutors appExecutors, HubbleService hubbleService) {
        this.appExecutors = appExecutors;
        this.application = application;
        this.hubbleService = hubbleService;
    }


    /**
     * Matches the device's reply text exactly; a trailing ": 0" marks success. A null reply is
     * written to authStatus, so auth observers also see failures from any other command.
     */
    public final void handleResponse(String str) {
        ByteArrayInputStream byteArrayInputStream;
        if (str == null) {
            this.authStatus.setValue(str);
        } else {
            switch (str) {
                case "set_server_auth: 0":
                    Object[] objArr = new Object[0];
                    AppLogger.logger.log("Sending token to device success", objArr);
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0008: Success");
                    this.authStatus.setValue(str);
                    // After auth succeeds, the time zone task (code 5) and the date-time task
                    // (code 4) go to the pool separately, so their order on the device is not
                    // fixed.
                    this.appExecutors.threadPool.execute(new CommandTask(this, 5));
                    this.appExecutors.threadPool.execute(new CommandTask(this, 4));
                    return;
                case "setup_wireless_save: 0":
                    Object[] objArr2 = new Object[0];
                    AppLogger.logger.log("Saving wifi details in device success", objArr2);
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0010: Success");
                    // Saving Wi-Fi settings chains straight into a restart, whose reply then lands
                    // in restartStatus.
                    restartDevice();
                    return;
                case "restart_system: 0":
                    Object[] objArr3 = new Object[0];
                    AppLogger.logger.log("Device restart success", objArr3);
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0011: Success");
                    this.restartStatus.setValue(str);
                    return;
                case "set_date_time: 0":
                    Object[] objArr4 = new Object[0];
                    AppLogger.logger.log("Sending date time to device success", objArr4);
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0024: Success");
                    return;
                case "set_city_timezone: 0":
                    Object[] objArr5 = new Object[0];
                    AppLogger.logger.log("Sending city timezone to device success", objArr5);
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0023: Success");
                    return;
                default:
                    // Replies that are not one of the fixed strings are told apart by prefix: an
                    // XML document is taken as the Wi-Fi scan result.
                    if (str.startsWith("<?xml version=\"1.0\"")) {
                        Object[] objArr6 = new Object[0];
                        AppLogger.logger.log("Getting wifi list success", objArr6);
                        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0025: Success");
                        try {
                            byteArrayInputStream = new ByteArrayInputStream(str.getBytes("UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            byteArrayInputStream = null;
                        }
                        if (byteArrayInputStream == null) {
                            // wifiScanStatus gets null both when encoding fails and when parsing
                            // fails, so observers can't tell the two apart.
                            this.wifiScanStatus.setValue(null);
                            return;
                        }
                        try {
                            this.remoteDevices.setValue(NetworkUtils.parseDeviceList(byteArrayInputStream));
                            return;
                        } catch (XmlPullParserException | IOException e2) {
                            e2.printStackTrace();
                            this.wifiScanStatus.setValue(null);
                            return;
                        }
                    } else if (str.startsWith("get_udid")) {
                        // Keeps only the text between the first and second colon, with every space
                        // removed; for "get_udid: AB 12" the result is "AB12".
                        this.udid.setValue(str.split(":")[1].replace(" ", ""));
                        return;
                    } else if (str.startsWith("get_version")) {
                        this.firmwareVersion.setValue(str.split(":")[1].replace(" ", ""));
                        return;
                    } else {
                        // Any other unmatched reply is ignored without changing any LiveData.
                        return;
                    }
                // These labels follow default in the source, but Java matches string cases before
                // falling back to default, so both replies reach this branch.
                case "set_bootstrap_info: -1":
                case "set_bootstrap_info: 0":
                    this.bootstrapStatus.setValue(str);
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0009: Success");
                    return;
            }
        }
    }


    /**
     * Clearing localDevice and connected makes the next sendCommandToDevice build a fresh TLS
     * session; loops that read localDevice between retries stop early when it turns null.
     */
    public void resetConnection() {
        this.localDevice = null;
        this.remoteDevice = null;
        this.connected = false;
    }
    /**
     * Sends the command as the query string of a GET-style URL built as protocol + host + ":" +
     * port + "/?" + command, with Basic auth from two KeyStoreUtils values.
     */
    public final void sendHttpCommand(String str, String str2) {
        String format = String.format("%s:%s", KeyStoreUtils.getHttpUserConf(), KeyStoreUtils.getHttpUserMessage());
        String str3 = KeyStoreUtils.getTransferProtocol() + str + ":" + KeyStoreUtils.getGlobalPort() + "/?" + str2;
        HashMap<String, String> hashMap = new HashMap<>();
        // Flag 2 is Base64.NO_WRAP, which keeps the header value on one line.
        hashMap.put("Authorization", "Basic " + Base64.encodeToString(format.getBytes(StandardCharsets.UTF_8), 2));
        hashMap.put("Content-Type", "text/plain");
        hashMap.put("Connection", "close");
        this.hubbleService.sendLocalHttpCommand(str3, hashMap).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable th) {
                // Network failures are reported as a null reply, which handleResponse writes to
                // authStatus.
                DeviceSetupController.this.handleResponse(null);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for non-success HTTP codes, so those also arrive as
                // null.
                DeviceSetupController.this.handleResponse(response.body());
            }
        });
    }

    public void restartDevice() {
        this.appExecutors.threadPool.execute(new CommandTask(this, 2));
    }
    /**
     * Expects exactly three strings: host, command and timeout in the form Integer.valueOf
     * accepts. It blocks for several seconds on retries and must not run on the main thread.
     */
    public final void sendCommandToDevice(String... strArr) {
        String str = strArr[0];
        String str2 = strArr[1];
        int parseInt = Integer.valueOf(strArr[2]);
        if (!this.remoteDevice.tlsSupported) {
            sendHttpCommand(str, str2);
            return;
        }
        if (this.localDevice == null) {
            // The first attempt uses the setup PSK identity and the fixed TLS port.
            LocalDevice localDevice2 = new LocalDevice(this.application, str, null, KeyStoreUtils.getTlsPort(), "00.00.00", KeyStoreUtils.getSetupPskIdentity(), KeyStoreUtils.getSetupPskMessage(), true);
            this.localDevice = localDevice2;
            TLSResponse performTestBlock = localDevice2.performTestBlock();
            int i = 0;
            // Up to three test blocks in total, two seconds apart; an interrupt is printed and
            // does not count as an attempt.
            while ((performTestBlock == null || performTestBlock.getCode() != 0) && i < 2) {
                try {
                    Thread.sleep(2000);
                    LocalDevice localDevice3 = this.localDevice;
                    if (localDevice3 == null) {
                        break;
                    }
                    performTestBlock = localDevice3.performTestBlock();
                    i++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (performTestBlock != null) {
                if (performTestBlock.getCode() == 0) {
                    this.connected = true;
                } else if (this.remoteDevice.tlsSupported) {
                    // Retry with the device's default TLS settings
                    LocalDevice localDevice4 = new LocalDevice(this.application, str, null, null);
                    this.localDevice = localDevice4;
                    TLSResponse performTestBlock2 = localDevice4.performTestBlock();
                    int i2 = 0;
                    // Same pattern as above with 1.5 s pauses: at most three attempts with the
                    // default-settings device.
                    while (((performTestBlock2 == null || performTestBlock2.getCode() != 0) && i2 < 2)) {
                        try {
                            Thread.sleep(1500);
                            LocalDevice localDevice5 = this.localDevice;
                            if (localDevice5 == null) {
                                break;
                            }
                            performTestBlock2 = localDevice5.performTestBlock();
                            i2++;
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (performTestBlock2 != null && performTestBlock2.getCode() == 0) {
                        this.connected = true;
                    }
                }
            }
        }
        // Without a TLS session the command is not sent and an empty response is reported
        if (!this.connected || this.localDevice == null) {
            // Dropping the session here forces a full handshake on the next call instead of
            // reusing a failed one.
            this.localDevice = null;
            // TaskRunnable is built with this controller and a null response and runs on the main
            // thread executor.
            this.appExecutors.mainThreadExecutor.execute(new TaskRunnable(this, (String) null));
            return;
        }
        String sendCommandAndGetResponse = this.localDevice.sendCommandAndGetResponse(str2, parseInt);
        Object[] objArr = new Object[1];
        objArr[0] = sendCommandAndGetResponse;
        AppLogger.logger.log("Response : %s", objArr);
        int i3 = 0;
        // Retries a null response twice more, 1.5 s apart; unlike the handshake loops, an
        // interrupted sleep still counts.
        while (sendCommandAndGetResponse == null && i3 < 2) {
            try {
                Thread.sleep(1500);
                LocalDevice localDevice6 = this.localDevice;
                if (localDevice6 == null) {
                    break;
                }
                sendCommandAndGetResponse = localDevice6.sendCommandAndGetResponse(str2, parseInt);
            } catch (InterruptedException e3) {
                e3.printStackTrace();
            }
            i3++;
        }
        // The final response, possibly still null, goes to the main thread executor wrapped in a
        // TaskRunnable with this controller.
        this.appExecutors.mainThreadExecutor.execute(new TaskRunnable(this, sendCommandAndGetResponse));
    }
    public void sendServerAuth(String password) {
        // Runs on the pool, like the CommandTasks, with the given password and code 0.
        this.appExecutors.threadPool.execute(new WifiSaveTask(this, password,0));
    }

}
