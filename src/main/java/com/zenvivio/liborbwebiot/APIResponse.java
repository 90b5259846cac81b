/*
 * Parses a JSON reply string into four public String fields and offers static helpers that read
 * typed values from a JSONObject without throwing on a missing key. The constructor reads each
 * field through jsongetString and swallows any parse failure. It then fills defaults, so
 * api_status, api_status_code and user_status_code are non-null afterwards, and isSuccess tests
 * api_status. The constant tables hold named string and numeric codes.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloneable and Serializable with only String instance fields, so clone and serialization carry
 * the four parsed values as they are.
 */
public class APIResponse implements Cloneable, Serializable {

    private static final String TAG = "APIResponse";
    public static final String API_SUCCESS = "success";

    /**
     * String codes, grouped by a letter prefix and kept as text so they can be compared with the
     * String fields below using equals.
     */
    public static final String   ERR_GENERAL_PARAMETER_FAIL      = "G0041";
    public static final String   ERR_GENERAL_CTK_UTK_FAIL        = "G0042";
    public static final String   ERR_GENERAL_CTK_FAIL             = "G0043";
    public static final String   ERR_GENERAL_UTK_FAIL             = "G0044";
    public static final String   ERR_GENERAL_DATAUPDATE_FAIL      = "G0045";
    public static final String   ERR_GENERAL_NODATA_FAIL          = "G0046";

    public static final String   ERR_USER_REGISTRATION_FAIL       = "U0001";
    public static final String   ERR_USER_ACTIVATION_FAIL         = "U0011";
    public static final String   ERR_USER_PARAMETER_FAIL          = "U0021";
    public static final String   ERR_USER_USERREMOVED_FAIL        = "U0022";
    public static final String   ERR_USER_NOTACTIVATED_FAIL       = "U0023";

    public static final String   ERR_PHONE_PARAMETER_FAIL         = "Ph001";
    public static final String   ERR_PHONE_EXISTS_FAIL            = "Ph002";
    public static final String   ERR_PHONE_DATAUPDATE_FAIL        = "Ph003";

    public static final String   ERR_DEVICE_PARAMETER_FAIL        = "Dri001";
    public static final String   ERR_DEVICE_PKEY_EXPIRED_FAIL     = "Dri002";
    public static final String   ERR_DEVICE_SID_REGISTERED_FAIL   = "Dri003";
    public static final String   ERR_DEVICE_ERR1_FAIL             = "Dri004";
    public static final String   ERR_DEVICE_ERR2_FAIL             = "Dri005";
    public static final String   ERR_DEVICEAUTH_ERR1_FAIL            = "Dat001";
    public static final String   ERR_DEVICEAUTH_ERR2_FAIL            = "Dat002";
    public static final String   ERR_DEVICEAUTH_ERR3_FAIL            = "Dat003";
    public static final String   ERR_DEVICEAUTH_ERR4_FAIL            = "Dat004";

    public static final String   ERR_MQTT_PARAMETER_FAIL          = "M0003";
    public static final String   ERR_MQTT_DEVICE_AUTH_FAIL        = "M0001";
    public static final String   ERR_MQTT_PHONE_AUTH_FAIL         = "M0002";

    /**
     * Numeric connection codes; zero means no error, and the rest are mostly grouped by leading
     * digit (3xxx client, 2xxx host, 1xxx server).
     */
    public static final int CONN_ERROR_NONE = 0;

