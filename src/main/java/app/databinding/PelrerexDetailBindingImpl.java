/*
 * Binds a device detail card to eight variables: live readings, a MideNix whose name fills the
 * in-bed text, charging, low-battery and connection flags, battery data, a loaded Resource, and a
 * ResourceListener for clicks. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings then snapshots and clears the flags and derives more bits, in both
 * flag words, that record which branch of each condition was taken. It writes a view only when a
 * bit feeding that view is set. The two included sleep-reading layouts show breath rate and heart
 * rate, and their bindings are flushed at the end of every pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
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

import app.device.BatteryBindingAdapter;
import app.device.ResourceListener;
import callback.ClickHandlers;
import app.util.ViewUtils;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import eo.view.batterymeter.BatteryMeterView;

public class PelrerexDetailBindingImpl extends BatteryStatusBinding implements ClickHandlers.ClickCallback {

    /**
     * Describes the 14 binding slots that mapBindings fills. Slot 1, the inner ConstraintLayout,
     * holds two copies of the same sleep-reading layout, in slots 10 and 11.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: battery_level goes to slot 12 and
     * top_guideline to slot 13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_current_sleep_reading", "layout_current_sleep_reading"},
                new int[]{10, 11},
                new int[]{R.layout.layout_current_sleep_reading, R.layout.layout_current_sleep_reading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.battery_level, 12);
        sViewsWithIds.put(R.id.top_guideline, 13);
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The all-ones start value in both words is replaced by invalidateAll in the constructor,
     * which leaves 0x400 in mDirtyFlags and 0 here. executeBindings sets branch bits only on its
     * local copy, dirtyFlags1, so after construction this field holds 0.
     */
    public long mDirtyFlags1 = 0xffffffffffffffffL;

    // views
    @NonNull
    public final ImageView sleepStatusIcon;
    // listeners
    @Nullable
    public final View.OnClickListener secondaryClickListener;
    /**
     * Attached to titleText. A click passes the current Resource to the listener's
     * onResourceLoaded.
     */
    @Nullable
    public final View.OnClickListener refreshClickListener;
    /**
     * Attached to iconView. A click hands the current isCharging value to onVisibilityChanged.
     */
    @Nullable
    public final View.OnClickListener toggleClickListener;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array from the tags, sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array.
     */
    public PelrerexDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 given to the superclass is the count of observable local fields, matching the two ids
     * handled in onFieldChange. Each slot is cast to the type the superclass expects, so the
     * layout must keep these view types at these indices.
     */
    private PelrerexDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[9]
                , (ImageButton) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (BatteryMeterView) bindings[3]
                , (LayoutCurrentSleepReadingBinding) bindings[11]
                , (TextView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (LayoutCurrentSleepReadingBinding) bindings[10]
                , (CardView) bindings[0]
                , (Guideline) bindings[13]
                , (ImageView) bindings[4]
        );
        // Clearing each tag drops the binding marker that mapBindings used to find the view.
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.valueText.setTag(null);
        this.batteryMeter.setTag(null);
        // Links the included binding to this one as its container. The same is done for the other
        // panel below.
        setContainedBinding(this.firstInfoPanel);
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.secondInfoPanel);
        // The inner layout that hosts both includes is needed only here, to clear its tag; no
        // field keeps it.
        final ConstraintLayout _parentView = ((ConstraintLayout) bindings[1]);
        _parentView.setTag(null);
        this.sleepStatusIcon = ((ImageView) bindings[6]);
        this.sleepStatusIcon.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new ClickHandlers(this, 2);
        this.refreshClickListener = new ClickHandlers(this, 3);
        // The ids 1, 2 and 3 are the sourceId values handled in _internalCallbackOnClick.
        this.toggleClickListener = new ClickHandlers(this, 1);
        // Leaves only the 0x400 bit set, so the first pass recomputes every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Values are read from the fields when the click happens, so a click always uses the latest
     * setter calls even before a rebind runs. A null ResourceListener makes every click do
     * nothing, while a null isCharging or resource is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                Boolean isCharging = this.mIsCharging;
                ResourceListener deviceInfo = this.mResourceListener;
                if (deviceInfo != null) {
                    deviceInfo.onVisibilityChanged(isCharging);
                }
                break;
            }
            case 2: {
                ResourceListener deviceInfo = this.mResourceListener;
                if (deviceInfo != null) {
                    deviceInfo.onReset();
                }
                break;
            }
            case 3: {
                ResourceListener deviceInfo = this.mResourceListener;
                Resource resource = this.mResource;
                if (deviceInfo != null) {
                    deviceInfo.onResourceLoaded(resource);
                }
                break;
            }
        }
    }

    /**
     * Every setter works in the same order: store the value, set its bit under the lock, notify
     * the property id that setVariable also uses, and request a rebind. executeBindings reads the
     * fields only after clearing the flags, so a value set during a pass leaves a bit for the next
     * one.
     */
    @Override
    public void setMideNix(@Nullable MideNix mideNix) {
        this.mMideNix = mideNix;
        synchronized (this) {
            // 0x20 is part of the 0x6e4 and 0x624 masks only. With only this bit set, the pass
            // writes nothing but statusText's text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Setter bits: 0x4 realTimeData, 0x8 deviceInfo, 0x10 isCharging, 0x20 mideNix, 0x40
     * lowBattery, 0x80 isConnected, 0x100 batteryInfo, 0x200 resource, and 0x400 for everything.
     * No mask tests 0x8, because deviceInfo is read only when a click arrives.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // Snapshot and clear both words under the lock. Setters that run during the pass then set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }
        // localize variables for thread safety
        RealTimeData realTimeData = this.mRealTimeData;
        Boolean isCharging = this.mIsCharging;
        MideNix mideNix = this.mMideNix;
        Boolean lowBattery = this.mHasLowBattery;
        Boolean isConnected = this.mIsConnected;
        BatteryBean batteryInfo = this.mBatteryInfo;
        Resource resource = this.mResource;

        boolean realTimeDataIsNull;
        // realTimeDataIsNull is computed when readings, the resource or a full refresh changed.
        // Its branch-bit pairs tell later blocks whether to build empty_data texts and black
        // colours (data null) or real values (data present).
        if ((dirtyFlags & 0x604L) != 0L) {
            realTimeDataIsNull = realTimeData == null;
            // Under 0x404, 0x80000 and 0x800000000 mark heart and breath colour work when data is
            // present, and 0x100000 and 0x1000000000 mark the same work when data is absent.
            if ((dirtyFlags & 0x404L) != 0L) {
                if (realTimeDataIsNull) {
                    dirtyFlags |= 0x100000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x800000000L;
                }
            }
            // 0x604 also covers a Resource change, because the reading texts depend on the status
            // as well. 0x200000 and 0x200000000 mark heart and breath text work when data is
            // present.
            if ((dirtyFlags & 0x604L) != 0L) {
                if (realTimeDataIsNull) {
                    dirtyFlags |= 0x400000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                if (realTimeDataIsNull) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        } else {
            realTimeDataIsNull = false;
        }

        // Charging state colours iconView's background tint: not charging gives colorPrimary and
        // charging gives grey_light. safeUnbox turns a null isCharging into false, so null counts
        // as not charging.
        long chargingDirty = dirtyFlags & 0x410L;
        boolean notCharging;
        int chargingColor;
        if (chargingDirty != 0L) {
            notCharging = !ViewDataBinding.safeUnbox(isCharging);
            if (chargingDirty != 0L) {
                dirtyFlags1 |= notCharging ? 0x100L : 0x80L;
            }
            if (notCharging) {
                chargingColor = ViewDataBinding.getColorFromResource(iconView, R.color.colorPrimary);
            } else {
                chargingColor = ViewDataBinding.getColorFromResource(iconView, R.color.grey_light);
            }
        } else {
            chargingColor = 0;
            notCharging = false;
        }

        // The connected bits 0x400000000000000 and 0x200000000000000 let the icon block recompute
        // notCharging when only isConnected changed. A null isConnected unboxes to false.
        long connectedDirty = dirtyFlags & 0x490L;
        boolean connected;
        if (connectedDirty != 0L) {
            connected = ViewDataBinding.safeUnbox(isConnected);
            if (connectedDirty != 0L) {
                if (connected) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        } else {
            connected = false;
        }

        boolean isError;
        boolean isSuccess;
        boolean isLoading;
        Status status;
        String actionText;
        Drawable actionDrawable;
        // Mask 0x6e4 covers every input that the status values feed: realTimeData, mideNix,
        // lowBattery, isConnected, resource and a full refresh.
        if ((dirtyFlags & 0x6e4L) != 0L) {
            long resourceDirty = dirtyFlags & 0x600L;
            if (resourceDirty != 0L) {
                // A null resource counts as code 0. Only a Resource with code 400 switches the
                // title to the refersh text with ic_refresh; any other code gives switch_on with
                // ic_next_arrow.
                boolean resourceCode400 = (resource != null ? resource.code : 0) == 400;
                if (resourceDirty != 0L) {
                    if (resourceCode400) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags1 |= 0x4L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags1 |= 0x2L;
                    }
                }
                actionText = titleText.getResources().getString(resourceCode400 ? R.string.refersh : R.string.switch_on);
                actionDrawable = AppCompatResources.getDrawable(titleText.getContext(),
                        resourceCode400 ? R.drawable.ic_refresh : R.drawable.ic_next_arrow);
            } else {
                actionDrawable = null;
                actionText = null;
            }
            // A null resource leaves status null, which matches none of SUCCESS, LOADING or ERROR.
            if (resource != null) {
                status = resource.status;
            } else {
                status = null;
            }
            isSuccess = status == Status.SUCCESS;
            // 0x4000000000 marks the success branch of the status line and 0x2000000000 the
            // network-message branch. Both bits are tested again further down.
            if ((dirtyFlags & 0x624L) != 0L) {
                if (isSuccess) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // 0x2000000000000000 (not success) tells the status colour block to consult lowBattery
            // and isConnected. On success the status text is dark whatever those values are.
            if ((dirtyFlags & 0x6c0L) != 0L) {
                dirtyFlags |= isSuccess ? 0x4000000000000000L : 0x2000000000000000L;
            }
            if ((dirtyFlags & 0x6c0L) != 0L) {
                // Under the not-success bit, 0x8000000 marks the case where resource.message
                // becomes the status text. Under 0x6c0, 0x8000000000000 marks the non-loading
                // case, which goes on to the ERROR check for the background.
                isLoading = status == Status.LOADING;
                if ((dirtyFlags & 0x2000000000L) != 0L) {
                    dirtyFlags |= isLoading ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x6c0L) != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
            } else {
                isLoading = false;
            }
            // isError feeds the grey cloud text through 0x4000 or 0x2000 on a Resource change.
            // Through 0x10000 it also feeds the lowBattery read that decides the title's
            // visibility and the error background.
            if ((dirtyFlags & 0x640L) != 0L) {
                isError = status == Status.ERROR;
                if ((dirtyFlags & 0x600L) != 0L) {
                    dirtyFlags |= isError ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x8000000000640L) != 0L) {
                    dirtyFlags |= isError ? 0x10000L : 0x8000L;
                }
            } else {
                isError = false;
            }
        } else {
            isSuccess = false;
            actionDrawable = null;
            actionText = null;
            isLoading = false;
            status = null;
            isError = false;
        }

        // When only mideNix changed, the first realTimeData block was skipped, yet the status
        // line still needs realTimeDataIsNull. This repeats that block under the success-branch
        // bit.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            realTimeDataIsNull = realTimeData == null;
            if ((dirtyFlags & 0x404L) != 0L) {
                if (realTimeDataIsNull) {
                    dirtyFlags |= 0x100000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                if (realTimeDataIsNull) {
                    dirtyFlags |= 0x400000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                if (realTimeDataIsNull) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        }

        // notLowBattery is needed only on the not-success branch. safeUnbox maps a null lowBattery
        // to false, so null counts as not low. 0x40000000 then asks for connected to be computed
        // below.
        long lowBatteryDirty = dirtyFlags & 0x2000000000000000L;
        boolean notLowBattery;
        boolean lowBatteryValue;
        if (lowBatteryDirty != 0L) {
            lowBatteryValue = ViewDataBinding.safeUnbox(lowBattery);
            notLowBattery = !lowBatteryValue;
            if (lowBatteryDirty != 0L) {
                dirtyFlags |= notLowBattery ? 0x40000000L : 0x20000000L;
            }
        } else {
            lowBatteryValue = false;
            notLowBattery = false;
        }

        // Repeats the LOADING test under the not-success bit. A mideNix-only change passes the
        // 0x624 mask but not 0x6c0, so isLoading was left false above.
        long loadingDirty = dirtyFlags & 0x2000000000L;
        if (loadingDirty != 0L) {
            if (resource != null) {
                status = resource.status;
            }
            isLoading = status == Status.LOADING;
            if (loadingDirty != 0L) {
                dirtyFlags |= isLoading ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x6c0L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        }

        boolean breathRateZero;
        boolean babyOutOfBed;
        boolean heartRateZero;
        short heartRate;
        short breathRate;
        // This mask joins the five data-present bits: success with data, breath colour, breath
        // text, heart text and heart colour. A null realTimeData reads as zero readings and status
        // 0.
        if ((dirtyFlags & 0x20000a00280000L) != 0L) {
            long breathDirty = dirtyFlags & 0x200000000L;
            if (breathDirty != 0L) {
                if (realTimeData != null) {
                    breathRate = realTimeData.getBreathRate();
                } else {
                    breathRate = 0;
                }
                // 0x400000000000 (zero) and 0x200000000000 (non-zero) record whether a breath rate
                // exists. The non-zero bit lets the status test in noReading apply.
                breathRateZero = breathRate == 0;
                if (breathDirty != 0L) {
                    dirtyFlags |= breathRateZero ? 0x400000000000L : 0x200000000000L;
                }
            } else {
                breathRate = 0;
                breathRateZero = false;
            }
            if ((dirtyFlags & 0x20000800080000L) != 0L) {
                byte sleepStatus;
                if (realTimeData != null) {
                    sleepStatus = realTimeData.getStatus();
                } else {
                    sleepStatus = 0;
                }
                // A sleep status of 5 sets babyOutOfBed. That forces both reading colours to
                // black_3 and picks the not-in-bed text. Each consumer gets its own bit pair:
                // heart colour, breath colour, and the status-line text in dirtyFlags1.
                babyOutOfBed = sleepStatus == 5;
                if ((dirtyFlags & 0x80000L) != 0L) {
                    dirtyFlags |= babyOutOfBed ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    dirtyFlags |= babyOutOfBed ? 0x100000000000000L : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x20000000000000L) != 0L) {
                    dirtyFlags1 |= babyOutOfBed ? 0x40L : 0x20L;
                }
            } else {
                babyOutOfBed = false;
            }
            long heartDirty = dirtyFlags & 0x200000L;
            if (heartDirty != 0L) {
                if (realTimeData != null) {
                    heartRate = realTimeData.getHeartRate();
                } else {
                    heartRate = 0;
                }
                // 0x1000000000000 (zero) and 0x800000000000 (non-zero) play the same role for the
                // heart rate.
                heartRateZero = heartRate == 0;
                if (heartDirty != 0L) {
                    dirtyFlags |= heartRateZero ? 0x1000000000000L : 0x800000000000L;
                }
            } else {
                heartRate = 0;
                heartRateZero = false;
            }
        } else {
            babyOutOfBed = false;
            breathRate = 0;
            breathRateZero = false;
            heartRate = 0;
            heartRateZero = false;
        }

        // Recomputes connected for the not-low-battery branch when isConnected itself was not
        // among the changed bits, since the earlier block was then skipped.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            connected = ViewDataBinding.safeUnbox(isConnected);
            if ((dirtyFlags & 0x490L) != 0L) {
                if (connected) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }

        String networkMessage;
        // networkMessage is the status text on the not-success branch: resource.message when not
        // loading, the connecting string when loading, and null with a null resource that is not
        // loading. isError is recomputed here when the earlier ERROR block was skipped, for
        // example when only isConnected changed.
        if ((dirtyFlags & 0x8000008000000L) != 0L) {
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                if (resource != null) {
                    status = resource.status;
                }
                isError = status == Status.ERROR;
                if ((dirtyFlags & 0x600L) != 0L) {
                    dirtyFlags |= isError ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x8000000000640L) != 0L) {
                    dirtyFlags |= isError ? 0x10000L : 0x8000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0L && resource != null) {
                networkMessage = resource.message;
            } else {
                networkMessage = null;
            }
        } else {
            networkMessage = null;
        }
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (isLoading) {
                networkMessage = statusText.getResources().getString(R.string.ConnectToNetworkActivity_connecting);
            }
        } else {
            networkMessage = null;
        }

        // The status text is black_3 on success, or when not successful with lowBattery false and
        // connected true; otherwise it is white. Example: status ERROR, lowBattery null and
        // isConnected true give black_3.
        boolean darkStatusText;
        if ((dirtyFlags & 0x2000000000000000L) != 0L && notLowBattery) {
            darkStatusText = connected;
        } else {
            darkStatusText = false;
        }
        long statusColorDirty = dirtyFlags & 0x6c0L;
        int statusTextColor;
        if (statusColorDirty != 0L) {
            if (isSuccess) {
                darkStatusText = true;
            }
            if (statusColorDirty != 0L) {
                dirtyFlags |= darkStatusText ? 0x40000000000L : 0x20000000000L;
            }
            if (darkStatusText) {
                statusTextColor = ViewDataBinding.getColorFromResource(statusText, R.color.black_3);
            } else {
                statusTextColor = ViewDataBinding.getColorFromResource(statusText, R.color.white);
            }
        } else {
            statusTextColor = 0;
        }

        // The cloud line in valueText is grey when the status is ERROR or LOADING. It is
        // bright_green otherwise, including with a null resource.
        long cloudColorDirty = dirtyFlags & 0x600L;
        int cloudTextColor;
        if (cloudColorDirty != 0L) {
            boolean greyCloudText = isError || isLoading;
            if (cloudColorDirty != 0L) {
                dirtyFlags1 |= greyCloudText ? 0x10L : 0x8L;
            }
            cloudTextColor = ViewDataBinding.getColorFromResource(valueText,
                    greyCloudText ? R.color.color_date_gray : R.color.bright_green);
        } else {
            cloudTextColor = 0;
        }

        boolean breathRateLow;
        boolean heartRateLow;
        // Reading colours use pelrerex_threshold_color for heart below 100 or above 150 and for
        // breath below 20 or above 60. Only the in-bed branches, 0x20000 and 0x80000000000000,
        // reach these tests.
        if ((dirtyFlags & 0x80000000020000L) != 0L) {
            long breathLowDirty = dirtyFlags & 0x80000000000000L;
            if (breathLowDirty != 0L) {
                if (realTimeData != null) {
                    breathRate = realTimeData.getBreathRate();
                }
                breathRateLow = breathRate < 20;
                if (breathLowDirty != 0L) {
                    dirtyFlags |= breathRateLow ? 0x4000000L : 0x2000000L;
                }
            } else {
                breathRateLow = false;
            }
            long heartLowDirty = dirtyFlags & 0x20000L;
            if (heartLowDirty != 0L) {
                heartRate = realTimeData != null ? realTimeData.getHeartRate() : heartRate;
                heartRateLow = heartRate < 100;
                if (heartLowDirty != 0L) {
                    dirtyFlags |= heartRateLow ? 0x1000000L : 0x800000L;
                }
            } else {
                heartRateLow = false;
            }
        } else {
            heartRateLow = false;
            breathRateLow = false;
        }

        String notInBedText;
        // starts as the "in bed" text and ends as the status line text
        String statusMessage;
        // Both in-bed strings take the MideNix name as their format argument. A null mideNix
        // passes a null name.
        if ((dirtyFlags1 & 0x60L) != 0L) {
            String mideNixName;
            if (mideNix != null) {
                mideNixName = mideNix.getName();
            } else {
                mideNixName = null;
            }
            if ((dirtyFlags1 & 0x40L) != 0L) {
                notInBedText = statusText.getResources().getString(R.string.baby_not_in_bed, mideNixName);
            } else {
                notInBedText = null;
            }
            if ((dirtyFlags1 & 0x20L) != 0L) {
                statusMessage = statusText.getResources().getString(R.string.baby_in_bed, mideNixName);
            } else {
                statusMessage = null;
            }
        } else {
            statusMessage = null;
            notInBedText = null;
        }

        // lowBatteryValue ends as isError && lowBattery: it is read under the error bit and forced
        // false otherwise. It drives the title's visibility, and on the non-loading branch it
        // drives the background check through 0x100000000000.
        if ((dirtyFlags & 0x10000L) != 0L) {
            lowBatteryValue = ViewDataBinding.safeUnbox(lowBattery);
        }
        // noReading is true when a reading is non-zero yet the status is not SUCCESS, so readings
        // from a loading or failed request show empty_data. A null resource counts as not SUCCESS.
        boolean noReading = (0xa00000000000L & dirtyFlags) != 0L
                && (resource != null ? resource.status : status) != Status.SUCCESS;
        if ((0x8000000000640L & dirtyFlags) != 0L) {
            if (!isError) {
                lowBatteryValue = false;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0L) {
                dirtyFlags |= lowBatteryValue ? 0x100000000000L : 0x80000000000L;
            }
        } else {
            lowBatteryValue = false;
        }

        long breathEmptyDirty = dirtyFlags & 0x200000000L;
        boolean breathRateEmpty;
        if (breathEmptyDirty != 0L) {
            // Example: a breath rate of 18 with status LOADING makes breathRateEmpty true and
            // shows empty_data. The same 18 with SUCCESS shows "18".
            breathRateEmpty = breathRateZero || noReading;
            if (breathEmptyDirty != 0L) {
                dirtyFlags |= breathRateEmpty ? 0x4000000000000L : 0x2000000000000L;
            }
        } else {
            breathRateEmpty = false;
        }
        long heartEmptyDirty = dirtyFlags & 0x200000L;
        if (heartEmptyDirty != 0L) {
            // The heart rate reuses noReading as its own empty flag and adds the zero case.
            // 0x10000000000 then selects empty_data and 0x8000000000 the number.
            if (heartRateZero) {
                noReading = true;
            }
            if (heartEmptyDirty != 0L) {
                dirtyFlags |= noReading ? 0x10000000000L : 0x8000000000L;
            }
        } else {
            noReading = false;
        }

        // The status line is chosen in three layers, each overriding the last. Success with data
        // gives the in-bed or not-in-bed text, success without data gives empty_data, and any
        // other status gives networkMessage.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (babyOutOfBed) {
                statusMessage = notInBedText;
            }
        } else {
            statusMessage = null;
        }
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (realTimeDataIsNull) {
                statusMessage = statusText.getResources().getString(R.string.empty_data);
            }
        } else {
            statusMessage = null;
        }
        if ((dirtyFlags & 0x624L) != 0L) {
            if (!isSuccess) {
                statusMessage = networkMessage;
            }
        } else {
            statusMessage = null;
        }

        String heartRateText = (dirtyFlags & 0x8000000000L) != 0L ? String.valueOf(heartRate) : null;
        // Tested under the not-low bit 0x800000, so this covers only the above-150 half of the
        // range. The low half is merged in below.
        boolean heartRateOutOfRange = (dirtyFlags & 0x800000L) != 0L && heartRate > 150;
        boolean breathRateOutOfRange = (dirtyFlags & 0x2000000L) != 0L && breathRate > 60;
        String breathRateText = (dirtyFlags & 0x2000000000000L) != 0L ? String.valueOf(breathRate) : null;

        boolean notConnected;
        // Reached only for status ERROR with lowBattery true on the non-loading branch. connected
        // is recomputed because isConnected may not have changed in this pass.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            connected = ViewDataBinding.safeUnbox(isConnected);
            if ((dirtyFlags & 0x490L) != 0L) {
                if (connected) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            notConnected = !connected;
        } else {
            notConnected = false;
        }

        long heartColorDirty = dirtyFlags & 0x20000L;
        int heartRateColor;
        if (heartColorDirty != 0L) {
            // Example: a heart rate of 90 is low, so it is out of range and gets the threshold
            // colour. 120 stays black_3, and 160 is out of range through the above-150 test.
            if (heartRateLow) {
                heartRateOutOfRange = true;
            }
            if (heartColorDirty != 0L && !heartRateOutOfRange) {
                dirtyFlags |= 0x8000000000000000L;
            }
            heartRateColor = ViewDataBinding.getColorFromResource(getRoot(),
                    heartRateOutOfRange ? R.color.pelrerex_threshold_color : R.color.black_3);
        } else {
            heartRateColor = 0;
        }

        long breathColorDirty = dirtyFlags & 0x80000000000000L;
        int breathRateColor;
        if (breathColorDirty != 0L) {
            // Example: a breath rate of 15 or 70 gives the threshold colour, while 40 gives
            // black_3.
            if (breathRateLow) {
                breathRateOutOfRange = true;
            }
            if (breathColorDirty != 0L) {
                dirtyFlags |= breathRateOutOfRange ? 0x1000L : 0x800L;
            }
            breathRateColor = ViewDataBinding.getColorFromResource(getRoot(),
                    breathRateOutOfRange ? R.color.pelrerex_threshold_color : R.color.black_3);
        } else {
            breathRateColor = 0;
        }

        // empty_data replaces the heart number when the rate is zero or noReading holds.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (noReading) {
                heartRateText = getRoot().getResources().getString(R.string.empty_data);
            }
        } else {
            heartRateText = null;
        }

        // The background is pelrerex_error_connection only when the status is ERROR, lowBattery is
        // true and isConnected is false; otherwise it is white. Loading overrides both with orange
        // further down.
        long backgroundDirty = dirtyFlags & 0x8000000000000L;
        int contentBackgroundColor;
        if (backgroundDirty != 0L) {
            if (!lowBatteryValue) {
                notConnected = false;
            }
            if (backgroundDirty != 0L) {
                dirtyFlags |= notConnected ? 0x1000000000000000L : 0x800000000000000L;
            }
            contentBackgroundColor = ViewDataBinding.getColorFromResource(this.contentLayout,
                    notConnected ? R.color.pelrerex_error_connection : R.color.white);
        } else {
            contentBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (breathRateEmpty) {
                breathRateText = getRoot().getResources().getString(R.string.empty_data);
            }
        } else {
            breathRateText = null;
        }

        // Out of bed overrides the heart threshold colour with black_3.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (babyOutOfBed) {
                heartRateColor = ViewDataBinding.getColorFromResource(getRoot(), R.color.black_3);
            }
        } else {
            heartRateColor = 0;
        }

        // With no realTimeData, both panels show empty_data whatever the branch texts held. This
        // block also runs on a Resource change, since the texts depend on the status.
        long readingsDirty = dirtyFlags & 0x604L;
        String breathRateValue;
        String heartRateValue;
        if (readingsDirty != 0L) {
            heartRateValue = realTimeDataIsNull ? getRoot().getResources().getString(R.string.empty_data) : heartRateText;
            breathRateValue = realTimeDataIsNull ? getRoot().getResources().getString(R.string.empty_data) : breathRateText;
        } else {
            heartRateValue = null;
            breathRateValue = null;
        }

        long contentDirty = dirtyFlags & 0x6c0L;
        if (contentDirty != 0L) {
            if (isLoading) {
                contentBackgroundColor = ViewDataBinding.getColorFromResource(this.contentLayout, R.color.orange);
            }
        } else {
            contentBackgroundColor = 0;
        }

        // Breath colour follows the same overrides as heart colour: out of bed gives black_3, and
        // otherwise it keeps the threshold or black colour from above.
        int breathRateTextColor = (dirtyFlags & 0x800000000L) != 0L
                ? babyOutOfBed ? ViewDataBinding.getColorFromResource(getRoot(), R.color.black_3) : breathRateColor : 0;
        long rateColorsDirty = dirtyFlags & 0x404L;
        if (rateColorsDirty != 0L) {
            // A null realTimeData makes both reading colours black_3.
            if (realTimeDataIsNull) {
                heartRateColor = ViewDataBinding.getColorFromResource(getRoot(), R.color.black_3);
            }
            if (realTimeDataIsNull) {
                breathRateTextColor = ViewDataBinding.getColorFromResource(getRoot(), R.color.black_3);
            }
        } else {
            heartRateColor = 0;
            breathRateTextColor = 0;
        }

        // notCharging is recomputed on the connected branch because an isConnected-only change
        // skips the charging block. The icon shows only when connected and not charging: a null
        // isConnected hides it, and a null isCharging counts as not charging.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            notCharging = !ViewDataBinding.safeUnbox(isCharging);
        }
        long iconDirty = dirtyFlags & 0x490L;
        boolean showIcon;
        if (iconDirty != 0L) {
            showIcon = connected ? notCharging : false;
        } else {
            showIcon = false;
        }

        // The title action, drawable and cloud line change together with the Resource. The cloud
        // label is always comfort_cloud_without_new_line; only its colour varies.
        if ((dirtyFlags & 0x600L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.titleText, actionDrawable);
            TextViewBindingAdapter.setText(this.titleText, actionText);
            TextView valueText = this.valueText;
            PelrerexDetailFragment.bindBulletText(valueText,
                    valueText.getResources().getString(R.string.comfort_cloud_without_new_line),
                    cloudTextColor, Boolean.TRUE);
        }
        // Content that is written only on a full refresh: the three click listeners, and the
        // labels, icons and units of the breath (first) and heart (second) panels.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.titleText.setOnClickListener(this.refreshClickListener);
            this.closeButton.setOnClickListener(this.secondaryClickListener);
            this.firstInfoPanel.setValue(getRoot().getResources().getString(R.string.current_breath_rate));
            this.firstInfoPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_ic_breath));
            this.firstInfoPanel.setUnit(getRoot().getResources().getString(R.string.breath_rate_units));
            this.secondInfoPanel.setValue(getRoot().getResources().getString(R.string.current_heart_rate));
            this.secondInfoPanel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.avd_ic_heart));
            this.secondInfoPanel.setUnit(getRoot().getResources().getString(R.string.heart_rate_units));
            this.iconView.setOnClickListener(this.toggleClickListener);
        }
        // The title, which reads as a refresh action on code 400, is visible only when the status
        // is ERROR and lowBattery is true.
        if ((dirtyFlags & 0x640L) != 0L) {
            ViewUtils.setVisible(this.titleText, lowBatteryValue);
        }
        // The battery level is redrawn when batteryInfo changes or on a full refresh.
        if ((dirtyFlags & 0x500L) != 0L) {
            BatteryBindingAdapter.bindBatteryLevel(this.batteryMeter, batteryInfo, this.unitText);
        }
        // The subtitles carry the reading values, and the sleep status icon is bound from both the
        // readings and the Resource.
        if (readingsDirty != 0L) {
            this.firstInfoPanel.setSubtitle(breathRateValue);
            this.secondInfoPanel.setSubtitle(heartRateValue);
            PelrerexDetailFragment.bindPelrerexImage(this.sleepStatusIcon, realTimeData, resource);
        }
        if (rateColorsDirty != 0L) {
            this.firstInfoPanel.setTextColor(breathRateTextColor);
            this.secondInfoPanel.setTextColor(heartRateColor);
        }
        // statusText's text is rewritten whenever the readings, mideNix, the Resource or a full
        // refresh changed.
        if ((dirtyFlags & 0x624L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusMessage);
        }
        // Text colour and background are written together under 0x6c0, so a lowBattery or
        // isConnected change also reapplies the orange loading background.
        if (contentDirty != 0L) {
            this.statusText.setTextColor(statusTextColor);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(contentBackgroundColor));
        }
        // The tint is applied only on API 21 and up, where View.setBackgroundTintList exists.
        if ((dirtyFlags & 0x410L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconView.setBackgroundTintList(Converters.convertColorToColorStateList(chargingColor));
        }
        if (iconDirty != 0L) {
            ViewUtils.setVisible(this.iconView, showIcon);
        }
        // Flushes the included panels now, so the values set on them above take effect in this
        // pass.
        executeBindingsOn(this.secondInfoPanel);
        executeBindingsOn(this.firstInfoPanel);
    }

    /**
     * 0x100 is read only by the 0x500 mask, so a new BatteryBean redraws the battery meter and
     * nothing else.
     */
    @Override
    public void setBatteryInfo(@Nullable BatteryBean batteryInfo) {
        this.mBatteryInfo = batteryInfo;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * 0x200 appears in the masks for the title, cloud line, readings, sleep status icon, status
     * line, status colour and background.
     */
    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    /**
     * A null listener turns all three click actions into no-ops.
     */
    @Override
    public void setResourceListener(@Nullable ResourceListener deviceInfo) {
        this.mResourceListener = deviceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Bindings are pending when either flag word is non-zero or when either included panel still
     * has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        if (secondInfoPanel.hasPendingBindings()) {
            return true;
        }
        if (firstInfoPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x80 feeds the icon's visibility through 0x490, and the status text colour and background
     * through 0x6c0.
     */
    @Override
    public void setIsConnected(@Nullable Boolean isConnected) {
        this.mIsConnected = isConnected;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(313);
        super.requestRebind();
    }

    /**
     * Overwrites the flags rather than ORing them, which drops any bits left over from an earlier
     * state. The included panels are invalidated too, so they rebind in full as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
            mDirtyFlags1 = 0L;
        }
        secondInfoPanel.invalidateAll();
        firstInfoPanel.invalidateAll();
        requestRebind();
    }

    /**
     * 0x10 reaches the icon tint through 0x410 and the icon visibility through 0x490.
     */
    @Override
    public void setIsCharging(@Nullable Boolean isCharging) {
        this.mIsCharging = isCharging;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    /**
     * 0x4 reaches the reading texts, colours, sleep status icon and status line through the 0x604,
     * 0x404 and 0x624 masks.
     */
    @Override
    public void setRealTimeData(@Nullable RealTimeData realTimeData) {
        this.mRealTimeData = realTimeData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(519);
        super.requestRebind();
    }

    /**
     * 0x40 reaches the title visibility through 0x640, and the status colour and background
     * through 0x6c0.
     */
    @Override
    public void setHasLowBattery(@Nullable Boolean lowBattery) {
        this.mHasLowBattery = lowBattery;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(524);
        super.requestRebind();
    }

    /**
     * Local field 0 sets 0x1 and local field 1 sets 0x2 when the observed object reports a change
     * with field id 0. Returning true lets the base class request a rebind; any other field id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Forwards the owner to both panels so their observers follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondInfoPanel.setLifecycleOwner(lifecycleOwner);
        firstInfoPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by property id to the typed setters. An unknown id returns false, and a non-null
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (519 == variableId) {
            setRealTimeData((RealTimeData) variable);
        } else if (70 == variableId) {
            setResourceListener((ResourceListener) variable);
        } else if (328 == variableId) {
            setIsCharging((Boolean) variable);
        } else if (27 == variableId) {
            setMideNix((MideNix) variable);
        } else if (524 == variableId) {
            setHasLowBattery((Boolean) variable);
        } else if (313 == variableId) {
            setIsConnected((Boolean) variable);
        } else if (37 == variableId) {
            setBatteryInfo((BatteryBean) variable);
        } else if (48 == variableId) {
            setResource((Resource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
