package com.zenvivio.liborbwebiot;

import android.util.Log;

import com.zenvivio.m2m.TunnelAPIs;

import java.util.HashMap;

/**
 * A class that represents the local connectivity through the LAN.
 *  
 */

public class ZenvivioLANManager {

	private static final String TAG = "ZenvivioLANManager";
	private final TunnelAPIs invoker = new TunnelAPIs();
	private static ZenvivioLANManager instance = null;
	private String mListeningSID;
	/**
	 * -1 until hosting starts. 0 means listening, and any other value is the error from
	 * startHostLan.
	 */
	private int startHostErr = -1;

	public static ZenvivioLANManager getInstance() {
		if (instance == null) {
			instance = new ZenvivioLANManager();
		}
		return instance;
	}

	/**
	 * 
	 * @param args a list of IDs
	 * @return a map of IP address of each requeted server.
	 */
	public HashMap<String, String> QueryClientIP(String... args) {
		HashMap<String, String> result = new HashMap<String, String>(); 
		String ret = invoker.startClientLan(args);
		try {
			if (ret != null) { 
				String[] ips = ret.split(";");
				if (ips != null) {
					for (String string : ips) {
						if (string != null && string.length() > 1) {
							String[] pair = string.split(":");
							if (pair != null && pair.length == 2) 
								result.put(pair[0], pair[1]);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.v(TAG, "QueryClientIP " + e.toString());
		}

		return result;
	}

	public int StartHostListen(String sessionId) {
		if (this.isListening())
			return -1; 

		this.mListeningSID = sessionId;
		startHostErr = this.invoker.startHostLan(sessionId);
		return startHostErr;
	}

	public int StopHostListen() {
		// When not listening, returns the last start error without calling stopLan.
		if (startHostErr !=0) {
			return startHostErr;
		}

		this.mListeningSID = null;
		this.startHostErr = -1; 
		return this.invoker.stopLan();
	}

	/**
	 * Whether the server starts listening. 
	 * 
	 * @return TRUE if it is listening and ready to accept clients. 
	 */
	public boolean isListening() {
		return (this.startHostErr == 0); 
	}
}
