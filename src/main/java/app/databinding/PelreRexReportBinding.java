/*
 * Binds a daily sleep-history screen: a scroll view with four included stat cards, a date label, a
 * date picker and two day-stepping arrow images. Setters store values in fields inherited from
 * FragmentPelrerexDayHistoryBinding, set a dirty bit and request a rebind. executeBindings later
 * reads those fields, picks texts, drawables and formats, and pushes them into the views and
 * included cards. Observable dates on the SleepDeviceViewModel are registered under local ids 0, 4
 * and 5 so their changes also set dirty bits. Clicks on the arrows come back through ClickHandler
 * to _internalCallbackOnClick, which shifts the view model's batteryDate by one day and reloads
 * through the fragment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment;
import com.jalbebex.care.R;

import app.sleep2.SleepDeviceViewModel;
import app.util.BindingAdapters;
import app.util.DatePickerBindingAdapter;
import callback.ClickHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements ClickHandler.ClickCallback so both arrow listeners can call back into one method and
 * tell the clicks apart by id.
 */
public class PelreRexReportBinding extends FragmentPelrerexDayHistoryBinding implements ClickHandler.ClickCallback {

    /**
     * Says which slots in the 23-entry bindings array hold included layouts and which container
     * each include sits in.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids found in the inflated tree to their slots (11 to 22) in the bindings array, so
     * mapBindings can find views that carry no binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Sends clicks to _internalCallbackOnClick with id 1, which moves one day forward.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Sends clicks to _internalCallbackOnClick with id 2, which moves one day back.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;

    static {
        // The size 23 matches the slot count given to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The LinearLayout in slot 1 hosts two copies of the same item layout, in slots 9 and 10;
        // the next line does the same for the ConstraintLayout in slot 6, with slots 7 and 8.
        sIncludes.setIncludes(1, new String[]{"sleep_ace_report_history_single_item", "sleep_ace_report_history_single_item"}, new int[]{9, 10}, new int[]{R.layout.sleep_ace_report_history_single_item, R.layout.sleep_ace_report_history_single_item});
        sIncludes.setIncludes(6, new String[]{"sleep_ace_report_history_single_item", "sleep_ace_report_history_single_item"}, new int[]{7, 8}, new int[]{R.layout.sleep_ace_report_history_single_item, R.layout.sleep_ace_report_history_single_item});
        // Ids here cover the views the binding expressions do not touch, such as the top card, the
        // chart and the sync image and text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_card_view, 11);
        sViewsWithIds.put(R.id.top_divider, 12);
        sViewsWithIds.put(R.id.sync_image, 13);
        sViewsWithIds.put(R.id.sync_text, 14);
        sViewsWithIds.put(R.id.day_tracker_card, 15);
        sViewsWithIds.put(R.id.data_tracker_text, 16);
        sViewsWithIds.put(R.id.sleep_graph_24, 17);
        sViewsWithIds.put(R.id.asleep, 18);
        sViewsWithIds.put(R.id.awake, 19);
        sViewsWithIds.put(R.id.no_data, 20);
        sViewsWithIds.put(R.id.out_of_bed, 21);
        sViewsWithIds.put(R.id.other_trends_text, 22);
    }

    /**
     * Public entry point: mapBindings walks the root view once and fills a 23-slot array, which
     * the private constructor unpacks.
     */
    public PelreRexReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the count of local observable ids; onFieldChange handles ids 0 to
     * 6.
     */
    private PelreRexReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the ScrollView root, slots 1 and 6 are the include hosts, and 7 to 10 are the
        // included DeviceInfoBinding cards; the rest are views found by tag or by id.
        super(bindingComponent, root, 7, (TextView) bindings[18], (DeviceInfoBinding) bindings[8], (DeviceInfoBinding) bindings[7], (TextView) bindings[19], (ImageView) bindings[5],
                (TextView) bindings[16], (TextView) bindings[2], (CardView) bindings[15], (DeviceInfoBinding) bindings[10], (DeviceInfoBinding) bindings[9], (ImageView) bindings[3],
                (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[21], (ImageView) bindings[4], (BarChart) bindings[17],
                (ImageView) bindings[13], (TextView) bindings[14], (CardView) bindings[11], (View) bindings[12]);
        // Each included card is registered as contained so that its own rebind requests are routed
        // through this binding.
        setContainedBinding(this.actualSleepLightLegend);
        setContainedBinding(this.actualSleepDeepLegend);
        // Tags on tagged views are cleared once mapping is done, because the framework uses the
        // tags only to find the views.
        this.desk.setTag(null);
        this.durationTime.setTag(null);
        setContainedBinding(this.sleepAwakeMin);
        setContainedBinding(this.sleepAwakeLegend);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[6]).setTag(null);
        this.sleepBarDeep.setTag(null);
        this.sleepBarDeskDisable.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the root.
        setRootTag(root);

        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Both listeners are built before invalidateAll, so they exist when the first
        // executeBindings attaches them under bit 0x20000.
        mCallback2 = new ClickHandler(this, 2);
        // mDirtyFlags starts at -1L, so hasPendingBindings is already true before this call;
        // invalidateAll then narrows it to the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20000 is part of every mask tested in executeBindings, for example 0x20080 &
            // 0x20000 != 0, so one full invalidation runs every block, including the one-time
            // setup block.
            mDirtyFlags = 0x20000L;
        }
        // The included cards are invalidated too, so a full refresh also redraws their own bound
        // contents.
        actualSleepDeepLegend.invalidateAll();
        actualSleepLightLegend.invalidateAll();
        sleepAwakeLegend.invalidateAll();
        sleepAwakeMin.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or any of the four included cards still has pending
     * work; the lock only guards the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actualSleepDeepLegend.hasPendingBindings()) {
            return true;
        }
        if (actualSleepLightLegend.hasPendingBindings()) {
            return true;
        }
        if (sleepAwakeLegend.hasPendingBindings()) {
            return true;
        }
        if (sleepAwakeMin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes each known variable id to its typed setter and returns false for any other id, so the
     * caller can tell whether the layout has that variable; a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (638 == variableId) {
            setSleepScore((Integer) variable);
        } else if (108 == variableId) {
            setSleepData((PelrerexDayHistoryFragment) variable);
        } else if (320 == variableId) {
            setDeepFlag((Boolean) variable);
        } else if (343 == variableId) {
            setLightFlag((Boolean) variable);
        } else if (639 == variableId) {
            setSleepDuration((Integer) variable);
        } else if (20 == variableId) {
            setSleepStart((String) variable);
        } else if (663 == variableId) {
            setSleepDate((Date) variable);
        } else if (382 == variableId) {
            setAwakeFlag((Boolean) variable);
        } else if (21 == variableId) {
            setSleepEnd((String) variable);
        } else if (673 == variableId) {
            setSleepSummary((SleepDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSleepScore(@Nullable Integer sleepScore) {
        this.sleepScore = sleepScore;
        synchronized (this) {
            // Bit 0x80 refreshes the score label and its singular or plural subtitle on sleepAwakeMin.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(638);
        super.requestRebind();
    }
    /**
     * Stores the fragment that handles arrow clicks; its dirty bit 0x100 is in no mask in
     * executeBindings, and the fragment is read only at click time.
     */
    @Override
    public void setSleepData(@Nullable PelrerexDayHistoryFragment sleepData) {
        this.sleepData = sleepData;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    /**
     * Bit 0x200 drives the enabled state and icon of sleepBarDeep in executeBindings.
     */
    @Override
    public void setDeepFlag(@Nullable Boolean deepFlag) {
        this.isDeepFlag = deepFlag;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives the enabled state and icon of sleepBarDeskDisable in executeBindings.
     */
    @Override
    public void setLightFlag(@Nullable Boolean lightFlag) {
        this.isLightFlag = lightFlag;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }
    @Override
    public void setSleepDuration(@Nullable Integer sleepDuration) {
        this.sleepDuration = sleepDuration;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(639);
        super.requestRebind();
    }
    @Override
    public void setSleepStart(@Nullable String sleepStart) {
        this.sleepStart = sleepStart;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSleepDate(@Nullable Date sleepDate) {
        this.sleepDate = sleepDate;
    }
    /**
     * Bit 0x4000 selects between the two date-format strings used for the durationTime label.
     */
    @Override
    public void setAwakeFlag(@Nullable Boolean awakeFlag) {
        this.isAwakeFlag = awakeFlag;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }
    @Override
    public void setSleepEnd(@Nullable String sleepEnd) {
        this.sleepEnd = sleepEnd;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 makes executeBindings fetch the summary's three date holders again and move its
     * observers from the old holders to the new ones.
     */
    @Override
    public void setSleepSummary(@Nullable SleepDeviceViewModel sleepSummary) {
        this.sleepSummary = sleepSummary;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    /**
     * Passes the owner to every included card as well, so LiveData they bind is observed on the
     * same lifecycle; batteryDate updates reach this binding only while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actualSleepDeepLegend.setLifecycleOwner(lifecycleOwner);
        this.actualSleepLightLegend.setLifecycleOwner(lifecycleOwner);
        this.sleepAwakeLegend.setLifecycleOwner(lifecycleOwner);
        this.sleepAwakeMin.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the framework when a registered observable changes; localFieldId is the slot given
     * to updateRegistration or updateLiveDataRegistration, and a true result requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleepSummaryAlarmDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeLightStat((DeviceInfoBinding) object, fieldId);
            case 2 :
                return onChangeDeepStat((DeviceInfoBinding) object, fieldId);
            case 3 :
                return onChangeRemStat((DeviceInfoBinding) object, fieldId);
            case 4 :
                return onChangeSleepSummaryBatteryDate((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 5 :
                return onChangeSleepSummarySleepEndDate((androidx.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 6 :
                return onChangeAwakeStat((DeviceInfoBinding) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeSleepSummaryAlarmDate(androidx.databinding.ObservableField<java.util.Date> SleepSummaryAlarmDate, int fieldId) {
        // Only fieldId 0 counts, which is the id an ObservableField sends when its whole value
        // changes; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLightStat(DeviceInfoBinding LightStat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeepStat(DeviceInfoBinding DeepStat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemStat(DeviceInfoBinding RemStat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive here with fieldId 0 under local id 4, which sets bit 0x10 and brings
     * in both the date picker block and the time-stamp block.
     */
    private boolean onChangeSleepSummaryBatteryDate(androidx.lifecycle.MutableLiveData<java.util.Date> SleepSummaryBatteryDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSleepSummarySleepEndDate(androidx.databinding.ObservableField<java.util.Date> SleepSummarySleepEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAwakeStat(DeviceInfoBinding AwakeStat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The four included cards are bound last, after this binding has set their icons, labels and
     * subtitles, so one pass shows the new values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during evaluation
        // adds a new bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer sleepScore = this.sleepScore;
        // The deep flag feeds the local isLightFlag, the light flag feeds isAwakeFlag, and the
        // awake flag feeds isDeepFlag; the blocks below work on these locals.
        java.lang.Boolean isLightFlag = this.isDeepFlag;
        java.lang.Boolean isAwakeFlag = this.isLightFlag;
        java.lang.Integer sleepDuration = this.sleepDuration;
        java.lang.String sleepStart = this.sleepStart;
        java.lang.Boolean isDeepFlag = this.isAwakeFlag;
        java.lang.String sleepEnd = this.sleepEnd;
        app.sleep2.SleepDeviceViewModel sleepSummary = this.sleepSummary;

        java.lang.String sleepScoreStringJavaLangString = null;
        java.lang.String sleepScoreJavaLangString = null;
        int androidxDatabindingViewDataBindingSafeUnboxSleepScore = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSleepScoreInt = false;
        java.lang.String sleepDurationStringJavaLangString = null;
        java.lang.String sleepDurationJavaLangString = null;
        int androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt = false;
        boolean isLightFlagBoolean = false;
        Drawable sunIconAndroidGraphicsDrawableDrawableNull = null;
        boolean isAwakeFlagBoolean = false;
        Drawable clockIconAndroidGraphicsDrawableDrawableNull = null;
        boolean isDeepFlagBoolean = false;
        java.lang.String sleepLabelDateFormat = null;
        androidx.databinding.ObservableField<java.util.Date> sleepSummaryAlarmDate = null;
        androidx.databinding.ObservableField<java.util.Date> sleepSummarySleepEndDate = null;
        androidx.lifecycle.MutableLiveData<java.util.Date> sleepSummaryBatteryDate = null;
        java.util.Date sleepSummaryBatteryDateGetValue = null;
        long sleepSummaryBatteryDateGetValueGetTime = 0L;

        // A null score unboxes to 0; a score of 0 or 1 gives the singular @string/time, and 3
        // gives "3" with @string/times.
        if ((dirtyFlags & 0x20080L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(sleepScore)
            androidxDatabindingViewDataBindingSafeUnboxSleepScore = ViewDataBinding.safeUnbox(sleepScore);
            // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(sleepScore))
            sleepScoreStringJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxSleepScore);
            // read androidx.databinding.ViewDataBinding.safeUnbox(sleepScore) > 1
            androidxDatabindingViewDataBindingSafeUnboxSleepScoreInt = (androidxDatabindingViewDataBindingSafeUnboxSleepScore) > (1);
            // The bits set here in the local copy only record which branch was taken; mDirtyFlags
            // is not changed.
            if((dirtyFlags & 0x20080L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSleepScoreInt) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(sleepScore) > 1 ? @string/times : @string/time
            sleepScoreJavaLangString = ((androidxDatabindingViewDataBindingSafeUnboxSleepScoreInt) ? (getRoot().getResources().getString(R.string.times)) : (getRoot().getResources().getString(R.string.time)));
        }
        // Bit 0x200 is written by setDeepFlag into isDeepFlag. A null value unboxes to false.
        if ((dirtyFlags & 0x20200L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLightFlag)
            isLightFlagBoolean = ViewDataBinding.safeUnbox(isLightFlag);
            if((dirtyFlags & 0x20200L) != 0) {
                if(isLightFlagBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLightFlag) ? @drawable/ic_path_black_reverse : @drawable/ic_path_grey
            sunIconAndroidGraphicsDrawableDrawableNull = ((isLightFlagBoolean) ? (AppCompatResources.getDrawable(sleepBarDeep.getContext(), R.drawable.ic_path_black_reverse)) : (AppCompatResources.getDrawable(sleepBarDeep.getContext(), R.drawable.ic_path_grey)));
        }
        // Bit 0x400 is written by setLightFlag into isLightFlag.
        if ((dirtyFlags & 0x20400L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isAwakeFlag)
            isAwakeFlagBoolean = ViewDataBinding.safeUnbox(isAwakeFlag);
            if((dirtyFlags & 0x20400L) != 0) {
                if(isAwakeFlagBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isAwakeFlag) ? @drawable/ic_path_black : @drawable/ic_path_grey_reverse
            clockIconAndroidGraphicsDrawableDrawableNull = ((isAwakeFlagBoolean) ? (AppCompatResources.getDrawable(sleepBarDeskDisable.getContext(), R.drawable.ic_path_black)) : (AppCompatResources.getDrawable(sleepBarDeskDisable.getContext(), R.drawable.ic_path_grey_reverse)));
        }
        // Same rule as the score: a null duration shows "0" with @string/time, and only values
        // above 1 use @string/times.
        if ((dirtyFlags & 0x20800L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(sleepDuration)
            androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt0 = ViewDataBinding.safeUnbox(sleepDuration);
            // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(sleepDuration))
            sleepDurationStringJavaLangString = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt0);
            // read androidx.databinding.ViewDataBinding.safeUnbox(sleepDuration) > 1
            androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt = (androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt0) > (1);
            if((dirtyFlags & 0x20800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(sleepDuration) > 1 ? @string/times : @string/time
            sleepDurationJavaLangString = ((androidxDatabindingViewDataBindingSafeUnboxSleepDurationInt) ? (getRoot().getResources().getString(R.string.times)) : (getRoot().getResources().getString(R.string.time)));
        }
        // Bit 0x4000 is written by setAwakeFlag into isAwakeFlag. The format is also recomputed on
        // summary (0x10000) or battery date (0x10) changes, because bindTimeStamp needs both the
        // format and the time.
        if ((dirtyFlags & 0x34010L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isDeepFlag)
            isDeepFlagBoolean = ViewDataBinding.safeUnbox(isDeepFlag);
            if((dirtyFlags & 0x34010L) != 0) {
                if(isDeepFlagBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isDeepFlag) ? @string/us_date_format : @string/other_date_format
            sleepLabelDateFormat = durationTime.getResources().getString((isDeepFlagBoolean) ? R.string.us_date_format : R.string.other_date_format);
        }
        // Entered for a summary change, a full refresh, the awake flag or a change in any of the
        // three summary dates.
        if ((dirtyFlags & 0x34031L) != 0) {
            // The awake flag alone (0x4000) skips this part, since neither the alarm date nor the
            // sleep end date depends on it.
            if ((dirtyFlags & 0x30031L) != 0) {
                if (sleepSummary != null) {
                    // read sleepSummary.alarmDate
                    sleepSummaryAlarmDate = sleepSummary.alarmDate;
                    // read sleepSummary.sleepEndDate
                    sleepSummarySleepEndDate = sleepSummary.sleepEndDate;
                }
                // updateRegistration moves the listener for slots 0 and 5 to the current holders;
                // a null holder, as with a null summary, only drops the old listener.
                updateRegistration(0, sleepSummaryAlarmDate);
                updateRegistration(5, sleepSummarySleepEndDate);

                if((dirtyFlags & 0x30001L) != 0 && sleepSummaryAlarmDate != null) {
                    // read sleepSummary.alarmDate.get()
                    sleepSummaryAlarmDate.get();
                }
                if((dirtyFlags & 0x30020L) != 0 && sleepSummarySleepEndDate != null) {
                    // read sleepSummary.sleepEndDate.get()
                    sleepSummarySleepEndDate.get();
                }
            }

            // batteryDate is fetched on every entry to this block, because both the picker block
            // and the time-stamp block read it.
            if (sleepSummary != null) {
                // read sleepSummary.batteryDate
                sleepSummaryBatteryDate = sleepSummary.batteryDate;
            }
            // Registering a MutableLiveData needs the lifecycle owner from setLifecycleOwner to
            // deliver updates into onFieldChange.
            updateLiveDataRegistration(4, sleepSummaryBatteryDate);

            // The time is taken only when the label must be redrawn; a null summary, holder or
            // value leaves it at 0L.
            if ((dirtyFlags & 0x34010L) != 0) {
                // read sleepSummary.batteryDate.getValue()
                sleepSummaryBatteryDateGetValue = ((sleepSummaryBatteryDate != null) ? (sleepSummaryBatteryDate.getValue()) : (null));
                if (sleepSummaryBatteryDateGetValue != null) {
                    // read sleepSummary.batteryDate.getValue().getTime()
                    sleepSummaryBatteryDateGetValueGetTime = sleepSummaryBatteryDateGetValue.getTime();
                }
            }
        }

        // Runs only after invalidateAll: it sets the fixed icons, colours and titles of the four
        // cards and attaches the arrow listeners once.
        if ((dirtyFlags & 0x20000L) != 0) {
            actualSleepLightLegend.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_ic_breath));
            this.actualSleepLightLegend.setCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.black_3));
            this.actualSleepLightLegend.setTitle(getRoot().getResources().getString(R.string.avg_br));
            this.actualSleepLightLegend.setSubtitle(getRoot().getResources().getString(R.string.breath_rate_units));
            actualSleepDeepLegend.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_ic_heart));
            this.actualSleepDeepLegend.setCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.black_3));
            this.actualSleepDeepLegend.setTitle(getRoot().getResources().getString(R.string.avg_hr));
            this.actualSleepDeepLegend.setSubtitle(getRoot().getResources().getString(R.string.heart_rate_units));
            sleepAwakeMin.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_diaper_tracker_icon));
            this.sleepAwakeMin.setCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorPrimary));
            this.sleepAwakeMin.setTitle(getRoot().getResources().getString(R.string.sytalio_tracker_msg));
            sleepAwakeLegend.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_feeding_tracker_icon));
            this.sleepAwakeLegend.setCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.colorPrimary));
            this.sleepAwakeLegend.setTitle(getRoot().getResources().getString(R.string.feeding_tracker_msg));
            // mCallback1 gives id 1 (one day forward) to sleepBarDeep and mCallback2 gives id 2
            // (one day back) to sleepBarDeskDisable.
            this.sleepBarDeep.setOnClickListener(mCallback1);
            this.sleepBarDeskDisable.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            actualSleepLightLegend.setLabel(sleepStart);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            this.actualSleepDeepLegend.setLabel(sleepEnd);
        }
        // The picker gets all three date holders at once, so a change to any one of them (0x1,
        // 0x10, 0x20) or a new summary rebinds it.
        if ((dirtyFlags & 0x30031L) != 0) {
            DatePickerBindingAdapter.bindDatePicker(this.desk, sleepSummaryBatteryDate, sleepSummarySleepEndDate, sleepSummaryAlarmDate, null);
        }
        // bindTimeStamp gets the time in milliseconds, the chosen format and @string/empty_text
        // for the durationTime label; when the battery date is missing the time passed is 0L.
        if ((dirtyFlags & 0x34010L) != 0) {
            BindingAdapters.bindTimeStamp(this.durationTime, sleepSummaryBatteryDateGetValueGetTime, sleepLabelDateFormat, this.durationTime.getResources().getString(R.string.empty_text));
        }
        // The subtitle holds the singular or plural word and the label holds the number, both
        // computed in the same pass from one unboxed score.
        if ((dirtyFlags & 0x20080L) != 0) {
            sleepAwakeMin.setSubtitle(sleepScoreJavaLangString);
            sleepAwakeMin.setLabel(sleepScoreStringJavaLangString);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            sleepAwakeLegend.setSubtitle(sleepDurationJavaLangString);
            sleepAwakeLegend.setLabel(sleepDurationStringJavaLangString);
        }
        // The enabled state and icon change together; with a false or null flag the arrow is
        // disabled and shows the grey icon.
        if ((dirtyFlags & 0x20200L) != 0) {
            sleepBarDeep.setEnabled(isLightFlagBoolean);
            ImageViewBindingAdapter.setImageDrawable(sleepBarDeep, sunIconAndroidGraphicsDrawableDrawableNull);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            sleepBarDeskDisable.setEnabled(isAwakeFlagBoolean);
            ImageViewBindingAdapter.setImageDrawable(sleepBarDeskDisable, clockIconAndroidGraphicsDrawableDrawableNull);
        }
        executeBindingsOn(actualSleepDeepLegend);
        executeBindingsOn(actualSleepLightLegend);
        executeBindingsOn(sleepAwakeLegend);
        executeBindingsOn(sleepAwakeMin);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        PelrerexDayHistoryFragment sleepData = this.sleepData;
        // sleepData != null
        boolean sleepDataJavaLangObjectNull = (sleepData) != (null);
        // Ids come from the ClickHandler constructors: 1 for sleepBarDeep and 2 for sleepBarDeskDisable. Any
        // other id does nothing.
        switch(viewId) {
            // Does nothing when no fragment has been set through setSleepData.
            case 1: {
                if (sleepDataJavaLangObjectNull) {
                    // move the shown day one day forward
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
                    // The step starts from the batteryDate value currently held by the fragment's
                    // view model, not from the date this binding last drew.
                    calendar.setTime(sleepData.sleepViewModel.batteryDate.getValue());
                    // Calendar.add carries over month and year, so adding a day to the last day of
                    // a month gives the first day of the next month.
                    calendar.add(Calendar.DATE, 1);
                    // postValue hands the new date to the main thread later, so the LiveData may
                    // not yet hold it when the next line runs.
                    sleepData.sleepViewModel.batteryDate.postValue(calendar.getTime());
                    // loadDay is given the computed date directly, so it does not wait for the
                    // posted value to arrive.
                    sleepData.loadDay(calendar.getTime());
                }
                break;
            }
            // Same as case 1 with a step of minus one day; stepping back from the first day of a
            // month lands on the last day of the month before.
            case 2: {
                if (sleepDataJavaLangObjectNull) {
                    // move the shown day one day back
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.ENGLISH);
                    calendar.setTime(sleepData.sleepViewModel.batteryDate.getValue());
                    calendar.add(Calendar.DATE, -1);
                    sleepData.sleepViewModel.batteryDate.postValue(calendar.getTime());
                    sleepData.loadDay(calendar.getTime());
                }
                break;
            }
        }
    }
}
