/*
 * Gives a screen's UI a LiveData-based front end to a sleep-tracking sensor: it connects over BLE,
 * reads battery, history, real-time data and alarm settings, writes the alarm, sets the MTU and
 * disconnects. Most request methods follow one pattern on the shared SleepDeviceManager: create a
 * fresh MutableLiveData, wrap it in a callback, and register that callback in manager.callbacks
 * under the command code only if no callback for that command is already there. The request is
 * then queued on BaseConnection.executor when the device can send it. The returned LiveData is
 * filled later by the callback, so callers observe it rather than read it at once. cancelRequests
 * empties the registry so blocked commands can be sent again.
 */
package app.sleep2;

import transport.BleLink;
import packet.Packet;
import transport.Transport;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.AlarmConfigCallback;
import app.device.SleepConfigCallback;
import app.device.BatteryCallback;
import app.device.DeviceInfoCallback;
import app.device.SleepDeviceRepository;
import app.device.DeviceSession;
import app.device.HistoryDataCallback;
import app.device.IntegerResultCallback;
import app.device.LuxLinkController;
import app.device.NotificationHelper;
import app.device.RealTimeDataSubscriber;
import app.device.VoidCallback;

import app.device.tasks.BinatoneDevice;
import app.device.tasks.DayDetailTask;
import app.device.tasks.GetSleepConfigTask;
import app.device.tasks.GetAlarmTask;
import app.device.tasks.GetBatteryTask;
import app.device.tasks.SetAlarmTask;
import app.device.tasks.SleepDeviceManager;

import bf.Constants;

import com.jalbebex.sdk.model.repository.PelrerexRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.DeviceInfo;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import device.BaseConnection;
import device.CallbackData;
import device.ConnectionState;
import device.DeviceType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;

import javax.inject.Inject;

import ye.Command;
import protocol.DataListener2;

/**
 * Holds device-related state for the UI: Date fields bound through ObservableField or LiveData,
 * the last fetched alarm, battery and device data, and a status event stream.
 */
public class SleepDeviceViewModel extends ViewModel {
    public RealTimeData realTimeData;

    public enum Status2 {
        NONE,
        INITIATE,
        START,
        DONE,
        FAIL,
    }

    public DeviceSession pelrerexManager;
    public LuxLinkController deviceManager;
    public ObservableField<Date> sleepStartDate = new ObservableField<>();
    public ObservableField<Date> sleepEndDate = new ObservableField<>();
    public ObservableField<Date> alarmDate = new ObservableField<>();
    public MutableLiveData<Date> historyStartDate = new MutableLiveData<>();
    public MutableLiveData<Date> historyEndDate = new MutableLiveData<>();
    public MutableLiveData<Date> realTimeDate = new MutableLiveData<>();
    public MutableLiveData<Date> batteryDate = new MutableLiveData<>();
    public AlarmConfig alarmConfig;
    public AlarmConfig pendingAlarmConfig;
    public List<app.model.DeviceItem> historyItems = new ArrayList<>();
    public BatteryBean battery = null;
    public DeviceList.DeviceData deviceData = null;
    public SleepDeviceRepository sdkHolder;
    public PelrerexRepository pelrerexRepository;
    /**
     * Starts as NONE from the constructor; postStatus replaces the value with a new Event wrapper
     * on each call.
     */
    public MutableLiveData<Event<Status2>> statusEvents = new MutableLiveData<>();

    @Inject
    public SleepDeviceViewModel(SleepDeviceRepository sdkHolder, PelrerexRepository pelrerexRepository) {
        this.sdkHolder = sdkHolder;
        this.pelrerexRepository = pelrerexRepository;
        // All four dates start one day before the current time in the default time zone, for
        // example 9:00 today becomes 9:00 yesterday.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
        calendar.add(Calendar.DATE, -1);
        // postValue delivers on the main thread later, while the setValue below applies at once
        // and must run on the main thread, so the constructor is expected there.
        batteryDate.postValue(calendar.getTime());
        alarmDate.set(calendar.getTime());
        realTimeDate.postValue(calendar.getTime());
        statusEvents.setValue(new Event<>(Status2.NONE));
    }

