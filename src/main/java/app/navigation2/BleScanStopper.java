/*
 * Runnable that ends a Bluetooth LE scan for BluetoothDiscovery. It cancels the queued
 * stopScanTask, posts the collected device list to scanResults as a success Resource, and then
 * stops the scan through the adapter's LE scanner. The Resource code is 200 when at least one
 * device was found and 300 when the list is empty. The scan is stopped only when Bluetooth is on,
 * a scanCallback exists and, on Android 12 and later, BLUETOOTH_SCAN is granted.
 */
package app.navigation2;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.jalbebex.sdk.model.vo.Resource;

public class BleScanStopper implements Runnable {

    public final BluetoothDiscovery fragment;

    public BleScanStopper(BluetoothDiscovery fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any stopScanTask still queued on the handler is removed first, so a scheduled stop does
        // not fire again after this run.
        fragment.handler.removeCallbacks(fragment.stopScanTask);

        // Without a scanner, the current list is posted and there is no scan to stop.
        if (fragment.adapter == null || fragment.adapter.getBluetoothLeScanner() == null) {
            fragment.scanResults.postValue(Resource.success(
                    fragment.devices,
                    null, fragment.devices.size() > 0 ? 200 : 300));
            return;
        }

        // For example, 3 collected devices post code 200, and an empty list posts 300.
        fragment.scanResults.postValue(Resource.success(
                fragment.devices,
                null, fragment.devices.size() > 0 ? 200 : 300));

        if (fragment.adapter != null
                && fragment.adapter.getBluetoothLeScanner() != null) {

            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            boolean bluetoothEnabled = defaultAdapter != null
                    && defaultAdapter.isEnabled()
                    && defaultAdapter.getState() == BluetoothAdapter.STATE_ON;

            if (bluetoothEnabled && fragment.scanCallback != null) {
                // Below Android 12 there is no runtime BLUETOOTH_SCAN permission, so the version
                // check alone lets the stop call through.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                        ContextCompat.checkSelfPermission(fragment.application, Manifest.permission.BLUETOOTH_SCAN)
                                == PackageManager.PERMISSION_GRANTED) {
                    fragment.adapter.getBluetoothLeScanner().stopScan(fragment.scanCallback);
                }
            }
        }

    }
}