    public static final int CONN_CLIENT_RENDEZVOUS_SERVER_ERROR = 3000;
    public static final int CONN_CLIENT_CONNECT_HOST_TIMEOUT = 3001;
    public static final int CONN_CLIENT_CONNECT_HOST_FAIL = 3002;
    public static final int CONN_CLIENT_SESSION_ID_NOT_REGISTERED = 3003;
    public static final int CONN_CLIENT_SESSION_ID_ALREADY_REGISTERED = 3004;
    public static final int CONN_CLIENT_TUNNEL_NOT_EXIST = 3005;
    public static final int CONN_CLIENT_LOCAL_PORT_ALREADY_USED = 3006;
    public static final int CONN_CLIENT_LOCAL_PORT_NOT_MAPPED = 3007;
    public static final int CONN_CLIENT_LOCAL_PORT_NOT_LISTENED = 3008;
    public static final int CONN_CLIENT_MISSING_CONFIGURATION = 3009;
    public static final int CONN_CLIENT_NOMEMORY = 3010;
    public static final int CONN_CLIENT_CONNECT_TAT_FAIL = 3011;
    public static final int CONN_CLIENT_REG_NIC_FAIL_RSP = 3012;
    public static final int CONN_CLIENT_DOMAIN_ERROR = 3100;
    public static final int CONN_CLIENT_CLOSE_CONNECT = 3101;
    public static final int CONN_CLIENT_NOT_NETWORK = 3102;

    public static final int CONN_HOST_RENDEZVOUS_SERVER_ERROR = 2000;
    public static final int CONN_HOST_REGISTER_TAT_SERVER_TIMEOUT = 2001;
    public static final int CONN_HOST_REGISTER_TAT_SERVER_FAIL = 2002;
    public static final int CONN_HOST_SESSION_ID_NOT_REGISTERED = 2003;
    public static final int CONN_HOST_SESSION_ID_ALREADY_REGISTERED = 2004;
    public static final int CONN_HOST_TUNNEL_NOT_EXIST = 2005;
    public static final int CONN_HOST_LOCAL_PORT_ALREADY_USED = 2006;
    public static final int CONN_HOST_LOCAL_PORT_NOT_MAPPED = 2007;
    public static final int CONN_HOST_LOCAL_PORT_NOT_LISTENED = 2008;
    public static final int CONN_HOST_MISSING_CONFIGURATION = 2009;
    public static final int CONN_HOST_NOMEMORY = 2010;
    public static final int CONN_HOST_NOT_NETWORK = 1102;

    public static final int CONN_SERVER_POST_UNKNOWDATA = 1001;
    public static final int CONN_SERVER_UNKNOWNROLE = 1002;
    public static final int CONN_SERVER_INVALID_SID = 1003;
    public static final int CONN_SERVER_NO_VALID_TAT = 1004;
    public static final int CONN_SERVER_HOST_NOT_EXIST = 1005;
    public static final int CONN_SERVER_UNKNOWNINFO_ERROR = 1006;

    public static final int CONN_CLIENT_SDK_VERSION_ERROR = 3900;


    /**
     * User status codes; STATUS_CODE_UNKONW (-3) is the one the constructor writes, as the text
     * "-3", when user_status_code is absent.
     */
    public static final int STATUS_CODE_LOGIN = 1;
    public static final int STATUS_CODE_SIGNUP = 0;
    public static final int STATUS_CODE_LOGOUT = -1;
    public static final int STATUS_CODE_UNKONW = -3;
    public static final int STATUS_CODE_DELETE = -2;


    /**
     * Further numeric codes in a 4000 range, separate from the connection ranges above.
     */
    public static final int BJ_INVALID_SID = 4000;
    public static final int BJ_INVALID_TIMEOUT = 4001;
    public static final int BJ_HOST_EXISTED = 4002;
    public static final int BJ_NOMEMORY = 4003;
    public static final int BJ_TIMEOUT = 4004;
    public static final int BJ_UNKNOWN = 4005;

    /**
     * Public and mutable; after the constructor api_status, api_status_code and user_status_code
     * are non-null, while messages stays null when absent or when parsing fails.
     */
    public String api_status;
    public String messages;
    public String user_status_code;
    public String api_status_code;

    /**
     * Parses s as a JSON object and reads the four fields by key; a malformed or null string makes
     * the JSONObject constructor throw, which is caught so every field keeps null before the
     * defaults below apply.
     */
    public APIResponse(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            api_status = jsongetString("api_status", obj);
            user_status_code = jsongetString("user_status_code", obj);
            api_status_code = jsongetString("api_status_code", obj);
            messages = jsongetString("messages", obj);
        } catch (Exception e) {
            Log.v(TAG, "JSONException " + e.toString());
        }

