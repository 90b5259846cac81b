/*
 * Sets up and tears down one tunnel connection to a peer named by a session id and domain, maps a
 * set of remote ports onto local ports, and can time a short ping exchange over it. StartConnect
 * checks the parameters and hands the task to M2MTaskQueue. ConnectAsyncTask runs startTask on a
 * background thread, which connects with retries and then fills portMappings. The result goes to
 * m2mListener, which may run a login over the port 9001 mapping before reporting to the
 * ConnectionResultListener. StartCMDTest sends ten pings through the port 9002 mapping and reports
 * timings to the SpeedTimeListener. The volatile mCanceled flag is shared by every step and makes
 * each loop call CloseConnect and stop.
 */
package com.zenvivio.m2m;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.ArrayMap;
import android.util.Log;
import android.util.SparseIntArray;

import com.zenvivio.Log.CMDTask;
import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.CgiRequestParams;
import com.zenvivio.liborbwebiot.CgiRequestTask;
import com.zenvivio.liborbwebiot.request.ThreadPools;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ORBConnectTask
{

    public interface ConnectionLostListener {
        public void onConnectionLost(String What, int ErrorCode);
    }

    /**
     * Receives the error code from the tunnel set-up step, with 0 meaning the tunnel and all port
     * mappings were created.
     */
    public interface M2MResultListener
    {
        public void onComplete(int errorCode);
    }

    public interface AuthResultListener
    {
        public void onAuthDone(boolean success,int errorCode);
    }

    public interface SpeedTimeListener
    {
        public void onComplete(ORBConnectTask task);
    }

    /**
     * Final outcome of a connect attempt, including the login step when one is needed; the
     * ErrorObject carries the code.
     */
    public interface ConnectionResultListener {
        public void onComplete(ORBConnectTask task, ErrorObject e);
    }

    /**
     * Serves two roles: the timing record for one ping message id, and, as the task's speedObject,
     * the send and receive counts and the Min, Max and Avg results over all ten ids.
     */
    public class SpeedObject{
        public int Min;
        public int Max;
        public int Avg;
        public int SendCount;
        public int ReceiveCount;
        public long Start;
        public long End;

        public SpeedObject(){
            reset();
        }
        public void reset(){
            SendCount = 0;
            ReceiveCount = 0;
            // Sentinel extremes let the first sample in finishSpeedTest replace both through
            // Math.min and Math.max; if no sample is valid, finishSpeedTest sets both to 0.
            Min = Integer.MAX_VALUE;
            Max = Integer.MIN_VALUE;
            Avg = 0;
            Start=0;
            End=0;
        }
        public void setStartTime(){
            Start = System.currentTimeMillis();
        }
        public void setEndTime(){
            End = System.currentTimeMillis();
        }

        /**
         * Milliseconds between the two stamps, or 0 when End is not later than Start, which also
         * covers unset stamps; for example Start 1000 and End 1045 give 45, and finishSpeedTest
         * skips the zeros.
         */
        public int getTimes(){
            if(End>Start){
                return (int)(End-Start);
            }else{
                return 0;
            }
        }
    }

    /**
     * Holds the task only weakly, runs the blocking startTask off the main thread, and sends a
     * true result on to m2mListener.
     */
    public static class ConnectAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        private WeakReference<ORBConnectTask> taskRef;
        public ConnectAsyncTask(ORBConnectTask task){
            taskRef = new WeakReference<>(task);
        }
        @Override
        public Boolean doInBackground(Integer... params) {
            ORBConnectTask task = taskRef.get();

            // watchdog: cancels the task if it is still running after 60 seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int timeOut = 60 ;
                    while (timeOut>0){
                        timeOut--;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        // The loop ends early once onPostExecute has set taskRef to null, so a
                        // finished task is not canceled afterwards.
                        if(null==taskRef) break;
                    }
                    if(null!=taskRef){
                        ORBConnectTask task1 = taskRef.get();
                        // After 60 one-second ticks, mCanceled is set only if asyncTask is still
                        // present, meaning onPostExecute has not yet run; the connect loops then
                        // see the flag and close.
                        if(null!=task1 && null!= task1.asyncTask){
                            task1.mCanceled = true;
                        }
                    }
                }

            }).start();

            // startTask returns false only when the tunnel is gone or the task was canceled; in
            // those cases onPostExecute reports nothing.
            return  task.startTask();
        }
        @Override
        public void onCancelled() {
            super.onCancelled();
            ORBConnectTask task = taskRef.get();
            if(task!=null){
                task.mCanceled = true;
            }

        }
        @Override
        public void onPreExecute(){
            ORBConnectTask task = taskRef.get();
            // Resetting the flag lets an instance be run again, and startTime is the base for
            // getConnectTime and for the 11-second limit on error 3001.
            task.mCanceled = false;
            task.startTime = System.currentTimeMillis();
            // Stored so the watchdog can tell the task is still running and onPostExecute can
            // cancel it.
            task.asyncTask = this;
        }

        @Override
        public void onPostExecute(Boolean success) {

            if(null!=taskRef) {
                ORBConnectTask task = taskRef.get();
                if(null==task)
                {
                    Log.e("ORB error","P2P task null.");
                    return;
                }
                task.logMessage(task.logPrefix, "onPostExecute");
                // Clearing asyncTask here, and taskRef below, keeps the watchdog from setting
                // mCanceled after the work is done.
                if(null!= task.asyncTask){
                    task.asyncTask.cancel(true);
                    task.asyncTask = null;
                }

                // A true result also covers failed connections, because startTask returns true
                // with the failure code left in mErrorcode.
                if(success){
                    ORBConnectTask.M2MResultListener tmp = task.m2mListener;
                    if (tmp != null) {
                        tmp.onComplete(task.mErrorcode);
                    } else {
                        task.logMessage(task.logPrefix,"Listener null , m2m error code = "+task.mErrorcode);
                    }
                }

                taskRef = null;

            }

        }

    }

    /**
     * Last result code: 0 on success, a tunnel error code, -100 when port mapping or login fails,
     * or the login STATUS.
     */
    public int mErrorcode;
    public long startTime;
    private long connectTime = 0;
    /**
     * Set from GetClientTunnelConnType after a connect; a positive value means a tunnel exists and
     * enables port removal, tunnel stop and the ping test, while -1 marks no tunnel.
     */
    public int m2mConnectionType = -1;
    /**
     * Wall-clock time at which getConnectTime first fixed connectTime; stopTunnel logs the session
     * length from it once and then resets it to 0.
     */
    private long connectedAt=0;

    public String peerAddress;
    public String serverId;
    public String SessionID;
    public final String _keyId;
    public int connect_mode;
    private String logPrefix ;
    private TunnelAPIs tunnel;
    /**
     * Volatile because the watchdog thread, onCancelled, CloseConnect and the login callback set
     * it while the connect and mapping loops read it.
     */
    public volatile boolean mCanceled ;
    private String logTag = null;

    private ConnectionResultListener connectionListener = null;
    private PowerManager powerManager;

    private SpeedTimeListener speedTimeListener = null;

    private CMDTask cmdTask = null;
    public SpeedObject speedObject = null;

    private ConnectAsyncTask asyncTask = null;
    private Runnable requestRunnable = null;
    private ArrayMap<String,SpeedObject> speedObjects = null;

    private final ORBConnectTask self;
    /**
     * Keys are remote ports and values are local ports; -1 means the port is not mapped yet.
     */
    private final SparseIntArray portMappings;
    private final String domain;
    private final String m2mAccount;
    private final String m2mPassword;
    public final boolean needAuth;
    public ORBConnectTask(Context context, int connect_mode, ORBConnectObject app, ConnectionResultListener connectionListener, SpeedTimeListener speedTimeListener, String tag)
    {
        powerManager = (PowerManager)context.getApplicationContext().getSystemService(Context.POWER_SERVICE);

        this.connectTime = 0;
        this.m2mConnectionType = -1;

        this.connectedAt = 0;

        this.logTag = tag;

        this.mCanceled = false;
        
        this.domain = app.rdz_ip;
        this.SessionID = app.SessionID;
        boolean enableAuth = false;
        String tmpAccount = app.m2m_account;
        String tmpPassword = app.m2m_password;
        // Login is enabled only when both account and password exist, and port 9001 is then added
        // to the caller's own mPorts list so that it gets a mapping.
        if( tmpAccount!=null && tmpPassword != null){
            enableAuth = true;
            m2mAccount = tmpAccount;
            m2mPassword = tmpPassword;
            if(!app.mPorts.contains(9001)){
                app.mPorts.add(9001);
            }
        }else{
            m2mAccount = null;
            m2mPassword = null;
        }
        this.needAuth = enableAuth;

        // Port 9002 is always added because the ping test runs over its mapping.
        if(!app.mPorts.contains(9002)){
            app.mPorts.add(9002);
        }

        // Each remote port starts as -1, and a port listed twice in mPorts ends up as a single
        // key.
        portMappings = new SparseIntArray();
        portMappings.clear();
        for (Integer port : app.mPorts) {
            portMappings.put(port,-1);
        }

        this.connectionListener = connectionListener;
        this.speedTimeListener = speedTimeListener;
        this.connect_mode = connect_mode;

        // For example, SessionID "ABC" with connect_mode 2 gives "ABC-2", which also forms
        // logPrefix and the queue key.
        this._keyId = SessionID+"-"+connect_mode;
        this.logPrefix = "[M2MTask] "+this._keyId+" ";
        tunnel = new TunnelAPIs();
        self=this;
    }


    /**
     * portCounter is static, so successive tasks start their search at different ports; Math.abs
     * keeps the result between 10100 and 40099 even if the counter wraps negative, and counter
     * 30000 returns to 10100.
     */
    private int nextLocalPort(){
        int localPort = (Math.abs(portCounter%30000))+10100;
        portCounter++;
        return localPort;
    }

    /**
     * Tries up to 100 consecutive local ports, for example 10100 to 10199, and returns the first
     * one the tunnel accepts; it returns 0 when the tunnel is gone, all ports fail, or the task is
     * canceled.
     */
    private int mapFreePort(int remotePort,int localPort){
        String SID = serverId;
        if(null == tunnel) return 0;

        for(int i=localPort;i<localPort+100 && !mCanceled;i++){
            int protMappingErrorCode = tunnel.addClientPortMapping(SID, i, remotePort);
            if(0==protMappingErrorCode){
                return i; //available port;
            }
        }
        return 0;
    }

    private void begin(){
        registerTask();
    }

    /**
     * These static accessors give the anonymous listener and callback classes below access to the
     * private members through the self reference.
     */
    public static void logMessageFor(ORBConnectTask task, String tag, String msg){
        task.logMessage(tag, msg);
    }

    public static String getLogPrefix(ORBConnectTask task){
        return task.logPrefix;
    }

    public static Runnable getRequestRunnable(ORBConnectTask task){
        return task.requestRunnable;
    }

    public static Runnable setRequestRunnable(ORBConnectTask task, Runnable runnable){
        task.requestRunnable = runnable;
        return runnable;
    }

    public static int startAuthFor(ORBConnectTask task){
        return task.startAuth();
    }

    public static ConnectionResultListener getConnectionListener(ORBConnectTask task){
        return task.connectionListener;
    }

    public static AuthResultListener getAuthListener(ORBConnectTask task){
        return task.authListener;
    }

    /**
     * Opens a command channel on the given port and sends ten PING commands whose MSG ids are "0"
     * to "9"; the callback stamps each id's start and end times and counts sends and replies.
     */
    private void startPingTest(final int remotePort){
        cmdTask = new CMDTask(remotePort ,new CgiRequestTask.RequestCallback() {
            @Override
            public void onReqComplete(boolean result, String data) {
                if(result){
                    try {
                        JSONObject jObject = new JSONObject(data);
                        String tmpStr = jObject.getString("CMD_ID");
                        if(tmpStr!=null){
                            // A PING for a known id stamps that id's start time and counts it as
                            // sent; the tenth counted send calls finishSpeedTest on this callback
                            // thread, which can wait there for up to 3 seconds.
                            if(tmpStr.equalsIgnoreCase("PING")){
                                String MSG = jObject.getString("MSG");
                                if(speedObjects.containsKey(MSG)){
                                    SpeedObject speedObj = speedObjects.get(MSG);
                                    if(null!=speedObj){
                                        speedObj.setStartTime();
                                    }
                                    speedObject.SendCount++;
                                }


                                if(speedObject.SendCount==10){
                                    finishSpeedTest();
                                }
                                return;
                            }else if(tmpStr.equalsIgnoreCase("PONG")){
                                String MSG = jObject.getString("MSG");
                                if(speedObjects.containsKey(MSG)){
                                    SpeedObject speedObj = speedObjects.get(MSG);
                                    if(null!=speedObj){
                                        speedObj.setEndTime();
                                    }
                                    speedObject.ReceiveCount++;
                                }
                            }else if(tmpStr.equalsIgnoreCase("ERROR_RSP")){
                                for (Map.Entry<String, SpeedObject> entry : speedObjects.entrySet()) {
                                    if(entry.getValue().End==0){
                                        entry.getValue().setEndTime();
                                        speedObject.ReceiveCount++;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // When a request fails, the channel is stopped and the per-id map dropped, so
                    // finishSpeedTest later finds no cmdTask and skips the statistics.
                    if(cmdTask!=null){
                        cmdTask.stopConnect();
                    }
                    cmdTask = null;
                    if(speedObjects!=null){
                        speedObjects.clear();
                        speedObjects = null;
                    }
                }
                // Once every counted send has had a reply, the end time of the whole test is
                // stamped.
                if(speedObject.ReceiveCount==speedObject.SendCount){
                    speedObject.setEndTime();
                }
            }
        });
        cmdTask.startConnect();
        // Each id's entry is put into the map before its PING is sent, so the callback can find
        // it.
        if(null == speedObjects) speedObjects = new ArrayMap<>();
        speedObjects.clear();
        for(int i=0;i<10;i++){
            speedObjects.put(String.valueOf(i),new SpeedObject());
            String pingStr = String.format(Locale.US,"{\"CMD_ID\":\"PING\",\"MSG\":\"%d\", \"Keep-Alive\":true}",i);
            if(cmdTask!=null){
                cmdTask.sendCommand(pingStr);
            }
        }
    }

    private void logMessage(String tag, String msg){
        LogObject.L(this.SessionID,tag+" "+msg);
    }


    /**
     * Stops the tunnel only when a connection type is positive, using stopConnClient for positive
     * connect modes and stopLan otherwise; it returns true only if the stop call returns 0.
     */
    private  boolean stopTunnel(boolean doP2P){
        boolean flag = false;
        if(tunnel != null && null !=serverId) {
            if(doP2P){
                int stopError = -1;
                int pType = tunnel.GetClientTunnelConnType(serverId);
                if(0<pType){
                    if(connect_mode > 0){
                        stopError = tunnel.stopConnClient(serverId);
                    }else{
                        stopError = tunnel.stopLan();
                    }
                    if(0==stopError){
                        flag = true;
                        logMessage(logPrefix,"[STOP] "+serverId);
                    }
                }
            }

            // Logs the session length once; for example, 90500 ms since connectedAt becomes 90
            // seconds, and connectedAt is then reset so that a later stop logs nothing.
            if(connectedAt>0) {

                int stascTime = (int) ((System.currentTimeMillis() - connectedAt) / 1000);
                LogObject.P2PDisconnectInfo(SessionID, m2mConnectionType, connect_mode, stascTime,logTag);
                connectedAt = 0;
            }

        }
        return flag;
    }

    public void CloseConnect() {
        // Setting the flag first makes mapFreePort and the connect loops stop at their next check.
        this.mCanceled = true;
        for(int i=0;i<portMappings.size();i++){
            int p2pPort = portMappings.keyAt(i);
            int localPort = portMappings.valueAt(i);
            if(localPort>0) {

                // Mappings are removed only when a tunnel exists; each entry is then reset to -1,
                // so isPortMapped reports false.
                if(m2mConnectionType>0) {
                    removePortMapping(localPort);
                }else {
                   LogObject.V(logPrefix,"skip RemovePort");
                }
            }
            portMappings.put(p2pPort,-1);
        }
        stopTunnel(m2mConnectionType>0);
        // With the tunnel gone, mapFreePort, runTask and startTask return early, so a closed task
        // does not connect again.
        tunnel = null;
    }

    /**
     * Resets the shared speedObject and runs the test on a new thread; when no tunnel or no 9002
     * mapping exists, it only logs the connect result, except in connect mode 1.
     */
    public synchronized void StartCMDTest(){

        if(speedObject == null){
            speedObject = new SpeedObject();
        }
        speedObject.reset();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(mCanceled) return;
                if(m2mConnectionType>0) {
                    speedObject.setStartTime();

                    int remotePort = -1;

                    try {
                        // The value read is the local port mapped for remote port 9002, and it is
                        // passed to startPingTest as the port to use.
                        remotePort = null==portMappings? -1:portMappings.get(9002);
                    } catch (Exception e) {
                    }
                    if(remotePort>0) {
                        startPingTest(remotePort);
                    }else{
                        if(connect_mode!=1) {
                            LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode,
                                    m2mConnectionType, connect_mode, 0, logTag,domain);
                        }
                    }
                }else{
                    if(connect_mode!=1) {
                        LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode,
                                m2mConnectionType, connect_mode, 0, logTag,domain);
                    }
                }
            }
        }).start();

    }

    private void finishSpeedTest(){
		int nIndex=15;
        // Polls every 200 ms, at most 15 times (3 seconds in total), until ten sends and ten
        // replies are counted; it then continues with whatever arrived.
        do{
            try{
                Thread.sleep(200);
            }catch (InterruptedException ex){
                ex.printStackTrace();
            }
			nIndex--;
        }while(((speedObject.SendCount!=10) ||(speedObject.ReceiveCount!=10)) && nIndex>0);
        if(cmdTask!=null) {

            cmdTask.stopConnect();
            cmdTask = null;

            int count=0;
            long total=0;
            // Only ids with a positive round-trip time count; for example, times 20, 30 and 40 ms
            // give Min 20, Max 40 and Avg 30.
            for (Map.Entry<String, SpeedObject> entry : speedObjects.entrySet()) {
                int times = entry.getValue().getTimes();
                if(times<=0) continue;
                speedObject.Min = (int)Math.min(speedObject.Min,times);
                speedObject.Max = (int)Math.max(speedObject.Max,times);
                total +=times;
                count++;
            }
            if(count>0){
                speedObject.Avg = (int)(total/count);
            }else{
                // With no valid samples, the sentinel extremes are replaced by 0 so that they are
                // not reported.
                speedObject.Max = speedObject.Min = 0;
            }
            if(speedTimeListener!=null)
                speedTimeListener.onComplete(this);

            if(connect_mode!=1 || m2mConnectionType>0) {
                LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode, m2mConnectionType, connect_mode, speedObject.Avg, logTag, domain);
            }
        }
        // The map is dropped after each test, and startPingTest creates it again.
        speedObjects.clear();
        speedObjects = null;
    }

    /**
     * Returns false after reporting the parameter error to the listener on the caller's thread;
     * otherwise the task is queued and the result arrives later.
     */
    public boolean StartConnect() {
        if(!validateParams()) return false;
        begin();
        return true;
    }

    private boolean validateParams(){
        // An empty domain is reported as 3100, and an empty session id as 3003.
        if(null==domain || domain.length()==0) {
            if(null!=connectionListener)
                connectionListener.onComplete(this,new ErrorObject().getErrorObject(3100,"Domain error"));
            return false;
        }
        if(null==SessionID || SessionID.length()==0) {
            if(null!=connectionListener)
                connectionListener.onComplete(this,new ErrorObject().getErrorObject(3003,"SID is empty."));
            return false;
        }
        return true;
    }

    /**
     * The first call fixes the elapsed time since startTime and marks connectedAt, and later calls
     * return the cached value; for example, startTime 1000 and a current time of 4500 give 3500
     * ms. An elapsed time of 0 is computed again on the next call.
     */
    public long getConnectTime(){
        if(connectTime<=0) {
            connectedAt = System.currentTimeMillis();
            connectTime = System.currentTimeMillis() - startTime;
        }
        return connectTime;
    }

    public SparseIntArray getMappingPort(){
        return portMappings;
    }

    public String getSID(){
        return SessionID;
    }

    public String getTAG(){
        // Last two characters of the session id, then "#" and the mode; for example, "ABCDEF" in
        // mode 2 gives "EF#2".
        return  ((SessionID!=null && SessionID.length()>2) ? SessionID.substring(SessionID.length()-2):SessionID)+"#"+connect_mode;
    }


    public boolean isPortMapped(){
        // True only when every remote port has a positive local port.
        for(int i=0;i<portMappings.size();i++){
            if(portMappings.valueAt(i)<=0)
                return false;
        }
        return true;
    }

    public M2MResultListener m2mListener = new M2MResultListener() {
        @Override
        public void onComplete(int errorCode) {
            // A canceled task is closed and nothing is reported.
            if(mCanceled){
                CloseConnect();
                return;
            }
            if(0==errorCode){
                if(needAuth){
                    // startAuth returns -100 when port 9001 has no local port, which is reported
                    // at once; otherwise it returns 0, and the outcome arrives later through
                    // authListener.
                    int timedOut = startAuthFor(self);
                    if(timedOut<0){
                        mErrorcode = timedOut;
                        if(null!=getConnectionListener(self))
                            getConnectionListener(self).onComplete(self,new ErrorObject().getErrorObject(-100,"auth error."));
                    }
                    return;
                }
            }
            // Without login, or when the tunnel step failed, the tunnel code is passed on
            // directly.
            if(null!=getConnectionListener(self))
                getConnectionListener(self).onComplete(self,new ErrorObject().getErrorObject(errorCode,null));
        }
    };

    private AuthResultListener authListener = new AuthResultListener() {
        @Override
        public void onAuthDone(boolean success, int errorCode) {
            // A failed login stores the returned status, which is -3 when the request itself
            // failed.
            if(success){
                mErrorcode = 0;
            }else{
                mErrorcode = errorCode;
            }
            logMessage(logPrefix,"authorization : done "+success);
            if(null!=getConnectionListener(self))
                getConnectionListener(self).onComplete(self,new ErrorObject().getErrorObject(mErrorcode,null));
        }
    };

    private static int portCounter;
    /**
     * Sends a login request of command type 1005 to the local port mapped for 9001, passing the
     * server id, account and password, on the shared executor; the reply goes to authListener.
     */
    private int startAuth(){
        if(mCanceled)
            return 0;
        int m2mAuthPort = -1;
        try {
            // An unmapped port holds -1, which leads to the -100 return below.
            m2mAuthPort = this.portMappings==null? -1: portMappings.get(9001);
        }catch (Exception ex){

        }
        if(m2mAuthPort < 0){
            return -100;
        }else{
            CgiRequestParams params = new CgiRequestParams();
            params.commandType = 1005;
            params.port = m2mAuthPort;
            params.callback = new CgiRequestTask.RequestCallback() {
                @Override
                public void onReqComplete(boolean result, String data) {
                    if(mCanceled){
                        CloseConnect();
                        return;
                    }
                    // only a zero STATUS in the reply marks the login as successful
                    boolean success = false;
                    // The value -3 remains when the request fails or the reply has no numeric
                    // STATUS.
                    int status = -3;
                    if(result) {
                        try {
                            JSONObject jObject = new JSONObject(data);
                            status = jObject.getInt("STATUS");
                            success = 0==status;
                            // A STATUS of -1 also closes the connection and marks it as having no
                            // tunnel.
                            if(-1==status){
                                CloseConnect();
                                m2mConnectionType = -1;
                            }

                        } catch (JSONException e) {
                            try {
                                JSONObject jObject = new JSONObject(data);
                                String command = jObject.getString("CMD_ID");
                                if (command != null && command.equals("ERROR_RSP")) {

                                }
                            } catch (JSONException e1) {

                            }
                        }
                    }
                    if(null!=getAuthListener(self))
                        getAuthListener(self).onAuthDone(success,status);
                }
            };
            logMessage(logPrefix,"authorization : start");
            new CgiRequestTask(params).execute(ThreadPools.getExecutor(),serverId,m2mAccount,m2mPassword);
        }
        return 0;
    }




    /**
     * Records the code and passes it to m2mListener, the same path that onPostExecute uses.
     */
    public void onComplete(int errorCode){
        mErrorcode = errorCode;
        if(m2mListener!=null){
            m2mListener.onComplete(errorCode);
        }
    }

    /**
     * Returns the existing local port for a remote port, or maps a new one starting at
     * nextLocalPort and stores it; it returns -1 when no free port is found. An unknown remote
     * port is first added as -1, so it stays listed even if mapping fails.
     */
    public int AddNewPort(int remotePort){

        int removePortIndex = portMappings.indexOfKey(remotePort);
        if(removePortIndex<0){
            portMappings.put(remotePort, -1);
        }

        int localPort = portMappings.get(remotePort);
        if(localPort>0)
            return localPort;

        localPort = mapFreePort(remotePort,nextLocalPort());
        if(localPort>0)
            portMappings.put(remotePort, localPort);

        return localPort>0 ? localPort:-1;
    }

    private boolean removePortMapping(int localPort){
        // Succeeds only when a tunnel and server id exist and the tunnel reports 0 for the
        // removal.
        if(null!=tunnel && null!= serverId && tunnel.delClientPortMapping(serverId,localPort)==0){
            return true;
        }else{
           return false;
        }
    }


    private void registerTask(){
        // The queue receives the task under its log prefix, so the prefix from the constructor
        // acts as its key.
        M2MTaskQueue.getInstance().addTask(this.logPrefix, this);
    }

    /**
     * One connect attempt with the given timeout, without mapping ports; it returns -100 when the
     * tunnel is gone and -200 when canceled during the call.
     */
    public int runTask(int index, int timeout ) {
        if(tunnel==null)
            return -100;
        logMessage(logPrefix,"StartConnect("+index+") "+connect_mode+" "+domain);
        String retoString = connect_mode >0 ? tunnel.startConnClient2(timeout ,SessionID,domain,connect_mode):tunnel.startClientLan(SessionID);
        if(mCanceled){
            CloseConnect();
            logMessage(logPrefix, "is canceled.");
            return -200;
        }
        // The reply is "code,serverId"; for example, "0,abc" stores "abc" as serverId and returns
        // 0, and only a zero code reads the second field.
        String [] retoArr = retoString.split(",");
        int errorcode = Integer.parseInt(retoArr[0]);
        if(0==errorcode){
            serverId = retoArr[1];
        }
        return errorcode;
    }

    public Boolean startTask() {
        // Bit 8 of the mode picks a short first timeout; for example, mode 9 gives 9 & 8 = 8, so
        // 2000 ms, while mode 2 gives 10000 ms.
        int connTimeout =(connect_mode & 8) > 0 ? 2000:10000;
        mErrorcode = 0;
        int reConnectCnt = 0;
        do{
            if(tunnel==null) return false;
           logMessage(logPrefix,"StartConnect("+reConnectCnt+") "+connect_mode+" "+domain);
            String retoString = connect_mode >0 ? tunnel.startConnClient2(connTimeout ,SessionID,domain,connect_mode):tunnel.startClientLan(SessionID);
            if(mCanceled){
                CloseConnect();
                logMessage(logPrefix, "is canceled.");
                return false;
            }
            String [] retoArr = retoString.split(",");
            mErrorcode = Integer.parseInt(retoArr[0]);
            if(0==mErrorcode){
                serverId = retoArr[1];
                logMessage(logPrefix,"[START] "+serverId);
                // The connection type and peer address are read right after a successful connect,
                // before any port is mapped.
                m2mConnectionType = tunnel.GetClientTunnelConnType(serverId);
                peerAddress = tunnel.GetClientTunnelPeerAddress(serverId);

                for(int i = 0; i< portMappings.size(); i++){
                    if(mCanceled){
                        CloseConnect();
                        logMessage(logPrefix, "is canceled.");
                        return false;
                    }
                    int p2pPort = portMappings.keyAt(i);
                    int localPort = mapFreePort(p2pPort,nextLocalPort());
                    if(localPort<=0){
                        // CloseConnect sets mCanceled, so the previous value is restored;
                        // otherwise m2mListener would treat the failure as a cancel and report
                        // nothing instead of -100.
                        boolean wasCanceled = mCanceled;
                        CloseConnect();
                        mCanceled = wasCanceled;
                        m2mConnectionType = -1;
                        mErrorcode = -100;
                        // Returning true sends the -100 failure through onPostExecute to the
                        // listeners.
                        return true;
                    }else{
                        portMappings.put(p2pPort,localPort);
                    }
                }
                break;
            }else{
                if(mCanceled){
                    CloseConnect();
                    logMessage(logPrefix, "is canceled.");
                    return false;
                }
                long elpaseConnectTime = (System.currentTimeMillis()-startTime);
                // Errors 1003 and 1007 end the retries at once.
                if(mErrorcode==1003 || mErrorcode==1007){
                    break;
                }else if((mErrorcode==1005)|| (mErrorcode==3011) || (mErrorcode==3012) ){
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }

                    if(mCanceled){
                        CloseConnect();
                        logMessage(logPrefix, "is canceled.");
                        return false;
                    }


                    // For 1005, 3011 and 3012 the loop waits 1 second and stops once two earlier
                    // attempts have failed, so such errors get at most three attempts.
                    if(reConnectCnt>1) break;
                }else if(mErrorcode==3001){
                   // Error 3001 is retried only while less than 11 seconds have passed since
                   // startTime.
                   if(elpaseConnectTime>11000)
                       break;
                }


                // Error 5022 waits 10 x 60 ms while checking for cancel, then retries without
                // raising the attempt count or the timeout, so only cancellation ends a run of
                // these errors.
                if(mErrorcode==5022){
                    for(int i=0;i<10;i++){
                      try { Thread.sleep(60); } catch (InterruptedException e){}
                        if(mCanceled){
                            CloseConnect();
                            logMessage(logPrefix, "is canceled.");
                            return false;
                        }

                    }
                    logMessage(logPrefix, "is continue.");
                    continue;
                }

                // LAN checks retry with longer timeouts: 2000, then 5000, then 10000 ms
                if((connect_mode & 8) > 0){
                    // Checking 5000 before 2000 moves the timeout one step per failure; in the
                    // other order, 2000 would jump straight to 10000.
                    if(connTimeout==5000) connTimeout = 10000;
                    if(connTimeout==2000) connTimeout = 5000;
                }else{
                    connTimeout = 10000;
                }
                reConnectCnt++;

                // At most three counted attempts are made.
                if(reConnectCnt>=3) break;

            }
        }while (true);
        // Without a tunnel, the failed connect is logged, except in connect mode 1.
        if(m2mConnectionType<=0){
            if( connect_mode!=1){
                LogObject.P2PConnectInfo(SessionID, getConnectTime(), mErrorcode,
                        m2mConnectionType, connect_mode,0, logTag,domain);
            }

            // A failure within the first second is delayed by connect_mode x 200 ms before
            // returning; for example, mode 2 waits 400 ms.
            if(getConnectTime()<1000){
                try {
                    Thread.sleep(connect_mode*200);
                } catch (InterruptedException e) {
                   LogObject.V(logPrefix,"Thread Interrupted");
                }
            }
        }
        return true;
    }

}
