/*
 * Routes LiveData emissions into a BrataDexViewHolder, writing each value to the holder's binding
 * and, for some types, to its deviceController. The device-data path (type 1) is central. It
 * creates the LuxLinkController and DeviceSession once per holder, registers both on the
 * controller and refreshes their device lists on each emission. It then starts a profile lookup
 * observed by a fresh type 2 instance. The device-resource path (type 3) starts sleep-data
 * observation when the controller is connected; otherwise, if location and permissions allow, it
 * starts a scan and observes its results.
 */
package bratadex.viewholder;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.callbacks.LiveDataObserver;
import app.config.PermissionUtils;
import app.device.DeviceSession;
import app.device.LuxLinkController;
import app.prefs.AppPreferences;
import ye.RealTimeDataType;
import app.sleep2.SleepDeviceViewModel;
import app.support2.TlsSettings;

import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import device.CallbackData;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One observer class serving several LiveData sources of a BrataDexViewHolder. type selects
 * how obj is cast: 0 Boolean connection state, 1 DeviceData, 2 profile Resource, 3 device
 * Resource, 4 CallbackData, and anything else BatteryBean. A mismatched type throws
 * ClassCastException.
 */
public final class ResultObserver implements Observer {

    /**
     * Fixed at construction and checked on every emission; it is never changed afterwards.
     */
    public final int type;

    /**
     * Shared with the LuxLinkController and DeviceSession created in type 1, which receive it as
     * their callback.
     */
    public final BrataDexViewHolder holder;

    /**
     * Only set by type 1 instances: the LiveData from the latest getProfileDetails call, kept so
     * the next emission can detach its observer.
     */
    private LiveData profileSource;

    /**
     * The type 2 observer attached to profileSource, kept so removeObserver targets exactly that
     * instance.
     */
    private ResultObserver profileObserver;

