/*
 * Sends command strings to one gateway device, choosing per call between the TLS path of an owned
 * SecureDevice and a plain HTTP GET. isSupportTLS picks the path. It trusts two flags cached in
 * the "tls_config" preferences under keys built from the reg id and firmware version, and
 * otherwise uses the SecureDevice's in-memory flag. performTestBlock probes the device, stores the
 * reg id it reports and persists both flags, so later instances with the same reg id and version
 * go straight to TLS. The value getters strip the echoed command name from replies.
 */
package com.jalbebex.tls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@Keep
public class LocalDevice {

    private final static String TAG = LocalDevice.class.getSimpleName();
    private final static boolean DEBUG = BuildConfig.DEBUG && false;
    public final static String TLS_PORT = "4433";
    public final static String TCP_PORT = "4434";
    public final static String HTTP_PORT = "80";
    public static final long SOCKET_TIME_WAIT = 1500;

    private static final String TLS_CONFIG_EDITOR = "tls_config";
    private static final String IS_REG_ID_TEST_PREFIX = "is_reg_id_test";
    private static final String IS_TLS_SUPPORT_PREFIX = "is_tls_support";

    /**
     * Keys of the form prefix_regId_version, for example "is_reg_id_test_A1_2.0" for reg id "A1"
     * and version "2.0"; they stay null until a reg id is known.
     */
    private String isRegIdTestKey;
    private String isTlsSupportKey;

    private String mGatewayIp;
    private String mRegID;
    private String mFwVersion;
    private String mTLSPort;
    private String mTCPPort;
    private String mHttpPort;
    /**
     * Fetched lazily from KeyStoreUtils on first use, then reused.
     */
    private String mGetVersionCommand = null;
    private String mGetUDIDCommand = null;

    private Context mContext;
    private SecureDevice mSecureDevice;
    private SharedPreferences mSharedPreference;

    @Keep
    public LocalDevice(Context context, String gatewayIp) {
        mSharedPreference = context.getSharedPreferences(TLS_CONFIG_EDITOR, Context.MODE_PRIVATE);

        mGatewayIp = gatewayIp;
        mHttpPort = HTTP_PORT;
        mTLSPort = TLS_PORT;
        mTCPPort = TCP_PORT;
        mContext = context;
        mSecureDevice = new SecureDevice(mGatewayIp, mTLSPort, mTCPPort);
    }

    @Keep
    public LocalDevice(Context context, String gatewayIp, String regId, String version) {
        mSharedPreference = context.getSharedPreferences(TLS_CONFIG_EDITOR, Context.MODE_PRIVATE);

        mGatewayIp = gatewayIp;
        mHttpPort = HTTP_PORT;
        mTLSPort = TLS_PORT;
        mTCPPort = TCP_PORT;
        mRegID = regId;
        mFwVersion = version;
        mContext = context;

        if (regId != null) {
            isRegIdTestKey = (IS_REG_ID_TEST_PREFIX + "_" + regId + "_" + version);
            isTlsSupportKey = (IS_TLS_SUPPORT_PREFIX + "_" + regId + "_" + version);
        }

        mSecureDevice = new SecureDevice(mGatewayIp, mTLSPort, mTCPPort);
    }

    @Keep
    public LocalDevice(Context context, String gatewayIp, String regId, String version, String psk, String pskId) {
        mSharedPreference = context.getSharedPreferences(TLS_CONFIG_EDITOR, Context.MODE_PRIVATE);

        mGatewayIp = gatewayIp;
        mHttpPort = HTTP_PORT;
        mTLSPort = TLS_PORT;
        mTCPPort = TCP_PORT;
        mRegID = regId;
        mFwVersion = version;
        mContext = context;

        if (regId != null) {
            isRegIdTestKey = (IS_REG_ID_TEST_PREFIX + "_" + regId + "_" + version);
            isTlsSupportKey = (IS_TLS_SUPPORT_PREFIX + "_" + regId + "_" + version);
        }

        mSecureDevice = new SecureDevice(mGatewayIp, mTLSPort, mTCPPort, psk, pskId);
    }

