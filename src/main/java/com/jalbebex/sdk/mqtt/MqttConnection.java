/*
 * Manages a single MQTT client for the app. Setup details are read from the local account store or
 * fetched from the server. The CA and client p12 certificates are downloaded into the cache
 * directory and checked against an MD5 header, and then the client connects over TLS on the main
 * thread. Connection state is published through a LiveData of MqttStatus, and each subscribed
 * topic gets its own LiveData that a handler, created by reflection from the topic's module name,
 * fills from incoming messages. setUser must run before downloadMqttCertificates or connect,
 * subscribe works only once connected, and most setup failures delete the stored details and
 * certificates and fetch them again.
 */
package com.jalbebex.sdk.mqtt;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import app.core.AppExecutors;
import app.support2.StreamUtils;
import app.support2.TlsSettings;

import info.mqtt.android.service.MqttAndroidClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;



import org.eclipse.paho.client.mqttv3.MqttMessage;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class MqttConnection implements MqttCallbackExtended {
    private static final int MQTT_DETAILS_COUNT = 5;
    /**
     * Number of counted connect failures after which the client is torn down and setup starts
     * over; retryCount goes back to zero at that point.
     */
    public static final int MAX_MQTT_RETRY_COUNT = 5;
    private DeviceRepository deviceRepository;
    private String brokerUrl;
    /**
     * Set from usr in both setUser and connect.
     */
    private String clientId = null;
    /**
     * Null until the first connect builds it; later connects reuse and update it.
     */
    private MqttConnectOptions conOpt = null;
    /**
     * Shared connection status. The callbacks write it with setValue, which LiveData allows only
     * on the main thread, while the start of connect uses postValue.
     */
    private MutableLiveData<MqttStatus> isMqttConnected = new MutableLiveData<>();
    /**
     * Non-null means a client exists, connected or not. connect and downloadMqttCertificates
     * return early while it is set, and it is reset to null by disConnect or after the retry
     * limit.
     */
    private MqttAndroidClient mqttAndroidClient;
    /**
     * Topic to the LiveData that receives handler results for that topic; subscribe creates
     * entries and only clearMaps removes them.
     */
    private ConcurrentHashMap<String, MutableLiveData<Event<MqttResponse>>> mqttResponseMap = new ConcurrentHashMap<>();
    /**
     * Topic to module name, filled by subscribe and read by messageArrived to find the handler
     * class; clearMaps leaves it intact.
     */
    private ConcurrentHashMap<String, String> keyTopicMap = new ConcurrentHashMap<>();
    /**
     * Topic to cached handler, so reflection runs only for the first message on each topic.
     */
    private ConcurrentHashMap<String, IBaseMqttResponse> topicKeyMap = new ConcurrentHashMap<>();
    /**
     * Topics whose subscribe request was sent or confirmed; connectionLost and clearMaps empty it
     * so subscribe sends again.
     */
    private ArrayList<String> subscribedTopics = new ArrayList<>();
    /**
     * usr and val are set by setUser and used as MQTT user name and password; val is also the
     * argument of getMqttSetupDetails.
     */
    private String usr;
    private String val;
    private AppExecutors appExecutors;
    /**
     * Password from the stored setup details, given to SslUtil with the cached files when the
     * socket factory is built.
     */
    private String valP12;
    private Application application;
    /**
     * Never reassigned in this class, so every connect builds a socket factory.
     */
    private boolean isSSL = true;
    /**
     * Counts connect failures with the listed reason codes; compared against MAX_MQTT_RETRY_COUNT.
     */
    private int retryCount = 0;
    /**
     * True while a setup-details request is pending, so downloadMqttCertificates does not start a
     * second one.
     */
    private boolean isFetchMqttDetails = false;
    /**
     * Topic name to topic string, from stored setup details or setAppServerTopics; read by
     * getTopic.
     */
    private HashMap<String, String> appServerTopics;
    private int mqttDetailsFetchCount = 0;
    private AccountRepository accountRepository;

    /**
     * Only stores the dependencies; no network or file work starts until downloadMqttCertificates
     * or connect.
     */
    public MqttConnection(Application application, DeviceRepository deviceRepository, AppExecutors executors, AccountRepository accountRepository) {
        this.deviceRepository = deviceRepository;
        this.appExecutors = executors;
        this.application = application;
        this.accountRepository = accountRepository;
    }

    /**
     * Network callbacks and the single thread executor reach connect through here, so connect and
     * its LiveData writes start on the main thread.
     */
    private void connectOnMainThread() {

        this.appExecutors.mainThreadExecutor.execute(() -> connect());
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, then closes both streams. An IOException
     * is printed and not rethrown, so the caller carries on.
     */
    private void copyFiles(InputStream in, OutputStream out) {
        byte[] buffer = new byte[1024];
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Runs on the single thread executor, so the delete is ordered with the reads and inserts of
     * downloadMqttCertificates and fetchMqttDetails.
     */
    private void deleteMqttLocalDetails(){
        this.appExecutors.singleThreadExecutor.execute(() -> accountRepository.getAccountDao().deleteMqttDetails());
    }
    /**
     * Requests setup details using val. A network failure requests again right away, and a
     * successful body is stored and leads into the certificate download.
     */
    private void fetchMqttDetails() {
        // Set before the request so that downloadMqttCertificates, seeing no stored details
        // meanwhile, does not start another fetch.
        this.isFetchMqttDetails = true;
        this.accountRepository.getMqttSetupDetails(val).enqueue(new Callback<MqttSetupDetails>() {
            @Override
            public void onFailure(Call<MqttSetupDetails> call, Throwable t) {
                Timber.d("Fetch mqtt details Failed %s", t.getMessage());
                Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0001 - Failed");
                fetchMqttDetails();
            }

            @Override
            public void onResponse(Call<MqttSetupDetails> call, Response<MqttSetupDetails> response) {
                // A response without a body only clears the pending flag and starts no further
                // step.
                if (response != null && response.body() != null) {
                    Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0001 - Success");
                    // downloadMqttCertificates queues its read on this same single thread, so it
                    // runs only after this insert has finished and finds the new details.
                    appExecutors.singleThreadExecutor.execute(() -> {
                        isFetchMqttDetails = false;
                        mqttDetailsFetchCount = 0;
                        accountRepository.getAccountDao().insertMqttDetails(response.body());
                        downloadMqttCertificates();
                    });

                } else {
                    isFetchMqttDetails = false;
                }
            }
        });
    }

    /**
     * ca.cer is downloaded only if it is missing or empty; otherwise the flow goes straight to the
     * p12 step. Both paths end in connectOnMainThread on success.
     */
    private void getClientCertificate(MqttSetupDetails setupDetails) {
        File cacheDir = application.getCacheDir();
        File caFile = new File(cacheDir, "ca.cer");
        if (!caFile.exists() || caFile.length() == 0)
            getMqttCACertificates(setupDetails);
        else {
            getMqttP12Certificate(setupDetails);
        }
    }

    /**
     * Downloads the CA certificate from the URL in the setup details into ca.cer and then moves on
     * to the p12 step; every failure resets details and certificates and refetches.
     */
    private void getMqttCACertificates(MqttSetupDetails setupDetails) {

        accountRepository.downloadFile(setupDetails.getCaCrt()).enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0002 - Failed");
                        deleteMqttLocalDetails();
                        clearCertificates();
                        fetchMqttDetails();
                    }

                    @Override
                    @SuppressLint("LogNotTimber")
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Opening the stream creates or truncates ca.cer before the body is
                        // checked, so the file stays empty until the copy below, and an empty file
                        // counts as missing in getClientCertificate.
                        try (FileOutputStream out = new FileOutputStream(application.getCacheDir() + File.separator + "ca.cer")) {
                            if (response.body() != null) {
                                // The body is checked and saved only when the response carries the
                                // checksum header; without it the method ends here.
                                if (response.headers().get("x-amz-meta-md5chksum") != null) {
                                    String expectedMD5 = response.headers().get("x-amz-meta-md5chksum");
                                    // The body is read fully into memory so the same bytes can be
                                    // hashed and then written.
                                    byte[] b = StreamUtils.readAllBytes(response.body().byteStream());
                                    ByteArrayInputStream inputStream = new ByteArrayInputStream(b);
                                    // ByteArrayInputStream ignores the mark limit, so reset after
                                    // hashing rewinds to byte 0 and the whole body is copied.
                                    inputStream.mark(0);
                                    String actualMD5 = md5CheckSum(inputStream);
                                    inputStream.reset();
                                    // The header must equal the hex string from md5CheckSum
                                    // exactly, so letter case matters; a null digest counts as a
                                    // mismatch.
                                    if (actualMD5 != null && actualMD5.equals(expectedMD5)) {
                                        copyFiles(inputStream, out);
                                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0002 - Success");
                                        getMqttP12Certificate(setupDetails);
                                    } else {
                                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0008 - Failed for CA");
                                        deleteMqttLocalDetails();
                                        clearCertificates();
                                        fetchMqttDetails();
                                    }
                                }
                            } else {
                                // Only a 403 without a body resets and refetches; other codes end
                                // here with no retry.
                                if (response.code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                                    Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0009 - CA");
                                    deleteMqttLocalDetails();
                                    clearCertificates();
                                    fetchMqttDetails();
                                }
                            }
                        } catch (IOException e) {
                            // Any read or write error resets the stored details and certificates
                            // and refetches them.
                            e.printStackTrace();
                            deleteMqttLocalDetails();
                            clearCertificates();
                            fetchMqttDetails();
                        }
                    }
                });
    }

    /**
     * Skips the download when client_p12.p12 already has content and connects at once; otherwise
     * downloads it with the same checksum and 403 rules as the CA step and connects on success.
     */
    private void getMqttP12Certificate(MqttSetupDetails setupDetails) {
        File cacheDir = application.getCacheDir();
        File client_p12File = new File(cacheDir, "client_p12.p12");
        if (client_p12File.exists() && client_p12File.length() > 0)
            connectOnMainThread();
        else {

            accountRepository.downloadFile(setupDetails.getClientP12()).enqueue(
                    new Callback<ResponseBody>() {
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            t.printStackTrace();
                            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0003 - Failed");
                            deleteMqttLocalDetails();
                            clearCertificates();
                            fetchMqttDetails();
                        }

                        @Override
                        @SuppressLint("LogNotTimber")
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            // Truncates client_p12.p12 before the check, in the same way as
                            // ca.cer.
                            try (FileOutputStream out = new FileOutputStream(application.getCacheDir() + File.separator + "client_p12.p12")) {
                                if (response.body() != null) {
                                    if (response.headers().get("x-amz-meta-md5chksum") != null) {
                                        String expectedMD5 = response.headers().get("x-amz-meta-md5chksum");
                                        byte[] b = StreamUtils.readAllBytes(response.body().byteStream());
                                        ByteArrayInputStream inputStream = new ByteArrayInputStream(b);
                                        inputStream.mark(0);
                                        String actualMD5 = md5CheckSum(inputStream);
                                        inputStream.reset();
                                        if (actualMD5 != null && actualMD5.equals(expectedMD5)) {
                                            copyFiles(inputStream, out);
                                            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0003 - Success");
                                            connectOnMainThread();
                                        } else {
                                            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0008 - Failed for p12");
                                            deleteMqttLocalDetails();
                                            clearCertificates();
                                            fetchMqttDetails();

                                        }
                                    }
                                } else {
                                    // As with the CA file, only 403 triggers the reset and
                                    // refetch.
                                    if (response.code() == HttpsURLConnection.HTTP_FORBIDDEN) {
                                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0009 - p12");
                                        deleteMqttLocalDetails();
                                        clearCertificates();
                                        fetchMqttDetails();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                deleteMqttLocalDetails();
                                clearCertificates();
                                fetchMqttDetails();
                            }
                        }
                    });


        }

    }

    /**
     * Reads the stream to its end in 8192-byte blocks and hex-encodes the digest. A read error or
     * missing algorithm returns null, which both callers treat as a mismatch.
     */
    private String md5CheckSum(InputStream inputStream) {
        byte[] bytes;
        int count;
        MessageDigest messageDigest;
        String md5Hex = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            bytes = new byte[8192];
            while ((count = inputStream.read(bytes)) > 0) {
                messageDigest.update(bytes, 0, count);
            }
            md5Hex = SslUtil.bytesToHex(messageDigest.digest());

        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5Hex;
    }

    /**
     * Builds the TLS socket factory from the cached files and valP12. On any exception it drops
     * details and certificates and starts a fetch, while connect still goes on with whatever
     * factory the options already hold.
     */
    @SuppressLint("LogNotTimber")
    private void setSSLFactory() {

        try {
            conOpt.setSocketFactory(SslUtil.getSocketFactory(application, valP12));

        } catch (Exception e) {
            android.util.Log.i("Hubble - MQTT", "Exception while creating SSL - " + e.getMessage());
            e.printStackTrace();
            deleteMqttLocalDetails();
            clearCertificates();
            fetchMqttDetails();
        }

    }

    /**
     * Deletes both cached certificate files if present, so the next getClientCertificate downloads
     * them again.
     */
    public void clearCertificates() {
        File cacheDir = application.getCacheDir();
        File caFile = new File(cacheDir, "ca.cer");
        if (caFile.exists())
            caFile.delete();
        File client_p12File = new File(cacheDir, "client_p12.p12");
        if (client_p12File.exists())
            client_p12File.delete();
        Timber.d("Mqtt certificates deleted");
    }

    /**
     * Resets the topic's LiveData to null with setValue, so this must run on the main thread;
     * unknown topics are ignored.
     */
    public void clearData(String topic) {
        if (mqttResponseMap.containsKey(topic))
            mqttResponseMap.get(topic).setValue(null);
    }

    /**
     * Leaves keyTopicMap and topicKeyMap untouched, so module names and cached handlers survive
     * for later subscribes.
     */
    public void clearMaps() {
        this.mqttResponseMap.clear();
        this.subscribedTopics.clear();
    }

    /**
     * Creates a new client and connects with the stored credentials. It returns at once if a
     * client already exists or if usr and val are both null.
     */
    @SuppressLint("LogNotTimber")
    public void connect() {
        try {
            if (mqttAndroidClient != null) return;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (usr == null && val == null) return;

        clientId = usr;
        // The client id is the user name set through setUser.
        mqttAndroidClient = new MqttAndroidClient(this.application, brokerUrl, clientId, info.mqtt.android.service.Ack.AUTO_ACK);
        // Options are built once and reused. A later connect refreshes the credentials and the
        // socket factory.
        if(conOpt == null) {
            conOpt = new MqttConnectOptions();
            // A clean session means the broker keeps no subscriptions across connects, so topics
            // must be subscribed again after each connection.
            conOpt.setCleanSession(true);
            conOpt.setConnectionTimeout(60);
            conOpt.setAutomaticReconnect(true);
            conOpt.setKeepAliveInterval(45);
            conOpt.setUserName(usr);
            // The options get their own copy of the password characters.
            conOpt.setPassword(val.toCharArray().clone());
            // Version 4 selects MQTT 3.1.1.
            conOpt.setMqttVersion(4);
            if (isSSL)
                setSSLFactory();
        }
        else {
            conOpt.setUserName(usr);
            conOpt.setPassword(val.toCharArray().clone());
            conOpt.setAutomaticReconnect(true);
            // With isSSL always true, the socket factory is rebuilt on every connect, which picks
            // up new certificate files.
            if(isSSL || conOpt.getSocketFactory() == null)
                setSSLFactory();
        }
        final String message = "Connecting to MQTT server: %s";
        Timber.d(message, brokerUrl);
        try {
            // postValue because connect is public and may be called off the main thread; the
            // listener callbacks use setValue.
            isMqttConnected.postValue(MqttStatus.IN_PROGRESS);
            mqttAndroidClient.connect(conOpt, application, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Success");
                    // Registers this instance as the only callback of the client
                    mqttAndroidClient.setCallback(MqttConnection.this);
                    isMqttConnected.setValue(MqttStatus.CONNECTED);
                }

                @SuppressLint("LogNotTimber")
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failure reported while the client is already connected is treated as
                    // success.
                    if(asyncActionToken.getClient() != null && asyncActionToken.getClient().isConnected()){
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Already present - " +asyncActionToken.getException().getReasonCode() );
                        isMqttConnected.setValue(MqttStatus.CONNECTED);
                    }
                    else {
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Failed - " +asyncActionToken.getException().getReasonCode());
                        // Only these reason codes count toward the retry limit. On the fifth
                        // counted failure the client is closed and dropped, certificates are
                        // deleted, and setup details are fetched again.
                        if (asyncActionToken.getException().getReasonCode() == 32105 || asyncActionToken.getException().getReasonCode() == 32106 || asyncActionToken.getException().getReasonCode() == 32000 || asyncActionToken.getException().getReasonCode() == 3 || asyncActionToken.getException().getReasonCode() == 32002 || asyncActionToken.getException().getReasonCode() == 32103 || asyncActionToken.getException().getReasonCode()==32109) {
                            retryCount++;
                            if (retryCount == MAX_MQTT_RETRY_COUNT) {
                                Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Retry count - " + retryCount);
                                try {
                                    mqttAndroidClient.unregisterResources();
                                    mqttAndroidClient.close();
                                } catch (Exception e) {
                                    Timber.d("exception =" + e);
                                }
                                // Clearing the field lets the next downloadMqttCertificates and
                                // connect go ahead with a new client.
                                mqttAndroidClient = null;
                                clearCertificates();
                                fetchMqttDetails();
                                retryCount = 0;
                            }
                        }
                        else  if(asyncActionToken.getException().getReasonCode() == 32110){
                            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - In Progress - " +asyncActionToken.getException().getReasonCode());
                        }
                        else {
                            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Not in progress - " +asyncActionToken.getException().getReasonCode());
                            isMqttConnected.setValue(MqttStatus.DISCONNECTED);
                        }
                    }
                }
            });
        } catch (IllegalStateException e) {
            // Thrown synchronously by connect; the status becomes DISCONNECTED with no retry.
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 -Exception while MQTT connect");
            e.printStackTrace();
            isMqttConnected.setValue(MqttStatus.DISCONNECTED);
        }
    }

    /**
     * Marks the status CONNECTED after a connect or an automatic reconnect; topics are not
     * subscribed again here.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Mqtt reconnect - "+reconnect);
        isMqttConnected.setValue(MqttStatus.CONNECTED);
    }

    /**
     * Clearing subscribedTopics lets subscribe send again after a reconnect. mqttResponseMap is
     * kept, so isSubscribed still returns true for those topics.
     */
    @Override
    public void connectionLost(Throwable cause) {
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - Mqtt connection lost");
        isMqttConnected.setValue(MqttStatus.DISCONNECTED);
        subscribedTopics.clear();
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    /**
     * Clears maps first, then unregisters, closes and disconnects the client. If any call throws,
     * the exception is logged and the field keeps its old value.
     */
    public void disConnect() {
        clearMaps();
        try {
            if (mqttAndroidClient == null) return;
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient.close();
            mqttAndroidClient.disconnect();
            mqttAndroidClient = null;
        } catch (Exception e) {
            Timber.d("exception =" + e);
        }
    }

    /**
     * Entry point of setup, doing nothing while a client exists. On the single thread executor it
     * loads the stored details, keeps the broker URL, p12 password and topics, and moves to the
     * certificate step; when nothing is stored and no fetch is pending, it starts a fetch.
     */
    public void downloadMqttCertificates() {
        try {
            if (mqttAndroidClient != null)
                return;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        this.appExecutors.singleThreadExecutor.execute(() -> {
            MqttSetupDetails mqttSetupDetails = accountRepository.getAccountDao().getMqttLocalDetails();
            if(mqttSetupDetails != null) {
                brokerUrl = mqttSetupDetails.getMqttServerUri();
                valP12 = mqttSetupDetails.getPassword();
                appServerTopics = mqttSetupDetails.getSubscribeTopics();
                getClientCertificate(mqttSetupDetails);
            }else {
                if (!isFetchMqttDetails)
                    fetchMqttDetails();
            }
        });
    }

    public HashMap<String, String> getAppServerTopics() {
        return appServerTopics;
    }

    /**
     * The key is the topic passed to subscribe; a topic never subscribed returns null and is
     * logged.
     */
    public LiveData<Event<MqttResponse>> getMqttResponse(String payloadId) {
        if (mqttResponseMap.get(payloadId) == null) Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - getMqttResponse: null");
        return mqttResponseMap.get(payloadId);
    }

    /**
     * Returns null when no topic map is set or the name is not in it.
     */
    public String getTopic(String topicName){
        if(this.appServerTopics != null && this.appServerTopics.containsKey(topicName)){
            return this.appServerTopics.get(topicName);
        }
        return null;
    }

    /**
     * Same check as isConnectionExist; an IllegalArgumentException from the client yields false.
     */
    public boolean isConnected() {
        try {
            return mqttAndroidClient != null && mqttAndroidClient.isConnected();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isConnectionExist() {
        try {
            return mqttAndroidClient != null && mqttAndroidClient.isConnected();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets CONNECTED when the client reports connected and then returns the shared LiveData, so it
     * must run on the main thread. A client that is not connected leaves the status unchanged.
     */
    public LiveData<MqttStatus> isMQTTConnected() {
        try {
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                isMqttConnected.setValue(MqttStatus.CONNECTED);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            isMqttConnected.setValue(MqttStatus.DISCONNECTED);
        }
        return isMqttConnected;
    }

    /**
     * Returns the last value set, which is null before any connect has started.
     */
    public MqttStatus isMqttConnected() {
        return isMqttConnected.getValue();
    }

    /**
     * True once subscribe ran for the topic while connected, even if the request failed or the
     * connection was later lost.
     */
    public boolean isSubscribed(String topic) {
        return mqttResponseMap != null && mqttResponseMap.containsKey(topic);
    }

    /**
     * Finds the topic's handler in the cache, or creates it: the module name from subscribe names
     * a string resource whose value is a class name, and that class is created with its
     * no-argument constructor and cached. The handler then gets the executors, the device
     * repository and the topic's LiveData for its results.
     */
    @Override
    public void messageArrived(final String topic, final MqttMessage message) {
        Timber.d("Mqtt message received %s", topic);
        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0006 - Mqtt Message received");
        String moduleName;
        IBaseMqttResponse iBaseMqttResponse = null;
        if (topic != null && topicKeyMap.get(topic) != null) {
            iBaseMqttResponse = topicKeyMap.get(topic);
        } else {
            moduleName = keyTopicMap.get(topic);
            // The string resource named after the module holds the response handler's class name
            int resId = application.getResources().getIdentifier(moduleName, "string", application.getPackageName());
            final String clazz = application.getString(resId);
            try {

                iBaseMqttResponse = (IBaseMqttResponse) Class.forName(clazz).newInstance();
                topicKeyMap.put(topic, iBaseMqttResponse);
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        // If the class cannot be loaded or created, the handler stays null and the message is
        // dropped.
        if (iBaseMqttResponse == null) return;

        // Messages for topics with no LiveData, for example after clearMaps, are not handed to the
        // handler.
        if (mqttResponseMap.get(topic) != null) {
            iBaseMqttResponse.setAppExecuters(appExecutors);
            iBaseMqttResponse.setDeviceRepository(deviceRepository);
            iBaseMqttResponse.getMqttResponse(topic, message, mqttResponseMap.get(topic));
        }
    }

    /**
     * Sends the packet's protobuf bytes with QoS 1 only while connected; otherwise it just logs.
     * The listener is attached after publish returns and only logs the outcome.
     */
    public void publish(final String topic, final IotPacket.Packet packet) {
        try {
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                final MqttMessage byteMessage = new MqttMessage(packet.toByteArray());
                byteMessage.setQos(1);
                final IMqttDeliveryToken token = mqttAndroidClient.publish(topic, byteMessage);
                IMqttActionListener listener = new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        final String message = "publish topic: %s - message: %s  %s";
                        Timber.d(message, topic, packet.getHeader().getCommand(), " ok");
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0007 - Success");
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        final String message = "publish topic: %s  message: %s %s";
                        Timber.d(message, topic, packet.getHeader().getCommand(), " failed");
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0007 - Failed");
                    }
                };
                token.setActionCallback(listener);

            } else {
                Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - MQTT client is null or not connected");
            }
        } catch (Exception e) {
            Timber.d("exception + " + e);
        }
    }

    /**
     * Replaced again by the stored topics each time downloadMqttCertificates finds setup details.
     */
    public void setAppServerTopics(HashMap<String, String> subTopics) {
        this.appServerTopics = subTopics;
    }

    /**
     * Must run before connect and fetchMqttDetails, which read these fields.
     */
    public void setUser(String user, String password) {
        this.usr = user;
        this.clientId = user;
        this.val = password;
    }

    /**
     * Works only while connected. It records the topic's LiveData and module name, keeping the
     * first module name given for a topic, then sends one QoS 1 subscribe per entry in
     * subscribedTopics.
     */
    public void subscribe(String moduleName, String topic) {
        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            if (!mqttResponseMap.containsKey(topic)) {
                mqttResponseMap.put(topic, new MutableLiveData<>());
            }
            if (!keyTopicMap.containsKey(topic)) {
                keyTopicMap.put(topic, moduleName);
            }
            // The topic is added before the request, so a second call while one is pending sends
            // nothing; onFailure removes it so a later call tries again.
            if (subscribedTopics.contains(topic)) return;
            subscribedTopics.add(topic);
            try {
                IMqttToken token = mqttAndroidClient.subscribe(topic, 1);
                IMqttActionListener listener = new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        Timber.d("subscribed topic Success: %s", topic);
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0010 - Success");
                        // Re-adds the topic in case connectionLost emptied the list while the
                        // request was pending.
                        if (!subscribedTopics.contains(topic))
                            subscribedTopics.add(topic);
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        Timber.d("subscribe topic failed: %s", topic);
                        if (subscribedTopics.contains(topic))
                            subscribedTopics.remove(topic);
                        Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0010 - Failed");
                        if(exception != null)
                            exception.printStackTrace();
                        if(token != null && token.getException() != null)
                            token.getException().printStackTrace();
                    }
                };
                token.setActionCallback(listener);
            } catch (Exception e) {
                Timber.d("exception + " + e);
            }
        } else {
            // When not connected, no map entries are created and nothing is sent.
            Timber.d("MQTT client is null or not connected");
            Log.i(TlsSettings.ConnectionMode.MQTT.toString(), "004-0004 - MQTT client is null or not connected");
        }
    }
}
