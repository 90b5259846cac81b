/*
 * Binds Java to the orbwebm2m native library for tunnel setup, port mapping, LAN connections and
 * version queries, and passes tunnel events out to listeners. Each instance callback first hands
 * the event to a fixed internal listener. That listener routes it to the P2PHostManager or
 * P2PManager that ZenvivioP2PManager holds under the session id. The event then goes to this
 * instance's listener and to whichever static listeners are set. Static listeners are shared by
 * all instances, while mConnectCBListener2 and the m_ fields belong to one instance.
 */
package com.zenvivio.m2m;

import android.os.PowerManager;
import android.util.Log;

import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

import org.json.JSONObject;

public class TunnelAPIs {

	private static final boolean DEBUG = false;

	private static final String TAG = "M2M_TunnelAPIs";
	
	/**
	 * The values combine as bits: TYPE_P2P 6 is TCP|UDP, TYPE_ALL_P2P 7 adds LAN, and
	 * TYPE_RELAY_LAN 9 is RELAY|LAN.
	 */
	public static final int TYPE_LAN = 1;  
	public static final int TYPE_TCP = 2;
	public static final int TYPE_UDP = 4;                                                                                                             
	public static final int TYPE_P2P = 6;
	public static final int TYPE_ALL_P2P = 7;
	public static final int TYPE_RELAY = 8;
	public static final int TYPE_RELAY_LAN = 9;
	
	/**
	 * Stays -1 until hostConnectionCB sets it to 0. Disconnects leave it and the two strings below
	 * unchanged.
	 */
	public int m_ntunnelStatus = -1;
	public String m_strP2PServerID = null;
	public String m_strPeerAddress=null;
	
	
	static
	{
		// Runs at class initialization, so the library is loaded before any native method can be
		// called. A missing library fails here with UnsatisfiedLinkError.
		System.loadLibrary("orbwebm2m");
	}
	
	
	/**
	 * Combines host and client callbacks; the narrower interfaces below let a listener receive
	 * only host events or only disconnects.
	 */
	public static interface ConnectCBListener
	{
		public void hostConnectionCB(String userName, String p2pServerID, String remoteAddress, int type);
	
		public void clientDisConnectionCB(String userName, String p2pServerID, String remoteAddress, int type);

		public void notifyMsgCB(String Msg);
	}
	//host mode
	public static interface HostConnectListener
	{
		public void hostConnectionCB(String userName, String p2pServerID, String remoteAddress, int type);

		public void notifyMsgCB(String Msg);
	}
	public static interface ClientConnectListener
	{
		public void clientDisConnectionCB(String userName, String p2pServerID, String remoteAddress, int type);
	}

	/**
	 * Final and always set, so every event reaches the manager registry before any other listener
	 * runs.
	 */
	private static final ConnectCBListener mConnectCBListener = new ConnectCBListener ()
	{
		public void hostConnectionCB(String userName, String p2pServerID, String remoteAddress, int type)
		{
			String SID = "N/A";
			// The session id is the text before the first underscore, so "abc_7" gives "abc"; a
			// name without an underscore is used whole.
			String[] parameter = userName.split("_"); 
			if(parameter!=null)
				SID = parameter[0];
			P2PHostManager pHostManager = ZenvivioP2PManager.getInstance().getP2PHostManager(SID);  
			if(pHostManager!=null)
			{
				if(pHostManager.mConnectResultListener!=null)
					pHostManager.mConnectResultListener.onClientInComing(type, remoteAddress, userName);
			}
		}

		public void clientDisConnectionCB(String userName, String p2pServerID, String remoteAddress, int type)
		{
			String SID = "N/A"; 
			
			// For disconnects the id comes from p2pServerID, not from userName as in host
			// connections.
			String[] parameter = p2pServerID.split("_"); 
			if(parameter!=null)
				SID = parameter[0];
			int p2pType = 0;
			P2PManager pManager = null;
			// type is a bit mask. The high-speed manager is tried first, and the normal one only
			// when the high-speed bit is clear or no high-speed manager is registered.
			if((type&P2PManager.P2PTYPE_SPEED_HIGH) > 0)
			{
				pManager = ZenvivioP2PManager.getInstance().getP2PManager(SID, P2PManager.P2PTYPE_SPEED_HIGH);  
				p2pType = P2PManager.P2PTYPE_SPEED_HIGH;
			}
			if(pManager==null && (type &P2PManager.P2PTYPE_SPEED_NORMAL) > 0)
			{
				pManager = ZenvivioP2PManager.getInstance().getP2PManager(SID, P2PManager.P2PTYPE_SPEED_NORMAL);
				p2pType = P2PManager.P2PTYPE_SPEED_NORMAL;
			}
			if(pManager!=null)
			{
				// removeP2PManagerByID is called before the lost-connection listener runs, with
				// the same id and speed type that found the manager.
				ZenvivioP2PManager.getInstance().removeP2PManagerByID(SID, p2pType); 
				if(pManager.mP2P_OnConnectionLostListener!=null)
					pManager.mP2P_OnConnectionLostListener.onConnectionLost(SID, p2pType);
			}
		}

		public void notifyMsgCB(String Msg)
		{
			try {
				// Msg must be JSON with string fields "SID" and "Msg". Bad JSON or a missing field
				// throws and is only logged.
				JSONObject jsonObj = new JSONObject(Msg);
				String SID = jsonObj.getString("SID");
				String MsgData = jsonObj.getString("Msg");
				if(SID==null) return;
				P2PHostManager pHostManager = ZenvivioP2PManager.getInstance().getP2PHostManager(SID);  
				if(pHostManager!=null)
				{
					if(pHostManager.mConnectResultListener!=null)
						pHostManager.mConnectResultListener.onMsg(MsgData); 
				}
			} catch (Exception e){
				Log.v(TAG, "notifyMsgCB Exception: " + e.toString() );
			}
		}
	};