    /**
     * When a GET_BATTERY callback is already registered, this call registers nothing and sends
     * nothing, so its returned LiveData gets no value from this request.
     */
    public LiveData<BatteryBean> getBatteryLevel(NotificationHelper helper) {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<BatteryBean> data = new MutableLiveData<>();
        SleepDeviceManager manager = holder.manager;
        BatteryCallback callback = new BatteryCallback(holder, helper, data);
        HashMap<Short, DataListener2> callbacks = manager.callbacks;
        short command = Command.GET_BATTERY;
        if (!callbacks.containsKey(command)) {
            manager.callbacks.put(command, callback);
            BinatoneDevice device = manager.device;
            // The callback stays registered even when canSend refuses, which keeps later battery
            // requests blocked until that entry is cleared.
            if (device.canSend(command)) {
                BaseConnection.executor.execute(new GetBatteryTask(device, 1000));
            }
        }
        return data;
    }

    /**
     * dateChanged and the day offset and profile id are passed straight to the callback and to
     * DayDetailTask; the LiveData is raw-typed so it can hold the Resource wrapper.
     */
    public LiveData<Resource<CallbackData<HistoryData>>> getHistory(int dayBefore, int profileId, Boolean dateChanged) {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData data = new MutableLiveData<>();
        // Observers first get a loading Resource carrying the repository's cached history, so
        // earlier data can show while the request is pending.
        data.postValue(Resource.loading(holder.cachedHistory));
        SleepDeviceManager manager = holder.manager;
        HistoryDataCallback callback = new HistoryDataCallback(holder, data, dateChanged);
        HashMap<Short, DataListener2> callbacks = manager.callbacks;
        // The same code 2101 serves as both the registry key and the canSend check, so both must
        // change together.
        Short command = (short) 2101;
        if (!callbacks.containsKey(command)) {
            manager.callbacks.put(command, callback);
            BinatoneDevice device = manager.device;
            if (device.canSend((short) 2101)) {
                // The monitoring flag is cleared only when the history task is actually queued.
                device.monitoring = false;
                BaseConnection.executor.execute(new DayDetailTask(device, dayBefore, profileId));
            }
        }
        return data;
    }

    /**
     * Reports the transport's own connection state and does not check the callback registry.
     */
    public Boolean isConnected() {
        return sdkHolder.manager.device.isConnected();
    }

