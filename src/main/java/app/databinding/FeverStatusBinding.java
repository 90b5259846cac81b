/*
 * Binds a temperature reading card with a symptom-checker button. Five setters each store a value,
 * set one dirty bit and request a rebind; executeBindings later reads and clears those bits so it
 * updates only the views whose inputs changed. Bits 0x1 to 0x10 stand for the five variables and
 * 0x20 for a full rebind, while bits from 0x40 upward are set inside executeBindings to record
 * which branch a value took. A save-button click goes through a ClickHandler back into
 * _internalCallbackOnClick, which forwards it to the callback variable.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;
import app.util.BindingAdapters;
import app.util.ViewUtils;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.HealthType;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public class FeverStatusBinding extends LayoutTemperatureWithSymptomBinding implements ClickHandler.ClickCallback {

    /**
     * Lists views that carry an id but no binding expression, each keyed to its slot in the array
     * that mapBindings fills; for example, R.id.white_view lands in slot 6 and reaches the parent
     * constructor as bindings[6].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.white_view, 6);
        sViewsWithIds.put(R.id.temperature_icon, 7);
        sViewsWithIds.put(R.id.guide_line, 8);
    }

    @Nullable
    public final View.OnClickListener mCallback12;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public FeverStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match indices 0 through 8 used by the private constructor, the highest being
        // the guideline in slot 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FeverStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (Button) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (View) bindings[6]
        );
        // Views mapped through binding expressions have their tags cleared, and setRootTag then
        // records this binding on the root view.
        this.valueText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.unitText.setTag(null);
        this.saveButton.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickHandler(this, 1);
        // invalidateAll runs last, after mboundView0, mboundView2 and mCallback12 are assigned, so
        // the first executeBindings pass finds every field it touches already set.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one the setters hold while writing mDirtyFlags, so this read sees
        // their latest bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is the one the matching setter passes to notifyPropertyChanged. An id outside
        // these five returns false and leaves all state unchanged, and a value of the wrong type
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (391 == variableId) {
            setEnabled((Boolean) variable);
        } else if (82 == variableId) {
            setCallback((DashboardClickEventCallback) variable);
        } else if (264 == variableId) {
            setLoading((Boolean) variable);
        } else if (412 == variableId) {
            setMedication((TemperatureMedicationDataClass) variable);
        } else if (498 == variableId) {
            setTracker((ChildAge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of ORing it sets the full-rebind bit, which every mask
            // testing a variable bit also contains, so the next pass rebinds every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a count of 0 observed fields, so no field change ever calls for a
        // rebind.
        return false;
    }


    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // The value is stored before its bit is marked, so the pass that requestRebind schedules
        // reads the new value; for example, setEnabled(null) sets bit 0x1, and the next pass
        // unboxes null to false.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Check Callback nullability
        final DashboardClickEventCallback callbackJavaLangObjectNull = this.mCallback;
        // The callback is read at click time, so one set after binding still receives clicks, and
        // with none set the click is dropped. viewId is ignored because the save button is the
        // only view given this handler.
        final boolean callbackJavaLangObjectNullmCallback = (callbackJavaLangObjectNull) != (null);
        if (callbackJavaLangObjectNullmCallback) {
            callbackJavaLangObjectNull.clickEventCallBack("symptom_checker");
        }
    }

    @Override
    public void setCallback(@Nullable DashboardClickEventCallback callback) {
        // Bit 0x2 appears in no mask in executeBindings, so setting the callback changes no view;
        // it takes effect only through _internalCallbackOnClick.
        this.mCallback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass medication) {
        this.mMedication = medication;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }

    @Override
    public void setTracker(@Nullable ChildAge tracker) {
        this.mTracker = tracker;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets a setter called during this pass
            // mark fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        Boolean loading = mLoading;
        TemperatureMedicationDataClass medication = mMedication;
        ChildAge tracker = mTracker;
        // The value is unboxed only when enabled changed or on a full rebind, and safeUnbox turns
        // null into false; the result is used only under the same 0x21 mask.
        boolean enabledUnboxed = (dirtyFlags & 0x21L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        String emptyTemperatureText = null;
        boolean medicationNull = false;
        int valueVisibility = 0;
        int emptyVisibility = 0;
        String temperature = null;
        long timeStamp = 0L;
        String temperatureWithUnit = null;

        // Runs when loading changed or on a full rebind; for example, loading true builds the
        // empty_data string, a space and the celsius string, while false or null uses fahrenheit.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean loadingUnboxed = ViewDataBinding.safeUnbox(loading);
            if (loadingUnboxed) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // placeholder value followed by the selected unit
            Resources resources = this.mboundView2.getResources();
            emptyTemperatureText = resources.getString(R.string.empty_data) + ' '
                    + resources.getString(loadingUnboxed ? R.string.celsius : R.string.fahrenheit);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            if ((dirtyFlags & 0x2cL) != 0) {
                // Mask 0x2c covers loading, medication and a full rebind, because the value text
                // depends both on loading, which picks the unit, and on whether a medication
                // exists.
                medicationNull = medication == null;
                if ((dirtyFlags & 0x28L) != 0) {
                    if (medicationNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (medicationNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        // Bit 0x1000 marks a present medication for the block below, which then
                        // formats the temperature with its unit.
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    // without a reading the placeholder replaces the value
                    emptyVisibility = medicationNull ? View.VISIBLE : View.GONE;
                    // INVISIBLE, unlike GONE, keeps the value text's space in the layout while the
                    // placeholder is showing.
                    valueVisibility = medicationNull ? View.INVISIBLE : View.VISIBLE;
                }
            }
            // When medication is null, temperature stays null and timeStamp stays 0, and those
            // defaults are still passed on to bindFeverImage and bindDateTime.
            if ((dirtyFlags & 0x38L) != 0 && medication != null) {
                temperature = medication.getTemperature();
            }
            if ((dirtyFlags & 0x28L) != 0 && medication != null) {
                timeStamp = medication.getTimeStamp();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // loading is unboxed again here because the earlier unboxed value exists only inside
            // the 0x24 block; the unit choice follows the same boolean.
            boolean loadingUnboxed = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x24L) != 0) {
                if (loadingUnboxed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (medication != null) {
                temperatureWithUnit = medication.getTemperatureWithUnit(loadingUnboxed);
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // With no medication the value text shows the empty_data string; otherwise it shows
            // the text built under 0x1000, where, for example, loading true passes true to
            // getTemperatureWithUnit.
            String valueTextValue = medicationNull
                    ? this.valueText.getResources().getString(R.string.empty_data)
                    : temperatureWithUnit;
            TextViewBindingAdapter.setText(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.valueText.setVisibility(valueVisibility);
            this.mboundView2.setVisibility(emptyVisibility);
            AdapterBinding.bindDateTime(this.dateText, timeStamp);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Reruns when medication, tracker or a full rebind is pending, since the result
            // depends on both the temperature and tracker; the value text and icon view are handed
            // over together.
            AdapterBinding.bindFeverImage(this.valueText, temperature, this.icon, null, HealthType.SMART_THERMOMETER, null, null, tracker);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewUtils.bindVisibility(this.mboundView0, enabledUnboxed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, emptyTemperatureText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The attribution text comes only from constant resources, so it is built and set only
            // on a full rebind.
            BindingAdapters.bindSpanText(this.unitText,
                    this.unitText.getResources().getString(R.string.powered_by) + " "
                    + this.unitText.getResources().getString(R.string.symptomate),
                    this.unitText.getResources().getString(R.string.powered_by),
                    null, null, null, null, null, 28, null, null, null);
            // The listener never changes, so attaching it once per full rebind is enough.
            this.saveButton.setOnClickListener(mCallback12);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): callback
        flag 2 (0x4L): loading
        flag 3 (0x8L): medication
        flag 4 (0x10L): tracker
        flag 5 (0x20L): null
    flag mapping end*/
}
