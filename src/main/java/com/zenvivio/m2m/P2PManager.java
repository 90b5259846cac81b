/*
 * Opens one peer-to-peer tunnel to a remote identified by an SID through a rendezvous server, then
 * maps each requested remote port to a local port. The constructor seeds mPortMapList with every
 * remote port set to -1. StartConnectHost sets the config path and starts ConnectHostAsyncTask on
 * a shared executor; its background step calls the tunnel API up to three times with growing
 * timeouts, then fills the map with local ports, and its completion step reports to the
 * ConnectResultListener. StopConnectHost and release tear down the mappings, the tunnel and the
 * task, and the task thread and callers share the tunnel id, cancel flag and map.
 */
package com.zenvivio.m2m;

import static com.zenvivio.liborbwebiot.ZenvivioP2PManager.olog;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.request.ThreadPools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PManager {

    private static final String TAG = "P2PManager";
    public final static String PREFIX_TAG = "pre";

    /**
     * Non-null only while a connect task is pending; StartConnectHost will not start a second task
     * while it is set, and onPostExecute and release clear it.
     */
    private ConnectHostAsyncTask mConnectHostAsyncTask;
    private Context mCtx;
    /**
     * Set to null only by release; the methods that use it check for null first and then do
     * nothing or report failure.
     */
    private TunnelAPIs invoker = new TunnelAPIs();
    /**
     * Static, so the counter is shared by every instance; getLocalPortCount turns it into the
     * first candidate local port.
     */
    private static int mPortCount = 0;
    private static final int LOCALPORT_START = 10100;
    /**
     * ReadJsonFile stores the whole client.json text in text and the P2PConnectionTypeConfig value
     * in tag; WriteJsonFile needs both to replace that value.
     */
    private String tag = "";
    private String text = null;

    /**
     * Set by onPostExecute to the milliseconds the last attempt took; the local connect_time in
     * doInBackground is a separate timeout value.
     */
    public long connect_time;
    /**
     * Tunnel id from a successful connect, in the form "0,<id>"; StopConnect and StopPortMapping
     * need it, and StopConnectHost clears it.
     */
    public String clientP2PServerID = null;
    private ConnectResultListener mConnectResultListener = null;
    public String PeerIP = null;
    public int peerRealType = -1;

    /**
     * start holds the time a connection succeeded; LostConnectEvent treats start > 0 as an open
     * session.
     */
    public long start = 0, end = 0;

    /**
     * P2PTYPE_SPEED_HIGH selects the short first timeout and the elapsed-time give-up in
     * doInBackground.
     */
    public static int P2PTYPE_SPEED_HIGH = 8;
    public static int P2PTYPE_SPEED_NORMAL = 7;

    private volatile String config_path = null;
    /**
     * Last connect failure code; onPostExecute resets it to 0 on success.
     */
    public int errorCode = 0;

    /**
     * Set by StopConnectHost and cleared by StartConnectHost; the task checks it after each
     * blocking connect call.
     */
    public boolean _cancel = false;

    /**
     * Compared with String.compareTo, so the order is lexicographic, e.g. "4.1.9" sorts below it;
     * lower versions use setConfigType and startConnClient, others startConnClient2.
     */
    private static final String min_sdk_version = "4.2.0";

    /**
     * Timeout ladder in milliseconds: P2PTYPE_SPEED_HIGH tries 2000, then 5000, then 10000; other
     * types use 10000 for all three attempts.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 10000;
    public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT = 2000;
    public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT2 = 5000;
    public static final int DEFAULT_CONNECTION_TIMEOUT_SHORT3 = 10000;

    //<start, localport>
    public HashMap<Integer, Integer> mPortMapList;

    public String strSID = null;
    private String strRDZServer = null;
    private int intP2ptype = -1;

    /**
     * Read once when the class loads and used for every version check in the task.
     */
    private static final String ZenvivioConnectVerion = TunnelAPIs.getM2MVersion();

    /**
     * On completion both overloads are called, one after the other; the second adds the p2p type.
     */
    public interface ConnectResultListener {
        void onConnectComplete(boolean bSuccess, HashMap<Integer, Integer> mPortMapList, int error);
        void onConnectComplete(boolean bSuccess, HashMap<Integer, Integer> mPortMapList, int error, int p2ptype);
    }

    /**
     * Wraps the caller's callback stored in LostListener, so the disconnect is recorded before the
     * caller hears of it.
     */
    public P2P_OnConnectionLostListener mP2P_OnConnectionLostListener = null;
    private P2P_OnConnectionLostListener LostListener = null;
    public interface P2P_OnConnectionLostListener {
        void onConnectionLost(String sid, int tunnelType);
    }

    /**
     * Iterating mRemotePortList throws NullPointerException if it is null; duplicate ports
     * collapse into one map key.
     */
    public P2PManager(Context context, String strSID, int intP2ptype, String strRDZServer, List<Integer> mRemotePortList, P2P_OnConnectionLostListener callback) {
        mPortMapList =  new HashMap<Integer, Integer>();

        olog(TAG, "Create P2PManager: " + TunnelAPIs.getM2MVersion() + ":" + strSID);
        olog(TAG, "P2P Version: " + TunnelAPIs.getM2MVersion());
        mCtx = context;

        this.strSID = strSID;
        this.intP2ptype = intP2ptype;
        this.strRDZServer = strRDZServer;
        mPortMapList.clear();
        for(Integer port : mRemotePortList) {
            mPortMapList.put(port , -1);
        }
        this.LostListener = callback;


        mP2P_OnConnectionLostListener = new P2P_OnConnectionLostListener() {
            @Override
            public void onConnectionLost(String sid, int p2ptype) {

                LostConnectEvent();


                if(LostListener != null){
                    LostListener.onConnectionLost(sid, p2ptype);
                }
            }
        };

        connect_time = 0;
    }

    /**
     * Session length is (end - start) / 1000, e.g. start 1000 and end 126000 give 125. Resetting
     * start to 0 means only the first of StopConnect and the lost-connection wrapper reports a
     * session.
     */
    private void LostConnectEvent(){
        if(start > 0) {
            end = System.currentTimeMillis();
            long total_min = (end - start) / 1000;
            LogObject.P2PDisconnectInfo(strSID, peerRealType, intP2ptype, (int)total_min, "");

            start = 0;
            end = 0;
        }
    }

    public void setConnectListener(ConnectResultListener listener) {
        mConnectResultListener = listener;
    }

    public int getCurrentP2PType() {
        return intP2ptype;
    }

    /**
     * Lines are joined without newlines. P2PProxy is turned into a string and parsed again, so it
     * may be a nested object or a JSON string. Returns "" on an I/O or JSON error, leaving earlier
     * text and tag values in place.
     */
    public String ReadJsonFile() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            FileInputStream mFileInputStream = mCtx.openFileInput("client.json");
            InputStreamReader mInputStreamReader = new InputStreamReader(mFileInputStream);
            BufferedReader reader = new BufferedReader(mInputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                olog(TAG, "ReadJsonFile:" + line) ;
            }
            reader.close();
            mInputStreamReader.close();
            mFileInputStream.close();

            try {
                text = new String(stringBuilder);
                JSONObject AllObject = new JSONObject(text);
                tag = AllObject.get("P2PProxy").toString();
                JSONObject P2PObject = new JSONObject(tag);
                tag = P2PObject.getString("P2PConnectionTypeConfig");
                return P2PObject.getString("P2PConnectionTypeConfig");
            } catch (JSONException e) {
                olog(TAG, "ErrorMsg JSON format error");
                return "";
            }

        } catch (IOException e) {
            Log.e(TAG, "Read JSON FILE IOException:" + e.toString());
            return "";
        }
    }

    /**
     * Returns the first non-loopback IPv4 address of the first interface that is up, in
     * enumeration order, or null if there is none or a SocketException occurs.
     */
    public static synchronized String getActiveIpAddress() {
        try {
            if (NetworkInterface.getNetworkInterfaces() == null)
                return null;
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                if (intf.isUp()) {
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getLocalPortCount() {
        // Values run from 10100 to 40099 and then wrap: count 0 gives 10100, 29999 gives 40099,
        // 30000 gives 10100 again. Math.abs keeps the result in range once the counter overflows
        // to negative values.
        int port = Math.abs(mPortCount % 30000) + LOCALPORT_START;
        mPortCount++;
        return port;
    }

    /**
     * True only if every entry has a positive local port; an empty map also gives true.
     */
    public boolean isPortMapped() {

        for(Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
            int start = entry.getKey();
            int port = entry.getValue();

            if(port <= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only marks every entry -1; unlike StopConnectHost it removes no mapping from the tunnel
     * layer.
     */
    public void resetPort() {

        for(Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
            int start = entry.getKey();
            int port = entry.getValue();

            entry.setValue(-1);
        }
    }

    /**
     * @param start port to map
     * @return localport, or -1 if the port is not in the list
     */
    public int getLocalPort(int start) {

        Integer port = mPortMapList.get(start);

        if (port == null) {
            return -1;
        }

        return port;
    }

    /**
     * The listener is replaced before the in-progress check, so a task already running reports to
     * the newest listener. The config path is built once under the app's external files directory,
     * created if missing, and handed to TunnelAPIs before any connect.
     */
    public void StartConnectHost(ConnectResultListener mConnectResultListener) {

        if (invoker == null) {
            if (null != mConnectResultListener) {
                mConnectResultListener.onConnectComplete(false, mPortMapList, 0);
                return;
            }
        }
        this.mConnectResultListener = mConnectResultListener;
        if (config_path == null) {
            config_path = mCtx.getExternalFilesDir(null).getPath() + "/";
            File config_path_file = new File(config_path);
            if (!config_path_file.exists()){
                config_path_file.mkdirs();
            }
        }
        TunnelAPIs.setConfigPath(config_path);

        if (mConnectHostAsyncTask != null) {
            olog(TAG, "StartConnectHost already in progress: " + strSID);
            return;
        }

        // Cleared so a stop requested earlier does not abort the new attempt.
        _cancel = false;
        mConnectHostAsyncTask = new ConnectHostAsyncTask(intP2ptype, strSID, strRDZServer);
        // The integer argument is passed to doInBackground as its value parameter.
        mConnectHostAsyncTask.executeOnExecutor(ThreadPools.getExecutor(), 0);
    }

    /**
     * Records the disconnect, then stops the tunnel by id; returns true only for error 0, and
     * false without any call when invoker or the id is null.
     */
    private boolean StopConnect() {
        boolean bRet = false;
        if (invoker != null && clientP2PServerID != null) {

            LostConnectEvent();

            int error = invoker.stopConnClient(clientP2PServerID);
            if (0 == error) {
                olog(TAG, "StopConnect success " + clientP2PServerID + " " + intP2ptype);
                bRet = true;
            } else {
                olog(TAG, "StopConnect fail. #errorCode: " + Integer.toString(error));
            }
        }
        return bRet;
    }


    /**
     * _cancel is set first so a running task aborts after its current blocking call. Mappings are
     * deleted before the tunnel stops and before the id is cleared, because StopPortMapping needs
     * clientP2PServerID. The server and id are cleared even when Can_StopConnect is false.
     */
    public void StopConnectHost( boolean Can_StopConnect) {
        _cancel = true;
        if (invoker == null) {
            return;
        }

        olog(TAG, "StopConnectHost: " + Can_StopConnect);
        if (strSID != null && Can_StopConnect == true) {

            for(Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
                int start = entry.getKey();
                int localport = entry.getValue();

                if(localport > 0){
                    StopPortMapping(localport);
                }
                entry.setValue(-1);
            }

            StopConnect();
        }
        strRDZServer = null;
        clientP2PServerID = null;
    }


    /**
     * stop port mapping
     *
     * @param localport local port of the mapping
     * @return {@code true} on success, otherwise {@code false}
     */
    private boolean StopPortMapping(int localport) {

        boolean bRet = false;
        if (invoker == null || clientP2PServerID == null) {
            return bRet;
        }

        int error = 0;
        error = invoker.delClientPortMapping(clientP2PServerID, localport);
        if (0 == error) {
            olog(TAG, "StopPortMapping success " + clientP2PServerID + " " + localport);
            bRet = true;
        } else {
            olog(TAG, "StopPortMapping failed with P2PServerID:" + clientP2PServerID + ", #errorCode:" + Integer.toString(error));
        }
        return bRet;
    }

    /**
     * Tries up to 100 consecutive local ports from new_local_port and returns the first the tunnel
     * layer accepts, e.g. 10100 rejected and 10101 accepted returns 10101; returns 0 if all fail
     * or invoker is null.
     */
    public int StartPortMapping(String connectserver_id, int start, int new_local_port) {
        if (null == invoker) {
            return 0;
        }

        int error = 0;
        for(int i=new_local_port;i<new_local_port+100;i++){
            error = invoker.addClientPortMapping(connectserver_id, i, start);
            if(error == 0){
                olog(TAG, "Port mapping success " + i + ">" + start);
                return i;
            }else{
                olog(TAG, "Port mapping error " + error + "[" + i + "]");
            }
        }
        return 0;
    }

    /**
     * A single attempt on exactly new_local_port; returns it on success, otherwise 0.
     */
    public int StartSpecificPortMapping(String connectserver_id, int start, int new_local_port) {
        if (null == invoker) {
            return 0;
        }

        int error = 0;

        error = invoker.addClientPortMapping(connectserver_id, new_local_port, start);
        if(error == 0){
            olog(TAG, "Port mapping success " + new_local_port + ">" + start);
            return new_local_port;
        }else{
            olog(TAG, "Port mapping error " + error + "[" + new_local_port + "]");
        }

        return 0;
    }


    /**
     * Does nothing unless ReadJsonFile has stored text and a non-empty tag. String.replace changes
     * every occurrence of tag in text, and neither field is updated, so a second call starts again
     * from the text first read.
     */
    public void WriteJsonFile(String content) {
        if ((text != null) && (tag != null) && (!tag.equals(""))) {
            String newText = text.replace(tag, content);
            olog(TAG, "WriteJsonFile " + newText);
            try {
                FileOutputStream fos = mCtx.openFileOutput("client.json", mCtx.MODE_PRIVATE);
                fos.write(newText.toString().getBytes());
                fos.close();
            } catch (IOException ioe) {
                olog(TAG, ioe.toString());
            }
        }
    }

    /**
     * Runs the blocking connect and port mapping on the executor, then reports on the main thread;
     * it reads and writes the outer manager's fields.
     */
    public class ConnectHostAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        private boolean mCanceled = false;
        /**
         * Set in onPreExecute; it is the base for the elapsed-time give-up and for takeTime.
         */
        private long dtMili;


        /**
         * Writes the outer fields, so the task's values become the manager's current SID, type and
         * server.
         */
        public ConnectHostAsyncTask(int p2ptype, String strSID, String strRDZServer) {
            intP2ptype = p2ptype;
            P2PManager.this.strSID = strSID;
            P2PManager.this.strRDZServer = strRDZServer;

            olog(TAG, "ConnectHostAsyncTask " + P2PManager.this.strSID + " " + P2PManager.this.strRDZServer);
        }

        @Override
        public Boolean doInBackground(Integer... value) {
            olog(TAG, "doConnectToHost ");
            if (invoker == null) {
                return false;
            }
            boolean bRet = false;
            // Older versions get the type through setConfigType; newer ones get it as a
            // startConnClient2 argument.
            if(ZenvivioConnectVerion.compareTo(min_sdk_version) < 0){
                invoker.setConfigType(intP2ptype);
            }
            int connect_time = (intP2ptype == P2PTYPE_SPEED_HIGH ? P2PManager.DEFAULT_CONNECTION_TIMEOUT_SHORT: P2PManager.DEFAULT_CONNECTION_TIMEOUT);
            olog(TAG, "#####startConnClient " + strSID + " " + intP2ptype + " " + connect_time + " " + strRDZServer);
            String strRet = "";
            String strServer = strRDZServer;

            String strLog = "[" + strSID + "] connect mode " + intP2ptype + " rdz " + strRDZServer;

            LogObject.L(strSID , strLog);

            if(ZenvivioConnectVerion.compareTo(min_sdk_version) < 0){
                strRet = invoker.startConnClient(connect_time, strSID, strServer);
            }else{
                strRet = invoker.startConnClient2(connect_time, strSID, strServer, intP2ptype);
            }

            // _cancel or mCanceled can be set while the blocking connect call runs. Whatever was
            // opened is torn down here instead of being reported; a tunnel that opened is stopped
            // by its id.
            if (mCanceled || _cancel)  {
                if (strRet.startsWith("0,")) clientP2PServerID = strRet.split(",")[1];
                StopConnectHost( true);
                return false;
            }

            // The result is "error,id"; the first field must be an integer or parseInt throws.
            String retStr[] = strRet.split(",");//0:error,1:id
            int error_flag = Integer.parseInt(retStr[0]);

            if(error_flag != 0)
            {
                olog(TAG, "connect error " + strSID + " " + error_flag);

                // Codes 1003 and 1007 end the attempt without a retry and keep the code in
                // errorCode.
                if((error_flag == 1003)||(error_flag == 1007)){
                    errorCode = error_flag;
                    return false;
                }

                // For P2PTYPE_SPEED_HIGH, time already spent beyond the current timeout ends the
                // attempt, e.g. 2300 ms elapsed exceeds 2000, so there is no second try.
                if((System.currentTimeMillis() - dtMili > connect_time) && (intP2ptype == P2PTYPE_SPEED_HIGH)){
                    errorCode = error_flag;
                    return false;
                }

                // Only the 2000 ms timeout is raised to 5000; other types keep 10000.
                if(connect_time == DEFAULT_CONNECTION_TIMEOUT_SHORT){
                    connect_time = DEFAULT_CONNECTION_TIMEOUT_SHORT2;
                }
                olog(TAG, "connect error " + strSID + " " + error_flag);

                olog(TAG, "#####startConnClient1 " + strSID + " " + intP2ptype + " " + connect_time + " " + strServer);

                if(ZenvivioConnectVerion.compareTo(min_sdk_version) < 0){
                    strRet = invoker.startConnClient(connect_time, strSID, strServer);
                }else{
                    strRet = invoker.startConnClient2(connect_time, strSID, strServer, intP2ptype);
                }


                if (mCanceled || _cancel)  {
                    if (strRet.startsWith("0,")) clientP2PServerID = strRet.split(",")[1];
                    StopConnectHost( true);
                    return false;
                }

                retStr = strRet.split(",");//0:error,1:id
                error_flag = Integer.parseInt(retStr[0]);

                // A second result of 1005 skips the third attempt and reaches the failure branch
                // below with errorCode 1005.
                if((error_flag != 0) && (error_flag != 1005))
                {

                    // Same elapsed-time check, now against the 5000 ms timeout for
                    // P2PTYPE_SPEED_HIGH.
                    if((System.currentTimeMillis() - dtMili > connect_time) && (intP2ptype == P2PTYPE_SPEED_HIGH)){
                        errorCode = error_flag;
                        return false;
                    }

                    if (connect_time == DEFAULT_CONNECTION_TIMEOUT_SHORT2) {
                        connect_time = DEFAULT_CONNECTION_TIMEOUT_SHORT3;
                    }
                    olog(TAG, "connect error " + strSID + " " + error_flag);

                    olog(TAG, "#####startConnClient2 " + strSID + " " + intP2ptype + " " + connect_time + " " + strServer);

                    if(ZenvivioConnectVerion.compareTo(min_sdk_version) < 0){
                        strRet = invoker.startConnClient(connect_time, strSID, strServer);
                    }else{
                        strRet = invoker.startConnClient2(connect_time, strSID, strServer, intP2ptype);
                    }


                    if (mCanceled || _cancel)  {
                        if (strRet.startsWith("0,")) clientP2PServerID = strRet.split(",")[1];
                        StopConnectHost( true);
                        return false;
                    }

                    retStr = strRet.split(",");//0:error,1:id
                    error_flag = Integer.parseInt(retStr[0]);

                }
            }
            // Both flags are checked again, because a cancel can arrive after the last check and
            // before the id is stored.
            if (error_flag == 0) {

                if (mCanceled) {
                    StopConnectHost(true);
                    return false;
                }

                if (   _cancel )  {
                    StopConnectHost( true);
                    return false;
                }

                // Stored before any mapping so StartPortMapping and a teardown can use the id.
                clientP2PServerID = retStr[1];
                peerRealType = invoker.GetClientTunnelConnType(clientP2PServerID);
                olog(TAG, "ConnectHostAsyncTask success. Nat type:" + Integer.toString(peerRealType) + " " + clientP2PServerID);
                PeerIP = invoker.GetClientTunnelPeerAddress(clientP2PServerID);


                //****************** Start Port Map ******************************

                for(Map.Entry<Integer, Integer> entry : mPortMapList.entrySet()) {
                    // Each remote port gets its own local port; if one fails, StopConnectHost
                    // removes the mappings already made in this loop and stops the tunnel.
                    int start = entry.getKey();

                    // Each call advances the shared counter by one, even when StartPortMapping
                    // then settles on a higher port.
                    int localport = getLocalPortCount();
                    localport = StartPortMapping(clientP2PServerID, start, localport);

                    if(localport > 0){
                        entry.setValue(localport);
                    }else{
                        StopConnectHost( true);
                        return false;
                    }
                }

                //****************************************************************

                bRet = true;
            } else {
                errorCode = error_flag;
            }

            return bRet;
        }

        /**
         * release also calls this directly, so the background step tears down after its current
         * blocking call.
         */
        @Override
        public void onCancelled() {
            mCanceled = true;
            super.onCancelled();
        }

        /**
         * Skips logging and reporting when canceled, but always clears mConnectHostAsyncTask so a
         * later StartConnectHost can run.
         */
        @Override
        public void onPostExecute(Boolean b) {
            if (!mCanceled) {
                if (b) {
                    errorCode = 0;
                    // Marks the session start that LostConnectEvent later uses to compute its
                    // length.
                    start = System.currentTimeMillis();
                }
                // Measured from dtMili, so it covers every retry, e.g. 2300 + 5100 ms attempts
                // give about 7400.
                long takeTime = (long) (System.currentTimeMillis() - dtMili);


                LogObject.P2PConnectInfo(strSID, takeTime, errorCode, peerRealType, intP2ptype, 0,  "", "");

                connect_time = takeTime;

                olog(TAG, intP2ptype + " Take " + takeTime + " to connect host. " + peerRealType + " " + errorCode);
                // Type 8 equals P2PTYPE_SPEED_HIGH; types 8 and 9 get an extra timing line.
                if (intP2ptype == 8 || intP2ptype ==9){

                    String strLog = "[" + strSID + "] times " + takeTime;

                    LogObject.L(strSID , strLog);
                }

                if (null != mConnectResultListener) {
                    // The error is reported as 0 on success and as errorCode otherwise.
                    mConnectResultListener.onConnectComplete(b, mPortMapList, b ? 0 : errorCode);
                    mConnectResultListener.onConnectComplete(b, mPortMapList, b ? 0 : errorCode, intP2ptype);
                }
            }
            mConnectHostAsyncTask = null;
        }

        /**
         * Runs on the starting thread before doInBackground, so dtMili covers the whole attempt.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mCanceled = false;
            dtMili = System.currentTimeMillis();
        }

    }

    /**
     * Cancels the task with interruption and nulls invoker, after which start, stop and mapping
     * calls do nothing; it does not call StopConnectHost, so mappings and the tunnel are not
     * stopped here.
     */
    public void release() {
        if (mConnectHostAsyncTask != null) {
            mConnectHostAsyncTask.cancel(true);
            mConnectHostAsyncTask.onCancelled();
            mConnectHostAsyncTask = null;
        }
        invoker = null;
    }
}
