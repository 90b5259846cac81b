/*
 * Handles the result of uploading a recording for LullabyRecordingFragment;
 * RecordingUploadObserver creates it. On success it measures the local file, computes its MD5
 * checksum and publishes a download request over MQTT with the file name, size, a fixed "20" and
 * the checksum. On failure it closes the loading dialog and shows an upload-failed snackbar.
 * Nothing is published when the fragment has no MQTT wrapper.
 */
package lullaby;

import androidx.lifecycle.Observer;

import app.config.LoadingDialog;
import logging.AppLogger;

import com.jalbebex.care.R;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AudioDownloadObserver implements Observer {
    public final LullabyRecordingFragment fragment;
    public final File audioFile;

    public AudioDownloadObserver(LullabyRecordingFragment lullabyRecordingFragment, File audioFile) {
        this.fragment = lullabyRecordingFragment;
        this.audioFile = audioFile;
    }

    @Override
    public void onChanged(Object o) {
        boolean success = (Boolean)o;
        if (success) {
            if (fragment.mqttWrapper != null) {
                // Integer division truncates: a 1500-byte file reports 1 and anything under 1024
                // bytes reports 0.
                long fileSizeInKB = audioFile.length() / 1024;

                String md5 = null;
                MessageDigest digest;
                try {
                    // If MD5 is unavailable the digest stays null, reading is skipped and the
                    // request still goes out with a null checksum.
                    digest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e1) {
                    digest = null;
                    AppLogger.logger.e("Exception while encrypting to md5");
                    e1.printStackTrace();
                }

                // Create an FileInputStream instance based on the specified file object
                //to check hash value
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(audioFile);
                } catch (FileNotFoundException e) {
                    AppLogger.logger.e("Exception while getting FileInputStream %s", e.getMessage());
                }

                // Without a readable file the checksum stays null
                if (fis != null) {
                    // Reads in 8 KB chunks until read returns -1 at end of file.
                    byte[] buffer = new byte[8192];
                    int length;
                    try {
                        if (digest != null) {
                            while ((length = fis.read(buffer)) > 0) {
                                digest.update(buffer, 0, length);
                            }

                            byte[] hash = digest.digest();
                            // BigInteger(1, hash) reads the hash as a positive number, but
                            // toString(16) drops leading zeros, so "%32s" pads on the left with
                            // spaces that become '0'; a hash starting with byte 0x0a yields 31
                            // digits that are padded to "0a...". The result is always 32 hex
                            // digits.
                            md5 = String.format("%32s", new BigInteger(1, hash).
                                    toString(16)).replace(' ', '0');
                        }
                    } catch (IOException e) {
                        // A read failure escapes onChanged as an unchecked exception, and the
                        // finally block still closes the stream first.
                        throw new RuntimeException("Unable to process file for MD5", e);
                    } finally {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            AppLogger.logger.e("Exception on closing MD5 input stream %s", e.getMessage());
                        }
                    }
                }
                AppLogger.logger.d("file path:"+audioFile.getAbsolutePath()+" md5:"+md5);
                // Firmware version and MAC address come from the fragment's device, so a device
                // must be set whenever a wrapper is.
                fragment.mqttWrapper.publish(MqttRequest.sendAudioDownloadRequest(fragment.registrationId,
                        fragment.device.getDeviceData().getFirmwareVersion(),
                        fragment.device.getDeviceData().getMacAddress(),
                        audioFile.getName(),
                        String.valueOf(fileSizeInKB),
                        "20",
                        md5));
            }
        } else {
            LoadingDialog.dismiss();
            SnackbarUtils.showSnackbar(fragment.requireContext(),
                    R.string.upload_failed, -1);
        }
    }
}