    /**
     * Stores the user profile values on the manager, then starts or reuses a BLE connection; the
     * DeviceInfoCallback receives the result through the DEVICE_INFO registry entry.
     */
    public LiveData<CallbackData<DeviceInfo>> connectDevice(String macId, String bluetoothId,
                                                            int profileId, int gender, int weight, int height) {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<CallbackData<DeviceInfo>> data = new MutableLiveData<>();
        SleepDeviceManager manager = holder.manager;
        DeviceInfoCallback callback = new DeviceInfoCallback(holder, data);
        // Without Bluetooth, the callback gets status -4 straight away and nothing is registered,
        // so a later call can still register.
        if (!manager.device.isBluetoothAvailable()) {
            CallbackData result = new CallbackData<>();
            result.type = Command.DEVICE_INFO;
            result.status = -4;
            callback.onResult(result);
        } else {
            HashMap<Short, DataListener2> callbacks = manager.callbacks;
            short command = Command.DEVICE_INFO;
            if (!callbacks.containsKey(command)) {
                manager.callbacks.put(command, callback);
                manager.macId = macId;
                manager.profileId = profileId;
                manager.gender = gender;
                manager.weight = weight;
                manager.height = height;
                // Stays true unless the connect block below ends without a usable connection or a
                // pending one.
                boolean connected = true;
                manager.autoReconnect = true;
                BinatoneDevice device = manager.device;
                DeviceType deviceType = DeviceType.DEVICE_TYPE_BINATONE;
                Objects.toString(device);
                int logLevel = Constants.logLevel;
                if (!device.isBluetoothAvailable()) {
                    device.setState(ConnectionState.DISCONNECT);
                } else {
                    BaseConnection.ConnectionType channelType = BaseConnection.ConnectionType.BLE;
                    device.address = bluetoothId;
                    // An already connected device only has its CONNECTED state re-announced and no
                    // new link is opened.
                    if (device.isConnected()) {
                        device.setState(ConnectionState.CONNECTED);
                    } else {
                        BleLink link = device.bleLink;
                        // The old link is dropped and queued packets are cleared so stale commands
                        // are not sent over the new connection.
                        link.disconnect(link.transport, false);
                        BlockingQueue<Packet> queue = device.sendQueue;
                        if (queue != null) {
                            queue.clear();
                        }
                        BleLink bleLink = device.bleLink;
                        // Starts a new connection unless this address is already connected or connecting
                        connect: {
                            // Locking the link keeps the address check, close and connect steps
                            // atomic against other users of the same link.
                            synchronized (bleLink) {
                                // A missing adapter or an invalid address skips every branch and
                                // falls through to connected = false.
                                if (bleLink.bluetoothAdapter != null && BluetoothAdapter.checkBluetoothAddress(bluetoothId)) {
                                    bleLink.getState();
                                    Objects.toString(device);
                                    bleLink.transport = device;
                                    // A different address, or link state 0, forces a fresh
                                    // attempt: retries are reset, the link is closed, and after a
                                    // 200 ms pause connect's return value decides the outcome.
                                    if (!bluetoothId.equals(bleLink.address) || bleLink.getState() == 0) {
                                        bleLink.retryCount = 0;
                                        bleLink.reconnect = true;
                                        bleLink.close();
                                        SystemClock.sleep(200L);
                                        connected = bleLink.connect(bluetoothId, 20000);
                                        break connect;
                                    }
                                    if (bleLink.isConnected()) {
                                        bleLink.notifyState(ConnectionState.CONNECTED);
                                        break connect;
                                    }
                                    // Link state 1 leaves connected true without starting another
                                    // attempt.
                                    if (bleLink.getState() == 1) {
                                        break connect;
                                    }
                                }
                            }
                            // Reached only when no branch breaks out, which marks the attempt as
                            // failed.
                            connected = false;
                        }
                        // On failure the device reports DISCONNECT, so observers of the connection
                        // state hear about it even though no DEVICE_INFO result arrives.
                        if (!connected) {
                            device.setState(ConnectionState.DISCONNECT);
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Reads the alarm through GET_ALARM with AlarmConfigCallback; fetchAlarmConfig below reads
     * through GET_ALARM_CONFIG with SleepConfigCallback, and both deliver an AlarmConfig.
     */
    public LiveData<CallbackData<AlarmConfig>> loadAlarmConfig() {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<CallbackData<AlarmConfig>> data = new MutableLiveData<>();
        SleepDeviceManager manager = holder.manager;
        AlarmConfigCallback callback = new AlarmConfigCallback(holder, data);
        HashMap<Short, DataListener2> callbacks = manager.callbacks;
        short command = Command.GET_ALARM;
        if (!callbacks.containsKey(command)) {
            manager.callbacks.put(command, callback);
            BinatoneDevice device = manager.device;
            if (device.canSend(command)) {
                BaseConnection.executor.execute(new GetAlarmTask(device, 1000));
            }
        }
        return data;
    }

    /**
     * setValue requires the main thread; calling from a worker thread throws.
     */
    public void postStatus(Status2 status) {
        statusEvents.setValue(new Event<>(status));
    }

    /**
     * The callback is registered before validation, so even a rejected size keeps SET_MTU in the
     * registry until cancelRequests.
     */
    public LiveData<CallbackData<Integer>> setMtu(int packetSize) {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<CallbackData<Integer>> data = new MutableLiveData<>();
        SleepDeviceManager manager = holder.manager;
        IntegerResultCallback callback = new IntegerResultCallback(holder, data);
        HashMap<Short, DataListener2> callbacks = manager.callbacks;
        short command = Command.SET_MTU;
        if (!callbacks.containsKey(command)) {
            manager.callbacks.put(command, callback);
            BinatoneDevice device = manager.device;
            // This failure path reports status -4 through device.notifyData, while the range
            // failure below calls the callback directly.
            if (!device.isBluetoothAvailable()) {
                CallbackData result = new CallbackData<>();
                result.type = command;
                result.status = -4;
                device.notifyData(result);
            } else {
                BleLink link = device.bleLink;
                Objects.requireNonNull(link);
                // Accepted MTU range is 20..509
                if (packetSize >= 20 && packetSize <= 509) {
                    link.mtu = packetSize;
                    link.mtuListener = callback;
                } else {
                    CallbackData result = new CallbackData<>();
                    result.status = -5;
                    result.type = command;
                    callback.onResult(result);
                }
            }
        }
        return data;
    }

    /**
     * Runs a RealTimeDataSubscriber on the repository's own thread pool and skips the callback
     * registry, so repeated calls each start a subscriber.
     */
    public LiveData<CallbackData<RealTimeData>> getRealTimeData(NotificationHelper helper) {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<CallbackData<RealTimeData>> data = new MutableLiveData<>();
        holder.config.threadPool.execute(new RealTimeDataSubscriber(holder, helper, data));
        return data;
    }

    public LiveData<CallbackData<AlarmConfig>> fetchAlarmConfig() {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<CallbackData<AlarmConfig>> data = new MutableLiveData<>();
        SleepDeviceManager manager = holder.manager;
        SleepConfigCallback callback = new SleepConfigCallback(holder, data);
        HashMap<Short, DataListener2> callbacks = manager.callbacks;
        short command = Command.GET_ALARM_CONFIG;
        if (!callbacks.containsKey(command)) {
            manager.callbacks.put(command, callback);
            BinatoneDevice device = manager.device;
            if (device.canSend(command)) {
                BaseConnection.executor.execute(new GetSleepConfigTask(device, 1000));
            }
        }
        return data;
    }

    /**
     * enable is unboxed, so passing null throws NullPointerException before anything is
     * registered.
     */
    public LiveData<CallbackData<Void>> configureAlarm(Boolean enable, int hour, int minute, int duration) {
        SleepDeviceRepository holder = sdkHolder;
        Objects.requireNonNull(holder);
        MutableLiveData<CallbackData<Void>> data = new MutableLiveData<>();
        SleepDeviceManager manager = holder.manager;
        boolean enabled = enable;
        VoidCallback callback = new VoidCallback(holder, data);
        HashMap<Short, DataListener2> callbacks = manager.callbacks;
        short command = Command.SET_ALARM;
        if (!callbacks.containsKey(command)) {
            manager.callbacks.put(command, callback);
            BinatoneDevice device = manager.device;
            if (device.canSend(command)) {
                // The set task gets 3000 where the read tasks get 1000.
                BaseConnection.executor.execute(new SetAlarmTask(device, enabled, hour, minute, duration, 3000));
            }
        }
        return data;
    }

    /**
     * Drops the sensor's pending request callbacks (each request registers only while its command
     * has none), so that the next requests go out.
     */
    public void cancelRequests() {
        SleepDeviceManager manager = sdkHolder.manager;
        // The manager is locked while the map is cleared.
        synchronized (manager) {
            manager.callbacks.clear();
        }
    }

    /**
     * Does nothing unless a manager exists and its device reports connected.
     */
    public void disconnect() {
        SleepDeviceRepository holder = sdkHolder;
        SleepDeviceManager manager = holder.manager;
        if (manager != null && manager.device.isConnected()) {
            // Both flags are set before the link is torn down.
            holder.enableTimerFlag();
            holder.enableAlarmFlag();
            SleepDeviceManager current = holder.manager;
            HashMap<Short, DataListener2> callbacks = current.callbacks;
            short command = Command.COLLECTION_CONTROL;
            if (!callbacks.containsKey(command)) {
                // A null entry reserves COLLECTION_CONTROL, so repeated disconnect calls skip the
                // query until cancelRequests clears the registry.
                current.callbacks.put(command, null);
                BinatoneDevice device = current.device;
                if (device.canSend(command)) {
                    // The query is sent on the calling thread, not through the executor, just
                    // before the link is closed.
                    device.sendQuery((byte) 1, (byte) 0, command, 3000);
                }
            }
            Transport transport = holder.manager.device;
            // Passing true here, unlike the false used before a reconnect in connectDevice, asks
            // the link for a full disconnect; pending packets are then dropped.
            transport.bleLink.disconnect(transport, true);
            BlockingQueue<Packet> queue = transport.sendQueue;
            if (queue != null) {
                queue.clear();
            }
        }
    }
}
