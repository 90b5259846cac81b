/*
 * Receives the bound BluetoothLeService, fills in its Bluetooth manager and adapter if absent, and
 * opens or reuses a GATT connection to the device the wrapper's scan found. It writes straight
 * into the wrapper's and the service's public fields and posts IntBox codes when setup fails or
 * the service is lost.
 */
package com.jalbebex.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.support.IntBox;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;


public class BleServiceConnection implements ServiceConnection {
    final BleConnectionWrapper wrapper;

    public BleServiceConnection(BleConnectionWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Timber.d("Ble onServiceConnected, BluetoothLeService connected!");
        // The cast to LocalBinder holds only when the service runs in the same process, since that
        // binder hands back the service object itself.
        wrapper.service = ((BluetoothLeService.LocalBinder) iBinder).getService();
        BluetoothLeService service = wrapper.service;
        boolean initialized = true;
        // Manager and adapter are created only when absent, so a rebind reuses what an earlier
        // bind set up.
        if (service.bluetoothManager == null) {
            service.bluetoothManager = (BluetoothManager) service.getSystemService(Context.BLUETOOTH_SERVICE);
            if (service.bluetoothManager == null) {
                Timber.e("BluetoothLeService, Unable to initialize BluetoothManager.");
                initialized = false;
            }
        }
        if (initialized) {
            service.bluetoothAdapter = service.bluetoothManager.getAdapter();
            if (service.bluetoothAdapter == null) {
                Timber.e("BluetoothLeService, Unable to obtain a BluetoothAdapter.");
                initialized = false;
            }
        }
        // Execution continues past this branch; the adapter check before connecting is what skips
        // the attempt when no adapter was obtained.
        if (!initialized) {
            Timber.e("Ble onServiceConnected, Unable to initialize Bluetooth");
            wrapper.connectionState = 2;
            EventBus.getDefault().post(new IntBox(2));
        }

        // device is cleared by onDeviceDisconnected and onServiceDisconnected, so a bind
        // completing after either finds nothing to connect to.
        if (wrapper.device == null) {
            Timber.e("Ble onServiceConnected, Device is null, nothing to connect to.");
            wrapper.connectionState = 2;
            EventBus.getDefault().post(new IntBox(2));
            return;
        }

        // Automatically connects to the device upon successful start-up initialization.
        final String address = wrapper.device.getAddress();
        service = wrapper.service;
        if (service.bluetoothAdapter != null && address != null) {
            // The existing GATT client is reused only when it was opened for this same address;
            // once onUnbind has closed and nulled bluetoothGatt, a new connection is made.
            if (service.deviceAddress != null && address.equals(service.deviceAddress) && service.bluetoothGatt != null) {
                Timber.d("BluetoothLeService, Trying to use an existing mBluetoothGatt for connection.");
                service.bluetoothGatt.connect();
            } else {
                BluetoothDevice remoteDevice = service.bluetoothAdapter.getRemoteDevice(address);
                Timber.d("BluetoothLeService, ------Trying to connect: " + remoteDevice.getName() + " - "
                        + remoteDevice.getAddress() + "----------");
                // autoConnect is true, so Android keeps the request pending and connects when the
                // device becomes reachable.
                service.bluetoothGatt = remoteDevice.connectGatt(service, true, service.gattCallback);
                Timber.d("BluetoothLeService, Trying to create a new connection.");
                service.deviceAddress = address;
            }
        } else {
            Timber.w("BluetoothLeService, BluetoothAdapter not initialized or unspecified address.");
        }
        // Installed after the connection request, on every path that passes the null-device check;
        // GATT callbacks reach it through service.dataListener.
        wrapper.service.dataListener = new PcmDataListener(BleServiceConnection.this);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Android calls this only when the service connection is lost unexpectedly, not after
        // unbindService, so disconnect() does not lead here.
        Timber.e("Ble onServiceDisconnected, BluetoothLeService disconnected!");
        wrapper.service = null;
        wrapper.device = null;
        EventBus.getDefault().post(new IntBox(6));

    }
}