	/**
	 * Static, so setting it from any instance affects events from every instance.
	 */
	public static ConnectCBListener mAllLostListener = null; //all p2p object be notify at same time
	public static ClientConnectListener mClientConnectListener = null;
	public static HostConnectListener mHostConnectListener = null;
	public ConnectCBListener mConnectCBListener2 = null; 

	public native int init(String strInitIP); 
	public native static int setConfigPath(String strPath);
	public native int addClientPortMapping(String Address, int nTargetPort, int nLocalPort);
	public native int delClientPortMapping(String Address, int nPort);
	public native int addHostPortMapping(String UserName, String Password, int nTargetPort, int nLocalPort);
	public native int delHostPortMapping(String UserName, String Password, int nLocalPort);
	public native int startConnHost(int nRelayOnly, String UserName, String Password);
	public native int startConnHost2(int nRelayOnly, String UserName, String Password, int nMode);
	public native int stopConnHost(String strServer);
	public native int stopConnClient(String strServer);
	public native int ConnHostOnline(String UserName, String Password);
	public native String getHostVersion(String UserName, String Password);
	public native String startConnClient(int nRelayOnly, String UserName, String Password);
	public native String startConnClient2(int nRelayOnly, String UserName, String Password, int nWaitConnect);
	public native String startConnClient3(PowerManager pm, int nRelayOnly, String UserName, String Password, int nLocalPort);
	public native int StopClinetConnection(String UserName, String Password); 
	public native int GetClientTunnelConnType(String UserName);
	public native String GetClientTunnelPeerAddress(String UserName);
	public native String startClientLan(String... LANInfo);
	public native int startHostLan(String UserName);
	public native int stopLan();
	public native int setConfigType(int nConfigType);
	public native static String getM2MVersion();

	/**
	 * Records this instance's tunnel state, then notifies in a fixed order: internal listener,
	 * instance listener, mAllLostListener, mHostConnectListener.
	 */
	public void hostConnectionCB(String userName, String p2pServerID, String remoteAddress, int type)
	{
		m_ntunnelStatus = 0;
		m_strP2PServerID = p2pServerID;
		m_strPeerAddress = remoteAddress;
		if(mConnectCBListener!=null)
			mConnectCBListener.hostConnectionCB(userName, p2pServerID, remoteAddress, type);  //to ZenvivioP2PManager
		if(mConnectCBListener2!=null)
			mConnectCBListener2.hostConnectionCB(userName, p2pServerID, remoteAddress, type); 
		if(mAllLostListener!=null)
			mAllLostListener.hostConnectionCB(userName, p2pServerID, remoteAddress, type);
		if(mHostConnectListener!=null)
			mHostConnectListener.hostConnectionCB(userName, p2pServerID, remoteAddress, type); 
	}

	/**
	 * Same order as hostConnectionCB, ending with mClientConnectListener instead of the host
	 * listener.
	 */
	public void clientDisConnectionCB(String userName, String p2pServerID, String remoteAddress, int type)
	{
		if(mConnectCBListener!=null)
			mConnectCBListener.clientDisConnectionCB(userName, p2pServerID, remoteAddress, type);
		if(mConnectCBListener2!=null)
			mConnectCBListener2.clientDisConnectionCB(userName, p2pServerID, remoteAddress, type); 
		if(mAllLostListener!=null)
			mAllLostListener.clientDisConnectionCB(userName, p2pServerID, remoteAddress, type);
		if(mClientConnectListener!=null)
			mClientConnectListener.clientDisConnectionCB(userName, p2pServerID, remoteAddress, type);
	}

	/**
	 * Goes to the host-side listeners only; ClientConnectListener has no message callback, so
	 * mClientConnectListener is not called.
	 */
	public void notifyMsgCB(String Msg)
	{
		if(mConnectCBListener!=null)
			mConnectCBListener.notifyMsgCB(Msg);
		if(mConnectCBListener2!=null)
			mConnectCBListener2.notifyMsgCB(Msg);
		if(mAllLostListener!=null)
			mAllLostListener.notifyMsgCB(Msg);
		if(mHostConnectListener!=null)
			mHostConnectListener.notifyMsgCB(Msg); 
	}
	
}
