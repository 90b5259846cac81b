package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import app.dispatch.CallbackDispatcher;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.LogPackage;
import com.zenvivio.m2m.ErrorObject;
import com.zenvivio.m2m.ORBConnectObject;
import com.zenvivio.m2m.ORBConnectTask;
import com.zenvivio.m2m.PendingTaskEntry;
import com.zenvivio.m2m.TunnelAPIs;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An manager class that helps create, maintain, and close the p2p connection. And it is also 
 * responsible to distribute the result from connecting to specific caller. 
 * 
 *@see ZenvivioM2MSDK
 */
public class ORBConnectionManager {

	private static ORBConnectionManager instance = null;

	private volatile ArrayMap<String, ORBConnectTask.ConnectionLostListener> connectionLostListeners = new ArrayMap<String, ORBConnectTask.ConnectionLostListener>();

	/**
	 * Keyed by each task's _keyId. Entries are never removed here; only their retryCount changes:
	 * 1 while connecting, 2 once connected, 0 after failure or close.
	 */
	private volatile ArrayMap<String, PendingTaskEntry> connectionEntries = new ArrayMap<String, PendingTaskEntry>();

	private static final int DEFAULT_CONNECTIONS[] = {8, 7};

	/** connection sequence while wifi works */
	private static final int WIFI_MODE_CONNECTIONS[] = {1, 6, 8};

	/** connection sequence while mobile network works */
	private static final int MOBILE_MODE_CONCENTIONS[] = {7, 8};

	/**
	 * Set only by CreateP2PConnectALL, so getConnectionWithSID(String) relies on that call having
	 * been made first.
	 */
	private int[] active_connections;

	public boolean isWifi = false;

	/**
	 * Receives the result of {@link ORBConnectionManager#addPort(int, String, AddPortListener)}.
	 * 
	 */
	public interface AddPortListener {
		/**
		 * Called when adding the port has finished.
		 * 
		 * @param success true if the port was added.
		 * @param error A code describing the result.
		 */

		void onDone(boolean success, int error);
	}

	private ORBConnectionManager() {
		super();
		initClientConnectListener();
	}

	/**
	 * Entry point for {@link CallbackDispatcher} to deliver a connection result.
	 */
	public static void dispatchResult(ORBConnectionManager manager, ORBConnectTask.ConnectionResultListener listener,
			ORBConnectTask task, ErrorObject errorObject) {
		manager.notifyListener(listener, task, errorObject);
	}
	
	/**
	 * Find connection according to sessionID with specific type. Return the connection if found;
	 * Otherwise, return null. 
	 * 
	 * @param sessionId String, the session id to find.
	 * @param type int, the connection mode.
	 * @param tag String, the server id.
	 * @return ORBConnectTask the {@code ORBConnectTask} related to the sessionID. If not found, null will return.
	 */

	private synchronized ORBConnectTask findConnection(String sessionId, int type, String tag) {
		// A key matches when it starts with sessionId. With type > 0, the task's connect_mode must
		// share a set bit with type. Otherwise an entry whose serverId equals tag is returned at
		// once, and any other match is kept as a fallback, so a null tag returns the last matching
		// entry.
		if (connectionEntries == null || connectionEntries.size() == 0)
			return null;
		ORBConnectTask task = null;

		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {

			String key = e.getKey();
			PendingTaskEntry value = e.getValue();

			if (!key.startsWith(sessionId)) continue;
			if (type > 0) {
				if ((value.task.connect_mode & type) <= 0) continue;
			} else if (tag == null || tag.equals(value.task.serverId) == false) {
				// no server id match: remember this task and keep looking
				task = value.task;
				continue;
			}

			task = value.task;
			break;
		}
		return task;
	}

	/**Listen to m2m socket disconnection. */
	private void initClientConnectListener() {

		TunnelAPIs.mClientConnectListener = new TunnelAPIs.ClientConnectListener() {

			@Override
			public void clientDisConnectionCB(String accessToken, String serverid, String ip, int error) {

				// The session id is the part of the server id before the first "_", e.g. "abc_2"
				// gives "abc".
				String[] strings = serverid.split("_");
				String sessionId = strings[0];

				LogObject.L(sessionId, "[LOST] " + serverid, new Object[0]);

				ORBConnectTask task = getConnectionWithServerId(serverid);

				clearServerState(serverid);

				if (task != null) {
					// A negative type marks the task as not connected, so
					// getConnectionWithSID(String) will not stop at it.
					task.m2mConnectionType = -1;

					if (connectionLostListeners != null) {
						// Listeners are stored per session, so every server id of the session
						// reports to the same one.
						ORBConnectTask.ConnectionLostListener listener = connectionLostListeners.get(sessionId);
						if (listener != null) listener.onConnectionLost(sessionId, error);
					}

				}
			}
		};

	}

