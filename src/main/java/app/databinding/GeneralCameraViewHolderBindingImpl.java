/*
 * Binds a camera device card layout to device state and forwards taps on its views to a
 * DeviceActionListener. Each setter stores a variable, sets its bit in the shared dirtyFlags mask
 * under a lock, and requests a rebind. LiveData sources are also registered in observed slots 0 to
 * 5, so value changes arrive through onFieldChange and set the same bits. executeBindings then
 * takes a snapshot of the mask and clears it, derives visibility, text, icons and checked state,
 * and writes only the views whose masks match. Fifteen ClickHandlers send taps back into
 * _internalCallbackOnClick. The included ActionPanelBinding (toolbar) gets its variables from here
 * and is invalidated, given the lifecycle owner and flushed together with this binding.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import eo.view.batterymeter.BatteryMeterView;

import app.accounts.DeviceActionListener;
import app.accounts.UiCallback;
import callback.ClickHandlers;
import app.dashboard.ActionItemModel;
import app.dashboard.DashboardItem;
import app.dashboard.HeaderModel;
import app.support2.DeviceSettingsUtils;
import app.util.ViewUtils;

/**
 * Implements ClickHandlers.ClickCallback so that every listener created in the constructor can
 * call _internalCallbackOnClick with its own id. The view fields and variable fields it reads are
 * declared in GeneralCameraViewHolderBinding.
 */
