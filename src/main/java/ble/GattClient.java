package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.UUID;

import logging.AppLogger;

/**
 * This class manages the connection to a GATT server on a remote device.
 */
public class GattClient {

  public BluetoothManager bluetoothManager = null;
  public BluetoothAdapter bluetoothAdapter = null;
  public BluetoothGatt gatt;
  public Context context;
  public UUID serviceUuid = null;
  public UUID characteristicUuid;
  public UUID descriptorUuid;
  public ValueMode notifyMode;
  public String deviceAddress;
  public boolean autoConnect = false;
  public static final int DEFAULT_VALUE = 0;
  /**
   * listener object used for interface data.
   */
  public GattListener listener;

  // String Deviceid which used to separate the device connections and disconnection.
  public String deviceId;
  // holds runtime values from notifications, indications and single read requests
  public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

    /**
     * Method which used to process the Bluetooth characteristics and send to associate the connected device
     * @param characteristic
     */
    public final void notifyValue(BluetoothGattCharacteristic characteristic) {
      // characteristicUuid must be set by connect before any read or change callback arrives.
      if (characteristicUuid.equals(characteristic.getUuid())) {
        byte value[] = characteristic.getValue();
        // notify the listener of the new value
        if (listener != null) {
          String result = "";
          if (BleUuids.BATTERY_LEVEL.equals(characteristic.getUuid())) {
            // Read as unsigned 8-bit at offset 0, so the result is "0" to "255".
            final int batteryLevel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            result = String.valueOf(batteryLevel);
          } else {
            // Needs at least five bytes. Byte 0 is shown as hex, bytes 3, 2, 1 are joined in that
            // order into one big-endian hex number, and byte 4 supplies the exponent.
            String temOne = String.format("%02X", value[0]);
            String temTwo = "";
            for (int i = 3; i > 0; i--) {
              temTwo += String.format("%02X", value[i]);
            }
            // This is the last byte, which is byte 4 when the value is exactly five bytes long.
            String mantissa = String.format("%02X", value[value.length - 1]);

            String signByte = String.format("%02X", value[4]);
            BigInteger bi = new BigInteger(signByte, 16);
            String binaryString = bi.toString(2);
            int decimal = Integer.parseInt(binaryString, 2);
            // decimal is 0..255, so complement is always negative and its binary string is always
            // 32 characters. That keeps substring(24) valid and yields 255 minus the byte.
            int complement = ~decimal;
            String binary = Integer.toBinaryString(complement);
            int exponenet = Integer.parseInt(binary.substring(24), 2);

            int numBits = decimal < 128 ? exponenet - 256 : exponenet;
            // numBits ends up as the exponent byte read as signed, negated. Byte 0xFF gives 1
            // (scale 10^-1); byte 0x00 gives 0 (scale 1).
            numBits += Integer.parseInt("1", 2);

            double temp = Integer.parseInt(temTwo.trim(), 16);
            // Example: bytes 00 6C 0E 00 FF give temTwo "000E6C" = 3692 and numBits 1. t is 369.2
            // and the result is "369.2 00 FF".
            double t = temp * Math.pow(10, -numBits);

            // English locale keeps '.' as the separator, with exactly one fraction digit.
            NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
            format.setMaximumFractionDigits(1);
            format.setMinimumFractionDigits(1);

            if (t >= Float.valueOf(1)) {
              result = format.format(t) + " " + temOne + " " + mantissa;
            } else {
              // Values below 1 are passed on as the raw bytes decoded as text.
              result = new String(value);
            }
          }
          listener.onCharacteristicValue(result, deviceId);
        }
      }
    }

