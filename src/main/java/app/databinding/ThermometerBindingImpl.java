/*
 * Binds a thermometer dashboard card: the bound variables and eight included layouts drive a
 * connection status bar, four temperature-range tabs, three action items, a chart layout and
 * several text views. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and recomputes only the views whose
 * input bits are set, then executes the included bindings. Bit 0x400000 stands for a full refresh
 * and is part of every mask, so invalidateAll redraws everything. Four views get ClickHandler
 * listeners with ids 1 to 4, and _internalCallbackOnClick turns those ids into string events on
 * the DashboardClickEventCallback.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerProfileAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;
import callback.ClickHandler;
import app.device.ResourceListener;
import app.util.BindingAdapters;
import app.util.SpanClickCallback;
import app.util.ViewUtils;

/**
 * Implementing ClickHandler.ClickCallback is what lets the four listeners built in the constructor
 * report clicks back here, each with its own id.
 */
public class ThermometerBindingImpl extends ThermometerBinding implements ClickHandler.ClickCallback {

    /**
     * Layout slot 1, the inner ConstraintLayout, includes eight layouts that land in binding slots
     * 14 to 21: one temperature layout, four range items and three reading-action items, in the
     * order of the three parallel arrays.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no bound expression; mapping their ids to slots 22 to 25 lets
     * mapBindings still place them in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 26 is the size of the bindings array, and it must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1,
                new String[] {"layout_thermometer_temperature", "temperature_range_item", "temperature_range_item", "temperature_range_item", "temperature_range_item", "temperature_reading_action_item", "temperature_reading_action_item", "temperature_reading_action_item"},
                new int[] {14, 15, 16, 17, 18, 19, 20, 21},
                new int[] {R.layout.layout_thermometer_temperature, R.layout.temperature_range_item, R.layout.temperature_range_item, R.layout.temperature_range_item, R.layout.temperature_range_item, R.layout.temperature_reading_action_item, R.layout.temperature_reading_action_item, R.layout.temperature_reading_action_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_50, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.dummy_view, 24);
        sViewsWithIds.put(R.id.action_items, 25);
    }

    // one dirty bit per contained binding and bound variable
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and fills a 26-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view or included binding.
     */
    public ThermometerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ThermometerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 8 matches the localFieldId cases 0 to 7 handled in onFieldChange. Slot 0, the
        // CardView, is the root; slots 14 to 21 are included bindings, and slots 22 to 25 are the
        // id-only views.
        super(bindingComponent, root, 8
                , (TextView) bindings[13]
                , (FrameLayout) bindings[25]
                , (TemperatureCardBinding) bindings[20]
                , (TemperatureCardBinding) bindings[21]
                , (ImageView) bindings[2]
                , (TemperatureCardBinding) bindings[19]
                , (TextView) bindings[12]
                , (View) bindings[10]
                , (TextView) bindings[6]
                , (View) bindings[23]
                , (View) bindings[24]
                , (RelativeLayout) bindings[11]
                , (TemperatureRangeItemBinding) bindings[17]
                , (Guideline) bindings[22]
                , (TemperatureRangeItemBinding) bindings[18]
                , (TemperatureRangeItemBinding) bindings[16]
                , (LayoutThermometerTemperatureBinding) bindings[14]
                , (AutoResizeTextView) bindings[4]
                , (TemperatureRangeItemBinding) bindings[15]
                , (RecyclerView) bindings[8]
                , (AutoResizeTextView) bindings[7]
                , (AutoResizeTextView) bindings[5]
                , (CardView) bindings[0]
                , (TextView) bindings[9]
                , (ImageView) bindings[3]
        );
        // mapBindings has finished with the layout tags of the bound views, so they are cleared
        // here; the inner ConstraintLayout is cleared the same way.
        this.valueText.setTag(null);
        // Registers each included binding as a child of this one, so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.sectionOne);
        setContainedBinding(this.sectionTwo);
        this.iconView.setTag(null);
        setContainedBinding(this.sectionThree);
        this.titleView.setTag(null);
        this.separator.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.tabOne);
        setContainedBinding(this.tabTwo);
        setContainedBinding(this.tabThree);
        setContainedBinding(this.chartView);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.resizeLabel.setTag(null);
        setContainedBinding(this.tabFour);
        this.listView.setTag(null);
        this.tempValue.setTag(null);
        this.unitValue.setTag(null);
        this.cardView.setTag(null);
        this.footerText.setTag(null);
        this.footerIcon.setTag(null);
        // Tags the root with this binding so it can be looked up from the root view afterwards.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 3);
        // Each ClickHandler gets this binding and an id. Ids 1 to 4 are exactly the cases of
        // _internalCallbackOnClick, so mCallback7 (id 3) is the new-reading click and mCallback8
        // (id 4) is the bluetooth click.
        mCallback8 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 2);
        // Runs last, after every view and listener field is assigned. It replaces the -1 starting
        // value of mDirtyFlags with the full-refresh bit alone and schedules the first pass.
        invalidateAll();
    }

    /**
     * Reads mCallback and mResource at click time, not at bind time, so a click always uses the
     * latest values. A null callback makes any click a no-op. For id 4 a null resource also sends
     * nothing; with resource.code 400 the event is refresh_ble_device_list, and with any other
     * code it is bluetooth_switch_on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DashboardClickEventCallback settingCallback = mCallback;
                if (settingCallback != null) {
                    settingCallback.clickEventCallBack("setting");
                }
                break;
            }
            case 2: {
                DashboardClickEventCallback userGuideClickCallback = mCallback;
                if (userGuideClickCallback != null) {
                    userGuideClickCallback.clickEventCallBack("user_guide");
                }
                break;
            }
            case 3: {
                DashboardClickEventCallback resizeCallback = mCallback;
                if (resizeCallback != null) {
                    resizeCallback.clickEventCallBack("new_reading");
                }
                break;
            }
            case 4: {
                Resource resource = mResource;
                DashboardClickEventCallback bleClickCallback = mCallback;
                if (resource != null) {
                    // code 400 asks for a fresh device scan, anything else for turning bluetooth on
                    if (resource.code == 400) {
                        if (bleClickCallback != null) {
                            bleClickCallback.clickEventCallBack("refresh_ble_device_list");
                        }
                    } else if (bleClickCallback != null) {
                        bleClickCallback.clickEventCallBack("bluetooth_switch_on");
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Bit layout: 0x1 to 0x80 are the eight included bindings, 0x100 showAlert, 0x200
        // callback, 0x400 showNote, 0x800 reading, 0x1000 showFever, 0x2000 showChart, 0x4000
        // adapter, 0x8000 date, 0x20000 context, 0x40000 range, 0x80000 resource, 0x100000
        // mideNix's neighbour medication, 0x200000 mideNix, 0x400000 full refresh. Bits from
        // 0x800000 upward are set only in this local copy to record which branch a condition took.
        long dirtyFlags;
        // Copying and zeroing under the same lock the setters use means a setter that runs after
        // this point sets a fresh bit and gets its own pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        Boolean showAlert = mShowAlert;
        DashboardClickEventCallback callback = mCallback;
        Boolean showNote = mShowNote;
        SpanClickCallback reading = mReading;
        Boolean showFever = mShowFever;
        Boolean showChart = mShowChart;
        ThermometerProfileAdapter adapter = mAdapter;
        String date = mDate;
        Context context = mContext;
        FeverStatusRange range = mRange;
        Resource resource = mResource;
        TemperatureMedicationDataClass medication = mMedication;
        ChildAge profile = mMideNix;
        int statusBackgroundColor = 0;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowAlert;
        // safeUnbox turns a null Boolean into false, so a showAlert that was never set hides
        // resizeLabel.
        if ((dirtyFlags & 0x400100L) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxShowAlert = safeUnbox(showAlert);
        } else {
            androidxDatabindingViewDataBindingSafeUnboxShowAlert = false;
        }

        long showNoteFlags = dirtyFlags & 0x400400L;
        int labelColor;
        if (showNoteFlags != 0L) {
            // A null showNote unboxes to false, giving the color_date_gray bullet color; true
            // gives bright_green.
            boolean androidxDatabindingViewDataBindingSafeUnboxShowNote = safeUnbox(showNote);
            if (showNoteFlags != 0L) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxShowNote ? 4398046511104L : 2199023255552L;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxShowNote) {
                labelColor = getColorFromResource(this.labelText, R.color.bright_green);
            } else {
                labelColor = getColorFromResource(this.labelText, R.color.color_date_gray);
            }
        } else {
            labelColor = 0;
        }

        // Mask 0x661000 covers full invalidation, mideNix, range, context and showFever, which
        // are the inputs of the four range getters. showFever is passed to each getter, so
        // toggling it recomputes all four temperatures.
        long rangeFlags = dirtyFlags & 0x661000L;
        boolean profileYearsLimit3;
        boolean profileMonthsLimit3;
        int feverColor;
        int years;
        String normalTemperature;
        String showFeverText;
        int normalVisibility;
        int homeCareVisibility;
        String homeCareTemperature;
        String highFeverTemperature;
        int highFeverVisibility;
        String feverTemperature;
        int feverVisibility;
        boolean profileBoolean;
        // The range getters run when any of their inputs or the full bit is dirty. All four are
        // recomputed together, even if only one input changed.
        if (rangeFlags != 0L) {
            // The footer text leaves out showFever (0x660000 lacks 0x1000), so toggling showFever
            // alone keeps the footer as it is. The text is the fever_temperature_range_only
            // string, a space, then the range's age difference for the profile.
            if ((dirtyFlags & 0x660000L) != 0L) {
                String ageDifference;
                if (range != null) {
                    ageDifference = range.getAgeDifference(context, profile);
                } else {
                    ageDifference = null;
                }
                showFeverText = this.footerText.getResources().getString(R.string.fever_temperature_range_only) + " " + ageDifference;
            } else {
                showFeverText = null;
            }
            // Without a range object all four temperatures are null, which hides all four tabs
            // below.
            if (range != null) {
                homeCareTemperature = range.getHomeCareTemperature(profile, context, showFever);
                feverTemperature = range.getFeverTemperature(profile, context, showFever);
                highFeverTemperature = range.getHighFeverTemperature(profile, context, showFever);
                normalTemperature = range.getNormalTemperature(profile, context, showFever);
            } else {
                homeCareTemperature = null;
                normalTemperature = null;
                feverTemperature = null;
                highFeverTemperature = null;
            }
            boolean homeCareMissing = homeCareTemperature == null;
            boolean feverMissing = feverTemperature == null;
            boolean highFeverMissing = highFeverTemperature == null;
            boolean normalMissing = normalTemperature == null;
            if (rangeFlags != 0L) {
                // These ORs only record which side of each null check was taken; the visibilities
                // below are computed straight from the booleans.
                dirtyFlags |= homeCareMissing ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x661000L) != 0L) {
                dirtyFlags |= feverMissing ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x661000L) != 0L) {
                dirtyFlags |= highFeverMissing ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x661000L) != 0L) {
                dirtyFlags |= normalMissing ? 281474976710656L : 140737488355328L;
            }
            // a range without a value is hidden
            homeCareVisibility = homeCareMissing ? View.GONE : View.VISIBLE;
            feverVisibility = feverMissing ? View.GONE : View.VISIBLE;
            highFeverVisibility = highFeverMissing ? View.GONE : View.VISIBLE;
            normalVisibility = normalMissing ? View.GONE : View.VISIBLE;

            // Mask 0x600000 is full invalidation plus mideNix. Age-derived values are
            // recomputed only then; otherwise they stay at their false or zero defaults.
            long ageFlags = dirtyFlags & 0x600000L;
            if (ageFlags != 0L) {
                int months;
                // A null profile counts as zero months and zero years, so both under-three checks
                // come out true.
                if (profile != null) {
                    months = profile.months;
                    years = profile.years;
                } else {
                    months = 0;
                    years = 0;
                }
                profileBoolean = profile != null;
                profileMonthsLimit3 = months < 3;
                profileYearsLimit3 = years < 3;
                if (ageFlags != 0L) {
                    if (profileMonthsLimit3) {
                        // Bit 0x40000000 records months < 3. The home-care check further down
                        // reads it back.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x600000L) != 0L) {
                    dirtyFlags |= profileYearsLimit3 ? 17179869184L : 8589934592L;
                }
                // Example: a profile of 1 year picks the high-fever color for tabOne and
                // highlights it; a profile of 4 years picks the ordinary fever color and leaves it
                // unhighlighted.
                feverColor = getColorFromResource(getRoot(), profileYearsLimit3 ? R.color.high_fever_temperature_color : R.color.fever_temperature_color);
            } else {
                // These defaults are never applied, because the profile block that reads them
                // needs the same 0x600000 bits that were found clear here.
                feverColor = 0;
                years = 0;
                profileYearsLimit3 = false;
                profileMonthsLimit3 = false;
                profileBoolean = false;
            }
        } else {
            highFeverTemperature = null;
            homeCareTemperature = null;
            feverTemperature = null;
            showFeverText = null;
            normalTemperature = null;
            feverColor = 0;
            years = 0;
            highFeverVisibility = 0;
            normalVisibility = 0;
            feverVisibility = 0;
            profileYearsLimit3 = false;
            profileBoolean = false;
            homeCareVisibility = 0;
            profileMonthsLimit3 = false;
        }

        long resourceFlags = dirtyFlags & 0x480000L;
        boolean isSuccess;
        boolean notSuccess;
        int statusTextColor;
        boolean isError;
        Drawable valueTextDrawableEnd;
        String typeTextViewAndroidStringRefershAndroidStringSwitchOn;
        boolean isLoading;
        Status status;
        // Status, code and their derived values are computed only when the resource or the full
        // bit is dirty. A null resource gives status null and code 0, which is treated like any
        // code other than 400.
        if (resourceFlags != 0L) {
            int resourceCode;
            if (resource != null) {
                resourceCode = resource.code;
                status = resource.status;
            } else {
                status = null;
                resourceCode = 0;
            }
            boolean androidxDatabindingViewDataBindingSafeUnboxResourceCode400 = resourceCode == 400;
            isLoading = status == Status.LOADING;
            isError = status == Status.ERROR;
            isSuccess = status == Status.SUCCESS;
            notSuccess = status != Status.SUCCESS;
            if (resourceFlags != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxResourceCode400) {
                    // Branch bits for the code 400 check; the text and drawable below use the
                    // boolean directly.
                    dirtyFlags |= 0x4000000L | 68719476736L;
                } else {
                    dirtyFlags |= 0x2000000L | 34359738368L;
                }
            }
            if ((dirtyFlags & 0x480000L) != 0L) {
                // Not loading sets 0x80000000000 and 0x200000000000, which later allow the error
                // background and the resource message.
                if (isLoading) {
                    dirtyFlags |= 0x100000000000L | 0x400000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L | 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                dirtyFlags |= isError ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 0x480000L) != 0L) {
                // Not SUCCESS sets 0x80000000, which showConnected tests below.
                if (isSuccess) {
                    dirtyFlags |= 0x100000000L | 1099511627776L;
                } else {
                    dirtyFlags |= 0x80000000L | 549755813888L;
                }
            }
            if ((dirtyFlags & 0x480000L) != 0L) {
                // 0x4000000000000 marks any status other than SUCCESS, including null. statusKnown
                // below combines it with a non-null status.
                if (notSuccess) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            // Code 400 shows the refersh string with ic_refresh; any other code shows switch_on
            // with ic_next_arrow. valueText is visible only on ERROR, so these matter only then.
            typeTextViewAndroidStringRefershAndroidStringSwitchOn = this.valueText.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxResourceCode400 ? R.string.refersh : R.string.switch_on);
            valueTextDrawableEnd = AppCompatResources.getDrawable(this.valueText.getContext(),
                    androidxDatabindingViewDataBindingSafeUnboxResourceCode400 ? R.drawable.ic_refresh : R.drawable.ic_next_arrow);
            if (isSuccess) {
                // The title text is black_3 on success, where the background is white. Otherwise
                // it is white text on an orange or error-colored background.
                statusTextColor = getColorFromResource(this.titleView, R.color.black_3);
            } else {
                statusTextColor = getColorFromResource(this.titleView, R.color.white);
            }
        } else {
            typeTextViewAndroidStringRefershAndroidStringSwitchOn = null;
            valueTextDrawableEnd = null;
            status = null;
            isError = false;
            statusTextColor = 0;
            isLoading = false;
            isSuccess = false;
            notSuccess = false;
        }

        long medicationFlags = dirtyFlags & 0x500000L;
        // True only for a non-null status that is not SUCCESS, such as LOADING or ERROR.
        boolean statusKnown = (dirtyFlags & 0x4000000000000L) != 0L && status != null;
        // At this point true only when the status is not SUCCESS and is null, for example a null
        // resource; the SUCCESS case is added further down.
        boolean showConnected = (dirtyFlags & 0x80000000L) != 0L && status == null;
        // Takes resource.message only when not loading; a null resource gives null.
        String statusMessage = (dirtyFlags & 0x200000000000L) != 0L && resource != null ? resource.message : null;
        int errorBackgroundColor;
        // When not loading, ERROR gives the pelrerex_error_connection color and any other status
        // gives white. LOADING is handled further down.
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            errorBackgroundColor = getColorFromResource(this.rootLayout, isError ? R.color.pelrerex_error_connection : R.color.white);
        } else {
            errorBackgroundColor = 0;
        }
        // home care range only for babies younger than three months
        boolean showHomeCare = (dirtyFlags & 0x40000000L) != 0L && years == 0;
        // Example: 0 years 2 months sets bit 0x40000000 with years 0, so tabThree is highlighted.
        // 1 year 2 months fails years == 0, and 0 years 5 months never sets the bit.
        long profileFlags = dirtyFlags & 0x600000L;
        if (profileFlags == 0L || !profileMonthsLimit3) {
            showHomeCare = false;
        }
        long statusFlags = dirtyFlags & 0x480000L;
        boolean showStatusLayout;
        // Worked cases. LOADING gives an orange background, the searching text and a visible
        // layout. ERROR gives the error color, resource.message, a visible layout and the
        // valueText action. SUCCESS gives white and the message, with the layout hidden and the
        // separator shown. A null resource hides the layout and shows the separator.
        if (statusFlags != 0L) {
            if (isSuccess) {
                showConnected = true;
            }
            if (isLoading) {
                errorBackgroundColor = getColorFromResource(this.rootLayout, R.color.orange);
            }
            if (isLoading) {
                statusMessage = this.titleView.getResources().getString(R.string.searching);
            }
            showStatusLayout = notSuccess && statusKnown;
            // Only reached when the resource bits are set, so the orange-or-error color computed
            // above is the one applied.
            statusBackgroundColor = errorBackgroundColor;
        } else {
            statusMessage = null;
            showConnected = false;
            showStatusLayout = false;
        }
        // batch finished

        if (statusFlags != 0L) {
            // The status views are written together so the text, color, background and visibility
            // never come from different passes.
            TextViewBindingAdapter.setDrawableEnd(this.valueText, valueTextDrawableEnd);
            TextViewBindingAdapter.setText(this.valueText, typeTextViewAndroidStringRefershAndroidStringSwitchOn);
            ViewUtils.setVisible(this.valueText, isError);
            TextViewBindingAdapter.setText(this.titleView, statusMessage);
            this.titleView.setTextColor(statusTextColor);
            ViewUtils.setVisible(this.separator, showConnected);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(statusBackgroundColor));
            ViewUtils.setVisible(this.rootLayout, showStatusLayout);
        }
        // Values here depend on no variable, so they are written only on a full refresh. tabTwo is
        // always highlighted and tabOne's progress color comes from the profile block, while
        // sectionTwo and sectionThree are set hidden and only sectionOne is shown.
        if ((dirtyFlags & 0x400000L) != 0L) {
            this.valueText.setOnClickListener(mCallback8);
            this.sectionOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_temperature_icon));
            this.sectionOne.setLabel(getRoot().getResources().getString(R.string.add_temperature));
            this.sectionOne.setValue("add_temperature_manual");
            Boolean visible = Boolean.TRUE;
            this.sectionOne.setVisible(visible);
            this.sectionTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_reminder_icon));
            this.sectionTwo.setLabel(getRoot().getResources().getString(R.string.reminders_only));
            this.sectionTwo.setValue("medication_reminder");
            Boolean hidden = Boolean.FALSE;
            this.sectionTwo.setVisible(hidden);
            this.iconView.setOnClickListener(mCallback5);
            this.sectionThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_timeline_icon));
            this.sectionThree.setLabel(getRoot().getResources().getString(R.string.timeline));
            this.sectionThree.setValue("temperature_timeline");
            this.sectionThree.setVisible(hidden);
            this.tabOne.setUnit(getRoot().getResources().getString(R.string.fever));
            this.tabTwo.setHighlighted(visible);
            this.tabTwo.setProgress(getColorFromResource(getRoot(), R.color.high_fever_temperature_color));
            this.tabTwo.setUnit(getRoot().getResources().getString(R.string.high_fever));
            this.tabThree.setProgress(getColorFromResource(getRoot(), R.color.home_care_temperature_color));
            this.tabThree.setUnit(getRoot().getResources().getString(R.string.home_care));
            this.resizeLabel.setOnClickListener(mCallback7);
            this.tabFour.setProgress(getColorFromResource(getRoot(), R.color.normal_temperature_color));
            this.tabFour.setUnit(getRoot().getResources().getString(R.string.normal));
            this.footerIcon.setOnClickListener(mCallback6);
        }
        // The same click callback is handed to the three action items and the chart layout; these
        // reach it through their own bindings, not through _internalCallbackOnClick.
        if ((dirtyFlags & 0x400200L) != 0L) {
            this.sectionOne.setClickCallback(callback);
            this.sectionTwo.setClickCallback(callback);
            this.sectionThree.setClickCallback(callback);
            this.chartView.setCallback(callback);
        }
        if ((dirtyFlags & 0x400400L) != 0L) {
            // The bullet text is fixed; only its color follows showNote.
            PelrerexDetailFragment.bindBulletText(this.labelText, " ", labelColor, Boolean.TRUE);
        }
        // A null profile still highlights tabOne through the zero-year default, but hides
        // footerText.
        if (profileFlags != 0L) {
            this.tabOne.setHighlighted(profileYearsLimit3);
            this.tabOne.setProgress(feverColor);
            this.tabThree.setHighlighted(showHomeCare);
            this.chartView.setMideNix(profile);
            ViewUtils.setVisible(this.footerText, profileBoolean);
        }
        // Each tab's root is hidden when its temperature is null, and its reading is set to that
        // same value.
        if ((dirtyFlags & 0x661000L) != 0L) {
            this.tabOne.getRoot().setVisibility(feverVisibility);
            this.tabOne.setReading(feverTemperature);
            this.tabTwo.getRoot().setVisibility(highFeverVisibility);
            this.tabTwo.setReading(highFeverTemperature);
            this.tabThree.getRoot().setVisibility(homeCareVisibility);
            this.tabThree.setReading(homeCareTemperature);
            this.tabFour.getRoot().setVisibility(normalVisibility);
            this.tabFour.setReading(normalTemperature);
        }
        if (medicationFlags != 0L) {
            this.chartView.setMedication(medication);
        }
        if ((dirtyFlags & 0x402000L) != 0L) {
            // showChart goes to setLoading and showFever to setEnabled of the chart layout, each
            // refreshed only by its own bit or the full bit.
            this.chartView.setLoading(showChart);
        }
        if ((dirtyFlags & 0x401000L) != 0L) {
            this.chartView.setEnabled(showFever);
        }
        if ((dirtyFlags & 0x400100L) != 0L) {
            ViewUtils.setVisible(this.resizeLabel, androidxDatabindingViewDataBindingSafeUnboxShowAlert);
        }
        if ((dirtyFlags & 0x404000L) != 0L) {
            this.listView.setAdapter(adapter);
        }
        // The text is the reminder string, a space, then the more_expand string. The more_expand
        // part is passed again as the clickable span, in colorPrimary, with the reading callback
        // and the tag remember_connection.
        if ((dirtyFlags & 0x400800L) != 0L) {
            AutoResizeTextView spanView = this.tempValue;
            String spanText = this.tempValue.getResources().getString(R.string.remember_thermometer_connected_dashboard) + " "
                    + this.tempValue.getResources().getString(R.string.more_expand);
            String clickableText = this.tempValue.getResources().getString(R.string.more_expand);
            Integer clickableColor = getColorFromResource(this.tempValue, R.color.colorPrimary);
            Boolean enabled = Boolean.TRUE;
            BindingAdapters.bindSpanText(spanView, spanText, clickableText, clickableColor, reading, null, enabled, null, 0, "remember_connection", enabled, enabled);
        }
        if ((dirtyFlags & 0x408000L) != 0L) {
            // The date string is bound only to unitValue, so a date change updates no
            // other view.
            AdapterBinding.bindThermometerDeviceName(this.unitValue, date, true);
        }
        if ((dirtyFlags & 0x660000L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, showFeverText);
        }
        // Runs on every pass, after this pass has set the included bindings' variables, so each
        // child applies the values it was just given.
        executeBindingsOn(this.chartView);
        executeBindingsOn(this.tabFour);
        executeBindingsOn(this.tabThree);
        executeBindingsOn(this.tabOne);
        executeBindingsOn(this.tabTwo);
        executeBindingsOn(this.sectionThree);
        executeBindingsOn(this.sectionOne);
        executeBindingsOn(this.sectionTwo);
    }
    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. The rebind must come after the bit is set, or the next
     * pass would skip this change.
     */
    @Override
    public void setCallback(@Nullable DashboardClickEventCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass Medication) {
        this.mMedication = Medication;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }
    @Override
    public void setRange(@Nullable FeverStatusRange Range) {
        this.mRange = Range;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setShowNote(@Nullable Boolean ShowNote) {
        this.mShowNote = ShowNote;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(378);
        super.requestRebind();
    }
    @Override
    public void setShowChart(@Nullable Boolean ShowChart) {
        this.mShowChart = ShowChart;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }
    @Override
    public void setShowAlert(@Nullable Boolean ShowAlert) {
        this.mShowAlert = ShowAlert;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @Override
    public void setReading(@Nullable SpanClickCallback Reading) {
        this.mReading = Reading;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(600);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (450 == variableId) {
            setShowAlert((Boolean) variable);
        }
        else if (82 == variableId) {
            setCallback((DashboardClickEventCallback) variable);
        }
        else if (378 == variableId) {
            setShowNote((Boolean) variable);
        }
        else if (600 == variableId) {
            setReading((SpanClickCallback) variable);
        }
        else if (264 == variableId) {
            setShowFever((Boolean) variable);
        }
        else if (392 == variableId) {
            setShowChart((Boolean) variable);
        }
        else if (497 == variableId) {
            setAdapter((ThermometerProfileAdapter) variable);
        }
        else if (127 == variableId) {
            setDate((String) variable);
        }
        else if (42 == variableId) {
            // Stored directly, with no dirty bit and no rebind, so setting this alone updates no
            // view.
            mProfileItem = (ResourceListener) variable;
        }
        else if (91 == variableId) {
            setContext((Context) variable);
        }
        else if (193 == variableId) {
            setRange((FeverStatusRange) variable);
        }
        else if (45 == variableId) {
            setResource((Resource) variable);
        }
        else if (412 == variableId) {
            setMedication((TemperatureMedicationDataClass) variable);
        }
        else if (498 == variableId) {
            setMideNix((ChildAge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMideNix(@Nullable ChildAge MideNix) {
        this.mMideNix = MideNix;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ThermometerProfileAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(497);
        super.requestRebind();
    }
    @Override
    public void setShowFever(@Nullable Boolean ShowFever) {
        this.mShowFever = ShowFever;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.chartView.hasPendingBindings()) {
            return true;
        }
        if (this.tabFour.hasPendingBindings()) {
            return true;
        }
        if (this.tabThree.hasPendingBindings()) {
            return true;
        }
        if (this.tabOne.hasPendingBindings()) {
            return true;
        }
        if (this.tabTwo.hasPendingBindings()) {
            return true;
        }
        if (this.sectionThree.hasPendingBindings()) {
            return true;
        }
        if (this.sectionOne.hasPendingBindings()) {
            return true;
        }
        if (this.sectionTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400000L;
        }
        this.chartView.invalidateAll();
        this.tabFour.invalidateAll();
        this.tabThree.invalidateAll();
        this.tabOne.invalidateAll();
        this.tabTwo.invalidateAll();
        this.sectionThree.invalidateAll();
        this.sectionOne.invalidateAll();
        this.sectionTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chartView.setLifecycleOwner(lifecycleOwner);
        this.tabFour.setLifecycleOwner(lifecycleOwner);
        this.tabThree.setLifecycleOwner(lifecycleOwner);
        this.tabOne.setLifecycleOwner(lifecycleOwner);
        this.tabTwo.setLifecycleOwner(lifecycleOwner);
        this.sectionThree.setLifecycleOwner(lifecycleOwner);
        this.sectionOne.setLifecycleOwner(lifecycleOwner);
        this.sectionTwo.setLifecycleOwner(lifecycleOwner);
    }

    // a change of any field of a contained binding marks its own dirty bit
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Any other local field is not observed here, so the change is reported as not
            // handled.
            default:
                return false;
        }
    }

}
