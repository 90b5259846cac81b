/*
 * Runs the host side of a tunnel. A lazily created singleton starts hosting through TunnelAPIs and
 * tracks each incoming client in a map keyed by client id. It also serves two local socket
 * servers: one answers JSON password requests and the other answers PING with PONG. When
 * credentials are set, arriving clients wait in AuthConnecting until a matching auth request comes
 * in or a one-second timer drops them. The clients map is shared by the socket callbacks, the
 * tunnel callbacks and the timer thread, so changes to it are made under lock. Status changes and
 * client events are reported to the HostResultListener.
 */
package com.zenvivio.m2m;

import android.util.ArrayMap;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.service.SocketConnection;
import com.zenvivio.liborbwebiot.service.SocketServer;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class ORBHostManager {
	
	/**
	 * Per-client auth states kept in ClientObject.AuthType; they are separate from the CONNECT_*
	 * values held in status.
	 */
	public final static int AuthNotConnected = 0;
	public final static int AuthConnected = 1;
	public final static int AuthConnecting = 2; 
	
	private String logTag = null;
	
	private int status = 0;
	private String hostSid = null; 
	private String accountName = null;
	private String accountPassword = null;
	private String rdzServer = null;
	private int connectResult = 0;
	/**
	 * Keyed by the client id passed to addClient. The auth handler looks clients up by the
	 * request's P2PSERVERID field, so both must carry the same id.
	 */
	private ArrayMap<String, ClientObject> clients = null;
	
	private HostResultListener resultListener = null;

	private static ORBHostManager instance = null;
	
	private SocketServer authChannel = null;
	private SocketServer pingChannel = null;
	
	/**
	 * Values of status: NONE before startHost or after a failed start or a stop, CONNECT while
	 * startConnHost2 runs, and READY once it returns 0.
	 */
	public final static int CONNECT_NONE = 0;
	public final static int CONNECT_CONNECT = 1;
	public final static int CONNECT_READY = 2;
	
	/**
	 * Handles auth-channel packets. Only type 1 packets with a non-empty payload are parsed, and
	 * any packet that is not a recognised P2P_USER_PASSWORD_REQ ends in an ERROR_RSP on the auth
	 * channel.
	 */
	private SocketServer.ReceiveListener authCallback = new SocketServer.ReceiveListener() {
    	public void onReceiveData(Object pdwClientContext, byte[] buf, int size) {}
    	
		@Override
		public void onReceiveData(Object invoker, SocketConnection.Packet packet) {
			if (invoker == null) {
				return;
			}
	    	if (packet.type == 1 &&
	    		packet.length != 0 &&
	    		packet.data != null) {
	    		String json = new String(packet.data);
	    		try {
	    			JSONObject jsonInfo = new JSONObject(json);
	    			String commandId = jsonInfo.getString("CMD_ID");
	    			if (commandId == null) {
	    				sendErrorReply(true, invoker);
	    				return;
	    			}
	    			LogObject.D(logTag, "CMD_ID " + commandId);
	    			if (commandId.equals("P2P_USER_PASSWORD_REQ")) {
	    				// No credentials configured: accept without checking
	    				if (accountName == null && accountPassword == null) {
	    					sendAuthSuccess(invoker);
		    				return;
	    				}
	    				
	    				// Reached when at least one of the stored name and password is set; the
	    				// request is then checked against both stored values.
	    				String name = jsonInfo.getString("NAME");
	    				String pass = jsonInfo.getString("PASSWORD");
	    				String server_id = jsonInfo.getString("P2PSERVERID");
	    				
	    				LogObject.D(logTag, "NAME " + name);
	    				LogObject.D(logTag, "P2PSERVERID " + server_id);
	    				
	    				lock.lock();
	    				
	    				// If no client with this id was registered, nothing is sent back and the
	    				// request is dropped.
	    				ClientObject client = clients.get(server_id);
	    				if (client != null) {
		    				if (name != null && name.equals(accountName) && pass != null && pass.equals(accountPassword)) {
		    					client.AuthType = AuthConnected;
		    					
		    					sendAuthSuccess(invoker);
		    					
		    					LogObject.D(logTag, "auth success " + client.p2pType + " " + client.server_id);
		    				}
		    				else {
		    					LogObject.D(logTag, "auth fail " + client.p2pType + " " + client.server_id);
		    					// The listener gets mode 1 here for a rejected password, unlike
		    					// mode 2 for a timeout.
		    					client.AuthCount = 5;
		    					
		    					sendAuthFailure(invoker);
		    					closeClient(client);
		    					clients.remove(client.server_id);
		    					
		    					HostResultListener listener = resultListener;
		    					if (listener != null) {
		    						listener.onListener(client.server_id, -1, 1);
		    					}
		    				}
	    				}
	    				
	    				lock.unlock();
	    				
	    				return;
	    			}
	    		} catch (JSONException e) {
					e.printStackTrace();
				}
	    	}
	    	sendErrorReply(true, invoker);
		}
	};
	
	/**
	 * Answers the ping channel: a PING command has its MSG echoed back in a PONG.
	 */
	private SocketServer.ReceiveListener pingCallback = new SocketServer.ReceiveListener() {
    	public void onReceiveData(Object pdwClientContext, byte[] buf, int size) {}
    	
		@Override
		public void onReceiveData(Object invoker, SocketConnection.Packet packet) {
			if (invoker == null) {
				return;
			}
	    	if (packet.type == 1 &&
	    		packet.length != 0 &&
	    		packet.data != null) {
	    		String json = new String(packet.data);
	    		try {
	    			JSONObject jsonInfo = new JSONObject(json);
	    			String commandId = jsonInfo.getString("CMD_ID");
	    			if (commandId == null) {
	    				sendErrorReply(true, invoker);
	    				return;
	    			}
	    			if (commandId.equals("PING")) {
	    				String msg = jsonInfo.getString("MSG");
	    				sendPong(invoker, msg);
	    				return;
	    			}
	    		} catch (JSONException e) {
					e.printStackTrace();
				}
	    	}
	    	sendErrorReply(false, invoker);
		}
	};
	
	/**
	 * Feeds tunnel events into the client map; TunnelAPIs reaches it through the static field set
	 * in the constructor.
	 */
	private final TunnelAPIs.HostConnectListener hostConnectListener = new TunnelAPIs.HostConnectListener() {
		@Override
		public void hostConnectionCB(String hostSid, String clientId, String deviceId, int p2pType) {
			addClient(clientId, p2pType);
		}

		@Override
		public void notifyMsgCB(String notifyInfo) {
			try {
				JSONObject jsonInfo = new JSONObject(notifyInfo);
				String sid = jsonInfo.getString("SID");
				String msg = jsonInfo.getString("Msg");
				// The code is the text before the first comma, and codes other than 1, 2 and 3 are
				// ignored. For example, the Msg "3, a C1" gives code 3, and its third
				// space-separated token, C1, is the client removed.
				String[] params = msg.split(",");
				int code = Integer.parseInt(params[0]);
				if (code == 1 || code == 2) {
					if (sid != null && hostSid != null && sid.equals(hostSid)) {
						clearClients();
					}
				}
				else if (code == 3) {
					String[] info = msg.split(" ");
					String clientId = info[2];
					removeClient(clientId);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}};
		
	/**
	 * onChange receives each status move together with the current connectResult. onListener
	 * receives client events: mode 0 for added, removed or cleared clients, 1 for a rejected
	 * password, 2 for an auth timeout, and the startConnHost2 error code with a null client id
	 * when hosting fails.
	 */
	public interface HostResultListener {
		public void onChange(int status, int connectResult);
		public void onListener(String clientId, int p2pType, int mode);
	}

	/**
	 * AuthType starts at AuthNotConnected, which the timer ignores, and becomes AuthConnecting
	 * only if credentials are set when the client arrives. AuthCount counts timer ticks while the
	 * client waits.
	 */
	public class ClientObject {
		public int p2pType = -1;
		public int AuthCount = 0;
		public int AuthType = AuthNotConnected;
		public String server_id = null;
	}
	
	private Lock lock = new ReentrantLock();
	private TunnelAPIs tunnelApis = new TunnelAPIs();
	/**
	 * The clients map must exist before startTimer, because the timer's first run has no delay and
	 * reads the map. The auth and ping servers listen on ports 9001 and 9002.
	 */
	private ORBHostManager() {
		TunnelAPIs.mHostConnectListener = hostConnectListener;
		clients = new ArrayMap<String, ClientObject>(); 
		startTimer();
		authChannel = new SocketServer(9001, authCallback);
		pingChannel = new SocketServer(9002, pingCallback);
	}
	
	/**
	 * Creates the single instance on the first call and returns the same one afterwards; the check
	 * and the assignment take no lock.
	 */
	public static ORBHostManager getInstance() {
		if (instance == null) {
			instance = new ORBHostManager();
		}
		return instance;
	}
	
	/**
	 * Returns true only when hostSid has at least 20 characters, rdzServer is non-empty, status is
	 * READY and ConnHostOnline reports a positive value. Every earlier failed check returns false
	 * without calling the tunnel.
	 */
	public boolean checkStatus() {
		if (tunnelApis == null) {
			return false;
		}
		
    	int online = 0;
    	if (hostSid == null || hostSid.length() < 20) {
    		return false;
    	}
    	
    	if (rdzServer == null || rdzServer.length() == 0) {
    		return false;
    	}
    	
    	if (getStatus() == CONNECT_READY) {
    		online = tunnelApis.ConnHostOnline(hostSid, rdzServer);
    	}
		return online > 0 ? true : false;
	}
	
    /**
     * A client that arrives while either value is null is not put on the auth timeout.
     */
    public void setAccountPassword(String user, String pass) {
    	accountName = user;
    	accountPassword = pass;
    }
	
    public void setCallback(HostResultListener listener) {
    	resultListener = listener;
    }
    
    /**
     * Acts only from CONNECT_NONE, so calls made while connecting or ready are ignored. Status
     * moves to CONNECT before startConnHost2 so the listener sees the attempt, and a non-zero
     * result returns status to NONE and is passed to onListener.
     */
    public void startHost(String server, String sid) {
    	if (getStatus() == CONNECT_NONE) {
    		logTag = "HOST " + sid;
    		
        	setStatus(CONNECT_CONNECT);

        	rdzServer = server;
        	hostSid = sid;
        	
        	connectResult = tunnelApis.startConnHost2(15000, hostSid, server, 15);

        	if (connectResult == 0) {
        		setStatus(CONNECT_READY);
        		return;
        	}
        	
        	LogObject.D(logTag, "startConnHost2 error " + connectResult);
        	
        	setStatus(CONNECT_NONE);

        	HostResultListener listener = resultListener;
            if (listener != null) {
            	listener.onListener(null, -1, connectResult);
            }
    	}
    }
    
    /**
     * Clears clients and stops the tunnel only when READY, but always forgets the server and SID,
     * so checkStatus returns false afterwards.
     */
    public void stopHostService() {
    	if (getStatus() == CONNECT_READY) {
    		lock.lock();
    		clients.clear();
    		lock.unlock();
    		
    		tunnelApis.stopConnHost(hostSid);
    		
    		setStatus(CONNECT_NONE);
    	}
    	rdzServer = null;
    	hostSid = null;
    }
    
	/**
	 * Runs on the timer thread about once per second. A client still in AuthConnecting gains one
	 * tick per run, so on the fifth run after it arrived it is closed, removed and reported with
	 * mode 2. The values are copied to an array first so that removing entries does not disturb
	 * the loop.
	 */
	private void checkAuthTimeouts() {
    	lock.lock();
    	Object[] list = clients.values().toArray();
    	for (Object object : list) {
    		ClientObject client = (ClientObject) object;
    		if (client.AuthType == AuthConnecting) {
    			client.AuthCount++;
    			if (client.AuthCount >= 5) {
    				LogObject.D(logTag, " auth timeout");
    				
    				closeClient(client);
    				clients.remove(client.server_id);
    				
        			HostResultListener listener = resultListener;
            		if (listener != null) {
            			listener.onListener(client.server_id, -1, AuthConnecting);
            		}
    			}
    		}
    	}
    	lock.unlock();
	}

    /**
     * A daemon Timer, so it does not keep the process alive; its first run is at 0 ms and then
     * every 1000 ms.
     */
    private void startTimer() {
    	Timer timer = new Timer(true);
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					checkAuthTimeouts();
				}
			}, 0, 1000);
    }

    /**
     * Reports connectResult as it stands, so the move to CONNECT carries the result of the
     * previous attempt.
     */
    private void setStatus(int value) {
    	LogObject.D(logTag, "status " + status + " -> " + value);
    	
    	status = value;
    	
        final HostResultListener listener = this.resultListener;
        if (listener != null) {
        	listener.onChange(status, connectResult);
        }
    }
	
    private int getStatus() {
		return status;
    }
    
    /**
     * Frames a reply as two little-endian ints, type 1 and payload length, followed by the JSON
     * and one trailing zero byte. For example, a 40-character reply becomes a 41-byte payload and
     * a 49-byte frame. Escaping first leaves only chars up to 0x7E, so ISO-8859-1 yields one byte
     * per char and the bytes fit dataBuff.
     */
    private void sendPacket(SocketServer api, Object invoker, String json) {
    	json = escapeNonAscii(json);
    	byte[] dataBuff = new byte[json.length() + 1];
    	byte[] writeBuf = new byte[dataBuff.length + 8];
    	byte[] temp = null;
    	try {
    		temp = json.getBytes("ISO-8859-1");
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	System.arraycopy(temp, 0, dataBuff, 0, temp.length);

    	ByteBuffer byteBuffer = ByteBuffer.wrap(writeBuf);
    	byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
    	byteBuffer.putInt(1);
    	byteBuffer.putInt(dataBuff.length);
    	byteBuffer.put(dataBuff, 0, dataBuff.length);
    	((Buffer) byteBuffer).rewind();  
    	byte dst[] = new byte[byteBuffer.remaining()];
    	byteBuffer.get(dst);   
    	api.sendTo(invoker, dst);
	}
	
    /**
     * Replaces each char above 0x7E with a backslash-u escape. OR-ing in 0x10000 forces five hex
     * digits, and dropping the first leaves four with leading zeros: 0xE9 gives 100e9 and then
     * 00e9.
     */
    private static String escapeNonAscii(String s) {
    	StringBuilder sb = new StringBuilder(s.length());
    	for (int i = 0; i < s.length(); i++) {
    		char c = s.charAt(i);
    		if (c > 0x7E) {
    			sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
    		} else {
    			sb.append(c);
    		}
    	}
    	return sb.toString();
    }
    
    /**
     * Asks the tunnel to drop this client's connection; the callers remove it from the map
     * themselves.
     */
    private void closeClient(ClientObject value) {
    	tunnelApis.StopClinetConnection(hostSid, value.server_id);
    	LogObject.D(logTag, "close connect " + value.server_id);
	}
			
	private void sendAuthSuccess(Object invoker) {
    	String json = "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"0\"}";
    	sendPacket(authChannel, invoker, json);
	}
	
	private void sendAuthFailure(Object invoker) {
    	String json = "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"-1\"}";
    	sendPacket(authChannel, invoker, json);
	}
	
	private void sendPong(Object invoker, String msg) {
		// JSONObject.quote adds the quotes and escaping around MSG; this reply also ends with a
		// newline.
		String json = "{\"CMD_ID\":\"PONG\",\"MSG\":%s}\n";
		json = String.format(json, JSONObject.quote(msg));
    	sendPacket(pingChannel, invoker, json);
	}
	
	/**
	 * Notifies the listener before removing; an unknown id leaves the map unchanged.
	 */
	private void removeClient(String clientId) {
    	final HostResultListener listener = this.resultListener;
    	if (listener != null) {
    		listener.onListener(clientId, -1, CONNECT_NONE);
    	}
    	lock.lock();
    	clients.remove(clientId);
    	lock.unlock();
	}
	
	/**
	 * Putting an id that already exists replaces its entry, resetting its auth state and tick
	 * count.
	 */
	private void addClient(String clientId, int p2pType) {
    	ClientObject clientObject = new ClientObject();
    	clientObject.p2pType = p2pType;
    	clientObject.server_id = clientId;
    	
    	if (accountName != null && accountPassword != null) {
        	clientObject.AuthType = AuthConnecting;
        	LogObject.D(logTag, " onInComing wait auth...");
    	}
    	else {
    		LogObject.D(logTag, " onInComing Skip authentication");
    	}
    	
    	lock.lock();
    	clients.put(clientId, clientObject);
    	lock.unlock();
    	
    	final HostResultListener listener = resultListener;
		if (listener != null) {
			listener.onListener(clientId, p2pType, CONNECT_NONE);
		}
	}
	
	/**
	 * The auth flag picks which channel the error goes back on.
	 */
	private void sendErrorReply(boolean auth, Object invoker) {
    	String json = "{\"CMD_ID\":\"ERROR_RSP\",\"DESCRIPTION\":\"unknow command\"}";
    	sendPacket(auth ? authChannel : pingChannel, invoker, json);
	}
    
	private void clearClients() {
		lock.lock();
		clients.clear();
		lock.unlock();
		
		final HostResultListener listener = resultListener;
		if (listener != null) {
			listener.onListener(null, -1, CONNECT_NONE);
		}
	}
}
