/*
 * Holds the connection to the single shared BinatoneDevice and routes its events to per-type
 * listeners. The callbacks map keeps one pending DataListener2 per command or data type. dispatch
 * and completeRequest remove that listener and call it once, while streaming types are delivered
 * without removal until their end marker arrives. connectionListener is registered on the device
 * in the constructor. It forwards state changes to the listeners list, settles INIT when
 * autoReconnect is off, and when it is on asks for device info after each reconnect.
 */
package app.device.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.medica.xiangshui.jni.AlgorithmUtils;
import com.pelrerex.sdk.binatone.domain.DeviceInfo;

import device.CallbackData;
import device.ConnectionState;
import device.BaseConnection;
import ye.Command;
import ye.ConnectionListener;
import protocol.DataListener2;
import ye.RealTimeDataType;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class SleepDeviceManager {
    public final String tag = SleepDeviceManager.class.getSimpleName();
    public BinatoneDevice device;
    public static SleepDeviceManager instance;
    /**
     * Holds at most one listener per key, so registering a second listener for the same type
     * replaces the first.
     */
    public HashMap<Short, DataListener2> callbacks = new HashMap<>();

    public String macId;
    public int profileId;
    public int gender;
    public int height;
    public int weight;
    /** The sensor's hardware version from its last device info; a firmware upgrade sends it. */
    public String deviceCode;
    public final ArrayList<ConnectionListener> listeners = new ArrayList<>();
    public boolean autoReconnect = false;
    /**
     * Starts true so the first CONNECTED with autoReconnect on asks for device info; it is cleared
     * when that request is made and set again on disconnect or when device info arrives.
     */
    public boolean reconnectPending = true;

    public SleepDeviceManager(Context context) {
        BinatoneDevice shared;
        // The class-level lock makes every manager share one BinatoneDevice, created by whichever
        // manager is constructed first.
        synchronized (BinatoneDevice.class) {
            if (BinatoneDevice.instance == null) {
                BinatoneDevice.instance = new BinatoneDevice(context);
            }
            shared = BinatoneDevice.instance;
        }
        this.device = shared;
        // Field initializers run before the constructor body, so connectionListener is already
        // built here.
        ConnectionListener listener = connectionListener;
        synchronized (shared) {
            if (listener != null) {
                SoftReference<ConnectionListener> reference = new SoftReference<>(listener);
                // drop cleared references and an earlier registration of the same listener
                Iterator<SoftReference<ConnectionListener>> iterator = ((BaseConnection) shared).listeners.iterator();
                while (iterator.hasNext()) {
                    SoftReference<ConnectionListener> existing = iterator.next();
                    if (existing.get() == null) {
                        iterator.remove();
                        continue;
                    }
                    if (listener == existing.get()) {
                        iterator.remove();
                    }
                }
                ((BaseConnection) shared).listeners.add(reference);
            }
        }
    }

    public static void dispatch(SleepDeviceManager manager, CallbackData callbackData) {
        // Locks the same monitor completeRequest uses, so a pending listener is removed and called
        // at most once even when both paths race.
        synchronized (manager) {
            DataListener2 request = manager.callbacks.remove(callbackData.type);
            if (request != null) {
                request.onResult(callbackData);
            }
        }
    }

    public ConnectionListener connectionListener = new ye.DataListener2() {

        @Override
        public void onConnectionStateChanged(BaseConnection command, ConnectionState state) {
            for (ConnectionListener listener : listeners) {
                if (listener != null) {
                    listener.onConnectionStateChanged(command, state);
                }
            }
            if (state == ConnectionState.DISCONNECT) {
                if (autoReconnect) {
                    reconnectPending = true;
                    // A pending device info request is failed with -1 so its caller is not left
                    // waiting across the drop.
                    if (callbacks.containsKey(Command.DEVICE_INFO)) {
                        completeRequest(Command.DEVICE_INFO, (short) -1, null);
                    }
                } else {
                    // Without autoReconnect a disconnect fails a pending INIT with -3; if none is
                    // pending, nothing happens.
                    completeRequest(Command.INIT, (short) -3, null);
                }
            } else if (state == ConnectionState.CONNECTED) {
                if (autoReconnect) {
                    if (reconnectPending) {
                        reconnectPending = false;
                        // Without a macId and a positive profileId no device info is sent, and -3
                        // is reported instead.
                        if (!TextUtils.isEmpty(macId) && profileId > 0) {
                            // When canSend is false the request is skipped silently, and
                            // reconnectPending stays false until device info or a disconnect
                            // arrives.
                            if (device.canSend(Command.DEVICE_INFO)) {
                                BaseConnection.executor.execute(new GetDeviceInfoTask(device, macId, profileId,
                                        height + weight, gender));
                            }
                        } else {
                            CallbackData callbackData = new CallbackData<>();
                            callbackData.type = Command.DEVICE_INFO;
                            callbackData.status = -3;
                            device.notifyData(callbackData);
                        }
                    }
                } else {
                    completeRequest(Command.INIT, (short) 0, null);
                }
            }
        }

        @Override
        public void onDataCallback(CallbackData callbackData) {
            if (callbackData.type == Command.DEVICE_INFO) {
                // Setting reconnectPending again lets the next CONNECTED ask for device info
                // again.
                reconnectPending = true;
                if (callbackData.result instanceof DeviceInfo) {
                    deviceCode = ((DeviceInfo) callbackData.result).getHardwareVersion();
                }
                dispatch(SleepDeviceManager.this, callbackData);
            } else {
                short type = callbackData.type;
                // Raw, breath and heart samples go to the listener stored under RAW_DATA and leave
                // it registered, so one listener receives the whole stream.
                if (type == RealTimeDataType.RAW_DATA
                   || type == RealTimeDataType.BREATH_RATE
                   || type == RealTimeDataType.HEART_RATE) {
                    DataListener2 listener = callbacks.get(RealTimeDataType.RAW_DATA);
                    if (listener != null) {
                        listener.onResult(callbackData);
                    }
                } else if (type == RealTimeDataType.SLEEP_STATE) {
                    // SLEEP_STATE ends the raw stream: the RAW_DATA listener is dropped, then any
                    // listener stored under SLEEP_STATE gets this result once.
                    callbacks.remove(RealTimeDataType.RAW_DATA);
                    dispatch(SleepDeviceManager.this, callbackData);
                } else if (type == RealTimeDataType.FILTER_DATA
                        || type == RealTimeDataType.FILTER_RESULT) {
                    DataListener2 listener = callbacks.get(RealTimeDataType.FILTER_DATA);
                    if (listener != null) {
                        listener.onResult(callbackData);
                    }
                } else if (type == RealTimeDataType.FILTER_END) {
                    // FILTER_END closes the filter stream the same way SLEEP_STATE closes the raw
                    // one.
                    AlgorithmUtils.filterEnd();
                    callbacks.remove(RealTimeDataType.FILTER_DATA);
                    dispatch(SleepDeviceManager.this, callbackData);
                } else {
                    dispatch(SleepDeviceManager.this, callbackData);
                }
            }
        }
    };

    /**
     * Ends a request with the given status and result; the CallbackData it builds carries no type,
     * and nothing happens when no listener waits for that type.
     */
    public final synchronized void completeRequest(short type, short status, Object obj) {
        DataListener2 request = callbacks.remove(type);
        if (request != null) {
            CallbackData callbackData = new CallbackData<>();
            callbackData.status = status;
            callbackData.result = obj;
            request.onResult(callbackData);
        }
    }
}
