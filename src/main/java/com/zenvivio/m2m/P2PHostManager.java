/*
 * Starts and stops hosting for one SID against one server, running the start on a background
 * AsyncTask and reporting the outcome to a ZenvivioP2PManager listener. StartConnectHost launches
 * the task unless one is pending. The task calls startConnHost with a 10-second timeout, retries
 * once, and stops the host again if it was cancelled meanwhile. onPostExecute passes the error
 * code to the listener and clears the task reference so another start can run, while
 * StopConnectHost cancels the task, drops the listener and stops the host.
 */
package com.zenvivio.m2m;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvivio.liborbwebiot.ZenvivioP2PManager;

public class P2PHostManager {
	private static final String TAG = "P2PHostManager";
	private static final boolean DEBUG = true;
	
	private final TunnelAPIs invoker = new TunnelAPIs();
	private ConnectHostAsyncTask mConnectHostAsyncTask;
	
	public String strSID = null;
	
	private String strRDZServer = null;
	public ZenvivioP2PManager.P2PHost_OnEventListener mConnectResultListener = null;

	public P2PHostManager(Context context, String sn, String host) {
		if (DEBUG) Log.v(TAG, "Create P2PHostManager: " + TunnelAPIs.getM2MVersion() + ":" +	sn);
		strSID = sn;
		strRDZServer = host;
	}
	
	/**
	 * The listener is replaced even when a start is already pending, so the running task reports
	 * to the newest one.
	 */
	public void StartConnectHost(ZenvivioP2PManager.P2PHost_OnEventListener onEventCallback){
		mConnectResultListener = onEventCallback;
		if(mConnectHostAsyncTask != null)
		{
			if (DEBUG) Log.v(TAG, "StartConnectHost already in progress: " + strSID);
			return;
		}
		mConnectHostAsyncTask = new ConnectHostAsyncTask();
		mConnectHostAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,0);
	}
	
	public void StopConnectHost(){
		mConnectResultListener = null;
		if (mConnectHostAsyncTask != null) {
			// Set at once, so the running task stops what it connects after this call.
			mConnectHostAsyncTask.cancel(true);
			mConnectHostAsyncTask.onCancelled();
			mConnectHostAsyncTask = null;
		}
		if(invoker == null)
			return;
		if (DEBUG) Log.v(TAG, "StopConnectHost: " + invoker.stopConnHost(strSID));
		strRDZServer = null;
	}
	
	public class ConnectHostAsyncTask extends AsyncTask<Integer,Integer,Boolean>{
		
		private long dtMili;
		private int errorcode = -1;
		/**
		 * Set from onCancelled. doInBackground checks it after each start call, and onPostExecute
		 * skips reporting when it is true.
		 */
		private boolean mCanceled = false;

		public ConnectHostAsyncTask(){
			if (DEBUG) Log.v(TAG, "ConnectHostAsyncTask " + strSID + " " + strRDZServer);
		}
		@Override
		public Boolean doInBackground(Integer... params) {
			boolean bRet = false;
			if (DEBUG) Log.v(TAG, "doConnectToHost ");
			if(invoker == null)
				return bRet;
			
			int CONNECT_TIMEOUT_IN_MILLISEC = 10 * 1000;
			if (DEBUG) Log.v(TAG, "#####startConnHost " + strSID + "  " + CONNECT_TIMEOUT_IN_MILLISEC + " " + strRDZServer);
			int errorCode  = invoker.startConnHost(CONNECT_TIMEOUT_IN_MILLISEC, strSID, strRDZServer);
			if (mCanceled) {
				invoker.stopConnHost(strSID);
				return bRet;
			}	
			
			if (errorCode != 0){
				// retry once with a shorter timeout
				CONNECT_TIMEOUT_IN_MILLISEC = 6 * 1000;
				if (DEBUG) Log.v(TAG, "#####RetryHost "  + strSID + "  " + CONNECT_TIMEOUT_IN_MILLISEC + " " + strRDZServer);
				errorCode  = invoker.startConnHost(CONNECT_TIMEOUT_IN_MILLISEC, strSID, strRDZServer);
				if (mCanceled) {
					invoker.stopConnHost(strSID);
					return bRet;
				}
			}		

			// errorcode keeps the result of the last attempt: 0 on success, otherwise the retry's
			// error.
			if (errorCode == 0 ){
				errorcode = errorCode;
				if (DEBUG) Log.v(TAG, "ConnectHostAsyncTask success. " + strSID);
				bRet =true;
			}else{
				errorcode = errorCode;
				if (DEBUG) Log.v(TAG, "ConnectHostAsyncTask fail. #errorCode: " + errorCode);
			}
			return bRet;
		}
		@Override
		public void onCancelled() {
			if (DEBUG) Log.v(TAG, "User canceled.");
			mCanceled = true;
			super.onCancelled();
		}
		
		@Override
		public void onPostExecute(Boolean result){
			// A cancelled task leaves the task reference to StopConnectHost, which has already
			// cleared it.
			if (mCanceled == true) return;
			
			long dtMili2 = System.currentTimeMillis();
			if (DEBUG) Log.v(TAG, "Take " + (dtMili2 - dtMili) + " to init host.");
			if (mConnectResultListener != null) {
				mConnectResultListener.onConnect( errorcode);
			}
			mConnectHostAsyncTask = null;
		}
		
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			dtMili = System.currentTimeMillis();
		}
		
	}
}
