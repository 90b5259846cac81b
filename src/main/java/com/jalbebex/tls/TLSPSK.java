/*
 * Exposes the native library's command transport as static methods and defines the status codes
 * their results carry: SUCCESS is 0 and the error constants are negative.
 */
package com.jalbebex.tls;

import androidx.annotation.Keep;

@Keep
public class TLSPSK {

    static {
        // Loads the native library when the class is first used, which every native method here
        // needs before it can be called.
        System.loadLibrary("");
    }

    /**
     * Codes compared against TLSResponse.getCode; the negative values are named after the mbed TLS
     * network errors.
     */
    public static final int SUCCESS = 0;
    public static final int MBEDTLS_ERR_NET_ACCEPT_FAILED = -74;
    public static final int MBEDTLS_ERR_NET_BIND_FAILED = -70;
    public static final int MBEDTLS_ERR_NET_BUFFER_TOO_SMALL = -67;
    public static final int MBEDTLS_ERR_NET_CONNECT_FAILED = -68;
    public static final int MBEDTLS_ERR_NET_CONN_RESET = -80;
    public static final int MBEDTLS_ERR_NET_INVALID_CONTEXT = -69;
    public static final int MBEDTLS_ERR_NET_LISTEN_FAILED = -72;
    public static final int MBEDTLS_ERR_NET_RECV_FAILED = -76;
    public static final int MBEDTLS_ERR_NET_SEND_FAILED = -78;
    public static final int MBEDTLS_ERR_NET_SOCKET_FAILED = -66;
    public static final int MBEDTLS_ERR_NET_UNKNOWN_HOST = -82;


    public static final int H3O_APP = 1;
    public static final int HUBBLE_READY_APP = 2;
    public static final int CONNECTED_BY_HUBBLE_APP = 3;

    @Keep
    public static native void enableDebug();

    @Keep
    public static native void disableDebug();

    /**
     * SecureDevice passes its TLS port to send and sendDef and its TCP port to sendTcpCommand, and
     * casts each result to TLSResponse.
     */
    @Keep
    public static native Object send(String host, String port, String cmd, String psk, String pskid);

    @Keep
    public static native Object sendTcpCommand(String host, String port, String cmd, String psk, String pskid);

    @Keep
    public static native Object sendDef(String host, String port, String cmd);

    @Keep
    public static native String cM(String macId, String data);

    @Keep
    public static native String dM(String macId, String data);

    public static String fac(){
        return Utils.fac();
    }

    public static String fag(){
        return Utils.fag();
    }
}
