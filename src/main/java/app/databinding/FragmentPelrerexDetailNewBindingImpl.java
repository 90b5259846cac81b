/*
 * Binds a device detail screen: live heart and breath rates, a connection banner driven by a
 * Resource status, alert settings, sleep cards, a shortcut list and an included empty-device
 * layout. Callers pass values in through setVariable, which stores each one, sets its bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, adds
 * branch bits in a local copy, and writes only the views whose inputs changed. The constructor
 * creates eight listeners that call back into the two callback methods with a source id, and those
 * methods forward to the PelrerexDetailFragment held in mFragment. The included binding in
 * mboundView25 is invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.RealTimeData;
import app.util.BindingAdapters;
import app.util.ViewUtils;
import callback.ClickHandlers;
import callback.RefreshListenerFactory;
import app.device.NotificationHelper;
import com.koushikdutta.ion.ProgressCallback;
import bratadex.viewholder.ShortcutAdapter;

/**
 * Implements both callback interfaces so the RefreshListenerFactory and ClickHandlers objects
 * built in the constructor can call back into this binding with a source id. The switch in
 * _internalCallbackOnClick matches the id passed in each constructor call, not the number in the
 * listener field's name.
 */
public class FragmentPelrerexDetailNewBindingImpl extends FragmentPelrerexDetailNewBinding
        implements
        RefreshListenerFactory.RefreshHandler,
        ClickHandlers.ClickCallback {

    /**
     * Describes the one included layout: the view at binding index 2 hosts empty_device_layout,
     * and its binding lands at index 25 of the 70-entry array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to their slots 26 to 69 in that array. The
     * private constructor reads these slots by index, so the two must stay in step.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(70);
        INCLUDES.setIncludes(2,
            new String[] {"empty_device_layout"},
            new int[] {25},
            new int[] {R.layout.empty_device_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.status_card_view, 26);
        VIEW_IDS.put(R.id.top_view, 27);
        VIEW_IDS.put(R.id.top_inner_view, 28);
        VIEW_IDS.put(R.id.top_guideline, 29);
        VIEW_IDS.put(R.id.current_heart_rate_view, 30);
        VIEW_IDS.put(R.id.heart_image, 31);
        VIEW_IDS.put(R.id.current_heart_text, 32);
        VIEW_IDS.put(R.id.heart_units, 33);
        VIEW_IDS.put(R.id.current_breath_view, 34);
        VIEW_IDS.put(R.id.breath_image, 35);
        VIEW_IDS.put(R.id.current_breath_text, 36);
        VIEW_IDS.put(R.id.breath_units, 37);
        VIEW_IDS.put(R.id.dummy_top_view, 38);
        VIEW_IDS.put(R.id.baby_tracked_card, 39);
        VIEW_IDS.put(R.id.data_tracker_text, 40);
        VIEW_IDS.put(R.id.add_manually, 41);
        VIEW_IDS.put(R.id.sleep_graph_24, 42);
        VIEW_IDS.put(R.id.asleep, 43);
        VIEW_IDS.put(R.id.awake, 44);
        VIEW_IDS.put(R.id.no_data, 45);
        VIEW_IDS.put(R.id.out_of_bed, 46);
        VIEW_IDS.put(R.id.first_view_card, 47);
        VIEW_IDS.put(R.id.sleep_first_time_text, 48);
        VIEW_IDS.put(R.id.sleep_empty_score_text, 49);
        VIEW_IDS.put(R.id.total_sleep_empty_hour_view, 50);
        VIEW_IDS.put(R.id.sleep_empty_baby_image, 51);
        VIEW_IDS.put(R.id.total_empty_hour_value, 52);
        VIEW_IDS.put(R.id.card_total_sleep, 53);
        VIEW_IDS.put(R.id.baby_information_view, 54);
        VIEW_IDS.put(R.id.total_recommended_sleep, 55);
        VIEW_IDS.put(R.id.dummy_avg_sleep, 56);
        VIEW_IDS.put(R.id.sleep_report, 57);
        VIEW_IDS.put(R.id.notification_card, 58);
        VIEW_IDS.put(R.id.notification_image, 59);
        VIEW_IDS.put(R.id.notification_divider, 60);
        VIEW_IDS.put(R.id.apnea_alert_text, 61);
        VIEW_IDS.put(R.id.apnea_next, 62);
        VIEW_IDS.put(R.id.out_of_alert_text, 63);
        VIEW_IDS.put(R.id.out_of_alert_next, 64);
        VIEW_IDS.put(R.id.baby_image, 65);
        VIEW_IDS.put(R.id.view_text, 66);
        VIEW_IDS.put(R.id.shortcut, 67);
        VIEW_IDS.put(R.id.manage_items, 68);
        VIEW_IDS.put(R.id.dummy_shortcuts_view, 69);
    }
    /**
     * Pending-input bits: 0x1 to 0x4000 each mark one variable, and 0x8000 means everything. It
     * starts as all ones until the constructor's invalidateAll sets it to 0x8000. Every read and
     * write of it is done inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Swipe-to-refresh container; its spinner follows mStatus, and its pull gesture reaches the
     * fragment through mCallback77.
     */
    @NonNull
    public final SwipeRefreshLayout mboundView1;
    /**
     * Action label on the status banner: shown only while the resource is in ERROR, its label and
     * icon chosen by whether the error code is 400. Clicking it hands the current resource to the
     * fragment.
     */
    @NonNull
    public final TextView mboundView11;
    /**
     * Binding of the included empty-device layout; it is visible only when mIsEnabled is not true.
     */
    @Nullable
    public final DrawableTextBinding mboundView25;
    /**
     * Device image, rebound from the real-time data and the resource by
     * PelrerexDetailFragment.bindPelrerexImage.
     */
    @NonNull
    public final ImageView mboundView6;
    /**
     * Refresh listener with source id 1, attached to mboundView1.
     */
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback77;
    /**
     * Source id 4, attached to deleteIcon; it hides the divider8 banner without needing a
     * fragment.
     */
    @Nullable
    public final View.OnClickListener mCallback82;
    /**
     * Source id 5, attached to chartCard; it calls checkStoragePermission on the fragment.
     */
    @Nullable
    public final View.OnClickListener mCallback87;
    /**
     * Source id 2, attached to backButton; it navigates to showPelrerexSetting.
     */
    @Nullable
    public final View.OnClickListener mCallback80;
    /**
     * Source id 3, attached to mboundView11; it passes mResource to onResourceLoaded.
     */
    @Nullable
    public final View.OnClickListener mCallback84;
    /**
     * Source id 8, attached to card; it calls openSleepSchedule.
     */
    @Nullable
    public final View.OnClickListener mCallback85;
    /**
     * Source id 6, attached to divider; it calls openAlertFragment.
     */
    @Nullable
    public final View.OnClickListener mCallback79;
    /**
     * Source id 7, attached to bottomDivider3; it calls openOutOfBedSetting.
     */
    @Nullable
    public final View.OnClickListener mCallback86;

    /**
     * mapBindings walks root and fills a 70-entry array using INCLUDES and VIEW_IDS. The private
     * constructor then unpacks that array by index.
     */
    public FragmentPelrerexDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, INCLUDES, VIEW_IDS));
    }
    private FragmentPelrerexDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base binding that no observable fields are tracked. The views follow the
        // order the base constructor declares, and each index must match the slot mapBindings gave
        // that view; a wrong index shows up as a ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (Button) bindings[41]
            , (TextView) bindings[20]
            , (TextView) bindings[61]
            , (ImageView) bindings[62]
            , (View) bindings[18]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[65]
            , (View) bindings[54]
            , (CardView) bindings[22]
            , (TextView) bindings[4]
            , (CardView) bindings[39]
            , (ImageView) bindings[35]
            , (TextView) bindings[37]
            , (ImageView) bindings[12]
            , (CardView) bindings[53]
            , (TextView) bindings[10]
            , (TextView) bindings[36]
            , (TextView) bindings[8]
            , (View) bindings[34]
            , (View) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[7]
            , (TextView) bindings[40]
            , (View) bindings[56]
            , (View) bindings[69]
            , (View) bindings[38]
            , (View) bindings[9]
            , (CardView) bindings[47]
            , (ImageView) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[68]
            , (TextView) bindings[45]
            , (CardView) bindings[58]
            , (View) bindings[60]
            , (ImageView) bindings[59]
            , (ImageView) bindings[64]
            , (TextView) bindings[21]
            , (TextView) bindings[63]
            , (TextView) bindings[46]
            , (View) bindings[19]
            , (NestedScrollView) bindings[3]
            , (TextView) bindings[67]
            , (RecyclerView) bindings[24]
            , (ImageView) bindings[51]
            , (ProgressBar) bindings[13]
            , (TextView) bindings[49]
            , (TextView) bindings[48]
            , (BarChart) bindings[42]
            , (TextView) bindings[57]
            , (CardView) bindings[17]
            , (CardView) bindings[26]
            , (TextView) bindings[23]
            , (Guideline) bindings[29]
            , (View) bindings[28]
            , (View) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[52]
            , (TextView) bindings[55]
            , (View) bindings[50]
            , (TextView) bindings[66]
            );
        // Tags on bound views are cleared once the views are held in fields; setRootTag below then
        // marks the root as belonging to this binding.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.actionIcon.setTag(null);
        this.valueText.setTag(null);
        this.card.setTag(null);
        this.statusText.setTag(null);
        this.deleteIcon.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.summaryText.setTag(null);
        this.divider8.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.mboundView25 = (DrawableTextBinding) bindings[25];
        // Registers the included binding as a child of this one, so its rebinds are coordinated
        // with this binding.
        setContainedBinding(this.mboundView25);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.hintText.setTag(null);
        this.bottomDivider3.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.chartCard.setTag(null);
        this.legendText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new RefreshListenerFactory(this, 1);
        mCallback82 = new ClickHandlers(this, 4);
        mCallback87 = new ClickHandlers(this, 5);
        mCallback80 = new ClickHandlers(this, 2);
        mCallback84 = new ClickHandlers(this, 3);
        mCallback85 = new ClickHandlers(this, 8);
        mCallback79 = new ClickHandlers(this, 6);
        mCallback86 = new ClickHandlers(this, 7);
        // Sets the first pass up to bind every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8000, which every input mask tested in executeBindings includes, so the next
     * pass treats all variables as changed. It also invalidates the included binding, then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        mboundView25.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has bits not yet consumed, or the included binding reports pending
     * work. The flags are read under the same lock that executeBindings uses to clear them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the included binding, so both share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores a variable under its numeric id, sets that variable's dirty bit, notifies observers
     * of the id and schedules a rebind. It returns false for ids this layout does not declare,
     * while ids 234 and 642 return true without a rebind. A value of the wrong type throws
     * ClassCastException at the cast, before any flag is set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Bits by id: 519→0x1, 131→0x2, 126→0x4, 643→0x8, 567→0x10, 27→0x20, 113→0x40, 369→0x80,
        // 460→0x100, 15→0x400, 598→0x1000, 23→0x2000, 48→0x4000. executeBindings gates each view
        // write on these bits.
        if (519 == variableId) {
            this.mRealTimeData = (RealTimeData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(519);
            super.requestRebind();
        }
        else if (131 == variableId) {
            this.mStatus = (Status) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(131);
            super.requestRebind();
        }
        else if (126 == variableId) {
            this.mNotificationHelper = (NotificationHelper) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(126);
            super.requestRebind();
        }
        else if (643 == variableId) {
            this.mProgressCallback = (ProgressCallback) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(643);
            super.requestRebind();
        }
        else if (567 == variableId) {
            this.mAdapter = (ShortcutAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(567);
            super.requestRebind();
        }
        else if (27 == variableId) {
            this.mMideNix = (MideNix) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(27);
            super.requestRebind();
        }
        else if (113 == variableId) {
            // The fragment is read only when a callback fires, so no view write depends on it.
            this.mFragment = (PelrerexDetailFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(113);
            super.requestRebind();
        }
        else if (369 == variableId) {
            // Kept as a Boolean; executeBindings unboxes null to false, which shows the empty
            // layout.
            this.mIsEnabled = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(369);
            super.requestRebind();
        }
        else if (460 == variableId) {
            this.mAlarmSettings1 = (AlarmConfig) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(460);
            super.requestRebind();
        }
        else if (234 == variableId) {
            // accepted but not bound
            HistoryData historyData = (HistoryData) variable;
        }
        else if (15 == variableId) {
            this.mAlarmSettings = (AlarmConfig) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (642 == variableId) {
            // accepted but not bound
            String ignoredText = (String) variable;
        }
        else if (598 == variableId) {
            // A null position unboxes to 0 for the progress bar.
            this.mPosition = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(598);
            super.requestRebind();
        }
        else if (23 == variableId) {
            this.mValue = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else {
            // Id 48 is the last accepted id. Any other id returns false, so the caller can tell
            // the variable is not part of this layout.
            if (48 != variableId) {
                return false;
            }
            this.mResource = (Resource) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        return true;
    }

    /**
     * The base constructor was given no observable fields, so there is never a field change to
     * react to. Changes inside the bound objects appear only after a new setVariable or
     * invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one pass. It works out each view value in order and ORs extra bits above 0x8000 into
     * the local copy to record which branch a value took, so later steps compute only what they
     * will use. Those extra bits never reach mDirtyFlags. The order of the blocks matters because
     * later blocks test bits that earlier ones set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a setVariable that lands mid-pass sets fresh
        // bits and requests another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass works on one consistent set of
        // values.
        RealTimeData realTimeData = mRealTimeData;
        Status status = mStatus;
        NotificationHelper notificationHelper = mNotificationHelper;
        ShortcutAdapter shortcutAdapter = mAdapter;
        MideNix mideNix = mMideNix;
        Boolean isThinkingLight = mIsEnabled;
        AlarmConfig alertOutOfBed = mAlarmSettings1;
        AlarmConfig alertApnea = mAlarmSettings;
        Integer trackingDescription = mPosition;
        String babySleeping = mValue;
        Resource resource = mResource;
        boolean realTimeDataBreathRate0;
        boolean realTimeDataHeartRate0;
        boolean realTimeDataOutOfBed;
        byte realTimeDataStatus;
        short realTimeDataHeartRate;
        short realTimeDataBreathRate;

        // Runs when bit 0x1 or 0x8000 is set. A null RealTimeData reads as zero breath, heart and
        // status, so both rates later show as dashes.
        if ((dirtyFlags & 0xc001L) != 0L && (dirtyFlags & 0x8001L) != 0L) {
            if (realTimeData != null) {
                realTimeDataBreathRate = realTimeData.getBreathRate();
                realTimeDataStatus = realTimeData.getStatus();
                realTimeDataHeartRate = realTimeData.getHeartRate();
            }
            else {
                realTimeDataBreathRate = 0;
                realTimeDataStatus = 0;
                realTimeDataHeartRate = 0;
            }
            realTimeDataBreathRate0 = realTimeDataBreathRate == 0;
            // status 5 is shown as out of bed
            realTimeDataOutOfBed = realTimeDataStatus == 5;
            realTimeDataHeartRate0 = realTimeDataHeartRate == 0;
            if ((dirtyFlags & 0x8001L) != 0L) {
                // A zero breath rate sets bit 37; otherwise bit 36 (0x1000000000) is set, which
                // later allows the breath rate to be turned into text.
                dirtyFlags |= realTimeDataBreathRate0 ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x8001L) != 0L) {
                // Out of bed sets 0x80000000 and bit 53; otherwise 0x40000000 and 0x10000000000000
                // are set, which later enable the heart and breath range checks. So range colors
                // are worked out only for a status other than 5.
                if (realTimeDataOutOfBed) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x20000000000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= realTimeDataOutOfBed ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x8001L) != 0L) {
                // A nonzero heart rate sets 0x40000000000, which later enables formatting the
                // heart rate as text.
                dirtyFlags |= realTimeDataHeartRate0 ? 8796093022208L : 4398046511104L;
            }
        }
        else {
            realTimeDataStatus = 0;
            realTimeDataOutOfBed = false;
            realTimeDataBreathRate = 0;
            realTimeDataHeartRate = 0;
            realTimeDataBreathRate0 = false;
            realTimeDataHeartRate0 = false;
        }

        // The refresh spinner follows mStatus, not the Resource's own status.
        boolean statusLoading = (dirtyFlags & 0x8002L) != 0L && status == Status.LOADING;

        boolean isThinkingLightSafeUnbox;
        int emptyLayoutVisibility;
        // A true mIsEnabled hides the empty layout and shows the scroll view; false or null does
        // the reverse.
        if ((dirtyFlags & 0x8080L) != 0L) {
            isThinkingLightSafeUnbox = ViewDataBinding.safeUnbox(isThinkingLight);
            if ((dirtyFlags & 0x8080L) != 0L) {
                dirtyFlags |= isThinkingLightSafeUnbox ? 8589934592L : 4294967296L;
            }
            emptyLayoutVisibility = isThinkingLightSafeUnbox ? View.GONE : View.VISIBLE;
        }
        else {
            emptyLayoutVisibility = 0;
            isThinkingLightSafeUnbox = false;
        }

        int trackingDescriptionSafeUnbox;
        // A null mPosition becomes 0 for the progress bar.
        if ((dirtyFlags & 0x9000L) != 0L) {
            trackingDescriptionSafeUnbox = ViewDataBinding.safeUnbox(trackingDescription);
        }
        else {
            trackingDescriptionSafeUnbox = 0;
        }

        String babySleepNeedText;
        String babySleepingWithoutOld;
        // Builds the baby_sleep_need sentence around mValue, and a copy of mValue with every
        // occurrence of the old string removed, which bindSpanText later gets as the part to
        // style. A null mValue leaves that copy null.
        if ((dirtyFlags & 0xa000L) != 0L) {
            babySleepNeedText = this.valueText.getResources().getString(R.string.baby_sleep_need, babySleeping);
            if (babySleeping != null) {
                babySleepingWithoutOld = babySleeping.replace(this.valueText.getResources().getString(R.string.old), "");
            }
            else {
                babySleepingWithoutOld = null;
            }
        }
        else {
            babySleepNeedText = null;
            babySleepingWithoutOld = null;
        }

        int statusTextColor;
        Status resourceStatus;
        String actionText;
        boolean resourceSuccess;
        Drawable actionDrawable;
        boolean resourceError;
        boolean resourceLoading;
        // Entered when the resource, the MideNix or the real-time data changed, because the
        // dashboard line combines all three. Label, icon and colors are only worked out when the
        // resource itself changed.
        if ((dirtyFlags & 0xc021L) != 0L) {
            if ((dirtyFlags & 0xc000L) != 0L) {
                // A null resource counts as code 0. Code 400 picks the ic_refresh icon and the
                // refersh label for the banner action; any other code picks ic_next_arrow and
                // switch_on.
                boolean resourceErrorCode400 = (resource != null ? resource.code : 0) == 400;
                if ((dirtyFlags & 0xc000L) != 0L) {
                    if (resourceErrorCode400) {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 36028797018963968L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 18014398509481984L;
                    }
                }
                actionDrawable = AppCompatResources.getDrawable(this.mboundView11.getContext(),
                        resourceErrorCode400 ? R.drawable.ic_refresh : R.drawable.ic_next_arrow);
                actionText = this.mboundView11.getResources().getString(
                        resourceErrorCode400 ? R.string.refersh : R.string.switch_on);
            }
            else {
                actionText = null;
                actionDrawable = null;
            }
            // A null resource gives a null status, which counts as neither loading, error nor
            // success.
            if (resource != null) {
                resourceStatus = resource.status;
            }
            else {
                resourceStatus = null;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                resourceLoading = resourceStatus == Status.LOADING;
                resourceError = resourceStatus == Status.ERROR;
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    dirtyFlags |= resourceLoading ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0xc000L) != 0L) {
                    // Not loading sets 0x10000000000, which later allows the error color to be
                    // chosen.
                    dirtyFlags |= resourceLoading ? 0x20000000000L : 0x10000000000L;
                }
                if ((dirtyFlags & 0xc000L) != 0L) {
                    // Not error sets 0x4000000000, which later lets resourceLoading be recomputed
                    // for the connection text.
                    dirtyFlags |= resourceError ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x10000000000L) != 0L) {
                    dirtyFlags |= resourceError ? 35184372088832L : 17592186044416L;
                }
            }
            else {
                resourceLoading = false;
                resourceError = false;
            }
            // A null resource is not a success, so it takes the connection-text path below.
            resourceSuccess = resourceStatus == Status.SUCCESS;
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= resourceSuccess ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0xc021L) != 0L) {
                // Success sets 0x8000000000000, which selects the dashboard line with the name and
                // sleep state. Any other status, null included, sets 0x4000000000000, which
                // selects the connection text.
                dirtyFlags |= resourceSuccess ? 0x8000000000000L : 0x4000000000000L;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                // dateText turns black_3 on success and white for any other status.
                statusTextColor = ViewDataBinding.getColorFromResource(this.dateText,
                        resourceSuccess ? R.color.black_3 : R.color.white);
            }
            else {
                statusTextColor = 0;
            }
        }
        else {
            statusTextColor = 0;
            resourceError = false;
            actionDrawable = null;
            resourceSuccess = false;
            resourceStatus = null;
            actionText = null;
            resourceLoading = false;
        }

        boolean realTimeDataMissing;
        String realTimeDataHeartRateString;
        String realTimeDataBreathRateString;
        // Turns nonzero rates into text, e.g. a breath rate of 32 becomes "32". On success it also
        // records whether real-time data is missing: missing sets 0x80000, present sets 0x40000,
        // and 0x40000 enables the sleep-state text.
        if ((dirtyFlags & 0x8041000000000L) != 0L) {
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (realTimeData != null) {
                    realTimeDataBreathRate = realTimeData.getBreathRate();
                }
                realTimeDataBreathRateString = String.valueOf(realTimeDataBreathRate);
            }
            else {
                realTimeDataBreathRateString = null;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                realTimeDataMissing = realTimeData == null;
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    dirtyFlags |= realTimeDataMissing ? 0x80000L : 0x40000L;
                }
            }
            else {
                realTimeDataMissing = false;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                if (realTimeData != null) {
                    realTimeDataHeartRate = realTimeData.getHeartRate();
                }
                realTimeDataHeartRateString = String.valueOf(realTimeDataHeartRate);
            }
            else {
                realTimeDataHeartRateString = null;
            }
        }
        else {
            realTimeDataBreathRateString = null;
            realTimeDataHeartRateString = null;
            realTimeDataMissing = false;
        }

        // Recomputes the loading flag on the non-success path; not loading sets 0x1000000, so the
        // resource message is read below.
        if ((dirtyFlags & 0x4004000000000L) != 0L) {
            resourceLoading = resourceStatus == Status.LOADING;
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                dirtyFlags |= resourceLoading ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= resourceLoading ? 0x20000000000L : 0x10000000000L;
            }
        }

        // The MideNix name is needed only on success. A null MideNix gives null, which then fills
        // the name slot of the format string.
        String mideNixName = (dirtyFlags & 0x8000000000000L) != 0L && mideNix != null ? mideNix.getName() : null;

        // Zero rates show as "--"; e.g. heart 0 and breath 32 show "--" and "32".
        if ((dirtyFlags & 0x8001L) != 0L) {
            if (realTimeDataBreathRate0) {
                realTimeDataBreathRateString = "--";
            }
            if (realTimeDataHeartRate0) {
                realTimeDataHeartRateString = "--";
            }
        }
        else {
            realTimeDataHeartRateString = null;
            realTimeDataBreathRateString = null;
        }

        int brataDexColor;
        // The statusText bullet is color_date_gray while the resource is in error or loading, and
        // bright_green otherwise, which includes a null resource.
        if ((dirtyFlags & 0xc000L) != 0L) {
            boolean resourceErrorOrLoading = resourceError ? true : resourceLoading;
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= resourceErrorOrLoading ? 140737488355328L : 70368744177664L;
            }
            brataDexColor = ViewDataBinding.getColorFromResource(this.statusText,
                    resourceErrorOrLoading ? R.color.color_date_gray : R.color.bright_green);
        }
        else {
            brataDexColor = 0;
        }

        String realTimeDataStateText;
        // Present data picks out_of_bed for status 5 and sleep for any other status. The bit work
        // repeated here only ORs in the same bits the real-time block already set.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (realTimeData != null) {
                realTimeDataStatus = realTimeData.getStatus();
            }
            realTimeDataOutOfBed = realTimeDataStatus == 5;
            if ((dirtyFlags & 0x8001L) != 0L) {
                if (realTimeDataOutOfBed) {
                        dirtyFlags = dirtyFlags | 0x80000000L | 0x20000000000000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x10000000000000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= realTimeDataOutOfBed ? 34359738368L : 17179869184L;
            }
            if (realTimeDataOutOfBed) {
                realTimeDataStateText = this.dateText.getResources().getString(R.string.out_of_bed);
            }
            else {
                realTimeDataStateText = this.dateText.getResources().getString(R.string.sleep);
            }
        }
        else {
            realTimeDataStateText = null;
        }

        int resourceErrorColor;
        // Computed only when the resource is not loading: ERROR picks pelrerex_error_connection,
        // and any other status picks white.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (resourceError) {
                resourceErrorColor = ViewDataBinding.getColorFromResource(this.divider8, R.color.pelrerex_error_connection);
            }
            else {
                resourceErrorColor = ViewDataBinding.getColorFromResource(this.divider8, R.color.white);
            }
        }
        else {
            resourceErrorColor = 0;
        }

        String resourceMessage;
        // The resource message is read only on the path that is neither success nor loading.
        if ((dirtyFlags & 0x1000000L) != 0L && resource != null) {
            resourceMessage = resource.message;
        }
        else {
            resourceMessage = null;
        }

        String dashboardText;
        // On success the dashboard line is baby_status_dashboard_text, filled with the MideNix
        // name and the state text. Missing real-time data shows empty_data in place of a state.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            if (realTimeDataMissing) {
                realTimeDataStateText = this.dateText.getResources().getString(R.string.empty_data);
            }
            dashboardText = this.dateText.getResources().getString(R.string.baby_status_dashboard_text, mideNixName, realTimeDataStateText);
        }
        else {
            dashboardText = null;
        }

        // Off success, the line reads the connecting string while loading and the resource message
        // otherwise, which may be null.
        String connectionText = (dirtyFlags & 0x4000000000000L) != 0L
                ? resourceLoading ? this.dateText.getResources().getString(R.string.ConnectToNetworkActivity_connecting) : resourceMessage
                : null;
        // Banner background: orange while loading, else the color chosen above; e.g. an ERROR
        // resource gives pelrerex_error_connection and a SUCCESS one gives white.
        int statusBannerColor = (dirtyFlags & 0xc000L) != 0L
                ? resourceLoading ? ViewDataBinding.getColorFromResource(this.divider8, R.color.orange) : resourceErrorColor : 0;
        // Whenever the resource is not a success, the dashboard line is replaced by the connection
        // text.
        if ((dirtyFlags & 0xc021L) != 0L) {
            if (!resourceSuccess) {
                dashboardText = connectionText;
            }
        }
        else {
            dashboardText = null;
        }

        boolean realTimeDataBreathRateLow;
        boolean realTimeDataHeartRateLow;
        // Low checks run only for a status other than 5: breath below 20, heart below 100. A rate
        // that is not low sets 0x400000 (breath) or 0x100000 (heart), so the matching high check
        // runs.
        if ((dirtyFlags & 0x10000040000000L) != 0L) {
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                if (realTimeData != null) {
                    realTimeDataBreathRate = realTimeData.getBreathRate();
                }
                realTimeDataBreathRateLow = realTimeDataBreathRate < 20;
                if ((dirtyFlags & 0x10000000000000L) != 0L) {
                    dirtyFlags |= realTimeDataBreathRateLow ? 8388608L : 4194304L;
                }
            }
            else {
                realTimeDataBreathRateLow = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (realTimeData != null) {
                    realTimeDataHeartRate = realTimeData.getHeartRate();
                }
                realTimeDataHeartRateLow = realTimeDataHeartRate < 100;
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    dirtyFlags |= realTimeDataHeartRateLow ? 2097152L : 1048576L;
                }
            }
            else {
                realTimeDataHeartRateLow = false;
            }
        }
        else {
            realTimeDataHeartRateLow = false;
            realTimeDataBreathRateLow = false;
        }

        // High checks are heart above 150 and breath above 60. E.g. a heart rate of 162 is not
        // low, so it sets 0x100000, and since 162 > 150 it is flagged.
        boolean realTimeDataHeartRateAlert = (dirtyFlags & 0x100000L) != 0L && realTimeDataHeartRate > 150;
        boolean realTimeDataBreathRateAlert = (dirtyFlags & 0x400000L) != 0L && realTimeDataBreathRate > 60;

        int heartRateTextColor;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (realTimeDataHeartRateLow) {
                realTimeDataHeartRateAlert = true;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                dirtyFlags |= realTimeDataHeartRateAlert ? 131072L : 65536L;
            }
            // A flagged heart rate uses pelrerex_threshold_color; in range, it uses black_3. The
            // range 100 to 150 is inclusive.
            heartRateTextColor = ViewDataBinding.getColorFromResource(this.summaryText,
                    realTimeDataHeartRateAlert ? R.color.pelrerex_threshold_color : R.color.black_3);
        }
        else {
            heartRateTextColor = 0;
        }

        int breathRateTextColor;
        // Breath color is pelrerex_threshold_color outside 20 to 60 inclusive and black_3 inside
        // it; e.g. a breath rate of 45 is neither below 20 nor above 60, so it stays black_3.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (realTimeDataBreathRateLow) {
                realTimeDataBreathRateAlert = true;
            }
            if ((dirtyFlags & 0x10000000000000L) != 0L) {
                dirtyFlags |= realTimeDataBreathRateAlert ? 134217728L : 67108864L;
            }
            if (realTimeDataBreathRateAlert) {
                breathRateTextColor = ViewDataBinding.getColorFromResource(this.timeText, R.color.pelrerex_threshold_color);
            }
            else {
                breathRateTextColor = ViewDataBinding.getColorFromResource(this.timeText, R.color.black_3);
            }
        }
        else {
            breathRateTextColor = 0;
        }

        // When out of bed, the range checks were skipped and both colors are still 0, so both rate
        // texts are set to black_3. Without a real-time change the colors are zeroed and not
        // applied.
        boolean realTimeDataChanged = (dirtyFlags & 0x8001L) != 0L;
        if (realTimeDataChanged) {
            if (realTimeDataOutOfBed) {
                heartRateTextColor = ViewDataBinding.getColorFromResource(this.summaryText, R.color.black_3);
            }
            if (realTimeDataOutOfBed) {
                breathRateTextColor = ViewDataBinding.getColorFromResource(this.timeText, R.color.black_3);
            }
        }
        else {
            breathRateTextColor = 0;
            heartRateTextColor = 0;
        }

        // Setup done only on a full pass: listeners; the empty layout's title, icon and subtitle;
        // the legend, with month_month_guide on its second line passed as the grey span target;
        // and the footer joined from two strings.
        if ((dirtyFlags & 0x8000L) != 0L) {
            this.backButton.setOnClickListener(mCallback80);
            this.divider.setOnClickListener(mCallback79);
            this.card.setOnClickListener(mCallback85);
            this.deleteIcon.setOnClickListener(mCallback82);
            this.mboundView1.setOnRefreshListener(mCallback77);
            this.mboundView11.setOnClickListener(mCallback84);
            mboundView25.setTitle(getRoot().getResources().getString(R.string.get_started_added_device));
            mboundView25.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_state_baby_wellness));
            mboundView25.setSubtitle(getRoot().getResources().getString(R.string.no_added_device));
            this.bottomDivider3.setOnClickListener(mCallback86);
            this.chartCard.setOnClickListener(mCallback87);
            BindingAdapters.bindSpanText(this.legendText,
                    this.legendText.getResources().getString(R.string.reference_sleep_schedule) + "\n"
                    + this.legendText.getResources().getString(R.string.month_month_guide),
                    this.legendText.getResources().getString(R.string.month_month_guide),
                    ViewDataBinding.getColorFromResource(this.legendText, R.color.grey), null, null, null, null, 24, null, null,
                    null);
            TextViewBindingAdapter.setText(this.footerText,
                    this.footerText.getResources().getString(R.string.total_sleep_24_hrs)
                    + this.footerText.getResources().getString(R.string.past_24_hours));
        }
        // titleText shows mAlarmSettings through the fragment's bindAlertConfig, with "(" +
        // set_alert + ")" as the extra text. It reruns when that config or the notification helper
        // changes.
        if ((dirtyFlags & 0x8404L) != 0L) {
            PelrerexDetailFragment.bindAlertConfig(this.titleText, alertApnea, notificationHelper,
                    new StringBuilder().append('(').append(this.titleText.getResources().getString(R.string.set_alert))
                    .append(')').toString());
        }
        // A change to the progress callback clears actionIcon's image.
        if ((dirtyFlags & 0x8008L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.actionIcon, null);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            // valueText gets the need sentence, with the mValue copy that has the old string
            // removed as the part to style.
            BindingAdapters.bindSpanText(this.valueText, babySleepNeedText, babySleepingWithoutOld, null, null, null, Boolean.TRUE, null, 0, null, null, null);
        }
        // The banner views all follow the resource: bullet color, dateText color, banner
        // background, and the action's icon, label and visibility. The action is shown only on
        // ERROR.
        if ((dirtyFlags & 0xc000L) != 0L) {
            PelrerexDetailFragment.bindBulletText(this.statusText,
                    this.statusText.getResources().getString(R.string.comfort_cloud_without_new_line),
                    brataDexColor, Boolean.TRUE);
            this.dateText.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(this.divider8, Converters.convertColorToDrawable(statusBannerColor));
            TextViewBindingAdapter.setDrawableEnd(this.mboundView11, actionDrawable);
            TextViewBindingAdapter.setText(this.mboundView11, actionText);
            ViewUtils.setVisible(this.mboundView11, resourceError);
        }
        // The dateText wording also depends on the MideNix and the real-time data, hence the wider
        // 0xc021 mask.
        if ((dirtyFlags & 0xc021L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, dashboardText);
        }
        // Rate texts and colors are written only after a real-time change or a full pass.
        if (realTimeDataChanged) {
            TextViewBindingAdapter.setText(this.timeText, realTimeDataBreathRateString);
            this.timeText.setTextColor(breathRateTextColor);
            TextViewBindingAdapter.setText(this.summaryText, realTimeDataHeartRateString);
            this.summaryText.setTextColor(heartRateTextColor);
        }
        // The spinner stays on only while mStatus is LOADING.
        if ((dirtyFlags & 0x8002L) != 0L) {
            this.mboundView1.setRefreshing(statusLoading);
        }
        if ((dirtyFlags & 0x8080L) != 0L) {
            this.mboundView25.getRoot().setVisibility(emptyLayoutVisibility);
            ViewUtils.setVisible(this.scrollView, isThinkingLightSafeUnbox);
        }
        // The image reruns when the real-time data or the resource changes.
        if ((dirtyFlags & 0xc001L) != 0L) {
            PelrerexDetailFragment.bindPelrerexImage(this.mboundView6, realTimeData, resource);
        }
        // hintText shows mAlarmSettings1 the same way, rerunning on bit 0x100 or on a notification
        // helper change.
        if ((dirtyFlags & 0x8104L) != 0L) {
            PelrerexDetailFragment.bindAlertConfig(this.hintText, alertOutOfBed, notificationHelper,
                    new StringBuilder().append('(').append(this.hintText.getResources().getString(R.string.set_alert))
                    .append(')').toString());
        }
        if ((dirtyFlags & 0x8010L) != 0L) {
            this.recyclerView.setAdapter(shortcutAdapter);
        }
        // The progress bar takes the unboxed position, 0 when null.
        if ((dirtyFlags & 0x9000L) != 0L) {
            this.progressBar.setProgress(trackingDescriptionSafeUnbox);
        }
        // Runs the included layout's pending bindings in the same pass, after this binding's own
        // views.
        ViewDataBinding.executeBindingsOn(mboundView25);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Reads mFragment when the gesture fires and, if one is set, asks it to load the device
        // status with false; with no fragment set, nothing happens here.
        PelrerexDetailFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.loadDeviceStatus(false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches on the source id given to each ClickHandlers. mFragment and mResource are
        // read at click time, so a click uses whatever was last set. Every case except 4 needs a
        // fragment and does nothing without one.
        PelrerexDetailFragment fragment = mFragment;
        Resource resource = mResource;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            case 4: {
                // Closing the banner needs no fragment; it only hides the status banner.
                View banner = this.divider8;
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    // Navigation to showPelrerexSetting is skipped when the fragment has no
                    // NavController.
                    NavController navController = fragment.getNavController();
                    if (navController == null) {
                        break;
                    }
                    NavActions.navigateTo(R.id.showPelrerexSetting, navController);
                }
                break;
            }
            // Passes the resource as it stands at click time, possibly null, to the fragment.
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    fragment.onResourceLoaded(resource);
                }
                break;
            }
            case 8: {
                if (fragmentJavaLangObjectNull) {
                    fragment.openSleepSchedule();
                }
                break;
            }
            case 6: {
                if (fragmentJavaLangObjectNull) {
                    fragment.openAlertFragment();
                }
                break;
            }
            case 7: {
                if (fragmentJavaLangObjectNull) {
                    fragment.openOutOfBedSetting();
                }
                break;
            }
            case 5: {
                if (fragmentJavaLangObjectNull) {
                    fragment.checkStoragePermission();
                }
                break;
            }
            // Ids with no case are ignored; id 1 belongs to the refresh listener, which goes
            // through _internalCallbackOnRefresh instead.
            default:
                break;
        }
    }
}
