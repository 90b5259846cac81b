/*
 * Binds one weight record to a row showing its date, time and formatted weight, with two clickable
 * images that report the record to a HealthDataSelectionListener. Setters for weight, unit
 * listener and the visible flag OR bits into mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits and recomputes only the affected texts. The visible flag picks
 * imperial or metric text by adding one of two extra bits during the pass. No observable fields
 * are registered, so changes inside a WeightData object show only after setWeight or
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.WeightData;

import callback.ClickHandler;
import prenatal.tracker.HealthDataSelectionListener;

public class WeightItemBinding extends WeightBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    // flags of the bindings still to be executed
    public long mDirtyFlags = -1L;

    public WeightItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root at 0 and the five bound views at 1 to 5; no view is mapped by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private WeightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.arrow.setTag(null);
        this.icon.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 2);
        // The arrow's handler carries source id 2 and the icon's carries id 1, as attached in
        // executeBindings, so the listener can tell which image was tapped.
        mCallback9 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize instance variables to guarantee capture
        final WeightData ___weight = weight;
        // Weight and listener are read at click time; with no listener the tap is ignored, and a
        // null weight is passed on as is.
        final HealthDataSelectionListener ___unit = unit;
        // variable if not null
        boolean unitNotNullJavaLangObjectNull = false;

        switch (sourceId) {
            case (2): {
                unitNotNullJavaLangObjectNull = (___unit) != (null);
                if (unitNotNullJavaLangObjectNull) {

                    ___unit.onHealthDataSelected(___weight, 2);
                }
                break;
            }
            case (1): {

                unitNotNullJavaLangObjectNull = (___unit) != (null);
                if (unitNotNullJavaLangObjectNull) {

                    ___unit.onHealthDataSelected(___weight, 1);
                }
                break;
            }
        }
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // weight
        com.jalbebex.sdk.appsync.prenatal.WeightData weight = this.weight;
        // visible.get()
        boolean visibleGet = false;
        // visible
        java.lang.Boolean visible = this.visible;
        // dateText
        java.lang.String dateTextJavaLangObjectNull = null;
        // timeText
        java.lang.String timeText = null;
        // weight.getEpochValue()
        int weightEpochValueInt = 0;
        // weight.getRecordWeightTime()
        int weightRecordWeightTimeInt = 0;
        // weight.getWeight()
        double weightWeight = 0.0;
        // displayWeight
        double displayWeight = 0.0;
        // visible.get() ? imperialText : metricText
        java.lang.String numberGetUnitImperialTextUnitMetricText = null;
        // imperialText
        java.lang.String imperialText = null;
        // metricText
        java.lang.String metricText = null;

        // 0x9 fires on a new weight or a full refresh. With no weight, the epoch and record time
        // stay 0 and are still formatted.
        if ((dirtyFlags & 0x9L) != 0) {

            if (weight != null) {
                // read weight.getEpochValue()
                weightEpochValueInt = weight.getEpochValue();
                // read weight.getRecordWeightTime()
                weightRecordWeightTimeInt = weight.getRecordWeightTime();
            }

            // read PrenatalUtils.formatEpoch(weight.getEpochValue(), PrenatalUtils.DATE_FORMAT)
            dateTextJavaLangObjectNull = PrenatalUtils.formatUtc(weightEpochValueInt, PrenatalUtils.DATE_FORMAT);
            // read PrenatalUtils.formatTime(weight.getRecordWeightTime(), getRoot().getContext())
            timeText = PrenatalUtils.formatTimeForLocale(weightRecordWeightTimeInt, getRoot().getContext());
        }
        // 0xd is weight, visible or full refresh. A null visible unboxes to false and so shows
        // metric text; true adds 0x20 (imperial), false adds 0x10 (metric), and only that branch
        // is computed.
        if ((dirtyFlags & 0xdL) != 0) {

            // read visible.get()
            visibleGet = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0xdL) != 0) {
                if (visibleGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // Worked case: with only setVisible(true) pending the bits are 0x4; 0x9 is skipped so date
        // and time stay, 0xd adds 0x20, the weight is read, and unitText gets the formatWeightLbOz
        // text.
        if ((dirtyFlags & 0x30L) != 0) {

            if (weight != null) {
                // read weight.getWeight()
                weightWeight = weight.getWeight();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Metric text converts the stored value with ouncesToKg before formatting; the
            // imperial branch formats the stored value directly.
            if (((dirtyFlags & 0x10L) != 0)) {
                // read PrenatalUtils.toDisplayUnit(weight.getWeight())
                displayWeight = com.jalbebex.android.app.ui.prenatal.PrenatalUtils.ouncesToKg(weightWeight);
                // read PrenatalUtils.formatMetric(PrenatalUtils.toDisplayUnit(weight.getWeight()), getRoot().getContext())
                metricText = PrenatalUtils.formatWeightKg(displayWeight, getRoot().getContext());
            }
            if (((dirtyFlags & 0x20L) != 0)) {
                // read PrenatalUtils.formatImperial(weight.getWeight(), getRoot().getContext())
                imperialText = PrenatalUtils.formatWeightLbOz(weightWeight, getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // read visible.get() ? imperialText : metricText
            numberGetUnitImperialTextUnitMetricText = (visibleGet) ? (imperialText) : (metricText);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Click listeners are attached only on a full refresh; a new unit listener (0x2)
            // updates no view because the click reads it when it happens.
            this.arrow.setOnClickListener(mCallback8);
            this.icon.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, dateTextJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.valueText, timeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.unitText, numberGetUnitImperialTextUnitMetricText);
        }
    }

    @Override
    public void setUnit(@Nullable HealthDataSelectionListener unit) {
        this.unit = unit;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(400);
        super.requestRebind();
    }

    @Override
    public void setWeight(@Nullable WeightData weight) {
        this.weight = weight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(691);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the flags; 0x8 alone reaches the date, time, unit-text and
            // listener branches.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 691, 400 and 371 route to setWeight, setUnit and setVisible; any other id returns
        // false.
        boolean variableSet = true;
        if (691 == variableId) {
            setWeight((com.jalbebex.sdk.appsync.prenatal.WeightData) variable);
        } else if (400 == variableId) {
            setUnit((HealthDataSelectionListener) variable);
        } else if (371 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
