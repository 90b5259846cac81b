/*
 * Binds a device status card, pushing a RealTimeData sample, a Resource connection result and
 * title and subtitle strings into the card's views. setVariable stores a value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * object lock and recomputes only the view values that depend on the dirty inputs. During that
 * pass the local copy of the flags gains extra bits that record which branch was taken (out of bed
 * or not, loading or not, sample present or not), and later steps test those bits to decide what
 * to read and compute. mDirtyFlags and the stored variable fields are the state shared between the
 * setters and the binding pass.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.util.ViewUtils;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import eo.view.batterymeter.BatteryMeterView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

public class PelrerexStatusBinding extends app.databinding.RealTimeDataBinding   {

    /**
     * Maps ids of views that carry no binding expression to their slot in the array built by
     * mapBindings; slots 11 to 24 are filled this way, while the lower slots hold the views this
     * binding writes to.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 (every bit set), and the constructor's invalidateAll replaces it with 0x40. The
     * bits are 0x1 real-time data, 0x2 title, 0x4 subtitle, 0x10 resource and 0x40 full rebind; no
     * setter here sets 0x8 or 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View mBackgroundView;

    static {
        VIEW_ID_MAP.put(R.id.pelrerex_settings, 11);
        VIEW_ID_MAP.put(R.id.battery_percentage, 12);
        VIEW_ID_MAP.put(R.id.battery_level, 13);
        VIEW_ID_MAP.put(R.id.total_sleep_view, 14);
        VIEW_ID_MAP.put(R.id.divider, 15);
        VIEW_ID_MAP.put(R.id.caption_text, 16);
        VIEW_ID_MAP.put(R.id.current_heart_view, 17);
        VIEW_ID_MAP.put(R.id.current_breath_view, 18);
        VIEW_ID_MAP.put(R.id.heart_image, 19);
        VIEW_ID_MAP.put(R.id.current_heart_text, 20);
        VIEW_ID_MAP.put(R.id.heart_units, 21);
        VIEW_ID_MAP.put(R.id.breath_image, 22);
        VIEW_ID_MAP.put(R.id.current_breath_text, 23);
        VIEW_ID_MAP.put(R.id.breath_units, 24);
    }

    public PelrerexStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, slots 0 to 24, which covers the highest index used
        // in VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, VIEW_ID_MAP));
    }
    private PelrerexStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to do. Each slot is cast to the view type the base-class field
        // expects, so a layout whose view at that slot has another type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (BatteryMeterView) bindings[12]
            , (ImageView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (View) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (View) bindings[17]
            , (TextView) bindings[9]
            , (View) bindings[8]
            , (View) bindings[15]
            , (ImageView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[1]
            , (ImageView) bindings[11]
            , (TextView) bindings[4]
            , (View) bindings[14]
            , (TextView) bindings[10]
            );
        // Tags on the written views are cleared once the views have been looked up, so those views
        // keep no leftover tag values.
        this.statusIcon.setTag(null);
        this.statusTitle.setTag(null);
        this.menstrualcycleDay.setTag(null);
        this.value.setTag(null);
        this.signalLabel.setTag(null);
        this.divider4.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // Slot 7 has no field in the base class, so this class keeps it itself; it is shown only
        // when the resource status is SUCCESS.
        this.mBackgroundView = (View) bindings[7];
        this.mBackgroundView.setTag(null);
        this.deviceName.setTag(null);
        this.batteryLabel.setTag(null);
        this.statusValue.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask executeBindings tests, so
                // this bit alone makes every view be rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by a setter or invalidateAll since the last executeBindings
            // remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each handled id stores the value, sets its own dirty bit, notifies listeners of that id
        // and requests a rebind; a value of the wrong type throws ClassCastException at the cast.
        if (519 == variableId) {
            this.mRealTimeData = (RealTimeData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(519);
            super.requestRebind();
        }
        else if (641 == variableId) {
            this.mTitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(641);
            super.requestRebind();
        }
        else if (26 == variableId) {
            this.mSubtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else if (234 == variableId) {
            // accepted but not used by this layout
            HistoryData historyData = (HistoryData) variable;
        }
        else if (532 == variableId) {
            this.mResource = (Resource) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(532);
            super.requestRebind();
        }
        else if (28 == variableId) {
            // accepted but not used by this layout
            String text = (String) variable;
        }
        else {
            // Unknown ids return false so the caller can tell the layout has no such variable; ids
            // 234 and 28 still return true.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits and asks for another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RealTimeData realTimeData = this.mRealTimeData;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        Resource resource = this.mResource;
        byte realTimeStatus;
        int outOfBed;
        int dataMissing;
        // 0x55 covers real-time data, subtitle, resource and full rebind; when none of these is
        // dirty the status-derived values stay zero.
        if ((0x55L & dirtyFlags) != 0L) {
            long realTimeFlags = dirtyFlags & 0x41L;
            if (realTimeFlags != 0L) {
                if (realTimeData != null) {
                    // A null sample counts as status 0, so it is treated as in bed.
                    realTimeStatus = realTimeData.getStatus();
                } else {
                    realTimeStatus = 0;
                }
                // status 5 is shown as out of bed
                if (realTimeStatus == 5) {
                    outOfBed = 1;
                } else {
                    outOfBed = 0;
                }
                // When the sample is not out of bed, 0x800 (breath text), 0x8000000 (breath
                // colour), 0x20000000 (heart colour) and 0x2000000000 (heart text) are added;
                // these bits later gate reading the rates. The out-of-bed bits are not tested
                // again in this method.
                if (realTimeFlags != 0L) {
                    if (outOfBed != 0) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x10000000L | 0x40000000L | 0x4000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000000L | 0x20000000L | 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    dirtyFlags |= outOfBed != 0 ? 17179869184L : 8589934592L;
                }
            } else {
                realTimeStatus = 0;
                outOfBed = 0;
            }
            long stateFlags = dirtyFlags & 0x45L;
            if (stateFlags != 0L) {
                // A null sample sets 0x1000000000 and the dashboard shows "--"; a present sample
                // sets 0x800000000, which lets the sleep-state text below be computed.
                if (realTimeData == null) {
                    dataMissing = 1;
                } else {
                    dataMissing = 0;
                }
                if (stateFlags != 0L) {
                    if (dataMissing != 0) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                dataMissing = 0;
            }
        } else {
            realTimeStatus = 0;
            outOfBed = 0;
            dataMissing = 0;
        }
        long titleFlags = dirtyFlags & 0x42L;
        int hasTitle;
        if (titleFlags != 0L) {
            if (title != null) {
                hasTitle = 1;
            } else {
                hasTitle = 0;
            }
            if (titleFlags != 0L) {
                dirtyFlags |= hasTitle != 0 ? 1099511627776L : 549755813888L;
            }
        } else {
            hasTitle = 0;
        }
        // Uses the same 0x45 mask as the dashboard text, because that text combines the subtitle
        // with the sleep state taken from the sample.
        long subtitleFlags = dirtyFlags & 0x45L;
        int subtitleMissing;
        if (subtitleFlags != 0L) {
            if (subtitle == null) {
                subtitleMissing = 1;
            } else {
                subtitleMissing = 0;
            }
            if (subtitleFlags != 0L) {
                dirtyFlags |= subtitleMissing != 0 ? 4194304L : 2097152L;
            }
        } else {
            subtitleMissing = 0;
        }
        int loading;
        boolean notSuccess;
        boolean error;
        String actionText;
        boolean success;
        long resourceFlags;
        // 0x50 lies inside 0x51, so in effect this block runs when the resource or a full rebind
        // is dirty. A null resource gives status null and code 0, so it is neither success,
        // loading nor error, and it gets the switch_on action text.
        if ((dirtyFlags & 0x51L) != 0L && (resourceFlags = dirtyFlags & 0x50L) != 0L) {
            int code;
            Status resourceStatus;
            if (resource != null) {
                code = resource.code;
                resourceStatus = resource.status;
            } else {
                resourceStatus = null;
                code = 0;
            }
            int badRequest;
            // Code 400 selects R.string.refersh for the action text; any other code, including 0
            // from a null resource, selects R.string.switch_on.
            if (code == 400) {
                badRequest = 1;
            } else {
                badRequest = 0;
            }
            Status successStatus = Status.SUCCESS;
            notSuccess = resourceStatus != successStatus;
            if (resourceStatus == Status.LOADING) {
                loading = 1;
            } else {
                loading = 0;
            }
            if (resourceStatus == successStatus) {
                success = true;
            } else {
                success = false;
            }
            if (resourceStatus == Status.ERROR) {
                error = true;
            } else {
                error = false;
            }
            if (resourceFlags != 0L) {
                dirtyFlags |= badRequest != 0 ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                // Loading sets 0x4000 and 0x1000000; otherwise 0x2000 lets resource.message become
                // the connection message and 0x800000 lets the red or green status colour be
                // computed.
                if (loading != 0) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= error ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                dirtyFlags |= error ? 67108864L : 33554432L;
            }
            Resources resources;
            int actionTextId;
            if (badRequest != 0) {
                resources = this.statusValue.getResources();
                actionTextId = R.string.refersh;
            } else {
                resources = this.statusValue.getResources();
                actionTextId = R.string.switch_on;
            }
            // statusValue always receives this text, but it is only visible when the status is
            // ERROR.
            actionText = resources.getString(actionTextId);
        } else {
            actionText = null;
            error = false;
            notSuccess = false;
            success = false;
            loading = 0;
        }
        String sleepStateText;
        if ((dirtyFlags & 0x800000000L) != 0L) {
            // The status is read again here because the sample-present bit 0x800000000 is only
            // added after the first status check; status 5 gives the out_of_bed string, any other
            // status the sleep string.
            if ((realTimeData != null ? realTimeData.getStatus() : realTimeStatus) == 5) {
                outOfBed = 1;
            } else {
                outOfBed = 0;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                if (outOfBed != 0) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000000L | 0x40000000L | 0x4000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000000L | 0x20000000L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                dirtyFlags |= outOfBed != 0 ? 17179869184L : 8589934592L;
            }
            sleepStateText = outOfBed != 0 ? this.statusTitle.getResources().getString(R.string.out_of_bed)
                    : this.statusTitle.getResources().getString(R.string.sleep);
        } else {
            sleepStateText = null;
        }
        long cloudFlags = dirtyFlags & 0x50L;
        int cloudColor;
        if (cloudFlags != 0L) {
            int grayCloud;
            // Error or loading turns the cloud label gray, otherwise it is bright green; for
            // example LOADING gives grayCloud = loading = 1.
            if (error) {
                grayCloud = 1;
            } else {
                grayCloud = loading;
            }
            if (cloudFlags != 0L) {
                dirtyFlags |= grayCloud != 0 ? 256L : 128L;
            }
            cloudColor = ViewDataBinding.getColorFromResource(this.deviceName,
                    grayCloud != 0 ? R.color.color_date_gray : R.color.bright_green);
        } else {
            cloudColor = 0;
        }
        // Outside loading this is resource.message, or null when the resource is null; while
        // loading it is replaced below by the connecting string.
        String connectionMessage = (dirtyFlags & 0x2000L) != 0L && resource != null ? resource.message : null;
        long dashboardFlags = dirtyFlags & 0x45L;
        if (dashboardFlags != 0L) {
            // A null subtitle becomes an empty string so the format call below never receives null
            // for it.
            if (subtitleMissing != 0) {
                subtitle = "";
            }
        } else {
            subtitle = null;
        }
        int statusColor;
        if ((dirtyFlags & 0x800000L) != 0L) {
            View statusView;
            int statusColorId;
            // Red on ERROR, green otherwise; only computed when not loading, because loading
            // overrides it with orange.
            if (error) {
                statusView = this.divider4;
                statusColorId = R.color.disconnecting_red;
            } else {
                statusView = this.divider4;
                statusColorId = R.color.bright_green;
            }
            statusColor = ViewDataBinding.getColorFromResource(statusView, statusColorId);
        } else {
            statusColor = 0;
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            if (hasTitle == 0) {
                title = "0 minute";
            }
        } else {
            title = null;
        }
        int backgroundColor;
        if ((dirtyFlags & 0x50L) != 0L) {
            if (loading != 0) {
                connectionMessage = this.signalLabel.getResources().getString(R.string.ConnectToNetworkActivity_connecting);
            }
            // For example status ERROR without loading gives disconnecting_red for divider4, while
            // LOADING gives orange whatever the error flag.
            backgroundColor = loading != 0 ? ViewDataBinding.getColorFromResource(this.divider4, R.color.orange) : statusColor;
        } else {
            connectionMessage = null;
            backgroundColor = 0;
        }
        String dashboardText;
        if (dashboardFlags != 0L) {
            // With no sample the state reads "--", otherwise sleep or out of bed; both parts are
            // formatted into one string resource together with the subtitle.
            String stateLabel = dataMissing != 0 ? "--" : sleepStateText;
            dashboardText = this.statusTitle.getResources().getString(R.string.baby_status_dashboard_text, subtitle, stateLabel);
        } else {
            dashboardText = null;
        }
        int breathLow;
        String heartRateText;
        short breathRate;
        int heartLow;
        short heartRate;
        String breathRateText;
        // 0x2028000800 is the union of the four not-out-of-bed bits, so the rates are read only
        // when the sample is not out of bed.
        if ((dirtyFlags & 0x2028000800L) != 0L) {
            if ((dirtyFlags & 0x8000800L) != 0L) {
                if (realTimeData != null) {
                    breathRate = realTimeData.getBreathRate();
                } else {
                    breathRate = 0;
                }
                long breathColorFlags = dirtyFlags & 0x8000000L;
                if (breathColorFlags != 0L) {
                    // Breath below 20 adds 0x40000; otherwise 0x20000 is added, which enables the
                    // above-60 check further down.
                    if (breathRate < 20) {
                        breathLow = 1;
                    } else {
                        breathLow = 0;
                    }
                    if (breathColorFlags != 0L) {
                        dirtyFlags |= breathLow != 0 ? 262144L : 131072L;
                    }
                } else {
                    breathLow = 0;
                }
                breathRateText = (dirtyFlags & 0x800L) != 0L ? String.valueOf(breathRate) : null;
            } else {
                breathRateText = null;
                breathRate = 0;
                breathLow = 0;
            }
            if ((dirtyFlags & 0x2020000000L) != 0L) {
                if (realTimeData != null) {
                    heartRate = realTimeData.getHeartRate();
                } else {
                    heartRate = 0;
                }
                heartRateText = (dirtyFlags & 0x2000000000L) != 0L ? String.valueOf(heartRate) : null;
                long heartColorFlags = dirtyFlags & 0x20000000L;
                if (heartColorFlags != 0L) {
                    // Heart below 100 adds 0x10000; otherwise 0x8000 is added, which enables the
                    // above-150 check further down.
                    if (heartRate < 100) {
                        heartLow = 1;
                    } else {
                        heartLow = 0;
                    }
                    if (heartColorFlags != 0L) {
                        dirtyFlags |= heartLow != 0 ? 65536L : 32768L;
                    }
                } else {
                    heartLow = 0;
                }
            } else {
                heartRateText = null;
                heartLow = 0;
                heartRate = 0;
            }
        } else {
            breathRateText = null;
            heartRateText = null;
            heartLow = 0;
            breathRate = 0;
            heartRate = 0;
            breathLow = 0;
        }
        String heartText;
        if ((dirtyFlags & 0x41L) != 0L) {
            // Out of bed shows the empty_data string in place of both rates.
            if (outOfBed != 0) {
                breathRateText = this.menstrualcycleDay.getResources().getString(R.string.empty_data);
            }
            heartText = outOfBed != 0 ? this.value.getResources().getString(R.string.empty_data) : heartRateText;
        } else {
            heartText = null;
            breathRateText = null;
        }
        int heartHigh;
        // Heart 160 is not below 100, so 0x8000 is set and 160 > 150 marks it high; heart 120 also
        // sets 0x8000 but fails > 150, so it stays normal.
        if ((dirtyFlags & 0x8000L) != 0L && heartRate > 150) {
            heartHigh = 1;
        } else {
            heartHigh = 0;
        }
        int breathHigh;
        if ((dirtyFlags & 0x20000L) != 0L && breathRate > 60) {
            breathHigh = 1;
        } else {
            breathHigh = 0;
        }
        long heartRangeFlags = dirtyFlags & 0x20000000L;
        int heartColor;
        if (heartRangeFlags != 0L) {
            // A low reading is counted as high, so a rate outside 100 to 150 either way gets
            // pelrerex_threshold_color; heart 90, or 0 from a null sample, gives the threshold
            // colour.
            if (heartLow != 0) {
                heartHigh = 1;
            }
            if (heartRangeFlags != 0L) {
                dirtyFlags |= heartHigh != 0 ? 4398046511104L : 2199023255552L;
            }
            heartColor = heartHigh != 0 ? ViewDataBinding.getColorFromResource(this.value, R.color.pelrerex_threshold_color)
                    : ViewDataBinding.getColorFromResource(this.value, R.color.black_3);
        } else {
            heartColor = 0;
        }
        long breathRangeFlags = dirtyFlags & 0x8000000L;
        int breathColor;
        if (breathRangeFlags != 0L) {
            // Same rule for breath with the range 20 to 60: breath 30 gives black_3, breath 10 or
            // 70 the threshold colour.
            if (breathLow != 0) {
                breathHigh = 1;
            }
            if (breathRangeFlags != 0L) {
                dirtyFlags |= breathHigh != 0 ? 1048576L : 524288L;
            }
            breathColor = breathHigh != 0 ? ViewDataBinding.getColorFromResource(this.menstrualcycleDay, R.color.pelrerex_threshold_color)
                    : ViewDataBinding.getColorFromResource(this.menstrualcycleDay, R.color.black_3);
        } else {
            breathColor = 0;
        }
        long dataFlags = dirtyFlags & 0x41L;
        int heartTextColor;
        int breathTextColor;
        if (dataFlags != 0L) {
            // Out of bed forces black_3 on both rate texts, overriding the range colours.
            breathTextColor = outOfBed != 0 ? ViewDataBinding.getColorFromResource(this.menstrualcycleDay, R.color.black_3) : breathColor;
            heartTextColor = outOfBed != 0 ? ViewDataBinding.getColorFromResource(this.value, R.color.black_3) : heartColor;
        } else {
            breathTextColor = 0;
            heartTextColor = 0;
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // The icon depends on both the sample and the resource, hence the 0x51 mask.
            PelrerexDetailFragment.bindPelrerexImage(this.statusIcon, realTimeData, resource);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(this.statusTitle, dashboardText);
        }
        if (dataFlags != 0L) {
            TextViewBindingAdapter.setText(this.menstrualcycleDay, breathRateText);
            this.menstrualcycleDay.setTextColor(breathTextColor);
            TextViewBindingAdapter.setText(this.value, heartText);
            this.value.setTextColor(heartTextColor);
        }
        // signalLabel and divider4 show only when the status is not SUCCESS, which includes a null
        // resource; the background view shows only on SUCCESS and statusValue only on ERROR.
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.signalLabel, connectionMessage);
            ViewUtils.setVisible(this.signalLabel, notSuccess);
            ViewBindingAdapter.setBackground(this.divider4, Converters.convertColorToDrawable(backgroundColor));
            ViewUtils.setVisible(this.divider4, notSuccess);
            ViewUtils.setVisible(this.mBackgroundView, success);
            PelrerexDetailFragment.bindBulletText(this.deviceName,
                    this.deviceName.getResources().getString(R.string.comfort_cloud_without_new_line),
                    cloudColor, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.statusValue, actionText);
            ViewUtils.setVisible(this.statusValue, error);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            // batteryLabel shows the title, or "0 minute" when the title is null.
            TextViewBindingAdapter.setText(this.batteryLabel, title);
        }
    }

}
