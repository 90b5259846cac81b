/*
 * Keeps a device hosted through ORBHostManager, reconnects it, and reports host and client status
 * to the app as broadcast intents. A daemon Timer decrements countdown once a second. When it
 * reaches zero it resets to 180, and if the host status check fails a stop message goes to the
 * handler thread, which stops the host and posts a connect 3 s later. startHost registers the
 * result callback, stores the context and device id, and connects. Callback events either reset or
 * disable the countdown, or queue a delayed reconnect. connectHost refuses while networkStatus is
 * negative, as it is initially, so onNetworkChange must first report a non-negative status.
 */
package com.zenvivio.libm2m.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.LogPackage;
import com.zenvivio.liborbwebiot.ORBConnectionManager;
import com.zenvivio.liborbwebiot.ZenvivioM2MSDK;
import com.zenvivio.m2m.ORBHostManager;

import java.util.Timer;
import java.util.TimerTask;

public class OBHostManager{
	public static final String BROADCAST_HOST_STATUS = "BROADCAST_HOST_STATUS";
	public static final String BROADCAST_HOST_STAUS_TYPE = "BROADCAST_HOST_STAUS_TYPE";
	public static final String BROADCAST_HOST_ERROR_CODE = "BROADCAST_HOST_ERROR_CODE";
	public static final String BROADCAST_HOST_CLIENT_STATUS_CHANGE = "BROADCAST_HOST_CLIENT_STATUS_CHANGE";
	public static final String BROADCAST_HOST_CLIENT_SERVER_ID = "BROADCAST_HOST_CLIENT_SERVER_ID";
	public static final String BROADCAST_HOST_CLIENT_P2P_TYPE = "BROADCAST_HOST_CLIENT_P2P_TYPE";
	public static final String BROADCAST_HOST_CLIENT_ERROR_CODE = "BROADCAST_HOST_CLIENT_ERROR_CODE";

	private static OBHostManager instance = null;
	private Context context = null;
	private String deviceId = null;
	private String account = null;
	private HandlerThread handlerThread = null;
	private Handler handler = null;
	/**
	 * Seconds until the next status check; -1 disables checks, because neither the decrement nor
	 * the zero test fires.
	 */
	private int countdown = 60 * 3;
	private int networkStatus = -2;
	private boolean started = false;
	private static boolean usedDomainName = false;

    public static OBHostManager getInstance() {
        if (instance == null) {
        	instance = new OBHostManager();
        }
		// The version default is applied on every getInstance call, not only on creation.
		ensureM2MVersion();

		return instance;
    }
	
