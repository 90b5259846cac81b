/*
 * Applies GATT events and samples to the wrapper and to the UI listener. Each 16-bit sample is
 * appended to the listener's raw byte stream as little-endian PCM and passed to the heartbeat
 * communicator's data processor, together with the number of samples the audio track has not yet
 * played. Connection events set wrapper.connectionState and post IntBox codes, and service
 * discovery stores the data and status characteristics on the wrapper.
 */
package com.jalbebex.sdk.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.media.AudioTrack;

import app.support.IntBox;
import app.support.ServiceUuids;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;


import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class PcmDataListener implements BluetoothLeService.DataListener {
    final BleServiceConnection connection;

    public PcmDataListener(BleServiceConnection connection) {
        this.connection = connection;
    }

    public void pushSample(int sample) {

        // Samples are dropped while no listener is registered; a registered listener must be a
        // PrenatalHomeFragment, or the cast throws ClassCastException.
        if(connection.wrapper.listener!=null){

            PrenatalHomeFragment fragment = (PrenatalHomeFragment) connection.wrapper.listener;
            // little-endian 16-bit PCM
            try {
                // Low byte first: a sample of -2 is written as 0xFE then 0xFF, and 0x1234 as 0x34
                // then 0x12.
                fragment.rawDataStream.writeByte(sample & 0xff);
                fragment.rawDataStream.writeByte(sample >> 8 & 0xff);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An id of 0 means no processor exists yet; the first sample allocates a 24000-byte
            // direct buffer, keeps it on the fragment, and registers it to obtain the id.
            if (fragment.dataProcessorId == 0L) {
                ByteBuffer buffer = fragment.audioBuffer = ByteBuffer.allocateDirect(24000);
                fragment.dataProcessorId = fragment.heartbeatCommunicator.createDataProcessor(buffer);
            }
            try {
                // While playing, bufferCount is samples written minus the playback head, e.g. 5000
                // − 4200 = 800 not yet played; a missing or failing track counts as head 0. When
                // not playing, the last computed count is passed on.
                if (fragment.isPlaying) {
                    int writtenFrames = fragment.writtenSamples;
                    int playbackHeadPosition;
                    try {
                        AudioTrack track = fragment.audioTrack;
                        if (track != null) {
                            playbackHeadPosition = track.getPlaybackHeadPosition();
                        } else {
                            playbackHeadPosition = 0;
                        }
                    } catch (IllegalStateException e) {
                        playbackHeadPosition = 0;
                    }
                    fragment.bufferCount = writtenFrames - playbackHeadPosition;
                }
                fragment.heartbeatCommunicator.processData(fragment.dataProcessorId, sample, fragment.bufferCount);
            } catch (Exception e) {
                if (e.getMessage() == null) {
                    Timber.d("Exception message found null");
                } else {
                    Timber.d(e.getMessage());
                }
            }
        }
    }

    public void pushStatusCode(byte[] status) {
        Timber.d("Ble onStatusCharacteristicRead");
        // The byte is widened to int before shifting, and any byte value survives a 6-bit left and
        // right shift, so the result equals the signed byte: 0x85 gives -123.
        int statusValue = status[0] << 6 >> 6;
        connection.wrapper.statusValue = statusValue;
        // Subscribers read the new value from wrapper.statusValue after this event.
        EventBus.getDefault().post(new IntBox(5));
    }

    public void onDeviceConnected() {

        Timber.d("Ble Connected succesfully to device");
        connection.wrapper.connectionState = 1;
        EventBus.getDefault().post(new IntBox(1));
        Timber.w("onDeviceConnected, Device Connected");

    }

    public void onDeviceDisconnected() {

        Timber.d("Ble Device disconnected");
        connection.wrapper.connectionState = 2;
        // Clearing device means a later onServiceConnected or connect() timeout sees no device.
        connection.wrapper.device = null;
        EventBus.getDefault().post(new IntBox(2));

    }

    public void onServiceDiscovered() {

        Timber.d("Ble Service is discovered");
        // The connected code is posted again here, before the characteristics are located.
        EventBus.getDefault().post(new IntBox(1));
        BluetoothGatt gatt = connection.wrapper.service.bluetoothGatt;
        List<BluetoothGattService> services = gatt == null ? null : gatt.getServices();

        if (services != null) {
            // Only characteristics inside the service matching ServiceUuids.serviceUuid are taken;
            // a later match overwrites an earlier one.
            for (BluetoothGattService gattService : services) {
                if (ServiceUuids.serviceUuid.equals(gattService.getUuid())) {
                    for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics()) {
                        if (ServiceUuids.notifyUuid.equals(characteristic.getUuid())) {
                            connection.wrapper.dataCharacteristic = characteristic;
                            // The data characteristic is read once, then its notifications are set
                            // off both locally and in its descriptor.
                            connection.wrapper.service.readCharacteristic(characteristic);
                            connection.wrapper.service.setNotification(connection.wrapper.dataCharacteristic, false);
                        }

                        if (ServiceUuids.writeUuid.equals(characteristic.getUuid())) {
                            connection.wrapper.statusCharacteristic = characteristic;
                            // Storing statusCharacteristic is what lets readStatus issue reads
                            // from now on.
                            connection.wrapper.service.readCharacteristic(characteristic);
                        }
                    }
                }
            }
        }
    }
}
