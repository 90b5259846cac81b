/*
 * Forwards five values to two included child bindings and keeps them in step. The setters store
 * medication, mideNix, callback, enabled and loading, each with its own dirty bit. executeBindings
 * pushes only the changed values into headerView and listView, then runs each child's own
 * bindings. Invalidation, pending-binding checks and the lifecycle owner are passed on to both
 * children, so a rebind here covers the whole tree. Field-change events from the children only
 * raise bits 0x1 and 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.care.R;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

public class TemperatureLayoutBinding extends LayoutThermometerTemperatureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 includes two layouts placed at binding indexes 1 and 2; the names, indexes
        // and layout ids are parallel arrays and must stay in the same order.
        includedLayouts.setIncludes(0, 
            new String[] {"layout_temperature_with_symptom", "layout_temperature_without_symptom"},
            new int[] {1, 2},
            new int[] {R.layout.layout_temperature_with_symptom,
                R.layout.layout_temperature_without_symptom});
    }

    /**
     * Bits: 0x1 header changed, 0x2 list changed, 0x4 medication, 0x8 mideNix, 0x10 callback,
     * 0x20 enabled, 0x40 loading, 0x80 full rebind.
     */
    public long mDirtyFlags = -1L;

    public TemperatureLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two included bindings at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, null));
    }

    private TemperatureLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two children handled in onFieldChange; slot 2 becomes
        // headerView and slot 1 becomes listView.
        super(bindingComponent, root, 2, (MedicationBinding) bindings[2], (LayoutTemperatureWithSymptomBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Contained children route their rebind requests through this binding, so one pass here
        // drives both.
        setContainedBinding(this.headerView);
        setContainedBinding(this.listView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated as well, so the next pass rebinds the whole included tree,
        // not only the values pushed from here.
        listView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside a child still counts, so callers also wait for the
        // children.
        if (listView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (412 == variableId) {
            setMedication((TemperatureMedicationDataClass) variable);
        }
        else if (498 == variableId) {
            setMideNix((ChildAge) variable);
        }
        else if (82 == variableId) {
            setCallback((DashboardClickEventCallback) variable);
        }
        else if (264 == variableId) {
            // Null Booleans are accepted; the cast throws only for a value that is not a Boolean.
            setEnabled((Boolean) variable);
        }
        else if (392 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedication(@Nullable TemperatureMedicationDataClass Medication) {
        this.mMedication = Medication;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }

    @Override
    public void setMideNix(@Nullable ChildAge MideNix) {
        this.mMideNix = MideNix;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable DashboardClickEventCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(392);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so both children share this binding's lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is headerView and 1 is listView; any other id returns false.
            case 0 :
                return onChangeHeaderView((MedicationBinding) object, fieldId);
            case 1 :
                return onChangeListView((LayoutTemperatureWithSymptomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderView(MedicationBinding headerView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises 0x1, and returning true asks for a rebind; no mask in
            // executeBindings tests 0x1, so the pass it triggers just runs the children.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListView(LayoutTemperatureWithSymptomBinding listView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        TemperatureMedicationDataClass medication = mMedication;
        ChildAge mideNix = mMideNix;
        DashboardClickEventCallback callback = mCallback;
        Boolean enabled = mEnabled;
        Boolean loading = mLoading;
        // !loading, with null read as false
        boolean loadingNot = false;

        // Each mask pairs a value bit with 0x80, so a full rebind pushes every value; with flags
        // 0x40 only the two loading branches run, since 0x40 & 0xc0 is nonzero.
        if ((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox reads null as false, so a null loading makes loadingNot true.
            loadingNot = !ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.headerView.setMedication(medication);
            this.listView.setMedication(medication);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.headerView.setMedicationItem(mideNix);
            this.listView.setTracker(mideNix);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.headerView.setEnabled(enabled);
            this.listView.setLoading(enabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // headerView gets the negated primitive, while listView gets the raw nullable Boolean.
            this.headerView.setTaken(loadingNot);
            this.listView.setEnabled(loading);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.listView.setCallback(callback);
        }
        // The children run their pending bindings after receiving this pass's values, so they
        // render those values in the same frame.
        executeBindingsOn(listView);
        executeBindingsOn(headerView);
    }
}
