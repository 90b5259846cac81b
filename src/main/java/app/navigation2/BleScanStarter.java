/*
 * Starts a Bluetooth LE scan for a BluetoothDiscovery. It empties the shared devices list, posts
 * it as loading, and schedules stopScanTask after scanDuration. It then starts scanning only when
 * the adapter, its LE scanner and scanCallback all exist and scanning is permitted.
 */
package app.navigation2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.jalbebex.sdk.model.vo.Resource;

public class BleScanStarter implements Runnable {

    public final BluetoothDiscovery fragment;

    public BleScanStarter(BluetoothDiscovery fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.devices.clear();
        fragment.scanResults.postValue(Resource.loading(fragment.devices));
        // The stop task is posted before the checks, so it still fires when no scan starts. Below
        // Android 12 (S) there is no runtime BLUETOOTH_SCAN permission to check.
        fragment.handler.postDelayed(fragment.stopScanTask, fragment.scanDuration);
        if (fragment.adapter != null && fragment.adapter.getBluetoothLeScanner() != null && fragment.scanCallback != null) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    ContextCompat.checkSelfPermission(fragment.application, Manifest.permission.BLUETOOTH_SCAN)
                            == PackageManager.PERMISSION_GRANTED) {
                fragment.adapter.getBluetoothLeScanner().startScan(fragment.scanCallback);
            }
        }
    }
}
