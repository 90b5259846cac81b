/*
 * Sends command strings to one device address through the native TLSPSK calls and returns the
 * results as TLSResponse. With a PSK, each command tries the TCP port first and falls back to the
 * TLS port when that reply is null or not SUCCESS; without a PSK it uses the default TLS call
 * alone. The probe methods send the UDID command and record in a volatile flag whether the device
 * answered successfully. A single-thread executor runs the asynchronous sends and probes one at a
 * time, in submission order.
 */
package com.jalbebex.tls;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

@Keep
class SecureDevice {

    private static final String TAG = SecureDevice.class.getSimpleName();
    private static final boolean DEBUG = BuildConfig.DEBUG && false;

    /**
     * Volatile because performTest writes it on the executor thread while other threads read it
     * through isSupportTLSPSK.
     */
    private volatile boolean supportTLSPSK;
    private volatile boolean isTCPSupported = true;

    /**
     * Runs on a single thread, so queued async commands and probes never overlap.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * The UDID command string from KeyStoreUtils, fetched on the first probe and reused
     * afterwards.
     */
    private String mGetDeviceUDID = null;

    @Keep
    public interface TLSCommandCallback {
        void onDone(TLSResponse response);
    }

    @Keep
    public interface TLSTestCallback {
        void onDone(boolean supported, String regId);
    }

    private String mIP;
    private String mTLSPort;
    private String mTCPPort;

    private String mPsk;
    private String mPskId;

    private boolean isSetup;

    /**
     * Initialize with ip address only.
     * @param ip String
     */
    @Keep
    public SecureDevice(@Nullable String ip) {
        this(ip, LocalDevice.TLS_PORT, LocalDevice.TCP_PORT, null, null);
    }

    /**
     * Need to pass the TLS and TCP ports to use for commands.
     * @param ip String
     * @param tlsPort String
     * @param tcpPort String
     */
    @Keep
    public SecureDevice(@NonNull String ip, String tlsPort, String tcpPort) {
        this(ip, tlsPort, tcpPort, null, null);
    }

    @Keep
    public SecureDevice(@NonNull String ip, @NonNull String tlsPort, @NonNull String tcpPort, String psk, String pskId) {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        mIP = ip;
        mTLSPort = tlsPort;
        mTCPPort = tcpPort;
        mPsk = psk;
        supportTLSPSK = false;
        mPskId = pskId;

        isTCPSupported = true;
    }

    //function to get tls support
    @Keep
    public boolean isSupportTLSPSK(){
        return supportTLSPSK;
    }

    @Keep
    public String getIp() {
        return mIP;
    }

    @Keep
    public String obtainRegId() {
        String regId = null;
        if (TextUtils.isEmpty(mGetDeviceUDID)) {
            mGetDeviceUDID = KeyStoreUtils.getUdid();
        }

        TLSResponse tlsResponse = sendCommand(mGetDeviceUDID);

        boolean supported = false;
        if (tlsResponse != null && tlsResponse.getCode() == TLSPSK.SUCCESS) {
            if (tlsResponse.getResponse() != null) {
                regId = tlsResponse.getResponse().replace("get_uuid: ", "");
            }

            supported = true;
        }

        supportTLSPSK = supported;
        return regId;
    }

    @Keep
    public void performTest(final TLSTestCallback TLSCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String regId = null;
                if (TextUtils.isEmpty(mGetDeviceUDID)) {
                    mGetDeviceUDID = KeyStoreUtils.getUdid();
                }

                TLSResponse tlsResponse = sendCommand(mGetDeviceUDID);

                boolean supported = false;
                if (tlsResponse != null
                        && tlsResponse.getCode() == TLSPSK.SUCCESS) {
                    if (tlsResponse.getResponse() != null) {
                        regId = tlsResponse.getResponse().replace("get_uuid: ", "");
                    }

                    supported = true;
                }

                supportTLSPSK = supported;
                TLSCallback.onDone(supportTLSPSK, regId);
            }
        };
        scheduledExecutorService.submit(runnable);
    }


    @Keep
    public TLSResponse performTestBlock() {
        if (TextUtils.isEmpty(mGetDeviceUDID)) {
            mGetDeviceUDID = KeyStoreUtils.getUdid();
        }

        TLSResponse tlsResponse = sendCommand(mGetDeviceUDID);

        supportTLSPSK = (tlsResponse != null
                && tlsResponse.getCode() == TLSPSK.SUCCESS);

        return tlsResponse;
    }



    /**
     * Sends a command to process.
     * Default is called on TLS.
     * @param command String
     */
    @Keep
    public TLSResponse sendCommand(@NonNull String command) {
        // A missing address or port returns null before any native call is made.
        if (mIP == null || mTLSPort == null || mTCPPort == null) {
            return null;
        }
        Object result;

        // The native calls return Object, so each must yield a TLSResponse or null for the casts
        // to hold.
        if (mPsk != null) {
            TLSResponse tlsResponse = (TLSResponse) TLSPSK.sendTcpCommand(mIP, mTCPPort, command, mPsk, mPskId);
            if (tlsResponse == null || tlsResponse.getCode() != TLSPSK.SUCCESS) {
                result = TLSPSK.send(mIP, mTLSPort, command, mPsk, mPskId);
            } else {
                return tlsResponse;
            }
        } else {
            result = TLSPSK.sendDef(mIP, mTLSPort, command);
        }

        return (TLSResponse)result;
    }

    @Keep
    public TLSResponse sendCommand(@NonNull String command, @Nullable String setup, @Nullable String value) {

        // Appends the non-empty parts in a fixed order: "get_x" with setup "a" and value "1"
        // becomes "get_x&setup=a&value=1".
        if (setup != null && setup.length() > 0) {
            command += ("&setup=" + setup);
        }

        if (value != null && value.length() > 0) {
            command += ("&value=" + value);
        }

        return sendCommand(command);
    }

    @Keep
    public void sendCommandAsync(@NonNull final String command, @Nullable final TLSCommandCallback listener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TLSResponse response = sendCommand(command);
                if (listener != null) {
                    listener.onDone(response);
                }
            }
        };

        scheduledExecutorService.execute(runnable);
    }

    @Keep
    public void sendCommandAsync(@NonNull final String command, @Nullable final String setup, @Nullable final String value, @Nullable final TLSCommandCallback listener) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                TLSResponse response = sendCommand(command, setup, value);
                if (listener != null) {
                    listener.onDone(response);
                }
            }
        };
        scheduledExecutorService.execute(runnable);
    }

    @Keep
    public void setIp(String ip) {
        mIP = ip;
    }

    @Keep
    public void setSupportTLSPSK(boolean supported) {
        supportTLSPSK = supported;
    }

}
