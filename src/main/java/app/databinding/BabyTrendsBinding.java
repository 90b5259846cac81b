/*
 * Binds a screen with a pager, a tab strip and a title line to two variables, a
 * DayMonthPagerAdapter and a MideNix. Each setter stores its value, sets its bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. Bit 1 stands for the adapter and bit 2 for the
 * MideNix. Bit 4 is the full-refresh bit that invalidateAll sets, and it is also the only bit that
 * links the tab strip to the pager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalbebex.android.app.ui.norlera.sleep.CustomViewPager;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;

import app.util.BindingAdapters;
import bratadex.viewholder.DayMonthPagerAdapter;

public class BabyTrendsBinding extends MideNixTabsBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Only the toolbar is looked up by view id; it lands in slot 4 of the five-slot array that
        // the public constructor builds.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 4);
    }

    public BabyTrendsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, BabyTrendsBinding.viewIds));
    }

    private BabyTrendsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order for the parent fields: 3 is the pager, 2 the tab strip, 4 the toolbar and 1
        // the title view, while slot 0 is the root layout.
        super(component, view, 0, (CustomViewPager) bindings[3], (TabLayout) bindings[2], (Toolbar) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with just bit 4, so the first executeBindings
        // pass runs every branch.
        invalidateAll();
    }

    @Override
    public void setMideNix(@Nullable MideNix MideNix) {
        this.mMideNix = MideNix;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DayMonthPagerAdapter tABVIEWMODEL = this.mTabViewModel;
        MideNix mideNix = this.mMideNix;
        // Mask 5 is the adapter bit 1 or the full-refresh bit 4, and mask 6 is the MideNix bit 2
        // or bit 4. For example, after setTabViewModel alone the flags are 1, so 1&5 rebinds the
        // adapter while 1&6 leaves the title untouched.
        long sLEEPSTATSTABVIEWMODEL = dirtyFlags & 5;
        String viewMMideNixResourcesGetStringRBabyTrendsMideNixGetNameCastString = null;
        String viewMMideNixGetName = null;
        long tABVIEWMODEL2 = dirtyFlags & 6;
        if (tABVIEWMODEL2 != 0) {
            if (mideNix != null) {
                viewMMideNixGetName = mideNix.getName();
            }
            // The title is the baby_trends string formatted with the name; a null MideNix passes a
            // null name to the format.
            String viewMMideNixResourcesGetStringRBabyTrendsCastString2 = tABVIEWMODEL2 != 0 ? this.titleView.getResources().getString(R.string.baby_trends, viewMMideNixGetName) : null;
            viewMMideNixResourcesGetStringRBabyTrendsMideNixGetNameCastString = viewMMideNixResourcesGetStringRBabyTrendsCastString2;
        }
        if (sLEEPSTATSTABVIEWMODEL != 0) {
            this.pager.setAdapter(tABVIEWMODEL);
        }
        long sLEEPSTATSTABVIEWMODEL2 = dirtyFlags & 4;
        if (sLEEPSTATSTABVIEWMODEL2 != 0) {
            // This branch runs only when bit 4 is set, that is after invalidateAll, and not on
            // each adapter change.
            this.tabLayout.setupWithViewPager(this.pager, true);
        }
        if (tABVIEWMODEL2 != 0) {
            BindingAdapters.bindSpanText(this.titleView, viewMMideNixResourcesGetStringRBabyTrendsMideNixGetNameCastString, viewMMideNixGetName, null, null, null, null, Boolean.TRUE, 0, null, null, null);
        }
    }

    @Override
    public void setTabViewModel(@Nullable DayMonthPagerAdapter TabViewModel) {
        this.mTabViewModel = TabViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(462);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a rebind has been requested but not yet run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (462 == variableId) {
            setTabViewModel((DayMonthPagerAdapter) variable);
            return true;
        } else if (27 != variableId) {
            return false;
        } else {
            setMideNix((MideNix) variable);
            return true;
        }
    }
}