	/**Used to notify the connection result to the client.
	 * 
	 * @param listener
	 * @param task
	 * @param errorObject
	 */
	private void notifyListener(ORBConnectTask.ConnectionResultListener listener, ORBConnectTask task, ErrorObject errorObject) {
		if (task != null) {
			updateConnectionState(task);
			if (ORBConnectObject.LOG_DEBUG) {
				String message = "connection " + (task.m2mConnectionType > 0 ? "true " : "false ");
				message += task.connect_mode + "  type ";
				message += task.m2mConnectionType + " ";
				message += task.getConnectTime() + "ms.";
				
				LogObject.L(task.SessionID, message, new Object[0]);
			}
		}

		if (listener != null)
			listener.onComplete(task, errorObject);

	}

	/**
	 * Records the result of this connection in its entry and then starts the
	 * command test or ends the failed connection.
	 * 
	 * @param task the result of this connection.
	 */

	private void updateConnectionState(ORBConnectTask task) {

		task.getConnectTime();

		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {

			String key = e.getKey();
			PendingTaskEntry value = e.getValue();

			if (key.equals(task._keyId)) {
				// Marks the entry connected (2) or failed (0). A failed entry is skipped by the
				// session-wide close loops and by getGoing.
				value.retryCount = (task.m2mConnectionType > 0) ? 2 : 0;
			}
		}

		// A type of 0 leaves the task as it is. Only a negative type with a negative error code
		// ends the whole session.
		if (task.m2mConnectionType > 0) {
			task.StartCMDTest();
		}
		else if (task.m2mConnectionType < 0) {
			if (task.mErrorcode < 0) {
				try {
					endConnectionWithSID(task.SessionID);

				} catch (Exception ex) {
					LogObject.V("M2MManager",
							"Exception 495 " + ex.getLocalizedMessage());

					if (ORBConnectObject.LOG_DEBUG) {
						LogObject.L(task.SessionID, ex.getLocalizedMessage(), new Object[0]);
					}
				}

			}

		}
	}

	private synchronized void removeSessionConnections(String sessionid) {

		if (sessionid == null) return;

		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {

			String tag = e.getKey();
			PendingTaskEntry task = e.getValue();

			if (tag.startsWith(sessionid)) {
				// Only entries still connecting or connected are closed, and zeroing retryCount
				// makes a repeat call a no-op.
				if (task.retryCount != 0)
					task.task.CloseConnect();
				task.retryCount = 0;
			}
		}

		try {
			// After this the session no longer gets connection-lost callbacks.
			connectionLostListeners.remove(sessionid);
		} catch (Exception e) {
			LogObject.V("M2MManager",
					"Exception 619 " + e.getLocalizedMessage());

			if (ORBConnectObject.LOG_DEBUG) {
				LogObject.L(sessionid, e.getMessage(), new Object[0]);
			}
		}
	}

	private synchronized void clearServerState(String serverId) {
		if (serverId == null)
			return;

		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {

			PendingTaskEntry value = e.getValue();
			// Only resets the entry state and does not close the connection.
			if (serverId.equals(value.task.serverId)) {
				if (value.retryCount != 0)
					value.retryCount = 0;

			}

		}

	}

	/**
	 * Get the connection manager instance to perform various connection tasks.
	 * 
	 * @return the shared instance
	 */

	public synchronized static ORBConnectionManager getInstance() {
		// Lazily created under the class lock. The log version is filled in on every call while it
		// is still empty.
		if (instance == null) {
			instance = new ORBConnectionManager();
		}

		String version = LogPackage.getZenvivioVersion();
		if (version == null || version.length() == 0)
			LogPackage.setZenvivioVersion(getVersion());

		return instance;
	}

	/**
	 *  Get the version of the Zenvivio M2M SDK
	 * 
	 * @return M2MSDK version
	 */
	public static String getVersion() {
		return TunnelAPIs.getM2MVersion() + " - 2.3.36";
	}

	public static void setConfigPath(String path) {

		TunnelAPIs.setConfigPath(path);

	}

	/**
	 * Create P2P connection according to differnet connection methods sequentially.
	 * Call back the result to the ConnectionResultListener after the connection finished. 
	 * 
	 * @param ctx Context
	 * @param sessionId String, the id of the session to verify.
	 * @param ports List<Integer> ports that client want to connect 
	 * @param m2m_account M2M account
	 * @param m2m_password M2M password 
	 * @param onConnectionResult The callback to receive connection results.
	 * @param connectionLostListener If the connection lost, this event will return to this callback.
	 * @param speedListener Provides methods to be called when streaming speed changes.
	 * 
	 */

