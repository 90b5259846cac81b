/*
 * Runs a bound Android service that keeps one connection object per device sid and rebuilds these
 * connections from the devices list. Per-sid state is spread over five concurrent maps (connecting
 * flag, CameraInfo, DeviceApi, start timestamp, retry count) that are written and cleared
 * together. onCreate registers a network listener with NetworkMonitor and two broadcast receivers,
 * and onDestroy undoes this after releasing every connection. handleNetworkChange initializes the
 * M2M SDK when needed and forwards a new network state to each DeviceApi. syncDevices uses
 * needsReconnect to choose between creating a new connection and restarting a stalled one, and
 * ControlReceiver shows or removes the foreground notification and stops the service.
 */
package com.jalbebex.android.app.owservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDeepLinkBuilder;

import app.notifications.PendingIntentFactory;

import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;

import analytics.AnalyticsEvents;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.libm2m.manager.DeviceApi;
import com.zenvivio.libm2m.manager.M2MDeviceManager;


import logging.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import dagger.android.AndroidInjection;

public class StrConnectService extends Service {

    public final IBinder binder = new LocalBinder();

    /**
     * Last state applied by handleNetworkChange; it starts at 0, and syncDevices hands it to each
     * newly created DeviceApi.
     */
    public int networkState;

    /**
     * All five maps use the sid as key. syncDevices fills them together and removeDevice empties
     * them together; needsReconnect treats an sid missing from this map, cameraInfoMap or
     * deviceApiMap as needing a new connection.
     */
    public ConcurrentHashMap<String, Boolean> connectingMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, CameraInfo> cameraInfoMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, DeviceApi> deviceApiMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Long> timestampMap = new ConcurrentHashMap<>();
    /**
     * Set to 0 on each new connection, restart and network change; syncDevices restarts an
     * existing device only when its count is negative or its error code is -1.
     */
    public ConcurrentHashMap<String, Integer> retryCountMap = new ConcurrentHashMap<>();

    /**
     * Input to syncDevices and to the foreground broadcasts; an empty list makes stop-foreground
     * release every connection and start-foreground remove the notification.
     */
    public List<Device> devices = new ArrayList<>();
    /**
     * Connect timeout in seconds, multiplied by 1000 for each M2MDeviceManager, so 30 gives 30000
     * ms.
     */
    public static int timeoutSeconds = 30;

    public NetworkStatusReceiver.NetworkStatusListener networkListener = null;
    public M2MStatusReceiver m2mStatusReceiver;

    public ControlReceiver controlReceiver;

    @Inject
    public AnalyticsEvents injectedDependency;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, as dagger-android expects, so injectedDependency
        // is set before the rest of setup.
        AndroidInjection.inject(this);
        super.onCreate();
        try {
            // The instance is discarded; an FFMpegException is logged and startup continues.
            new FFMpeg();
        } catch (FFMpegException ex) {
            Log.e("StrConnectService", Log.getStackTraceString(ex));
        }
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0002");
        // An existing listener is reused, so the same object and hashCode key are registered with
        // NetworkMonitor.
        if (networkListener == null) {
            networkListener = new ServiceNetworkListener(this);
        }

