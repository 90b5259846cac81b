/*
 * Finds a BLE device by its advertised name, binds BluetoothLeService for it and tracks whether
 * that connection is up. connect() starts an LE scan and schedules a 30-second timeout on the
 * handler; the scan callback stores the matching device, cancels the timeout, stops the scan and
 * binds the service through serviceConnection. disconnect() asks the GATT to disconnect, unbinds
 * and resets the state. device, service and connectionState are shared by these paths, and
 * progress is reported by posting IntBox values to the default EventBus.
 */
package com.jalbebex.sdk.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import app.support.IntBox;
import app.support.RooDeviceListener;


import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * This class will has a connection of bluetooth service that support following.
 * 1. Connecting to Bluetooth
 * 2. Disconnecting
 * 3. Reading Characteristics
 * 4. Reading data continuous stream of data from Characteristics
 * 5. Destroying the connection
 */
public class BleConnectionWrapper {

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothAdapter.LeScanCallback scanCallback;
    public Handler handler;
    public Application application;
    /**
     * Cleared at the start of each connect() and set by the scan callback; the timeout treats null
     * as "no match".
     */
    public BluetoothDevice device;
    /**
     * disconnect() and readStatus() do nothing while this is null.
     */
    public BluetoothLeService service;
    // 1 = connected, 2 = disconnected
    public int connectionState = 2;

    //Working with Bluetooth status codes....
    public int statusValue = -1;
    public BluetoothGattCharacteristic statusCharacteristic;
    public BluetoothGattCharacteristic dataCharacteristic;
    /**
     * Final, so the instance passed to unbindService is the one given to bindService, as Android
     * requires.
     */
    public final ServiceConnection serviceConnection = new BleServiceConnection(this);
    public RooDeviceListener listener;

    @Inject
    public BleConnectionWrapper(Application application) {
        this.application = application;
        // The no-argument Handler uses the constructing thread's Looper, so this constructor must
        // run on a thread that has one.
        handler = new Handler();
        BluetoothManager bluetoothManager =
                (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        scanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bDevice, int rssi, byte[] scanRecord) {

                // Calling equalsIgnoreCase on the literal makes devices with a null name simply
                // fail the match.
                if ("KAISHI".equalsIgnoreCase(bDevice.getName())) {
                    device = bDevice;
                    // Removes the pending 30-second timeout so a found device is not followed by a
                    // not-found event; any other callbacks on this handler are dropped too.
                    handler.removeCallbacksAndMessages(null);
                    try {
                        stopScan();
                    } catch (IllegalStateException ignored) {

                    }
                    Timber.d("Ble Device found name %s", device.getName());
                    // BIND_AUTO_CREATE starts the service if it is not already running.
                    application.bindService(new Intent(application.getBaseContext(),
                            BluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
                }

            }
        };
    }


    private void stopScan() {
        bluetoothAdapter.stopLeScan(scanCallback);

    }

    public void disconnect() {
        if (service != null) {
            if (service.bluetoothAdapter != null && service.bluetoothGatt != null) {
                service.bluetoothGatt.disconnect();
            } else {
                Timber.w("BluetoothLeService, BluetoothAdapter not initialized");
            }
            // Unbinding lets BluetoothLeService.onUnbind close the GATT. Clearing service makes a
            // repeated call a no-op, and connectionState is set here because the closed GATT
            // delivers no disconnect callback.
            application.unbindService(serviceConnection);
            service = null;
            connectionState = 2;
        }
    }

    public void connect() {
        // When already connected, posts IntBox(1) and returns without scanning.
        if (connectionState == 1) {
            EventBus.getDefault().post(new IntBox(1));
            return;
        }

        device = null;
        EventBus.getDefault().post(new IntBox(0));
        // A missing or switched-off adapter posts the not-found event at once, with no scan or
        // timeout.
        if (bluetoothAdapter == null || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            deviceNotFound();
            return;
        }

        // Scheduled before the scan starts, so the callback can always find and cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (device == null) {

                        deviceNotFound();
                        Timber.d("Ble device not found stop scan");
                        try {
                            stopScan();
                        } catch (IllegalStateException ignored) {

                        }

                }

            }
        }, 30000L);

        bluetoothAdapter.startLeScan(scanCallback);
    }


    private void deviceNotFound(){
        EventBus.getDefault().post(new IntBox(7));
    }
    public void readStatus() {
        if (service != null && statusCharacteristic != null) {
            try {
                // Blocks the calling thread for 300 ms; if interrupted, the trace is printed and
                // the read still happens.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            service.readCharacteristic(statusCharacteristic);
        }
    }
}
