/*
 * Holds one camera's connection settings: identity, login and RTSP credentials, P2P connection
 * type, remote ports, RTSP, HTTP and command ports, and audio push parameters. Each setter returns
 * this so calls can be chained, and clone is Object's shallow copy, so a clone shares the
 * remotePorts list with its source.
 */
package com.zenvivio.libm2m.common;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraInfo implements Cloneable, Serializable {
	private final String TAG = getClass().getSimpleName();

	/**
	 * Connection type codes; isOnline counts any value above P2P_TYPE_CONNECT as online, so
	 * CONNECT (0) and OFFLINE (-1) both read as offline.
	 */
	public static final int P2P_TYPE_CONNECT = 0;
	public static final int P2P_TYPE_LAN = 1;
	public static final int P2P_TYPE_TCP = 2;
	public static final int P2P_TYPE_UDP = 4;
	public static final int P2P_TYPE_RELAY = 8;
	public static final int P2P_TYPE_OFFLINE = -1;


	public String name = null;
	public String sid = null;
	public String deviceID = null;
	public int p2pType = P2P_TYPE_OFFLINE;
	public List<Integer> remotePorts = null;
	public String account = null;
	public String password = null;
	public int errorCode = 0;

	public String rtsp_user = null;
	public String rtsp_password = null;
	public int RTSP_PORT = 554;
	public int HTTP_PORT = -1;
	public int CMD_PORT = -1;

	public int audioCodec = 0;
	public int audioSampleRate = 8000;
	public int audioFormat = 0;
	public int audioChannel = 0;

	public boolean usedCmdService = true;
	public String RTSP_POINT = null;

	public String userID = null;
	public String userToken = null;
	public String record_type = "mp4";

	@Override
	public CameraInfo clone() throws CloneNotSupportedException {
		return (CameraInfo)super.clone();
	}

	public boolean isOnline() {
		return (p2pType > P2P_TYPE_CONNECT);
	}

	/**
	 * Only TCP and UDP count here, so LAN and RELAY are online but not P2P.
	 */
	public boolean isP2P() {
		return (p2pType == P2P_TYPE_TCP || p2pType == P2P_TYPE_UDP);
	}

	public CameraInfo setRTSPPort(int port) {
		this.RTSP_PORT = port;
		return this;
	}

	public CameraInfo setPushAudio(int codec, int format, int sampleRate, int channel) {
		this.audioCodec = codec;
		this.audioFormat = format;
		this.audioSampleRate = sampleRate;
		this.audioChannel = channel;
		return this;
	}

	public CameraInfo setCMDPort(int port) {
		this.CMD_PORT = port;
		return this;
	}

	public CameraInfo setHttpPort(int port) {
		this.HTTP_PORT = port;
		return this;
	}

	public CameraInfo setUsedCmdService(boolean isUsed) {
		this.usedCmdService = isUsed;
		return this;
	}

	public CameraInfo setRTSPUser(String user, String password) {
		this.rtsp_user = user;
		// Only the password is percent-encoded with Uri.encode, so "a@b" is stored as "a%40b"; the
		// user name is kept exactly as given.
		this.rtsp_password = Uri.encode(password);

		return this;
	}

	/**
	 * Appends to the existing list, creating it when null, and keeps duplicates: two calls with
	 * {80} leave [80, 80].
	 */
	public CameraInfo setPort(int[] port) {
		if (remotePorts == null)
			remotePorts = new ArrayList<Integer>();
		for (int p : port)
			remotePorts.add(p);
		return this;
	}

	public CameraInfo setPort(List<Integer> port) {
		// Keeps the caller's list object itself, replacing any ports added earlier.
		this.remotePorts = port;
		return this;
	}
	public CameraInfo setIDPassword(String id, String password) {
		this.account = id;
		this.password = password;
		return this;
	}
	public CameraInfo setName(String name) {
		this.name = name;
		return this;
	}

	public CameraInfo setRTSPPoint(String point) {
		this.RTSP_POINT = point;
		return this;
	}

	public CameraInfo setDeviceID(String deviceID) {
		this.deviceID = deviceID;
		return this;
	}
	public CameraInfo setSID(String sid) {
		this.sid = sid;
		return this;
	}

	/**
	 * Reassigns the same defaults the field initializers already set.
	 */
	public CameraInfo() {
		name = null;
		sid = null;
		deviceID = null;
		p2pType = P2P_TYPE_OFFLINE;
		remotePorts = null;
		account = null;
		password = null;
		errorCode = 0;

		rtsp_user = null;
		rtsp_password = null;
		RTSP_PORT = 554;
		HTTP_PORT = -1;
		CMD_PORT = -1;

		usedCmdService = true;
		RTSP_POINT = null;

		userID = null;
		userToken = null;
		record_type = "mp4";

		audioCodec = 0;
		audioSampleRate = 8000;
		audioFormat = 0;
		audioChannel = 0;
	}

	public CameraInfo setRecordType(String type) {
		record_type = type;
		return this;
	}
}
