/*
 * Binds one camera row of a device list and keeps it current. It shows availability, the latest
 * snapshot, the last motion event, battery, sharing badges and an optional promotion card. It can
 * play a live stream inline through a per-device FFMpegPlayer whose messages come back to
 * handleMessage on the main looper. It also listens to the MQTT wrapper of the device, or of its
 * parent, to apply privacy, SD card, battery, temperature and online/offline changes.
 * bindViewHolder must run first, because every other method reads the device, parent and helper
 * fields it sets. The isStreaming flag, shared between the handler, stopStreaming and
 * showDeviceStatus, decides whether the idle or the streaming views are shown.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvents;
import analytics.EventTracker;

import com.google.gson.Gson;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.tls.KeyStoreUtils;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.MediaPlayerUtil;

import app.databinding.GeneralCameraViewHolderBinding;

import app.accounts.ConfirmDialogFragment;
import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.accounts.UiCallback;

import app.storage2.DeviceKeys;

import app.livestream.FloatingStreamManager;

import app.camera.observer.MqttCommandUtils;

import app.securestore.SecureSharedPreferences;

import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;

import app.dashboard.ActionItemModel;
import app.dashboard.DashboardItem;
import app.dashboard.HeaderModel;

import app.support2.AnalyticsEvent;
import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;

import app.config.BackgroundRunner;
import app.config.DeviceUtil;
import app.config.LoadingDialog;
import app.config.MediaHelper;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.MediaStoreSignature;
import android.graphics.drawable.Drawable;
import com.iterable.iterableapi.IterableApi;

/**
 * Acts as its own Handler.Callback, so player and video view messages posted to mHandler arrive in
 * handleMessage on the main thread. It is also the UiCallback for clicks on the promotion card.
 */
public class GeneralCameraViewHolder extends RecyclerView.ViewHolder implements Handler.Callback, UiCallback {
    /**
     * The values 140 and 90 are the dp widths that showDeviceStatus gives subtitleText in the
     * normal and narrowed layouts.
     */
    private static final int NORMAL_MAX_WIDTH_CAMERA_NAME = 140;
    private static final int SUB_MAX_WIDTH_CAMERA_NAME = 90;
    /**
     * 5 * 60 * 1000 = 300000 ms. timeIntervalCheck allows a new temperature request only when more
     * than this has passed since the stored time.
     */
    private static final long TEMPERATURE_INTERVAL = 5 * 60 * 1000L;

    @Inject
    public UserPreferences userSharedPrefUtil;

    private GeneralCameraViewHolderBinding mBinding;
    /**
     * mParentDevice is the list entry whose registration id matches the bound device's parent id,
     * or null for a top-level device. mDSTDevice is only read by getTimezoneIDIfMissing.
     */
    private Device mDevice, mParentDevice, mDSTDevice;
    private DeviceList.DeviceData mDeviceData;
    private List<Device> mDeviceList;
    /**
     * Keyed by registration id; setMotionEvent reads the bound device's latest event from it.
     */
    private HashMap<String, DeviceEventList.Events> mDeviceEventMap;
    /**
     * Holds the per-device "audio_muted" preference and is bound to the layout as OnlineLive.
     */
    private MutableLiveData<Boolean> isMute = new MutableLiveData<>();
    private DevicePreferences mDeviceSharedPrefUtil;
    private SecureSharedPreferences persistentSharedPrefUtil;
    public SubscriptionState mUserProperty;
    private MutableLiveData<Device> deviceMutableLiveData = new MutableLiveData<>();
    /**
     * Created on the main looper with this holder as callback. It is handed to the FFMpegPlayer
     * and the video view, so their status messages are processed on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * Set true by the stream-start message and cleared by the stop messages and by foreground
     * stopStreaming. While it is true, showDeviceStatus leaves the streaming views as they are.
     */
    private boolean isStreaming = false;
    public MediaStorage mFileUtils;
    /**
     * isActionMode is bound as PowerConnectedLive, isSelected as StreamingLive and noOfDays as
     * SignalLevelLive.
     */
    private MutableLiveData<Boolean> isActionMode = new MutableLiveData<>();
    private MutableLiveData<Boolean> isSelected = new MutableLiveData<>();
    private MutableLiveData<Integer> noOfDays = new MutableLiveData<>();
    public RemoteConfigReader mHubbleRemoteConfigUtil;
    public AnalyticsEvents mHubbleAnalyticsManager;
    private DeviceActionListener deviceListItemClickListener;
    private DeviceManagementViewModel deviceViewModel;
    private DeviceMqttWrapper deviceMqttWrapper;
    /**
     * Kept as fields so each rebind can pass the same instances to removeObserver; a fresh method
     * reference would not match the one registered earlier.
     */
    private final Observer<Event<MqttResponse>> responseObserver = this::processResponse;
    private final Observer<MqttStatus> statusObserver = this::onMqttStatusChanged;

    public GeneralCameraViewHolder(@NonNull GeneralCameraViewHolderBinding itemView) {
        super(itemView.getRoot());
        mBinding = itemView;
    }

