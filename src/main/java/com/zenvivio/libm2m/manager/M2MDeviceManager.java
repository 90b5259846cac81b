/*
 * Manages one device session's connection lifecycle. It asks the shared ORBConnectionManager to
 * open connections for a session id, keeps the resulting connection type and error code in its
 * CameraInfo, and reports changes as Android broadcast Intents. Retries run on a per-session
 * HandlerThread. scheduleReconnect posts a delayed connect message, and connect posts a stop
 * message as a watchdog. The result listener cancels that watchdog, then either records the new
 * type or routes the failure to onConnectError, which chooses between stopping and a new retry
 * delay. onNetworkChange debounces reports, tears down the current link and reschedules from a
 * separate thread; CloseConnect and release stop retrying by clearing autoConnect and quitting the
 * handler thread.
 */
package com.zenvivio.libm2m.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.LogPackage;
import com.zenvivio.Log.PingTool;
import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.liborbwebiot.ORBConnectionManager;
import com.zenvivio.liborbwebiot.ZenvivioLANManager;
import com.zenvivio.liborbwebiot.ZenvivioM2MSDK;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.ErrorObject;
import com.zenvivio.m2m.ORBConnectObject;
import com.zenvivio.m2m.ORBConnectTask;
import com.zenvivio.m2m.P2PManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class M2MDeviceManager implements DeviceApi {
	/**
	 * Network codes below zero mean no usable network: connect refuses to run at NotReachable or
	 * below, and handleNetworkChange only reschedules when the type is above -1.
	 */
	public static final int NetworkStatusInit = -2;
	public static final int NetworkStatusNotReachable = -1;
	public static final int NetworkStatusReachableViaWWAN = 0;
	public static final int NetworkStatusReachableViaWiFi = 1;
	/**
	 * Static, so it is shared by every instance. onNetworkChange restarts the ping only when a
	 * report differs from the last type any instance stored, and initializeSDK resets it to
	 * NetworkStatusInit.
	 */
	public static int _netType = NetworkStatusInit;
	
	private Context context = null;
	
	/**
	 * Counts failed connect results since the last type update; the result listener resets it to
	 * 0, and it only appears in logs.
	 */
	private long connectAttempts = 0;
	
	private int networkType = NetworkStatusInit;
	private String logTag;
	private CameraInfo cameraInfo;
	private String rtspPoint = null;
	/**
	 * True from connect() until the result listener runs; together with p2pType 0 it stops a
	 * second connect from starting while one is in flight.
	 */
	private boolean connecting;
	/**
	 * Cleared by CloseConnect and set again by RestartConnect; while false, errors and lost links
	 * are reported instead of retried.
	 */
	private boolean autoConnect = true;
	/**
	 * Set at the end of initSession; scheduleReconnect posts a connect message only when this is
	 * true.
	 */
	private boolean initialized;
	/**
	 * Start of the current timeout window in milliseconds; it is reset on construction,
	 * resetAndConnect, lost connections and network changes.
	 */
	private long lastConnectTime = -1; 
	/**
	 * Milliseconds allowed for connecting; -1 skips every timeout check in scheduleReconnect and
	 * the result listener.
	 */
	private long timeout = -1;
	
	
	/**
	 * Both flags are static and affect every instance: one picks the version log text, the other
	 * drops the sid from the log tag.
	 */
	private static boolean usedDomainName = false;
	private static boolean sessionIdHidden = false;
	
	//for wait thread and finish connection task.
	private HandlerThread handlerThread = null;
	/**
	 * Message codes for the session handler: 200 starts a connect, 201 broadcasts the current
	 * status, 202 is the connect watchdog.
	 */
	private final static int NetworkStatusThread = 200;
	private Handler handler = null;
	private final static int NetworkBroadcastThread = 201;
	private final static int NetworkStopThread = 202;
	
	/**
	 * Fixed at construction and used as the key for every ORBConnectionManager call and broadcast.
	 */
	private final String sessionId;
	
	public interface onLanSearchListener {
		public void onComplete(HashMap<String, String> result);
	}
	/**
	 * Time of the previous onNetworkChange call, used to drop repeats of the same type that arrive
	 * within 300 ms.
	 */
	private long lastNetworkChangeTime = 0;

	/**
	 * Each constructor sets sessionId and timeout before initSession, which starts the timeout
	 * window.
	 */
	public M2MDeviceManager(Context context, CameraInfo camera) {
		this.sessionId = camera.sid;
		this.timeout = -1;
		initSession(context, camera);
	}
	
	public M2MDeviceManager(Context context, CameraInfo camera, long timeout) {
		this.timeout = timeout;
		this.sessionId = camera.sid;
		initSession(context, camera);
	}
	
	public M2MDeviceManager(Context context, String sid) {
		this.timeout = -1;
		this.sessionId = sid;
		initSession(context, new CameraInfo().setSID(sid));
	}
	
	public M2MDeviceManager(Context context, String sid, long timeout) {
		this.timeout = timeout;
		this.sessionId = sid;
		initSession(context, new CameraInfo().setSID(sid));
	}

	/**
	 * Credentials go into CameraInfo; connect adds remote port 9001 only when both account and
	 * password are non-null.
	 */
	public M2MDeviceManager(Context context, String sid, String account, String password) {
		this.timeout = -1;
		this.sessionId = sid;
		initSession(context, new CameraInfo().setSID(sid).setIDPassword(account, password));
	}
	
	public M2MDeviceManager(Context context, String sid, String account, String password, long timeout) {
		this.timeout = timeout;
		this.sessionId = sid;
		initSession(context, new CameraInfo().setSID(sid).setIDPassword(account, password));
	}

	/**
	 * Sends the current p2pType with the given error, no message and a connection time of 0.
	 */
	private void broadcastStatus(int error) {
		this.broadcastStatusDetail(error, null, 0);
	}

	/**
	 * Delay is in milliseconds, and net is the network type used to decide whether a retry may be
	 * posted.
	 */
	private void scheduleReconnect(int delay, int net, int type) {
		
		//timeout > 0 停止嘗試.
		//timeout = 0或小於0 無限次嘗試.
		if (timeout >= 0) {
			// Example: with timeout 30000 and lastConnectTime 40 s ago, 40000 > 30000, so error
			// 1005 is broadcast and the method returns. With timeout 0, any elapsed time
			// broadcasts 1005, but scheduling continues.
			long value = System.currentTimeMillis();
			logInfo(logTag, "used time " + (value - lastConnectTime) + " < set timeout " + timeout + " ?");
			if ((value - lastConnectTime) > timeout){
				logInfo(logTag,"connection timeout!");
				cameraInfo.p2pType = -1;
				cameraInfo.errorCode = 1005;
				broadcastStatus(cameraInfo.errorCode);
				if (timeout > 0) {
					return;
				}
			}
			
		}
		
		// A negative network type still creates the handler and cancels any pending connect, but
		// posts nothing new.
		boolean need = initialized;
		
		if (net < 0) {
			need = false;
			logInfo(logTag, "network_type not ready --> " + net);
		}
		
		Handler h;
		// Locked together with CloseConnect so the thread and handler are created or cleared as a
		// pair.
		synchronized (this) {
		if (handlerThread == null) {
			String sid;
			try {
				// The thread is named from the last three characters of the sid; a shorter sid
				// throws here, and the method returns without scheduling.
				sid = "Handler# " + sessionId.substring(sessionId.length() - 3);
			}
			catch (StringIndexOutOfBoundsException ex) {
				Log.e("M2M", "error : session id is null");
				return;
			}
			handlerThread = new HandlerThread(sid);
			handlerThread.start();
		}
		
		if (handler == null && handlerThread != null) {
			// HandlerThread.getLooper waits until the thread has prepared its looper and returns
			// null if the thread is not alive.
			Looper looper = handlerThread.getLooper();

			if (looper != null) {
				handler = new Handler(looper) {
					// All three messages run on the session's own thread, so connects, status
					// broadcasts and watchdog stops never overlap each other.
					public void handleMessage(Message msg) {
						
						if (msg.what == NetworkStatusThread) {
							M2MDeviceManager.this.startConnectTask();
						}
						
						if (msg.what == NetworkBroadcastThread) {
							M2MDeviceManager.this.broadcastCurrentStatus();
						}
						
						// Watchdog posted by connect: if no result cancelled it in time, the
						// connection is ended and 3001 is reported with type -1.
						if (msg.what == NetworkStopThread) {
							M2MDeviceManager.this.endConnection();
							M2MDeviceManager.this.cameraInfo.p2pType = -1;
							M2MDeviceManager.this.cameraInfo.errorCode = 3001;
							M2MDeviceManager.this.broadcastCurrentStatus();
						}
					}
				};
			}
		}
		
		// The handler is read while locked, so the rest of the method keeps a stable reference
		// even if CloseConnect clears the field.
		h = handler;
		}
		// Cancelling the pending connect means only the most recently scheduled reconnect runs.
		if (h != null && h.hasMessages(NetworkStatusThread)) {
			h.removeMessages(NetworkStatusThread);
		}
		
		if (need) {
			// Any attempt still running for this sid is interrupted before the new one is queued.
			ORBConnectionManager.getInstance().InterruptConnectWithSID(sessionId);
			
			if (h != null) {
				logInfo(logTag,"Next connection time " + delay);
				h.sendEmptyMessageDelayed(NetworkStatusThread, delay);
			}
		}
	}
	
	private void broadcastStatusTime(int error, long connectTime) {
		this.broadcastStatusDetail(error, null, connectTime);
	}
	
	/**
	 * Send the status message to observer.
	 * @param error error code
	 * @param msg error message
	 * @param connectTime connection time, sent only while connected
	 */
	private void broadcastStatusDetail(int error, String msg, long connectTime) {
		
		if (cameraInfo == null) {
			LogObject.D(logTag, "a. session id is null.");
			return;
		}
		
		if (sessionId == null) {
			LogObject.D(logTag, "b. session id is null.");
			return;
		}
		
		// The error is only added to the log text when the type is -1, meaning not connected.
		String log = ("change status : " + cameraInfo.p2pType);
		
		if (cameraInfo.p2pType == -1) {
			log += (" error " + error);
		}
		
		logInfo(logTag,log);
		
		if (context == null) {
			logDebug(logTag,"App context is null... not send broadcast");
			return;
		}

		// The action and bundle keys are what receivers read: KEY_PINGTIME is added only once
		// PingTool has an average, and KEY_CONNECTION_TIME only while connected (p2pType > 0).
		Intent intent = new Intent("BROADCAST_P2P_STATUS_CHANGE_ACTION");
		Bundle bundle = new Bundle();
		
		bundle.putString("KEY_SID" , this.sessionId);
		bundle.putInt("KEY_TYPE" , cameraInfo.p2pType);
		bundle.putInt("KEY_ERROR_CODE" , error);
		
		if (msg != null) {
			bundle.putString("KEY_ERROR_MSG", msg);
		}
		
		if (PingTool.getInstance().mAvg > 0) {
			bundle.putInt("KEY_PINGTIME", PingTool.getInstance().getPingTime());
		}
		
		if (cameraInfo.p2pType > 0) {
			bundle.putInt("KEY_CONNECTION_TIME", (int) connectTime);
		}
		
		
		bundle.putString("KEY_CLASS_NAME", context.getClass().toString());

		
		intent.putExtra("P2P_STATUS_CHANGE" , bundle);
		context.sendBroadcast(intent);
	}

	private static ZenvivioP2PManager getP2PManager() {
		return ZenvivioP2PManager.getInstance();
	}
	
	/**
	 * Loads the SDK config and the version before any connection is made; logTag stays null when
	 * camera.sid is null.
	 */
	private void initSession(Context context, CameraInfo camera) {
		ZenvivioM2MSDK.getInstance().initConfig(context);
		ensureM2MVersion();
		
		if (camera.sid != null) {
			logTag = sessionIdHidden ? ("M2M :") : ("M2M : " + camera.sid);
		}
		
		this.context = context;
		this.cameraInfo = camera;
		
		if (M2MDeviceManager.usedDomainName){
			logInfo(logTag , "ZenvivioSDK CA Version : " + getZenvivioM2MVersion() + " - " + getVersion());
		}else{
			logInfo(logTag , "ZenvivioSDK Version : " + getZenvivioM2MVersion() + " - " + getVersion());
		}
		this.initialized = true;
		this.lastConnectTime = System.currentTimeMillis();
	}
	
	private void logInfo(String tag, String msg) {
		LogObject.L(this.sessionId, tag + " " + msg, new Object[0]);
	}
	
	/**
	 * Works in seconds. When timeout is at least 6000 ms, the given delay is replaced by the
	 * seconds left in the window. Example: timeout 60000 with 20000 ms elapsed gives (60000 -
	 * 20000) / 1000 = 40.
	 */
	private int computeRetryDelay(int delay) {
		if (timeout >= 6000) {
			long value = System.currentTimeMillis();
			delay = (int)(timeout - (value - lastConnectTime)) / 1000;
		}
		return delay;
	}
	
	/**
	 * Codes -1, -2, 1005, 1003 and 3100 always stop retrying. Any nonzero code also stops when
	 * autoConnect is off.
	 */
	private void onConnectError(int errorCode) {
		
		boolean stop = errorCode == -1 || errorCode == -2 || errorCode == 1005 || errorCode == 1003 || errorCode == 3100;
		
		if (errorCode != 0 && !autoConnect) {
			stop = true;
		}
		
		cameraInfo.p2pType = -1;
		cameraInfo.errorCode = errorCode;
		
		// retry delay in seconds
		int delay = errorCode == -3 ? computeRetryDelay(30) : 6;
		
		switch (errorCode) {
			case 3011:
			case 3012:
				delay = computeRetryDelay(30);
				break;
			// 3900 keeps the default delay chosen above.
			case 3900:
				break;
			case 5028:
			case 3001:
			case 3002:
				delay = 3;
				break;
			// 3000 makes the SDK change its server IP first; with timeout under 6000 ms the retry
			// follows after 1 s.
			case 3000:
				ZenvivioM2MSDK.getInstance().changeIP();
				delay = computeRetryDelay(1);
				break;
			default:
				// other error codes above 5000 are not retried
				if (errorCode > 5000) {
					stop = true;
				}
				break;
		}
		
		// A stopping error is broadcast once and nothing is scheduled. Otherwise type -1 is stored
		// without a broadcast here, and the next connect broadcasts type 0.
		if (stop) {
			broadcastStatus(errorCode);
			return;
		}
		
		if (autoConnect) {
			logDebug(logTag, "error : " + errorCode + " retry ...");
			// Converts the delay from seconds to the milliseconds scheduleReconnect expects.
			scheduleReconnect(delay * 1000, networkType, 5);
		}
	}
	
	/**
	 * Clears the state, ends the current link, restarts the timeout window and queues a connect 20
	 * ms later.
	 */
	private void resetAndConnect() {
		cameraInfo.p2pType = -1;
		cameraInfo.errorCode = 0;
		this.endConnection();
		lastConnectTime = System.currentTimeMillis();
		scheduleReconnect(20, networkType, 3);
	}

	/**
	 * Runs on the handler thread for message 200.
	 */
	private void startConnectTask() {
		if (cameraInfo.sid == null) {
			return;
		}
		connect();
	}

	/**
	 * Start connecting to the device unless the network is down or a connection is already running.
	 */
	private void connect() {
		
		// With no network, status -1 and error 0 are broadcast and no attempt is made.
		if (this.networkType <= NetworkStatusNotReachable) {
			logInfo(logTag,"client disconnected internet." + this.networkType + "  " + cameraInfo.p2pType);
			this.cameraInfo.p2pType = -1;
			this.cameraInfo.errorCode = 0;
			broadcastStatus(this.cameraInfo.errorCode);
			return ;
		}

		
		// Skips only while an attempt is in flight and still in the connecting state (type 0).
		if (connecting && this.cameraInfo.p2pType == 0) {
			logInfo(logTag,"manager is running...");
			return ;
		}
		
		logInfo(logTag,"onConnectDevice   Try connect ... " + connectAttempts + " times. network " + this.networkType);
		
		// When CameraInfo has a port list, this is the same list object, so adding 9001 below also
		// changes cameraInfo.remotePorts.
		List<Integer> ports = cameraInfo.remotePorts;
		
		if (ports == null) {
			ports = new ArrayList<Integer>();
		}
		
		// Type 0 (connecting) is broadcast before the SDK call, so observers see the attempt
		// start.
		this.connecting = true;
		this.cameraInfo.p2pType = 0;
		this.cameraInfo.errorCode = 0;
		broadcastStatus(this.cameraInfo.errorCode);
		
		// If only one credential is set, both are cleared and the connection is opened without an
		// account.
		if (cameraInfo.account == null || cameraInfo.password == null) {
			cameraInfo.account = null;
			cameraInfo.password = null;
		}
		else {
			if (!ports.contains(9001)) {
				ports.add(9001);
			}
		}
		
		ORBConnectionManager connect = ORBConnectionManager.getInstance();
		// isWifi is set on the shared singleton, so the last session to connect decides it.
		connect.isWifi = this.networkType == NetworkStatusReachableViaWiFi;
		connect.CreateP2PConnectALL(context, this.sessionId, ports, cameraInfo.account,cameraInfo.password,
				this.connectResultListener, this.m2mConnectionLostListener ,this.speedTimeListener);
		
		Handler h = this.handler;
		if (h != null) {
			long time = timeout;
			// The watchdog waits at least 32 s. Example: timeout -1 gives 32000 ms, and timeout
			// 45000 gives 45000 ms.
			if (time <= 32000) {
				time = 32000;
			}
			h.sendEmptyMessageDelayed(NetworkStopThread, time);
		}
	}
	
	/**
	 * Reads the online P2P manager for this sid and broadcasts only when its type differs from the
	 * stored one. If none is online, type -1 is broadcast with the stored error code.
	 */
	private P2PManager refreshP2PConnection() {
		
		P2PManager p2pManager = null;
		
		if (sessionId != null) {
			p2pManager = getP2PManager().getOnLineP2PManager(sessionId);
		}
		
		if (p2pManager != null) {
			int type = p2pManager.peerRealType;
			if (cameraInfo.p2pType != type) {
				logDebug(logTag,"p2pType " + cameraInfo.p2pType + " -> " + type);
				cameraInfo.p2pType = type;
				cameraInfo.errorCode = 0;
				broadcastStatusTime(this.cameraInfo.errorCode , p2pManager.connect_time);
			}else {
				logDebug(logTag,"no change >>> " + type);
			}
		}else{
			cameraInfo.p2pType = -1;
			broadcastStatus(cameraInfo.errorCode);				
		}
		return p2pManager;
	}
	
	/**
	 * The boolean result lets stopConnection tell whether a link was actually ended.
	 */
	private boolean endConnection() {
		return ORBConnectionManager.getInstance().endConnectionWithSID(sessionId);
	}
	
	/**
	 * A null task counts as type -1. The method returns true only when the type changed and was
	 * broadcast.
	 */
	private boolean updateConnectionType(ORBConnectTask connect) {
		
		int type = connect != null ? connect.m2mConnectionType : -1;
		
		if (cameraInfo.p2pType != type) {
			logInfo(logTag,"p2pType " + cameraInfo.p2pType + " -> " + type);
			cameraInfo.p2pType = type;
			cameraInfo.errorCode = 0;
			broadcastStatusTime(this.cameraInfo.errorCode, connect != null ? connect.getConnectTime() : 0);
			return true;
		}else{
			logInfo(logTag,"p2pType " + cameraInfo.p2pType + " no change");
		}
		return false;
	}
	
	/**
	 * Syncs the type from the P2P manager first. A negative stored error code ends handling. If no
	 * online manager remains, a retry is queued after 1 s, or -1 is broadcast when autoConnect is
	 * off.
	 */
	private P2PManager.P2P_OnConnectionLostListener p2pConnectionLostListener = new P2PManager.P2P_OnConnectionLostListener() {
		@Override
		public void onConnectionLost(String sid, int type) {
			LogObject.L(sid ,"[" + sid + "] onConnectionLost : " + type + " errorcode " + cameraInfo.errorCode, new Object[0]);
			P2PManager p2pManager =  refreshP2PConnection();
			
			if ( cameraInfo.errorCode < 0) {
				return;
			}
			
			
			if (p2pManager == null) {
				
				lastConnectTime = System.currentTimeMillis();
				
				if (autoConnect) {
					scheduleReconnect(1000, networkType, 6);
				}else{
					cameraInfo.p2pType = -1;
					broadcastStatus(cameraInfo.errorCode);
				}
			}
		}
	};
	
	private ORBConnectTask.ConnectionLostListener m2mConnectionLostListener  = new ORBConnectTask.ConnectionLostListener() {
		
		@Override
		public void onConnectionLost(String sessionID , int ORBConnectionType) {
			
			// Events for other sessions, and events that arrive before a sid is known, are
			// ignored.
			if (sessionID == null || sessionID.length() == 0) {
				return;
			}
			
			if (cameraInfo == null) {
				return;
			}
			
			if (cameraInfo.sid != null && cameraInfo.sid.length() != 0) {
				
			}else{
				return;
			}
			
			if (sessionId == null) {
				return;
			}
			
			if (!sessionID.equals(cameraInfo.sid)) {
				return;
			}
			
			LogObject.L(sessionID ,"[" + sessionID + "] M2M onConnectionLost : " + ORBConnectionType + " errorcode " + cameraInfo.errorCode, new Object[0]);
		
			
			logInfo(logTag,"disconnect, lost type "  + ORBConnectionType + " code " + cameraInfo.errorCode);
			
			ORBConnectTask connect = ORBConnectionManager.getInstance().getConnectionWithSID(sessionID);
	
			// A negative stored error code ends handling here, so no retry is scheduled.
			if (cameraInfo.errorCode < 0) {
				logInfo(logTag,"M2M Lost connect errorcode " + cameraInfo.errorCode + " mean auth fail.");
				return;
			}
			
			// The type is taken from the task still registered for the sid; anything other than -1
			// means a link remains, and no retry follows.
			boolean updated = updateConnectionType(connect);
			if (cameraInfo.p2pType != -1) {
				return;
			}
			
			lastConnectTime = System.currentTimeMillis();
			
			if (autoConnect) {
				String msg = "M2M Lost connect network type  " + networkType;
				// Retries only when a network is reachable; otherwise it broadcasts only when the
				// type was changed above.
				if (networkType > NetworkStatusNotReachable) {
					logInfo(logTag,msg + " sdk will be retry.");
					scheduleReconnect(1000, networkType, 7);
				}else{
					logInfo(logTag,msg + " sdk will be not retry.");
					if (updated) {
						broadcastStatus(cameraInfo.errorCode);
					}
				}
			}else{
				logInfo(logTag,"M2M Lost connect [DISABLE AUTO CONNECT] sdk will be not retry.");
			}
		}
	};
	
	/**
	 * Forwards link speed statistics as a separate broadcast.
	 */
	private ORBConnectTask.SpeedTimeListener speedTimeListener = new ORBConnectTask.SpeedTimeListener() {
		
		@Override
		public void onComplete(ORBConnectTask connect) {

			if (context == null) {
				return;
			}
			Intent intent = new Intent("BROADCAST_P2P_SPEED_TIME");
			Bundle bundle = new Bundle();
			bundle.putString("KEY_SID" , connect.SessionID);
			bundle.putInt("KEY_TYPE" , connect.m2mConnectionType);
			bundle.putInt("KEY_SPEED_TIME", connect.speedObject.Avg);
			bundle.putInt("KEY_SPEED_SEND", connect.speedObject.SendCount);
			bundle.putInt("KEY_SPEED_RECEIVE", connect.speedObject.ReceiveCount);
			bundle.putInt("KEY_SPEED_MAX", connect.speedObject.Max);
			bundle.putInt("KEY_SPEED_MIN", connect.speedObject.Min);
			if (PingTool.getInstance().mAvg > 0) {
				bundle.putInt("KEY_PINGTIME", PingTool.getInstance().getPingTime());
			}
			bundle.putString("KEY_CLASS_NAME", context.getClass().toString());
			intent.putExtra("P2P_SPEED_TIME" , bundle);
			// Statistics are sent only when they come from a task whose type equals the current
			// one, so figures from a replaced link are dropped.
			if (cameraInfo.p2pType == connect.m2mConnectionType) {
				context.sendBroadcast(intent);
			}
		}
	};
	
	/**
	 * Receives each connect attempt's result, on whatever thread the SDK calls it from.
	 */
	private ORBConnectTask.ConnectionResultListener connectResultListener = new ORBConnectTask.ConnectionResultListener() {

		@Override
		public void onComplete(ORBConnectTask connect, ErrorObject error) {
			
			// Cancelling the watchdog first keeps a finished attempt from being torn down as timed
			// out.
			Handler h = handler;
			if (h != null) {
				h.removeMessages(NetworkStopThread);
			}
			
			connecting = false;
			boolean updateType = false;
			boolean reconnect = false;
			
			if (connect != null) {
				
				int type = connect.m2mConnectionType;
				if (type > 0) {
					String types = "RELAY";
					// The type is read as bits: bit 1 is labelled LAN, bits 2 or 4 P2P, and
					// anything else RELAY. Example: type 4 gives 4 & 1 = 0 and 4 & 6 = 4, so P2P.
					if ((type & 1) > 0) {
						types = "LAN";
					}else if ((type & 6) > 0){
						types = "P2P";
					}
					
					logInfo(logTag, types + " onConnect : (" + connect.m2mConnectionType + ")  T:" + connect.getConnectTime());
					logInfo(logTag, connect.serverId);
				}else{
					logInfo(logTag, "onConnect fail mode " + connect.connect_mode + " " + error.error_code);
				}
				
				// When already connected, only a positive type lower than the current one replaces
				// it. Example: current 4 and result 1 updates, while result 8 is skipped.
				if (cameraInfo.p2pType > 0) {
					
					if (connect.m2mConnectionType <= 0 || connect.m2mConnectionType >= cameraInfo.p2pType) {
						logInfo(logTag,"connect Type skip " + cameraInfo.p2pType + " : " +  connect.m2mConnectionType);
						reconnect = false;
					}else{
						updateType = true;
					}
					
				}else{
					if (connect.m2mConnectionType <= 0) {
						reconnect = true;
					}else{
						updateType = true;
					}
				}
				
			}else{
				logInfo(logTag, "connect fail -> "  + error.error_code + " " + error.errorMessage);
				reconnect = true;
			}
			
			// A new type resets the attempt count and is broadcast with the task's connect time.
			if (updateType) {
				connectAttempts = 0;
				logInfo(logTag,"connect Type " + cameraInfo.p2pType + " -> " + connect.m2mConnectionType);				
				cameraInfo.p2pType = connect.m2mConnectionType;
				cameraInfo.errorCode = 0;
				broadcastStatusTime(cameraInfo.errorCode, connect.getConnectTime());
			}
			
			if( reconnect ){
			
				connectAttempts++;
				
				// Failures are acted on only while still in the connecting state; after a link is
				// up they are just logged.
				if (cameraInfo.p2pType == 0) {
					
					ORBConnectionManager manager = ORBConnectionManager.getInstance();
					
					// Once a positive timeout has run out, the error is reported as final when no
					// task is still going for this sid. If one is going, its result is awaited.
					if (timeout > 0 && (System.currentTimeMillis() - lastConnectTime > timeout)) {
						ORBConnectTask task = manager.getGoing(sessionId);
						
						if (task == null) {
							
							cameraInfo.p2pType = -1;
							cameraInfo.errorCode = error.error_code;
							broadcastStatus(cameraInfo.errorCode);
							
							return;
						}
						
						logInfo(logTag , "wait connect " + task._keyId);
						return;
					}
					
					// A negative timeout has no window to run out, so once no task is going the
					// failure goes to onConnectError, which retries it while autoConnect is on.
					if (timeout < 0) {
						ORBConnectTask task = manager.getGoing(sessionId);
						
						if (task == null) {
							onConnectError(error.error_code);
						}
						
						return;
					}
					
					// Reached with timeout 0, or with a timeout still inside its window. A null
					// task does nothing here; a going task whose key starts with the sid is
					// awaited; otherwise onConnectError decides on a retry.
					if (connect != null) {
						ORBConnectTask task = manager.getGoing(sessionId);
						
						if (task != null) {
							if (task._keyId.startsWith(sessionId)) {
								logInfo(logTag , "wait connect2 " + task._keyId);
								return;
							}else{
								logInfo(logTag, "debug 222 " + task._keyId);
							}
						}
																
						onConnectError(error.error_code);
					}
				}else{
					logInfo(logTag,"have error?  type = " + cameraInfo.p2pType);
				}
			}
			
		}
	};
	
	@Override
	public String getSID() {
		// Falls back to the CameraInfo sid when sessionId is null.
		return sessionId != null ? sessionId : cameraInfo.sid;
	}
	
	@Override
	public int getP2PType() {
		return cameraInfo.p2pType;
	}

	@Override
	public int getErrorCode() {
		return cameraInfo.errorCode;
	}
	
	/**
	 * Get rtsp point
	 * @return points
	 */
	@Override
	public String getRTSPPoint() {
		return this.rtspPoint;
	}
	
	@Override
	public void getRTSPPoint(RtspPointCallback callback) {
		callback.onResult(true,rtspPoint);
	}
	
	
	/**
	 * Get current network status
	 * @return the last network type passed to onNetworkChange
	 */
	@Override
	public int getNetworkType() {
		return this.networkType;
	}
	
	/**
	 * Get the server id after session alive
	 * @return server id
	 */
	@Override
	public String getServerID() {
		
		// Returns the server id of the registered connection for this sid, or null when no
		// connection is registered.
		if (sessionId == null) {
			return null;
		}
		
		ORBConnectionManager connect = ORBConnectionManager.getInstance();
		ORBConnectTask task = connect.getConnectionWithSID(sessionId);
		
		if (task != null) {
			return task.serverId;
		}else {
			return null;
		}
	}
	
	/**
	 * @return the camera info of this session
	 */
	@Override
	public Object getCameraInfo() {
		return cameraInfo;
	}

	/**
	 * @param port remote port (Example : 9002)
	 * @return localhost port
	 */
	@Override
	public int getLocalPort(int port) {
		return this.getLocalPort(port, 0);
	}
	
	
	/**
	 * Check the status of session and port
	 * @param port remote port (Example : 9002)
	 * @return localhost port
	 */
	@Override
	public int getLocalPort(int port, int index) {
		
		// Returns a positive local port, or a failure code: -2 for no session, -3 when not
		// connected, -4 when the task is not connected, and -1 when there is no task or no port
		// could be added.
		int localport;
		if (cameraInfo == null || sessionId == null) {
			/* Null value*/
			logInfo(logTag,"getLocalPort session id is null.");
			return -2;
		}
		
		if (cameraInfo.p2pType <= 0) {
			logInfo(logTag,"getLocalPort session type " + cameraInfo.p2pType);
			/* failure connect */			
			return -3;
		}
		
		ORBConnectionManager manager = ORBConnectionManager.getInstance();
		ORBConnectTask task = null;
		// An index above 0 selects a specific connection of the session; otherwise the default one
		// is used.
		if (index > 0) {
			task = manager.getConnectionWithSID(sessionId, index);
		}
		else {
			task = manager.getConnectionWithSID(sessionId);
		}
		
		if (task != null) {
			if (task.m2mConnectionType <= 0) {
				if (port != 9001 && port != 9002) {
					logInfo(logTag,"getLocalPort session type " + task.m2mConnectionType);
				}
				/* failure connect */
				return -4;
			}
			
			SparseIntArray array = task.getMappingPort();
			
			if (array != null) {
				
				/* find mapping port from int array */
				localport = array.get(port);
				if (localport > 0) {
					// Ports 9001 and 9002 are looked up often, so they are left out of the log.
					if (port != 9001 && port != 9002) {
						logInfo(logTag,"Find (" + task.m2mConnectionType + ") " + port + " mapping to " + localport);
					}
					return localport;
				}/*  else not find, add a new mapping */
			}
			
			localport = task.AddNewPort(port);
			
			if (localport > 0) {
				if (port != 9001 && port != 9002) {
					logInfo(logTag,"Add (" + task.m2mConnectionType + ") " + port + " mapping to " + localport);
				}
				return localport;
			}
		}

		return -1;
	}
	
	@Override
	public void RestartConnect() {
		// Needs a sid; it turns automatic retries back on before reconnecting after 20 ms.
		logDebug(logTag,"call api RestartConnect");
		if (cameraInfo.sid == null) {
			return;
		}
		
		if (sessionId == null) {
			return;
		}
		autoConnect = true;
		resetAndConnect();
	}
	
	@Override
	public void CloseConnect() {
		
		// The handler is cleared before the thread quits, under the same lock scheduleReconnect
		// uses. Looper.quit then drops any pending connect, broadcast or watchdog messages.
		synchronized (this) {
		this.handler = null;
		
		if (this.handlerThread != null) {
			this.handlerThread.quit();
		}
		
		this.handlerThread = null;
		}
		logDebug(logTag,"closeConnect");
		// autoConnect is cleared before stopConnection so that the final -1 status is broadcast.
		autoConnect = false;
		this.stopConnection();
	}
	
	/**
	 * With autoConnect on, no broadcast is sent here, so a network change stays silent until the
	 * next connect broadcasts type 0.
	 */
	private void stopConnection() {
		boolean end = this.endConnection();
		this.connecting = false;
		if (end || cameraInfo.p2pType != -1) {
			cameraInfo.p2pType = -1;
			cameraInfo.errorCode = 0;
			if (!autoConnect) {
				broadcastStatus(cameraInfo.errorCode);
			}
		}
	}
	
	private void broadcastCurrentStatus() {
		this.broadcastStatusDetail(0, null, 0);
	}
	
	private void logDebug(String tag, String msg) {
		if (ORBConnectObject.LOG_DEBUG) {
			Log.i(tag,msg);
		}
	}
	
	@Override
	public void onNetworkChange(int network_type) {
		
		if (cameraInfo == null || sessionId == null) {
			logInfo(logTag,"session id is null.");
			return;
		}
		
		// Captured before networkType is overwritten, so the worker thread knows whether this is
		// the first report.
		final boolean networkInit = this.networkType == NetworkStatusInit;

		long time = System.currentTimeMillis();
		
		boolean sendBroadcast = false;
		
		if (network_type == this.networkType) {
			logDebug(logTag,"onNetworkChange time " + (time - this.lastNetworkChangeTime));
			if (this.lastNetworkChangeTime > 0 && (time - this.lastNetworkChangeTime) < 300) {
				sendBroadcast = false;
			}else{
				sendBroadcast = true;
			}
		}else{
			logInfo(logTag,"onNetworkChange " + this.networkType + " -> " + network_type + " (" +  cameraInfo.p2pType + ")");
			sendBroadcast = true;
		}
		this.lastNetworkChangeTime = time;
		if (!sendBroadcast) return;
		this.networkType = network_type;
		
		if (_netType != network_type) {
			_netType = network_type;
			if (network_type > NetworkStatusNotReachable) {
				String address = ZenvivioM2MSDK.getInstance().getIP();
				if (address != null) {
					PingTool pingTool = PingTool.getInstance();
					pingTool.StartPingWithAddress(address);
				}
			}
		}
		
		// The teardown and rescheduling run on a new thread, not the caller's.
		new Thread(new Runnable(){
			@Override
			public void run() {
				M2MDeviceManager.this.handleNetworkChange(networkInit);
			}
		}).start();
	}
	
	private void handleNetworkChange(boolean firstChange) {
		
		// A network change starts a fresh timeout window.
		this.lastConnectTime = System.currentTimeMillis();
		
		if (cameraInfo.p2pType != -1) {
			
			logInfo(logTag,"Current type : " + cameraInfo.p2pType + " stop connect.");
			this.stopConnection();
		}
		
		if (this.networkType > -1) {
			if (autoConnect) {
				
				// the first network report reconnects sooner
				if (firstChange) {
					// Math.random is in [0, 1), so the first report waits 100 to 399 ms and later
					// ones wait 2200 to 2999 ms.
					int delay = 100 + (int)(300 * (Math.random()));
					scheduleReconnect(delay, this.networkType, 1);
				}else{
					int delay = 2200 + (int)(800 * (Math.random()));
					scheduleReconnect(delay, this.networkType, 2);
				}
			}else{
				logInfo(logTag,"M2M onNetworkChange [DISABLE AUTO CONNECT] sdk will be not retry.");
			}
		}else{
			// With no network, the current status is broadcast through the handler, but only if it
			// exists and autoConnect is on.
			Handler h = handler;
			if (h != null && autoConnect) {
				h.obtainMessage(NetworkBroadcastThread).sendToTarget();
			}
		}
	}
	 

	/**
	 * @return version string
	 */
	public static String getVersion() {
		return "1.4.28";
	}


	/**
	 * Stores this class's version only when no M2M version is set yet, then makes sure the
	 * singleton connection manager exists.
	 */
	private static void ensureM2MVersion() {
		String version = LogPackage.getM2MVersion();
		if (version == null || version.length() == 0) {
			LogPackage.setM2MVersion(getVersion());
		}
		
		// make sure the connection manager is created
		ORBConnectionManager.getInstance();
	}
	
	/**
	 * @return zenvivio sdk version string
	 */
	public static String getZenvivioM2MVersion() {
		return ORBConnectionManager.getVersion();
	}
	
	/**
	 * Use the version of CA. The default is false.
	 * @param userd CA version
	 */
	public static void setUsedDomainName(boolean userd) {
		M2MDeviceManager.usedDomainName = userd;
	}
	
	/**
	 * Switch the debug log on or off.
	 * @param openDebug switch debug
	 */
	public static void setupLog(boolean openDebug) {
		ORBConnectObject.setupLog(openDebug);
	}
	
	/**
	 * Print the SDK versions to the log.
	 */
	public static void showVersion() {
		String msg = M2MDeviceManager.usedDomainName ? ("ZenvivioSDK CA Version : ") : ("ZenvivioSDK Version : ");
		Log.i("M2M" ,msg + getZenvivioM2MVersion() + " - " + getVersion());
	}
	
	/**
	 * Start client mode for LAN search
	 * @param filter : real UID for search
	 * @param callback : result for success or fail
	 */
	public static void startClientByLan(final String[] filter,
			final onLanSearchListener callback) {
		// The query runs on a new thread, and the callback is invoked on that thread with whatever
		// map QueryClientIP returns.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ZenvivioLANManager lanManager = ZenvivioLANManager.getInstance();
				HashMap<String, String> list = lanManager.QueryClientIP(filter);

				if (callback != null) {
					callback.onComplete(list);
				}
			}
		}).start();
	}

	
	/**
	 * Start host mode as LAN search
	 * @param description Content sent to clients
	 */
	public static void startHostByLan(String description) {
		ZenvivioLANManager lanManger = ZenvivioLANManager.getInstance();
		lanManger.StartHostListen(description);
	}
	
	/**
	 * Close host listen mode
	 */
	public static void stopHostByLan() {
		ZenvivioLANManager lanManger = ZenvivioLANManager.getInstance();
		lanManger.StopHostListen();
	}

	public static boolean hostIsListening() {
		ZenvivioLANManager lanManger = ZenvivioLANManager.getInstance();
		return lanManger.isListening();
	}

	/**
	 * Hide the session id in the log.
	 * @param hide for true to hide.
	 */
	public static void hideSessionID(boolean hide) {
		M2MDeviceManager.sessionIdHidden = hide;
	}
	
	/**
	 * Initialize M2MSDK
	 * @return true if the server address is available
	 */
	public static boolean  initializeSDK() {
		// The domain flag is read here, so setUsedDomainName must be called before this to take
		// effect.
		ZenvivioM2MSDK ginst = ZenvivioM2MSDK.getInstance();
		ginst.setupDonameAddress(M2MDeviceManager.usedDomainName);
		
		ensureM2MVersion();
		
		if (ORBConnectObject.LOG_DEBUG) {
			M2MDeviceManager.showVersion();
		}
		
		// Resetting the shared type makes the next network report restart the ping.
		M2MDeviceManager._netType = NetworkStatusInit;
		
		String address = ginst.getIP();
		
		if (address != null) {
			//Run ping
			PingTool pingTool = PingTool.getInstance();
			pingTool.StartPingWithAddress(address);
		}
		
        // Returns false when the SDK has no server address yet; isReady performs the same check
        // later.
        return address != null;
	}
	
	public static boolean initializeSDKRDZ(String marker){
		// The domain is set before initializeSDK, so it is in place when the address is read.
		ZenvivioM2MSDK.setRDZDomain(marker);
		return M2MDeviceManager.initializeSDK();
	}
	
	public static boolean initializeSDKWithChina() {
		// The region is set before initializeSDK, so it is in place when the address is read.
		ZenvivioM2MSDK.setRegion(1);
        return M2MDeviceManager.initializeSDK();
	}
	
	/**
	 * @return true if the server address is available
	 */
	public static boolean isReady() {
		ZenvivioM2MSDK ginst = ZenvivioM2MSDK.getInstance();
		return ginst.getIP() != null;
	}
	
	/**
	 * Brief release module's content 
	 * Detail release external service.
	 */
	public static void uninitializeSDK() {
		ZenvivioM2MSDK ginst = ZenvivioM2MSDK.getInstance();
		ginst.releaseSDK();
	}
	
	
	@Override
	 public void release() {
		logDebug(logTag,"release m2m");
		// connecting is cleared at once, while CloseConnect runs on a new thread, so the caller
		// does not wait for the teardown.
		this.connecting = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				M2MDeviceManager.this.CloseConnect();
			}
		}).start();
	 }
}
