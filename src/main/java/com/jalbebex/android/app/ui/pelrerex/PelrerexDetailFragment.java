/*
 * Drives the sleep monitor detail screen: it inflates one data binding, fills it with defaults,
 * then updates it as results arrive from either an MQTT device session or the local
 * SleepDeviceViewModel. onStart resets per-visit state, reads the local-support flag from remote
 * config and observes cloud device data. Device lists reach onDevicesLoaded, and command replies
 * from either path reach onCommandResult, which mirrors them into the activity-scoped view model
 * so onActivityCreated can put them back on a new view. The last 24 hours of history is cached in
 * preferences as JSON plus an expiry time, then re-analysed into sleep stages on a single-thread
 * executor. Permission prompts, a floating stream window, home shortcuts and a downloadable PDF
 * guide hang off the same fragment, many of them continued by numbered PelrerexDetailTask and
 * PelrerexDetailObserver callbacks.
 */
package com.jalbebex.android.app.ui.pelrerex;

import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;

import app.accounts.DeviceManagementViewModel;
import app.accounts.SelectionCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.config.MediaStorage;
import app.config.PermissionUtils;

import app.core.AppExecutors;

import app.navigation.BaseFragment;

import app.tracker.sytalio.SytalioEntity;
import app.feeding.FeedingItem;
import app.growth.GrowthEntry;
import app.dalnolix.SytalioTimelineViewModel;
import app.feeding3.FeedingViewModel;
import app.growth3.GrowthViewModel;
import app.norlera.sleep.SleepViewModel;
import app.devices.DevicePayload;
import app.sleep2.SleepDeviceViewModel;
import app.storage2.DeviceKeys;
import app.securestore.SecureSharedPreferences;
import app.support2.AppContextHolder;
import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;
import app.di.SyncMarker;
import app.tasks.TaskRunnable;
import app.databinding.PelrerexDetailBinding;
import app.navigation2.WifiSetupViewModel;
import app.midenix.BranchingObserver;
import app.callbacks.FragmentResultObserver;
import tasks.CompletionCallback;
import app.prenatal.DownloadCompletionCallback;
import app.ui.touch.DragStartListener;
import app.ui.touch.SwipeTouchCallback;
import app.device.AlertEventCallback;
import app.device.SleepDeviceRepository;
import app.device.DeviceSession;
import app.device.LinkClickListener;
import app.device.LuxLinkController;
import app.device.LuxLinkTimer;
import app.device.NotificationHelper;
import app.device.ResourceListener;
import app.device.SleepChartRenderer;
import app.device.SleepRepository;
import app.device.SleepStageMerger;
import app.device.PelrerexDetailCallback;
import app.device.tasks.BinatoneDevice;
import app.device.tasks.SleepDeviceManager;
import app.floatingwindow.FloatingWindow;
import app.livestream.FloatingStreamManager;
import app.pelrerex.ActionClickListener;
import app.pelrerex.CardTextModel;
import app.pelrerex.HistoryDataObserver;
import app.pelrerex.LinkViewModel;
import app.pelrerex.PinnedStreamObserver;
import app.pelrerex.ShowPelrerexReportDirections;
import app.pelrerex.SleepDataObserver;
import app.pelrerex.PelrerexDetailFragmentArgs;
import app.pelrerex.PelrerexDetailObserver;
import app.pelrerex.PelrerexDetailTask;
import bratadex.viewholder.ShortcutAdapter;
import app.model.DeviceItem;
import app.shortcut.DeviceViewModel;
import callbacks.DueDateCallback;
import analysistasks.SleepAnalysisTask;
import analysis.AnalysisBuilder;
import logging.AppLogger;
import dagger.android.support.AndroidSupportInjection;
import spans.CircleBulletSpan;
import app.util.LocaleUtils;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.HintScreenShow;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.CCRawData;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.Analysis;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.Detail;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.RealTimeData;
import com.pelrerex.sdk.binatone.domain.Summary;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import dagger.android.HasAndroidInjector;

/**
 * Detail screen for the sleep monitor. Most methods pick one of two data paths. When
 * registrationId is set and deviceItems is non-empty, they go through the MQTT session. Otherwise,
 * only when isLocalSupported is true, they go through pelrerexViewModel.
 */
