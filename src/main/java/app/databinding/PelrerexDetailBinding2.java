/*
 * Binds a device detail screen: it locates views and five included layouts in the inflated tree,
 * then pushes bound variables into them and forwards clicks and swipe-to-refresh to the fragment.
 * Each setter stores a value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, derives visibility and loading flags, and updates only the
 * views whose masks match. A mask always includes the full-rebind bit, so invalidateAll repaints
 * everything and also attaches the listeners and fixed texts. Click and refresh callbacks read the
 * fragment at the moment of the gesture and do nothing while it is null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import app.device.NotificationHelper;
import app.model.DeviceItem;
import callback.ClickHandler;
import callback.RefreshListenerFactory;
import app.util.BindingAdapters;
import app.util.ViewUtils;
import bratadex.viewholder.ShortcutAdapter;

import java.util.List;

/**
 * The two interfaces route the ClickHandler and RefreshListenerFactory callbacks, each tagged with
 * a numeric source id, back into the two _internalCallback methods at the end of this class.
 */
public class PelrerexDetailBinding2 extends PelrerexDetailBinding implements ClickHandler.ClickCallback, RefreshListenerFactory.RefreshHandler {

    /**
     * Describes the include tags: the binding array has 39 slots, and each setIncludes call lists
     * the layouts nested under one parent slot and the slots their bindings fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding tag to fixed slots 20 to 38, so mapBindings can place
     * them in the same array as the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The FrameLayout in slot 3 holds one include, whose binding goes into slot 15 and becomes
        // emptyDeviceLayout.
        sIncludes.setIncludes(3, 
            new String[] {"empty_device_layout"},
            new int[] {15},
            new int[] {R.layout.empty_device_layout});
        // The LinearLayout in slot 5 holds four includes, filling slots 16 to 19; the constructor
        // casts these to the section binding types.
        sIncludes.setIncludes(5, 
            new String[] {"layout_lux_cc_banner", "sleep_ace_status_layout", "layout_lux_unlinked", "layout_lux_linked"},
            new int[] {16, 17, 18, 19},
            new int[] {R.layout.layout_lux_cc_banner,
                R.layout.sleep_ace_status_layout,
                R.layout.layout_lux_unlinked,
                R.layout.layout_lux_linked});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baby_tracked_card, 20);
        sViewsWithIds.put(R.id.data_tracker_text, 21);
        sViewsWithIds.put(R.id.add_manually, 22);
        sViewsWithIds.put(R.id.sleep_graph_24, 23);
        sViewsWithIds.put(R.id.asleep, 24);
        sViewsWithIds.put(R.id.awake, 25);
        sViewsWithIds.put(R.id.no_data, 26);
        sViewsWithIds.put(R.id.out_of_bed, 27);
        sViewsWithIds.put(R.id.notification_card, 28);
        sViewsWithIds.put(R.id.notification_image, 29);
        sViewsWithIds.put(R.id.notification_divider, 30);
        sViewsWithIds.put(R.id.apnea_alert_text, 31);
        sViewsWithIds.put(R.id.apnea_next, 32);
        sViewsWithIds.put(R.id.out_of_alert_text, 33);
        sViewsWithIds.put(R.id.out_of_alert_next, 34);
        sViewsWithIds.put(R.id.baby_image, 35);
        sViewsWithIds.put(R.id.view_text, 36);
        sViewsWithIds.put(R.id.shortcut, 37);
        sViewsWithIds.put(R.id.manage_items, 38);
    }
    // dirty flags; bit 0x4000000L marks a full rebind
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final DrawableTextBinding emptyDeviceLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mClickListener2;
    /**
     * Each click listener carries the source id that _internalCallbackOnClick switches on, here 3
     * for durationText.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener3;
    /**
     * Attached to refreshLayout on a full rebind; a swipe ends in _internalCallbackOnRefresh.
     */
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    /**
     * Id 6 is attached to infoCard and opens the sleep schedule.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener6;
    /**
     * Id 4 is attached to divider and opens the alert screen.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener4;
    /**
     * Id 5 is attached to separator and opens the out-of-bed setting.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener5;

    public PelrerexDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 39-slot array holding views and included
        // bindings at the indexes given by the tags, sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private PelrerexDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases in onFieldChange;
        // the following arguments hand slots to the superclass fields in its declared order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (TextStateBinding) bindings[16]
            , (DeviceListItemBinding) bindings[19]
            , (LayoutLuxUnlinkedBinding) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.github.mikephil.charting.charts.BarChart) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (BatteryStatusBinding) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[36]
            );
        // Clearing the tags mapBindings used to find these views keeps a later lookup from
        // treating them as binding roots.
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.infoCard.setTag(null);
        // Registers each included binding as a child, so its changes arrive through onFieldChange
        // and it follows this binding's lifecycle.
        setContainedBinding(this.sleepSection);
        setContainedBinding(this.historySection);
        setContainedBinding(this.alarmSection);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[3]).setTag(null);
        // emptyDeviceLayout is the only view field this class declares itself; the rest live in
        // the superclass.
        this.emptyDeviceLayout = (DrawableTextBinding) bindings[15];
        setContainedBinding(this.emptyDeviceLayout);
        ((android.widget.LinearLayout) bindings[5]).setTag(null);
        this.separator.setTag(null);
        this.scrollView.setTag(null);
        this.dateText.setTag(null);
        this.historyList.setTag(null);
        this.durationText.setTag(null);
        setContainedBinding(this.settingsSection);
        this.refreshLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.emptyText.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root with this binding, which is what lets a later bind or getBinding on the
        // same view return this instance.
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickHandler(this, 2);
        // The listeners are built after super returns because they capture this; invalidateAll
        // comes last so the first executeBindings finds them ready to attach.
        mClickListener3 = new ClickHandler(this, 3);
        // Id 1 is handled by _internalCallbackOnRefresh rather than by _internalCallbackOnClick.
        mRefreshListener = new RefreshListenerFactory(this, 1);
        mClickListener6 = new ClickHandler(this, 6);
        mClickListener4 = new ClickHandler(this, 4);
        mClickListener5 = new ClickHandler(this, 5);
        // Sets only the full-rebind bit, which matches every mask in executeBindings, so the first
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, since the full-rebind bit already covers every
        // per-variable bit.
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        // Children are invalidated too because executeBindingsOn only reruns a child that reports
        // pending work.
        emptyDeviceLayout.invalidateAll();
        sleepSection.invalidateAll();
        settingsSection.invalidateAll();
        alarmSection.invalidateAll();
        historySection.invalidateAll();
        // Schedules executeBindings on the next frame rather than running it now, so several calls
        // in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some variable changed since the last pass; the lock matches the
            // one the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included layouts keep their own dirty state, so this binding also counts as pending
        // while any child has unflushed changes.
        if (emptyDeviceLayout.hasPendingBindings()) {
            return true;
        }
        if (sleepSection.hasPendingBindings()) {
            return true;
        }
        if (settingsSection.hasPendingBindings()) {
            return true;
        }
        if (alarmSection.hasPendingBindings()) {
            return true;
        }
        if (historySection.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all five children are clean.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (519 == variableId) {
                setRealTimeData((com.pelrerex.sdk.binatone.domain.RealTimeData) variable);
            }
            else if (328 == variableId) {
                setIsAlarmOn((java.lang.Boolean) variable);
            }
            else if (27 == variableId) {
                setMideNix((com.jalbebex.sdk.model.entity.MideNix) variable);
            }
            else if (466 == variableId) {
                setIsLoading((java.lang.Boolean) variable);
            }
            else if (34 == variableId) {
                setDeviceName((java.lang.String) variable);
            }
            else if (131 == variableId) {
                setStatus((com.jalbebex.sdk.model.vo.Status) variable);
            }
            else if (113 == variableId) {
                setFragment((com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment) variable);
            }
            else if (314 == variableId) {
                setIsMonitoring((java.lang.Boolean) variable);
            }
            else if (369 == variableId) {
                setIsSleeping((java.lang.Boolean) variable);
            }
            else if (126 == variableId) {
                setSleepInfo((NotificationHelper) variable);
            }
            else if (381 == variableId) {
                setIsEmpty((java.lang.Boolean) variable);
            }
            else if (312 == variableId) {
                setIsConnected((java.lang.Boolean) variable);
            }
            else if (460 == variableId) {
                setAlarmConfigDraft((com.pelrerex.sdk.binatone.domain.AlarmConfig) variable);
            }
            else if (234 == variableId) {
                // setHistoryData only stores the field; it sets no dirty bit and executeBindings
                // does not read it.
                setHistoryData((com.pelrerex.sdk.binatone.domain.HistoryData) variable);
            }
            else if (15 == variableId) {
                setAlarmConfig((com.pelrerex.sdk.binatone.domain.AlarmConfig) variable);
            }
            else if (423 == variableId) {
                // The list cast is unchecked, so wrong element types are not caught here.
                setHistoryItems((java.util.List<DeviceItem>) variable);
            }
            else if (524 == variableId) {
                setIsRefreshing((java.lang.Boolean) variable);
            }
            else if (372 == variableId) {
                setHasAlarm((java.lang.Boolean) variable);
            }
            else if (567 == variableId) {
                setSleepSummary((ShortcutAdapter) variable);
            }
            else if (37 == variableId) {
                setBatteryInfo((com.pelrerex.sdk.binatone.domain.BatteryBean) variable);
            }
            else if (77 == variableId) {
                setDeviceData((com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData) variable);
            }
            else if (48 == variableId) {
                setResource((com.jalbebex.sdk.model.vo.Resource) variable);
            }
            else {
                // Leaves every field unchanged for ids this layout does not declare.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAlarmConfig(@Nullable com.pelrerex.sdk.binatone.domain.AlarmConfig AlarmConfig) {
        // Each setter follows one pattern: store the field, OR its own bit under the lock, notify
        // observers of the same id that setVariable used, then schedule a rebind; two setters
        // before the next frame still coalesce into a single pass.
        this.alarmConfig = AlarmConfig;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMideNix(@Nullable com.jalbebex.sdk.model.entity.MideNix MideNix) {
        this.mideNix = MideNix;
        synchronized(this) {
            // Bit 0x40 is read only by the 0x4000040 mask, which hands mideNix to settingsSection.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.deviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setBatteryInfo(@Nullable com.pelrerex.sdk.binatone.domain.BatteryBean BatteryInfo) {
        this.batteryInfo = BatteryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setDeviceData(@Nullable com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData DeviceData) {
        this.deviceData = DeviceData;
        synchronized(this) {
            // Bit 0x1000000 feeds three masks: the parent check, the arrow icon and the device
            // data passed to two sections.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // A fragment change rewires all four sections and also changes who receives later
            // clicks, since the callbacks read mFragment at gesture time.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setSleepInfo(@Nullable NotificationHelper SleepInfo) {
        this.sleepInfo = SleepInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.jalbebex.sdk.model.vo.Status Status) {
        this.status = Status;
        synchronized(this) {
            // Bit 0x200 drives the refresh spinner through isStatusLoading.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable java.lang.Boolean IsConnected) {
        this.isConnected = IsConnected;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }
    @Override
    public void setIsMonitoring(@Nullable java.lang.Boolean IsMonitoring) {
        this.isMonitoring = IsMonitoring;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    @Override
    public void setIsAlarmOn(@Nullable java.lang.Boolean IsAlarmOn) {
        this.isAlarmOn = IsAlarmOn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setIsSleeping(@Nullable java.lang.Boolean IsSleeping) {
        this.isSleeping = IsSleeping;
        synchronized(this) {
            // Bit 0x1000 decides whether the empty-device layout or the scroll view is shown.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(369);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }
    @Override
    public void setAlarmConfigDraft(@Nullable com.pelrerex.sdk.binatone.domain.AlarmConfig AlarmConfigDraft) {
        this.alarmConfigDraft = AlarmConfigDraft;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(460);
        super.requestRebind();
    }
    @Override
    public void setHasAlarm(@Nullable java.lang.Boolean HasAlarm) {
        this.hasAlarm = HasAlarm;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    @Override
    public void setIsRefreshing(@Nullable java.lang.Boolean IsRefreshing) {
        this.isRefreshing = IsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(524);
        super.requestRebind();
    }
    @Override
    public void setSleepSummary(@Nullable ShortcutAdapter SleepSummary) {
        this.sleepSummary = SleepSummary;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(567);
        super.requestRebind();
    }
    @Override
    public void setHistoryData(@Nullable com.pelrerex.sdk.binatone.domain.HistoryData HistoryData) {
        // Unlike the other setters it neither notifies observers nor requests a rebind.
        this.historyData = HistoryData;
    }
    @Override
    public void setRealTimeData(@Nullable com.pelrerex.sdk.binatone.domain.RealTimeData RealTimeData) {
        this.realTimeData = RealTimeData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(519);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyDeviceLayout.setLifecycleOwner(lifecycleOwner);
        sleepSection.setLifecycleOwner(lifecycleOwner);
        settingsSection.setLifecycleOwner(lifecycleOwner);
        alarmSection.setLifecycleOwner(lifecycleOwner);
        historySection.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setHistoryItems(@Nullable java.util.List<DeviceItem> HistoryItems) {
        this.historyItems = HistoryItems;
        synchronized(this) {
            // Bit 0x80000 touches the item count, the arrow icon and three section setters in one
            // pass.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(423);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable com.jalbebex.sdk.model.vo.Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            // resourceFlags in executeBindings tests only this bit and the full-rebind bit.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepSection((TextStateBinding) object, fieldId);
            case 1 :
                return onChangeSettingsSection((BatteryStatusBinding) object, fieldId);
            case 2 :
                return onChangeHistorySection((DeviceListItemBinding) object, fieldId);
            case 3 :
                return onChangeAlarmSection((LayoutLuxUnlinkedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSleepSection(TextStateBinding SleepSection, int fieldId) {
        // fieldId 0 is the data binding code for a whole-object change, so only that marks the
        // section dirty; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsSection(BatteryStatusBinding SettingsSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistorySection(DeviceListItemBinding HistorySection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlarmSection(LayoutLuxUnlinkedBinding AlarmSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent snapshot, even
        // if a setter replaces a field part way through.
        RealTimeData realTimeData = this.realTimeData;
        Boolean isAlarmOn = this.isAlarmOn;
        MideNix mideNix = this.mideNix;
        Boolean isLoading = this.isLoading;
        String deviceName = this.deviceName;
        Status status = this.status;
        PelrerexDetailFragment fragment = this.mFragment;
        Boolean isMonitoring = this.isMonitoring;
        Boolean isSleeping = this.isSleeping;
        NotificationHelper sleepInfo = this.sleepInfo;
        Boolean isEmpty = this.isEmpty;
        Boolean isConnected = this.isConnected;
        AlarmConfig alarmConfigDraft = this.alarmConfigDraft;
        AlarmConfig alarmConfig = this.alarmConfig;
        List<DeviceItem> historyItems = this.historyItems;
        Boolean isRefreshing = this.isRefreshing;
        Boolean hasAlarm = this.hasAlarm;
        ShortcutAdapter sleepSummary = this.sleepSummary;
        BatteryBean batteryInfo = this.batteryInfo;
        DeviceList.DeviceData deviceData = this.deviceData;
        Resource resource = this.resource;

        boolean isStatusLoading = false;
        // Recomputed only when status or a full rebind is pending; otherwise it stays false, but
        // the view using it is also skipped under the same mask.
        if ((dirtyFlags & 0x4000200L) != 0) {
            isStatusLoading = status == Status.LOADING;
        }

        // the empty-device layout and the content view are shown alternately
        int emptyLayoutVisibility = 0;
        int contentVisibility = 0;
        if ((dirtyFlags & 0x4001000L) != 0) {
            // safeUnbox turns null into false, so with isSleeping unset the empty-device layout is
            // VISIBLE and the scroll view GONE.
            boolean isSleepingUnboxed = ViewDataBinding.safeUnbox(isSleeping);
            if ((dirtyFlags & 0x4001000L) != 0) {
                if (isSleepingUnboxed) {
                        // Branch outcomes go into bits above the variable bits; of these,
                        // 0x10000000, set when a parent exists, is the one read again below.
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            emptyLayoutVisibility = isSleepingUnboxed ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x4001000L) != 0) {
                if (!isSleepingUnboxed) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            contentVisibility = isSleepingUnboxed ? View.VISIBLE : View.GONE;
        }

        boolean isEmptyUnboxed = false;
        // Null isEmpty also unboxes to false, which is what the toolbar later receives.
        if ((dirtyFlags & 0x4004000L) != 0) {
            isEmptyUnboxed = ViewDataBinding.safeUnbox(isEmpty);
        }

        int historyItemsSize = 0;
        boolean hasHistoryItems = false;
        if ((dirtyFlags & 0x4080000L) != 0) {
            // A null list counts as size 0, so hasHistoryItems is false for both null and empty
            // lists.
            if (historyItems != null) {
                historyItemsSize = historyItems.size();
            }
            hasHistoryItems = historyItemsSize > 0;
        }

        boolean hasDeviceParent = false;
        if ((dirtyFlags & 0x5080000L) != 0) {
            // Null deviceData and a deviceData whose getParent returns null both give false.
            hasDeviceParent = (deviceData != null ? deviceData.getParent() : null) != null;
            if ((dirtyFlags & 0x5080000L) != 0) {
                if (hasDeviceParent) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Captured after the branch bits are added, but masking with 0x6000000 keeps only the
        // resource and full-rebind bits.
        long resourceFlags = dirtyFlags & 0x6000000L;
        // Example: if only deviceData changed, flags are 0x1000000 and the item-count block above
        // was skipped, leaving hasHistoryItems false; with a parent present, bit 0x10000000 is set
        // here and the count is redone from historyItems, so three items give true.
        if ((dirtyFlags & 0x10000000L) != 0) {
            hasHistoryItems = (historyItems != null ? historyItems.size() : historyItemsSize) > 0;
        }

        // the arrow icon needs both a parent device and history items
        long arrowIconFlags = dirtyFlags & 0x5080000L;
        boolean showArrowIcon = false;
        if (arrowIconFlags != 0) {
            // Without a parent the item count is ignored and the icon is hidden.
            showArrowIcon = hasDeviceParent ? hasHistoryItems : false;
        }

        if ((dirtyFlags & 0x4042000L) != 0) {
            // Runs when alarmConfig, sleepInfo or a full rebind is pending; the label is the
            // set_alert string wrapped in parentheses, built from titleText's own resources.
            PelrerexDetailFragment.bindAlertConfig(titleText, alarmConfig, sleepInfo,
                    new StringBuilder().append('(').append(titleText.getResources().getString(R.string.set_alert))
                    .append(')').toString());
        }
        // These bindings read no variables, so they run only on a full rebind: listeners are
        // attached once and the fixed texts and icon are set then.
        if ((dirtyFlags & 0x4000000L) != 0) {
            divider.setOnClickListener(mClickListener4);
            infoCard.setOnClickListener(mClickListener6);
            emptyDeviceLayout.setSubtitle(getRoot().getResources().getString(R.string.get_started_added_device));
            emptyDeviceLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_state_baby_wellness));
            emptyDeviceLayout.setTitle(getRoot().getResources().getString(R.string.no_added_device));
            separator.setOnClickListener(mClickListener5);
            durationText.setOnClickListener(mClickListener3);
            refreshLayout.setOnRefreshListener(mRefreshListener);
            arrowIcon.setOnClickListener(mClickListener2);
            // The full text is the reference_sleep_schedule string, a newline and the
            // month_month_guide string; the guide string is passed again as the part to style,
            // with the grey colour resource and the value 40.
            BindingAdapters.bindSpanText(emptyText,
                    emptyText.getResources().getString(R.string.reference_sleep_schedule) + "\n"
                    + emptyText.getResources().getString(R.string.month_month_guide),
                    emptyText.getResources().getString(R.string.month_month_guide),
                    ViewDataBinding.getColorFromResource(emptyText, R.color.grey), null, null, null, null, 40, null, null, null);
        }
        if ((dirtyFlags & 0x4000400L) != 0) {
            // The four sections take the fragment through setters with different names, each one
            // defined by that section's own layout.
            sleepSection.setState(fragment);
            historySection.setItem(fragment);
            alarmSection.setDeviceItem(fragment);
            settingsSection.setResourceListener(fragment);
        }
        if ((dirtyFlags & 0x4000100L) != 0) {
            sleepSection.setText(deviceName);
        }
        if ((dirtyFlags & 0x4008000L) != 0) {
            // Passes the boxed value unchanged, so null reaches the section as null.
            sleepSection.setVisible(isConnected);
        }
        if ((dirtyFlags & 0x5000000L) != 0) {
            // Both device-list sections get the same deviceData whenever it or a full rebind
            // changes.
            historySection.setDevice(deviceData);
            alarmSection.setDeviceData(deviceData);
        }
        if ((dirtyFlags & 0x4000800L) != 0) {
            // historySection and alarmSection receive the same isMonitoring value.
            historySection.setSelected(isMonitoring);
            alarmSection.setSelected(isMonitoring);
        }
        if ((dirtyFlags & 0x4200000L) != 0) {
            historySection.setOnline(hasAlarm);
        }
        if ((dirtyFlags & 0x4080000L) != 0) {
            historySection.setDevices(historyItems);
            alarmSection.setDeviceItems(historyItems);
            // settingsSection gets the derived item flag, not the list, so adding a first item
            // flips it from false to true.
            settingsSection.setIsConnected(hasHistoryItems);
        }
        if ((dirtyFlags & 0x4000080L) != 0) {
            historySection.setChecked(isLoading);
            // historySection receives isLoading as checked state and alarmSection as online state.
            alarmSection.setOnline(isLoading);
        }
        if ((dirtyFlags & 0x4001000L) != 0) {
            // Both views share one mask, so they always change together and stay opposite to each
            // other.
            emptyDeviceLayout.getRoot().setVisibility(emptyLayoutVisibility);
            scrollView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x4012000L) != 0) {
            // Same label as titleText, but driven by the draft alarm configuration rather than the
            // saved one.
            PelrerexDetailFragment.bindAlertConfig(dateText, alarmConfigDraft, sleepInfo,
                    new StringBuilder().append('(').append(dateText.getResources().getString(R.string.set_alert))
                    .append(')').toString());
        }
        if ((dirtyFlags & 0x4400000L) != 0) {
            // Swapping the adapter happens only when sleepSummary changes, so the list keeps its
            // state between unrelated rebinds.
            historyList.setAdapter(sleepSummary);
        }
        if ((dirtyFlags & 0x4000040L) != 0) {
            settingsSection.setMideNix(mideNix);
        }
        if ((dirtyFlags & 0x4800000L) != 0) {
            settingsSection.setBatteryInfo(batteryInfo);
        }
        if (resourceFlags != 0) {
            settingsSection.setResource(resource);
        }
        if ((dirtyFlags & 0x4000020L) != 0) {
            // settingsSection receives isAlarmOn through its setIsCharging setter.
            settingsSection.setIsCharging(isAlarmOn);
        }
        if ((dirtyFlags & 0x4000010L) != 0) {
            settingsSection.setRealTimeData(realTimeData);
        }
        if ((dirtyFlags & 0x4100000L) != 0) {
            // settingsSection receives isRefreshing through its setHasLowBattery setter.
            settingsSection.setHasLowBattery(isRefreshing);
        }
        if ((dirtyFlags & 0x4000200L) != 0) {
            // The spinner shows exactly while status is Status.LOADING; a null status hides it.
            refreshLayout.setRefreshing(isStatusLoading);
        }
        if (arrowIconFlags != 0) {
            // Uses the same mask as the arrow-icon computation, so it is set only when
            // showArrowIcon was actually recomputed.
            ViewUtils.setVisible(arrowIcon, showArrowIcon);
        }
        if ((dirtyFlags & 0x4004000L) != 0) {
            ViewUtils.setVisible(toolbar, isEmptyUnboxed);
        }
        // Children run after the setters above so the values just pushed into them are drawn in
        // this same frame.
        executeBindingsOn(emptyDeviceLayout);
        executeBindingsOn(sleepSection);
        executeBindingsOn(settingsSection);
        executeBindingsOn(alarmSection);
        executeBindingsOn(historySection);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int callbackArg_0) {
        com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment fragment = this.mFragment;
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            // The fragment is asked to reload the device status with false as its argument.
            fragment.loadDeviceStatus(false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PelrerexDetailFragment fragment = this.mFragment;
        switch (sourceId) {
            case 2:
                if (fragment != null) {
                    // The arrow icon, shown only with a parent device and history items, resets
                    // through the fragment.
                    fragment.onReset();
                }
                break;
            case 3:
                if (fragment != null) {
                    // Tapping durationText starts the fragment's storage permission check.
                    fragment.checkStoragePermission();
                }
                break;
            case 4:
                if (fragment != null) {
                    fragment.openAlertFragment();
                }
                break;
            case 5:
                if (fragment != null) {
                    fragment.openOutOfBedSetting();
                }
                break;
            case 6:
                if (fragment != null) {
                    fragment.openSleepSchedule();
                }
                break;
        }
    }
}