    /**
     * Holders are recycled, so every bind resets the whole row for childDevices[position]. The
     * order matters: fields are assigned first, then the views are filled from them, then
     * observers on the previous MQTT wrapper are removed before a new wrapper is chosen. The
     * parent is only looked up when the device data carries a parent entry.
     */
    public void bindViewHolder(List<Device> childDevices, final int position, DeviceActionListener listener, MediaStorage fileUtils, HashMap<String, DeviceEventList.Events> deviceEventMap, DevicePreferences deviceSharedPrefUtil, SubscriptionState userProperty, boolean isActionMode, boolean isSelected, AnalyticsEvents analyticEvents, Device dstCheckDevice, RemoteConfigReader remoteConfigReader, SecureSharedPreferences persistentSharedPrefUtil, DeviceManagementViewModel deviceViewModel) {
        Device parentDevice = null;
        // Hidden on every bind; only a successful privacy response in processResponse shows it
        // again.
        mBinding.contentLayout.setVisibility(View.GONE);
        if (childDevices.get(position).getDeviceData().getParent() != null) {
            parentDevice = DeviceUtil.getDeviceByRegistrationId(childDevices, childDevices.get(position).getDeviceData().getParent().getParentRegID());
        }
        final Device device = childDevices.get(position);
        Timber.d("Bind view holder called %s", device.getDeviceData().getName());
        this.mDeviceList = childDevices;
        this.mFileUtils = fileUtils;
        this.mDeviceSharedPrefUtil = deviceSharedPrefUtil;
        this.mDSTDevice = dstCheckDevice;
        this.deviceListItemClickListener = listener;
        this.deviceViewModel = deviceViewModel;
        this.persistentSharedPrefUtil = persistentSharedPrefUtil;
        mBinding.setSettingsViewModel(this);
        mDeviceData = device.getDeviceData();
        this.mParentDevice = parentDevice;
        this.mDevice = device;
        this.mDeviceEventMap = deviceEventMap;
        // The binding's device variable gets the parent here, which is null for top-level devices.
        // The row's own device goes through deviceMutableLiveData. processResponse later sets it
        // to mDevice.
        mBinding.setDevice(parentDevice);
        deviceMutableLiveData.setValue(mDevice);
        mBinding.setDeviceLiveData(deviceMutableLiveData);
        mBinding.setDeviceViewModel(listener);
        this.mUserProperty = userProperty;
        this.isSelected.setValue(isSelected);
        this.isActionMode.setValue(isActionMode);
        mBinding.setSignalLevelLive(noOfDays);
        mBinding.setEnabled(mUserProperty.isDeviceReady);
        mBinding.setPowerConnectedLive(this.isActionMode);
        mBinding.setStreamingLive(this.isSelected);
        this.mHubbleRemoteConfigUtil = remoteConfigReader;
        this.mHubbleAnalyticsManager = analyticEvents;
        // The promotion bindings are cleared on every bind because a recycled holder may have
        // shown the card before. Only the first row fills them again.
        mBinding.setThermometerData(null);
        mBinding.setDashboardItem(null);
        mBinding.setWellnessItem(null);
        if (position == 0) {
            showDevicePromotion();
        }
        String[] permissionList = PermissionUtils.permissionList;
        // Runs before setCameraStatus, so the privacy click listener and constraints are in place
        // before the status views are filled.
        updateConstraints();
        // Reset before setCameraStatus so that an online result shows the idle views instead of
        // keeping streaming ones from a previous bind.
        this.isStreaming = false;
        setCameraStatus();
        // Battery views are only filled for battery-operated devices that are currently available.
        if (mDevice.isDeviceBatteryOperated() && mDevice.getDeviceData().isIsAvailable()) {
            updateBattery();
        }

        boolean soundAlertMute = this.mDeviceSharedPrefUtil.getDeviceBoolean(mDeviceData.getRegistrationId(), "audio_muted", false);
        mBinding.setOnlineLive(isMute);
        isMute.setValue(soundAlertMute);
        // A device shared with this user gets no badge. An owned device with permissions shows the
        // shared icon. Otherwise it shows the share icon, with the hint text visible until the
        // "camera_sharing_hint" flag is stored.
        if (mDeviceData.isSharedDevice()) {
            mBinding.badgeIcon.setVisibility(View.GONE);
        } else {
            mBinding.badgeIcon.setVisibility(View.VISIBLE);
            if (mDeviceData.getPermissions() != null && mDeviceData.getPermissions().size() > 0) {
                mBinding.badgeIcon.setImageResource(R.drawable.ic_camera_shared);
                mBinding.valueText.setVisibility(View.GONE);
            } else {
                boolean isSharingIconInfoGave = deviceSharedPrefUtil.getDeviceBoolean(mDevice.getDeviceData().getRegistrationId(), "camera_sharing_hint", false);
                mBinding.valueText.setVisibility(isSharingIconInfoGave ? View.GONE : View.VISIBLE);
                mBinding.badgeIcon.setImageResource(R.drawable.ic_share);
            }
        }
        mBinding.playIcon.setVisibility(View.INVISIBLE);
        setDailySummary();
        setMotionEvent();
        setCameraSharing();

        // Detaches from the wrapper used by the previous bind, which may belong to another device.
        // This happens before the early return below, so an unavailable device is left with no
        // observers at all.
        if (deviceMqttWrapper != null) {
            deviceMqttWrapper.getMqttResponse().removeObserver(responseObserver);
            deviceMqttWrapper.getMqttStatus().removeObserver(statusObserver);
        }
        if (!childDevices.get(position).getDeviceData().isIsAvailable())
            return;

        // A child device has no connection of its own here and uses its parent's MQTT wrapper.
        if (null != parentDevice)
            deviceMqttWrapper = parentDevice.getDeviceMqttWrapper();
        else
            deviceMqttWrapper = childDevices.get(position).getDeviceMqttWrapper();
        // When the wrapper is already connected, the response observer is registered right away.
        // Otherwise the status observer waits for CONNECTED and onMqttStatusChanged registers it
        // then.
        if (deviceMqttWrapper.isMqttConnected() == MqttStatus.CONNECTED) {
            Timber.d("Mqtt is connected");
            updateMqttCommands();
        } else {
            Timber.d("Mqtt is disConnected");
            // The status observer is added only when the wrapper's response LiveData has no
            // observers at all. If another row already observes that wrapper's responses, this row
            // does not start waiting for the connection.
            if (!deviceMqttWrapper.getMqttResponse().hasObservers()) {
                deviceMqttWrapper.getMqttStatus().observe(mBinding.getLifecycleOwner(), statusObserver);
            }
        }

    }

    /**
     * Each call registers the response observer afresh, tied to the binding's lifecycle owner. A
     * temperature request is published only for devices that support it, once timeIntervalCheck
     * passes.
     */
    private void updateMqttCommands() {
        Timber.d("updateMqttCommands");
        // Removing first keeps a second observe call from adding the same observer again. LiveData
        // also rejects one observer registered with two different lifecycle owners, which a
        // recycled holder could otherwise hit.
        deviceMqttWrapper.getMqttResponse().removeObserver(responseObserver);
        deviceMqttWrapper.getMqttResponse().observe(mBinding.getLifecycleOwner(), responseObserver);
        if (mDevice.doesSupportTemperature() && timeIntervalCheck()) {
            deviceMqttWrapper.publish(MqttRequest.getTemperatureRequest(mDeviceData.getRegistrationId(), mDeviceData.getFirmwareVersion(), mDeviceData.getMacAddress()));
        }
    }

    private void addPrivacySwitchListener() {
        // Only attached by updateConstraints, for devices that support privacy mode and are
        // available.
        mBinding.toggle.setOnClickListener(view -> onPrivacySwitchClicked(view));
    }