	private OBHostManager() {
		deviceId = null;
		account = null;
		handlerThread = new HandlerThread("ConnectHandler");
		handlerThread.start();
		// message 1: connect the host, message 2: stop the host and reconnect later
		handler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					onConnectMessage();
				} else if (msg.what == 2) {
					onStopMessage();
					sendEmptyMessageDelayed(1, 3000);
				}
			}
		};

		startTimer();
	}

	public static void setUsedDomainName(boolean use) {
		usedDomainName = use;
	}

	public boolean checkStatus() {
		return ORBHostManager.getInstance().checkStatus();
	}

	private void onConnectMessage() {
		connectHost();
	}

	private void onStopMessage() {
		cancelHostService();
	}
	
	private void scheduleCheck() {
		// Drops any pending connect so the stop message's own delayed connect is the only one
		// queued.
		handler.removeMessages(1);
		handler.sendEmptyMessage(2);
	}

	private void tickCountdown() {
		boolean check = false;
		synchronized (this) {
			// E.g. at 1 the tick makes it 0, resets it to 180 and sets check; at -1 nothing
			// changes.
			if (countdown > 0)
				countdown -= 1;
			if (countdown == 0) {
				countdown = 60 * 3;
				check = true;
			}
		}
		if (check && !ORBHostManager.getInstance().checkStatus())
			scheduleCheck();
	}

	private static void ensureM2MVersion() {
		String version = LogPackage.getM2MVersion();
		if (version == null || version.length() == 0) {
			// Default version used only when none has been recorded.
			LogPackage.setM2MVersion("1.4.28");
		}
		ORBConnectionManager.getInstance();
	}

	private void startTimer() {
		// Daemon timer, so it does not keep the process alive; first tick runs at once, then every
		// 1000 ms.
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask() {  
            public void run() {  
            	tickCountdown();
            }  
  
        }, 0, 1000);
	}

	private String resolveHost() {
		String host = ZenvivioM2MSDK.getInstance().getIP();
		if (host == null) {
			LogObject.D("OBHost", "M2M DNS error. need call api initializeSDK");
		}
		return host;
	}

	public void onNetworkChange(int status) {
		networkStatus = status;
		synchronized (this) {
			// Forces a status check on the next timer tick, within about a second.
			countdown = 0;
		}
	}

	public void startHost(final Context context, final String deviceId) {
		// started is cleared again by a failed connectHost or by stopHostService, which lets
		// startHost run again.
		if (started)
			return;

		started = true;
		ORBHostManager.getInstance().setCallback(new ORBHostManager.HostResultListener() {
			@Override
			public void onChange(int status, int errorCode) {
				synchronized (OBHostManager.this) {
					// Status 2 restarts the 180 s check cycle; any other status stops periodic
					// checks.
					if (status == 2)
						countdown = 60 * 3;
					else
						countdown = -1;
				}
				sendHostStatus(status, errorCode);
			}

			@Override
			public void onListener(String serverId, int p2pType, int errorCode) {
				// Negative error codes replace any pending connect with one 5 s later.
				if (errorCode < 0) {
					LogObject.D("OBHost", "host error " + errorCode);
					handler.removeMessages(1);
					handler.sendEmptyMessageDelayed(1, 5000);
				}
				else if (serverId == null && p2pType == -1) {
					LogObject.D("OBHost", "host lost connect");
					handler.removeMessages(1);
					handler.sendEmptyMessage(2);
				}
				else if (serverId != null) {
					if (p2pType > 0)
						LogObject.D("OBHost", "client connect (" + p2pType + ") " + serverId);
					else {
						// Client error 1 is reported as -1 and 2 as -3; other codes pass through
						// unchanged.
						if (errorCode == 1) {
							errorCode = -1;
							LogObject.D("OBHost", "client auth fail " + serverId);
						} else if (errorCode == 2) {
							errorCode = -3;
							LogObject.D("OBHost", "client auth timeout " + serverId);
						}
						else
							LogObject.D("OBHost", "client close connect " + serverId);
					}

					sendClientStatus(serverId, p2pType, errorCode);
				} else
					LogObject.D("OBHost", "host unknown error");
			}
		});
		ZenvivioM2MSDK.getInstance().initConfig(context);
		ensureM2MVersion();

		this.deviceId = deviceId;
		this.context = context;
		connectHost();
	}

	public void setAccountPassword(String id, String password) {
		if (id == null || password == null)
			ORBHostManager.getInstance().setAccountPassword(null, null);
		else
			ORBHostManager.getInstance().setAccountPassword(id, password);
	}
	
	private void connectHost() {
		if (networkStatus < 0) {
			// Reports status 0 with code 1102 and clears started so a later startHost can try
			// again.
			sendHostStatus(0, 1102);
			started = false;
			return;
		}
		
		if (deviceId != null) {
			String ip;
			// usedDomainName picks the SDK host name instead of the resolved IP.
			if (usedDomainName)
				ip = ZenvivioM2MSDK.getInstance().getHost();
			else
				ip = resolveHost();
			if (ip != null) {
				ORBHostManager.getInstance().startHost(ip, deviceId);
				return;
			} else 
				sendHostStatus(0, 1102);
		}
		// Also reached when deviceId is null, e.g. after stopHostService, so a queued connect does
		// nothing.
		started = false;
	}
	
	public void stopHostService() {
		// Clearing deviceId makes any connect still queued by a stop message a no-op.
		deviceId = null;
		started = false;
		cancelHostService();
	}
	
	private void cancelHostService() {
		handler.removeMessages(1);
		ORBHostManager.getInstance().stopHostService();
	}
	
	private void sendHostStatus(int status, int errorCode) {
		Intent intent = new Intent(BROADCAST_HOST_STATUS);
		Bundle bundle = new Bundle();
		bundle.putInt(BROADCAST_HOST_STAUS_TYPE, status);
		bundle.putInt(BROADCAST_HOST_ERROR_CODE, errorCode);
		intent.putExtras(bundle);
		// Broadcasts are dropped until startHost has stored a context.
		if (context != null)
			context.sendBroadcast(intent);
	}

	private void sendClientStatus(String serverId, int p2pType, int errorCode) {
		Intent intent = new Intent(BROADCAST_HOST_CLIENT_STATUS_CHANGE);
		Bundle bundle = new Bundle();
		bundle.putString(BROADCAST_HOST_CLIENT_SERVER_ID, serverId);
		bundle.putInt(BROADCAST_HOST_CLIENT_P2P_TYPE, p2pType);
		bundle.putInt(BROADCAST_HOST_CLIENT_ERROR_CODE, errorCode);
		intent.putExtras(bundle);
		if (context != null)
			context.sendBroadcast(intent);
	}
	
}
