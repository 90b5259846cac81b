/*
 * Binds one header row of a temperature trend list from a TemperatureTrendsDataItem, using its top
 * and bottom visibility flags and the timestamp of its temperature data. setTrendItem stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the flags
 * under the lock, then sets the avatar and divider visibility, the gravity of the day and month
 * texts and the formatted timestamps. The avatar border is applied only on a full rebind (bit
 * 0x2), since it does not depend on the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdapters;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem;
import com.jalbebex.android.app.util.BorderedCircleImageView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public class TemperatureDateBinding extends app.databinding.TemperatureTrendListHeaderBinding   {

    /**
     * Slots 6 and 7 are the two guidelines, which carry no binding expression.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Bit 0x1 is the trend item and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView5;

    static {
        VIEW_ID_MAP.put(R.id.guideline, 6);
        VIEW_ID_MAP.put(R.id.guideline_next, 7);
    }

    public TemperatureDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }
    private TemperatureDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (BorderedCircleImageView) bindings[2]
            , (View) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.bottomDivider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The day and month text views have no field in the base class, so they are kept here.
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; it lies inside the mask 3 tested for every item-driven view and
                // is the one bit that triggers the border, so a full rebind redoes all views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes through setTrendItem so both ways of setting the item mark the same bit; any
        // other id returns false.
        if (644 == variableId) {
            setTrendItem((TemperatureTrendsDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrendItem(@Nullable TemperatureTrendsDataItem TrendItem) {
        this.mTrendItem = TrendItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(644);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock lets a setTrendItem call during the pass
            // schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TemperatureMedicationDataClass temperatureData = null;
        TemperatureTrendsDataItem item = this.mTrendItem;
        boolean viewVisibility = false;
        long itemFlags = dirtyFlags & 3L;
        int monthGravity;
        int dayGravity;
        long timeStamp;
        boolean topViewVisibility;
        if (itemFlags != 0L) {
            boolean bottomViewVisibility;
            // A null item leaves both visibilities false and the timestamp 0, which hides the
            // avatar and both dividers.
            if (item != null) {
                viewVisibility = item.getTopViewVisibility();
                temperatureData = item.getTemperatureData();
                bottomViewVisibility = item.getBottomViewVisibility();
            } else {
                bottomViewVisibility = false;
            }
            if (itemFlags != 0L) {
                long flagsWithGravity;
                long gravityFlag;
                // The added bits 4 or 8 and 16 or 32 record which gravity branch was taken;
                // nothing later in this method tests them.
                if (viewVisibility) {
                    flagsWithGravity = dirtyFlags | 8L;
                    gravityFlag = 32L;
                } else {
                    flagsWithGravity = dirtyFlags | 4L;
                    gravityFlag = 16L;
                }
                dirtyFlags = flagsWithGravity | gravityFlag;
            }
            // START|CENTER_VERTICAL or START|TOP
            monthGravity = viewVisibility ? 8388627 : 8388659;
            // CENTER or CENTER_HORIZONTAL|TOP
            dayGravity = viewVisibility ? 17 : 49;
            if (temperatureData != null) {
                timeStamp = temperatureData.getTimeStamp();
            } else {
                timeStamp = 0L;
            }
            // The variable is reused: after this, viewVisibility holds the bottom flag. So the
            // bottom divider follows getBottomViewVisibility while the avatar and top divider
            // follow getTopViewVisibility.
            topViewVisibility = viewVisibility;
            viewVisibility = bottomViewVisibility;
        } else {
            timeStamp = 0L;
            topViewVisibility = false;
            monthGravity = 0;
            dayGravity = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Top visibility drives the avatar and the top divider; bottom visibility drives the
            // bottom divider.
            ViewUtils.setVisible(this.avatarImage, topViewVisibility);
            ViewUtils.setVisible(this.bottomDivider, viewVisibility);
            this.mboundView3.setGravity(dayGravity);
            // The same timestamp is formatted twice, with the day-only pattern here and the
            // month-only pattern for mboundView5, each passing the empty_text string as its last
            // argument.
            BindingAdapters.bindTimeStamp(this.mboundView3, timeStamp,
                    this.mboundView3.getResources().getString(R.string.day_format_only),
                    this.mboundView3.getResources().getString(R.string.empty_text));
            this.mboundView5.setGravity(monthGravity);
            BindingAdapters.bindTimeStamp(this.mboundView5, timeStamp,
                    this.mboundView5.getResources().getString(R.string.month_format_only),
                    this.mboundView5.getResources().getString(R.string.empty_text));
            ViewUtils.setVisible(this.topDivider, topViewVisibility);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // White border of width dp_2, read from resources on each full rebind.
            BindingAdapters.bindBorder(this.avatarImage,
                    ViewDataBinding.getColorFromResource(this.avatarImage, R.color.white),
                    this.avatarImage.getResources().getDimension(R.dimen.dp_2));
        }
    }

}