	public synchronized void CreateP2PConnectALL(final Context ctx, final String sessionId,
			final List<Integer> ports,
			String m2m_account, String m2m_password,
			final ORBConnectTask.ConnectionResultListener onConnectionResult, final ORBConnectTask.ConnectionLostListener connectionLostListener,
			final ORBConnectTask.SpeedTimeListener speedListener) {

		if (LogObject.getInstance() == null) LogObject.getInstance(ctx.getApplicationContext());

		// Verify the session id.

		if (sessionId == null || sessionId.length() == 0) {
			// Reports error 3003 and returns before a listener is registered or any task is
			// started.
			if (onConnectionResult != null)
				onConnectionResult.onComplete(null, new ErrorObject().getErrorObject(3003, null));
			if (ORBConnectObject.LOG_DEBUG)
				Log.e("M2MManager", "zenvivio session id null.");
			return;
		}

		try {
			// Replaces any lost listener already held for this session.
			if (connectionLostListeners != null)
				connectionLostListeners.put(sessionId, connectionLostListener);
		} catch (Exception e) {

		}

		final CallbackDispatcher dispatcher = new CallbackDispatcher(this, onConnectionResult);

		// The network mode picks which modes are tried: 1, 6 and 8 on wifi, 7 and 8 otherwise.
		if (isWifi)
			active_connections = WIFI_MODE_CONNECTIONS;
		else
			active_connections = MOBILE_MODE_CONCENTIONS;

		ZenvivioM2MSDK sdk = ZenvivioM2MSDK.getInstance();

		ORBConnectObject obj = new ORBConnectObject();

		obj.SessionID = sessionId;
		obj.mPorts = ports;
		obj.m2m_account = m2m_account;
		obj.m2m_password = m2m_password;

		LogObject.L(sessionId, "Create connect", new Object[0]);
		String count = LogObject.getInstance().getSessionNumber(sessionId);
		// Every mode is started in turn without waiting for the previous one, and each result
		// comes back later through the dispatcher.
		for (int i : active_connections) {

			obj.rdz_ip = sdk.getConnectPath();

			// An empty server address reports 3100 and stops the loop, while tasks already started
			// keep running.
			if (obj.rdz_ip == null || obj.rdz_ip.length() == 0) {

				if (onConnectionResult != null)
					onConnectionResult.onComplete(null, new ErrorObject().getErrorObject(3100, null));
				Log.e("M2MManager", "zenvivio server address error.");
				break;
			}

			try {
				ORBConnectTask task = new ORBConnectTask(ctx, i, obj, dispatcher, speedListener, count);
				PendingTaskEntry entry = new PendingTaskEntry(task._keyId, task);
				// 1 marks the entry as still connecting, which is what getGoing looks for.
				entry.retryCount = 1;

				connectionEntries.put(task._keyId, entry);

				task.StartConnect();
			} catch (Exception e) {
				// A mode that throws is only logged, and the loop goes on with the next mode.
				if (ORBConnectObject.LOG_DEBUG)
					LogObject.L(sessionId, e.getLocalizedMessage(), new Object[0]);
			}

		}
	}
	
	/** Interrupt the connections whose keys start with the specific session id.
	 * 
	 * @param sessionId
	 */

	public synchronized void InterruptConnectWithSID(String sessionId) {

		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {
			String key = e.getKey();
			PendingTaskEntry task = e.getValue();
			if (key.startsWith(sessionId)) {
				if (task.retryCount != 0)
					task.task.CloseConnect();
				task.retryCount = 0;
			}
		}

	}

	/**
	 * Interrupt the connection which is the same as the sessionId and the connect_mode.
	 * 
	 * @param m2m_id
	 * @param connectMode
	 */
	
	public synchronized void InterruptConnectWithSID(String m2m_id, int connectMode) {
		// Matches only a key equal to the id, "-" and the mode, e.g. "abc" and 7 give "abc-7".
		String tag = m2m_id + "-" + connectMode;
		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {
			String key = e.getKey();
			PendingTaskEntry value = e.getValue();

			if (key.equals(tag)) {
				if (value.retryCount != 0)
					value.task.CloseConnect();
				value.retryCount = 0;
				break;
			}

		}
	}
	
	/** 
	 * 
	 * Add extra ports to the current connection.
	 *
	 * @param port int, the socket port.
	 * @param sessionId String, ZenviVio session id.
	 * @param callback
	 */
	
	public void addPort(final int port, final String sessionId, final AddPortListener callback) {
		// -2 means a null session, -1 means no task was found, and any other value is the task's
		// own result. Only a result above 0 counts as success.
		int reslut = -2;

		if (sessionId != null) {
			ORBConnectTask task = getConnectionWithSID(sessionId);
			if (task != null) {
				reslut = task.AddNewPort(port);
			} else {
				reslut = -1;
			}
		}

		if (callback != null)
			callback.onDone(reslut > 0, reslut);
	}