public class GeneralCameraViewHolderBindingImpl extends GeneralCameraViewHolderBinding
        implements ClickHandlers.ClickCallback {

    /**
     * Sized 35 to match the bindings array that mapBindings fills and the constructor indexes,
     * from 0 to 34.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(35);
    /**
     * Views that have an id but no binding expression. They are mapped to slots 25 to 34 so that
     * mapBindings still places them in the array, for example parent_card_view at 25 and sd_card
     * at 34.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x10000 each stand for one variable or observed source, and 0x20000 means a full
     * rebind. executeBindings uses higher bits only on its local copy, to record which branch a
     * derived value took. It starts with all bits set until the constructor's invalidateAll
     * replaces it. Every read and write of this field holds the lock on this.
     */
    public long dirtyFlags = -1L;
    /**
     * Each of these fields is a ClickHandlers built with a fixed id from 1 to 15. It is attached
     * to one view on the first full rebind, and a tap on that view calls _internalCallbackOnClick
     * with the id.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback10;

    static {
        // Root slot 0 includes device_promotion_card_layout as slot 24. The constructor casts that
        // slot to ActionPanelBinding and passes it on as toolbar.
        sIncludes.setIncludes(0, new String[]{"device_promotion_card_layout"}, new int[]{24},
                new int[]{R.layout.device_promotion_card_layout});
        // The static block must finish before any constructor runs, because the public constructor
        // passes both tables to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_card_view, 25);
        sViewsWithIds.put(R.id.view_1, 26);
        sViewsWithIds.put(R.id.guide_line, 27);
        sViewsWithIds.put(R.id.stream_view, 28);
        sViewsWithIds.put(R.id.motion_image, 29);
        sViewsWithIds.put(R.id.error_message_title_status, 30);
        sViewsWithIds.put(R.id.error_message_desc_status, 31);
        sViewsWithIds.put(R.id.progress_animation_view, 32);
        sViewsWithIds.put(R.id.device_sensor_details_view, 33);
        sViewsWithIds.put(R.id.sd_card, 34);
    }

    /**
     * Inflation path: mapBindings walks the root view tree once and returns an array of 35
     * objects, in which each slot holds the view or included binding with that index.
     */
    public GeneralCameraViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * The count 6 passed to super is the number of observed-field slots. It matches cases 0 to 5
     * of onFieldChange. Each array entry is cast to the view type expected at that position, so a
     * layout whose views differ in type fails here with ClassCastException.
     */
    private GeneralCameraViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[2], (BatteryMeterView) bindings[13],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3],
                (AppCompatImageButton) bindings[6], (TextView) bindings[4], (AppCompatImageView) bindings[18],
                (AppCompatTextView) bindings[19], (ActionPanelBinding) bindings[24], (View) bindings[33],
                (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[30], (Button) bindings[10],
                (TextView) bindings[5], (Guideline) bindings[27], (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[8],
                (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[29],
                (ConstraintLayout) bindings[1], (CardView) bindings[25], (RelativeLayout) bindings[23],
                (SwitchCompat) bindings[17], (LottieAnimationView) bindings[32],
                (AppCompatTextView) bindings[34], (ImageView) bindings[22], (AppCompatImageView) bindings[20],
                (AppCompatTextView) bindings[21], (AppCompatImageView) bindings[15],
                (FFMpegMovieViewAndroid) bindings[28], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[7], (View) bindings[26]);
        // Clears the tag each bound view carried for mapBindings to find it, which frees the tag
        // for other uses once the lookup is done.
        this.icon.setTag(null);
        this.batteryMeter.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.menuButton.setTag(null);
        this.statusText.setTag(null);
        this.signalIcon.setTag(null);
        this.batteryText.setTag(null);
        // Registers the included panel as a child of this binding, which is needed before its
        // invalidation and pending state can be handled together with this one.
        setContainedBinding(this.toolbar);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        this.descriptionText.setTag(null);
        this.thumbnail.setTag(null);
        this.chevronIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.toggle.setTag(null);
        this.logo.setTag(null);
        this.badgeIcon.setTag(null);
        this.valueText.setTag(null);
        this.playIcon.setTag(null);
        this.unitText.setTag(null);
        this.captionText.setTag(null);
        // Tags the root so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandlers(this, 3);
        // The integer given to each ClickHandlers is the sourceId that comes back in
        // _internalCallbackOnClick. The switch there has no default, so an id without a matching
        // case makes the tap do nothing.
        mCallback15 = new ClickHandlers(this, 15);
        mCallback4 = new ClickHandlers(this, 4);
        mCallback1 = new ClickHandlers(this, 1);
        mCallback13 = new ClickHandlers(this, 13);
        mCallback14 = new ClickHandlers(this, 14);
        mCallback2 = new ClickHandlers(this, 2);
        mCallback7 = new ClickHandlers(this, 7);
        mCallback11 = new ClickHandlers(this, 11);
        mCallback8 = new ClickHandlers(this, 8);
        mCallback12 = new ClickHandlers(this, 12);
        mCallback5 = new ClickHandlers(this, 5);
        mCallback9 = new ClickHandlers(this, 9);
        mCallback6 = new ClickHandlers(this, 6);
        mCallback10 = new ClickHandlers(this, 10);
        // Runs last, after the listener fields exist, because the 0x20000 bit it sets is what
        // makes the first executeBindings attach those listeners and write every view.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Every case reads deviceLiveData, deviceViewModel and, where used, device at tap time,
        // not at bind time, so a tap always uses the latest variables. A case calls the listener
        // only when both the listener and the LiveData are non-null; otherwise the tap is dropped.
        // The LiveData's current value is passed even when it is null.
        switch (sourceId) {
            case 6:
                // Case 6 comes from chevronIcon and case 7 from thumbnail. They differ only in the
                // boolean passed to onDeviceStateChanged: true here and false in case 7.
                final LiveData<Device> liveData = deviceLiveData;
                final DeviceActionListener deviceActionListener = deviceViewModel;
                final boolean localBoundDeviceViewModel =
                        (deviceActionListener != null);
                final boolean localBoundDeviceLiveData =
                        (liveData != null);

                // A null deviceViewModel or deviceLiveData makes this tap do nothing.
                if (localBoundDeviceViewModel && localBoundDeviceLiveData) {
                    deviceActionListener.onDeviceStateChanged(liveData.getValue(), true);
                }
                break;
            case 7:
                final LiveData<Device> liveData1 = deviceLiveData;
                final DeviceActionListener deviceActionListener1 = deviceViewModel;
                final boolean localBoundDeviceViewModel1 =
                        (deviceActionListener1 != null);
                final boolean localBoundDeviceLiveData1 =
                        (liveData1 != null);

                if (localBoundDeviceViewModel1 && localBoundDeviceLiveData1) {
                    deviceActionListener1.onDeviceStateChanged(liveData1.getValue(), false);
                }
                break;
            case 3:
                // Case 3 comes from statusText. Like cases 1 (rootLayout) and 2 (subtitleText), it
                // calls onDeviceSharingChanged with the live value, the separately set device
                // field, and false.
                final Device localDevice1 = device;
                final LiveData<Device> liveData2 = deviceLiveData;
                final DeviceActionListener deviceActionListener2 =
                        deviceViewModel;
                final boolean localBoundDeviceViewModel2 =
                        (deviceActionListener2
                                != null);
                final boolean localBoundDeviceLiveData2 =
                        (liveData2 != null);
                if (localBoundDeviceViewModel2
                        && localBoundDeviceLiveData2) {
                    deviceActionListener2
                            .onDeviceSharingChanged(liveData2.getValue(),
                                    localDevice1, false);
                }
                break;
            case 4:
                final Device sourceDevice =
                        device;
                final LiveData<Device> liveData14 =
                        deviceLiveData;
                final DeviceActionListener deviceActionListener3 =
                        deviceViewModel;
                final boolean localBoundDeviceViewModel3 =
                        (deviceActionListener3
                                != null);
                final boolean localBoundDeviceLiveData3 =
                        (liveData14
                                != null);
                if (localBoundDeviceViewModel3
                        && localBoundDeviceLiveData3) {

                    // footerText tap: the observed device is passed first and the device field
                    // second.
                    deviceActionListener3
                            .onDevicesSwapped(liveData14.getValue(), sourceDevice);
                }
                break;
            case 1:
                final Device sourceDevice2 = device;
                final LiveData<Device> liveData5 = deviceLiveData;
                final DeviceActionListener deviceActionListener4 =
                        deviceViewModel;
                final boolean localBoundDeviceViewModel4 = (deviceActionListener4
                        != null);
                final boolean localBoundDeviceLiveData4 = (liveData5
                        != null);

                if (localBoundDeviceViewModel4
                        && localBoundDeviceLiveData4) {
                    // rootLayout tap. The device argument can be null if setDevice was never
                    // called, because only the listener and the LiveData are checked.
                    deviceActionListener4.onDeviceSharingChanged(
                            liveData5.getValue(), sourceDevice2, false);
                }
                break;

            case 8:
                final Device sourceDevice1 = device;
                final LiveData<Device> liveData8 = deviceLiveData;
                final DeviceActionListener deviceActionListener5 = deviceViewModel;
                final boolean localBoundDeviceViewModel5 = (deviceActionListener5 != null);
                final boolean localBoundDeviceLiveData5 = (liveData8 != null);
                if (localBoundDeviceViewModel5
                        && localBoundDeviceLiveData5) {
                    // actionButton tap: merge request with the observed device and the device
                    // field.
                    deviceActionListener5.onDeviceMerged(liveData8.getValue(), sourceDevice1);
                }
                break;
            case 2:
                final Device sourceDevice4 = device;
                final LiveData<Device> liveData9 = deviceLiveData;
                final DeviceActionListener deviceActionListener8 = deviceViewModel;
                final boolean localBoundDeviceViewModel8 = (deviceActionListener8 != null);
                final boolean localBoundDeviceLiveData8 = (liveData9 != null);

                if (localBoundDeviceViewModel8 && localBoundDeviceLiveData8) {
                    // subtitleText tap, with the same call shape as cases 1 and 3.
                    deviceActionListener8.onDeviceSharingChanged(liveData9.getValue(), sourceDevice4, false);
                }
                break;
            case 5:
                final Device sourceDevice3 = device;
                final LiveData<Device> liveData7 = deviceLiveData;
                final DeviceActionListener deviceActionListener7 = deviceViewModel;
                final boolean localBoundDeviceViewModel7 = (deviceActionListener7 != null);
                final boolean localBoundDeviceLiveData7 = (liveData7 != null);

                if (localBoundDeviceViewModel7 && localBoundDeviceLiveData7) {
                    // menuButton tap. The same button shows either the settings icon or the unlink
                    // icon, depending on the setting permission computed in executeBindings, but
                    // it always reaches onDeviceReplaced.
                    deviceActionListener7.onDeviceReplaced(liveData7.getValue(), sourceDevice3);
                }
                break;
            case 10:
                final LiveData<Device> liveData6 = deviceLiveData;
                final DeviceActionListener deviceActionListener6 = deviceViewModel;
                final boolean localBoundDeviceViewModel6 = (deviceActionListener6 != null);
                final boolean localBoundDeviceLiveData6 = (liveData6 != null);

                if (localBoundDeviceViewModel6 && localBoundDeviceLiveData6) {
                    // playIcon tap, which passes only the observed device.
                    deviceActionListener6.onDeviceAdded(liveData6.getValue());
                }
                break;
            case 9:
                final LiveData<Device> liveData4 = deviceLiveData;
                final DeviceActionListener deviceActionListener9 = deviceViewModel;
                final boolean localBoundDeviceViewModel9 = (deviceActionListener9 != null);
                final boolean localBoundDeviceLiveData9 = (liveData4 != null);

                if (localBoundDeviceViewModel9 && localBoundDeviceLiveData9) {
                    // unitText tap.
                    deviceActionListener9.onDeviceRemoved(liveData4.getValue());
                }
                break;
            case 11:
                final LiveData<Device> liveData3 = deviceLiveData;
                final DeviceActionListener deviceActionListener10 = deviceViewModel;
                final boolean localBoundDeviceViewModel10 = (deviceActionListener10 != null);
                final boolean localBoundDeviceLiveData10 = (liveData3 != null);

                if (localBoundDeviceViewModel10 && localBoundDeviceLiveData10) {
                    // signalIcon tap. Case 12 (batteryText) makes the same onDeviceLoaded call.
                    deviceActionListener10.onDeviceLoaded(liveData3.getValue());
                }
                break;
            case 12:
                final LiveData<Device> liveData10 = deviceLiveData;
                final DeviceActionListener deviceActionListener11 = deviceViewModel;
                final boolean localBoundDeviceViewModel11 = (deviceActionListener11 != null);
                final boolean localBoundDeviceLiveData11 = (liveData10 != null);

                if (localBoundDeviceViewModel11 && localBoundDeviceLiveData11) {
                    deviceActionListener11.onDeviceLoaded(liveData10.getValue());
                }
                break;
            case 13:
                final LiveData<Device> liveData11 = deviceLiveData;
                final DeviceActionListener deviceActionListener12 = deviceViewModel;
                final boolean localBoundDeviceViewModel12 = (deviceActionListener12 != null);
                final boolean localBoundDeviceLiveData12 = (liveData11 != null);

                if (localBoundDeviceViewModel12 && localBoundDeviceLiveData12) {
                    // badgeIcon tap. Case 14 (valueText) makes the same onDeviceUpdated call.
                    deviceActionListener12.onDeviceUpdated(liveData11.getValue());
                }
                break;
            case 14:
                final LiveData<Device> liveData12 = deviceLiveData;
                final DeviceActionListener deviceActionListener13 = deviceViewModel;
                final boolean localBoundDeviceViewModel13 = (deviceActionListener13 != null);
                final boolean localBoundDeviceLiveData13 = (liveData12 != null);

                if (localBoundDeviceViewModel13 && localBoundDeviceLiveData13) {
                    deviceActionListener13.onDeviceUpdated(liveData12.getValue());
                }
                break;
            case 15:
                final LiveData<Device> liveData13 = deviceLiveData;
                final DeviceActionListener deviceActionListener14 = deviceViewModel;
                final boolean localBoundDeviceViewModel14 = (deviceActionListener14 != null);
                final boolean localBoundDeviceLiveData14 = (liveData13 != null);

                if (localBoundDeviceViewModel14 && localBoundDeviceLiveData14) {
                    // logo tap, which passes only the observed device.
                    deviceActionListener14.onDeviceFocused(liveData13.getValue());
                }
                break;
        }
    }

    @Override
    public void setCharging(boolean charging) {
        // The field is assigned before the bit is set, so a rebind triggered by this bit reads the
        // new value. The id 256 sent to notifyPropertyChanged is the same id setVariable uses for
        // this variable.
        this.charging = charging;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    /**
     * Assigns the mask instead of OR-ing into it. Every mask tested in executeBindings contains
     * 0x20000, so the next pass recomputes every value and attaches all listeners. The included
     * panel is invalidated too, so both layouts redraw fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 131072L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included panel so that its own LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has any dirty bit set, or when the included panel
        // does. The panel is checked outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceViewModelIncludeTopActions(ActionPanelBinding ActionsLayout,
                                                             int fieldId) {
        // Slot 2 handler. Only fieldId 0, meaning the observed object itself changed, sets a bit.
        // Any other field id returns false and leaves the mask unchanged. The five LiveData
        // handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceLiveDataOnlineLive(LiveData<Boolean> onlineLive,
                                                     int fieldId) {
        // Slot 3: an onlineLive change sets 0x8, which drives the playIcon drawable.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceViewModelPowerConnectedLive(LiveData<Boolean> powerConnectedLive,
                                                              int fieldId) {
        // Slot 1: a powerConnectedLive change sets 0x2, which feeds the logo visibility test in
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceViewModelDeviceLiveData(LiveData<Device> deviceLiveData,
                                                          int fieldId) {
        // Slot 0: a deviceLiveData change sets 0x1, which is part of every device-derived mask
        // (0x34001, 0x30001, 0x24001, 0x20001).
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceViewModelSignalLevelLive(LiveData<Integer> signalLevelLive,
                                                           int fieldId) {
        // Slot 4: a signalLevelLive change sets 0x10, which selects the captionText message.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceViewModelStreamingLive(LiveData<Boolean> streamingLive,
                                                         int fieldId) {
        // Slot 5: a streamingLive change sets 0x20, which selects the logo drawable.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once into a local, so one pass works on a single consistent set of
        // values even if a setter changes a field meanwhile.
        LiveData<Device> deviceLiveData = this.deviceLiveData;
        DashboardItem dashboardItem = this.dashboardItem;
        boolean charging = this.charging;
        LiveData<Boolean> powerConnectedLive = this.powerConnectedLive;
        UiCallback settingsViewModel = this.settingsViewModel;
        ActionItemModel thermometerData = this.thermometerData;
        int batteryLevel = this.batteryLevel;
        HeaderModel wellnessItem = this.wellnessItem;
        Boolean enabled = this.enabled;
        LiveData<Boolean> onlineLive = this.onlineLive;
        LiveData<Integer> signalLevelLive = this.signalLevelLive;
        LiveData<Boolean> streamingLive = this.streamingLive;
        DeviceActionListener deviceViewModel = this.deviceViewModel;
        // Fallback for toggle visibility when the device is unavailable. It is never changed.
        boolean toggleDefault = false;
        boolean settingOn;
        boolean hasParent;
        DeviceList.DeviceData deviceData;
        boolean batteryOperated;
        boolean supportsHumidity;
        boolean supportsTemperature;
        boolean available;
        boolean supportsPrivacyMode;
        String name;
        boolean toggleChecked;
        Drawable menuDrawable;
        Device deviceValue;
        // 0x34001 covers deviceLiveData (0x1), enabled (0x4000), deviceViewModel (0x10000) and a
        // full rebind. Any of these recomputes the device-derived values.
        if ((dirtyFlags & 0x34001L) != 0L) {
            // A null LiveData, or one without a value yet, gives a null device, and every derived
            // value below then takes its false or null default.
            if (deviceLiveData != null) {
                deviceValue = deviceLiveData.getValue();
            } else {
                deviceValue = null;
            }
            // 0x20001 means the device changed or a full rebind is running. Only then are
            // capabilities, name, menu icon and setting state recomputed.
            long deviceFlags = dirtyFlags & 0x20001L;
            if (deviceFlags != 0L) {
                boolean hasSettingPermission;
                if (deviceValue != null) {
                    supportsTemperature = deviceValue.doesSupportTemperature();
                    supportsHumidity = deviceValue.doesSupportHumidity();
                    hasSettingPermission = deviceValue.hasSettingPermission();
                    batteryOperated = deviceValue.isDeviceBatteryOperated();
                    deviceData = deviceValue.getDeviceData();
                } else {
                    supportsTemperature = false;
                    supportsHumidity = false;
                    hasSettingPermission = false;
                    batteryOperated = false;
                    deviceData = null;
                }
                if (deviceFlags != 0L) {
                    // Each ternary stores which branch was taken as a high bit on the local mask.
                    // For example, a device that supports temperature sets 2199023255552L, and one
                    // that does not sets 1099511627776L.
                    dirtyFlags |= supportsTemperature ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0x20001L) != 0L) {
                    dirtyFlags |= supportsHumidity ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0x20001L) != 0L) {
                    dirtyFlags |= hasSettingPermission ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x20001L) != 0L) {
                    dirtyFlags |= batteryOperated ? 536870912L : 268435456L;
                }
                // The device is passed even when it is null. The result only matters through
                // settingOn below, which is false whenever this returns null.
                String settingValue = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "pe");
                Context context;
                int iconRes;
                // With setting permission the menu button shows ic_settings_icon; without it,
                // ic_unlink_blue.
                if (hasSettingPermission) {
                    context = menuButton.getContext();
                    iconRes = R.drawable.ic_settings_icon;
                } else {
                    context = menuButton.getContext();
                    iconRes = R.drawable.ic_unlink_blue;
                }
                // AppCompatResources is used so that vector drawables also load on older platform
                // versions.
                menuDrawable = AppCompatResources.getDrawable(context, iconRes);
                DeviceList.Parent parent;
                if (deviceData != null) {
                    parent = deviceData.getParent();
                    name = deviceData.getName();
                } else {
                    parent = null;
                    name = null;
                }
                // Only the exact string "1" turns the setting on. "0", "true" or null all give
                // false. For "1", settingOn is true and the toggle is later left unchecked,
                // because toggleChecked is its inverse.
                if (settingValue != null) {
                    settingOn = settingValue.equals("1");
                } else {
                    settingOn = false;
                }
                if ((dirtyFlags & 0x20001L) != 0L) {
                    dirtyFlags |= settingOn ? 8589934592L : 4294967296L;
                }
                // The icon view is shown only when the device data reports a parent.
                hasParent = parent != null;
                toggleChecked = !settingOn;
            } else {
                settingOn = false;
                menuDrawable = null;
                hasParent = false;
                toggleChecked = false;
                supportsTemperature = false;
                supportsHumidity = false;
                batteryOperated = false;
                deviceData = null;
                name = null;
            }
            // 0x30001 also includes a deviceViewModel change. In that case availability is
            // recomputed from the device data, defaulting to false when the device or its data is
            // null.
            long availabilityFlags = dirtyFlags & 0x30001L;
            if (availabilityFlags != 0L) {
                DeviceList.DeviceData currentDeviceData;
                if (deviceValue != null) {
                    currentDeviceData = deviceValue.getDeviceData();
                } else {
                    currentDeviceData = null;
                }
                if (currentDeviceData != null) {
                    available = currentDeviceData.isIsAvailable();
                } else {
                    available = false;
                }
                if (availabilityFlags != 0L) {
                    if (available) {
                        // Setting 0x80000000 here is what lets the temperature text be computed
                        // further down. An unavailable device sets 0x40000000 instead, and the
                        // label becomes "--".
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                available = false;
            }
            // 0x24001 includes enabled (0x4000), because privacy support combines with the enabled
            // flag to decide whether the toggle is shown.
            long privacyFlags = dirtyFlags & 0x24001L;
            if (privacyFlags != 0L) {
                if (deviceValue != null) {
                    supportsPrivacyMode = deviceValue.doesSupportPrivacyMode();
                } else {
                    supportsPrivacyMode = false;
                }
                if (privacyFlags != 0L) {
                    dirtyFlags |= supportsPrivacyMode ? 549755813888L : 274877906944L;
                }
            } else {
                supportsPrivacyMode = false;
            }
        } else {
            // No device-related input changed, so every device value keeps its default and none of
            // the views that depend on them is written in this pass.
            settingOn = false;
            menuDrawable = null;
            name = null;
            hasParent = false;
            deviceValue = null;
            supportsTemperature = false;
            supportsHumidity = false;
            batteryOperated = false;
            deviceData = null;
            toggleChecked = false;
            available = false;
            supportsPrivacyMode = false;
        }
        // 0x20100: charging changed, or a full rebind is running.
        long chargingFlags = dirtyFlags & 0x20100L;
        String summaryHint;
        if (chargingFlags != 0L) {
            if (chargingFlags != 0L) {
                dirtyFlags |= charging ? 33554432L : 16777216L;
            }
            String summaryTitle;
            if (charging) {
                summaryTitle = batteryText.getResources().getString(R.string.video_sleep_dairy);
            } else {
                summaryTitle = batteryText.getResources().getString(R.string.daily_summary);
            }
            // The resource string is formatted with the title for the charging state inserted:
            // video_sleep_dairy when charging, otherwise daily_summary.
            summaryHint = String.format(batteryText.getResources().getString(R.string.daily_summary_hint), summaryTitle);
        } else {
            summaryHint = null;
        }
        // 0x20003: the power LiveData, the device LiveData or a full rebind.
        long powerFlags = dirtyFlags & 0x20003L;
        boolean powerConnected;
        if (powerFlags != 0L) {
            // safeUnbox turns a null LiveData or a null value into false.
            powerConnected = ViewDataBinding.safeUnbox(powerConnectedLive != null ? powerConnectedLive.getValue() : null);
            if (powerFlags != 0L) {
                // A connected power state sets 0x80000, which the 0x8280080000 test below needs
                // before it reads the device's availability for the logo.
                dirtyFlags |= powerConnected ? 524288L : 262144L;
            }
        } else {
            powerConnected = false;
        }
        // 0x20400: thermometerData changed or a full rebind. The included panel is shown only when
        // that data is non-null and is otherwise GONE.
        long thermometerFlags = dirtyFlags & 0x20400L;
        int toolbarVisibility;
        if (thermometerFlags != 0L) {
            boolean hasThermometerData = thermometerData != null;
            if (thermometerFlags != 0L) {
                dirtyFlags |= hasThermometerData ? 34359738368L : 17179869184L;
            }
            toolbarVisibility = hasThermometerData ? View.VISIBLE : View.GONE;
        } else {
            toolbarVisibility = 0;
        }
        Drawable eventDrawable;
        if ((dirtyFlags & 0x20800L) != 0L) {
            // Maps batteryLevel to the countText icon: 1 gives ic_sound, 2 or 3 give ic_tempr, 4
            // gives ic_motion, and any other value, 0 included, gives ic_general_event. For
            // example, batteryLevel 3 fails the first test, then fails "not 2 and not 3", and so
            // yields ic_tempr.
            int eventIcon = batteryLevel != 1
                    ? batteryLevel != 2 && batteryLevel != 3 ? batteryLevel != 4 ? R.drawable.ic_general_event : R.drawable.ic_motion
                    : R.drawable.ic_tempr : R.drawable.ic_sound;
            eventDrawable = getRoot().getContext().getResources().getDrawable(eventIcon);
        } else {
            eventDrawable = null;
        }
        long onlineFlags = dirtyFlags & 0x20008L;
        Drawable soundDrawable;
        if (onlineFlags != 0L) {
            // A null onlineLive or value counts as offline.
            boolean online = ViewDataBinding.safeUnbox(onlineLive != null ? onlineLive.getValue() : null);
            if (onlineFlags != 0L) {
                dirtyFlags |= online ? 35184372088832L : 17592186044416L;
            }
            // Online shows ic_soundoff, and offline shows ic_soundon.
            soundDrawable = AppCompatResources.getDrawable(playIcon.getContext(),
                    online ? R.drawable.ic_soundoff : R.drawable.ic_soundon);
        } else {
            soundDrawable = null;
        }
        long signalFlags = dirtyFlags & 0x20010L;
        Integer signalLevel;
        boolean hasSignalLevel;
        if (signalFlags != 0L) {
            if (signalLevelLive != null) {
                signalLevel = signalLevelLive.getValue();
            } else {
                signalLevel = null;
            }
            // A null level unboxes to 0, so only a level of 1 or more counts as present. For
            // example, a level of 0 picks the unlink_msg_today text.
            hasSignalLevel = ViewDataBinding.safeUnbox(signalLevel) > 0;
            if (signalFlags != 0L) {
                if (hasSignalLevel) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            signalLevel = null;
            hasSignalLevel = false;
        }
        long streamingFlags = dirtyFlags & 0x20020L;
        Drawable logoDrawable;
        if (streamingFlags != 0L) {
            // Streaming shows ic_event_selected on the logo, and otherwise a transparent circle.
            boolean streaming = ViewDataBinding.safeUnbox(streamingLive != null ? streamingLive.getValue() : null);
            if (streamingFlags != 0L) {
                dirtyFlags |= streaming ? 137438953472L : 68719476736L;
            }
            Context context;
            int logoRes;
            if (streaming) {
                context = logo.getContext();
                logoRes = R.drawable.ic_event_selected;
            } else {
                context = logo.getContext();
                logoRes = R.drawable.transparent_circle;
            }
            logoDrawable = AppCompatResources.getDrawable(context, logoRes);
        } else {
            logoDrawable = null;
        }
        boolean deviceAvailable;
        // Re-reads the device only when a branch bit set above needs its availability: privacy
        // support (0x8000000000), setting on (0x200000000), availability (0x80000000) or power
        // connected (0x80000).
        if ((dirtyFlags & 0x8280080000L) != 0L) {
            if (deviceLiveData != null) {
                deviceValue = deviceLiveData.getValue();
            }
            // deviceAvailable is computed only for the privacy, setting and power cases. It keeps
            // the deviceData from the first block when the device is null here.
            if ((dirtyFlags & 0x8200080000L) != 0L) {
                if (deviceValue != null) {
                    deviceData = deviceValue.getDeviceData();
                }
                if (deviceData != null) {
                    deviceAvailable = deviceData.isIsAvailable();
                } else {
                    deviceAvailable = false;
                }
            } else {
                deviceAvailable = false;
            }
        } else {
            deviceAvailable = false;
        }
        boolean batteryVisible;
        boolean humidityVisible;
        boolean temperatureVisible;
        // Each metric view needs both the capability and availability. For example, a
        // battery-operated device that is unavailable still hides batteryMeter and titleText.
        if ((dirtyFlags & 0x20001L) != 0L) {
            batteryVisible = batteryOperated ? available : false;
            humidityVisible = supportsHumidity ? available : false;
            temperatureVisible = supportsTemperature ? available : false;
        } else {
            batteryVisible = false;
            humidityVisible = false;
            temperatureVisible = false;
        }
        String temperatureText;
        // Runs only when the device was found available, which is bit 0x80000000.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            String temperatureUnit;
            if (deviceViewModel != null) {
                temperatureUnit = deviceViewModel.getCurrentDeviceName();
            } else {
                temperatureUnit = null;
            }
            // Builds the temperature text from the device, the key "tp" and the listener's
            // getCurrentDeviceName result. The listener can be null here, and then null is passed
            // as the third argument.
            temperatureText = DeviceSettingsUtils.getFormattedTemperature(deviceValue, "tp", temperatureUnit);
        } else {
            temperatureText = null;
        }
        String unlinkMessage;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // A positive signal level is put into the unlink_msg format.
            unlinkMessage = captionText.getResources().getString(R.string.unlink_msg, signalLevel);
        } else {
            unlinkMessage = null;
        }
        // Recomputed on a power or device change. The logo is visible only when power is connected
        // and the device is available, and otherwise GONE.
        long logoFlags = dirtyFlags & 0x20003L;
        int logoVisibility;
        if (logoFlags != 0L) {
            boolean showLogo;
            if (powerConnected) {
                showLogo = deviceAvailable;
            } else {
                showLogo = false;
            }
            if (logoFlags != 0L) {
                dirtyFlags |= showLogo ? 140737488355328L : 70368744177664L;
            }
            logoVisibility = showLogo ? View.VISIBLE : View.GONE;
        } else {
            logoVisibility = 0;
        }
        // When the level is missing or zero, the today message replaces the formatted one. Outside
        // the 0x20010 mask the message stays null and captionText is not written.
        if ((dirtyFlags & 0x20010L) != 0L) {
            if (!hasSignalLevel) {
                unlinkMessage = captionText.getResources().getString(R.string.unlink_msg_today);
            }
        } else {
            unlinkMessage = null;
        }
        // Available device: the formatted temperature. Unavailable device: "--". Outside the
        // 0x30001 mask the value is null and unitText is left unchanged.
        String temperatureLabel = (dirtyFlags & 0x30001L) != 0L ? !available ? "--" : temperatureText : null;
        // Uses deviceAvailable before the privacy check below changes it, so contentLayout depends
        // only on setting-on and availability, not on privacy support.
        boolean privacyVisible = (dirtyFlags & 0x20001L) != 0L && settingOn ? deviceAvailable : false;
        long privacyModeFlags = dirtyFlags & 0x24001L;
        if (privacyModeFlags != 0L) {
            // From here on, deviceAvailable also requires privacy support. A device without it
            // therefore always hides the toggle.
            if (!supportsPrivacyMode) {
                deviceAvailable = false;
            }
            if (privacyModeFlags != 0L) {
                if (deviceAvailable) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            deviceAvailable = false;
        }
        // Read only when privacy is supported and the device is available (0x800000). A null
        // enabled unboxes to false, which makes notEnabled true.
        boolean notEnabled = (dirtyFlags & 0x800000L) != 0L ? !ViewDataBinding.safeUnbox(enabled) : false;
        long toggleFlags = dirtyFlags & 0x24001L;
        // The toggle is shown only for an available device that supports privacy while enabled is
        // false or null.
        boolean toggleVisible = toggleFlags != 0L ? deviceAvailable ? notEnabled : toggleDefault : false;
        // Writes the device-derived views together, since they share one recompute mask.
        if ((dirtyFlags & 0x20001L) != 0L) {
            ViewUtils.setVisible(icon, hasParent);
            ViewUtils.setVisible(batteryMeter, batteryVisible);
            ViewUtils.setVisible(titleText, batteryVisible);
            TextViewBindingAdapter.setText(subtitleText, name);
            ImageViewBindingAdapter.setImageDrawable(menuButton, menuDrawable);
            ViewUtils.setVisible(descriptionText, humidityVisible);
            ViewUtils.setVisible(contentLayout, privacyVisible);
            CompoundButtonBindingAdapter.setChecked(toggle, toggleChecked);
            ViewUtils.setVisible(unitText, temperatureVisible);
        }
        // Listeners are attached only on a full rebind. The ClickHandlers are final, so attaching
        // them again on later passes would change nothing.
        if ((0x20000L & dirtyFlags) != 0L) {
            subtitleText.setOnClickListener(mCallback2);
            menuButton.setOnClickListener(mCallback5);
            statusText.setOnClickListener(mCallback3);
            signalIcon.setOnClickListener(mCallback11);
            batteryText.setOnClickListener(mCallback12);
            actionButton.setOnClickListener(mCallback8);
            footerText.setOnClickListener(mCallback4);
            thumbnail.setOnClickListener(mCallback7);
            chevronIcon.setOnClickListener(mCallback6);
            rootLayout.setOnClickListener(mCallback1);
            logo.setOnClickListener(mCallback15);
            badgeIcon.setOnClickListener(mCallback13);
            valueText.setOnClickListener(mCallback14);
            playIcon.setOnClickListener(mCallback10);
            unitText.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x20100L) != 0L) {
            TextViewBindingAdapter.setText(batteryText, summaryHint);
        }
        if ((dirtyFlags & 0x20400L) != 0L) {
            // Visibility is set on the included root before the data is given to the panel.
            toolbar.getRoot().setVisibility(toolbarVisibility);
            toolbar.setInfo(thermometerData);
        }
        if ((0x20200L & dirtyFlags) != 0L) {
            // Each variable of the included panel is passed on only when its own bit or a full
            // rebind is set, so that unrelated changes do not disturb the panel.
            toolbar.setSettingsCallback(settingsViewModel);
        }
        if ((0x20040L & dirtyFlags) != 0L) {
            toolbar.setState(dashboardItem);
        }
        if ((0x22000L & dirtyFlags) != 0L) {
            toolbar.setHeader(wellnessItem);
        }
        if ((dirtyFlags & 0x20800L) != 0L) {
            // The event icon goes in the left compound drawable slot, and the other three slots
            // are cleared.
            countText.setCompoundDrawablesWithIntrinsicBounds(eventDrawable, null, null, null);
        }
        if (toggleFlags != 0L) {
            // Uses toggleFlags from above, so visibility is written in exactly the passes in which
            // toggleVisible was computed.
            ViewUtils.setVisible(toggle, toggleVisible);
        }
        if ((dirtyFlags & 0x20020L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(logo, logoDrawable);
        }
        if ((dirtyFlags & 0x20003L) != 0L) {
            // Applied after the logo drawable, under the power/device mask, which is separate from
            // the streaming mask that chooses the drawable.
            logo.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x20008L) != 0L) {
            playIcon.setImageDrawable(soundDrawable);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            // unitText visibility is set in the device block above. Its text is set here, under
            // the wider 0x30001 mask.
            TextViewBindingAdapter.setText(unitText, temperatureLabel);
        }
        if ((dirtyFlags & 0x20010L) != 0L) {
            TextViewBindingAdapter.setText(captionText, unlinkMessage);
        }
        // Always runs at the end, so the included panel applies whatever its own dirty state holds
        // after the variables above were passed to it.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setBatteryLevel(int batteryLevel) {
        // The level only chooses the countText event icon through bit 0x800.
        this.batteryLevel = batteryLevel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setDeviceLiveData(@Nullable LiveData<Device> deviceLiveData) {
        // Registers the new LiveData in slot 0 before storing it, so that its later value changes
        // reach onFieldChange case 0 and set the same 0x1 bit as this call.
        updateLiveDataRegistration(0, deviceLiveData);
        this.deviceLiveData = deviceLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setDeviceViewModel(@Nullable DeviceActionListener deviceViewModel) {
        // A plain field with no registration. It feeds the 0x34001 device masks and is read again
        // at tap time.
        this.deviceViewModel = deviceViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setPowerConnectedLive(@Nullable LiveData<Boolean> powerConnectedLive) {
        // Slot 1 registration, paired with onChangeDeviceViewModelPowerConnectedLive.
        updateLiveDataRegistration(1, powerConnectedLive);
        this.powerConnectedLive = powerConnectedLive;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setOnlineLive(@Nullable LiveData<Boolean> onlineLive) {
        // Slot 3 registration, paired with onChangeDeviceLiveDataOnlineLive.
        updateLiveDataRegistration(3, onlineLive);
        this.onlineLive = onlineLive;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = true;
        switch (localFieldId) {
            case 0: {
                variableSet = onChangeDeviceViewModelDeviceLiveData((LiveData<Device>) object, fieldId);
                break;
            }
            case 1: {
                variableSet = onChangeDeviceViewModelPowerConnectedLive((LiveData<Boolean>) object, fieldId);
                break;
            }
            case 2: {
                variableSet = onChangeDeviceViewModelIncludeTopActions((ActionPanelBinding) object, fieldId);
                break;
            }
            case 3: {
                variableSet = onChangeDeviceLiveDataOnlineLive((LiveData<Boolean>) object, fieldId);
                break;
            }
            case 4: {
                variableSet = onChangeDeviceViewModelSignalLevelLive((LiveData<Integer>) object, fieldId);
                break;
            }
            case 5: {
                variableSet = onChangeDeviceViewModelStreamingLive((LiveData<Boolean>) object, fieldId);
                break;
            }
            default: {
                // Slots outside 0 to 5 are reported as unhandled.
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable UiCallback settingsViewModel) {
        // Passed on to the included panel under bit 0x200.
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(504);
        super.requestRebind();
    }

    @Override
    public void setWellnessItem(@Nullable HeaderModel wellnessItem) {
        // Passed on to the included panel as its header under bit 0x2000.
        this.wellnessItem = wellnessItem;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(505);
        super.requestRebind();
    }

    @Override
    public void setThermometerData(@Nullable ActionItemModel thermometerData) {
        // Under bit 0x400, this both fills the included panel and decides whether that panel is
        // VISIBLE or GONE.
        this.thermometerData = thermometerData;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(506);
        super.requestRebind();
    }

    @Override
    public void setAlertType(int alertType) {
        // Declared by the layout but not bound to any view.
        this.alertType = alertType;
    }

    @Override
    public void setLifecycleOwner2(@Nullable LifecycleOwner owner) {
        // Stores the owner and then goes through setLifecycleOwner, so the included panel receives
        // it as well.
        this.lifecycleOwner = owner;
        setLifecycleOwner(owner);
    }

    @Override
    public void setDevice(@Nullable Device device) {
        // Sets 0x8000 and is read at tap time as the second argument for cases 1 to 5 and 8.
        this.device = device;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(467);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Bit 0x4000 is part of the 0x34001 and 0x24001 masks, so a change here recomputes the
        // privacy toggle visibility.
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }

    @Override
    public void setDashboardItem(@Nullable DashboardItem dashboardItem) {
        // Passed on to the included panel's setState under bit 0x40.
        this.dashboardItem = dashboardItem;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }

    @Override
    public void setStreamingLive(@Nullable LiveData<Boolean> streamingLive) {
        // Slot 5 registration, paired with onChangeDeviceViewModelStreamingLive.
        updateLiveDataRegistration(5, streamingLive);
        this.streamingLive = streamingLive;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    @Override
    public void setSignalLevelLive(@Nullable LiveData<Integer> signalLevelLive) {
        // Slot 4 registration, paired with onChangeDeviceViewModelSignalLevelLive.
        updateLiveDataRegistration(4, signalLevelLive);
        this.signalLevelLive = signalLevelLive;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(453);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (114 == variableId) {
            setDeviceLiveData((LiveData<Device>) variable);
        } else if (503 == variableId) {
            setDashboardItem((DashboardItem) variable);
        } else if (626 == variableId) {
            // Accepted but not bound by this layout.
            String ignored = (String) variable;
        } else if (256 == variableId) {
            // The Boolean is unboxed for the primitive setter, so a null value for this id throws
            // NullPointerException.
            setCharging((Boolean) variable);
        } else if (249 == variableId) {
            setPowerConnectedLive((LiveData<Boolean>) variable);
        } else if (504 == variableId) {
            setSettingsViewModel((UiCallback) variable);
        } else if (506 == variableId) {
            setThermometerData((ActionItemModel) variable);
        } else if (13 == variableId) {
            // Unboxed the same way, so the value must be a non-null Integer.
            setBatteryLevel((Integer) variable);
        } else if (672 == variableId) {
            // Only stores the owner. Unlike setLifecycleOwner2, it does not pass the owner to
            // setLifecycleOwner or to the included panel.
            lifecycleOwner = (LifecycleOwner) variable;
        } else if (505 == variableId) {
            setWellnessItem((HeaderModel) variable);
        } else if (351 == variableId) {
            setEnabled((Boolean) variable);
        } else if (319 == variableId) {
            setOnlineLive((LiveData<Boolean>) variable);
        } else if (453 == variableId) {
            setSignalLevelLive((LiveData<Integer>) variable);
        } else if (355 == variableId) {
            setStreamingLive((LiveData<Boolean>) variable);
        } else if (467 == variableId) {
            setDevice((Device) variable);
        } else {
            // Id 119 is the last one accepted, and any other id ends here as unhandled.
            if (119 != variableId) {
                return false;
            }
            setDeviceViewModel((DeviceActionListener) variable);
        }
        return true;
    }
}
