package com.jalbebex.sdk.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.support.IntBox;

import kj.b_2;

public class BleServiceConnection implements ServiceConnection {
    final BleConnectionWrapper wrapper;

    public BleServiceConnection(BleConnectionWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        qm.a_2.a.a("Ble onServiceConnected, BluetoothLeService connected!");
        wrapper.service = ((BluetoothLeService.LocalBinder) iBinder).getService();
        BluetoothLeService service = wrapper.service;
        boolean initialized = true;
        if (service.bluetoothManager == null) {
            service.bluetoothManager = (BluetoothManager) service.getSystemService(Context.BLUETOOTH_SERVICE);
            if (service.bluetoothManager == null) {
                qm.a_2.a.c("BluetoothLeService, Unable to initialize BluetoothManager.");
                initialized = false;
            }
        }
        if (initialized) {
            service.bluetoothAdapter = service.bluetoothManager.getAdapter();
            if (service.bluetoothAdapter == null) {
                qm.a_2.a.c("BluetoothLeService, Unable to obtain a BluetoothAdapter.");
                initialized = false;
            }
        }
        // Reports state 2 but does not return. The adapter check below keeps a failed setup from
        // connecting.
        if (!initialized) {
            qm.a_2.a.c("Ble onServiceConnected, Unable to initialize Bluetooth");
            wrapper.connectionState = 2;
            b_2.b().g(new IntBox(2));
        }

        if (wrapper.device == null) {
            qm.a_2.a.c("Ble onServiceConnected, Device is null, nothing to connect to.");
            wrapper.connectionState = 2;
            b_2.b().g(new IntBox(2));
            return;
        }

        // Automatically connects to the device upon successful start-up initialization.
        final String address = wrapper.device.getAddress();
        service = wrapper.service;
        if (service.bluetoothAdapter != null && address != null) {
            // Reuses the existing GATT only for the same address and only while it is open;
            // onUnbind clears it.
            if (service.deviceAddress != null && address.equals(service.deviceAddress) && service.bluetoothGatt != null) {
                qm.a_2.a.a("BluetoothLeService, Trying to use an existing mBluetoothGatt for connection.");
                service.bluetoothGatt.connect();
            } else {
                BluetoothDevice remoteDevice = service.bluetoothAdapter.getRemoteDevice(address);
                qm.a_2.a.a("BluetoothLeService, ------Trying to connect: " + remoteDevice.getName() + " - "
                        + remoteDevice.getAddress() + "----------");
                // autoConnect is true, so Android keeps trying until the device is reachable
                // instead of failing after a single direct attempt.
                service.bluetoothGatt = remoteDevice.connectGatt(service, true, service.gattCallback);
                qm.a_2.a.a("BluetoothLeService, Trying to create a new connection.");
                service.deviceAddress = address;
            }
        } else {
            qm.a_2.a.k("BluetoothLeService, BluetoothAdapter not initialized or unspecified address.");
        }
        // Set after the connect call, and also when no connection was attempted. Callbacks that
        // arrive earlier skip the listener.
        wrapper.service.dataListener = new PcmDataListener(BleServiceConnection.this);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        qm.a_2.a.c("Ble onServiceDisconnected, BluetoothLeService disconnected!");
        wrapper.service = null;
        wrapper.device = null;
        b_2.b().g(new IntBox(6));

    }
}
