/*
 * Binds the temperature trend screen: a RecyclerView list, a toolbar found by id, and an included
 * header layout whose binding is held as toolbarInclude. Six setters each store a value, set one
 * dirty bit and request a rebind. executeBindings then passes the dirty values to the header
 * binding's setters or to the list, and finally runs the header's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the header binding, so
 * the two bindings are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.care.R;

public class TemperatureTrendBindingImpl extends TemperatureTrendBinding  {

    /**
     * Describes one include in the root layout (index 0): the header layout goes into slot 2 of
     * the four-slot binding array. The toolbar is found by id and goes into slot 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_fever_trend_header"}, new int[]{2},
                new int[]{R.layout.layout_fever_trend_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    // bit set of the bound values that still have to be applied
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * @param bindingComponent The bindings for supported adapter classes.
     * @param root             The root View to bind.
     */
    public TemperatureTrendBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TemperatureTrendBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, Object[] bindings) {
        // The 1 reserves one observed field; onFieldChange treats local field 0 as the included
        // header binding.
        super(bindingComponent, root, 1
                , (LayoutFeverTrendHeaderBinding) bindings[2], (RecyclerView) bindings[1],
                (Toolbar) bindings[3]
        );


        // Links the header binding to this one, so the header's rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbarInclude);


        ((ConstraintLayout) bindings[0]).setTag(null);

        this.trendList.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Bit 0x8 is tested only for trendList, so a new adapter is attached on the next pass without
     * touching the header.
     */
    @Override
    public void setAdapter(@Nullable TemperatureTrendListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(8);

        super.requestRebind();
    }

    /**
     * Only the header setters and trendList.setAdapter run here; the header applies those values
     * to its own views when executeBindingsOn runs at the end. Bit 0x80 is in every mask, so a
     * full rebind passes all six values.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        java.lang.String temperature = mTemperature;
        java.lang.String feverCycle = null;
        java.lang.String unit = mUnit;
        TemperatureTrendListAdapter adapter = mAdapter;
        java.lang.String status = mStatus;
        java.lang.String date = mDate;
        DashboardClickEventCallback clickCallback = mClickCallback;

        // The title is fever_cycle formatted with unit, so it is rebuilt only when unit (0x4)
        // changes or on a full rebind.
        if ((dirtyFlags & 0x84L) != 0) {
            feverCycle =
                    getRoot().getResources().getString(R.string.fever_cycle, unit);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.toolbarInclude.setTitle(feverCycle);
        }
        // The values go to differently named header setters: temperature to setSubtitle, date to
        // setValue and status to setUnit.
        if ((dirtyFlags & 0x82L) != 0) {
            this.toolbarInclude.setSubtitle(temperature);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.toolbarInclude.setValue(date);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.toolbarInclude.setUnit(status);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbarInclude.setClickCallback(clickCallback);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.trendList.setAdapter(adapter);
        }
        // Runs after the setters above, so the header applies the values set in this same pass. It
        // runs even when none of this binding's masks matched.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public void setClickCallback(@Nullable DashboardClickEventCallback ClickCallback) {
        this.mClickCallback = ClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(68);

        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(469);

        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(500);

        super.requestRebind();
    }

    /**
     * Also true when only the header has work, because the header's bindings run from this
     * binding's executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setUnit(@Nullable String Unit) {
        this.mUnit = Unit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(502);

        super.requestRebind();
    }

    /**
     * Also invalidates the header, so both sets of views are fully refreshed in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }

        this.toolbarInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public void setTemperature(@Nullable String Temperature) {
        this.mTemperature = Temperature;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(630);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return ChangeThermometerDashboardBinding(
                        (app.databinding.LayoutFeverTrendHeaderBinding) object,
                        fieldId);
            default:
                return false;
        }
    }

    /**
     * The header gets the same lifecycle owner as this binding, for anything it observes.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id returns false. No mask in
     * executeBindings contains 0x1, so the pass this triggers reaches the header only through
     * executeBindingsOn.
     */
    private boolean ChangeThermometerDashboardBinding(
            app.databinding.LayoutFeverTrendHeaderBinding ThermometerDashboardBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false and changes nothing; a value of the wrong type for a known id
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (630 == variableId) {
            setTemperature((java.lang.String) variable);
        } else if (502 == variableId) {
            setUnit((java.lang.String) variable);
        } else if (8 == variableId) {
            setAdapter((TemperatureTrendListAdapter) variable);
        } else if (500 == variableId) {
            setStatus((java.lang.String) variable);
        } else if (469 == variableId) {
            setDate((java.lang.String) variable);
        } else if (68 == variableId) {
            setClickCallback((DashboardClickEventCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
