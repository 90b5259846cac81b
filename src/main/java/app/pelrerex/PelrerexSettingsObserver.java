/*
 * Reacts to LiveData updates on a device settings screen, with one observer class serving several
 * sources chosen by the action code. Action 0 fills in device details from the device record, then
 * registers a second observer with action 5 for the linked profile, and that observer fills the
 * profile panel through the default branch. Action 1 writes device history records to a text file
 * in the media directory and offers the file through a send intent. Action 2 shows the battery
 * level. Action 3 compares firmware versions and shows an update or a no-update dialog, and action
 * 4 handles removal of the device. In actions 3 and 4 the progress dialog is dismissed first for
 * every status and shown again on LOADING.
 */
package app.pelrerex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.HistoryData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.List;

import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.device.NotificationHelper;
import logging.AppLogger;
import app.securestore.WrappedSharedPreferences;
import app.support2.TlsSettings;
import analytics.EventTracker;
import device.CallbackData;

public final class PelrerexSettingsObserver implements Observer {
    /**
     * Selects the branch in onChanged; any value outside 0 to 4 falls into the profile branch,
     * which the device branch reaches by passing 5.
     */
    public final int action;
    public final PelrerexSettingsFragment fragment;

    public PelrerexSettingsObserver(PelrerexSettingsFragment pelrerexSettingsFragment, int action) {
        this.action = action;
        this.fragment = pelrerexSettingsFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.action) {
            case 0: {
                PelrerexSettingsFragment fragment = this.fragment;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) object;
                // A null device record leaves every field and view unchanged and starts no profile
                // lookup.
                if (deviceData != null) {
                    fragment.deviceData = deviceData;
                    // mideNixId must be set before the profile lookup below, which uses it as the
                    // key.
                    fragment.mideNixId = deviceData.getAttributes().getMideNixId();
                    String storedMacAddress = fragment.securePreferences.sharedPreferences.getString("pelrerex_mac_addr", null);
                    // An empty stored address is treated like a missing one, so the view receives
                    // null in both cases.
                    String macAddress = storedMacAddress == null || storedMacAddress.isEmpty() ? null : storedMacAddress;
                    deviceData.getRegistrationId();
                    fragment.bindingHolder.value.genderText.setText(deviceData.getAttributes().getDiscoverableName());
                    fragment.bindingHolder.value.setDeviceName(macAddress);
                    // Kept on the fragment because action 3 compares the latest available version
                    // against this value.
                    String firmwareVersion = fragment.firmwareVersion = fragment.deviceData.getFirmwareVersion();
                    fragment.bindingHolder.value.setSummary(firmwareVersion);
                    // The nested observer runs the default branch with each profile response and
                    // is bound to the view lifecycle, so it stops when the view is destroyed.
                    fragment.profileViewModel.getProfileDetails(fragment.mideNixId)
                            .observe(fragment.getViewLifecycleOwner(), new PelrerexSettingsObserver(fragment, 5));
                }
                return;
            }
            case 1: {
                PelrerexSettingsFragment fragment = this.fragment;
                CallbackData callbackData = (CallbackData) object;
                // An empty history list does nothing, not even dismiss the progress dialog; a null
                // result would throw NullPointerException here.
                if (((List) callbackData.result).size() > 0) {
                    List historyList = (List) callbackData.result;
                    fragment.dismissProgress();
                    // Without a context the file is not written and nothing is shared.
                    if (fragment.getContext() != null) {
                        new NotificationHelper();
                        Context context = fragment.getContext();
                        DeviceList.DeviceData deviceData = fragment.deviceData;
                        MediaStorage mediaStorage = fragment.mediaStorage;
                        Uri uriForFile;
                        if (context != null) {
                            File mediaDir = mediaStorage.getMediaDir();
                            File logFile = new File(mediaDir, "Pelrerex_logs.txt");
                            // Any earlier log file is deleted first, so the new file holds only
                            // the records from this read.
                            if (logFile.exists()) {
                                logFile.delete();
                                Object[] logArgs = new Object[0];
                                AppLogger.logger.log("sleepacelogs file exists ,deleting", logArgs);
                            }
                            try {
                                // The file starts with the MAC address and firmware version lines,
                                // followed by one block per history entry.
                                FileOutputStream stream = new FileOutputStream(logFile);
                                OutputStreamWriter writer = new OutputStreamWriter(stream);
                                writer.write("");
                                writer.flush();
                                writer.append("Mac Address : " + deviceData.getMacAddress());
                                writer.append("\n\r");
                                writer.append("Firmware Version : " + deviceData.getFirmwareVersion());
                                writer.append("\n\r");
                                // Each block is numbered from 1, e.g. the third entry starts with
                                // "3" and a row of equals signs. The summary, the four detail
                                // arrays, the analysis and the sca array follow, each line ending
                                // in \n\r.
                                for (int index = 0; index < historyList.size(); index++) {
                                    HistoryData historyData = (HistoryData) historyList.get(index);
                                    writer.append((index + 1)
                                            + " ==============================================================");
                                    writer.append("\n\r");
                                    writer.append(historyData.getSummary().toString());
                                    writer.append("\n\r");
                                    writer.append("Details");
                                    writer.append("\n\r");
                                    writer.append("breathRate [" + Arrays.toString(historyData.getDetail().getBreathRate()) + "]");
                                    writer.append("\n\r");
                                    writer.append("heartRate [" + Arrays.toString(historyData.getDetail().getHeartRate()) + "]");
                                    writer.append("\n\r");
                                    writer.append("status [" + Arrays.toString(historyData.getDetail().getStatus()) + "]");
                                    writer.append("\n\r");
                                    writer.append("statusValue [" + Arrays.toString(historyData.getDetail().getStatusValue()) + "]");
                                    writer.append("\n\r");
                                    writer.append(historyData.getAnalysis().toString());
                                    writer.append("\n\r");
                                    writer.append("Sca_array [" + Arrays.toString(historyData.getAnalysis().getSca_array()) + "]");
                                    writer.append("\n\r");
                                    writer.append("\n\r");
                                }
                                // Closing the writer flushes its buffer into the stream before the
                                // stream's own flush and close run.
                                writer.close();
                                stream.flush();
                                stream.close();
                                // A content URI from the FileProvider authority lets the receiving
                                // app read the file through the granted permission instead of
                                // through a file path.
                                uriForFile = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", logFile);
                            } catch (IOException e) {
                                String message = "error in sharing pelrerex logs file" + e;
                                Object[] logArgs = new Object[0];
                                AppLogger.logger.log(message, logArgs);
                                uriForFile = null;
                            }
                        } else {
                            uriForFile = null;
                        }
                        if (uriForFile != null) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            // Flags 1 and 2 are the read and write URI permission grants, so the
                            // chosen app can open the attached file.
                            intent.setFlags(1);
                            intent.addFlags(2);
                            intent.setType("text/txt");
                            intent.putExtra("android.intent.extra.STREAM", uriForFile);
                            intent.putExtra("android.intent.extra.EMAIL", new String[]{"device.logs@vendor.example"});
                            intent.putExtra("android.intent.extra.SUBJECT", "Comfort cloud Device logs");
                            intent.putExtra("android.intent.extra.TEXT", "Comfort cloud history data read from device and stored in the attached file");
                            fragment.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 2: {
                PelrerexSettingsFragment fragment = this.fragment;
                BatteryBean batteryBean = (BatteryBean) object;
                // Shows the battery quantity with a percent sign, e.g. 85 becomes "85%".
                fragment.bindingHolder.value.dateText.setText(String.valueOf(batteryBean.getQuantity()).concat("%"));
                return;
            }
            case 3: {
                PelrerexSettingsFragment fragment = this.fragment;
                Resource resource = (Resource) object;
                // Dismissed for every status before the switch; the LOADING case then shows the
                // dialog again with the update-check message.
                fragment.dismissProgress();
                switch (resource.status) {
                    case SUCCESS: {
                        fragment.dismissProgress();
                        String data = (String) resource.data;
                        if (data == null) {
                            break;
                        }
                        // The payload is split on ";" into version, CRC and size, e.g.
                        // "1.2.4;4096;2048\n" gives "1.2.4", 4096 and 2048 once the trailing
                        // newline is removed. Fewer than three parts throw
                        // ArrayIndexOutOfBoundsException, and non-numeric values throw
                        // NumberFormatException.
                        String latestVersion = data.split(";")[0];
                        fragment.firmwareCrc = Long.parseLong(data.split(";")[1]);
                        fragment.firmwareSize = Long.parseLong(data.split(";")[2].replace("\n", ""));
                        // Versions are compared by removing the dots and reading the digits as one
                        // integer, e.g. latest "1.2.4" becomes 124 and current "1.2.3" becomes
                        // 123, so the update dialog appears. firmwareVersion must already be set
                        // by action 0.
                        if (Integer.valueOf(latestVersion.replace(".", "")).intValue()
                                > Integer.valueOf(fragment.firmwareVersion.replace(".", "")).intValue()) {
                            // Without an attached activity neither dialog is shown, and CRC and
                            // size stay stored on the fragment.
                            if (fragment.getActivity() == null) {
                                break;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialogTheme);
                            builder.setMessage(R.string.new_fimrware_msg)
                                    .setPositiveButton(R.string.update, new PelrerexFirmwareDownloadListener(fragment, latestVersion))
                                    .setNegativeButton(R.string.ignore, new PelrerexDialogDismissListener(fragment));
                            builder.create().show();
                            break;
                        }
                        if (fragment.getActivity() == null) {
                            break;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialogTheme);
                        builder.setMessage(R.string.pelrerex_no_fw_update)
                                .setPositiveButton(R.string.ok, new PelrerexDialogDoneListener(fragment));
                        builder.create().show();
                        break;
                    }
                    case ERROR:
                        fragment.dismissProgress();
                        break;
                    case LOADING:
                        fragment.showProgress(R.string.check_for_fm_update);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 4: {
                PelrerexSettingsFragment fragment = this.fragment;
                Resource resource = (Resource) object;
                fragment.dismissProgress();
                switch (resource.status) {
                    case SUCCESS: {
                        Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0006 : success");
                        fragment.dismissProgress();
                        // On success the device session is disconnected and the local device data
                        // deleted before the main screen is started.
                        fragment.sleepViewModel.disconnect();
                        fragment.deviceViewModel.deleteDeviceData();
                        // A stored device type of "ble_device_all" is reset to
                        // "device_thermometer"; a missing key reads as "device_thermometer" and
                        // needs no write.
                        if (fragment.securePreferences.sharedPreferences.getString("ble_device_type", "device_thermometer").equals("ble_device_all")) {
                            WrappedSharedPreferences preferences = fragment.securePreferences;
                            preferences.editor.delegate.putString("ble_device_type", "device_thermometer");
                            preferences.editor.commit();
                        }
                        Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
                        intent.putExtra("from_ble_setup", true);
                        fragment.requireActivity().startActivity(intent);
                        // The model id and MAC are both derived from the registration id for the
                        // analytics event; a null deviceData would throw here, after the main
                        // screen has already been started.
                        EventTracker.getInstance().trackDeviceDeleted(
                                PermissionUtils.modelIdFromRegistrationId(fragment.deviceData.getRegistrationId()),
                                fragment.deviceData.getFirmwareVersion(),
                                PermissionUtils.macFromRegistrationId(fragment.deviceData.getRegistrationId()));
                        break;
                    }
                    case ERROR: {
                        Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0006 : error");
                        fragment.dismissProgress();
                        break;
                    }
                    case LOADING:
                        fragment.showProgress(R.string.remove_device);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                PelrerexSettingsFragment fragment = this.fragment;
                ProfileRegistrationResponse response = (ProfileRegistrationResponse) object;
                // A null response leaves the profile panel unchanged.
                if (response != null) {
                    // Only id, gender, name and creation time are copied into the entity bound to
                    // the panel.
                    MideNix mideNix = new MideNix(response.getID(), response.getGender(),
                            response.getName(), response.getCreatedAt());
                    fragment.bindingHolder.value.setMideNix(mideNix);
                }
                return;
            }
        }
    }
}