    @Keep
    public LocalDevice(Context context, String gatewayIp, String regId, String tcpPort, String version, String psk, String pskId, boolean flag) {
        mSharedPreference = context.getSharedPreferences(TLS_CONFIG_EDITOR, Context.MODE_PRIVATE);

        mGatewayIp = gatewayIp;
        mHttpPort = HTTP_PORT;
        mTLSPort = TLS_PORT;
        mTCPPort = tcpPort;
        mRegID = regId;
        mFwVersion = version;
        mContext = context;

        if (regId != null) {
            isRegIdTestKey = (IS_REG_ID_TEST_PREFIX + "_" + regId + "_" + version);
            isTlsSupportKey = (IS_TLS_SUPPORT_PREFIX + "_" + regId + "_" + version);
        }

        mSecureDevice = new SecureDevice(mGatewayIp, mTLSPort, mTCPPort, psk, pskId);
    }

    @Keep
    private void setSupportTLS() {
        if (TextUtils.isEmpty(mRegID)) {
            return;
        }

        // The test flag and the support flag are written together; isSupportTLS trusts the support
        // flag only once the test flag is set.
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putBoolean(isRegIdTestKey, true);
        editor.putBoolean(isTlsSupportKey, true);
        editor.apply();
    }

    @Keep
    private void setRegId(String regId) {
        // Ignores empty ids, so a failed parse never clears the current id; otherwise it rebuilds
        // both keys with the current firmware version.
        if (TextUtils.isEmpty(regId)) {
            return;
        }

        mRegID = regId;
        isRegIdTestKey = (IS_REG_ID_TEST_PREFIX + "_" + mRegID + "_" + mFwVersion);
        isTlsSupportKey = (IS_TLS_SUPPORT_PREFIX + "_" + mRegID + "_" + mFwVersion);
    }

    @Keep
    public String getDeviceIp() {
        return mGatewayIp;
    }

    @Keep
    public SecureDevice getSecureDevice() {
        return mSecureDevice;
    }

    @Keep
    public boolean isSupportTLS() {
        // An early true needs a reg id and both stored flags. Otherwise the answer is the
        // SecureDevice flag, which is false until a probe succeeds or setSupportTLSPSK sets it.
        if (!TextUtils.isEmpty(mRegID) && mSharedPreference.getBoolean(isRegIdTestKey, false)) {
            boolean isTLSsupport = mSharedPreference.getBoolean(isTlsSupportKey, false);
            if (isTLSsupport) {
                return true;
            }
        }

        return mSecureDevice.isSupportTLSPSK();
    }

    @Keep
    public String getFwVersion() {
        // The result is null on any failure of the underlying 20-second send.
        if (TextUtils.isEmpty(mGetVersionCommand)) {
            mGetVersionCommand = KeyStoreUtils.getVersion();
        }

        return sendCommandAndGetValue(mGetVersionCommand);
    }

    @Keep
    public String getUuid() {
        if (TextUtils.isEmpty(mGetUDIDCommand)) {
            mGetUDIDCommand = KeyStoreUtils.getUdid();
        }

        return sendCommandAndGetValue(mGetUDIDCommand);
    }

    @Keep
    public void setDeviceIp(String ip) {
        // Both copies must change together, because HTTP requests use mGatewayIp while TLS sends
        // use the SecureDevice's own address.
        mGatewayIp = ip;
        mSecureDevice.setIp(mGatewayIp);
    }

    @Keep
    public boolean isSameDeviceIp(String ip) {
        // The comparison ignores case; a null argument gives false, while a null stored address
        // throws NullPointerException.
        return mGatewayIp.equalsIgnoreCase(ip);
    }

    @Keep
    public String httpGet(String urlStr, int timeOutMs) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();

        URL url = new URL(urlStr);
        // The connection is wrapped for performance monitoring, and one limit covers both
        // connecting and reading.
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        urlConnection.setConnectTimeout(timeOutMs);
        urlConnection.setReadTimeout(timeOutMs);

