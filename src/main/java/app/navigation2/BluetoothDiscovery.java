/*
 * Runs Bluetooth LE device discovery for the app and reports it through two LiveData streams:
 * scanStatus tracks whether the adapter is usable, and scanResults carries the collected device
 * list. Callers pick a scan length with startShortScan or startLongScan. Both go through
 * startScan, which checks that Bluetooth is enabled and permissions are granted before handing the
 * actual start to a BleScanStarter on the executor. The scan callback appends every advertisement
 * to the shared devices list. The state receiver clears that list and stops or restarts scanning
 * as the adapter turns off or on.
 */
package app.navigation2;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.config.PermissionUtils;
import app.core.AppExecutors;
import logging.AppLogger;
import app.devices.DevicePayload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothDiscovery {

    /**
     * Three minutes in milliseconds (60 * 3 * 1000 = 180000); scanDuration equal to this value is
     * how the callback recognises a long scan.
     */
    private static final int BLE_SCAN_TIME_INTERVAL = 60 * 3 * 1000;
    /**
     * Guards against starting twice or stopping an idle scanner; it is set before the start task
     * is queued, not when the scanner actually begins.
     */
    public boolean scanning = false;
    public BluetoothAdapter adapter;
    /**
     * Defaults to the short-scan length of 5000 ms; startLongScan and startShortScan overwrite it
     * before each scan.
     */
    public int scanDuration = 5000;

    public Application application;
    public Activity activity;
    public AppExecutors executors;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * construction must happen on a thread that has one.
     */
    public final Handler handler = new Handler();

    public MutableLiveData<Resource<List<DevicePayload>>> scanResults = new MutableLiveData<>();
    /**
     * Copy-on-write because the scan callback appends while the receiver and scan entry points
     * clear it, and LiveData observers may iterate the same list.
     */
    public List<DevicePayload> devices = new CopyOnWriteArrayList<>();
    public MutableLiveData<Resource<String>> scanStatus = new MutableLiveData<>();

    /**
     * Collects raw advertisements; only results carrying a scan record are kept, because its bytes
     * travel with each DevicePayload.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (result != null && result.getScanRecord() != null ) {
                Log.i("Scanning result", new StringBuilder("Ble Result: ").append(result.getDevice()).toString());
                DevicePayload devicePayload = new DevicePayload(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                // There is no de-duplication here, so a device that advertises repeatedly appears
                // once per received packet.
                devices.add(devicePayload);
                // Long scans publish intermediate results as they arrive
                if(scanDuration == BLE_SCAN_TIME_INTERVAL) {
                    scanResults.postValue(Resource.loading(devices));
                }
            }
        }
    };

    /**
     * Exposed as a field so the same Runnable instance can be posted and removed again.
     */
    public final Runnable stopScanTask = this::stopScan;

    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action == null) return;

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields ERROR, which falls through to the default branch and
                // changes nothing.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        devices.clear();
                        // Posts only on a transition, so observers see one error per switch-off;
                        // if scanStatus still holds no value, nothing is posted.
                        if(scanStatus.getValue() != null && (scanStatus.getValue().status != Status.ERROR)) {
                            scanStatus.postValue(Resource.error(application.getString(R.string.bluetooth_switch_off), "", null, 500));
                        }
                        // Mark as scanning so stopScan() always stops the scanner
                        if (!scanning) {
                            scanning = true;
                        }
                        stopScan();
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        devices.clear();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        devices.clear();
                        // Mirrors the switch-off branch: success is posted only when the previous
                        // status was something else.
                        if(scanStatus.getValue() != null && (scanStatus.getValue().status != Status.SUCCESS)) {
                            scanStatus.postValue(Resource.success("", null, 200));
                        }
                        AppLogger.INSTANCE.debug(new StringBuilder("Robin  bluetooth state on").append(activity).toString(), new Object[0]);
                        // Scanning resumes automatically whenever the adapter comes back on.
                        startScan();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public BluetoothDiscovery(Application application, AppExecutors executors) {
        this.application = application;
        this.executors = executors;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the application context, so adapter changes are tracked independently of
        // any activity.
        this.application.registerReceiver(stateReceiver, filter);
        BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null)  {
            adapter = bluetoothManager.getAdapter();
        }
        // The initial status comes from the system default adapter rather than the
        // manager-provided one; the posted value reaches observers asynchronously on the main
        // thread.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean status = defaultAdapter != null ? defaultAdapter.isEnabled() : false;
        if(status){
            scanStatus.postValue(Resource.success("", null, 200));
        }else{
            scanStatus.postValue(Resource.error(this.application.getString(R.string.bluetooth_switch_off), "", null, 500));
        }
    }

    public void startScan() {
        boolean status = BluetoothAdapter.getDefaultAdapter() != null ?
                BluetoothAdapter.getDefaultAdapter().isEnabled() : false;
        if(status) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!PermissionUtils.hasBluetoothPermissions(application)) {
                    String[] permissions = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
                    AppLogger.INSTANCE.info("activity is null: %s", activity == null);
                    // Reports the current list so the UI stops waiting; the code is 300 when the
                    // list is empty and 200 otherwise, for example 0 devices gives 300.
                    this.scanResults.postValue(Resource.success(this.devices, null, this.devices.size() <= 0 ? 300 : 200));
                    // Without an activity set through setActivity, no permission prompt can be
                    // shown, and the scan silently does not start.
                    if (activity != null)
                        ActivityCompat.requestPermissions(activity, permissions, 101);
                    return;
                }
            }

            if (scanning)
                return;

            // Set before queuing the starter, so a second startScan call that arrives before the
            // starter runs returns early.
            scanning = true;
            if (adapter != null) {
                executors.singleThreadExecutor.execute(new BleScanStarter(this));
            }
        }else {
            this.scanResults.postValue(Resource.success(this.devices, null, this.devices.size() <= 0 ? 300 : 200));
            // When Bluetooth is off, the current list is published first and the user is then
            // asked to enable the adapter.
            requestEnableBluetooth();
        }
    }

    public void requestEnableBluetooth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionUtils.hasBluetoothPermissions(application)) {
                String[] permissions = {Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION};
                if (activity != null)
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                return;
            }
        }
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_CONNECT is checked a second time on its own because launching the enable
            // request needs that specific permission.
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        application.startActivity(enableBtIntent);
    }

    public void setActivity(Activity activity) {
        AppLogger.INSTANCE.debug("Robin activity set in bluetoothdiscovery = " + activity, new Object[0]);
        this.activity = activity;
    }

    /**
     * Clears earlier results before switching to the long duration; if a scan is already running,
     * startScan returns early, but the new duration still governs whether the running callback
     * publishes interim loading results.
     */
    public void startLongScan() {
        AppLogger.INSTANCE.info("long scan", new Object[0]);
        devices.clear();
        scanDuration = BLE_SCAN_TIME_INTERVAL;
        startScan();
    }

    public void startShortScan() {
        AppLogger.INSTANCE.info("short scan", new Object[0]);
        devices.clear();
        scanDuration = 5000;
        startScan();
    }

    /**
     * Clears the flag immediately and queues a BleScanStopper on the same executor as the starter,
     * so a stop queued after a start runs after it.
     */
    public void stopScan() {
        if (scanning) {
            scanning = false;
            if (adapter != null) {
                executors.singleThreadExecutor.execute(new BleScanStopper(this));
            }
        }
    }

}