    public ResultObserver(BrataDexViewHolder brataDexViewHolder, int i) {
        this.type = i;
        this.holder = brataDexViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                BrataDexViewHolder brataDexViewHolder = this.holder;
                Boolean bool = (Boolean) obj;
                brataDexViewHolder.binding.setIsOnline(bool);
                return;
            case 1:
                BrataDexViewHolder brataDexViewHolder2 = this.holder;
                DeviceList.DeviceData data = (DeviceList.DeviceData) obj;
                // Stored even when null, so a null emission clears deviceData, which the type 2
                // branch checks, and skips everything else.
                brataDexViewHolder2.deviceData = data;
                if (data != null) {
                    if (data.isIsAvailable()) {
                        Event<SleepDeviceViewModel.Status2> value = brataDexViewHolder2.deviceController.statusEvents.getValue();
                        // Moves the controller from START to DONE only when the device reports
                        // available and the current status event is START.
                        if (value != null && value.peekContent() == SleepDeviceViewModel.Status2.START) {
                            brataDexViewHolder2.deviceController.postStatus(SleepDeviceViewModel.Status2.DONE);
                        }
                    }
                    // pendingMessage holds the MideNix id and is the lookup key for
                    // getProfileDetails further down.
                    brataDexViewHolder2.pendingMessage = data.getAttributes().getMideNixId();
                    brataDexViewHolder2.pendingTag = data.getAttributes().getDiscoverableName();
                    // Built only on the first non-null emission, so its constructor captures that
                    // emission's data, availability and parent id. Later emissions update it
                    // through setDeviceData and refreshDeviceLists instead.
                    if (brataDexViewHolder2.cardListener == null) {
                        brataDexViewHolder2.cardListener = new LuxLinkController(brataDexViewHolder2.context,
                                data,
                                brataDexViewHolder2.deviceRepository.getDeviceListValue(),
                                data.getParent() != null ? data.getParent().getParentRegID() : null,
                                data.isIsAvailable(),
                                data.getAttributes().getDiscoverableName(),
                                brataDexViewHolder2,
                                brataDexViewHolder2.deviceRepository,
                                brataDexViewHolder2.wellnessSettings,
                                brataDexViewHolder2.deviceController,
                                brataDexViewHolder2.binding.getLifecycleOwner(),
                                brataDexViewHolder2.tracker,
                                brataDexViewHolder2.appExecutors,
                                brataDexViewHolder2.statusSource);
                        // The controller keeps the same instance, so calls made through either
                        // reference act on one LuxLinkController.
                        brataDexViewHolder2.deviceController.deviceManager = brataDexViewHolder2.cardListener;
                    }
                    // Created once, like cardListener, with topics and registration id taken from
                    // the first non-null emission.
                    if (brataDexViewHolder2.sessionHelper == null) {
                        brataDexViewHolder2.sessionHelper = new DeviceSession(data.getRegistrationId(),
                                brataDexViewHolder2.mqttModel,
                                data.getPublishTopic(),
                                data.getSubscribeTopic(),
                                data,
                                brataDexViewHolder2.binding.getLifecycleOwner(),
                                brataDexViewHolder2,
                                brataDexViewHolder2.deviceController,
                                brataDexViewHolder2.deviceRepository,
                                data.isIsAvailable(),
                                data.getParent() != null ? data.getParent().getParentRegID() : null,
                                brataDexViewHolder2.statusSource);
                        brataDexViewHolder2.deviceController.pelrerexManager = brataDexViewHolder2.sessionHelper;
                    }
                    // setCallback and attachObservers run on every emission, not only when the
                    // objects are created.
                    brataDexViewHolder2.sessionHelper.setCallback(brataDexViewHolder2);
                    brataDexViewHolder2.cardListener.attachObservers(brataDexViewHolder2, brataDexViewHolder2.binding.getLifecycleOwner(), brataDexViewHolder2.statusSource);
                    LuxLinkController luxLinkController = brataDexViewHolder2.cardListener;
                    List devices = brataDexViewHolder2.deviceRepository.getDeviceListValue();
                    // cardListener is always assigned by this point, so this check cannot fail
                    // here.
                    Objects.requireNonNull(luxLinkController);
                    if (devices != null) {
                        // The repository list is copied into a new CopyOnWriteArrayList; when the
                        // repository has no list, the controller keeps its previous devices.
                        luxLinkController.setDevices(new CopyOnWriteArrayList<>(devices));
                    }
                    brataDexViewHolder2.cardListener.setDeviceData(data);
                    brataDexViewHolder2.cardListener.refreshDeviceLists();
                    brataDexViewHolder2.pendingAvailable = data.isIsAvailable();
                    // Reset first so that a device without a parent clears a value left by an
                    // earlier emission; updateDevice runs only when a parent exists.
                    brataDexViewHolder2.benefitsText = null;
                    if (data.getParent() != null) {
                        brataDexViewHolder2.benefitsText = data.getParent().getParentRegID();
                        brataDexViewHolder2.sessionHelper.updateDevice(data);
                    }
                    // Without a lifecycle owner, no profile lookup is made. Every non-null
                    // emission here replaces the previous type 2 observer.
                    if (brataDexViewHolder2.binding.getLifecycleOwner() != null) {
                        if (profileSource != null) {
                            profileSource.removeObserver(profileObserver);
                        }
                        // Looks up by account id plus the MideNix id stored in pendingMessage
                        // above.
                        profileSource = brataDexViewHolder2.profileModel.getProfileDetails(brataDexViewHolder2.wellnessSettings.accountId, brataDexViewHolder2.pendingMessage);
                        profileObserver = new ResultObserver(brataDexViewHolder2, 2);
                        profileSource.observe(brataDexViewHolder2.binding.getLifecycleOwner(), profileObserver);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                BrataDexViewHolder brataDexViewHolder3 = this.holder;
                Resource resource = (Resource) obj;
                Objects.requireNonNull(brataDexViewHolder3);
                // A null resource or a LOADING status is ignored.
                if (resource != null) {
                    Status status = resource.status;
                    Status status2 = Status.LOADING;
                    if (status != status2) {
                        // With profile data, builds a MideNix from DOB, gender, name and creation
                        // time for the binding, and sets the shared static
                        // BabyWellnessFragment.status to ERROR.
                        if (resource.data != null) {
                            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0007 : not null");
                            BabyWellnessFragment.status = Status.ERROR;
                            brataDexViewHolder3.binding.setMideNix(new MideNix(((ProfileRegistrationResponse) resource.data).getDOB(), ((ProfileRegistrationResponse) resource.data).getGender(), ((ProfileRegistrationResponse) resource.data).getName(), ((ProfileRegistrationResponse) resource.data).getCreatedAt()));
                            return;
                        } else if (status != Status.SUCCESS || brataDexViewHolder3.deviceData == null) {
                            return;
                        } else {
                            if (BabyWellnessFragment.status == Status.SUCCESS) {
                                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0007 : null");
                                // Runs only while the shared static status is SUCCESS, and posts
                                // HolderTask type 1 after 3000 ms on a Handler bound to the
                                // calling thread's Looper.
                                new Handler().postDelayed(new HolderTask(brataDexViewHolder3, 1), 3000);
                                return;
                            }
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                BrataDexViewHolder brataDexViewHolder4 = this.holder;
                Resource resource2 = (Resource) obj;
                Objects.requireNonNull(brataDexViewHolder4);
                // Failure means any status other than SUCCESS or any code other than 200. Pending
                // requests are cancelled only if the controller is connected, and the resource is
                // still shown.
                if (resource2.status != Status.SUCCESS || resource2.code != 200) {
                    if (brataDexViewHolder4.deviceController.isConnected()) {
                        brataDexViewHolder4.deviceController.cancelRequests();
                    }
                    brataDexViewHolder4.binding.setResource(resource2);
                    return;
                } else if (brataDexViewHolder4.deviceController.isConnected()) {
                    brataDexViewHolder4.binding.setResource(resource2);
                    brataDexViewHolder4.observeSleepData();
                    return;
                } else {
                    // Success while disconnected: clears pendingRequest and does not set the
                    // resource on the binding.
                    brataDexViewHolder4.pendingRequest = null;
                    Context context = brataDexViewHolder4.binding.getRoot().getContext();
                    boolean locationAvailable = false;
                    LocationManager locationManager;
                    // Every check must pass: a context, a location service, location turned on,
                    // fine location granted (0 is the granted value) and PermissionUtils' own
                    // checks. If any fails, nothing further happens.
                    if (!(context == null || (locationManager = (LocationManager) context.getSystemService("location")) == null || !LocationManagerCompat.isLocationEnabled(locationManager) || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 || !PermissionUtils.hasRequiredPermissions(context))) {
                        locationAvailable = true;
                    }
                    if (locationAvailable) {
                        // A new scan is started before observing, since observing delivers the
                        // current value immediately and the scan then posts fresh results.
                        brataDexViewHolder4.mainModel.setupHelper.startScan();
                        AppPreferences appPreferences = brataDexViewHolder4.settingsStore;
                        // The scan has already started, but its results are observed only when a
                        // lifecycle owner exists.
                        if (brataDexViewHolder4.binding.getLifecycleOwner() != null) {
                            brataDexViewHolder4.mainModel.setupHelper.scanResults.observe(brataDexViewHolder4.binding.getLifecycleOwner(), new LiveDataObserver(brataDexViewHolder4, appPreferences));
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 4:
                BrataDexViewHolder brataDexViewHolder5 = this.holder;
                CallbackData callbackData = (CallbackData) obj;
                Objects.requireNonNull(brataDexViewHolder5);
                // Only REAL_TIME callbacks are handled, and their result is cast to RealTimeData;
                // all other callback types are ignored.
                if (callbackData.type == RealTimeDataType.REAL_TIME) {
                    RealTimeData realTimeData = (RealTimeData) callbackData.result;
                    brataDexViewHolder5.deviceController.realTimeData = realTimeData;
                    brataDexViewHolder5.binding.setRealTimeData(realTimeData);
                    return;
                }
                return;
            default:
                BrataDexViewHolder brataDexViewHolder6 = this.holder;
                BatteryBean batteryBean = (BatteryBean) obj;
                // The battery value goes to both the binding and the controller, so each holds the
                // latest reading.
                brataDexViewHolder6.binding.setBattery(batteryBean);
                brataDexViewHolder6.deviceController.battery = batteryBean;
                return;
        }
    }
}