    /**
     * Forwards changed characteristic values to the listener.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      notifyValue(characteristic);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        notifyValue(characteristic);
      }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
      if (newState == BluetoothProfile.STATE_CONNECTED) {
        // successfully connected to the GATT Server
        Log.i("b", "Connected to GATT client. Attempting to start service discovery");
        // The listener only hears of a successful connection later, from onServicesDiscovered.
        gatt.discoverServices();

      } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
        // disconnected from the GATT Server
        Log.i("b", "Disconnected from GATT client");
        if (listener != null) {
          listener.onConnected(false, deviceId);
        }
      }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                  int status) {
      if (descriptorUuid.equals(descriptor.getUuid())) {
        // Once the subscription descriptor is written, the characteristic is read again so the
        // listener gets a current value.
        gatt.readCharacteristic(gatt.getService(serviceUuid).getCharacteristic(characteristicUuid));
      }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
      if (status == BluetoothGatt.GATT_SUCCESS) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        // Reported true only when the service, characteristic and descriptor were all found. A
        // missing descriptor reports false even though a read was already issued.
        boolean connected = false;
        if (service != null) {
          BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
          if (characteristic != null) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
            // With notify or indicate, the read follows in onDescriptorWrite.
            if (descriptor == null
                || (notifyMode != ValueMode.INDICATE && notifyMode != ValueMode.NOTIFY)) {
              gatt.readCharacteristic(characteristic);
            }
            if (descriptor != null) {
              // Enables callbacks locally. The descriptor write below asks the remote device to
              // send them. In READ mode no descriptor value is set before the write.
              gatt.setCharacteristicNotification(characteristic, true);
              if (notifyMode == ValueMode.INDICATE) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
              } else if (notifyMode == ValueMode.NOTIFY) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
              }
              GattClient.this.gatt.writeDescriptor(descriptor);

              connected = true;
            }
          }
        }
        if (listener != null) {
          listener.onConnected(connected, deviceId);
        }
      } else {
        // On failure the listener is not called at all.
        Log.w("b",
            "onServicesDiscovered received: " + status);
      }
    }
  };

  /**
   * initialization of all the necessary variables to establish the connection inside GATT
   *
   * @param context              activity context
   * @param deviceAddress        device address
   * @param serviceUuid          service uuid
   * @param characteristicUuid   characteristic uuid
   * @param descriptorUuid       descriptor uuid
   * @param notificationCallback {@link GattListener}
   *                             callback
   */
  public void connect(Context context, String deviceAddress, UUID serviceUuid,
                      UUID characteristicUuid, UUID descriptorUuid, ValueMode notify,
                      String deviceId, boolean autoConnect, GattListener notificationCallback) {

    // A non-null serviceUuid marks an earlier connect. disconnect clears the listener and
    // unregisters the receiver before they are set again.
    if (this.serviceUuid != null) {
      disconnect();
    }

    this.context = context;
    this.listener = notificationCallback;
    this.deviceAddress = deviceAddress;
    this.serviceUuid = serviceUuid;
    this.characteristicUuid = characteristicUuid;
    this.descriptorUuid = descriptorUuid;
    this.notifyMode = notify;
    this.autoConnect = autoConnect;
    this.deviceId = deviceId;

    bluetoothManager = (BluetoothManager) context
        .getSystemService(Context.BLUETOOTH_SERVICE);
    bluetoothAdapter = bluetoothManager.getAdapter();

    // Ensures Bluetooth LE is available on the device.
    if (bluetoothAdapter == null) {
      Log.w("b", "Bluetooth is not supported");
      // Unchecked, so callers must be ready for connect to throw on devices without Bluetooth or
      // BLE.
      throw new RuntimeException("GATT client requires Bluetooth support");
    } else if (!this.context.getPackageManager().hasSystemFeature(
        PackageManager.FEATURE_BLUETOOTH_LE)) {
      Log.w("b", "Bluetooth LE is not supported");
      throw new RuntimeException("GATT client requires Bluetooth support");
    } else {
      // listens for Bluetooth adapter state changes
      final IntentFilter stateFilter = new IntentFilter(
          BluetoothAdapter.ACTION_STATE_CHANGED);
      // Registered on every connect; disconnect is the only place it is unregistered.
      this.context.registerReceiver(mBluetoothReceiver, stateFilter);
      if (!bluetoothAdapter.isEnabled()) {
        Log.w("b",
            "Bluetooth is currently disabled... enabling");

        // No GATT connection is started in this call. The receiver reacts only to STATE_OFF.
        bluetoothAdapter.enable();
      } else {
        Log.i("b",
            "Bluetooth enabled... starting client");
        if (bluetoothAdapter == null) {
          bluetoothAdapter = bluetoothManager.getAdapter();
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(this.deviceAddress);
        // connect to the GATT server on the device
        if (gatt != null) {
          // Releases any earlier client before the reference is replaced.
          gatt.close();
        }
        // Results arrive on gattCallback. A null return is only logged.
        gatt = device.connectGatt(this.context, this.autoConnect, gattCallback);
        if (gatt == null) {
          Log.w("b",
              "Unable to create GATT client");
        }
      }
    }
  }

  /**
   * disconnecting connected devices.
   */
  public void disconnect() {
    // Cleared first, so the closeGatt below never fires onGattConnectionStatus and later callbacks
    // find no listener.
    listener = null;

    closeGatt();
    if (context != null) {
      try {
        context.unregisterReceiver(mBluetoothReceiver);
      } catch (IllegalArgumentException e) {
        android.util.Log.i("b",
            "mBluetoothReceiver not register");
      }
    }


  }

  /**
   * Closes the GATT connection and notifies the listener.
   */
  public final void closeGatt() {
    // Called before the connection is closed. The Bluetooth-off receiver also calls this method,
    // and there the listener may still be set.
    if (listener != null) {
      listener.onGattConnectionStatus(true, deviceId);
    }
    if (gatt != null) {
      AppLogger.log.info("mBluetoothGatt disconnect called");
      gatt.disconnect();
      gatt.close();
      gatt = null;
    }
    if (bluetoothAdapter != null) {
      // Fetched again from the manager on the next connect.
      bluetoothAdapter = null;
    }
  }

  /**
   * Closes the GATT connection when the Bluetooth adapter turns off.
   */
  public final BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A missing state extra is treated as off and closes the connection.
      int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
      if (state == BluetoothAdapter.STATE_OFF) {
        closeGatt();
      }
    }
  };

  /**
   * Gatt listener interface to send data for the place which implements this interface.
   */
  public interface GattListener {

    /**
     * @param value    returns the fetched data from GATT.
     * @param deviceId
     */
    public void onCharacteristicValue(String value, String deviceId);

    /**
     * @param connected returns the boolean value which indicates for the required place about the
     *                  connection status.
     * @param deviceId  returns the deviceId of the disconnected device.
     */
    public void onConnected(boolean connected, String deviceId);

    /**
     * Receives true from closeGatt when the connection is being closed while a listener is still
     * set.
     */
    public void onGattConnectionStatus(boolean status, String deviceId);
  }
}