	/**
	 * Abort all connections
	 */

	public boolean endAllConnections() {
		boolean bool = false;
		// Returns true if at least one server id had a task to close.
		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {
			boolean b = endConnectionWithServerId(e.getValue().tag);
			e.getValue().retryCount = 0;
			if (b) bool = true;
		}
		return bool;
	}

	public boolean endConnectionWithSID(String sessionID) {
		boolean bool = false;

		if (sessionID == null || sessionID.length() == 0) return false;
		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {

			String tag = e.getKey();

			if (tag != null && tag.startsWith(sessionID)) {

				PendingTaskEntry task = e.getValue();
				// Only live entries are closed and counted. removeSessionConnections then also
				// drops the lost listener.
				if (task.retryCount != 0) {
					task.task.CloseConnect();
					bool = true;
				}

				task.retryCount = 0;
			}
		}

		removeSessionConnections(sessionID);

		return bool;
	}

	public boolean endConnectionWithSID(String sessionID, int connectMode) {
		boolean bool = false;

		if (sessionID == null) {
			return bool;
		}

		// Closes the task even if its entry was already zeroed, then zeroes every entry sharing
		// its server id.
		ORBConnectTask task = getConnectionWithSID(sessionID, connectMode);

		if (task != null) {
			task.CloseConnect();
			bool = true;
			clearServerState(task.serverId);
		}

		return bool;
	}

	public boolean endConnectionWithServerId(String serverId) {
		boolean bool = false;
		ORBConnectTask task = null;

		try {
			task = getConnectionWithServerId(serverId);
		} catch (Exception e) {
			LogObject.V("M2MManager", "Exception 409 " + e.getLocalizedMessage());
		}

		// Returns true whenever a task was found, whatever its retryCount.
		if (task != null) {
			task.CloseConnect();
			bool = true;
		}

		clearServerState(serverId);

		return bool;
	}

	public ORBConnectTask getConnectionWithSID(String sessionID) {
		ORBConnectTask task = null;

		// Tries the modes in the order of active_connections and stops at the first connected
		// task. If none is connected, the result for the last mode is returned, which may be an
		// unconnected task or null.
		for (int mode : active_connections) {
			task = getConnectionWithSID(sessionID, mode);

			if (ORBConnectObject.LOG_DEBUG) {
				if (task != null) {
					LogObject.L(sessionID, sessionID + " check_connect " + mode
							+ (task.m2mConnectionType > 0 ? 
									String.format(Locale.US, " - %d true", task.m2mConnectionType) :
										String.format(Locale.US, " - %d false", task.m2mConnectionType)								
									), new Object[0]);
				}
				else
					LogObject.L(sessionID, sessionID + " check_connect " + mode + " - false", new Object[0]);
			}

			if (task != null) {
				if (task.m2mConnectionType > 0) break;
			}
		}

		return task;
	}

	/**
	 * Return a connection to the speicfied session and connect type. 
	 * 
	 * @param sessionID
	 * @param connectMode
	 */

	public ORBConnectTask getConnectionWithSID(String sessionID, int connectMode) {

		// Passes no tag, so with a connectMode of 0 or less the last entry for the session is
		// returned.
		return findConnection(sessionID, connectMode, null);
	}

	public ORBConnectTask getConnectionWithServerId(String serverId) {

		if (serverId == null)
			return null;
		String[] strings = serverId.split("_");
		String sessionId = strings[0];

		if (sessionId == null)
			return null;

		return findConnection(sessionId, 0, serverId);

	}

	public ORBConnectTask getGoing(String sessionID) {

		ORBConnectTask task = null;

		if (sessionID == null) {
			LogObject.D("M2MManager", "getGoing : Session id is null");
			return null;
		}

		for (Map.Entry<String, PendingTaskEntry> e : connectionEntries.entrySet()) {

			try {

				String tag = e.getKey();

				if (tag == null) {
					LogObject.D("M2MManager", "getGoing : key is null");
					continue;
				}

				// retryCount 1 means the attempt has started but has no result yet.
				if (tag.startsWith(sessionID) && e.getValue().retryCount == 1) {

					task = e.getValue().task;

					Log.i("M2MManager", "GetGoing " + tag + " " + e.getValue().retryCount);

					break;
				}

			} catch (Exception ex) {
				LogObject.V("M2MManager",
						"Exception 433 " + ex.getLocalizedMessage());

				if (ORBConnectObject.LOG_DEBUG) {
					LogObject.L(sessionID, ex.getLocalizedMessage(), new Object[0]);
				}

			}

		}

		return task;
	}

}
