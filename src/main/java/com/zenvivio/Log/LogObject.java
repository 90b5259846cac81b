/*
 * Collects log lines and connection events for the SDK. Static L, D and E calls print to logcat
 * when ORBConnectObject.LOG_DEBUG is true. File lines are queued by writeLog and enqueueTag and
 * written by writeTags, which runs on whatever thread calls flush. Events wait in pendingPackages
 * until insertPendingEvents moves them into the LogRecord database. uploadPackages posts a batch
 * through LogSession and remembers it in sentPackages so LogSessionCallback can delete those rows
 * afterwards. getInstance(Context) must run first, since L and the connection-info methods do
 * nothing while instance is null, and Release ends the writer loop.
 */
package com.zenvivio.Log;

import android.content.Context;
import android.util.Log;

import com.zenvivio.liborbwebiot.request.ThreadPools;
import com.zenvivio.m2m.ORBConnectObject;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogObject{

    /**
     * Singleton shared by the static helpers; it is null before getInstance(Context) and again
     * after Release.
     */
    private static LogObject instance = null;
    /**
     * Null stops all file output in writeLog; createDirs assigns it whenever it is null and clears
     * it when the folder is not writable.
     */
    private String logDir = null;
    private String reportDir = null;
    private String packageName = null;
    /**
     * Database of stored events; while it is null, insertPendingEvents stores nothing and the
     * upload callback deletes nothing.
     */
    private LogRecord logRecord = null;
    private Thread workerThread = null;
    private SysInfo sysInfo = null;
    /**
     * Events waiting to be written into logRecord; the list is cleared only after every one of
     * them is inserted.
     */
    private List<LogPackage> pendingPackages = null;
    /**
     * Batch handed to the current upload; LogSessionCallback deletes its rows and then resets it
     * to null.
     */
    private List<LogPackage> sentPackages = null;
    /**
     * Static, so one CSV file name is shared by every instance; null or empty turns off CSV lines.
     */
    private static String csvName = null;


    /**
     * Guards tags, which enqueueTag fills from logging threads and writeTags empties from the
     * writer thread.
     */
    private Lock writerLock = new ReentrantLock();

    /**
     * One queued output line together with the file it is appended to.
     */
    public class LogTag{
        public String filePath = null;
        public String line = null;
        public LogTag(String str, String str2)
        {
            filePath = str;
            line = str2;
        }
    }

    private List<LogTag> tags = new ArrayList<LogTag>();

    /**
     * Fourteen-digit timestamp appended to session numbers.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    private LogObject(){

    }

    /**
     * Returns null until getInstance(Context) has run, and again after Release.
     */
    public static LogObject getInstance(){
        return instance;
    }

    /**
     * Creates the singleton on first use and reruns init on every call, so directories are
     * rechecked and old log files pruned each time.
     */
    public static LogObject getInstance(Context context) {
        if(instance == null){
            instance = new LogObject();
        }
        instance.init(context);
        return instance;
    }

    private void init(Context context) {
        createDirs(context);
        // Only the first context's package name is kept; it is mixed into the hash in
        // getSessionNumber.
        if(packageName == null) {
            packageName = context.getApplicationContext().getPackageName();
        }
    }

    /**
     * Builds <external cache>/.ZenvivioSDK/Log and <external cache>/.Report. Both paths are fixed on
     * the first call. A null logDir turns off all file output in writeLog, and a null reportDir
     * turns off CSV output.
     */
    private void createDirs(Context context){
        String path = context.getExternalCacheDir() + "/.ZenvivioSDK";
        File dir = new File(path);
        if(!dir.exists()){
            dir.mkdirs();
        }
        String logStr = path + "/Log";
        File logDir = new File(logStr);
        if(!logDir.exists()){
            logDir.mkdirs();
        }

        if(this.logDir == null){
            this.logDir = logStr;
        }

        // Rechecks the stored path, which can differ from logStr if an earlier call set it.
        logDir = new File(this.logDir);
        if(logDir.canWrite()){
            if(!logDir.exists()){
                logDir.mkdirs();
            } else {
                // Only folders that already exist and are writable are pruned of files older than
                // a day.
                deleteOldFiles(logDir);
            }
        }else{
            this.logDir = null;
        }

        if(reportDir == null){
            reportDir = context.getExternalCacheDir() + "/.Report";
            // Writability of the log folder, not the report folder, decides whether CSV output is
            // kept.
            if(logDir.canWrite()){
                File reportDir = new File(this.reportDir);
                if(!reportDir.exists()){
                    reportDir.mkdirs();
                }
            }else{
                this.reportDir = null;
            }
        }



    }

    /**
     * Static entry used by the background runnable to push queued events into the database.
     */
    public static void insertEvents(LogObject object) {
        object.insertPendingEvents();
    }

    private void insertPendingEvents() {
        if(logRecord == null){
            return;
        }
        try {
            // If any insert throws, the list is left uncleared, so its events are offered again on
            // the next pass.
            if (pendingPackages != null && pendingPackages.size() > 0) {
                for (LogPackage p : pendingPackages) {
                    logRecord.insertEvent(p);
                }
                V("LogObject", "insertEvent " + pendingPackages.size());
                pendingPackages.clear();
            }
        }catch (Exception e){

        }
        if(logRecord != null) {
            // checkEventList reads every stored session_log row and hands the rows to the
            // LogRecord callback; its returned count only goes to V.
            V("LogObject", "checkEventList " + logRecord.checkEventList());
        }

    }

    /**
     * Runs writeTags on the calling thread, which does not return until the instance is released.
     */
    public static void flush(LogObject object) {
        object.writeTags();
    }

    // Drains the queued lines into their files until the instance is released.
    private void writeTags() {
        // Checked once per pass, so after Release the loop ends within one sleep, at most about 3
        // s.
        while (instance != null) {
            int writeCount = 0;
            writerLock.lock();
            // Writes at most one line per pass and holds the lock only for that line, so producers
            // are not blocked during the sleep.
            if (tags != null && tags.size() > 0) {
                LogTag tag = tags.get(0);
                writeCount = 1;
                FileOutputStream fws = null;
                try {
                    fws = new FileOutputStream(tag.filePath, true);
                    byte[] buffer = tag.line.getBytes();
                    fws.write(buffer);
                    buffer = "\r\n".getBytes();
                    fws.write(buffer);
                    fws.close();
                } catch (Exception e) {
                    // A failed write falls through to the slow 3 s pause below.
                    writeCount = 0;
                } finally {
                    if (fws != null) {
                        try {
                            fws.close();
                        } catch (Exception e) {
                        }
                    }
                }

                // The head entry is removed whether or not it was written, so a line whose write
                // failed is dropped, not retried.
                tags.remove(0);
            }
            writerLock.unlock();

            // Waits 100 ms between lines while there is work, and 3000 ms when the queue was empty
            // or the write failed; an interrupt only cuts the sleep short.
            try {
                if (writeCount > 0) {
                    Thread.sleep(100);
                } else {
                    Thread.sleep(3000);
                }
            } catch (InterruptedException e) {
            }
        }

    }

    /**
     * Producer side of the queue; only the lock is held, with no file work, so callers return
     * quickly.
     */
    private void enqueueTag(String file, String line) {
        writerLock.lock();
        tags.add(new LogTag(file, line));
        writerLock.unlock();

    }

    /**
     * Chooses the target file by filePrefix, compared case-insensitively. CSV goes to the report
     * folder. crash is written even when LOG_DEBUG is false. log and every other prefix are
     * written only when it is true. For example, prefix net gives logDir/net_yyyy-MM-dd.txt, one
     * file per day.
     */
    private void writeLog(String filePrefix, String format, Object... args) {
        if(ORBConnectObject.LOG_DEBUG)
        {
            Log.i("M2MLog", String.format(format, args));
        }
        // The logcat copy above is printed before these checks, so it appears even when no file is
        // written.
        if(filePrefix == null){
            return;
        }
        if(logDir == null) {
            return;
        }
        String logPath = null;
        if(filePrefix.equalsIgnoreCase("CSV")){
            if(csvName == null || csvName.length() == 0){
                return;
            }
            if(reportDir == null) {
                return;
            }
            logPath = reportDir + "/" + csvName + ".csv";
        }else{
            String day;
            if(filePrefix.equalsIgnoreCase("crash")){
                SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
                day = ft.format(new Date());
                // Seconds in the name give each crash its own file, unlike the daily files.
                logPath = logDir + "/crash_" + day + ".txt";
            } else if(filePrefix.equalsIgnoreCase("log")) {
                if (!ORBConnectObject.LOG_DEBUG)
                    return;
                SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
                day = ft.format(new Date());
                logPath = logDir + "/log_" +  day + ".txt";
            }else{
                if(!ORBConnectObject.LOG_DEBUG)
                    return;
                SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd", Locale.getDefault());
                day = ft.format(new Date());
                // The prefix keeps its original case in the file name.
                logPath = logDir + "/" + filePrefix + "_" + day + ".txt";
            }

        }
        String line;
        // CSV rows get no time prefix so their columns stay exactly as formatted; other lines
        // start with [HH:mm:ss] and a space.
        if(filePrefix.equalsIgnoreCase("CSV")){
            line = String.format(format, args);
        }else {

            SimpleDateFormat ft = new SimpleDateFormat("[HH:mm:ss] ", Locale.getDefault());
            String ts = ft.format(new Date());
            line = ts + String.format(format, args);
        }
        enqueueTag(logPath, line);
    }

    /**
     * Does nothing while instance is null.
     */
    public static void L(String filePrefix, String format, Object... args) {
        if(instance!= null) {
            instance.writeLog(filePrefix, format, args);
        }
    }

    /**
     * Uses the log prefix, so a file line is written only when LOG_DEBUG is true.
     */
    public static void L(String format, Object... args) {
        if(instance != null) {
            instance.writeLog("log", format, args);
        }

    }

    /**
     * Prints to logcat only, without needing the instance; nothing is written to files.
     */
    public static void D(String tag, String format, Object... args) {
        if(ORBConnectObject.LOG_DEBUG) {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void V(String tag, String format, Object... args) {
    }

    public static void E(String tag, String format, Object... args) {
        if(ORBConnectObject.LOG_DEBUG) {
            Log.e(tag, String.format(format, args));
        }
    }

    /**
     * Completion callback for an upload: deletes the uploaded rows from the database, then drops
     * sentPackages so the next batch starts fresh.
     */
    private class LogSessionCallback implements LogSession.LogSessionResponse{

        @Override
        public void onResponse(int code,Object message) {
            if(sentPackages != null){
                if(logRecord != null) {
                    logRecord.cleanEvent(sentPackages);
                }

                sentPackages.clear();
                sentPackages = null;
            }
        }
    }



    /**
     * Runs the upload on the ThreadPools executor rather than the default AsyncTask executor.
     */
    private void sendSession(String str, LogSession.LogSessionResponse response) {
        LogSession session = new LogSession(response);
        session.executeOnExecutor(ThreadPools.getExecutor(), str);
    }

    /**
     * Hashes key plus packageName with SHA-256, keeps the first and last 8 hex digits, then
     * appends the 14-digit time, giving 16 + 14 = 30 characters. Before init, packageName is null
     * and string concatenation appends the text null.
     */
    public String getSessionNumber(String key) {
        key = key + packageName;
        String number = sha256(key);
        String day = getTimeString();
        String str1 = number.substring(0, 8);
        String str2 = number.substring(number.length() - 8);
        return str1 + str2 + day;
    }

    private String getTimeString() {
        return timeFormat.format(new Date());
    }

    /**
     * Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters; getBytes
     * uses the platform default charset. Returns an empty string if the digest cannot be created.
     */
    private String sha256(String base) {
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(base.getBytes());
            byte[] hash = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte hx : hash) {
                hexString.append(String.format("%02x", hx));
            }
            return hexString.toString();
        } catch(Exception ex){
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Pending events are stored before logRecord is dropped, because afterwards
     * insertPendingEvents returns at once. Clearing instance ends the writeTags loop and turns the
     * static L and connection-info calls into no-ops.
     */
    public void Release(){
        insertPendingEvents();
        logRecord = null;

        if(workerThread != null){
            workerThread.interrupt();
        }

        workerThread = null;

        if(reportThread != null){
            reportThread.interrupt();
        }

        reportThread = null;
        instance = null;
    }

    /**
     * Applies to all later CSV lines; null or empty stops them.
     */
    public static void setCSVName(String name) {
        csvName = name;
    }

    private Thread reportThread = null;

    /**
     * Builds a JSON object with DEVICE info and an ORBWEBCONNECT array of per-package entries;
     * packages whose JSON fails are left out of the array.
     */
    private void uploadPackages(List<LogPackage> list) {
        JSONObject event = new JSONObject();
        try{
            event.put("DEVICE", LogPackage.getDeviceJSON());
        }catch (Exception e){

        }
        JSONArray devices = new JSONArray();
        for (LogPackage p : list){
            try {
                devices.put(p.getM2MJSON());
            }catch (Exception e){

            }
        }
        // With no entries nothing is sent, and sentPackages keeps its previous value.
        if(devices.length() > 0){
            try{
                event.put("ORBWEBCONNECT", devices);
            }catch (Exception e){

            }
            // The whole list is remembered, including packages left out of the array, so the
            // callback deletes the rows of all of them.
            sentPackages = list;
            sendSession(event.toString(), new LogSessionCallback());
        }
    }

    public static void uploadPackages(LogObject object, List list) {
        object.uploadPackages(list);
    }

    /**
     * Deletes entries last modified more than 24 h ago, that is 24 * 3600 * 1000 = 86,400,000 ms,
     * which fits in an int. Errors on single files are ignored so one bad entry does not stop the
     * rest.
     */
    private void deleteOldFiles(File dir) {
        String[] files = dir.list();
        if(files == null || files.length == 0)
        {
            return;
        }
        long current = System.currentTimeMillis();
        for(String name : files){
            try{
                File file = new File(dir.getPath() + "/" + name);
                if(file.exists()) {
                    if ((current - file.lastModified()) > (24 * 3600 * 1000)) {
                        V("LogObject", "old file " + name);
                        file.delete();
                    }
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Replaces the batch the upload callback will delete and returns the stored list.
     */
    public static List setSentPackages(LogObject object, List list) {
        object.sentPackages = list;

        return object.sentPackages;

    }

    public static List getSentPackages(LogObject object) {
        return object.sentPackages;
    }

    /**
     * May return null, as after Release.
     */
    public static LogRecord getRecord(LogObject object) {
        return object.logRecord;
    }

    private void trackP2P(String ip, long connect_time, int error_code, int p2pType, int p2pMode, int ping_time, int spend_time, String vendor, String sdk_ver){


    }

    /**
     * Forwards with a ping time of 0; does nothing while instance is null.
     */
    public static void P2PConnectInfo(String rdzIp, long connectTime, int errorCode, int p2pType, int p2pMode, int spendTime, String vendor, String sdk_ver) {
        if(instance != null){
            instance.trackP2P(rdzIp, connectTime, errorCode, p2pType, p2pMode, 0, spendTime, vendor, sdk_ver);
        }

    }

    public static void P2PDisconnectInfo(String rdzIp, int errorCode, int p2pMode, int pingTime, String vendor) {
        if(instance != null){
            instance.trackP2P(rdzIp, 0, 0, errorCode, p2pMode, pingTime, 0, vendor, "");
        }

    }

    public void trackHttpConnectInfo(String url, String apiCall, String cid, String firmware, String sdk_ver){

    }

    public static void HttpConnectInfo(String url, String apiCall, String cid, String firmware, String sdk_ver) {
        if(instance != null){
            instance.trackHttpConnectInfo(url, apiCall, cid, firmware, sdk_ver);
        }

    }
}
