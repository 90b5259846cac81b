package app.device;

import android.content.Context;

import app.core.AppExecutors;
import app.device.tasks.SleepDeviceManager;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import device.CallbackData;

public class SleepDeviceRepository {

    public AppExecutors config;
    public Context context;
    public SleepDeviceManager manager;

    public CallbackData<HistoryData> cachedHistory = new CallbackData<HistoryData>();

    private SleepDeviceRepository() {

    }

    /**
     * The short cast makes the key a Short; an int literal would box to Integer, which never
     * equals a Short key.
     */
    public void enableTimerFlag() {
        if (manager.callbacks.containsKey((short) 2101)) {
            manager.device.monitoring = true;
        }
    }

    public void enableAlarmFlag() {
        if (manager.callbacks.containsKey((short) 2100)) {
            manager.device.connected = true;
        }
    }

    /**
     * For a screen that reads the device while it is shown: turns on the alarm and timer flags, as
     * the detail screen does once it is connected. stop turns them off again.
     */
    public void start() {
        enableAlarmFlag();
        enableTimerFlag();
    }

    public void stop() {
        manager.device.connected = false;
        manager.device.monitoring = false;
    }

    /**
     * All repositories share one SleepDeviceManager, created on first use under the class lock so
     * concurrent constructors cannot create two.
     */
    public SleepDeviceRepository(Context context, AppExecutors executors) {
        this.context = context;
        synchronized (SleepDeviceManager.class) {
            if (SleepDeviceManager.instance == null) {
                SleepDeviceManager.instance = new SleepDeviceManager(context);
            }
            this.manager = SleepDeviceManager.instance;
        }
        this.config = executors;
    }




}
