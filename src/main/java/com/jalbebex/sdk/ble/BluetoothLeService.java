/*
 * Bound service that owns the GATT client and turns its callbacks into calls on the installed data
 * listener. Connection changes, service discovery, characteristic reads and notifications all
 * arrive in gattCallback, which casts dataListener to PcmDataListener and forwards connection
 * events, 16-bit samples and status bytes. Reads and notification changes go out through
 * readCharacteristic and setNotification, both no-ops until BleServiceConnection has set the
 * adapter and a GATT client exists. Unbinding closes that client.
 */
package com.jalbebex.sdk.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.support.ServiceUuids;

import java.util.UUID;
import timber.log.Timber;

public class BluetoothLeService extends Service {
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;

    /**
     * Set by BleServiceConnection when connecting and nulled by onUnbind; deviceAddress records
     * which device it belongs to so a later bind can reuse it.
     */
    public BluetoothGatt bluetoothGatt;
    public String deviceAddress;
    public final IBinder binder = new LocalBinder();

    public DataListener dataListener;

    /**
     * These callbacks run on a Bluetooth binder thread, not the main thread, so the listener and
     * everything it reaches are touched from that thread.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, final int newState) {
            // The status argument is not checked; only the new state picks the branch.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Connection events that arrive before BleServiceConnection installs the listener
                // are only logged.
                if (dataListener != null) {
                    PcmDataListener pcmDataListener=(PcmDataListener)dataListener;
                    pcmDataListener.onDeviceDisconnected();
                }
                Timber.i("BluetoothLeService, Disconnected from GATT server.");
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (dataListener != null) {
                    PcmDataListener pcmDataListener=(PcmDataListener)dataListener;
                    pcmDataListener.onDeviceConnected();

                }

                Timber.i("BluetoothLeService, Connected to GATT server.");
                // Discovery starts as soon as the link is up; its result arrives in
                // onServicesDiscovered, and the logged value only says whether the request was
                // accepted.
                Timber.i("BluetoothLeService, Attempting to start service discovery %s", bluetoothGatt.discoverServices());

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only a successful discovery reaches the listener, which then locates the data and
            // status characteristics.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (dataListener != null) {

                    PcmDataListener pcmDataListener=(PcmDataListener)dataListener;
                    pcmDataListener.onServiceDiscovered();

                }
            } else {
                Timber.w("BluetoothLeService onServicesDiscovered received: %d ", status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A read of the notify UUID becomes samples, a read of the write UUID passes its
                // raw bytes to pushStatusCode, and other UUIDs are ignored.
                if (ServiceUuids.notifyUuid.equals(characteristic.getUuid())) {
                    // The value is split into consecutive two-byte pairs, each read as a signed
                    // little-endian 16-bit sample: a 20-byte value gives index 0, 2, …, 18 and
                    // pushes 10 samples in order.
                    int index = 0;
                    for (int i = 0; i < characteristic.getValue().length; i += 2) {
                        ((PcmDataListener) dataListener).pushSample(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, index));
                        index += 2;

                    }
                } else if (ServiceUuids.writeUuid.equals(characteristic.getUuid())) {
                    ((PcmDataListener) dataListener).pushStatusCode(characteristic.getValue());
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (ServiceUuids.notifyUuid.equals(characteristic.getUuid())) {
                // Logs the arrival time and the sample count, which is the value length divided by
                // two.
                Timber.d("Data %s , %s \n", Long.toString(System.currentTimeMillis()), Integer.toString(characteristic.getValue().length/2));
                int index = 0;
                // Same two-byte split as a read, so notified and read data reach pushSample the
                // same way; each pair is also logged byte by byte.
                for (int i = 0; i < characteristic.getValue().length; i += 2) {
                    Timber.d("Data %s , %s \n ", Byte.toString(characteristic.getValue()[i]), Byte.toString(characteristic.getValue()[i + 1]));
                    ((PcmDataListener) dataListener).pushSample(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, index));
                    index += 2;
                }
            }

        }
    };

    /**
     * The read is asynchronous; its value comes back in onCharacteristicRead.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Timber.w("BluetoothLeService, BluetoothAdapter not initialized");
            return;
        }
        Timber.w("BluetoothLeService, Preparing to Read Characteristic: " + characteristic.getUuid());
        bluetoothGatt.readCharacteristic(characteristic);
    }

    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristic Characteristic to act on.
     * @param enabled        If true, enable notification.  False otherwise.
     */
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Timber.i("BluetoothLeService BluetoothAdapter not initialized");
            return;
        }
        // This call only sets local delivery; for the data characteristic the peer is also told by
        // writing the standard Client Characteristic Configuration descriptor (0x2902) below.
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        if (ServiceUuids.notifyUuid.equals(characteristic.getUuid())) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Closing and nulling the client makes the next onServiceConnected create a fresh
        // connection instead of reusing this one.
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // The default returns false, so later binds call onBind again rather than onRebind.
        return super.onUnbind(intent);
    }

    /**
     * Declares no methods; every callback site casts the listener to PcmDataListener.
     */
    public interface DataListener {
    }
}
