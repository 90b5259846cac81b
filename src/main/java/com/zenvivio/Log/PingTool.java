/*
 * Measures round-trip latency to a host by opening a TCP connection on port 443, writing a
 * one-byte probe and timing how long a read takes to return. StartPingWithAddress runs ten probes
 * on a background thread, one per second, and stores each duration in its own slot of pingTimes.
 * getPingTime averages the positive slots into mAvg. The running flag is checked and set under the
 * instance lock and cleared when the thread ends, so a call made during a run returns without
 * starting a second thread.
 */
package com.zenvivio.Log;

import android.util.Log;

import com.zenvivio.m2m.ORBConnectObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class PingTool {
	
	private static PingTool instance;
	/**
	 * Last computed average in milliseconds; it keeps its old value when a run yields no positive
	 * sample.
	 */
	public int mAvg = 0;

	private long sendTime;
	private long receiveTime;
	private String ip = "";

	/**
	 * One slot per probe of a run; 0 marks a probe that failed or has not finished yet.
	 */
	private int[] pingTimes = new int[10];
	private byte[] probeData = new byte[1];

	private volatile boolean running = false;

	private PingTool()
	{
		probeData[0] = 1;
	}

	private void readResponse(InputStream reader)
	{        
		if (reader == null)
			return;
		byte[] buffer = new byte[256];

		try {
			// Waits only for the first bytes or the 3 s socket timeout and discards the content; a
			// timeout is logged, not rethrown, so pingOnce still stamps receiveTime and a silent
			// host yields roughly 3000 ms.
			reader.read(buffer);
		} catch (Exception e) {
			LogObject.V("PingTool", e.getLocalizedMessage());
		}

		return;
	}

	private void sendProbe(OutputStream outStream)
	{
		if (outStream == null)
			return;

		try {
			outStream.write(probeData, 0, probeData.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return;
	}

	private void pingOnce(String host, int index) {
		if (index >= pingTimes.length)
			return;

		Socket mSocket = null;
		try {
			mSocket = new Socket(host, 443);
			mSocket.setSoTimeout(3000);
		}
		catch (Exception e) {
			mSocket = null;
			// A failed connect leaves the slot at 0, because sendTime of -1 makes the method
			// return before storing.
			sendTime = -1;
		}

		if (mSocket != null) {
			try {
				sendTime = System.currentTimeMillis();
				sendProbe(mSocket.getOutputStream());
			} catch (Exception e1) {
				e1.printStackTrace();
				sendTime = -1;
			}

			try {
				readResponse(mSocket.getInputStream());
				receiveTime = System.currentTimeMillis();
			} catch (Exception e1) {
				e1.printStackTrace();
				receiveTime = -1;
			}

			try {
				if(!mSocket.isClosed())
					mSocket.close();
			} catch (IOException e) {
			}
		}

		if (sendTime == -1 || receiveTime == -1)
			return;

		// E.g. a send at 1000 and a receive at 1045 store 45; a 0 ms result counts as a failure in
		// getPingTime.
		pingTimes[index] = (int)(receiveTime - sendTime);
	}

	public static PingTool getInstance() {
		if (instance == null)
			instance = new PingTool();

		return instance;
	}

	public void StartPingWithAddress(String host) {
		if (host == null)
			return;

		synchronized (this) {
			if (running)
				return;

			running = true;
			ip = host;
		}

		new Thread(new Runnable(){
			@Override
			public void run() {
				if (ORBConnectObject.LOG_DEBUG) {
					Log.i("ping", "start ");
				}

				for (int i = 0; i < 10; i++) {
					// Clears the slot first so a failed probe cannot leave the previous run's
					// value behind.
					pingTimes[i] = 0;
					pingOnce(ip, i);
	
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
				}

				if (ORBConnectObject.LOG_DEBUG) {
					Log.i("ping", "end finish " + getPingTime());
				}

				// Cleared only after all ten probes, about ten seconds plus connect time.
				running = false;
			}
		}).start();
		return;
	}

	public String getIP() {
		return ip;
	}

	public int getPingTime() {
		int goodCount = 0;
		int total = 0;
		for (int i = 0; i < pingTimes.length; i++) {
			if (pingTimes[i] > 0) {
				total += pingTimes[i];
				goodCount += 1;
			}
		}

		// Averages only the positive samples, e.g. 120 and 80 ms give 200 / 2 = 100. With no
		// positive sample goodCount is 0, so the division is skipped and the previous mAvg is
		// returned.
		if (goodCount > 0)
			mAvg = total / goodCount;
		return mAvg;
	}
}
