/*
 * Scans for nearby Wi-Fi networks during device setup and publishes the ones that match as
 * RemoteDevice lists through LiveData. A scan request leads to a scan-results broadcast, which
 * WifiBroadcastReceiver passes to updateDeviceList and then back to scan. That loop repeats until
 * scan finds the time window has ended or stopped is set. On API levels above 27, scan requests
 * are limited to one per 5 seconds by deferring them on a Handler. The receiver also re-enables
 * the stored networkId once a connection is reported.
 */
package com.jalbebex.sdk.discover;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.restapi.HubbleService;

import app.core.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import app.setup.DeviceSetupController;
import timber.log.Timber;

public class WiFiDiscovery extends DeviceSetupController {
    /**
     * Each publish hands observers a fresh copy of deviceList, so later clearing of deviceList
     * does not touch lists already delivered. setValue must be called on the main thread.
     */
    public MutableLiveData<List<RemoteDevice>> devices = new MutableLiveData<>();
    public WifiManager wifiManager = null;
    public boolean stopped = false;
    public long scanInterval = 0;
    /**
     * Start of the discovery window; scan stops once scanInterval milliseconds have passed since
     * this time.
     */
    public long lastScanTime;
    /**
     * SSIDs already added in the current pass, used to merge several access points that share one
     * SSID into a single entry.
     */
    public List<String> seenSsids = new ArrayList<>();
    public List<RemoteDevice> deviceList = new ArrayList<>();
    public WifiBroadcastReceiver wifiReceiver;
    public String ssidPrefix;
    public String secondarySsidPrefix;
    public Application application2;
    /**
     * Time of the last startScan call; the value -2 lets the next scan start at once without
     * waiting.
     */
    public long lastStartScanTime;
    public AppExecutors callback;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that created
     * this object.
     */
    public Handler handler;
    /**
     * -1 means there is no stored network to re-enable.
     */
    public int networkId = -1;
    /**
     * Must be set before any scan results arrive, because updateDeviceList reads its setup mode
     * and TLS flag without a null check.
     */
    public Device device;

    public WiFiDiscovery(
            Application application, AppExecutors callback, HubbleService hubbleService) {
        super(application, callback, hubbleService);
        this.application2 = application;
        this.callback = callback;
        this.wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        handler = new Handler();
    }

    /*
     * Scan
     * Scan for devices, only if client is trying to discover
     *
     */
    public final void scan() {
        try {
            // If we've stopped scanning, don't continue
            if (stopped || System.currentTimeMillis() - lastScanTime >= scanInterval) {
                stopped = true;
                updateDeviceList(null);
                return;
            }

            boolean canScan = false;
            // Only scan every 5 seconds
            if (Build.VERSION.SDK_INT > 27) {
                if (lastStartScanTime == -2) {
                    lastStartScanTime = System.currentTimeMillis();
                    canScan = true;
                } else if (System.currentTimeMillis() - lastStartScanTime >= 5000) {
                    lastStartScanTime = System.currentTimeMillis();
                    canScan = true;
                }
            } else {
                canScan = true;
            }

            if (canScan) {
                wifiManager.startScan();
            } else {
                Runnable restartScan =
                        new Runnable() {
                            @Override
                            public void run() {
                                lastStartScanTime = System.currentTimeMillis();
                                // The stop check runs when the deferred task fires, so a stop that
                                // happens in between skips this scan.
                                if (!stopped) {
                                    wifiManager.startScan();
                                }
                            }
                        };
                handler.postDelayed(restartScan, 5000);
            }
        } catch (NullPointerException e) {
            stopped = true;
            updateDeviceList(null);
        }
    }

    public final void updateDeviceList(String action) {

        Timber.d("UpdateWiFi Device List with action");

        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // Each results broadcast rebuilds the list from scratch, so the entries reflect only
            // the latest scan.
            deviceList.clear();
            seenSsids.clear();
            List<ScanResult> scanResults = wifiManager.getScanResults();
            // Read after the clear, so this is 0, and the list is published only when at least one
            // network was added.
            int currentSize = deviceList.size();

            // In QR code mode, every network with a non-empty SSID is kept, with no prefix filter
            // and no merging of repeated SSIDs.
            if (device.getSetupMode() == Device.SETUP_MODE.QR_CODE) {
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult result = scanResults.get(i);
                    if (TextUtils.isEmpty(result.SSID)) continue;
                    RemoteDevice remoteDevice = new RemoteDevice();
                    remoteDevice.ssid = result.SSID;
                    remoteDevice.bssid = result.BSSID;
                    deviceList.add(remoteDevice);
                }
            } else {
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult result = scanResults.get(i);

                    // Only add if the device is our device, by checking the SSID name
                    boolean shouldProceed = false;
                    if (ssidPrefix == null) shouldProceed = true;
                    // Do not filter device for QR code.
                    else if (device.getSetupMode() == Device.SETUP_MODE.QR_CODE) {
                        shouldProceed = true;
                    }
                    else if (result.SSID.startsWith(ssidPrefix) || secondarySsidPrefix != null) {
                        shouldProceed = true;
                    }
                    if (shouldProceed) {

                        // Skip SSIDs that match neither the primary nor the secondary prefix
                        if ((ssidPrefix == null || !result.SSID.startsWith(ssidPrefix))
                                && (secondarySsidPrefix == null
                                || !result.SSID.startsWith(secondarySsidPrefix))) {
                            continue;
                        }

                        // Add all of the found SSIDs in the seenSsids list
                        if (!seenSsids.contains(result.SSID)) {
                            seenSsids.add(result.SSID);

                            RemoteDevice rd = new RemoteDevice();
                            rd.ssid = result.SSID;
                            rd.bssid = result.SSID;
                            rd.type = 2;
                            rd.tlsSupported = device.isTLSSupported();
                            deviceList.add(rd);
                        }
                    }
                }
            }

            if (currentSize < deviceList.size()) {
                devices.setValue(new ArrayList<>(deviceList));
            }

        } else if (stopped) {
            // Publishes a copy before clearing, so observers receive the final list and the next
            // pass starts empty.
            seenSsids.clear();
            devices.setValue(new ArrayList<>(deviceList));
            deviceList.clear();
        }
    }

    // This is where we start to dig into different kinds of broadcasts coming in and what we should do
    // about each
    public class WifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    if (intent.hasExtra(WifiManager.EXTRA_NETWORK_INFO)) {
                        NetworkInfo networkInfo =
                                intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        if (networkInfo == null) {
                            return;
                        }
                        if (networkInfo.isConnected()) {
                            String ssid = null;
                            // Above API 27, the SSID is read from WifiManager's current connection
                            // instead of from the intent extra.
                            if (Build.VERSION.SDK_INT > 27) {
                                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                if (wifiInfo != null) {
                                    ssid = wifiInfo.getSSID();
                                }
                            } else {
                                WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                                if (wifiInfo != null) {
                                    ssid = wifiInfo.getSSID();
                                }
                            }

                            if (ssid != null) {
                                // Passing true to enableNetwork also asks the system to connect to
                                // that network.
                                if (networkId != -1) {
                                    wifiManager.enableNetwork(networkId, true);
                                }
                            }
                        }
                    }
                    break;
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    // If we're not done scanning, process the current scan results and continue scanning
                    if (!stopped) {
                        updateDeviceList(action);
                        scan();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