        NetworkMonitor.registerListener(getApplicationContext(), networkListener);

        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0004");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_P2P_STATUS_CHANGE_ACTION");
        m2mStatusReceiver = new M2MStatusReceiver(new ServiceStatusListener(this));
        // Registered as not exported, so this receiver, like the control receiver below, only gets
        // broadcasts from this app.
        ContextCompat.registerReceiver(this, m2mStatusReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        controlReceiver = new ControlReceiver();
        IntentFilter controlFilter = new IntentFilter();
        controlFilter.addAction("neo_connection_close_action");
        controlFilter.addAction("neo_connection_start_foreground_action");
        controlFilter.addAction("neo_connection_stop_foreground_action");
        ContextCompat.registerReceiver(this, controlReceiver, controlFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {

         Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0007 - Destroyed");

        // Each DeviceApi is released before the maps are cleared, because clearing drops the
        // service's only references; the SDK is uninitialized only after that.
        for (DeviceApi d : deviceApiMap.values()) {
            d.release();
        }
        deviceApiMap.clear();
        connectingMap.clear();
        cameraInfoMap.clear();
        timestampMap.clear();
        retryCountMap.clear();
        M2MDeviceManager.uninitializeSDK();
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0003");

        if (networkListener != null) {
            // If this was the last listener, NetworkMonitor also unregisters its system network
            // callback.
            NetworkMonitor.unregisterListener(networkListener);
        }
        networkListener = null;

        if (m2mStatusReceiver != null) {
            Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0005");
            try {
                unregisterReceiver(m2mStatusReceiver);
                // Nulled only after a successful unregister; an IllegalArgumentException for a
                // receiver that is not registered is printed and ignored.
                m2mStatusReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        try {
            if (controlReceiver != null) {
                unregisterReceiver(controlReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Clearing the static reference makes NetworkMonitor.getRetryCount return -2 instead of
        // querying a destroyed service.
        MainActivity.connectService = null;

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The binder returned from onBind: it hands bound clients this service.
     */
    public class LocalBinder extends Binder {
        public StrConnectService getService() {
            return StrConnectService.this;
        }
    }

    public class ControlReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an action is ignored.
            if (intent.getAction() == null) {
                return;
            }
            if (intent.getAction().equals("neo_connection_close_action")) {
                AppLogger.LOG.d("Neo Service close is called");
                // stopSelf ends the started state; per the Android service lifecycle, onDestroy
                // runs only once no client is still bound.
                stopForeground(true);
                stopSelf();
            } else if (intent.getAction().equals("neo_connection_open_vf_action")) {
                AppLogger.LOG.d("Launch Viewfinder Fragment");
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
                Intent mainActivityIntent = new Intent(StrConnectService.this, MainActivity.class);
                if (devices != null) {
                    devices.size();
                }
                devices.size();
            } else if (intent.getAction().equals("neo_connection_start_foreground_action")) {
                // The notification is shown when devices is null or has at least one entry; an
                // empty list removes any foreground notification instead.
                if (devices == null || devices.size() != 0) {

                    Notification notification;
                    String channelId = "";
                    // From API 26 a notification needs a channel, so one with no importance is
                    // created here; below that channelId stays empty, which older versions ignore.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelName = getResources().getString(R.string.background_service_notification);
                        channelId = "background_service_channel_id";
                        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
                        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (manager != null) {
                            manager.createNotificationChannel(chan);
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("prefs.start_streaming_servcie", true);

                    PendingIntent example2PendingIntent = PendingIntentFactory.createPendingIntent2(
                            new NavDeepLinkBuilder(getApplicationContext()),
                            MainActivity.class,
                            R.navigation.monitor_navigation_graph,
                            R.id.devicesFragment, bundle);


                    Intent closeIntent = new Intent("neo_connection_close_action");
                    // Setting the package makes the broadcast explicit to this app, which a
                    // receiver registered as not exported needs in order to receive it.
                    closeIntent.setPackage(getPackageName());

                    PendingIntent closePendingIntent;
                    // FLAG_IMMUTABLE exists only from API 23, so older versions omit it. Request
                    // code 1002 with FLAG_UPDATE_CURRENT reuses and updates the same PendingIntent
                    // on each start.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        closePendingIntent = PendingIntent.getBroadcast(StrConnectService.this, 1002, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    } else {
                        closePendingIntent = PendingIntent.getBroadcast(StrConnectService.this, 1002, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    RemoteViews customRemoteViews = new RemoteViews(getPackageName(), R.layout.neo_service_noti_layout);
                    customRemoteViews.setOnClickPendingIntent(R.id.play_video, example2PendingIntent);
                    customRemoteViews.setOnClickPendingIntent(R.id.cancel, closePendingIntent);

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(StrConnectService.this, channelId)
                            .setOngoing(true)
                            .setSmallIcon(R.drawable.ic_stat_notification)
                            .setPriority(NotificationCompat.PRIORITY_MIN)
                            .setContent(customRemoteViews)
                            .setCategory(NotificationCompat.CATEGORY_SERVICE);
                    notification = builder.build();
                    // The notification id 101 is fixed, so repeated start broadcasts replace the
                    // same ongoing notification.
                    startForeground(101, notification);
                } else {
                    stopForeground(true);
                }
            } else if (intent.getAction().equals("neo_connection_stop_foreground_action")) {
                stopForeground(true);
                // For each tracked camera whose sid is still listed in devices, the connecting
                // flag is set to false and a p2pType of -1 or -2 is reset to 0. A camera that is
                // no longer listed is released and its entries are removed; an empty list clears
                // everything at once and ends the loop.
                for (CameraInfo cameraInfo : cameraInfoMap.values()) {
                    final String sid = cameraInfo.sid;
                    if (devices == null) {
                        continue;
                    }
                    if (devices.size() != 0) {
                        int j;
                        for (j = 0; j < devices.size(); j++) {
                            if (devices.get(j).getDeviceData().getHubbleStr() != null && sid.equals(devices.get(j).getDeviceData().getHubbleStr().getKey())) {
                                connectingMap.put(sid, false);
                                if (cameraInfoMap.get(sid) != null && (cameraInfoMap.get(sid).p2pType == -1 ||
                                        cameraInfoMap.get(sid).p2pType == -2)) {
                                    cameraInfoMap.get(sid).p2pType = 0;
                                }
                                break;
                            }
                        }
                        // j reaches devices.size() only when no device matched, because a match
                        // breaks out early; with three devices and no match, j ends at 3.
                        if (j == devices.size()) {
                            if (deviceApiMap.get(sid) != null) {
                                deviceApiMap.get(sid).release();
                            }
                            // Removing entries while iterating cameraInfoMap.values() is allowed
                            // because the map is a ConcurrentHashMap.
                            cameraInfoMap.remove(sid);
                            connectingMap.remove(sid);
                            timestampMap.remove(sid);
                            deviceApiMap.remove(sid);
                            retryCountMap.remove(sid);
                        }
                    } else {
                        connectingMap.clear();
                        cameraInfoMap.clear();
                        for (DeviceApi d : deviceApiMap.values()) {
                            d.release();
                        }
                        deviceApiMap.clear();
                        timestampMap.clear();
                        retryCountMap.clear();
                        break;
                    }
                }
                // Afterwards, syncDevices creates connections for listed devices that have lost
                // their entries and restarts stalled ones.
                syncDevices();
            }
        }
    }

    /**
     * Returns -1 when no DeviceApi exists for the sid; otherwise returns the local port the
     * DeviceApi maps for 6667, the RTSP port set in syncDevices.
     */
    public int getDevicePort(String sid) {
        if (deviceApiMap.get(sid) == null) {
            AppLogger.LOG.d("M2M mHostMap not find " + sid);
            return -1;
        } else {
            NetworkMonitor.getRetryCount(sid);
            return deviceApiMap.get(sid).getLocalPort(6667);
        }
    }

    /**
     * Static, with the service passed in. It acts only when the state changes: a non-negative
     * state initializes the SDK if it is not ready, then each DeviceApi gets the new state and its
     * retry count returns to 0. For example, 1 -> 0 updates all devices, 0 -> 0 does nothing, and
     * -1 never triggers SDK setup.
     */
    public static void handleNetworkChange(StrConnectService s, int newState) {
        int oldState = s.networkState;
        Log.w("StrConnectService", "onNetworkChange " + s.networkState + " -> " + newState);
        if (newState != s.networkState) {
            s.networkState = newState;
            if (!M2MDeviceManager.isReady() && newState > -1) {
                M2MDeviceManager.setUsedDomainName(true);
                M2MDeviceManager.setupLog(false);
                M2MDeviceManager.initializeSDK();
                Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0001 - init Global: " + M2MDeviceManager.isReady());
            }
            for (DeviceApi d : s.deviceApiMap.values()) {
                d.onNetworkChange(s.networkState);
                s.retryCountMap.put(d.getSID(), 0);
            }
        }
    }

    /**
     * Returns -1 both for a null sid and for an sid with no stored count.
     */
    public int getRetryCount(String sid) {
        if (sid == null) {
            return -1;
        }
        if (retryCountMap.containsKey(sid)) {
            return retryCountMap.get(sid);
        }
        return -1;
    }

    /**
     * Requires data.getHubbleStr() to be non-null. Returns true and clears the sid's entries when
     * a new connection is needed: the sid is missing from cameraInfoMap, deviceApiMap or
     * connectingMap, or the stored password differs from data's. Returns false only when all three
     * entries exist and the password matches, which keeps the current connection.
     */
    public boolean needsReconnect(DeviceList.DeviceData data) {
        String sid = data.getHubbleStr().getKey();
        String pass = data.getHubbleStr().getValue();
        if (cameraInfoMap.containsKey(sid) && deviceApiMap.containsKey(sid) && connectingMap.containsKey(sid)) {
            // ConcurrentHashMap holds no null values, so a null here means the entry was removed
            // after the containsKey checks.
            if (cameraInfoMap.get(sid) == null ||
                    deviceApiMap.get(sid) == null ||
                    connectingMap.get(sid) == null) {

                Log.i(TlsSettings.ConnectionMode.NEO.toString(), "Neo Any one of the sid map value became null");
                AppLogger.LOG.w("Neo cameraInfoMap: " + cameraInfoMap.get(sid) + " -" +
                        "mHostMap: " + deviceApiMap.get(sid) + " -" + "neoMap: " + connectingMap.get(sid));
                removeDevice(sid);
                return true;
            }
            if (!cameraInfoMap.get(sid).password.equals(pass)) {
                Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0009 - " + cameraInfoMap.get(sid).name);

                removeDevice(sid);
                return true;
            } else {
                return false;
            }
        }
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "Neo Entry not present in any of the below maps");
        AppLogger.LOG.d("Neo cameraInfoMap: " + cameraInfoMap.get(sid) + " -" +
                "mHostMap: " + deviceApiMap.get(sid) + " -" + "neoMap: " + connectingMap.get(sid));
        removeDevice(sid);
        return true;
    }

    /**
     * Releases the DeviceApi before dropping it, then removes the sid from all five maps; an
     * unknown sid changes nothing.
     */
    public void removeDevice(String sid) {

        if (deviceApiMap.get(sid) != null) {
            deviceApiMap.get(sid).release();
        }

        connectingMap.remove(sid);
        cameraInfoMap.remove(sid);
        deviceApiMap.remove(sid);
        timestampMap.remove(sid);
        retryCountMap.remove(sid);
    }

    /**
     * Does nothing for an unknown sid or one whose error code is 3101. Unlike the restart in
     * syncDevices, it leaves the connecting flag, retry count and timestamp as they are.
     */
    public void restartConnect(String sid) {

        if (cameraInfoMap.get(sid) == null) {
            return;
        }
        if (cameraInfoMap.get(sid).errorCode != 3101) {
            AppLogger.LOG.d("Neo Restart is called for : %s", sid);
            Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0006 - " + cameraInfoMap.get(sid).name);

            deviceApiMap.get(sid).RestartConnect();
        }
    }

    /**
     * Only devices with a getHubbleStr value and a view holder type other than 3 are handled. For
     * those, either a new connection is built and all five maps are seeded, or an existing one is
     * restarted.
     */
    public void syncDevices() {
        if (devices == null) {
            return;
        }
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "Neo mDevices size: " + devices.size() +
                " neoMap size: " + connectingMap.size() + " cameraInfoMap size: " + cameraInfoMap.size() + "mHostMap size: " + deviceApiMap.size());
        for (int i = 0; i < devices.size(); i++) {
            DeviceList.DeviceData deviceData = devices.get(i).getDeviceData();
            if (deviceData.getHubbleStr() != null) {
                if (devices.get(i).getViewHolderType() == 3) {
                    continue;
                }

                if (needsReconnect(deviceData)) {
                    // The default talkback port 51108 is replaced by a non-empty talkback_port
                    // setting only for devices with a parent; for example, a setting of 52000
                    // gives the port list 6667, 80, 8080, 52000, 9001.
                    int port = 51108;
                    if (deviceData.getParent() != null) {
                        String talkback_port_str = DeviceSettingsUtils.getDeviceSettingValue(devices.get(i), "talkback_port");
                        if (!TextUtils.isEmpty(talkback_port_str)) {
                            port = Integer.valueOf(talkback_port_str);
                        }
                    }

                    CameraInfo info = new CameraInfo().setSID(deviceData.getHubbleStr().getKey())
                            .setName(deviceData.getName())
                            .setPort(new int[]{6667, 80, 8080, port, 9001})
                            .setRTSPPort(6667).setRTSPUser("user", "pass")
                            .setIDPassword("zenvivio_user001", deviceData.getHubbleStr().getValue());
                    DeviceApi deviceApi = new M2MDeviceManager(this, info, timeoutSeconds * 1000);
                    // All five entries are written together, which lets needsReconnect return
                    // false for this sid on the next pass.
                    cameraInfoMap.put(info.sid, info);
                    deviceApiMap.put(info.sid, deviceApi);
                    connectingMap.put(info.sid, true);
                    timestampMap.put(info.sid, System.currentTimeMillis());
                    retryCountMap.put(info.sid, 0);
                    Log.i(TlsSettings.ConnectionMode.NEO.toString() , "API network change "+networkState);
                    // The new DeviceApi gets the current state at once, because
                    // handleNetworkChange only notifies devices on a later change.
                    deviceApi.onNetworkChange(networkState);
                } else {
                    String sid = deviceData.getHubbleStr().getKey();
                    // needsReconnect returned false, so the entries exist. A device that is not
                    // connecting, whose retry count is negative or whose error code is -1, and
                    // whose error code is not 3101, is marked connecting with a reset count and
                    // timestamp before RestartConnect.
                    if (!connectingMap.get(sid) &&
                            (retryCountMap.get(sid) < 0 || cameraInfoMap.get(sid).errorCode == -1) &&
                            cameraInfoMap.get(sid).errorCode != 3101) {

                        Log.d("Neo", "Restart is called for : " + sid);
                        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0006 - " + deviceData.getName());
                        connectingMap.put(sid, true);
                        retryCountMap.put(sid, 0);
                        timestampMap.put(sid, System.currentTimeMillis());
                        deviceApiMap.get(sid).RestartConnect();
                    }
                }
            }

        }
    }
}
