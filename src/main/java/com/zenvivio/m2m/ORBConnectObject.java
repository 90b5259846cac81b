package com.zenvivio.m2m;

import java.util.List;

/**
 * What one connect attempt needs: the session, the server to meet at, the ports to map and the
 * M2M account. LOG_DEBUG switches the SDK's debug logging for the whole process.
 */
public class ORBConnectObject {
    public static boolean LOG_DEBUG = false;

    public String SessionID;
    public String rdz_ip;
    public List<Integer> mPorts;
    public String m2m_account;
    public String m2m_password;

    public static void setupLog(boolean openDebug) {
        LOG_DEBUG = openDebug;
    }
}
