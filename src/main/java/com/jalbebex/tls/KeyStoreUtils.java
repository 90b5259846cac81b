/*
 * Holds a set of opaque hex constants and exposes each through a static getter that passes it,
 * with the shared static input string, to TLSPSK.dM and returns that result unchanged. setInput
 * must run first: it stores input only when TLSPSK.fac() is non-null and forwards the same value
 * to EndUtils, so getters called earlier see a null input. Separately, mE and mD encrypt and
 * decrypt strings with AES/CBC/PKCS5Padding, filling a cached key and IV from Utils.fak() and
 * Utils.fai() on first use and sharing them afterwards. Failures inside either cipher path are
 * logged and reported as null.
 */
package com.jalbebex.tls;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class KeyStoreUtils extends ApiKeys {
    /**
     * Log tag used by both cipher methods; getSimpleName gives the bare class name without the
     * package.
     */
    public static final String TAG = KeyStoreUtils.class.getSimpleName();

    /**
     * Shared string passed as the first argument to every TLSPSK.dM call; only setInput assigns
     * it, so it stays null until setInput accepts a value.
     */
    private static String input;
    /**
     * Cached IV bytes, filled on the first mE or mD call from Utils.fai() and reused afterwards;
     * if fai() returns null the field stays null and loading is retried on the next call. CBC
     * needs a 16-byte IV, so any other length makes cipher init throw.
     */
    private static byte[] utilsIv;
    /**
     * Cached key bytes, loaded the same way from Utils.fak() using the platform default charset;
     * AES accepts only 16, 24 or 32 key bytes, so any other length makes init throw and the cipher
     * method return null.
     */
    private static byte[] utilsKey;

    /**
     * Within this class each hex constant is used only once, as the second argument to TLSPSK.dM
     * in one getter; getter names do not always match constant names, so trace by the constant a
     * getter reads.
     */
    private static final String GET_BASE_ORB_WEB_URL = "ffc916c6a717c850ec9046fc80b106907cac953b781305c80bc3d9b026e44d150f7c8867167a9e7f94f5d0f869efa91a00000000000000000000000000000000";

    /**
     * This and GET_FW_VERSION_COMMAND are the only public hex constants, so other classes can read
     * the raw strings directly; here they are used only by getUdid and getVersion.
     */
    public static final String GET_DEVICE_UDID_COMMAND = "ffc916c6a717c850ec9046fc80b106901f94f10f4bdb4d0108abe6dfae92d740d30d9d6a14b6cd3e6dcc44f6a255d7ab00000000000000000000000000000000";

    public static final String GET_FW_VERSION_COMMAND = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bf8376bd167ac574773e7312362f4dad0414c8fa2372031f9bdf662958abd0c940";

    private static final String GET_WIFI_CONNECTION_STATE = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bfd2ecd618f9875cfdb4e2d3e6613764f6c582af6cd139405cebd1f95e033e10ba";

    private static final String GET_RT_LIST = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bf1eeaa19ec7b5763730b0e76c092c4872d29b5cfacb70690aa1ef2262069534e5";

    private static final String GLOBAL_PORT = "549494cca254880750899cf09817ef93b5b095a6470f09dd43ec6c97a87b41400000000000000000000000000000000000000000000000000000000000000000";

    private static final String PRO_HARDWARE = "549494cca254880750899cf09817ef93ceae8b6a48eea01d3fc5f28447701f350000000000000000000000000000000000000000000000000000000000000000";

    private static final String HTTP_USER_CONF = "549494cca254880750899cf09817ef9311cab57c6de030c5690d28679289a2410000000000000000000000000000000000000000000000000000000000000000";

    private static final String HTTP_USER_MESSAGE = "549494cca254880750899cf09817ef93863e1599e2f737b82ca7227964a67f940000000000000000000000000000000000000000000000000000000000000000";

    private static final String GET_MAC_ADDRESS = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bf3a706a71ebe6a1150866465629d77b11158e035221003207f002f18f90ffa5f9";

    private static final String PRO_MODEL = "549494cca254880750899cf09817ef935ec173e9eb6ad5ef958bfbad847dd1760000000000000000000000000000000000000000000000000000000000000000";

    private static final String NEO_LOCAL_FILE_PATH = "ffc916c6a717c850ec9046fc80b10690ffbaed5f842cea704995f3dde863b2e4d294a6e37ec91357369a95afa51f92f900000000000000000000000000000000";

    private static final String NEO_SDCARD_FILE_PATH = "a13fc9dc06478392450c4f2356e0cbab6a86d8f3d7130a98ce0683b163d8b50f423e93c847aa776ff4d2281ab8e16908773c1fababf7ef767ae1460264d876d5f8bbf1ad9464da4256badb6d2fbdfcb3c06f40699bcba4e916318795663e5af8";

    private static final String NORMAL_PREFS_ALIAS = "ffc916c6a717c850ec9046fc80b1069008e03d096b12ead9ea631f407ee9cf1c5763621775988cb87182002b655cfb2300000000000000000000000000000000";

    private static final String GET_ORB_WEB_URL = "8b6df9979fcd2af7f7827546d5499683a63bddb14c88876e2c7a3f910be7eb6d94ab2088cf0886709837cda1ab30898bf82f1aa37ff100c8f92e41a82c89769e";

    private static final String GET_ORB_WEB_HOST_URL = "549494cca254880750899cf09817ef9379744ce4486163570728a825130ee1e70000000000000000000000000000000000000000000000000000000000000000";

    private static final String PASS_PHRASE = "549494cca254880750899cf09817ef933422462cbbbee995e45e61c91593d7830000000000000000000000000000000000000000000000000000000000000000";

    private static final String PERSIS_PREFS_ALIAS = "549494cca254880750899cf09817ef93ea7c6aa11f8bdf4ae44273a0d7f2ebfb0000000000000000000000000000000000000000000000000000000000000000";

    private static final String PRO_QEMU = "549494cca254880750899cf09817ef93cf7db027289456ac2ecf9c391c8eebf40000000000000000000000000000000000000000000000000000000000000000";

    private static final String RSA_SIZE = "549494cca254880750899cf09817ef930a0b410f00363c40500e0896b650e25e0000000000000000000000000000000000000000000000000000000000000000";

    private static final String RESTART_SYSTEM = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bfe23d643ebfaaf541296962bc51910c2dd30ec5d560622f2d30f6da98290ef324";

    private static final String SECRET_KEY_SIZE = "549494cca254880750899cf09817ef93d2a73f65f32fb67c9d0a615352bdb6410000000000000000000000000000000000000000000000000000000000000000";

    private static final String SETUP_PSK_IDENTITY = "ffc916c6a717c850ec9046fc80b10690cac074b76a75a3625e80f6a51a5809393cdf598dbb5b7c17305e07e115b66b6b00000000000000000000000000000000";

    private static final String SETUP_PSK_MESSAGE = "ffc916c6a717c850ec9046fc80b106909cb2a754f1ea706464c659a734de6582c5d6d2ea548fa71864fcfbb996d178bf00000000000000000000000000000000";

    private static final String SETUP_WIRELESS_SAVE = "70270366a14c3690a0ea22d16c0270a116910040b709e72bc8f24077a90bf9b4d653f1b07a420a8839dbd2b03800485bb2c3aa9f7623e22240945755f5de621c35190e1ace5532785043752937ac5eaf";

    private static final String SET_BOOTSTRAP = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bfbf5702fdd59e1fca2fc896ef2ef7e0ff15739b404ae9215f097a364decbcf91c";

    private static final String SET_CITY_TIME_ZONE = "70270366a14c3690a0ea22d16c0270a116910040b709e72bc8f24077a90bf9b4a42da24b5dd45d8a607d704d53776b771807bc08aa1e0cfd49322b84e225ed07764a859bf1846ad38f877a10a548f894";

    private static final String SET_DATE_TIME = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bfb5d2818260c8d5f08e72729f0d1aac76e5f0f06cdaed6482df57e3bc1a8e5a25";

    private static final String SET_SERVER_COMMAND = "8b6df9979fcd2af7f7827546d549968382b5cc53e9841467883ac2dd8d4c70bfe83dbdda19795988fa1c6333dac430e0670b43ec3cb1708cfd9e6c552812b791";

    private static final String SDK = "549494cca254880750899cf09817ef93bee0f5f5a62b2ba6d478b16bf8c0fa600000000000000000000000000000000000000000000000000000000000000000";

    private static final String G_F = "549494cca254880750899cf09817ef93f42b99ca7a99a76c2e3ace8bc53d57bf0000000000000000000000000000000000000000000000000000000000000000";

    private static final String TLS_PORT = "549494cca254880750899cf09817ef9365d321cd5796f5519a0d216b92461e4e0000000000000000000000000000000000000000000000000000000000000000";

    private static final String TRANSFER_PROTOCOL = "549494cca254880750899cf09817ef930034e0df8f9ec98afa104a6145f819580000000000000000000000000000000000000000000000000000000000000000";

    private static final String APP_VENDING = "ffc916c6a717c850ec9046fc80b1069036308bcb78e7ddae8dcc634de00ffde3f23ad46b1745d03a680ea120badb40ce00000000000000000000000000000000";

    private static final String APP_FEEDBACK = "ffc916c6a717c850ec9046fc80b1069062cd08095f750694c49e61cdf4f5b5222029a08e7c323f07b3d619bf0144310800000000000000000000000000000000";

    // Encrypts plain text with AES/CBC using the app key and IV, returning Base64.
    @Keep
    public static String mE(String str) {
        // Holds the result; each path through the try and catch assigns it.
        String str2;
        try {
            // A fresh Cipher is built on every call because Cipher instances carry state. With
            // PKCS5 padding a 5-byte input pads to 16 cipher bytes, which Base64 turns into 24
            // characters.
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // mE and mD share this lazy cache, so whichever runs first fills it for both.
            if (utilsKey == null) {
                String fak = Utils.fak();
                if (fak != null) {
                    utilsKey = fak.getBytes();
                }
            }
            if (utilsIv == null) {
                String fai = Utils.fai();
                if (fai != null) {
                    utilsIv = fai.getBytes();
                }
            }
            // If either cache is still null here, the IvParameterSpec or SecretKeySpec constructor
            // throws and the catch returns null.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(utilsIv);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, new SecretKeySpec(utilsKey, "AES"), ivParameterSpec);
            // The empty check runs after init, so null or empty input still triggers key loading
            // and returns null without encrypting.
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            byte[] bytes3 = str.getBytes(StandardCharsets.UTF_8);
            // Flag 0 is Base64.DEFAULT, which wraps long output into lines and ends it with a
            // newline; mD decodes with the same flag.
            str2 = Base64.encodeToString(instance.doFinal(bytes3), 0);
        } catch (Exception e) {
            // Any failure, such as a missing key, a wrong key or IV length, or a cipher error, is
            // logged with its stack trace and mapped to null, the same value returned for empty
            // input.
            Log.e(TAG, Log.getStackTraceString(e));
            str2 = null;
        }
        return str2;
    }

    @Keep
    public static String getApiServerUrl() {
        // This getter uses an inline hex string instead of a named constant. If setInput has not
        // yet stored a value, input is null here and the result depends entirely on TLSPSK.dM.
        String dM = TLSPSK.dM(input, "ffc916c6a717c850ec9046fc80b1069043abbb53553750437b65864d186b0eb145373e25102ba2e8d635f11366cf4d5c00000000000000000000000000000000");
        return dM;
    }

    @Keep
    public static String getBaseZenviVioUrl() {
        // Reads GET_BASE_ORB_WEB_URL, not a constant with a matching name.
        String dM = TLSPSK.dM(input, GET_BASE_ORB_WEB_URL);
        return dM;
    }

    @Keep
    public static String getBootStrap() {
        // Reads SET_BOOTSTRAP, which differs from the inline string getBootstrapUrl uses.
        String dM = TLSPSK.dM(input, SET_BOOTSTRAP);
        return dM;
    }

    @Keep
    public static String getBootstrapUrl() {
        String dM = TLSPSK.dM(input, "ffc916c6a717c850ec9046fc80b1069060aa9c2d4f4a6c68c17cc8c7c5b235b8a5a7103eca64ae1d5794c0dcdf92f84e00000000000000000000000000000000");
        return dM;
    }

    @Keep
    public static String getCRMKey(boolean z) {
        // z picks one of two inline hex strings, the first for true and the second for false; both
        // go through TLSPSK.dM with the same input.
        String dM = z
                ? TLSPSK.dM(input, "a4e68f1e4690371c527c3749acbb4d97d3efc31657dd695a1171c1188f685e0eae48f7b6e8303e314aa0034f657554c300000000000000000000000000000000")
                : TLSPSK.dM(input, "a4e68f1e4690371c527c3749acbb4d976dd4ccdc0c090cec513ec3e333f45eaf0136b547c7373ee4d21b111455f7f37800000000000000000000000000000000");
        return dM;
    }

    @Keep
    public static String getCityTimeZone() {
        String dM = TLSPSK.dM(input, SET_CITY_TIME_ZONE);
        return dM;
    }

    public static String getDateTime() {
        String dM = TLSPSK.dM(input, SET_DATE_TIME);
        return dM;
    }

    @Keep
    public static String getDiscountRedirect() {
        String dM = TLSPSK.dM(input, "70270366a14c3690a0ea22d16c0270a1cd98156e10aaf0b99e48536bc8a4e93d90a067bc822f72be11e97e56cc41ebc57febc820a992e0bffe1f944e77a66362af4698e68e539e8407b8cc2df5ad538c");
        return dM;
    }

    @Keep
    public static String getDiscountRedirectKey() {
        String dM = TLSPSK.dM(input, "70270366a14c3690a0ea22d16c0270a1056156ecb8a9aad532a70506a829677a0a06345049787ef39ce4df80511f1fb9c1516e00add87d30c6fab0cc21ea18269947dbcbcfdc9e3ee95b1ef76f800f93");
        return dM;
    }

    @Keep
    public static String getFeedback() {
        String dM = TLSPSK.dM(input, APP_FEEDBACK);
        return dM;
    }

    @Keep
    public static String getGF() {
        String dM = TLSPSK.dM(input, G_F);
        return dM;
    }

    @Keep
    public static String getGlobalPort() {
        String dM = TLSPSK.dM(input, GLOBAL_PORT);
        return dM;
    }

    @Keep
    public static String getHardware() {
        String dM = TLSPSK.dM(input, PRO_HARDWARE);
        return dM;
    }

    @Keep
    public static String getHttpUserConf() {
        String dM = TLSPSK.dM(input, HTTP_USER_CONF);
        return dM;
    }

    @Keep
    public static String getHttpUserMessage() {
        String dM = TLSPSK.dM(input, HTTP_USER_MESSAGE);
        return dM;
    }

    @Keep
    public static String getMacAddress() {
        String dM = TLSPSK.dM(input, GET_MAC_ADDRESS);
        return dM;
    }

    @Keep
    public static String getModel() {
        String dM = TLSPSK.dM(input, PRO_MODEL);
        return dM;
    }

    @Keep
    public static String getNeoLocalFilePath() {
        String dM = TLSPSK.dM(input, NEO_LOCAL_FILE_PATH);
        return dM;
    }

    @Keep
    public static String getNeoSdcardFilePath() {
        String dM = TLSPSK.dM(input, NEO_SDCARD_FILE_PATH);
        return dM;
    }

    @Keep
    public static String getNormalPrefAlias() {
        String dM = TLSPSK.dM(input, NORMAL_PREFS_ALIAS);
        return dM;
    }

    @Keep
    public static String getZenviVioHostUrl() {
        String dM = TLSPSK.dM(input, GET_ORB_WEB_HOST_URL);
        return dM;
    }

    @Keep
    public static String getZenviVioUrl() {
        // Reads GET_ORB_WEB_URL, while getZenviVioHostUrl reads GET_ORB_WEB_HOST_URL.
        String dM = TLSPSK.dM(input, GET_ORB_WEB_URL);
        return dM;
    }

    @Keep
    public static String getPassPhrase() {
        String dM = TLSPSK.dM(input, PASS_PHRASE);
        return dM;
    }

    @Keep
    public static String getPersisPrefAlias() {
        String dM = TLSPSK.dM(input, PERSIS_PREFS_ALIAS);
        return dM;
    }

    @Keep
    public static String getQu() {
        // Reads PRO_QEMU.
        String dM = TLSPSK.dM(input, PRO_QEMU);
        return dM;
    }

    @Keep
    public static String getRSASize() {
        String dM = TLSPSK.dM(input, RSA_SIZE);
        return dM;
    }

    @Keep
    public static String getRestartSystem() {
        String dM = TLSPSK.dM(input, RESTART_SYSTEM);
        return dM;
    }

    @Keep
    public static String getSecretSize() {
        String dM = TLSPSK.dM(input, SECRET_KEY_SIZE);
        return dM;
    }

    @Keep
    public static String getServerAuth() {
        // Reads SET_SERVER_COMMAND.
        String dM = TLSPSK.dM(input, SET_SERVER_COMMAND);
        return dM;
    }

    @Keep
    public static String getSetupPskIdentity() {
        String dM = TLSPSK.dM(input, SETUP_PSK_IDENTITY);
        return dM;
    }

    @Keep
    public static String getSetupPskMessage() {
        String dM = TLSPSK.dM(input, SETUP_PSK_MESSAGE);
        return dM;
    }

    @Keep
    public static String getTlsPort() {
        String dM = TLSPSK.dM(input, TLS_PORT);
        return dM;
    }

    @Keep
    public static String getTransferProtocol() {
        String dM = TLSPSK.dM(input, TRANSFER_PROTOCOL);
        return dM;
    }

    @Keep
    public static String getType() {
        // Reads SDK.
        String dM = TLSPSK.dM(input, SDK);
        return dM;
    }

    @Keep
    public static String getUdid() {
        String dM = TLSPSK.dM(input, GET_DEVICE_UDID_COMMAND);
        return dM;
    }

    @Keep
    public static String getUploadServerUrl() {
        String dM = TLSPSK.dM(input, "ffc916c6a717c850ec9046fc80b106908c7af9a8f05ca192f732bc3ed079655b92aa5991adee6bd8dc82ea3cef6cdde100000000000000000000000000000000");
        return dM;
    }

    @Keep
    public static String getVending() {
        String dM = TLSPSK.dM(input, APP_VENDING);
        return dM;
    }

    @Keep
    public static String getVersion() {
        String dM = TLSPSK.dM(input, GET_FW_VERSION_COMMAND);
        return dM;
    }

    @Keep
    public static String getVideoKey() {
        String dM = TLSPSK.dM(input, "8b6df9979fcd2af7f7827546d5499683bc86ac0765cf6809bcd821930b439625cf7654f1ef1d5b688c87949af4fdf8f30da9de7a6a8250a9a1ba2280cb9ec884");
        return dM;
    }

    @Keep
    public static String getWiFiConnectionState() {
        String dM = TLSPSK.dM(input, GET_WIFI_CONNECTION_STATE);
        return dM;
    }

    @Keep
    public static String getWiFiList() {
        // Reads GET_RT_LIST.
        String dM = TLSPSK.dM(input, GET_RT_LIST);
        return dM;
    }

    @Keep
    public static String getWirelessSave() {
        String dM = TLSPSK.dM(input, SETUP_WIRELESS_SAVE);
        return dM;
    }

    // Decrypts Base64 AES/CBC cipher text using the app key and IV.
    @Keep
    public static String mD(String str) {
        // Stays null unless doFinal succeeds, so every failure inside the try returns null.
        String str2 = null;
        if (TextUtils.isEmpty(str)) {
            Log.w(TAG, "cipher text null, return plain text null");
            return null;
        }
        // Decoding sits outside the try, so malformed Base64 raises IllegalArgumentException to
        // the caller instead of returning null; flag 0 accepts the line breaks that mE's encoding
        // adds.
        byte[] decode = Base64.decode(str, 0);
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Same lazy cache as in mE; a key loaded by either method serves both.
            if (utilsKey == null) {
                String fak = Utils.fak();
                if (fak != null) {
                    utilsKey = fak.getBytes();
                }
            }
            if (utilsIv == null) {
                String fai = Utils.fai();
                if (fai != null) {
                    utilsIv = fai.getBytes();
                }
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(utilsIv);
            // Mode 2 is Cipher.DECRYPT_MODE. The key and IV must be the ones mE used, so
            // mD(mE("abc")) returns "abc" as long as the caches are unchanged.
            instance.init(2, new SecretKeySpec(utilsKey, "AES"), ivParameterSpec);
            // A wrong key or altered cipher text usually fails the padding check in doFinal, which
            // the catch logs, leaving the result null.
            str2 = new String(instance.doFinal(decode), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        return str2;
    }

    @Keep
    public static void setInput(String str) {
        // A value is accepted only when TLSPSK.fac() is non-null; otherwise the call is ignored
        // and the earlier input, possibly null, stays in place.
        if (TLSPSK.fac() != null) {
            input = str;
            // EndUtils receives the same string, so after an accepted call both classes hold one
            // input, and a rejected call updates neither.
            EndUtils.setInput(input);
        }
    }
}
