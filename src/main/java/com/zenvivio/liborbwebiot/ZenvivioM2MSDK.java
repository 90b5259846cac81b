/*
 * Keeps one process-wide object that supplies a rendezvous server address for a region (worldwide,
 * CN, or a custom domain set at runtime) and prepares a writable config folder holding a
 * certificate. setRegion or setRDZDomain pick the region through a static field.
 * setupDonameAddress then resolves that region's host on a background DNS thread, waiting up to
 * about three seconds, and stores the addresses in that region's list. getConnectPath returns
 * either the host name or a random address from that list, depending on the flag given to
 * setupDonameAddress. initConfig must run with a Context to choose the folder, copy the
 * certificate and create the log object, while releaseSDK clears the cached picks and resets the
 * region to worldwide.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.util.Log;

import com.jalbebex.care.R;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.PingTool;
import com.zenvivio.m2m.DNSLookupThread;
import com.zenvivio.m2m.ORBConnectObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

public class ZenvivioM2MSDK
{
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ZenvivioM2MSDK instance = null;

    /**
     * Region codes held in the static region field; every branch below treats any value other than
     * 1 or 2 as worldwide.
     */
    public static final int RDZ_TYPE_WW = 0;
    public static final int RDZ_TYPE_CN = 1;
    public static final int RDZ_TYPE_CUST = 2;

    // WW IP list
    private volatile String[] wwIPs = null;
    // CN IP list
    private volatile String[] cnIPs = null;
    // Custom IP list
    private volatile String[] customIPs = null;
    // WW IP cache
    private String wwIP = null;
    // CN IP cache
    private String cnIP = null;
    // Custom IP cache
    private String customIP = null;
    /**
     * When true, getConnectPath returns the host name instead of a resolved address; only
     * setupDonameAddress sets it.
     */
    private boolean donameAddress = false;
    private boolean configInitialized = false;

    public static String RDZ_PATH_CUST = null;
    /**
     * Static, so every holder of the instance sees the same region, and changing it switches which
     * list getIP and the DNS callback use.
     */
    private static int region = RDZ_TYPE_WW;

    /**
     * startTime is set by resolveHost before the lookup starts and doneTime by the callback;
     * together they are used only to log the elapsed time.
     */
    private long startTime, doneTime;
    /**
     * Written by the callback and polled by resolveHost; it is cleared before each lookup so an
     * older result cannot end the wait early.
     */
    private static volatile String[] resolvedIPs = null;

    /**
     * Runs on the lookup thread when the query finishes. It reads region at that moment, not at
     * request time, to decide which list gets the result. A null list changes nothing, so
     * resolveHost then waits out its timeout.
     */
    private DNSLookupThread.quaryCB quaryCallback = new DNSLookupThread.quaryCB() {
        @Override
        public void onDone(List<String> ips) {
            doneTime = System.currentTimeMillis();

            LogObject.L("query done "+" used time " +(doneTime - startTime)+  "ms."  );

            if(ips != null){
                String[] tmpIPs = new String[ips.size()];

                for ( int i = 0 ; i < ips.size() ; i++)
                    tmpIPs[i] = ips.get(i);

                resolvedIPs = tmpIPs;

                // For WW CN or customized IP.
                if (region == RDZ_TYPE_CUST) {
                    customIPs = tmpIPs;
                }
                else if (region == RDZ_TYPE_CN) {
                    cnIPs = tmpIPs;
                }
                else {
                    wwIPs = tmpIPs;
                }

                // Picks one of the new addresses, which also overwrites the region's cached pick,
                // and starts a ping to it.
                String ip = getIP();

                if (ip != null){
                    PingTool pingTool = PingTool.getInstance();
                    pingTool.StartPingWithAddress(ip);
                }
            }
        }
    };

    /**
     * Polls every 200 ms until both the thread and the callback report addresses, or until 3000 ms
     * pass. For example, a lookup that finishes at 450 ms is seen at the check near 600 ms.
     */
    private String[] resolveHost(String host){
        startTime = System.currentTimeMillis();

        resolvedIPs = null;
        DNSLookupThread lookupThread = new DNSLookupThread(host , quaryCallback);
        lookupThread.start();

        while (System.currentTimeMillis() - startTime < 3000)
        {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag for the caller and stops waiting at once.
                Thread.currentThread().interrupt();
                break;
            }

            if (lookupThread.getIPs() != null && resolvedIPs != null)break;
        }

        // The callback sets this shared field, so if the lookup has not finished in time, the
        // caller gets null.
        return resolvedIPs;
    }

    /**
     * pickRandom(null) always returns null, so this only resets the current region's cached pick
     * to null.
     */
    private ZenvivioM2MSDK()
    {
        if (region == RDZ_TYPE_CUST) {
            customIP = pickRandom( null );
        }
        else {
            String ip = pickRandom( null );

            if (region == RDZ_TYPE_CN) {
                cnIP = ip;
            } else {
                wwIP = ip;
            }
        }
    }

    public static ZenvivioM2MSDK getInstance( )
    {
        if(instance == null)
            instance = new ZenvivioM2MSDK();

        return instance;
    }

    public static void setRDZDomain(String domain)
    {
        region = RDZ_TYPE_CUST;
        RDZ_PATH_CUST = domain;
    }

    public static void setRegion(int newRegion)
    {
        region = newRegion;
    }

    /**
     * Math.random() is in [0,1), so the index runs from 0 to size-1. For example, size 3 and 0.7
     * give index 2. A null or empty list gives null.
     */
    private String pickRandom(String[] addressList)
    {
        if(addressList == null)
            return null;

        int size = addressList.length;

        if (size == 0)
            return null;

        int rand = (int)(Math.random() * (double)size);

        return addressList[rand];
    }

    public void changeIP()
    {
    }

    /**
     * When donameAddress is false and the region has no resolved addresses, the result is null.
     */
    public String getConnectPath()
    {
        if (donameAddress)
            return getHost();
        else
            return getIP();

    }

    public String getHost()
    {
        if (region == RDZ_TYPE_CUST) {
            return RDZ_PATH_CUST;
        }
        else if (region == RDZ_TYPE_CN) {
            return "rendezvous-cn.example";
        }
        else {
            return "rendezvous.example";
        }
    }

    /**
     * Each call draws a fresh random address, so two calls can return different servers; the draw
     * is also stored in the region's cache field.
     */
    public String getIP()
    {
        if (region == RDZ_TYPE_CUST) {
            customIP = pickRandom(customIPs);
            return customIP;

        }
        else if (region == RDZ_TYPE_CN) {
            cnIP = pickRandom( cnIPs );
            return cnIP;
        }
        else {
            wwIP = pickRandom( wwIPs );
            return wwIP;
        }

    }

    /**
     * Tries the files dir, then the cache dir. The first whose .config subfolder is writable,
     * after creating it if missing, becomes the config path and receives the certificate. The
     * method is marked done even if neither folder is writable, so later calls return at once.
     */
    public void initConfig(Context context)
    {
        if(configInitialized)
            return ;

        ArrayList<File> externalCache = new ArrayList<File>();
        File file = context.getFilesDir();

        externalCache.add(file);

        file =  context.getCacheDir();
        externalCache.add(file);

        Iterator<File> iterator = externalCache.iterator();

        while ( iterator.hasNext() )
        {
            File folder = iterator.next();
            String path = folder.getPath() + "/.config/";
            File cacheFolder = new File(path);
            boolean isExists = cacheFolder.exists();

            if(false == isExists )
            {
                if( ORBConnectObject.LOG_DEBUG ) Log.e("IotSdk" , "Cache folder is not exist. Create it! "  +  path);
                isExists = cacheFolder.mkdirs() ;

                if( false == isExists )
                {
                    if( ORBConnectObject.LOG_DEBUG ) Log.e("IotSdk" , "Cache folder is not exist. do not create it! "  +  path);
                }
            }

            if( true == cacheFolder.canWrite() )
            {
                ORBConnectionManager.setConfigPath(path);
                updateCert(context , path);
                // Stopping here means the cache dir is used only when the files dir is not
                // writable.
                break;
            }
        }

        // Uses the application context, so the log object does not hold on to the passed Context.
        if (LogObject.getInstance() == null)
        {
            LogObject.getInstance(context.getApplicationContext() );
        }

        configInitialized = true;
    }

    /**
     * Copies the bundled certificate to cert.pem only when the file is absent. It returns true
     * only if that copy happened in this call, so it returns false when the file already existed.
     * Afterwards it parses the file just to log its expiry time in milliseconds.
     */
    private boolean updateCert(Context context , String path)
    {
        boolean success = false;
        String fileName = path + "cert.pem";
        System.currentTimeMillis();
        Long.parseLong("2147471999000");

        File fileExists = new File(fileName);
        if( ORBConnectObject.LOG_DEBUG ) Log.i("IotSdk", "Check ca status " + fileExists.exists());

        if(false == fileExists.exists())
        {
            InputStream is = null;
            FileOutputStream outputStream = null;
            try {
                // Copy the bundled certificate into the config folder.
                is = context.getResources().openRawResource(R.raw.m2m_cert);
                outputStream = new FileOutputStream(fileName,false);

                byte[] buf = new byte[4096];
                int c;
                while ( (c = is.read(buf))!= -1 ) {
                    outputStream.write(buf,0,c);
                }

                is.close();
                outputStream.close();

                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partly written file so the next call tries the copy again.
                fileExists.delete();
            } finally {
                try { if (is != null) is.close(); } catch (Exception e) { }
                try { if (outputStream != null) outputStream.close(); } catch (Exception e) { }
            }
        }

        {
            FileInputStream certStream = null;
            try {
                certStream = new FileInputStream(fileName);
                X509Certificate crt = X509Certificate.getInstance(certStream);
                long date = crt.getNotAfter().getTime();
                certStream.close();
                if( ORBConnectObject.LOG_DEBUG ) Log.i("IotSdk", "CA date " + date);

            } catch (CertificateException e) {

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try { if (certStream != null) certStream.close(); } catch (Exception e) { }
            }
        }

        return success;
    }

    /**
     * Clears only the cached picks and the region. Resolved lists, donameAddress and
     * configInitialized stay set, so lists resolved earlier are reused after a release.
     */
    public void releaseSDK()
    {
        LogObject logMsg = LogObject.getInstance();

        if(logMsg != null)
        {
            logMsg.Release();
        }

        wwIP = null;
        cnIP = null;
        customIP = null;

        region = RDZ_TYPE_WW;
    }

    /**
     * Runs a lookup only when the current region has no addresses, blocking the caller for up to
     * about three seconds, and does so whichever flag is passed. The value returned by resolveHost
     * replaces the list the callback may already have set. A timeout leaves the list null, so the
     * next call tries again.
     */
    public void setupDonameAddress(Boolean useDomain)
    {
        donameAddress = useDomain;

        if (region == RDZ_TYPE_CUST) {
            if (customIPs == null || customIPs.length == 0)
                customIPs = resolveHost(RDZ_PATH_CUST);
        }
        else if (region == RDZ_TYPE_CN){
            if (cnIPs == null || cnIPs.length == 0)
                cnIPs = resolveHost("rendezvous-cn.example");
        }
        else {
            if (wwIPs == null || wwIPs.length == 0)
                wwIPs = resolveHost("rendezvous.example");
        }

    }
}