        final int httpResult = urlConnection.getResponseCode();
        // Only 2xx codes (200 to 299) yield a body, and any other code gives null. Lines are
        // joined without separators, so a body "a\nb" returns "ab".
        if (httpResult >= HttpURLConnection.HTTP_OK && httpResult < HttpURLConnection.HTTP_MULT_CHOICE) {
            BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }

            br.close();
        } else {
            return null;
        }

        return stringBuilder.toString();
    }

    @Keep
    public void performTest() {
        if (mRegID == null) {
            return;
        }

        // Probes only when no result is stored yet. The callback runs on the SecureDevice executor
        // and updates the reg id and keys without persisting any flags.
        if (!mSharedPreference.getBoolean(isRegIdTestKey, false)) {
            mSecureDevice.performTest(new SecureDevice.TLSTestCallback() {
                @Override
                public void onDone(boolean successfully, String regId) {
                    if (successfully) {
                        setRegId(regId);
                    }
                }
            });
        } else {
            mSharedPreference.getBoolean(isTlsSupportKey, false);
        }
    }

    @Keep
    public TLSResponse performTestBlock() {
        TLSResponse response = mSecureDevice.performTestBlock();
        // Code 0 with a body counts as success: the "get_udid: " prefix is removed, the rest
        // becomes the reg id, and both flags are persisted.
        if (response != null && response.getCode() == 0 && response.getResponse() != null) {
            setRegId(response.getResponse().replace("get_udid: ", ""));
            setSupportTLS();
        }

        return response;
    }

    @Keep
    public String sendCommandAndGetResponse(String command) {
        // Default timeout is 20 * 1000 = 20,000 ms.
        return sendCommandAndGetResponse(command, 20 * 1000);
    }

    @Keep
    public String sendCommandAndGetResponse(String command, int timeOutMs) {
        String response = null;
        // The timeout reaches only the HTTP branch. The result is null when the TLS reply is
        // missing or not SUCCESS, on a non-2xx HTTP code, or on a caught IOException.
        if (isSupportTLS()) {
            Log.d(TAG, "sendCommandAndGetResponse  TLS ");
            TLSResponse tlsResponse = mSecureDevice.sendCommand(command);

            if (tlsResponse != null
                    && tlsResponse.getCode() == TLSPSK.SUCCESS) {
                response = tlsResponse.getResponse();
            }
        } else {
            Log.d(TAG, "sendCommandAndGetResponse  HTTP ");
            try {
                // The URL is the KeyStoreUtils protocol prefix, then the address, then "/?" and
                // the raw command as the query string.
                response = httpGet(KeyStoreUtils.getTransferProtocol() + mGatewayIp + "/?" + command, timeOutMs);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    @Keep
    public String sendCommandAndGetResponseNEO(String mGatewayIP, String command, int timeOutMs) {
        String response = null;
        if (isSupportTLS()) {
            TLSResponse tlsResponse = mSecureDevice.sendCommand(command);

            if (tlsResponse != null
                    && tlsResponse.getCode() == TLSPSK.SUCCESS) {
                response = tlsResponse.getResponse();
            }
        } else {
            try {
                response = httpGet(KeyStoreUtils.getTransferProtocol() + mGatewayIP + "/?" + command, timeOutMs);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * Deletes "action=command&command=" from the command to get the property name, then deletes
     * "name: " from the reply. For example, command "action=command&command=get_version" with
     * reply "get_version: 1.2" gives "1.2". String.replace removes every occurrence, not only a
     * leading one.
     */
    @Keep
    public String sendCommandAndGetValue(String command) {
        //command for property value
        String cmdValue = command.replace("action=command&command=", "");

        String response = sendCommandAndGetResponse(command);

        if (response != null) {
            response = response.replace(cmdValue + ": ", "");
        }

        return response;
    }

    /**
     * Same stripping, with the caller's timeout passed to the HTTP path.
     */
    @Keep
    public String sendCommandAndGetValue(String command, int timeOut) {
        //command for property value
        String cmdValue = command.replace("action=command&command=", "");

        String response = sendCommandAndGetResponse(command, timeOut);
        if (response != null) {
            response = response.replace(cmdValue + ": ", "");
        }

        return response;
    }
}