    /**
     * Resolves a connection key from the device, or from its parent when the device has none, and
     * returns without touching the status views if neither has one. An unavailable device, or an
     * available child whose parent is unavailable, shows the offline state (1). Any other case
     * shows the snapshot and lets updateStatus pick the state.
     */
    private void setCameraStatus() {

        String deviceSid;
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return;
            }
            if (mParentDevice.getDeviceData().getHubbleStr() == null) {
                return;
            }
            deviceSid = DeviceKeys.getHubbleKey(mParentDevice);

        } else {
            deviceSid = mDeviceData.getHubbleStr().getKey();
        }
        if (mDeviceData.isIsAvailable()) {
            // Fills statusIcon with the snapshot or placeholder before updateStatus chooses the
            // status text.
            showDefaultImage();
            if (mParentDevice != null) {
                if (mParentDevice.getDeviceData().isIsAvailable()) {
                    updateStatus(deviceSid);
                } else {
                    showDeviceStatus(1);
                }
            } else {
                updateStatus(deviceSid);
            }
        } else {
            showDeviceStatus(1);
        }
    }

    public void setCameraSharing() {
    }

    /**
     * Maps the key's retry count from NetworkMonitor to a status code. A positive count means
     * online (5). If the phone has no network it means 4. A count of -1 means stream error (2).
     * Anything else, such as 0, shows connecting (3). For example, retry 0 with the network up
     * gives 3, and retry 3 gives 5 whatever the network state.
     */
    private void updateStatus(String deviceSid) {
        int retry = NetworkMonitor.getRetryCount(deviceSid);
        // Logs the device name and retry count under the tag of the NEO connection mode.
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0010 - " + mDeviceData.getName() + " : " + retry);
        if (retry > 0) {
            showDeviceStatus(5);
        } else if (!NetworkMonitor.isNetworkConnected(mBinding.getRoot().getContext())) {
            showDeviceStatus(4);
        } else if (retry == -1) {
            showDeviceStatus(2);
        } else {
            showDeviceStatus(3);
        }
        // Setting the selected state lets a marquee-ellipsized TextView scroll. It is only set
        // when it is not already on.
        if (!mBinding.subtitleText.isSelected()) {
            mBinding.subtitleText.setSelected(true);
        }
    }

    /**
     * Owned devices show signalIcon. batteryText stays visible until the "daily_summary_hint" flag
     * is stored, and while it shows, the Charging binding gets isBabyCamera. Shared devices hide
     * signalIcon and leave batteryText unchanged.
     */
    private void setDailySummary() {
        if (!mDevice.getDeviceData().isSharedDevice()) {
            mBinding.signalIcon.setVisibility(View.VISIBLE);
            boolean noDailySummaryHint = mDeviceSharedPrefUtil.getDeviceBoolean(mDevice.getDeviceData().getRegistrationId(), "daily_summary_hint", false);
            if (noDailySummaryHint) {
                mBinding.batteryText.setVisibility(View.GONE);
            } else {
                mBinding.batteryText.setVisibility(View.VISIBLE);
                mBinding.setCharging(mDevice.isBabyCamera());
            }
        } else {
            mBinding.signalIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows "no events" when the map is null or empty, or has no entry for this registration id.
     * Otherwise it builds the text from the alert message and the event time converted into the
     * chosen time zone.
     */
    private void setMotionEvent() {
        if (mDeviceEventMap == null || mDeviceEventMap.size() == 0) {
            mBinding.countText.setText(R.string.no_events);
            return;
        }
        DeviceEventList.Events deviceEvent = mDeviceEventMap.get(mDeviceData.getRegistrationId());
        if (deviceEvent != null) {
            mBinding.countText.setVisibility(View.VISIBLE);
            TimeZone timeZone = null;
            // When mUserProperty.isEnabled is set, the phone's zone is used. Otherwise MediaHelper
            // derives a zone from the device's offset, its zone id (or the borrowed one when
            // empty) and the event's DST flag.
            if (mUserProperty.isEnabled) {
                timeZone = TimeZone.getDefault();
            } else {
                String timeZoneId = TextUtils.isEmpty(mDevice.getDeviceData().getTimeZoneId()) ? getTimezoneIDIfMissing() : mDevice.getDeviceData().getTimeZoneId();
                timeZone = MediaHelper.getTimeZone(mDevice.getDeviceData().getTimeZone(), timeZoneId, deviceEvent.isDSTEvent());
            }
            // A null from PermissionUtils falls back to the message carried by the event.
            String message = PermissionUtils.getEventMessage(mBinding.getRoot().getContext(), deviceEvent.getAlertType(), deviceEvent.getEventValue(), mUserProperty.isScheduleEnabled);
            if (message == null) {
                message = deviceEvent.getAlertMessage();
            }
            String eventTime = deviceEvent.getEventTime();
            boolean is24HourFormat = mUserProperty.is24HourFormat;
            Dialog dialog = MediaHelper.progressDialog;
            String dateTime = "";
            // With no event time, dateTime stays empty and the text is still formatted with an
            // empty time part.
            if (eventTime != null) {
                // Falls back to the phone's zone if MediaHelper returned no zone.
                if (timeZone == null) {
                    timeZone = TimeZone.getDefault();
                }
                Timber.d("getLocalEventTime:" + eventTime);
                // Event times arrive in UTC and are shown in the device's time zone
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    // The parsed instant is formatted in the chosen zone. For example, 14:05 UTC
                    // in a zone at UTC+2 shows as 16:05 in 24-hour mode and as 04:05 PM in 12-hour
                    // mode, each followed by day and month.
                    Date date = utcFormat.parse(eventTime);
                    SimpleDateFormat localFormat;
                    if (is24HourFormat) {
                        localFormat = new SimpleDateFormat("HH:mm, dd MMM", Locale.getDefault());
                    } else {
                        localFormat = new SimpleDateFormat("hh:mm a, dd MMM", Locale.getDefault());
                    }
                    localFormat.setTimeZone(timeZone);
                    dateTime = localFormat.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            String text = mBinding.getRoot().getContext().getResources().getString(R.string.event_string, message, dateTime);
            mBinding.countText.setText(text);
            // Passes the alert type to the layout, which can use it to style the event line.
            mBinding.setAlertType(deviceEvent.getAlertType());
        } else {
            mBinding.countText.setText(R.string.no_events);
        }
    }

    /**
     * Uses the parent's key only when the device has no key of its own and the parent has one. In
     * every other case it reads the device's own key.
     */
    private String getDeviceSid() {
        String deviceSid = null;
        if (mDeviceData.getHubbleStr() == null && mParentDevice != null) {
            if (mParentDevice.getDeviceData().getHubbleStr() != null) {
                deviceSid = DeviceKeys.getHubbleKey(mParentDevice);

            }
        }
        if (deviceSid == null) {
            deviceSid = mDeviceData.getHubbleStr().getKey();
        }
        return deviceSid;
    }


    /**
     * Borrows the zone id of mDSTDevice when the two UTC offsets differ by at most 2.0, and
     * returns null otherwise or when there is no such device. For example, offsets 5.5 and 4.0
     * differ by 1.5 and borrow the id, while 5.5 and 1.0 differ by 4.5 and give null.
     */
    private String getTimezoneIDIfMissing() {
        String timeZoneId = null;
        if (mDSTDevice == null)
            return timeZoneId;
        double dstdifference = Math.abs(mDSTDevice.getDeviceData().getTimeZone() - mDevice.getDeviceData().getTimeZone());
        if (dstdifference <= 2.0) {
            timeZoneId = mDSTDevice.getDeviceData().getTimeZoneId();
        }
        return timeZoneId;
    }

    /**
     * Toggles the shown temperature between the two units by parsing the number before the unit
     * suffix. Text that is empty or contains the empty_value string is left alone. For example, 20
     * with the celsius suffix becomes 9*20/5+32 = 68 with the fahrenheit suffix, and 68 converts
     * back to 5*(68-32)/9 = 20.
     */
    public void changeTempUnits(Context context) {
        String currentTemp = mBinding.unitText.getText().toString();

        if (!TextUtils.isEmpty(currentTemp) && !currentTemp.contains(context.getResources().getString(R.string.empty_value))) {
            float convertNum = 0;
            String appendUnit = "";

            if (currentTemp.contains(context.getString(R.string.celsius))) {
                float value = Float.parseFloat(currentTemp.split(context.getString(R.string.celsius))[0]);
                convertNum = ((9 * value) / 5) + 32;
                appendUnit = context.getString(R.string.fahrenheit);
            } else {
                float value = Float.parseFloat(currentTemp.split(context.getString(R.string.fahrenheit))[0]);
                convertNum = (5 * (value - 32)) / 9;
                appendUnit = context.getString(R.string.celsius);
            }

            // The result is rounded to a whole number. Locale.ENGLISH keeps plain ASCII digits and
            // minus sign, so Float.parseFloat can read the text on the next toggle.
            currentTemp = String.format(Locale.ENGLISH, "%.0f", convertNum);
            mBinding.unitText.setText(currentTemp + appendUnit);
        }
    }

    /**
     * Status codes follow the case comments: 1 offline, 2 stream error, 3 connecting, 4 no
     * network, 5 online. The shared reset hides play, animation and chevron first. With an active
     * plan and no block, the subtitle gets the 140 dp width and the footer is hidden, which case 5
     * may narrow again.
     */
    private void showDeviceStatus(int errorType) {
        mBinding.playIcon.setVisibility(View.INVISIBLE);
        mBinding.animation.setVisibility(View.INVISIBLE);
        mBinding.chevronIcon.setVisibility(View.GONE);
        mBinding.subtitleText.setSelected(true);
        if (mUserProperty.planInfo.active && !mUserProperty.isBlocked) {
            mBinding.subtitleText.setMaxWidth(PermissionUtils.dpToPx(mBinding.getRoot().getContext(), 140));
            mBinding.footerText.setVisibility(View.GONE);
        }
        switch (errorType) {
            case 1: { //camera deviceStatus
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.statusText.setText(R.string.offline);
                mBinding.timeText.setVisibility(View.VISIBLE);
                mBinding.secondaryText.setVisibility(View.VISIBLE);
                mBinding.timeText.setText(R.string.camera_offline);
                mBinding.secondaryText.setText(R.string.offline_error);
                mBinding.statusIcon.setVisibility(View.VISIBLE);
                mBinding.statusIcon.setImageDrawable(mBinding.getRoot().getContext().getResources().getDrawable(2131231226));
                break;
            }
            case 2: { //stream error
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_standby), null, null, null);
                mBinding.statusText.setText(R.string.connection_error);
                mBinding.timeText.setVisibility(View.VISIBLE);
                mBinding.secondaryText.setVisibility(View.VISIBLE);
                mBinding.timeText.setText(R.string.something_wrong);
                // Resolves the key the same way as setCameraStatus. Without one the case returns
                // early, before the error text and statusIcon are set.
                String baseSid = null;
                if (mDeviceData.getHubbleStr() == null) {
                    if (mParentDevice == null) {
                        return;
                    }
                    if (mParentDevice.getDeviceData().getHubbleStr() == null) {
                        return;
                    }
                    baseSid = DeviceKeys.getHubbleKey(mParentDevice);
                } else {
                    baseSid = mDeviceData.getHubbleStr().getKey();
                }
                // The code stays -2 when there is no key or no connect service. Code 1005 selects
                // the restart message; every other value, including -2, selects the unknown-error
                // text.
                int errorCode = -2;
                if (baseSid != null && MainActivity.connectService != null) {
                    errorCode = MainActivity.connectService.cameraInfoMap.get(baseSid).errorCode;
                }
                if (errorCode == 1005) {
                    mBinding.secondaryText.setText(R.string.restart_error_dashboard);
                } else {
                    mBinding.secondaryText.setText(R.string.unknown_error_dashboard);
                }
                mBinding.statusIcon.setVisibility(View.VISIBLE);
                mBinding.statusIcon.setImageDrawable(mBinding.getRoot().getContext().getResources().getDrawable(2131231226));
                // For devices with privacy mode, a "pe" setting of "1" hides statusText; any other
                // value, or no privacy support, shows it. Cases 3 and 5 repeat this check.
                if (mDevice.doesSupportPrivacyMode()) {
                    String privacyMode = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "pe");
                    if (privacyMode.equals("1")) {
                        mBinding.statusText.setVisibility(View.GONE);
                    } else
                        mBinding.statusText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.statusText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: { //connecting
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mBinding.statusText.setText(R.string.connecting);
                showDefaultImage();
                if (mDevice.doesSupportPrivacyMode()) {
                    String privacyMode = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "pe");
                    if (privacyMode.equals("1")) {
                        mBinding.statusText.setVisibility(View.GONE);
                    } else
                        mBinding.statusText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.statusText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 4: { //Network error
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_offline), null, null, null);
                mBinding.statusText.setText(R.string.offline);
                showDefaultImage();
                break;
            }
            case 5: { //online
                // Records status 2 on the device data before the online views are drawn.
                mDeviceData.setStatus(2);
                mBinding.statusText.setCompoundDrawablesWithIntrinsicBounds(mBinding.getRoot().getContext().getResources().getDrawable(R.drawable.ic_camera_online), null, null, null);
                mBinding.statusText.setText(R.string.online);
                // While a stream is playing, its thumbnail and video stay in place and only the
                // status text changes.
                if (!isStreaming) {
                    mBinding.chevronIcon.setVisibility(View.VISIBLE);
                    mBinding.thumbnail.setVisibility(View.GONE);
                    mBinding.statusIcon.setVisibility(View.VISIBLE);
                    mBinding.animation.setVisibility(View.INVISIBLE);
                    mBinding.playIcon.setVisibility(View.INVISIBLE);
                }
                if (mUserProperty.planInfo.active && !mUserProperty.isBlocked) {
                    String permissionList[] = PermissionUtils.permissionList;

                    // The footer is shown only while plans are loading for an owned device, and
                    // when the upsell is either not shown or shown to a user who is not eligible.
                    // The second operand reduces to "upsell not shown or not eligible". For
                    // example, upsell shown and eligible leaves the footer hidden at 140 dp.
                    if (mUserProperty.isLoadingPlans && !mDevice.getDeviceData().isSharedDevice() && (!PermissionUtils.shouldShowUpsell(mUserProperty, mHubbleRemoteConfigUtil) || (PermissionUtils.shouldShowUpsell(mUserProperty, mHubbleRemoteConfigUtil) && !mUserProperty.planInfo.eligible))) {

                        mBinding.subtitleText.setMaxWidth(PermissionUtils.dpToPx(mBinding.getRoot().getContext(), 90));
                        mBinding.footerText.setVisibility(View.VISIBLE);
                    }
                }

                // Shared devices always get the narrow 90 dp subtitle and a caption fed by the
                // days left on the share.
                if (mDevice.getDeviceData().isSharedDevice()) {
                    mBinding.subtitleText.setMaxWidth(PermissionUtils.dpToPx(mBinding.getRoot().getContext(), 90));
                    noOfDays.setValue(getNoOfDays());
                    mBinding.captionText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.captionText.setVisibility(View.GONE);
                }
                if (mDevice.doesSupportPrivacyMode()) {
                    String privacyMode = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "pe");
                    if (privacyMode.equals("1")) {
                        mBinding.statusText.setVisibility(View.GONE);
                    } else
                        mBinding.statusText.setVisibility(View.VISIBLE);
                } else {
                    mBinding.statusText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Days left on the share: the first user of the first permission entry, expiry minus now,
     * truncated toward zero by toDays. For example, expiry 36 hours ahead gives 1, 10 hours past
     * gives 0 and 30 hours past gives -1. With no users it returns 0.
     */
    private int getNoOfDays() {
        List<SharedDevices> sharedDevices = mDevice.getDeviceData().getPermissions();
        List<User> users = sharedDevices.get(0).getUsers();
        int noOfDays = 0;
        if (users != null && users.size() > 0) {
            User user = users.get(0);
            long currentTimeMills = System.currentTimeMillis();
            long millsDiff = user.getExpiresAt() - currentTimeMills;
            int totalDays = (int) TimeUnit.MILLISECONDS.toDays(millsDiff);
            noOfDays = totalDays;
        }
        return noOfDays;
    }

    /**
     * The snapshot is used only when storage access is allowed, a path is known and the file
     * exists. It is loaded circle-cropped with the divider shown. Otherwise the placeholder icon
     * is set and the divider is made INVISIBLE, so it keeps its layout space.
     */
    private void showDefaultImage() {
        mBinding.timeText.setVisibility(View.GONE);
        mBinding.secondaryText.setVisibility(View.GONE);

        boolean isStorageAllowed = PermissionUtils.isStorageAllowed(mBinding.getRoot().getContext());
        String imageFilePath = mFileUtils.getLatestSnapshotPath(mDeviceData.getRegistrationId());
        if (isStorageAllowed && imageFilePath != null && new File(imageFilePath).exists()) {
            File file = new File(imageFilePath);
            RequestBuilder<Drawable> requestBuilder = Glide.with(mBinding.getRoot().getContext()).asDrawable()
            .load(imageFilePath);
            // The file's modification time is part of the cache key so a new snapshot is reloaded
            MediaStoreSignature signature = new MediaStoreSignature("", file.lastModified(), 0);
            // RESOURCE disk caching stores the decoded, transformed image, so later binds reuse it
            // until the signature changes.
            RequestBuilder<Drawable> requestOptions = requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE).signature(signature);
            RequestBuilder<Drawable> transformedOptions = requestOptions.circleCrop();
            transformedOptions.into(mBinding.statusIcon);
            mBinding.divider.setVisibility(View.VISIBLE);
        } else {
            mBinding.statusIcon.setImageResource(R.drawable.dashboard_streaming_icon);
            mBinding.divider.setVisibility(View.INVISIBLE);
        }
        mBinding.statusIcon.setVisibility(View.VISIBLE);
    }


    /**
     * Receives player and video view messages posted to mHandler and updates the row's views for
     * each known message code. Unknown codes fall through, and every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        switch (msg.what) {
            // Stream start: marks the row as streaming and swaps statusIcon for the thumbnail. A
            // new snapshot is captured 1500 ms later when the stored snapshot time is more than
            // 600000 ms old, or when no latest snapshot exists. For example, a snapshot taken 12
            // minutes earlier triggers a capture and one from 5 minutes earlier does not.
            case -905969660: {
                Timber.d("** handle stream started **");
                isStreaming = true;
                mBinding.animation.setVisibility(View.GONE);
                mBinding.thumbnail.setVisibility(View.VISIBLE);
                mBinding.statusIcon.setVisibility(View.INVISIBLE);
                long lastSnapshotTime = mDeviceSharedPrefUtil.getDeviceLong(mDeviceData.getRegistrationId(), "snapshot", 0);
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastSnapshotTime > 600000L || !mFileUtils.isLatestSnapshotAvailable(mDeviceData.getRegistrationId())) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateLatestSnap();
                        }
                    }, 1500);
                }
                // The stored mute choice is applied to the new stream, since the player starts
                // unaware of it.
                boolean soundAlertMute = mDeviceSharedPrefUtil.getDeviceBoolean(mDeviceData.getRegistrationId(), "audio_muted", false);
                mBinding.setOnlineLive(isMute);
                isMute.setValue(soundAlertMute);
                mBinding.videoView.muteAudio(soundAlertMute);
                // The play icon only appears when the device has not disabled its audio
                // permission.
                if (!mDevice.hasDisabledAudioPermission()) {
                    mBinding.playIcon.setVisibility(View.VISIBLE);
                }
                FFMpegPlayer player = MediaPlayerUtil.getFFMpegPlayer(mDeviceData.getRegistrationId());
                if (player != null) {
                    player.setStreamStartTime(System.currentTimeMillis());
                }

                break;
            }
            // Only arg1 of -11 is acted on. It logs a streaming error with model, firmware, region
            // and plan, posts an AnalyticsEvent whose second value depends on whether retry equals
            // 1, and stops the stream in the foreground with a UI refresh.
            case -905969650: {
                int errorType = msg.arg1;
                Timber.d("** handle stream status, errorType?  %d", errorType);
                if (errorType == -11) {
                    int retry = NetworkMonitor.getRetryCount(getDeviceSid());
                    mHubbleAnalyticsManager.logStreamingError(PermissionUtils.getDeviceModelName(mDeviceData.getRegistrationId()), mDeviceData.getFirmwareVersion(), PermissionUtils.getDeviceRegion(mDeviceData.getRegistrationId()), mDeviceData.getPlanId());
                    EventBus.getDefault().post(new AnalyticsEvent(8195, ((retry == 1) ? 20487 : 20488)));
                    stopStreaming(false, false);
                }
                break;
            }
            // Both stop messages return the row to its idle look; the next case also hides the
            // loading animation.
            case -905969657: {
                Timber.d("** handle stream stopped **");
                isStreaming = false;
                mBinding.videoView.setVisibility(View.GONE);
                mBinding.statusIcon.setVisibility(View.VISIBLE);
                mBinding.chevronIcon.setVisibility(View.VISIBLE);
                mBinding.thumbnail.setVisibility(View.GONE);
                mBinding.playIcon.setVisibility(View.INVISIBLE);
                break;
            }
            case -905969661: {
                int frameCnt = msg.arg1;
                Timber.d("** handleMessage video stream stopped unexpectedly, keyFrameTotal? %d", frameCnt);
                isStreaming = false;
                mBinding.videoView.setVisibility(View.GONE);
                mBinding.statusIcon.setVisibility(View.VISIBLE);
                mBinding.chevronIcon.setVisibility(View.VISIBLE);
                mBinding.thumbnail.setVisibility(View.GONE);
                mBinding.animation.setVisibility(View.GONE);
                mBinding.playIcon.setVisibility(View.INVISIBLE);
                break;
            }
            // Treated like a stream error: the video is hidden and status 2 is shown with its
            // error text.
            case -905969655: {
                int frameCnt = msg.arg1;
                Timber.d("** handle cam not available, errorType? %d ", frameCnt);
                isStreaming = false;
                mBinding.videoView.setVisibility(View.GONE);
                showDeviceStatus(2);
                break;
            }
            // These messages are only logged.
            case -905969652: {
                Timber.d("** handle video size changed **");
                break;
            }
            // The four cases below only show or hide the loading animation.
            case 1001: {
                Timber.d("** handle stream loading video cancel **");
                mBinding.animation.setVisibility(View.GONE);
                break;
            }
            case 1000: {
                Timber.d("** handler stream loading video **");
                mBinding.animation.setVisibility(View.VISIBLE);
                break;
            }
            case 1002: {
                Timber.d("** record time: %d", msg.arg1);
                break;
            }
            case 1003: {
                Timber.d("** handle start buffering **");
                mBinding.animation.setVisibility(View.VISIBLE);
                break;
            }
            case 1004: {
                Timber.d("** handle stop buffering **");
                mBinding.animation.setVisibility(View.GONE);
                break;
            }
            case -905969651: {
                Timber.d("** handle FPS :- %d", msg.arg1);
                break;
            }

        }
        return false;
    }

    /**
     * Sets the meter level and the percentage text when "battery_level" is not empty. The "bs"
     * setting then picks the state: "1" charging, "2" white, "3" critical color, "4" orange. Any
     * other value leaves the meter's previous charging state and color.
     */
    private void updateBattery() {
        String status = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "bs");
        String level = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "battery_level");
        if (!TextUtils.isEmpty(level)) {
            mBinding.batteryMeter.setChargeLevel(Integer.valueOf(level));
            mBinding.titleText.setText(level + "%");
        }
        switch (status) {
            case "1": {
                mBinding.batteryMeter.setCharging(true);
                break;
            }
            case "2": {
                mBinding.batteryMeter.setCharging(false);
                mBinding.batteryMeter.setColor(mBinding.getRoot().getContext().getResources().getColor(R.color.white));
                break;
            }
            case "3": {
                mBinding.batteryMeter.setCharging(false);
                mBinding.batteryMeter.setCriticalColor(mBinding.getRoot().getContext().getResources().getColor(R.color.critical_color));
                break;
            }
            case "4": {
                mBinding.batteryMeter.setCharging(false);
                mBinding.batteryMeter.setCriticalColor(mBinding.getRoot().getContext().getResources().getColor(R.color.orange));
                break;
            }
        }
    }

    /**
     * Compares registration ids ignoring case and returns false for a null id.
     */
    public boolean isSameDevice(String registrationID) {
        if (registrationID == null) {
            return false;
        } else {
            return registrationID.compareToIgnoreCase(mDeviceData.getRegistrationId()) == 0;
        }
    }

    public boolean isStreaming() {
        return this.isStreaming;
    }

    /**
     * Flips the stored "audio_muted" value, updates the LiveData, mutes the video only while
     * streaming, then stores the new value. For example, a stored false becomes true, so the next
     * stream starts muted.
     */
    public void changeSoundOnOff() {
        boolean soundAlertMute = !mDeviceSharedPrefUtil.getDeviceBoolean(mDeviceData.getRegistrationId(), "audio_muted", false);
        mBinding.setOnlineLive(isMute);

        isMute.setValue(soundAlertMute);
        if (isStreaming) {
            mBinding.videoView.muteAudio(soundAlertMute);
        }
        mDeviceSharedPrefUtil.setDeviceBoolean(mDeviceData.getRegistrationId(), "audio_muted", soundAlertMute);
    }

    /**
     * Builds the stream URL from the port of the device's connection.
     *
     * @return rtsp string or null if the port is -1 or -2
     */
    private String getRtspUrl(int retry) {
        // Takes the parent's key when the device has none, and returns null when there is no
        // parent either.
        String deviceId = null;
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return null;
            } else {
                deviceId = DeviceKeys.getHubbleKey(mParentDevice);
            }
        } else {
            deviceId = mDeviceData.getHubbleStr().getKey();
        }
        // The connect service maps the key to a local port; -1 and -2 mean no port, and null is
        // returned.
        int port = MainActivity.connectService.getDevicePort(deviceId);
        if (port == -1 || port == -2)
            return null;
        else {
            // A child device formats both the port and its own MAC into the base template; a
            // standalone camera only needs the port.
            if (mParentDevice != null) {
                return String.format(KeyStoreUtils.getBaseZenviVioUrl(), port, mDeviceData.getMacAddress());
            } else {
                return String.format(KeyStoreUtils.getZenviVioUrl(), port);
            }
        }
    }

    /**
     * Dismisses any floating stream first, then finds the connection key and returns without
     * starting when there is none. A player is kept per registration id in MediaPlayerUtil. It is
     * reused if present and replaced if already released, then connected to this holder's handler
     * and video view before the path is set.
     */
    public void startStreaming() {
        FloatingStreamManager.getInstance().dismiss();
        String deviceId = null;
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return;
            }
            deviceId = DeviceKeys.getHubbleKey(mParentDevice);

        } else {
            deviceId = mDeviceData.getHubbleStr().getKey();
        }
        try {
            // Any FFMpegException while creating the library objects or starting the view is
            // logged, and the row keeps its current views.
            new FFMpeg();
            FFMpegPlayer ffMpegPlayer = MediaPlayerUtil.getFFMpegPlayer(mDeviceData.getRegistrationId());
            if (ffMpegPlayer == null) {
                ffMpegPlayer = new FFMpegPlayer(mHandler, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(mDeviceData.getRegistrationId(), ffMpegPlayer);
            } else {
                if (ffMpegPlayer.isPlayerReleased()) {
                    MediaPlayerUtil.removeFFMPEGPlayer(mDeviceData.getRegistrationId());
                    ffMpegPlayer = new FFMpegPlayer(mHandler, false, false, -1);
                    MediaPlayerUtil.addFFMpegPlayer(mDeviceData.getRegistrationId(), ffMpegPlayer);
                }
            }
            // Re-pointing the handler matters when the player was created by another holder; its
            // messages must reach this row.
            ffMpegPlayer.setHandler(mHandler);
            mBinding.videoView.setFFMpegPlayer(ffMpegPlayer);
            mBinding.videoView.initVideoView(mHandler, false, false, true, true);
            int retryCount = NetworkMonitor.getRetryCount(deviceId);
            String rtspUrl = getRtspUrl(retryCount);
            mBinding.videoView.setVideoPath(rtspUrl, false);
            mBinding.videoView.setVisibility(View.VISIBLE);
            mBinding.chevronIcon.setVisibility(View.GONE);
            // The loading animation stays visible until the stream-start message hides it.
            mBinding.animation.setVisibility(View.VISIBLE);
        } catch (FFMpegException e) {
            e.printStackTrace();
            Timber.d("Start streaming exception: %s", Log.getStackTraceString(e));
        }
    }

    /**
     * With inBackground, the player keeps running in background mode and stays registered.
     * Otherwise it is interrupted, shut down on a background thread, unregistered and isStreaming
     * is cleared. Because the registry entry is removed at once while release runs later, a
     * following startStreaming creates a new player instead of reusing this one.
     */
    public void stopStreaming(boolean inBackground, boolean doNotUpdateUI) {
        FFMpegPlayer ffMpegPlayer = MediaPlayerUtil.getFFMpegPlayer(mDeviceData.getRegistrationId());
        if (ffMpegPlayer != null) {
            if (inBackground) {
                mBinding.videoView.setInBGMonitoring(true);
                ffMpegPlayer.setBackgroundModeEnabled(true, null);

            } else {
                try {
                    // An IllegalStateException here is only logged so the shutdown below still
                    // runs.
                    ffMpegPlayer.setInterrupt();
                } catch (IllegalStateException e) {
                    Timber.e(e.getMessage());
                }
                BackgroundRunner.runInBackground(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Suspend, the wait loop, stop and release run off the main
                                    // thread because the loop sleeps 500 ms at a time.
                                    ffMpegPlayer.suspend();
                                    // Wait while the player is still stopping
                                    while (ffMpegPlayer.getState() == 2) {
                                        try {
                                            Thread.sleep(500);
                                        } catch (InterruptedException e) {
                                            Timber.e(Log.getStackTraceString(e));
                                        }
                                    }
                                    ffMpegPlayer.stop();
                                    ffMpegPlayer.release();
                                } catch (IllegalStateException e) {
                                    Timber.e(e.getMessage());
                                }
                            }
                        });
                isStreaming = false;
            }
        }
        mBinding.thumbnail.setVisibility(View.GONE);
        mBinding.chevronIcon.setVisibility(View.VISIBLE);
        mHandler.removeCallbacks(null);
        mBinding.animation.setVisibility(View.INVISIBLE);
        // doNotUpdateUI skips only the status refresh; the thumbnail, chevron and animation are
        // reset either way.
        if (!doNotUpdateUI) {
            setCameraStatus();
        }
        if (!inBackground) {
            MediaPlayerUtil.removeFFMPEGPlayer(mDeviceData.getRegistrationId());
        }
    }


    /**
     * Resolves the connection key and reads its retry count, but returns false on every path,
     * including when no key exists.
     */
    public boolean showDeviceClickOption(boolean lunchStreaming) {
        String deviceSid = null;
        if (mDeviceData.getHubbleStr() == null) {
            if (mParentDevice == null) {
                return false;
            } else {
                if (mParentDevice.getDeviceData().getHubbleStr() == null) {
                    return false;
                }
                deviceSid = DeviceKeys.getHubbleKey(mParentDevice);
            }
        } else {
            deviceSid = mDeviceData.getHubbleStr().getKey();
        }
        NetworkMonitor.getRetryCount(deviceSid);
        return false;
    }

    /**
     * Runs the capture on a new thread and only while the video is playing. On success it stores
     * the current time under "snapshot", which the stream-start message compares against to decide
     * whether to capture again.
     */
    private void updateLatestSnap() {
        Runnable updateSnapshotRunnable = new Runnable() {
            @Override
            public void run() {
                if (mBinding.videoView != null && mBinding.videoView.isPlaying()) {
                    Timber.d("Start updating latest snapshot...");
                    mBinding.videoView.setFileUtils(mFileUtils);
                    boolean isSuccess = mBinding.videoView.updateLatestSnapshot(mDeviceData.getRegistrationId());
                    Timber.d("Update latest snapshot DONE, isSuccess? %b", isSuccess);
                    if (isSuccess) {
                        mDeviceSharedPrefUtil.setDeviceLong(mDeviceData.getRegistrationId(), "snapshot", System.currentTimeMillis());
                    }
                }
            }
        };
        new Thread(updateSnapshotRunnable).start();
    }


    /**
     * True when the offer's model string contains the model name of any device in the view model's
     * list; a substring match, not equality. It is false when the view model, the list or the
     * offer model is null.
     */
    private boolean isPromotionDevicePresent(String deviceModel) {
        boolean isDevicePresent = false;
        if (deviceViewModel != null && deviceViewModel.getDeviceListValue() != null && deviceModel != null) {
            for (int deviceIndex = 0; deviceIndex < deviceViewModel.getDeviceListValue().size(); deviceIndex++) {
                if (deviceModel.contains(((Device) deviceViewModel.getDeviceListValue().get(deviceIndex)).getDeviceModel(mBinding.getRoot().getContext()))) {
                    isDevicePresent = true;
                    break;
                }
            }
        }
        return isDevicePresent;
    }

    /**
     * "shop_now" data is comma separated: part 0 is the action passed to handleAction, part 1 the
     * source logged to analytics and the tracking library, and an optional part 2 a code copied to
     * the clipboard when longer than one character. Data with fewer than two parts does nothing.
     * For example, "a,b,CODE" logs source "b", copies "CODE" and forwards "a".
     */
    @Override
    public void uiCallback(String header, String data) {
        switch (header) {
            case "shop_now":
                String array[] = data.split(",");
                if (array.length < 2) {
                    return;
                }
                if (array[1] != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", array[1]);
                    mHubbleAnalyticsManager.logEvent("productOfferDB", bundle);
                    try {
                        JSONObject eventData = EventTracker.getInstance().newBaseEvent();
                        if (array[1] != null) {
                            eventData.put("source", array[1]);
                        }
                        IterableApi.getInstance().track("productOfferDB", eventData);
                    } catch (JSONException e) {
                        Timber.e(e.getMessage());
                    }
                } else {
                    Timber.d("tracking id is null");
                }
                if (array.length > 2 && array[2] != null) {
                    if (array[2].length() > 1) {
                        Context context = mBinding.getRoot().getContext();
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", array[2]);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(context, context.getString(R.string.code_copied), Toast.LENGTH_LONG).show();
                    }
                }
                if (deviceListItemClickListener != null) {
                    deviceListItemClickListener.handleAction(mDevice, "shop_now", array[0]);
                }
                break;
            case "more_action":
                // The theme wrapper applies the CustomPopupMenu style. The menu is anchored to the
                // toolbar's settings icon and forwards dismiss or remind-later with the original
                // data.
                Context context = new ContextThemeWrapper(mBinding.getRoot().getContext(), R.style.CustomPopupMenu);
                PopupMenu popup = new PopupMenu(context, mBinding.toolbar.settingIcon);
                popup.setOnMenuItemClickListener(menuItem -> {
                    int itemId = menuItem.getItemId();
                    if (itemId == R.id.dismiss) {
                        if (deviceListItemClickListener != null) {
                            deviceListItemClickListener.handleAction(mDevice, "dismiss_promotion_card", data);
                        }
                    } else if (itemId == R.id.remind_later) {
                        if (deviceListItemClickListener != null) {
                            deviceListItemClickListener.handleAction(mDevice, "remind_later_promotion_card", data);
                        }
                    }
                    return true;
                });
                popup.inflate(R.menu.device_promotion_popup_menu);
                popup.show();
                break;
        }
    }

    /**
     * Reads the offer list from remote config and considers only its first entry. The card appears
     * when that offer is active, its model is not already in the list, and no stored state blocks
     * it. The dismiss flag, last remind time and remind count are stored per account id and promo
     * id. With no promo id, all three keep their defaults.
     */
    private void showDevicePromotion() {
        String productPromoConfig = mHubbleRemoteConfigUtil.getString("app_product_offers");
        if (productPromoConfig != null) {
            // Gson parses the JSON into ActionItemModel objects; a null config string skips the
            // whole method, leaving the bindings cleared by bindViewHolder.
            List deviceOffers = (List) new Gson().fromJson(productPromoConfig, new TypeToken<List<ActionItemModel>>() {
            }.getType());
            ActionItemModel deviceOffer = null;
            if (deviceOffers != null && !deviceOffers.isEmpty()) {
                deviceOffer = (ActionItemModel) deviceOffers.get(0);
            }
            if (deviceOffer != null && deviceOffer.isActive() && !isPromotionDevicePresent(deviceOffer.getDeviceModel())) {
                DashboardItem dashboardItem = null;
                boolean isUserDismiss = false;
                boolean isReminderTimeComplete = true;
                long lastRemindTime = 0;
                int remindCount = 0;
                if (deviceOffer.getItems() != null && !deviceOffer.getItems().isEmpty()) {
                    dashboardItem = (DashboardItem) deviceOffer.getItems().get(0);
                }
                if (deviceOffer.getPromoId() != null) {
                    isUserDismiss = persistentSharedPrefUtil.getBoolean("device_promotion_user_dismiss" + mUserProperty.accountId + deviceOffer.getPromoId(), false);
                    lastRemindTime = persistentSharedPrefUtil.getLong("device_promotion_remind_last_time" + mUserProperty.accountId + deviceOffer.getPromoId(), 0);
                    remindCount = persistentSharedPrefUtil.getInt("device_promotion_remind_count" + mUserProperty.accountId + deviceOffer.getPromoId(), 0);
                }
                // A remind interval that has not passed hides the card. For example, with 60
                // minutes and a last remind 30 minutes ago, 1800000 < 3600000 and the card stays
                // hidden; at 90 minutes it shows. A time of 0 means never reminded.
                if ((lastRemindTime != 0) && (System.currentTimeMillis() - lastRemindTime) < (deviceOffer.getRemindIntervalMinutes() * 60000L)) {
                    isReminderTimeComplete = false;
                }
                if (isUserDismiss) {
                    isReminderTimeComplete = false;
                }
                // Equality, not a bound: a count of 3 with a maximum of 3 hides the card, and a
                // maximum of 0 with no reminders hides it too.
                if (remindCount == deviceOffer.getMaxRemindCount()) {
                    isReminderTimeComplete = false;
                }
                if (isReminderTimeComplete) {
                    mBinding.setThermometerData(deviceOffer);
                    mBinding.setDashboardItem(dashboardItem);
                    if (deviceOffer.getHeaders() != null && !deviceOffer.getHeaders().isEmpty()) {
                        mBinding.setWellnessItem((HeaderModel) deviceOffer.getHeaders().get(0));
                    }
                } else {
                    mBinding.setThermometerData(null);
                }
            } else {
                mBinding.setThermometerData(null);
            }
        }
    }

    /**
     * Handles MQTT responses for this camera; for other devices of the list only their settings are stored.
     *
     * @param observedEvent the observed MQTT response event.
     */
    private void processResponse(Event<MqttResponse> observedEvent) {

        /* Lux responses are not handled here */
        if (observedEvent.peekContent().getResponseType() == MqttResponse.RESPONSE_TYPE.LUX_CC) {
            return;
        }

        // peekContent reads without consuming, so events for other devices stay unhandled for the
        // rows that own them. Only a MAC match below consumes the event through
        // getContentIfNotHandled.
        if (observedEvent.getHasBeenHandled()) {
            return;
        }

        if (mDevice.getDeviceData().getMacAddress().equals(observedEvent.peekContent().getMacAddress())) {
            MqttResponse data = observedEvent.getContentIfNotHandled();
            if (data == null) {
                return;
            } else {
                Timber.d("Mqtt message received : %s", MqttCommandUtils.extractCommand(data));
                if (data.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                    // The body is split on ":" and spaces are removed from the second part. For
                    // example, "free: 1024" gives "1024" for the sd_card_free text and "-1" gives
                    // the not-present text. A body without ":" is ignored.
                    if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.SD_CARD_FREE) {
                        String body = data.getPacket().getResponse().getBody();
                        String[] tempValue = body.split(":");
                        if (tempValue.length < 2) {
                            return;
                        }
                        String noSpaceValue = tempValue[1].replace(" ", "");
                        if (noSpaceValue.equals("-1")) {
                            mBinding.label.setText(mBinding.getRoot().getContext().getString(R.string.sd_card_not_present));
                        } else {
                            mBinding.label.setText(String.format(mBinding.getRoot().getContext().getString(R.string.sd_card_free), noSpaceValue));
                        }
                        return;
                    }
                    // "-1" after the colon reports a failed change. Otherwise the toggle is
                    // checked when the returned "pe" setting is "0". Checked hides contentLayout;
                    // unchecked shows it and stops the stream. An empty body reports failure and
                    // reverts the toggle. A successful response falls through to the settings
                    // handling below.
                    if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.PRIVACY_ENABLE) {
                        String body = data.getPacket().getResponse().getBody();
                        if (!TextUtils.isEmpty(body)) {
                            String[] tempValue = body.split(":");
                            String noSpaceValue = tempValue[1].replace(" ", "");
                            if (noSpaceValue.equals("-1")) {
                                SnackbarUtils.showSnackbarText(mBinding.rootLayout.getContext(), mBinding.rootLayout.getContext().getString(R.string.privacy_change_failed), -1);
                            } else {
                                boolean isPrivacyEnable = DeviceSettingsUtils.getSettingValue(data.getDeviceSettings(), "pe").equals("0");
                                mBinding.toggle.setChecked(isPrivacyEnable);
                                if (mBinding.toggle.isChecked()) {
                                    mBinding.contentLayout.setVisibility(View.GONE);
                                    mBinding.statusText.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.contentLayout.setVisibility(View.VISIBLE);
                                    mBinding.statusText.setVisibility(View.GONE);
                                    stopStreaming(false, false);
                                }
                            }
                        } else {
                            SnackbarUtils.showSnackbarText(mBinding.rootLayout.getContext(),
                                    mBinding.rootLayout.getContext().getString(R.string.privacy_change_failed), -1);
                            LoadingDialog.dismiss();
                            mBinding.toggle.setChecked(!mBinding.toggle.isChecked());
                            return;
                        }
                        LoadingDialog.dismiss();
                    }
                    // Merges incoming settings for this MAC into a copy of the device's list:
                    // known names get the new value and unknown ones are appended. Then the
                    // battery views are redrawn and the method returns.
                    if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.GET_BATTERY_VALUE) {
                        List<DeviceSettings> deviceSettings;
                        if (mDevice.getDeviceSettings() != null) {
                            deviceSettings = new LinkedList<>(mDevice.getDeviceSettings());
                        } else {
                            deviceSettings = new LinkedList<>();
                        }
                        for (DeviceSettings setting : data.getDeviceSettings()) {
                            if (mDevice.getDeviceData().getMacAddress().equals(setting.getMacAddress())) {
                                DeviceSettings deviceSetting = DeviceSettingsUtils.findDeviceSetting(mDevice, setting.getSettingName());
                                if (DeviceSettingsUtils.findDeviceSetting(mDevice, setting.getSettingName()) == null) {
                                    deviceSettings.add(setting);
                                } else {
                                    deviceSetting.setSettingValue(setting.getSettingValue());
                                }
                            }
                        }
                        mDevice.setDeviceSettings(deviceSettings);
                        updateBattery();
                        return;
                    }

                    // When a child MAC is present it alone decides whether the settings belong to
                    // this row; otherwise the response MAC must match.
                    if ((data.getDeviceSettings() != null) && (data.getDeviceSettings().size() > 0)) {
                        if (!TextUtils.isEmpty(data.getChildMacAddress())) {
                            if (!mDevice.getDeviceData().getMacAddress().equals(data.getChildMacAddress())) {
                                return;
                            }
                        } else if (!mDevice.getDeviceData().getMacAddress().equals(data.getMacAddress())) {
                            return;
                        }
                        // A present "tp" value stores the current time, so the next request waits
                        // TEMPERATURE_INTERVAL. A missing value stores -1, so timeIntervalCheck
                        // allows the next request at once.
                        if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.VALUE_TEMPERATURE) {
                            if (!TextUtils.isEmpty(DeviceSettingsUtils.getSettingValue(data.getDeviceSettings(), "tp"))) {
                                mDeviceSharedPrefUtil.setDeviceLong(mDevice.getDeviceData().getRegistrationId(), "temperature_interval", System.currentTimeMillis());
                            } else {
                                mDeviceSharedPrefUtil.setDeviceLong(mDevice.getDeviceData().getRegistrationId(), "temperature_interval", -1L);
                            }
                        }
                        // Device settings are replaced wholesale, but only for commands whose
                        // short name DeviceSettingsUtils reports as supported.
                        if (DeviceSettingsUtils.isSupportedCommand(DeviceSettingsUtils.getCommandShortName(data.getPacket().getHeader().getCommand()))) {
                            mDevice.setDeviceSettings(data.getDeviceSettings());
                        }
                    }

                    // Each status entry whose MAC matches updates this device's availability.
                    // setCameraStatus runs once per entry in the list, matching or not.
                    if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.SET_DEVICE_STATUS) {
                        for (AttributeTypes.DeviceStatusAttribute deviceStatus : data.getPacket().getHeader().getAttribute().getDeviceStatusAttributeList()) {
                            if (deviceStatus.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                if (mDevice.getDeviceData().getMacAddress().equals(deviceStatus.getMacAddress())) {
                                    mDevice.getDeviceData().setIsAvailable(true);
                                }

                            } else if (deviceStatus.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                                if (mDevice.getDeviceData().getMacAddress().equals(deviceStatus.getMacAddress())) {
                                    mDevice.getDeviceData().setIsAvailable(false);
                                }
                            }
                            setCameraStatus();
                        }
                    }
                    deviceMutableLiveData.setValue(mDevice);
                    // From here the binding's device variable holds the row's own device instead
                    // of the parent set in bindViewHolder.
                    mBinding.setDevice(mDevice);
                } else {
                    if (!mDevice.getDeviceData().getMacAddress().equals(data.getMacAddress())) {
                        return;
                    }
                    deviceMutableLiveData.setValue(mDevice);

                    // A timed-out temperature request stores -1 so the next bind asks again. A
                    // timed-out privacy request closes the loading dialog and shows the time-out
                    // snackbar.
                    if (data.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                        if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.VALUE_TEMPERATURE) {
                            mDeviceSharedPrefUtil.setDeviceLong(mDevice.getDeviceData().getRegistrationId(), "temperature_interval", -1L);
                        } else if (MqttCommandUtils.extractCommand(data) == CommandTypes.Commands.PRIVACY_ENABLE) {
                            LoadingDialog.dismiss();
                            if (data.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                                SnackbarUtils.showSnackbar(mBinding.getRoot().getContext(), R.string.request_time_out, -1);
                            } else {
                                SnackbarUtils.showSnackbar(mBinding.getRoot().getContext(), R.string.change_setting_failed, -1);
                            }
                        }
                    }
                }
            }
        } else {

            // Responses for other devices only refresh the settings of the first list entry with
            // that MAC; the event is left unhandled.
            for (Device device : mDeviceList) {
                if (device.getDeviceData().getMacAddress().equals(observedEvent.peekContent().getMacAddress())) {
                    device.setDeviceSettings(observedEvent.peekContent().getDeviceSettings());
                    break;
                }
            }
        }
    }

    /**
     * This is to check whether time interval condition for publishing tmp(temperature) is true or not.
     *
     * @return boolean true if time interval is valid else false.
     */
    private boolean timeIntervalCheck() {
        // -1 is the default and is also stored after a failure, so it allows a request at once.
        // For example, a value stored 4 minutes ago gives 240000 ms, which is not greater than
        // 300000, so the check is false. At 6 minutes it is true.
        long temperatureLastUpdateTime = mDeviceSharedPrefUtil.getDeviceLong(mDevice.getDeviceData().getRegistrationId(), "temperature_interval", -1); /* time in ms */
        return temperatureLastUpdateTime == -1 || System.currentTimeMillis() - temperatureLastUpdateTime > TEMPERATURE_INTERVAL;
    }

    /**
     * Clones the current constraints of rootLayout, rewires them and applies them back. The
     * privacy click listener is attached here only for devices that support privacy mode and are
     * available.
     */
    private void updateConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mBinding.rootLayout);

        if (mDevice.doesSupportPrivacyMode() && mDevice.getDeviceData().isIsAvailable())
            addPrivacySwitchListener();

        // Align signalIcon and batteryText with the bottom of the privacy switch
        constraintSet.connect(mBinding.signalIcon.getId(), ConstraintSet.BOTTOM, mBinding.toggle.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(mBinding.batteryText.getId(), ConstraintSet.BOTTOM, mBinding.toggle.getId(), ConstraintSet.BOTTOM);


        // Ends countText at the start of valueText so the event text does not run under the
        // sharing hint.
        constraintSet.connect(mBinding.countText.getId(), ConstraintSet.END, mBinding.valueText.getId(), ConstraintSet.START);
        constraintSet.applyTo(mBinding.rootLayout);

    }

    /**
     * Compares the toggle's checked state with the stored "pe" value. Checked with "1" requests
     * "0", unchecked with "0" requests "1", and an empty value follows the checked state. Any
     * other combination sends nothing.
     */
    private void onPrivacySwitchClicked(View view) {
        String value = DeviceSettingsUtils.getDeviceSettingValue(mDevice, "pe");
        if (mBinding.toggle.isChecked() && "1".equals(value)) {
            showConfirmation("0");
        } else if (!mBinding.toggle.isChecked() && "0".equals(value)) {
            showConfirmation("1");
        } else if (value.equals("")) {
            if (mBinding.toggle.isChecked()) {
                showConfirmation("0");
            } else {
                showConfirmation("1");
            }
        }
    }

    /**
     * Requesting "1" needs a confirmation dialog first, and cancelling it reverts the toggle; "0"
     * is sent at once.
     */
    private void showConfirmation(String privacyValue) {
        if ("1".equals(privacyValue)) {
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            confirmDialogFragment.primaryListener = view -> onPrivacyConfirmed(privacyValue, view);
            confirmDialogFragment.secondaryListener = view -> onPrivacyCancelled(view);
            confirmDialogFragment.show(((AppCompatActivity) mBinding.rootLayout.getContext()).getSupportFragmentManager(), "LinkDeviceDialog");
        } else {
            sendPrivacyRequest(privacyValue);
        }
    }

    private void onPrivacyConfirmed(String cameraStatus, View view) {
        sendPrivacyRequest(cameraStatus);
    }

    /**
     * The blocking loading dialog stays up until processResponse gets the privacy response or its
     * timeout and dismisses it.
     */
    private void sendPrivacyRequest(String privacyValue) {
        LoadingDialog.show(mBinding.rootLayout.getContext(), mBinding.rootLayout.getContext().getString(R.string.please_wait), true);
        deviceMqttWrapper.publish(MqttRequest.setPrivacyModeRequest(mDeviceData.getRegistrationId(), mDeviceData.getFirmwareVersion(), mDeviceData.getMacAddress(), privacyValue));
    }

    private void onPrivacyCancelled(View view) {
        // Undoes the visual flip from the click, since no request was sent.
        mBinding.toggle.setChecked(!mBinding.toggle.isChecked());
    }

    private void onMqttStatusChanged(MqttStatus value) {
        // Once the shared connection reports CONNECTED, the response observer is registered and a
        // temperature request may be sent.
        if (value == MqttStatus.CONNECTED) {
            updateMqttCommands();
        }
    }
}
