/*
 * Collects Bluetooth LE devices from the platform scanner and publishes them through the devices
 * LiveData. The constructor gets the adapter's BluetoothLeScanner and installs a BleScanCallback
 * that keeps a back-reference to this scanner. Each callback first cancels everything pending on
 * handler. Result callbacks then stop the scan with the same callback object and append the found
 * devices to deviceList. Every callback then posts a ScanUpdateTask to the main-thread executor,
 * which sets the LiveData there.
 */
package app.setup;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.core.AppExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class BleDeviceScanner {
    /**
     * Receives either deviceList itself or null, and null stands for both an empty batch and a
     * failed scan.
     */
    public MutableLiveData<List<BluetoothDevice>> devices = new MutableLiveData<>();
    /**
     * This class appends to it without de-duplication and never clears it.
     */
    public List<BluetoothDevice> deviceList = new ArrayList<>();
    public AppExecutors appExecutors;
    public BluetoothLeScanner scanner;
    public Handler handler;
    public ScanCallback scanCallback;


    @Inject
    public BleDeviceScanner(Application application, AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // "bluetooth" is the system service name that yields a BluetoothManager, and getAdapter is
        // dereferenced directly, so an adapter must exist.
        BluetoothManager bluetoothManager = (BluetoothManager)application.getApplicationContext().getSystemService("bluetooth");
        this.scanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        // Bound to the looper of the constructing thread, so construction needs a thread that has
        // a looper.
        this.handler = new Handler();
        this.scanCallback = new BleDeviceScanner.BleScanCallback(this);
    }

    public static class BleScanCallback extends ScanCallback {
       final BleDeviceScanner owner;

        BleScanCallback(BleDeviceScanner owner) {
            this.owner = owner;
        }

        @Override
        public void onBatchScanResults(List<android.bluetooth.le.ScanResult> results) {
            // Stops the scan before handling the batch, and stopScan needs the same callback
            // instance that started it.
            this.owner.handler.removeCallbacksAndMessages(null);
            BleDeviceScanner deviceScanner = this.owner;
            ScanCallback callback = deviceScanner.scanCallback;
            deviceScanner.scanner.stopScan(callback);
            // A null or empty batch publishes null through action 1 instead of the list.
            if (results != null && results.size() > 0) {
                Iterator<ScanResult> iterator = results.iterator();

                while(iterator.hasNext()) {
                    ScanResult result = iterator.next();
                    this.owner.deviceList.add(result.getDevice());
                }

                this.owner.appExecutors.mainThreadExecutor.execute(new ScanUpdateTask(this, 0));
            } else {
                this.owner.appExecutors.mainThreadExecutor.execute(new ScanUpdateTask(this, 1));
            }

            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The scan is not stopped on this path, and action 2 publishes null.
            this.owner.handler.removeCallbacksAndMessages(null);
            super.onScanFailed(errorCode);
            this.owner.appExecutors.mainThreadExecutor.execute(new ScanUpdateTask(this, 2));
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            this.owner.handler.removeCallbacksAndMessages(null);
            BleDeviceScanner deviceScanner = this.owner;
            ScanCallback callback = deviceScanner.scanCallback;
            // The scan ends at the first individually reported result.
            deviceScanner.scanner.stopScan(callback);
            this.owner.deviceList.add(result.getDevice());
            this.owner.appExecutors.mainThreadExecutor.execute(new ScanUpdateTask(this, 3));
            super.onScanResult(callbackType, result);
        }

    }
}