public class PelrerexDetailFragment
        extends BaseFragment
        implements SyncMarker, PelrerexDetailCallback, DragStartListener, ShortcutAdapter.ShortcutCallbacks, Html.ImageGetter, ResourceListener, HasAndroidInjector, LinkClickListener, LuxLinkController.LuxLinkListener, DeviceSession.DeviceCallback, SelectionCallback {

    public static final int defaultIndex = 0;
    public SleepChartRenderer chartRenderer;
    public WifiSetupViewModel wifiSetupViewModel;
    public DevicePayload pendingRequest;
    public DeviceManagementViewModel pelrerexDataViewModel;
    public NotificationHelper deviceHelper;
    public SleepRepository analysisHelper;
    public ShortcutAdapter shortcutAdapter;
    public SytalioTimelineViewModel cloudDataViewModel;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Wraps the inflated binding and is created in onCreateView, so every later binding.value
     * access in this class depends on onCreateView having run first.
     */
    public LifecycleBoundValue<PelrerexDetailBinding> binding;
    public FloatingStreamManager pelrerexService;
    public Device device;
    @Inject
    public DispatchingAndroidInjector<Object> injector;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set by deviceObserver and cleared in onStart, onPause and onStop. The MQTT branches in this
     * class need it non-null together with a non-empty deviceItems, so that path is usable only
     * between a device-data result and the next pause.
     */
    public String registrationId;
    public SleepDeviceViewModel pelrerexViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * Maps topic names to topics; refreshDeviceState looks up "COMMANDS_RESPONSE" here to find the
     * MQTT response stream it waits for.
     */
    public HashMap<String, String> mqttTopics;
    public HubbleProfileViewModel profileViewModel;
    public GrowthViewModel measurementViewModel;
    public LiveData<Resource<CCRawData.SleepData>> sleepDataLiveData;
    @Inject
    public AppPreferences prefs;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public MediaStorage downloader;
    @Inject
    public DevicePreferences pelrerexConnector;
    /**
     * Created in onDevicesLoaded as a PinnedStreamObserver on the stream manager's visibility
     * LiveData, and removed from it again in onStop.
     */
    public Observer<Boolean> streamingObserver;
    @Inject
    public SecureSharedPreferences preferencesManager;
    @Inject
    public MediaStorage fileManager;
    /**
     * Created once in onActivityCreated and handed to both the MQTT session and the link
     * controller, so the two share one instance.
     */
    public LuxLinkTimer dataProcessor;
    public Gson gson;
    public String selectedProfileId;
    public File guideFile;
    public String sleepDeviceId;
    public FeedingViewModel dataViewModel;
    public String pendingId;
    public SleepViewModel activityViewModel;
    public String deviceKey;
    public String discoverableName;
    public String macAddress;
    public String parentRegId;
    /**
     * The sleepMetaList below is copied, not handed over, when loadHistoryFromPrefs merges stages
     * on a background thread.
     */
    public List<SytalioEntity> alertList = new ArrayList<>();
    public List<FeedingItem> chartItems = new ArrayList<>();
    public List<GrowthEntry> cachedRecords = new ArrayList<>();
    public List<SleepMetaData> sleepMetaList = new ArrayList<>();
    /**
     * Guard for initDataOnce. onStart resets it to false, so the one-time setup there can run once
     * per start of the fragment.
     */
    public boolean initialized = false;
    /**
     * Passed to loadSleepData: true picks NETWORK_FIRST, false picks CACHE_ONLY. loadSleepData and
     * onStart both reset it to false after use.
     */
    public boolean useNetwork = false;
    /**
     * Read from the navigation argument isCallDirectly in onActivityCreated; it toggles the
     * activity's bottom and top views, several menu items, and the binding's isEmpty flag as its
     * negation.
     */
    public boolean showNavigation = true;
    /**
     * When false, a denied fine-location permission first shows the explanatory dialog; when true,
     * checkLocationPermissions asks the system directly with request code 4134.
     */
    public boolean locationRationaleShown = false;
    /**
     * A Bluetooth check is pending: the first failed scan status asks to turn Bluetooth on
     * (request code 1) and clears it.
     */
    public boolean enabled = true;
    public DeviceList.DeviceData deviceData = null;
    /**
     * Whether the account has a Lux this sensor can be linked to (onDevicesLoaded's first value).
     */
    public boolean isStreaming = false;
    public List<DeviceItem> deviceItems = new ArrayList<>();
    /**
     * Set once the link bottom sheet is opened, after which loadSleepData no longer starts the
     * location permission chain.
     */
    public boolean linkDialogShown = false;
    /**
     * Set in deviceObserver when the device attributes report ccConnect; updateStreamingState and
     * the MQTT fetches in refreshDeviceState need it true.
     */
    public boolean cloudConnected = false;
    public boolean deviceAvailable = false;
    /**
     * Set by onVisibilityChanged when the floating window did not yet exist. onResume then delays
     * its refresh by 1000 ms, and refreshFloatingWindow clears it.
     */
    public boolean floatingWindowPinned = false;
    /**
     * Taken from pelrerexViewModel.deviceManager in onActivityCreated; stays null when the view
     * model holds none, and the callers that forward to it check for that.
     */
    public LuxLinkController cardListener = null;
    /**
     * Taken from pelrerexViewModel.pelrerexManager in onActivityCreated and bound to this fragment
     * as callback; null when the view model has no session.
     */
    public DeviceSession mqttHandler = null;
    /**
     * Read in onStart from the remote config long "comfort_cloud_local_support_new"; any non-zero
     * value enables the local SDK path.
     */
    public boolean isLocalSupported = false;
    /**
     * Set by onStatusChanged and cleared by a "sleep_ace_device" hint event; while true,
     * showPinHint does nothing.
     */
    public boolean hintShown = false;
    /**
     * The Lux banner shows only while this is false.
     */
    public boolean luxBannerDismissed = false;
    /**
     * One-shot guard so showLocationDialog opens a single dialog; onResourceLoaded clears it again
     * when a 400 result arrives.
     */
    public boolean permissionRequested = false;

    /**
     * Handles one cloud sleep-data result per fetchCcSleepData call: null and LOADING values are
     * skipped, and the first other value detaches this observer.
     */
    public Observer<Resource<CCRawData.SleepData>> sleepDataObserver = new Observer<Resource<CCRawData.SleepData>>() {
        @Override
        public void onChanged(Resource<CCRawData.SleepData> sleepDataResource) {
            if (sleepDataResource == null || sleepDataResource.status == Status.LOADING) {
                return;
            }

            AppLogger.logger.info("CC last 24 hours data fetch success");
            sleepDataLiveData.removeObserver(sleepDataObserver);
            CCRawData.SleepData sleepData = sleepDataResource.data;
            if(sleepData != null) {
                Summary summary = new Summary();
                // Start of the 24-hour window in seconds; for example, lastUpdatedAt 1,000,000
                // gives 1,000,000 - 86,400 = 913,600.
                int startTime = (int) sleepData.getLastUpdatedAt() - 24 * 60 * 60;

                summary.setStartTime(startTime);
                // one record per minute over 24 hours
                summary.setRecordCount(1440);

                Detail detail = new Detail();
                detail.setBreathRate(sleepData.getBreathRate());
                detail.setHeartRate(sleepData.getHeartRate());
                detail.setStatus(sleepData.getStatus());
                detail.setStatusValue(sleepData.getStatusValue());

                // The summary and detail built above are combined into an Analysis, and all three
                // go into one HistoryData shown on the binding.
                Analysis analysis = AnalysisBuilder.build(summary, detail, 1);

                HistoryData historyData = new HistoryData();
                historyData.setAnalysis(analysis);
                historyData.setDetail(detail);
                historyData.setSummary(summary);
                binding.value.setHistoryData(historyData);

                // The start is converted with SleepUtil.getLocalTime and moved forward 24 hours;
                // this value becomes the cache expiry stored below.
                long startTime1 = SleepUtil.getLocalTime(startTime);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date(startTime1));
                calendar2.add(Calendar.HOUR_OF_DAY, 24);

                long historyTime = calendar2.getTime().getTime();
                // Time and JSON are committed under the two keys that loadHistoryData and
                // loadHistoryFromPrefs read back.
                prefs.editor.rawEditor.putLong("pelrerex_history_data_time", historyTime);
                prefs.editor.commit();
                String historyJson = new Gson().toJson(historyData);
                prefs.editor.rawEditor.putString("pelrerex_history_data", historyJson);
                prefs.editor.commit();

                // Same instant as historyTime, so the check below compares the just-written expiry
                // against the current time.
                long expiryTime = calendar2.getTime().getTime();
                DateTime now = new DateTime();
                DateTime expiry = new DateTime(expiryTime);
                expiry.plusHours(24);
                // The whole minute difference is compared, so 5 or more minutes late reloads. If
                // the expiry is still ahead, both values are negative and the cached copy is used.
                int days = Days.daysBetween(expiry, now).getDays();
                int minutes = Minutes.minutesBetween(expiry, now).getMinutes();
                if (days >= 1 || minutes >= 5) {
                    loadHistoryData();
                } else {
                    loadHistoryFromPrefs();
                }

            }else {
                // With no cloud data, falls back to whatever history is cached in preferences.
                loadHistoryData();
            }

        }
    };

    public LiveData<DeviceList.DeviceData> deviceDataLiveData = null;

    /**
     * Reacts to the first non-null device record only, since it detaches itself before doing
     * anything else.
     */
    public Observer<DeviceList.DeviceData> deviceObserver = new Observer<DeviceList.DeviceData>() {
        @Override
        public void onChanged(DeviceList.DeviceData deviceData) {
            if (deviceData == null) return;

            deviceDataLiveData.removeObserver(deviceObserver);

            // Stored even when the device is not connected, so the MQTT branches elsewhere open up
            // as soon as deviceItems is non-empty too.
            registrationId = deviceData.getRegistrationId();

            if (deviceData.getAttributes() != null) {
                binding.value.setIsLoading(deviceData.getAttributes().getCcConnect());

            }

            if (deviceData.getAttributes() != null && deviceData.getAttributes().getCcConnect()) {

                // Subscribes to command responses before updateStreamingState and the loads below
                // can trigger requests over the session.
                if (mqttHandler != null) {
                    mqttHandler.subscribeToResponses();
                    mqttHandler.subscribeBleStatus(false);
                }

                deviceAvailable = deviceData.isIsAvailable();
                cloudConnected = true;
                updateStreamingState();
                loadSleepData(useNetwork);
                refreshDeviceState();
            } else {
                // Not connected but linked items exist: shows the refreshing state with a success
                // resource of code 200 instead of the error one.
                if (!deviceItems.isEmpty()) {
                    binding.value.setIsRefreshing(true);
                    binding.value.setResource(Resource.success(null, null ,200));
                }
            }
        }
    };

    /**
     * Any error event stops the Wi-Fi setup scan; the Boolean value itself is ignored.
     */
    public final Observer<Boolean> clearCacheObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean remoteConfig) {
            wifiSetupViewModel.setupHelper.stopScan();
        }
    };

    /**
     * Any update event restarts the location and Bluetooth permission chain in
     * checkLocationPermissions.
     */
    public final Observer<Boolean> refreshObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean flag) {
            checkLocationPermissions();
        }
    };

    /**
     * Shows an alarm window as "start-end" in local time, or the empty text when the config is
     * null or disabled. Example in a UTC+1 zone: hour 22, minute 30, duration 600 gives 23:30 and
     * 23:30 + 10 h = 09:30. A duration of 0 or 1440 minutes ends where it starts, so the view
     * shows the all-day string.
     */
    @BindingAdapter({"alertConfig", "deviceHelper", "emptyAlert"})
    public static void bindAlertConfig(TextView view, AlarmConfig config, NotificationHelper helper, String emptyText) {
        if (config != null && config.isEnable()) {
            Context context = view.getContext();
            int hour = config.getHour();
            int minute = config.getMinute();
            int duration = config.getDuration();
            // the alarm start is stored in UTC
            Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utcCalendar.set(Calendar.HOUR_OF_DAY, hour);
            utcCalendar.set(Calendar.MINUTE, minute);
            utcCalendar.set(Calendar.SECOND, 0);
            Calendar localCalendar = Calendar.getInstance(Locale.ENGLISH);
            localCalendar.setTime(utcCalendar.getTime());
            int startHour = localCalendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = localCalendar.get(Calendar.MINUTE);
            String startText = helper.formatTime(startHour, startMinute);
            localCalendar.add(Calendar.HOUR_OF_DAY, duration / 60);
            localCalendar.add(Calendar.MINUTE, duration % 60);
            localCalendar.add(Calendar.SECOND, 0);
            int endHour = localCalendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = localCalendar.get(Calendar.MINUTE);
            view.setText(startHour == endHour && startMinute == endMinute
                    ? context.getResources().getString(R.string.all_day)
                    : startText + "-" + helper.formatTime(endHour, endMinute));
        } else {
            view.setText(emptyText);
        }
    }

    /**
     * Picks the device image. With both arguments null nothing changes. Without a resource, status
     * 5 selects one numeric drawable id and any other status the other. ERROR uses the
     * Bluetooth-disconnect image for code 500 and the not-connected image otherwise. SUCCESS needs
     * data and uses the same status split, and LOADING shows the connecting animation.
     */
    @BindingAdapter({"pelrerexImage", "connectingStatus"})
    public static void bindPelrerexImage(View view, RealTimeData data, Resource resource) {
        if (resource == null && data == null) {
            return;
        }
        Context context = view.getContext();
        if (resource == null && data != null) {
            if (data.getStatus() != 5) {
                AdapterBinding.updateImageResource(view, context.getDrawable(2131232471));
            } else {
                AdapterBinding.updateImageResource(view, context.getDrawable(2131232473));
            }
        } else {
            switch (resource.status) {
                case ERROR:
                    if (resource.code != 500) {
                        AdapterBinding.updateImageResource(view,
                                context.getDrawable(R.drawable.avd_pelrerex_device_not_connect));
                        break;
                    }
                    AdapterBinding.updateImageResource(view,
                            context.getDrawable(R.drawable.avd_pelrerex_bluetooth_disconnect));
                    break;
                case SUCCESS:
                    if (data == null) {
                        return;
                    }
                    if (data.getStatus() != 5) {
                        AdapterBinding.updateImageResource(view, context.getDrawable(2131232471));
                        break;
                    }
                    AdapterBinding.updateImageResource(view, context.getDrawable(2131232473));
                    break;
                case LOADING:
                    AdapterBinding.updateImageResource(view, context.getDrawable(R.drawable.avd_pelrerex_connecting));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws a circle bullet span over the first character when isBulletVisible is true; a null
     * text or a zero color leaves the view unchanged.
     */
    @BindingAdapter({"displayText", "bulletColor", "isBulletVisible"})
    public static void bindBulletText(TextView view, String text, int bulletColor, Boolean isBulletVisible) {
        if (text != null && bulletColor != 0) {
            SpannableString string = new SpannableString(text);
            if (isBulletVisible != null && isBulletVisible) {
                string.setSpan(new CircleBulletSpan(10, 20, bulletColor), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            view.setText(string, TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Code 400 clears the pending request and the dialog guard; when the MQTT path is unavailable
     * and local support is on, it restarts the permission chain. Code 500 on the local path stops
     * the scan, and other codes are ignored.
     */
    @Override
    public void onResourceLoaded(Resource resource) {
        int status = resource.code;
        if (status == 400) {
            pendingRequest = null;
            permissionRequested = false;
            if (registrationId == null || deviceItems.isEmpty()) {
                if (isLocalSupported) checkLocationPermissions();
            }
        } else if (status == 500 && isLocalSupported) {
            wifiSetupViewModel.setupHelper.stopScan();
        }
    }

    /**
     * serviceOnly true asks to turn on location services, false asks for location permission; both
     * use the same listener classes and receive the flag.
     */
    public final void showLocationDialog(boolean serviceOnly) {
        int titleRes = serviceOnly ? R.string.require_location_services_title : R.string.require_location_access_title;
        int descriptionRes = serviceOnly ? R.string.require_location_services_ble : R.string.require_location_scan_description;
        String titleText = getResources().getString(titleRes);
        String descriptionText = getResources().getString(descriptionRes);
        int buttonText = R.string.require_location_access_btn;
        // The strings above are resolved even when the guard below returns without showing
        // anything.
        if (permissionRequested) return;
        permissionRequested = true;
        buttonText = serviceOnly ? R.string.require_location_services_btn : buttonText;
        DialogHelper.showPermissionDialog(
                requireContext(),
                titleText,
                descriptionText,
                getResources().getString(buttonText),
        new ActionClickListener(this, serviceOnly),
        new DueDateCallback(this));
    }

    /**
     * Opening the link sheet also sets linkDialogShown, which stops loadSleepData from asking for
     * location again.
     */
    @Override
    public void onSelectedNameChanged(String name) {
        linkDialogShown = true;
        LinkViewModel bottomSheetDialog = new LinkViewModel(name);
        bottomSheetDialog.show(getChildFragmentManager(), "LinkDeviceDialog");
    }
    @Override
    public void onSelected(String selected) {
        // Only this exact selection starts device setup; any other value is ignored.
        if (selected.equals("lux_cc_incomplete_setup")) {
            ((FlavourBaseActivity) requireActivity()).startDeviceSetupProcess("setup_lux_device");
        }
    }

    /**
     * Switches the label to the close text and turns shortcut editing on, since
     * setShortcutEditMode stores the negation of its argument.
     */
    @Override
    public void onAddClicked() {
        if (isAdded() && getContext() != null) {
            Resources resources = AppContextHolder.context.getResources();
            binding.value.summaryText.setText(resources.getString(R.string.close));
            binding.value.summaryText.setVisibility(View.VISIBLE);
            setShortcutEditMode(false);
        }
    }

    @Override
    public void onRetry() {
        if (cardListener != null) {
            cardListener.onLinkButtonClicked();
        }
    }

    /**
     * Each reply is cast to its command's type, so a payload of another type throws
     * ClassCastException. Most values are also stored on the activity-scoped pelrerexViewModel so
     * onActivityCreated can restore them on a new view. The 24-hour history goes to the binding
     * only.
     */
    @Override
    public void onCommandResult(final CommandTypes.Commands commands, Object payload) {
        switch (commands) {
            case SET_DEVICE_STATUS:
                // A status change reloads the device list with a forced refresh and posts DONE to
                // the view model.
                loadDeviceStatus(true);
                pelrerexViewModel.postStatus(SleepDeviceViewModel.Status2.DONE);
                break;
            case GET_LAST_24HOURS_DATA:
                HistoryData data1 = (HistoryData) payload;
                binding.value.setHistoryData(data1);
                break;
            case START_REAL_TIME_DATA:
                RealTimeData status = (RealTimeData) payload;
                pelrerexViewModel.realTimeData = status;
                binding.value.setRealTimeData(status);
                break;
            case GET_BREATH_PAUSE_ALARAM:
                AlarmConfig alarmConfig = (AlarmConfig) payload;
                pelrerexViewModel.pendingAlarmConfig = alarmConfig;
                binding.value.setAlarmConfig(alarmConfig);

                break;
            case GET_OUT_OF_BED_ALARAM:
                AlarmConfig config1 = (AlarmConfig) payload;
                pelrerexViewModel.alarmConfig = config1;
                binding.value.setAlarmConfigDraft(config1);
                break;
            case GET_BATTERY_INFO:
                BatteryBean state = (BatteryBean) payload;
                pelrerexViewModel.battery = state;
                binding.value.setBatteryInfo(state);
                break;
            default:
        }
    }

    /**
     * Replaces deviceItems with the new list. A non-empty list attaches to the shared stream
     * manager and floating window, while an empty one hides and dismisses them. The list is copied
     * into the view model in both cases. Monitoring with items posts task 6 to the main thread;
     * otherwise the tracker data is loaded.
     */
    @Override
    public void onDevicesLoaded(boolean isMonitoring, List<DeviceItem> list) {
        deviceItems.clear();
        deviceItems.addAll(list);
        isStreaming = isMonitoring;

        if (!list.isEmpty()) {
            pelrerexService = FloatingStreamManager.getInstance();
            streamingObserver = new PinnedStreamObserver(this);
            binding.value.setHasAlarm(pelrerexService.isShowing());
            pelrerexService.visibilityLiveData.observe(getViewLifecycleOwner(), streamingObserver);
            // Also called for an empty list when local support is off, so the Bluetooth check runs
            // in both of those cases.
            scheduleBluetoothCheck();

            observeFloatingWindow();
            binding.value.setIsRefreshing(false);
        } else {
            if (!isLocalSupported) {
                scheduleBluetoothCheck();
            }
            binding.value.setIsLoading(false);
            binding.value.setIsRefreshing(isLocalSupported);

            FlavourBaseActivity base = (FlavourBaseActivity) requireActivity();
            FloatingWindow streaming = base.getPelreRexFloatingWindow();

            if (streaming != null) {
                streaming.updateVisibility(true);
                streaming.dismissFloatingWindow(true);
            }

            if (pelrerexService != null) {
                binding.value.setHasAlarm(false);

                pelrerexService.dismiss();
            }
        }
        binding.value.setIsMonitoring(isMonitoring);
        binding.value.setHistoryItems(deviceItems);

        pelrerexViewModel.historyItems.clear();
        pelrerexViewModel.historyItems.addAll(deviceItems);

        if (isMonitoring && !list.isEmpty()) {
            appExecutors.mainThreadExecutor.execute(new PelrerexDetailTask(this, 6));

        } else {
            loadSleepData(useNetwork);
        }
    }

    /**
     * Runs the permission chain in order: location services, fine location, then Bluetooth access.
     * Once all are satisfied it calls refreshDeviceState. Each failing step stops the chain and
     * resumes it through a dialog or a permission result.
     */
    public final void checkLocationPermissions() {
        if (getContext() == null) return;

        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // A local that shadows the enabled field; the field is not touched here.
        boolean enabled = LocationManagerCompat.isLocationEnabled(manager);
        if (!enabled) {
            showLocationDialog(true);
        } else {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                if (!locationRationaleShown) {
                    showLocationDialog(false);
                } else {
                    // Request code 4134 is handled in onRequestPermissionsResult, which restarts
                    // this chain when the permission is granted.
                    if (isAdded()) requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4134);
                }
            } else {
                if (!PermissionUtils.hasBluetoothAccess(getContext())) {
                    // Below Android 12 the array stays empty, because runtime Bluetooth scan and
                    // connect permissions exist only from API level 31.
                    String[] permissions = new String[0];
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissions =
                                new String[]{
                                        Manifest.permission.BLUETOOTH_SCAN,
                                        Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                };
                    }
                    if (getActivity() != null) {
                        // Asked through the activity with code 101, which
                        // onRequestPermissionsResult in this class has no case for.
                        ActivityCompat.requestPermissions(getActivity(), permissions, 101);
                    }
                } else {
                    refreshDeviceState();
                }
            }
        }
    }

    /**
     * Bit 3 (value 8) of the stored hint flags picks the task run after 100 ms. For example, flags
     * 12 have bit 3 set and run task 4, while flags 4 run task 3.
     */
    public final void scheduleBluetoothCheck() {
        int checkpoint = preferencesManager.getInt(mUserProperty.hintFlagsKey, 0);
        if ((checkpoint & (1 << 3)) == 0) {
            new Handler().postDelayed(new PelrerexDetailTask(this, 3), 100);
        } else {
            new Handler().postDelayed(new PelrerexDetailTask(this, 4), 100);
        }
    }

    /**
     * On the MQTT path, it waits for the command-response LiveData, retrying through task 0 every
     * 5000 ms until it exists. It then fetches battery, realtime data, alarms and the latest
     * history, but only when cloudConnected is set. On the local path with no linked items, it
     * starts a scan observer unless the status event is START or INITIATE.
     */
    public final void refreshDeviceState() {
        if (getView() == null) return;
        if (registrationId != null && !deviceItems.isEmpty()) {
            if (mqttViewModel.getMqttResponse(mqttTopics.get("COMMANDS_RESPONSE")) == null) {
                new Handler().postDelayed(new PelrerexDetailTask(this, 0), 5000);
            } else if (cloudConnected) {
                AppLogger.logger.debug("Fetching details through mqtt");
                fetchBatteryInfo();
                observeRealtimeData();
                fetchAlarmConfigs();
                fetchLatestData();
            }
        } else if (deviceItems.isEmpty() && isLocalSupported) {
            Event event = pelrerexViewModel.statusEvents.getValue();
            if (event.peekContent() != SleepDeviceViewModel.Status2.START
                    && event.peekContent() != SleepDeviceViewModel.Status2.INITIATE) {
                binding.value.setResource(Resource.loading(null));

                // Observed with the fragment, not the view lifecycle, as owner, so this observer
                // lasts until the fragment itself is destroyed.
                wifiSetupViewModel.setupHelper.scanStatus.observe(this, new PelrerexDetailObserver(this, 0));
            }
        }
    }

    @Override
    public void onUnlinkComplete(boolean flag) {
        if (flag) {
            loadDeviceStatus(true);
        }
    }

    /**
     * After a successful link, the local connection is dropped and the MQTT session takes over by
     * subscribing to responses and BLE status.
     */
    @Override
    public void onLinkComplete(boolean b) {
        if (b) {
            pelrerexViewModel.disconnect();
            mqttHandler.subscribeToResponses();
            mqttHandler.subscribeBleStatus(true);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Shortcut ids 1, 2 and 3 open the feeding, sytalio and growth trackers. Any other id is
     * ignored.
     */
    @Override
    public void onShortcutSelected(DeviceViewModel shortcut) {
        int id = (int) shortcut.id;
        if (id == 1) {
            startTrackerActivity(FeedingTrackerActivity.class);
        } else if (id == 2) {
            startTrackerActivity(SytalioTrackerActivity.class);
        } else if (id == 3) {
            startTrackerActivity(GrowthTrackerActivity.class);
        }
    }

    /**
     * Flips the shortcut's selection and saves just that one item; saveShortcuts merges it with
     * the stored order.
     */
    @Override
    public void onShortcutRemoved(DeviceViewModel shortcut) {
        shortcut.selected = !shortcut.selected;
        CopyOnWriteArrayList<DeviceViewModel> list = new CopyOnWriteArrayList<>();
        list.add(shortcut);
        saveShortcuts(list);
        shortcutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReset() {
        NavController controller = getNavController();

        if (controller == null) return;

        controller.navigate(new ActionOnlyNavDirections(R.id.showPelrerexSetting));
    }

    @Override
    public void onItemClick(DeviceItem item, boolean status) {
        if (cardListener != null) {
            cardListener.onDeviceChecked(item, status);
        }
    }

    /**
     * Only when the device is both available and cloud-connected does the screen show success
     * (200); otherwise it shows the not-connected error.
     */
    public final void updateStreamingState() {
        if (deviceAvailable && cloudConnected) {
            binding.value.setIsRefreshing(true);
            binding.value.setResource(Resource.success(null, null ,200));
        } else {
            binding.value.setIsRefreshing(false);
            binding.value.setResource(buildErrorResource());
        }
    }

    /**
     * Error with code 400, which bindPelrerexImage maps to the not-connected image because only
     * 500 selects the Bluetooth one.
     */
    public final Resource buildErrorResource() {
        return Resource.error(getString(R.string.device_not_connected), null, null, 400);
    }

    public final void clearStreamingData() {
        binding.value.setIsRefreshing(true);
        binding.value.setHistoryItems(Collections.emptyList());
        binding.value.setResource(buildErrorResource());
    }

    /**
     * Loads the profile and four tracker pages. The first three cover local midnight today to now,
     * while the sleep meta page covers the last 24 hours. At 09:00, for example, three pages span
     * 00:00 to 09:00 and the fourth spans yesterday 09:00 to now. Every call adds new observers to
     * the LiveData returned.
     */
    public final void loadSleepData(Boolean paused) {

        profileViewModel
                .getProfileDetails(mUserProperty.userId,
                        selectedProfileId)
                .observe(
                        getViewLifecycleOwner(),
                        new PelrerexDetailObserver(this, 6));

        // The parameter is named paused, but true selects NETWORK_FIRST and false CACHE_ONLY.
        LocaleUtils.CacheOption option = paused ? LocaleUtils.CacheOption.NETWORK_FIRST : LocaleUtils.CacheOption.CACHE_ONLY;

        int endDate = (int) (System.currentTimeMillis() / 1000);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -24);

        int startDate = (int) (calendar.getTime().getTime() / 1000);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);

        int startTime = (int) (calendar2.getTime().getTime() / 1000);

        analysisHelper.loadItemPage(cloudDataViewModel, null, selectedProfileId, startTime, endDate, option)
                .observe(getViewLifecycleOwner(), new PelrerexDetailObserver(this, 1));

        analysisHelper.loadMetaPage(dataViewModel, null, selectedProfileId, startTime, endDate, option)
                .observe(getViewLifecycleOwner(), new PelrerexDetailObserver(this, 2));

        analysisHelper.loadSleepItemPage(measurementViewModel, null, selectedProfileId, startTime, endDate, option)
                .observe(getViewLifecycleOwner(), new PelrerexDetailObserver(this, 3));

        analysisHelper.loadMetaDataPage(activityViewModel, null, selectedProfileId, startDate, endDate, option).observe(getViewLifecycleOwner(),
                new PelrerexDetailObserver(this, 4));

        // The local path without linked devices starts the permission chain here, unless the link
        // sheet has already been opened.
        if (deviceItems.isEmpty() && !linkDialogShown && isLocalSupported) {
            checkLocationPermissions();
        }
        // Resets the flag so later calls read from cache unless useNetwork is set again first.
        useNetwork = false;
    }

    @SuppressLint("LogNotTimber")
    public final void observeRealtimeData() {
        // Local path only: observers already registered for the view lifecycle are removed before
        // re-observing, so repeated calls do not stack observers.
        if ((registrationId == null || deviceItems.isEmpty())
               && isLocalSupported ) {
                if (pelrerexViewModel.getRealTimeData(deviceHelper).hasActiveObservers()) {
                    pelrerexViewModel.getRealTimeData(deviceHelper).removeObservers(getViewLifecycleOwner());
                }
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008: realtime data");
                pelrerexViewModel
                        .getRealTimeData(deviceHelper)
                        .observe(
                                getViewLifecycleOwner(),
                                new PelrerexDetailObserver(this, 11));
        }
    }


    public final void observeFloatingWindow() {
        FloatingWindow floatingWindow = ((FlavourBaseActivity) requireActivity()).getPelreRexFloatingWindow();
        if (floatingWindow != null) {
            floatingWindow.visibilityState.observe(
                    getViewLifecycleOwner(), new PelrerexDetailObserver(this, 8));
        }
    }

    /**
     * Rewrites the stored shortcut order: selected ids from the list go first, every list id is
     * removed from the stored ids by value, and the rest are appended. Example: stored [1,2,3]
     * with item 2 selected saves [2,1,3]; with item 2 unselected it saves [1,3], dropping 2.
     */
    public final void saveShortcuts(List<DeviceViewModel> list) {
        List<Long> ids = loadShortcutIds();

        List<Long> selected = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).selected) selected.add(list.get(i).id);
            ids.remove(list.get(i).id);
        }
        if (ids.size() > 0) {
            selected.addAll(ids);
        }

        String idsString = gson.toJson(selected);
        prefs.editor.rawEditor.putString("pelrerex_shortcuts_list_id", idsString);
        prefs.editor.commit();
    }


    @SuppressLint("LogNotTimber")
    public final void fetchAlarmConfigs() {
        // The MQTT path sends a single request through the session; the local path observes the
        // two alarm-config LiveData objects separately with observers 12 and 13.
        if (registrationId != null && !deviceItems.isEmpty()) {
            if (mqttHandler != null) {
                mqttHandler.requestAlarmConfigs();
            }
        } else if (isLocalSupported) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(),
                    "005-0008: "
                            + CommandTypes.Commands.GET_BREATH_PAUSE_ALARAM
                            + "  "
                            + CommandTypes.Commands.GET_OUT_OF_BED_ALARAM
            );
            pelrerexViewModel.loadAlarmConfig().observe(this, new PelrerexDetailObserver(this, 12));

            pelrerexViewModel.fetchAlarmConfig().observe(this, new PelrerexDetailObserver(this, 13));
        }
    }


    /**
     * Returns a mutable list: empty when the fragment is not added, and a new empty list when the
     * stored JSON parses to null.
     */
    public final List<Long> loadShortcutIds() {


        if (!isAdded()) {
            return new ArrayList<>();
        }

        String ids = prefs.preferences.getString("pelrerex_shortcuts_list_id", "");

        Type type = new TypeToken<List<Long>>() {
        }.getType();
        List<Long> list = gson.fromJson(ids, type);

        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Blocks navigation with a toast only when the local device is disconnected and the MQTT path
     * is unavailable too; either connection alone lets it through.
     */
    public void openAlertFragment() {
        Resources resources = AppContextHolder.context.getResources();

        if (!pelrerexViewModel.isConnected()) {
            if (registrationId == null || deviceItems.isEmpty()) {
                Toast.makeText(getContext(), resources.getString(R.string.device_not_connected), Toast.LENGTH_LONG).show();
                return;
            }
        }
        NavController controller = getNavController();

        if (controller == null) return;

        controller.navigate(new ActionOnlyNavDirections(R.id.showApenaAlertFragment));
    }

    /**
     * The MQTT path asks the session for battery info; the local path observes the battery
     * LiveData with observer 9, and the reply lands in onCommandResult or that observer.
     */
    @SuppressLint("LogNotTimber")
    public final void fetchBatteryInfo() {
        if (registrationId != null && !deviceItems.isEmpty()) {
            if (mqttHandler != null) {
                mqttHandler.requestBatteryInfo();
            }
        } else if (isLocalSupported) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008: " + CommandTypes.Commands.GET_BATTERY_INFO);
            pelrerexViewModel.getBatteryLevel(deviceHelper).observe(getViewLifecycleOwner(), new PelrerexDetailObserver(this, 9));
        }

    }

    public void openOutOfBedSetting() {
        Resources resources = AppContextHolder.context.getResources();
        if (!pelrerexViewModel.isConnected()) {
            if (registrationId == null || deviceItems.isEmpty()) {
                Toast.makeText(getContext(), resources.getString(R.string.device_not_connected), Toast.LENGTH_LONG).show();
                return;
            }
        }

        NavController controller = getNavController();

        if (controller == null) return;


        controller.navigate(new ActionOnlyNavDirections(R.id.showOutOfBedFragment));
    }

    /**
     * Returns null when the view is gone, and every caller in this class returns early on null.
     */
    public final NavController getNavController() {
        if (getView() == null) return null;
        return Navigation.findNavController(getView());
    }

    public void openSleepSchedule() {
        NavController controller = getNavController();

        if (controller == null) return;

        controller.navigate(new ShowPelrerexReportDirections(selectedProfileId, sleepDeviceId, null));
    }

    /**
     * Keeps the guide in a folder named by a string resource inside the media directory. An
     * existing file opens at once; otherwise a progress dialog is shown and the download callback
     * receives the watermark file path as well. onDestroyView deletes the file, so it is
     * downloaded again on a later view.
     */
    public void downloadSleepGuide() {
        if (getContext() == null) return;

        Resources resources = AppContextHolder.context.getResources();
        String folder = resources.getString(R.string.comfort_cloud);
        File storageDir = fileManager.getMediaDir();
        File dir = new File(storageDir, folder);
        File dstFile = new File(dir, "sleep_monthly_guide.pdf");
        guideFile = dstFile;
        File watermarkFile = new File(dir, "sleep_monthly_guide_WM.pdf");
        if (!dir.exists()) {
            dir.mkdir();
        }

        if (dstFile.exists()) {
            openPdf(dstFile);
        } else {
            NorleRaUtils.showProgressDialog(getContext(), resources.getString(R.string.downloading));
            CompletionCallback downloadHandler = new DownloadCompletionCallback(this, watermarkFile);
            downloader.downloadFile("https://baby-facts.example/baby-sleep-schedule/Baby-Sleep-Schedules.pdf", dstFile, downloadHandler);
        }
    }

    /**
     * Shares the file through the app's FileProvider authority with a read grant. When no app can
     * view PDFs, the exception is caught and nothing is shown.
     */
    public final void openPdf(File file) {
        if (getContext() == null) return;

        Uri path = FileProvider
                .getUriForFile(
                        downloader.context,
                        "com.jalbebex.care.fileprovider",
                        file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setDataAndType(path, "application/pdf");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * End of the guide download: a null file means it failed.
     */
    public final void onDownloadFinish(File file) {
        if (getContext() == null) return;
        if (file == null) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.download_failed, -1);
            return;
        }
        openPdf(file);
    }

    /**
     * Html.ImageGetter hook: "start" maps to the day icon and "end" to the night icon. The
     * drawable is wrapped in a single-level LevelListDrawable with bounds set to its intrinsic
     * size so Html can lay it out.
     */
    @Override
    public Drawable getDrawable(String source) {
        Resources resources = AppContextHolder.context.getResources();
        int resId = 0;
        resId = source.equals("start") ? R.drawable.ic_day_mode : resId;
        resId = source.equals("end") ? R.drawable.ic_night_mode : resId;
        LevelListDrawable d = new LevelListDrawable();
        Drawable drawable = resources.getDrawable(resId);
        d.addLevel(0, 0, drawable);
        d.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return d;
    }

    /**
     * Logs the event and commits the selected profile id under "selected_profile" before launching
     * the tracker with CLEAR_TOP.
     */
    public final void startTrackerActivity(Class cls) {
        hubbleAnalyticsManager.logBasicEvent("cc_add_manual_data");
        prefs.editor.rawEditor.putString("selected_profile", selectedProfileId);
        prefs.editor.commit();
        Intent intent = new Intent(getContext(), cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * A true status marks the hint as handled, which blocks showPinHint, and reloads the device
     * list.
     */
    @Override
    public void onStatusChanged(boolean status) {
        if (status) {
            hintShown = true;
            loadDeviceStatus(true);
        }
    }

    /**
     * The adapter's editMode is the negation of the argument, so true means editing off; the same
     * flag is also handed to a TaskRunnable on the single-thread executor.
     */
    public final void setShortcutEditMode(final Boolean enabled) {
        shortcutAdapter.editMode = !enabled;
        appExecutors.singleThreadExecutor.execute(new TaskRunnable(this, enabled));
    }

    /**
     * Requests storage access with code 4144 only when write permission is denied and
     * manage-external-storage is not available; otherwise it downloads right away.
     */
    public void checkStoragePermission() {
        if (getContext() == null) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && !PermissionUtils.isManageExternalStorage()) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4144);
        } else {
            downloadSleepGuide();
        }
    }

    /**
     * Code 1 reruns the Bluetooth check after the enable request, and 4149 returns from the
     * overlay settings screen opened in onItemChecked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            scheduleBluetoothCheck();
        } else if (requestCode == 4149) {
            if (((FlavourBaseActivity) requireActivity()).canDrawOverlays()) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0010 : streaming success");
                startStreamingIfReady();
            } else {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0010 : streaming error");

                ((FlavourBaseActivity) requireActivity()).showPermissionDeniedSnackBar();
            }
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes before super.onAttach, so the injected fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    /**
     * Builds the screen's helpers and view models, rebinds the shared session and link controller
     * to this view's lifecycle, and restores cached device values onto the new binding. It then
     * wires the click, touch and scroll listeners and finally loads cached history.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        analysisHelper = new SleepRepository(appExecutors);

        showNavigation = PelrerexDetailFragmentArgs.fromBundle(getArguments()).isCallDirectly();

        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.value.toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

            binding.value.setIsEmpty(!showNavigation);
        }

        if (getActivity() != null) {
            ((MainActivity) getActivity()).toggleFlavourBottomView(showNavigation);
            ((MainActivity) requireActivity()).toggleTopView(showNavigation);
        }


        // Activity-scoped view models keep device state across recreations of this fragment; the
        // ones obtained with this as owner below belong to this fragment only.
        pelrerexViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(HubbleProfileViewModel.class);

        wifiSetupViewModel = new ViewModelProvider(this, viewModelFactory).get(WifiSetupViewModel.class);

        pelrerexDataViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);

        cloudDataViewModel = new ViewModelProvider(this, viewModelFactory).get(SytalioTimelineViewModel.class);
        measurementViewModel = new ViewModelProvider(this, viewModelFactory).get(GrowthViewModel.class);
        dataViewModel = new ViewModelProvider(this, viewModelFactory).get(FeedingViewModel.class);
        activityViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepViewModel.class);

        dataProcessor = new LuxLinkTimer();
        shortcutAdapter = new ShortcutAdapter(this, this, this);
        binding.value.setSleepSummary(shortcutAdapter);

        pelrerexDataViewModel.errorEvent.observe(getViewLifecycleOwner(), clearCacheObserver);
        pelrerexDataViewModel.updateEvent.observe(getViewLifecycleOwner(), refreshObserver);

        SwipeTouchCallback callback = new SwipeTouchCallback(shortcutAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.value.historyList);
        // Starts with editing off, because the adapter stores the negation of this argument.
        setShortcutEditMode(true);

        wifiSetupViewModel.setupHelper.setActivity(getActivity());
        // The session outlives the view, so it is pointed at this fragment, the current view
        // models and the new view lifecycle. Its old response observer is removed so it does not
        // keep listening after rebinding.
        DeviceSession handler = pelrerexViewModel.pelrerexManager;
        if (handler != null) {
            mqttHandler = handler;
            handler.setCallback(this);
            handler.updateViewModels(mqttViewModel, pelrerexViewModel, pelrerexDataViewModel, dataProcessor);
            handler.setLifecycleOwner(getViewLifecycleOwner());

            if (handler.getLifecycleOwner() != null && handler.getMqttResponseLiveData() != null) {

                handler.getMqttResponseLiveData().removeObserver(handler.getMqttResponseObserver());

            }
        }
        LuxLinkController listener = pelrerexViewModel.deviceManager;
        if (listener != null) {
            this.cardListener = listener;
            listener.attachObservers(this, getViewLifecycleOwner(), dataProcessor);
        }

        // Values kept by onCommandResult on the activity-scoped view model are put back on the
        // fresh binding, so the screen does not start blank.
        if (pelrerexViewModel.realTimeData != null) {
            binding.value.setRealTimeData(pelrerexViewModel.realTimeData);
        }

        if (pelrerexViewModel.battery != null) {
            binding.value.setBatteryInfo(pelrerexViewModel.battery);
        }

        if (pelrerexViewModel.pendingAlarmConfig != null) {
            binding.value.setAlarmConfig(pelrerexViewModel.pendingAlarmConfig);
        }

        if (pelrerexViewModel.alarmConfig != null) {
            binding.value.setAlarmConfigDraft(pelrerexViewModel.alarmConfig);
        }

        binding.value.summaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Resources resources = AppContextHolder.context.getResources();
                // The current label decides the toggle: while it reads the manage-shortcuts
                // string, editing turns on; otherwise it turns off.
                if (binding.value.summaryText.getText().equals(resources.getString(R.string.manage_shortcuts))) {
                    binding.value.summaryText.setText(resources.getString(R.string.close));
                    setShortcutEditMode(false);
                } else {
                    binding.value.summaryText.setText(resources.getString(R.string.manage_shortcuts));
                    setShortcutEditMode(true);
                }
            }
        });

        binding.value.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startTrackerActivity(SleepTrackerActivity.class);
            }
        });

        binding.value.sleepChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // keep the scrolling ancestors from taking over the chart's touch events
                v.getParent().getParent().getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Once the list has been measured above 80 px, that height becomes its minimum, so it
        // never shrinks below it afterwards.
        binding.value.historyList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        int measuredHeight = recyclerView.getMeasuredHeight();
                        if (measuredHeight != 0 && 80 < measuredHeight) {
                            recyclerView.setMinimumHeight(measuredHeight);
                        }
                    }
                });
        // Cached history is analysed from preferences right away, before any network result
        // arrives.
        loadHistoryData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        chartRenderer = new SleepChartRenderer();
        deviceHelper = new NotificationHelper();

        // Shared by loadShortcutIds, saveShortcuts and loadHistoryData for their preference JSON.
        gson = new Gson();

        // Registers here and again in onCreateView when needed. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defaults are set before data arrives: not monitoring, refreshing, no history items and
        // the not-connected error resource.
        PelrerexDetailBinding b = (PelrerexDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_pelrerex_detail, container, false);

        b.setFragment(this);
        b.setIsConnected(false);
        b.setDeviceName(getString(R.string.lux_setup_incomplete));
        b.setIsMonitoring(false);
        b.setIsLoading(false);
        b.setIsRefreshing(true);
        b.setHistoryItems(Collections.emptyList());
        b.setSleepInfo(deviceHelper);
        b.setBatteryInfo(null);
        b.setIsAlarmOn(false);
        b.setHasAlarm(false);
        b.setResource(buildErrorResource());
        binding = new LifecycleBoundValue<>(this, b);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return b.getRoot();
    }


    /**
     * Unregisters from EventBus and deletes any downloaded guide file; onCreateView registers
     * again for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (guideFile != null && guideFile.exists()) {
            boolean deleted = guideFile.delete();
            AppLogger.logger.debug("file deleted = " + deleted);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (getView() == null) return true;
            Navigation.findNavController(getView()).navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this shuts the MQTT branches until deviceObserver sets the id again.
        registrationId = null;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Options are shown only when the screen is opened directly; the last item is always
        // hidden.
        menu.findItem(R.id.menu_content).setVisible(showNavigation);
        menu.findItem(R.id.menu_tracker).setVisible(showNavigation);
        menu.findItem(R.id.add_device).setVisible(showNavigation);
        menu.findItem(R.id.add_device).setVisible(showNavigation);
        menu.findItem(R.id.menu_alexa).setVisible(false);
    }

    /**
     * Empty results, as when a request is cancelled, are ignored. Code 4134 retries the location
     * chain on grant; 4144 downloads the guide on grant. A denial where the system will no longer
     * show a rationale offers a snackbar that opens app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions1, @NonNull int[] grantResults) {
        Resources resources = AppContextHolder.context.getResources();

        if (grantResults.length == 0) return;

        if (requestCode == 4134) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermissions();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    NorleRaUtils.showSnackbar(getContext(), binding.value.getRoot(), resources.getString(R.string.modify_app_settings), resources.getString(R.string.modify),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.openAppDetailsSettings(getActivity());
                                }
                            });
                }
            }

        } else if (requestCode == 4144) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadSleepGuide();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    NorleRaUtils.showSnackbar(getContext(), binding.value.getRoot(), resources.getString(R.string.modify_app_settings), resources.getString(R.string.modify),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.openAppDetailsSettings(getActivity());
                                }
                            });
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the history date range on each resume so it does not carry over from an earlier
        // selection.
        pelrerexViewModel.historyStartDate.postValue(null);
        pelrerexViewModel.historyEndDate.postValue(null);

        if(floatingWindowPinned) {
            new Handler().postDelayed(new PelrerexDetailTask(this,5), 1000);
        } else {
            refreshFloatingWindow();
        }
    }

    /**
     * Mirrors the floating window's hidden state into isAlarmOn, or sets it false when there is no
     * window, and clears floatingWindowPinned afterwards.
     */
    public final void refreshFloatingWindow() {
        if (getContext() == null) return;

        FlavourBaseActivity base = (FlavourBaseActivity) requireActivity();
        FloatingWindow sleepFloatingWindow = base.getPelreRexFloatingWindow();

        if (sleepFloatingWindow != null && binding.value != null) {
            observeFloatingWindow();
            if (floatingWindowPinned) {
                hubbleAnalyticsManager.logBasicEvent("pinned_cc_vital");
            }
            binding.value.setIsAlarmOn(!sleepFloatingWindow.isHidden);
        } else if (binding.value != null) {
            binding.value.setIsAlarmOn(false);
        }

        floatingWindowPinned = false;
    }

    @Override
    @SuppressLint("LogNotTimber")
    public void onVisibilityChanged(boolean pinned) {
        if (!pinned) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0003 : butterfly open");
            floatingWindowPinned = true;
            if (((FlavourBaseActivity) requireActivity()).getPelreRexFloatingWindow() != null) {
                floatingWindowPinned = false;
                binding.value.setIsAlarmOn(true);
                hubbleAnalyticsManager.logBasicEvent("pinned_cc_vital");
            }
            ((FlavourBaseActivity) requireActivity()).showPelreRexFloatingWindow(true);
        } else if (getContext() != null) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0003 : butterfly close");
            FloatingWindow floatingWindow = ((FlavourBaseActivity) requireActivity()).getPelreRexFloatingWindow();
            if (floatingWindow != null) {
                floatingWindow.updateVisibility(true);
            }
            binding.value.setIsAlarmOn(false);
        }
    }

    /**
     * The hint is queued only when the fragment is visible, the 0x80 bit is not yet stored, no
     * hint is pending and the settings icon is visible; the bit is committed right away so the
     * hint appears once.
     */
    public final void showPinHint(boolean alone) {
        if (!isVisible()) {
            return;
        }
        // 0x80 marks the pin hint as already shown
        if ((preferencesManager.getInt(mUserProperty.hintFlagsKey, 0) & 0x80) == 0 && !hintShown
                && binding.value.settingsSection.iconView.getVisibility() == View.VISIBLE) {
            binding.value.scrollView.fullScroll(View.FOCUS_UP);
            FlavourBaseActivity activity = (FlavourBaseActivity) requireActivity();
            PelrerexDetailBinding detailBinding = binding.value;
            activity.addToFancyQueue(detailBinding.settingsSection.iconView,
                    alone ? AppNavigation.Destination.LUX_CC_PIN_ALONE : AppNavigation.Destination.LUX_CC_PIN,
                    detailBinding.scrollView);
            int flags = preferencesManager.getInt(mUserProperty.hintFlagsKey, 0) | 0x80;
            SecureSharedPreferences.Editor editor = preferencesManager.editor;
            editor.putInt(mUserProperty.hintFlagsKey, flags);
            editor.commit();
            if (alone) {
                // The standalone variant posts task 8 after 150 ms.
                new Handler().postDelayed(new PelrerexDetailTask(this, 8), 150L);
            }
        }
    }

    @Override
    @SuppressLint("LogNotTimber")
    public void onItemChecked(DeviceItem item, boolean checked) {
        if (checked) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0004 : Streaming open");
            String itemRegId = item.deviceRegistrationID;
            device = pelrerexDataViewModel.findDeviceByRegistrationId(itemRegId);
            FlavourBaseActivity base = (FlavourBaseActivity) requireActivity();
            if (base.canDrawOverlays()) {
                startStreamingIfReady();
            } else {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0010 : streaming ask");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                            "package:" + getActivity().getApplicationContext().getPackageName()));
                    startActivityForResult(myIntent, 4149);
                }
            }
        } else {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0004 : Streaming close");
            if (pelrerexService != null) {
                binding.value.setHasAlarm(false);
                pelrerexService.dismiss();
            }
        }
    }

    /**
     * Streams only when the device is available and its key's retry count is not -1, and a stream
     * manager exists. Otherwise it picks a snackbar message. Network down gives no_network_msg, an
     * offline device camera_offline_msg, and retry count 0 camera_connecting. Count -1 gives
     * camera_connect_error. Any other case, or a null device, gives device_unavaible.
     */
    public final void startStreamingIfReady() {
        int errorCode;

        if (device != null && device.getDeviceData() != null && device.getDeviceData().isIsAvailable() && NetworkMonitor.getRetryCount(device.getDeviceData().getHubbleStr().getKey()) != -1) {

            if (pelrerexService != null) {
                binding.value.setHasAlarm(true);
                pelrerexService.show(requireActivity(), device, downloader, pelrerexConnector);
            }

        } else {
            errorCode = R.string.device_unavaible;

            if (device != null && device.getDeviceData() != null) {
                errorCode = -1;
                String s = DeviceKeys.getHubbleKey(device);
                if (!NetworkMonitor.isNetworkConnected(requireContext())) {
                    errorCode = R.string.no_network_msg;
                } else if (!device.getDeviceData().isIsAvailable()) {
                    errorCode = R.string.camera_offline_msg;
                } else if (NetworkMonitor.getRetryCount(s) == 0) {
                    errorCode = R.string.camera_connecting;
                } else if (NetworkMonitor.getRetryCount(s) == -1) {
                    errorCode = R.string.camera_connect_error;
                }
            }

            if (errorCode == -1) {
                errorCode = R.string.device_unavaible;
            }
            SnackbarUtils.showSnackbar(requireContext(), errorCode, -1);
        }
    }

    /**
     * Resets per-visit state, reads the local-support flag, and starts observing device data for a
     * fixed registration id with observer 7.
     */
    @Override
    public void onStart() {
        super.onStart();
        initialized = false;
        useNetwork = false;
        registrationId = null;
        BabyWellnessFragment.status = Status.SUCCESS;

        isLocalSupported = mHubbleRemoteConfigUtil.getLong("comfort_cloud_local_support_new") != 0L;

        pelrerexDataViewModel.repository
                .getDeviceDataByRegistrationID("060089")
                .observe(
                        getViewLifecycleOwner(),
                        new PelrerexDetailObserver(this, 7));
    }

    @Override
    public void onStop() {
        // Clears the id and detaches the stream visibility observer added in onDevicesLoaded.
        super.onStop();
        registrationId = null;
        if (pelrerexService != null) {
            pelrerexService.visibilityLiveData.removeObserver(streamingObserver);
        }
    }

    /**
     * The local path requests history ending at the current UTC time and hands the millisecond
     * time to the observer; the MQTT path fetches cloud sleep data instead.
     */
    @SuppressLint("LogNotTimber")
    public final void fetchLatestData() {
        long now = System.currentTimeMillis();
        int currentTime = SleepUtil.getUTCTime(now);
        if (getView() == null) return;
        if (registrationId == null || deviceItems.isEmpty()) {
            if (isLocalSupported) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008: last 24 hours");
                pelrerexViewModel.getHistory(currentTime, 1, true).observe(getViewLifecycleOwner(), new HistoryDataObserver(this, now));
            }
        } else {
            fetchCcSleepData();
        }
    }

    public final void fetchCcSleepData() {
        DeviceManagementViewModel deviceViewModel = pelrerexDataViewModel;
        String userId = mUserProperty.userId;

        // Replaces the field so that sleepDataObserver's removeObserver targets this latest
        // LiveData.
        sleepDataLiveData = deviceViewModel.repository.getSleepData(userId, deviceKey, true);
        sleepDataLiveData.observe(getViewLifecycleOwner(), sleepDataObserver);
    }

    /**
     * Uses the history already on the binding and returns when there is none. The sca array is
     * merged with a copy of sleepMetaList on the executor, starting 24 hours before the saved
     * expiry. The repository's stage LiveData is observed even when the array is null.
     */
    public final void loadHistoryFromPrefs() {
        HistoryData data = binding.value.historyData;
        long savedTime = prefs.preferences.getLong("pelrerex_history_data_time", 0L);
        ArrayList<SleepMetaData> metaList = new ArrayList<>(sleepMetaList);
        Calendar startCalendar = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        Date date = new Date();
        date.setTime(savedTime);
        startCalendar.setTime(date);
        startCalendar.add(Calendar.HOUR_OF_DAY, -24);
        if (data == null) {
            return;
        }
        SleepRepository repository = analysisHelper;
        byte[] scaArray = data.getAnalysis().getSca_array();
        if (scaArray != null) {
            repository.executor.singleThreadExecutor.execute(new SleepStageMerger(repository, scaArray, metaList, startCalendar));
        }
        repository.stageLiveData.observe(getViewLifecycleOwner(), new SleepDataObserver(this, savedTime, nowCalendar));
    }

    /**
     * Analyses cached history while fewer than 24 whole hours have passed since the stored expiry.
     * An expiry still ahead gives a negative count and passes. With an expiry of 10:00, it runs at
     * 20:00 the same day (10 h) but not at 10:00 the next day (24 h).
     */
    public final void loadHistoryData() {
        String historyJson = prefs.preferences.getString("pelrerex_history_data", null);
        long savedTime = prefs.preferences.getLong("pelrerex_history_data_time", 0L);
        if (historyJson != null && !historyJson.isEmpty()) {
            HistoryData data = gson.fromJson(historyJson, HistoryData.class);
            Date date = new Date();
            date.setTime(savedTime);
            DateTime now = new DateTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (Hours.hoursBetween(new DateTime(calendar.getTime()), now).getHours() < 24) {
                Calendar savedCalendar = Calendar.getInstance();
                savedCalendar.setTime(date);
                SleepRepository repository = analysisHelper;
                byte[] scaArray = data.getAnalysis().getSca_array();
                // Filled by SleepAnalysisTask on the executor; when the sca array is null nothing
                // is posted, so observer 5 is never called.
                MutableLiveData stages = new MutableLiveData<>();
                if (scaArray != null) {
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.add(Calendar.HOUR_OF_DAY, -24);
                    repository.executor.singleThreadExecutor.execute(new SleepAnalysisTask(scaArray, startCalendar, savedCalendar, stages));
                }
                stages.observe(getViewLifecycleOwner(), new PelrerexDetailObserver(this, 5));
            }
        }
    }

    @Override
    public void onSelectionCleared() {
        // The resulting flag equals !deviceItems.isEmpty(): a null id with linked items becomes
        // "", and an id with no items still gives false.
        String skuId = registrationId;
        if (skuId == null && !deviceItems.isEmpty()) {
            skuId = "";
        }
        boolean status = skuId != null && !deviceItems.isEmpty();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("IS_LINKED", status);

        CardTextModel sheetDialog = new CardTextModel();
        sheetDialog.setArguments(bundle);
        sheetDialog.show(getChildFragmentManager(), "LinkDialog");
    }

    /**
     * Arrives on a background thread, so the work is posted to the main thread as task 1 or 2;
     * other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getMessage(HintScreenShow show) {
        if (show.getType().equalsIgnoreCase("sleep_ace_device")) {
            hintShown = false;
            appExecutors
                    .mainThreadExecutor
                    .execute(new PelrerexDetailTask(this, 1));
        } else if (show.getType().equalsIgnoreCase("location_permission")) {
            appExecutors.mainThreadExecutor.execute(new PelrerexDetailTask(this, 2));
        }
    }

    /**
     * Forces a device-list refresh for the user's plan and observes it; each call adds another
     * BranchingObserver.
     */
    public void loadDeviceStatus(boolean isRefresh) {
        if (getView() == null) return;
        DeviceManagementViewModel viewModel = pelrerexDataViewModel;
        viewModel.accountId = mUserProperty.planName;
        viewModel.forceRefresh = true;
        viewModel.observeDeviceList().
                observe(getViewLifecycleOwner(), new BranchingObserver(this, isRefresh));
    }

    /**
     * Runs once per start because onStart resets initialized: it shows success, enables the SDK
     * alarm and timer flags and starts the four fetches. On the local path it also registers an
     * AlertEventCallback on the device's listener list, skipped when contains finds an equal one,
     * and observes its results.
     */
    public final void initDataOnce() {
        if (!initialized) {
            binding.value.setResource(Resource.success(null, null ,200));
            pelrerexViewModel.sdkHolder.enableAlarmFlag();
            pelrerexViewModel.sdkHolder.enableTimerFlag();
            initialized = true;
            observeRealtimeData();
            fetchAlarmConfigs();
            fetchLatestData();
            fetchBatteryInfo();
            if (isLocalSupported) {
                SleepDeviceViewModel pelrerexViewModel = this.pelrerexViewModel;
                SleepDeviceRepository deviceRepository2 = pelrerexViewModel.sdkHolder;
                NotificationHelper helper = deviceHelper;
                MutableLiveData liveData = new MutableLiveData<>();
                SleepDeviceManager deviceManager = deviceRepository2.manager;
                AlertEventCallback callback = new AlertEventCallback(deviceRepository2, helper, liveData);
                BinatoneDevice device = deviceManager.device;
                if (!device.listeners.contains(callback)) {
                    device.listeners.add(callback);
                }
                liveData.observe(getViewLifecycleOwner(), FragmentResultObserver.pelrerexByte);
            }

        }
    }

}
