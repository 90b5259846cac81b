/*
 * Binds the medication trends layout, whose root holds a trend RecyclerView, a toolbar and an
 * included header binding. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, pushes only the changed values into
 * the header binding and the list, and finishes by running the header's own pending bindings. The
 * header is registered as local field 0, so its changes reach onFieldChange, and it is kept in
 * step for lifecycle owner, pending checks and full invalidation.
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

public class MedicationTrendsBinding extends FragmentMedicationTimelineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Four bound views in total: the root at index 0 includes the header layout into slot 2,
        // slot 1 is cast to the list in the constructor, and the toolbar is found by id into slot
        // 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
                0, new String[]{"medication_trends_header"}, new int[]{2}, new int[]{R.layout.medication_trends_header});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
    }

    /**
     * Starts with every bit set, so before invalidateAll runs every value counts as changed.
     */
    public long mDirtyFlags = -1L;

    public MedicationTrendsBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private MedicationTrendsBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One local field: the included header, observed as field 0 once setContainedBinding below
        // registers it.
        super(bindingComponent, root, 1,
                (MedicationTrendsHeaderBinding) bindings[2], (RecyclerView) bindings[1], (Toolbar) bindings[3]);
        setContainedBinding(this.toolbarLayout);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.trendList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because executeBindings drives that
        // binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that the variable is not part of this
        // layout.
        if (502 == variableId) {
            setSubtitleText((String) variable);
        } else if (8 == variableId) {
            setTrendAdapter((TemperatureTrendListAdapter) variable);
        } else if (500 == variableId) {
            setFooterText((String) variable);
        } else if (469 == variableId) {
            setHeaderText((String) variable);
        } else if (68 == variableId) {
            setClickCallback((DashboardClickEventCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized (this) {
            // Bits: 0x2 subtitle, 0x4 adapter, 0x8 footer, 0x10 header, 0x20 click callback; 0x40
            // is full invalidation and 0x1 is a header change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }

    @Override
    public void setTrendAdapter(@Nullable TemperatureTrendListAdapter TrendAdapter) {
        this.mTrendAdapter = TrendAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setFooterText(@Nullable String FooterText) {
        this.mFooterText = FooterText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(500);
        super.requestRebind();
    }

    @Override
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(469);
        super.requestRebind();
    }

    @Override
    public void setClickCallback(@Nullable DashboardClickEventCallback ClickCallback) {
        this.mClickCallback = ClickCallback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header gets the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((MedicationTrendsHeaderBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means every property of the included header changed.
    private boolean onChangeToolbarLayout(MedicationTrendsHeaderBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only 0x40. Every mask in executeBindings includes
            // that bit, so all values are pushed again.
            mDirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter that runs mid-pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleText = this.mSubtitleText;
        String title = null;
        TemperatureTrendListAdapter trendAdapter = this.mTrendAdapter;
        String footerText = this.mFooterText;
        String headerText = this.mHeaderText;
        DashboardClickEventCallback clickCallback = this.mClickCallback;

        if ((dirtyFlags & 0x42L) != 0) {
            // Mask 0x42 is the subtitle bit or full invalidation. The subtitle is not shown
            // directly: it fills the medication_trends string, and the result becomes the header
            // title.
            title = getRoot().getResources().getString(R.string.medication_trends, subtitleText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            toolbarLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            toolbarLayout.setSubtitle(headerText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Example: after only setFooterText, dirtyFlags is 0x8. Since 0x8 & 0x48 is nonzero
            // this call runs, while 0x8 & 0x42 and 0x8 & 0x50 are zero, so the title and subtitle
            // are left alone.
            toolbarLayout.setImageUrl(footerText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            toolbarLayout.setClickCallback(clickCallback);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.trendList.setAdapter(trendAdapter);
        }
        // Runs after the header setters above, so the header binds the values it was just given.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

}