        // A missing status becomes "error", so isSuccess returns false for both unparsable and
        // incomplete replies.
        if (api_status == null){
            api_status = "error";
        }

        if (api_status_code == null){
            api_status_code = "";
        }

        // Example: a reply of {"api_status":"success"} ends with api_status_code "" and
        // user_status_code "-3".
        if (user_status_code == null){
            user_status_code = String.valueOf(STATUS_CODE_UNKONW);
        }
    }

    /**
     * Shallow copy from Object.clone; the copy shares the same String instances, which cannot
     * change.
     */
    @Override
    public APIResponse clone() throws CloneNotSupportedException {
        return (APIResponse) super.clone();
    }

    /**
     * Returns null for a missing key rather than throwing. The value's characters are turned into
     * ISO-8859-1 bytes and those bytes decoded as UTF-8, so the two characters U+00C3 U+00A9 come
     * back as the single character é, while plain ASCII passes unchanged.
     */
    public static String jsongetString(String s, JSONObject jsonobject) {
        try {
            return new String(jsonobject.getString(s).getBytes("ISO-8859-1"),
                    "UTF-8");
        } catch (JSONException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * A missing key or a value that cannot be read as an int gives 0, so a 0 result cannot be told
     * apart from a real 0.
     */
    public static int jsongetInt(String s, JSONObject jsonobject) {
        try {
            return jsonobject.getInt(s);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Same contract as jsongetInt but for long values: a failed read gives 0.
     */
    public static long jsongetLong(String s, JSONObject jsonobject) {
        try {
            return jsonobject.getLong(s);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Reads the value as text and parses it, so numbers stored as strings such as "1.5" also work;
     * a missing key gives 0.
     */
    public static double jsongetDouble(String s, JSONObject jsonobject) {
        try {
            return Double.parseDouble(jsonobject.getString(s));
        } catch (JSONException e) {
            return 0;
        }

    }

    /**
     * True only when the lower-cased value equals checkStr exactly, e.g. "TRUE" matches a checkStr
     * of "true"; a missing key gives false.
     */
    public static boolean jsongetBoolByString(String s, JSONObject jsonobject, String checkStr){
        try {
            String str = jsonobject.getString(s);
            if (str != null && str.toLowerCase().equals(checkStr))
                return true;
            return false;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Returns null when the key is missing or holds something other than a JSONArray, since the
     * failed cast is caught by the general Exception handler.
     */
    public static JSONArray jsongetJSONArray(String s, JSONObject jsonobject){
        try {
            JSONArray jsonArray = (JSONArray)jsonobject.get(s);
            return jsonArray;
        }
        catch (Exception e) {
            Log.d(TAG, "jsongetJSONArray Error = " + e.toString());
        }
        return null;
    }

    /**
     * Appends each array element as a String to resultArray, which the caller owns; the list is
     * not cleared first, so existing entries stay.
     */
    public static void jsoninsertJSONArray(String s, JSONObject jsonobject, ArrayList<String> resultArray){
        try {
            JSONArray jsonArray = jsonobject.getJSONArray(s);
            if (jsonArray != null && jsonArray.length() > 0){
                for (int i=0; i<jsonArray.length(); i++){
                    String str = jsonArray.getString(i);
                    if (str != null) {
                        resultArray.add(str);
                    }
                }
            }
        }
        catch (JSONException e) {
            // On a missing key or non-array value nothing is added; if an element read fails
            // mid-loop, elements already appended remain in resultArray.
            Log.d(TAG, "jsoninsertJSONArray Error = " + e.toString());
            return;
        }
    }

    /**
     * Exact, case-sensitive match with "success"; the null check matters because api_status is
     * public and can be reset after construction.
     */
    public boolean isSuccess() {
        return api_status != null && api_status.equals(API_SUCCESS);
    }
}
