/*
 * Keeps one process-wide registry of peer-to-peer client tunnels, keyed by server ID and split
 * into a high-speed map and a normal-speed map, plus host-side managers keyed by ID.
 * CreateP2PManagerFromID reuses a mapped tunnel or starts connecting a new one. Every listener
 * that arrives while the same ID and tunnel type are still connecting is queued in
 * mOnGoingP2PMamagerList, so one connect result reaches all of them. After a connect it may run a
 * CGI authentication through the tunnel's local port, and a high-speed tunnel that is not LAN also
 * gets a normal tunnel opened beside it. Lookup methods choose between the two maps by mapping
 * state and peer type, release methods stop and drop tunnels along with pending listeners, and the
 * CGI helpers send requests to a mapped local port and parse the JSON replies.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.request.ThreadPools;
import com.zenvivio.m2m.P2PHostManager;
import com.zenvivio.m2m.P2PManager;
import com.zenvivio.m2m.TunnelAPIs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenvivioP2PManager {
    /**
     * Created on the first getInstance call and then kept for the life of the process; the
     * constructor is private, so this is the only instance.
     */
    private static ZenvivioP2PManager instance;
    /**
     * Public and static, so setDebug on any reference changes logging for every caller; it gates
     * olog and the verbose CGI logs.
     */
    public static boolean DEBUG = false;
    private final String TAG = "OrbwebP2PManager";
    /**
     * Read again at the start of every CreateP2PManagerFromID call.
     */
    private static LogObject logObject = null;
    /**
     * At most one tunnel per server ID in P2PTYPE_SPEED_HIGH mode; putP2PManager and
     * freeP2PManager are the writers.
     */
    private HashMap<String,P2PManager> mTunnelListHigh = new HashMap<String,P2PManager>();
    /**
     * At most one tunnel per server ID in P2PTYPE_SPEED_NORMAL mode; an ID can have entries in
     * both maps at once.
     */
    private HashMap<String,P2PManager> mTunnelListNormal = new HashMap<String,P2PManager>();
    /**
     * Listeners waiting on a connect in progress, keyed by sid + "-" + tunnel type (sid "cam7"
     * with type 2 gives "cam7-2"); an entry exists only between the first connect request and
     * delivery of its result or a free.
     */
    private HashMap<String,List<P2P_OnConnectionReadyListener>> mOnGoingP2PMamagerList =
            new HashMap<String,List<P2P_OnConnectionReadyListener>>();
    /**
     * Host managers are stored only after their connect reports error_code 0 (see
     * CreateP2PHostFromID).
     */
    private HashMap<String,P2PHostManager> mP2PHostManagers = new HashMap<String,P2PHostManager>();

    /**
     * Appends this library's fixed version text to the version reported by the native M2M layer.
     */
    public static String getVersion(){
        String version = TunnelAPIs.getM2MVersion()+" - 2.3.36";
        return version;
    }

    /**
     * Lazily creates the singleton on first use.
     */
    public static ZenvivioP2PManager getInstance(){
        if(null == instance){
            instance = new ZenvivioP2PManager();
        }
        return instance;
    }

    /**
     * Events from a P2PHostManager, passed through unchanged by the wrapper in
     * CreateP2PHostFromID.
     */
    public interface P2PHost_OnEventListener{
        void onConnect(final int error_code);
        void onClientInComing(int psk, String ClientSID, String domain_name);
        void onMsg(String domain_name);
    }

    /**
     * error_code 0 means success; for inputs rejected up front, CreateP2PManagerFromID passes a
     * null tunnel with codes 3100 or 1003.
     */
    public interface P2P_OnConnectionReadyListener{
        void onConnect(final int error_code, P2PManager mMapTunnel);
    }

    /**
     * Carries only success or failure, as used by MapPort and MapSpecificPort.
     */
    public interface P2P_CommonListener{
        void onDone(final boolean result);
    }
    /**
     * errorcode is the STATUS value that CGI_Auth parses, or -3 when none could be read.
     */
    public interface CGI_AuthListener{
        void onAuthDone(final boolean result, final int errorcode);
    }
    public interface CGI_GetDeviceInfoListener{
        void onDeviceInfoReady(final boolean result, final CGIDeviceInfo dinfo, final String msg);
    }

    public interface CGI_GetRtspInfoListener{
        void onRtspInfoReady(final boolean result, final CGIRtspInfo rtspinfo, final String msg);
    }

    /**
     * Logs at info level only while DEBUG is true, so it costs nothing beyond building the message
     * string.
     */
    public static void olog(final String TAG, final String msg) {
        if(DEBUG) {
            Log.i(TAG,msg);
        }
    }

    /**
     * Returns true for every context without inspecting it, so the network warning in
     * CreateP2PManagerFromID is not reached.
     */
    public static boolean checkNetwork(Context context){
        boolean res = true;
        return res;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private ZenvivioP2PManager(){
    }

    /**
     * A null tunnel removes the entry rather than storing null. Not synchronized itself; every
     * caller shown is a synchronized method of this class.
     */
    private void putP2PManager(final String sid, final int mode, P2PManager tunnel){
        if(mode == P2PManager.P2PTYPE_SPEED_HIGH){
            if(tunnel == null){
                mTunnelListHigh.remove(sid);
            }else {
                mTunnelListHigh.put(sid, tunnel);
            }
        }else if(mode == P2PManager.P2PTYPE_SPEED_NORMAL){
            if(tunnel == null){
                mTunnelListNormal.remove(sid);
            }else {
                mTunnelListNormal.put(sid, tunnel);
            }
        }else{
            // Any mode other than the two known types leaves both maps untouched.
            return;
        }
    }

    /**
     * Resets the tunnel's port mapping and releases it before dropping it from the map, so the
     * object is unusable afterward. Returns true whether or not a tunnel existed.
     */
    public synchronized boolean removeP2PManagerByID(final String sid, final int mode){
        P2PManager tunnel = null;
        tunnel = getP2PManager(sid,mode);
        if(tunnel != null) {
            olog(TAG,"removeP2PManager "+sid+" "+mode);
            tunnel.resetPort();
            tunnel.release();
            putP2PManager(sid,mode,null);
            return true;
        }else{
            return true;
        }
    }
    /**
     * Plain lookup by exact mode with no mapping check; it returns null for an unknown mode, and
     * it is not synchronized.
     */
    public P2PManager getP2PManager(final String sid, final int mode){
        if(mode == P2PManager.P2PTYPE_SPEED_HIGH){
            return mTunnelListHigh.get(sid);
        }else if(mode == P2PManager.P2PTYPE_SPEED_NORMAL){
            return mTunnelListNormal.get(sid);
        }
        return null;
    }
    /**
     * Uses getP2PManagerFromID's preference order and returns that tunnel's peerRealType, or -1
     * when no tunnel for the ID is mapped.
     */
    public synchronized int GetClientTunnelConnType(final String sid){
        int error = -1;
        P2PManager clientTunnel = getP2PManagerFromID(sid);
        if(clientTunnel != null){
            if(clientTunnel.isPortMapped()) {
                return clientTunnel.peerRealType;
            }
        }
        return error;
    }
    /**
     * Same selection as GetClientTunnelConnType; returns the chosen tunnel's PeerIP, or null when
     * none is mapped.
     */
    public synchronized String GetClientTunnelPeerAddress(final String sid){
        String peerip = null;
        P2PManager clientTunnel = getP2PManagerFromID(sid);
        if(clientTunnel != null){
            if(clientTunnel.isPortMapped()) {
                return clientTunnel.PeerIP;
            }
        }
        return peerip;
    }

    /**
     * Maps one more remote port on a tunnel that is already connected, on a background thread, and
     * reports the outcome through the listener on the main thread.
     */
    public class AsyncMapPort extends AsyncTask<String, Integer, Boolean>{
        private P2P_CommonListener mlistener = null;
        private P2PManager mp2p = null;
        /**
         * mnewport is the remote port to expose; an mspecificPort above 0 asks for that exact
         * local port instead of one from the pool.
         */
        private int mnewport = 0;
        private int mspecificPort = 0;

        public AsyncMapPort(P2PManager p2p, int newport,int specificPort,P2P_CommonListener listener){
            mp2p = p2p;
            mnewport = newport;
            mspecificPort = specificPort;
            mlistener = listener;
            // gives up on the mapping when it is still running after 5 seconds
            CountDownTimer t = new CountDownTimer(5000,5000)  {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() {
                    // Acts only if the task is still RUNNING, so a mapping that finished within 5
                    // seconds gets no timeout callback. After cancel(true), AsyncTask calls
                    // onCancelled instead of onPostExecute, so the listener hears false only from
                    // here.
                    if(getStatus() == Status.RUNNING){
                        Log.v(TAG,"Async Timeout ");
                        AsyncMapPort.this.cancel(true);
                        if(null != mlistener){
                            mlistener.onDone(false);
                        }
                    }
                }
            };
            // The timer starts in the constructor, so the 5 seconds are counted from creation even
            // if the executor starts the task later.
            t.start();
        }
        @Override
        public Boolean doInBackground(String... params) {
            // The tunnel's server ID is passed as the domain-name argument of the native mapping
            // call.
            String VisionDomainName = mp2p.clientP2PServerID;
            int localport = 0;
            if (mspecificPort > 0)
            {
                localport = mp2p.StartSpecificPortMapping(VisionDomainName, mnewport,mspecificPort);
            }else{
                localport = mp2p.StartPortMapping(VisionDomainName, mnewport, P2PManager.getLocalPortCount());
            }
            // A local port above 0 means success; it is recorded under the remote port, for
            // example remote 8080 mapped to local 50001 is stored as 8080 -> 50001.
            if(localport > 0){
                mp2p.mPortMapList.put(mnewport,localport);
                return true;
            }else{
                return false;
            }
        }
        @Override
        public void onCancelled() {
            super.onCancelled();
            Log.v(TAG,"onCancelled ");
        }
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if(null != mlistener){
                mlistener.onDone(result);
            }
        }
    }

    /**
     * Extra ports can be added only to a tunnel whose main mapping is up; otherwise the listener
     * gets false at once on the caller's thread. A specificPort of 0 makes doInBackground take a
     * port from the pool.
     */
    public synchronized void MapPort(P2PManager p2p,int newport,P2P_CommonListener listener){
        olog(TAG,"MapPort  "+newport);
        if(p2p.isPortMapped()){
            AsyncMapPort task = new AsyncMapPort(p2p,newport,0,listener);
            task.executeOnExecutor(ThreadPools.getExecutor());
        }else{
            if(null != listener){
                listener.onDone(false);
            }
        }
    }
    /**
     * Same as MapPort, but the new remote port is bound to the caller's chosen local port.
     */
    public synchronized void MapSpecificPort(P2PManager p2p,int newport,int specificPort,P2P_CommonListener listener){
        olog(TAG,"MapSpecificPort  "+newport);
        if(p2p.isPortMapped()){
            AsyncMapPort task = new AsyncMapPort(p2p,newport,specificPort,listener);
            task.executeOnExecutor(ThreadPools.getExecutor());
        }else{
            if(null != listener){
                listener.onDone(false);
            }
        }
    }

    /**
     * Reuses the stored host manager for sid or builds a new one from the application context,
     * then calls StartConnectHost each time. The listener is called without a null check, so
     * callers must pass one.
     */
    public synchronized void CreateP2PHostFromID(Context context, final String sid, final String domain, final P2PHost_OnEventListener listener){
        P2PHostManager hostManager = mP2PHostManagers.get(sid);
        if(hostManager == null){
            hostManager = new P2PHostManager(context.getApplicationContext(),sid, domain);
        }
        final P2PHostManager hostManager2 = hostManager;
        hostManager.StartConnectHost(new P2PHost_OnEventListener(){

            @Override
            public void onConnect(int error_code) {
                if(error_code == 0){
                    // Only a successful connect is stored, so after a failed first attempt the
                    // next call builds a fresh manager.
                    mP2PHostManagers.put(sid,hostManager2);
                }
                listener.onConnect(error_code);
            }

            @Override
            public void onClientInComing(int psk, String ClientSID, String stringContent) {
                listener.onClientInComing(psk,ClientSID,stringContent);
            }

            @Override
            public void onMsg(String msg) {
               listener.onMsg(msg);
            }
        });
    }
    /**
     * Frees the normal map and then the high map; each pass also clears every pending-listener
     * list without notifying those listeners.
     */
    public synchronized void ReleaseAllP2PManager(){
        olog(TAG,"ReleaseAllP2PManager ");
        freeP2PManager(mTunnelListNormal);
        freeP2PManager(mTunnelListHigh);
    }
    /**
     * Stops the host connection before removing the entry; an unknown sid does nothing.
     */
    public synchronized void ReleaseP2PHostFromID(String sid){
        P2PHostManager p2PHostManager = mP2PHostManagers.get(sid);
        if(p2PHostManager != null){
            p2PHostManager.StopConnectHost();
            mP2PHostManagers.remove(sid);
        }
    }
    /**
     * Stops every host inside the loop and clears the map only after iterating, so the map is not
     * changed while its iterator is in use.
     */
    public synchronized void ReleaseAllP2PHostManager(){
        Iterator<Map.Entry<String, P2PHostManager>> it = mP2PHostManagers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, P2PHostManager> entry = it.next();
            P2PHostManager p2PHostManager = entry.getValue();
            p2PHostManager.StopConnectHost();
            String sid = entry.getKey();
            olog(TAG,"ReleaseAllP2PHostManager "+sid);
        }
        mP2PHostManagers.clear();
    }
    /**
     * Preference: a mapped high tunnel with peerRealType 1 (logged as Lan), then a mapped normal
     * tunnel, then any mapped high tunnel (logged as RELAY). For example, a mapped high tunnel of
     * type 2 next to a mapped normal tunnel yields the normal one, and null comes back when
     * neither is mapped.
     */
    public synchronized P2PManager getP2PManagerFromID(String sid){
        P2PManager clientTunnel = null;
        P2PManager clientTunnelHigh = mTunnelListHigh.get(sid);
        P2PManager clientTunnelNormal = mTunnelListNormal.get(sid);
        if((clientTunnelHigh != null && clientTunnelHigh.isPortMapped() && clientTunnelHigh.peerRealType == 1)) {
            clientTunnel = clientTunnelHigh;
            olog(TAG,"GO : Lan");
        }else if(clientTunnelNormal != null && clientTunnelNormal.isPortMapped()){
            clientTunnel = clientTunnelNormal;
            olog(TAG,"GO : TCP/UDP");
        }else if(clientTunnelHigh != null && clientTunnelHigh.isPortMapped()){
            clientTunnel = clientTunnelHigh;
            olog(TAG,"GO : RELAY");
        }
        return clientTunnel;
    }

    /**
     * Writes the static flag, so it affects every user of the class, not only this instance.
     */
    public void setDebug(final boolean debug) {
        DEBUG = debug;
    }

    /**
     * Authenticates through the local port mapped for remote port 9001. The listener hears the
     * outcome first, and the tunnels are cleaned up afterward.
     */
    private synchronized void ConnectWithAuth(final P2PManager p2pManager, final String account, final String passwd,
                                              final P2P_OnConnectionReadyListener listener){
        CGI_Auth(p2pManager.getLocalPort(9001),p2pManager.clientP2PServerID,account,passwd,new CGI_AuthListener(){
            @Override
            public void onAuthDone(final boolean result, final int error_code) {
                olog(TAG,"onAuthDone:"+result+" "+error_code);
                // A true result is reported as code 0 whatever error_code held.
                listener.onConnect(result ? 0 : error_code, p2pManager);
                if(result){
                    // a LAN connection on the high speed tunnel makes the normal one unnecessary
                    if(p2pManager.peerRealType == 1 && p2pManager.getCurrentP2PType() == P2PManager.P2PTYPE_SPEED_HIGH){
                        // The existing comment's LAN case is peerRealType 1 on a tunnel whose
                        // current type is high speed.
                        removeP2PManagerByID(p2pManager.strSID, P2PManager.P2PTYPE_SPEED_NORMAL);
                    }
                }else{
                    // A failed authentication discards this tunnel, so the next connect request
                    // creates a new one.
                    removeP2PManagerByID(p2pManager.strSID, p2pManager.getCurrentP2PType());
                }
            }
        });
    }

    /**
     * Single-listener connect for one exact mode: unlike CreateP2PManagerFromID it keeps no
     * pending-listener queue and reacts only to the four-argument onConnectComplete overload.
     */
    private synchronized void ConnectWithType(Context context, final String sid, final int mode, final String domainname,
                                              final List<Integer> ports, final P2P_OnConnectionReadyListener listener,
                                              final P2PManager.P2P_OnConnectionLostListener ConnLostListener,
                                              final String account, final String passwd){
        P2PManager clientTunnel = getP2PManager(sid,mode);
        if(clientTunnel == null) {
            olog(TAG,"NEW_P2PManager"+mode+" "+sid);
            clientTunnel = new P2PManager(context.getApplicationContext(), sid, mode, domainname, ports, ConnLostListener);
            putP2PManager(sid,mode,clientTunnel);
        }
        // An already mapped tunnel is handed back at once; the loss listener is replaced so the
        // latest caller receives connection-loss events.
        if(clientTunnel.isPortMapped()){
            olog(TAG,"CreateP2PManagerFromSID is connected:"+clientTunnel.peerRealType+" "+ sid);
            clientTunnel.mP2P_OnConnectionLostListener = ConnLostListener;
            if(listener != null){
                listener.onConnect(0,clientTunnel);
            }
            return;
        }
        final P2PManager responseTunnel = clientTunnel;
        responseTunnel.StartConnectHost(new P2PManager.ConnectResultListener() {
            @Override
            public void onConnectComplete(boolean done, HashMap<Integer, Integer> remoteport, int errorcode) {
            }
            @Override
            public void onConnectComplete(boolean done, HashMap<Integer, Integer> remoteport, int errorcode, int cgiport) {
                if(done){
                    // Credentials hand the rest of the flow to ConnectWithAuth, which reports to
                    // the listener and does the cleanup itself.
                    if(account != null && passwd != null){
                        ConnectWithAuth(responseTunnel, account, passwd, listener);
                        return;
                    }
                    // The loss listener is attached only after a successful connect without
                    // authentication.
                    responseTunnel.mP2P_OnConnectionLostListener = ConnLostListener;
                    if(listener != null){
                        listener.onConnect(0,responseTunnel);
                    }
                    if(responseTunnel.peerRealType == 1 && responseTunnel.getCurrentP2PType() == P2PManager.P2PTYPE_SPEED_HIGH){
                        removeP2PManagerByID(responseTunnel.strSID, P2PManager.P2PTYPE_SPEED_NORMAL);
                    }
                }else{
                    if(listener != null){
                        listener.onConnect(errorcode,responseTunnel);
                    }
                    // A failed connect removes the tunnel after the listener is told, so a retry
                    // starts from a new P2PManager.
                    removeP2PManagerByID(responseTunnel.strSID, responseTunnel.getCurrentP2PType());
                }
            }
        });
    }

    /**
     * Overload with no second listener and no credentials, so no authentication runs and any
     * chained normal tunnel reports to nobody.
     */
    public synchronized void CreateP2PManagerFromID(Context context, final String serverId, final int mode, final String domainname,
                                                    final List<Integer> ports, final P2P_OnConnectionReadyListener listener,
                                                    final P2PManager.P2P_OnConnectionLostListener ConnLostListener){
        CreateP2PManagerFromID(context,serverId,mode,domainname,ports,listener,null,ConnLostListener,null,null);
    }

    /**
     * Overload with credentials but no second listener.
     */
    public synchronized void CreateP2PManagerFromID(Context context, final String serverId, final int mode, final String domainname,
                                                    final List<Integer> ports, final P2P_OnConnectionReadyListener listener,
                                                    final P2PManager.P2P_OnConnectionLostListener ConnLostListener,
                                                    final String account, final String passwd){
        CreateP2PManagerFromID(context,serverId,mode,domainname,ports,listener,null,ConnLostListener,account,passwd);
    }

    /**
     * Overload without credentials; listener2 receives the result of any chained normal-speed
     * tunnel.
     */
    public synchronized void CreateP2PManagerFromID(Context context, final String serverId, final int mode, final String domainname,
                                                    final List<Integer> ports, final P2P_OnConnectionReadyListener listener,
                                                    final P2P_OnConnectionReadyListener listener2,
                                                    final P2PManager.P2P_OnConnectionLostListener ConnLostListener){
        CreateP2PManagerFromID(context,serverId,mode,domainname,ports,listener,listener2,ConnLostListener,null,null);
    }

    /**
     * The full form; account and passwd must both be non-null for authentication to run, and
     * listener2 is used only for the chained normal-speed tunnel.
     */
    public synchronized void CreateP2PManagerFromID(Context context, final String serverId, final int mode, final String domainname,
                                                    final List<Integer> ports, final P2P_OnConnectionReadyListener listener,
                                                    final P2P_OnConnectionReadyListener listener2,
                                                    final P2PManager.P2P_OnConnectionLostListener ConnLostListener,
                                                    final String account, final String passwd){
        // When no LogObject exists yet, one is created from the application context, but logObject
        // keeps the value read before that.
        logObject = LogObject.getInstance();
        if(logObject == null){
            LogObject.getInstance(context.getApplicationContext());
        }
        // A null or empty domain name is rejected with 3100 and a null tunnel before the other
        // arguments are checked.
        if(domainname == null || domainname.length() == 0){
            if(listener != null){
                listener.onConnect(3100,null);
            }
            return;
        }

        olog(TAG,"CreateP2PManagerFromID "+mode);
        if(!checkNetwork(context)){
            Log.e(TAG,"plaease check network status.");
        }
        final String sid = serverId;
        final int conn_mode = mode;
        final String rdz = domainname;
        final Context ctx = context;
        final List<Integer> mPorts = ports;
        final P2PManager.P2P_OnConnectionLostListener mLostListener = ConnLostListener;
        // Any missing sid, negative mode or empty port list gives one callback with 1003; each
        // cause is logged on its own first.
        if(sid == null|| conn_mode < 0|| ports == null || ports.isEmpty()){
            Log.v(TAG,"Invalid parameters???");
            if(sid == null){
                Log.e(TAG,"sid null");
            }
            if(conn_mode < 0){
                Log.e(TAG,"p2p mode < 0");
            }
            if(mPorts == null || mPorts.isEmpty()){
                Log.e(TAG,"remote port null");
            }
            if(listener != null){
                listener.onConnect(1003,null);
            }
            return;
        }
        // Choice of tunnel: a mapped normal tunnel is always taken, even for a high request.
        // Otherwise a high request switches to the high tunnel, mapped or not, while a normal
        // request keeps the possibly unmapped normal one. For example, a high request with a
        // mapped normal tunnel returns the normal one at once.
        P2PManager clientTunnelHigh = mTunnelListHigh.get(sid);
        P2PManager clientTunnelNormal = mTunnelListNormal.get(sid);
        P2PManager clientTunnel = clientTunnelNormal;
        if(clientTunnel == null || !clientTunnel.isPortMapped()){
            if(conn_mode == P2PManager.P2PTYPE_SPEED_HIGH){
                clientTunnel = clientTunnelHigh;
            }
        }

        // Only when no tunnel exists for the chosen slot is a new one created in the requested
        // mode and registered.
        if(clientTunnel == null) {
            olog(TAG,"NEW_P2PManager"+mode+" "+sid);
            clientTunnel = new P2PManager(ctx.getApplicationContext(), sid, conn_mode, rdz,mPorts,mLostListener);
            putP2PManager(sid,conn_mode,clientTunnel);
        }
        // Success is reported immediately for a mapped tunnel, and the newest loss listener
        // replaces the old one.
        if(clientTunnel.isPortMapped()){
            olog(TAG,"CreateP2PManagerFromSID connected:"+clientTunnel.peerRealType+" "+ sid);
            clientTunnel.mP2P_OnConnectionLostListener = mLostListener;
            if(listener != null){
                listener.onConnect(0,clientTunnel);
            }
        }else{
            final P2PManager responseTunnel = clientTunnel;
            // The key uses the tunnel's own current type, which is how pending callers for the
            // same ID and mode find one shared connect.
            final String OnGoingP2PMamagerListID = sid+"-"+String.valueOf(responseTunnel.getCurrentP2PType());
            olog(TAG,"OnGoingP2PMamagerList.get:"+OnGoingP2PMamagerListID);
            List<P2P_OnConnectionReadyListener> listeners = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
            // Only the first caller starts StartConnectHost; later callers join the list in the
            // else branch below.
            if(listeners == null){
                olog(TAG,">>>CreateP2PManagerFromSID StartConnectHost: "+sid+" "+responseTunnel.getCurrentP2PType());
                List<P2P_OnConnectionReadyListener> listeners1 = new ArrayList<P2P_OnConnectionReadyListener>();
                if(listener != null) {
                    listeners1.add(listener);
                }
                // The list is stored before the connect starts, so a call made during connecting
                // is queued instead of starting a second connect.
                mOnGoingP2PMamagerList.put(OnGoingP2PMamagerListID,listeners1);
                responseTunnel.StartConnectHost(new P2PManager.ConnectResultListener() {
                    @Override
                    public void onConnectComplete(boolean done, HashMap<Integer, Integer> remoteport, int errorcode) {
                        olog(TAG,"<<<CreateP2PManagerFromSID onConnectComplete: "+done);
                        if(account != null && passwd != null){
                            if(done) {
                                // The authentication request goes to the local port mapped for
                                // remote port 9001, with the tunnel's server ID as the region
                                // argument.
                                CGI_Auth(responseTunnel.getLocalPort(9001),responseTunnel.clientP2PServerID,account,passwd,new CGI_AuthListener(){
                                    @Override
                                    public void onAuthDone(final boolean result, final int error_code) {
                                        olog(TAG,"onAuthDone:"+result+" "+error_code);
                                        // callback to client
                                        List<P2P_OnConnectionReadyListener> listeners = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                                        if(listeners != null){
                                            for (P2P_OnConnectionReadyListener listener : listeners) {
                                                listener.onConnect(error_code,responseTunnel);
                                            }
                                            olog(TAG,"OnGoingP2PMamagerList.remove:"+OnGoingP2PMamagerListID);
                                            mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
                                        }

                                        // On auth failure the tunnel keeps the error code and is
                                        // freed by the requested mode, which also drops any
                                        // pending key for that mode and stops the host.
                                        if(!result){
                                            //Auth failed
                                            responseTunnel.errorCode = error_code;
                                            freeP2PManager(sid, mode);
                                        }else{
                                            olog(TAG,"current type:"+responseTunnel.peerRealType);
                                            // A successful high-speed tunnel that is not LAN also
                                            // gets a normal tunnel, with listener2 as its only
                                            // listener and the same credentials, unless one
                                            // already exists. That nested call passes no second
                                            // listener, so the chain stops there.
                                            if(mode == P2PManager.P2PTYPE_SPEED_HIGH &&
                                                    responseTunnel.peerRealType != 1 &&
                                                    getP2PManager(sid, P2PManager.P2PTYPE_SPEED_NORMAL) == null) {
                                                CreateP2PManagerFromID(ctx,sid, P2PManager.P2PTYPE_SPEED_NORMAL, rdz, mPorts, listener2,mLostListener,account,passwd);
                                            }
                                        }
                                    }
                                });
                            }else{
                                // When the connect itself fails, the tunnel is removed before the
                                // queued listeners are told; done is false here, so they all get
                                // errorcode.
                                removeP2PManagerByID(responseTunnel.strSID, responseTunnel.getCurrentP2PType());
                                List<P2P_OnConnectionReadyListener> listeners = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                                if(listeners != null){
                                    for (P2P_OnConnectionReadyListener listener : listeners) {
                                        listener.onConnect(done ? 0 : errorcode,responseTunnel);
                                    }
                                    olog(TAG,"OnGoingP2PMamagerList.remove:"+OnGoingP2PMamagerListID);
                                    mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
                                }
                            }
                        }else{
                            // callback to client
                            List<P2P_OnConnectionReadyListener> listeners = mOnGoingP2PMamagerList.get(OnGoingP2PMamagerListID);
                            if(listeners != null){
                                for (P2P_OnConnectionReadyListener listener : listeners) {
                                    listener.onConnect(done ? 0 : errorcode,responseTunnel);
                                }
                                olog(TAG,"OnGoingP2PMamagerList.remove:"+OnGoingP2PMamagerListID);
                                mOnGoingP2PMamagerList.remove(OnGoingP2PMamagerListID);
                            }

                            if(!done){
                                removeP2PManagerByID(responseTunnel.strSID, responseTunnel.getCurrentP2PType());
                            }
                            olog(TAG,"current type:"+responseTunnel.peerRealType);
                            // Same chaining rule as the authenticated branch, using the overload
                            // without credentials.
                            if(done && mode == P2PManager.P2PTYPE_SPEED_HIGH &&
                                    responseTunnel.peerRealType != 1 &&
                                    getP2PManager(sid, P2PManager.P2PTYPE_SPEED_NORMAL) == null) {
                                CreateP2PManagerFromID(ctx,sid, P2PManager.P2PTYPE_SPEED_NORMAL, rdz, mPorts, listener2, mLostListener);
                            }
                        }
                    }
                    @Override
                    public void onConnectComplete(boolean done, HashMap<Integer, Integer> remoteport, int errorcode, int cgiport) {
                    }
                });
            }else{
                // A connect is already in progress for this key, so the listener waits for that
                // result and the tunnel is not restarted.
                olog(TAG,"CreateP2PManagerFromSID connecting:"+sid);
                if(listener != null) {
                    listeners.add(listener);
                }
                mOnGoingP2PMamagerList.put(OnGoingP2PMamagerListID,listeners);
            }
        }
    }

    /**
     * Stops and releases each tunnel in one map. It clears the whole pending-listener map, for all
     * IDs and both modes, without notifying anyone, and then empties the tunnel map.
     */
    private void freeP2PManager(HashMap<String,P2PManager> map){
        Iterator<Map.Entry<String, P2PManager>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, P2PManager> entry = it.next();
            String sid = entry.getKey();
            P2PManager p2PManager = entry.getValue();
            p2PManager.StopConnectHost(true);
            olog(TAG,"releaseAllP2PManager "+sid);
            p2PManager.release();
        }
        if(mOnGoingP2PMamagerList != null){
            mOnGoingP2PMamagerList.clear();
        }
        map.clear();
    }
    /**
     * Drops pending listeners for sid-mode without calling them. Any mode other than high is
     * treated as normal, whereas getP2PManager returns null for an unknown mode. The tunnel is
     * stopped but not released, and this method is not synchronized; the auth callback in
     * CreateP2PManagerFromID calls it.
     */
    public void freeP2PManager(final String sid, int mode){

        if(mOnGoingP2PMamagerList != null){
            String listID = sid + "-" + String.valueOf(mode);
            olog(TAG,"OnGoingP2PMamagerList.get:"+listID);
            List<P2P_OnConnectionReadyListener> listeners = mOnGoingP2PMamagerList.get(listID);
            if(listeners != null){
                olog(TAG,"OnGoingP2PMamagerList.remove:"+listID);
                mOnGoingP2PMamagerList.remove(listID);
            }
        }
        olog(TAG,"freeP2PManager "+mode+" "+sid);
        P2PManager p2PManager = null;
        if(mode == P2PManager.P2PTYPE_SPEED_HIGH){
            p2PManager = mTunnelListHigh.get(sid);
            if(p2PManager != null) {
                mTunnelListHigh.remove(sid);
            }
        }else{
            p2PManager = mTunnelListNormal.get(sid);
            if(p2PManager != null) {
                mTunnelListNormal.remove(sid);
            }
        }
        if(p2PManager != null){
            p2PManager.StopConnectHost(true);
        }
    }

    /**
     * Only hosts whose connect succeeded are found here.
     */
    public P2PHostManager getP2PHostManager(final String sid){
        return mP2PHostManagers.get(sid);
    }

    /**
     * Prefers a mapped normal tunnel and falls back to a mapped high one, returning null when
     * neither is mapped; unlike getP2PManagerFromID, it does not put a LAN high tunnel first.
     */
    public P2PManager getOnLineP2PManager(final String sid){
        P2PManager p2PManager = getP2PManager(sid,P2PManager.P2PTYPE_SPEED_NORMAL);
        if(p2PManager == null || !p2PManager.isPortMapped()){
            p2PManager = getP2PManager(sid,P2PManager.P2PTYPE_SPEED_HIGH);
            if(p2PManager == null || !p2PManager.isPortMapped()){
                p2PManager = null;
            }
        }
        return p2PManager;
    }

    /**
     * Sends command 1000 to the given local tunnel port and fills a CGIDeviceInfo from the JSON
     * reply.
     */
    public void CGI_GetDeviceInfo(final int tunnelport, final CGI_GetDeviceInfoListener listener) {
        if(DEBUG){
            Log.v(TAG, "CGI_GetDeviceInfo ");
        }
        CgiRequestParams params = new CgiRequestParams();
        params.commandType = 1000;
        params.port = tunnelport;
        params.callback = new CgiRequestTask.RequestCallback() {
            @Override
            public void onReqComplete(boolean result, String response) {
                if(DEBUG){
                    Log.v(TAG, "onReqComplete " + response);
                }
                CGIDeviceInfo dinfo = new CGIDeviceInfo();
                // When the request fails, the listener gets false, an empty CGIDeviceInfo and the
                // raw response.
                if(result){
                    try {
                        JSONObject jobj = new JSONObject(response);
                        dinfo.DeviceType = (APIResponse.jsongetString("DeviceType", jobj));
                        dinfo.DeviceName = (APIResponse.jsongetString("DeviceName", jobj));
                        dinfo.SerialNum = (APIResponse.jsongetString("SerialNum", jobj));
                        dinfo.HardwareVersion = (APIResponse.jsongetString("HardwareVersion", jobj));
                        dinfo.SoftwareVersion = (APIResponse.jsongetString("SoftwareVersion", jobj));
                        // Capability entries are read by fixed position 0 to 5, so a shorter array
                        // makes get throw JSONException, which the listener receives as false with
                        // the exception text.
                        JSONArray Capability = APIResponse.jsongetJSONArray("Capability", jobj);
                        APIResponse.jsoninsertJSONArray("PTZ", (JSONObject) Capability.get(0), dinfo.PTZ);
                        APIResponse.jsoninsertJSONArray("VIDEO_QUALITY", (JSONObject) Capability.get(1), dinfo.VIDEO_QUALITY);
                        APIResponse.jsoninsertJSONArray("PICTURE_ADJUSTMENT", (JSONObject) Capability.get(2), dinfo.PICTURE_ADJUSTMENT);
                        // Each of these flags is true only when its field equals "yes".
                        dinfo.SUPPORT_NOTIFY = APIResponse.jsongetBoolByString("SUPPORT_NOTIFY",(JSONObject) Capability.get(3),"yes");
                        dinfo.SUPPORT_PUSHTOTALK = APIResponse.jsongetBoolByString("SUPPORT_PUSHTOTALK",(JSONObject) Capability.get(4),"yes");
                        dinfo.SUPPORT_FISHEYE = APIResponse.jsongetBoolByString("SUPPORT_FISHEYE",(JSONObject) Capability.get(5),"yes");
                    } catch (JSONException e) {
                        if(listener != null) {
                            listener.onDeviceInfoReady(false, dinfo, e.toString());
                        }
                        return;
                    }
                }
                // The raw response is passed as msg on success as well as on request failure.
                if(listener != null) {
                    listener.onDeviceInfoReady(result, dinfo, response);
                }
            }
        };
        CgiRequestTask request = new CgiRequestTask(params);
        request.execute(ThreadPools.getExecutor());
    }

    /**
     * Sends command 1004 with the user and password as task arguments and collects the stream URLs
     * by channel.
     */
    public void CGI_GetRTSPInfo(final int tunnelport, final String user,final String passwd, final CGI_GetRtspInfoListener listener) {
        CgiRequestParams params = new CgiRequestParams();
        params.commandType = 1004;
        params.port = tunnelport;
        params.callback = new CgiRequestTask.RequestCallback() {
            @Override
            public void onReqComplete(boolean result, String response) {
                CGIRtspInfo rtspinfo = new CGIRtspInfo();
                if(DEBUG){
                    Log.v(TAG, "CGI_GetRTSPInfo "+result+" " + response);
                }
                if(result) {
                    try {
                        JSONObject jobj = new JSONObject(response);
                        rtspinfo.MAX_Channels = (APIResponse.jsongetInt("MAX_Channels", jobj));
                        rtspinfo.STATUS = (APIResponse.jsongetInt("STATUS", jobj));
                        JSONArray AliveUrl = APIResponse.jsongetJSONArray("AliveUrl", jobj);
                        // A missing or empty AliveUrl array leaves AliveUrls empty but still
                        // reports success.
                        if (AliveUrl != null && AliveUrl.length() > 0) {
                            for (int i = 0; i < AliveUrl.length(); i++) {
                                JSONObject six = (JSONObject) AliveUrl.get(i);
                                int CHANNEL_ID = APIResponse.jsongetInt("CHANNEL_ID", six);
                                String URL = APIResponse.jsongetString("URL", six);
                                // Each entry is stored under its CHANNEL_ID.
                                rtspinfo.AliveUrls.put(CHANNEL_ID, URL);
                            }
                        }
                    } catch (JSONException e) {
                        if(listener != null) {
                            listener.onRtspInfoReady(false, rtspinfo, e.toString());
                        }
                        return;
                    }
                }
                if(listener != null) {
                    listener.onRtspInfoReady(result, rtspinfo, response);
                }
            }
        };
        CgiRequestTask request = new CgiRequestTask(params);
        request.execute(ThreadPools.getExecutor(),user,passwd);
    }

    /**
     * Sends command 1005 with region, user and password and turns the JSON reply into a boolean
     * and a STATUS code.
     */
    public void CGI_Auth(final int tunnelport, final String region,final String user,final String passwd, final CGI_AuthListener listener) {
        if(DEBUG){
            Log.v(TAG, "m2m_auth "+tunnelport+" "+region+" "+user);
        }else if(user == null || passwd == null) {
            Log.e(TAG, "m2m_auth - NULL");
        }else{
            Log.v(TAG, "m2m_auth Start - "+user.length()+":"+passwd.length());
        }
        CgiRequestParams params = new CgiRequestParams();
        params.commandType = 1005;
        params.port = tunnelport;
        params.callback = new CgiRequestTask.RequestCallback() {
            @Override
            public void onReqComplete(boolean result, String response) {
                Log.i(TAG, "m2m_auth " + result+" "+response);
                // -3 remains the reported status when the request fails or no usable status can be
                // read from the reply.
                int STATUS = -3;
                if(result){
                    try {
                        JSONObject jobj = new JSONObject(response);
                        STATUS = jobj.getInt("STATUS");
                        // Only STATUS 0 counts as success; for example {"STATUS":0} gives true, 0
                        // and {"STATUS":2} gives false, 2.
                        result = (STATUS == 0)?true:false;
                    } catch (JSONException e) {
                        // without a STATUS field only an ERROR_RSP command id counts as success
                        try {
                            JSONObject jobj = new JSONObject(response);
                            result = (jobj.getString("CMD_ID").equals("ERROR_RSP"))?true:false;
                            if(result){
                                STATUS = 0;
                            }
                        } catch (JSONException g) {
                            // A reply with neither STATUS nor CMD_ID, or one that is not JSON,
                            // gives false with -3.
                            result = false;
                        }
                    }
                }
                // The listener may be null; then the result is only logged.
                if(listener != null) {
                    listener.onAuthDone(result, STATUS);
                }

            }
        };
        CgiRequestTask request = new CgiRequestTask(params);
        request.execute(ThreadPools.getExecutor(), region, user, passwd);
    }

}
