/*
 * Binds the baby wellness screen's layout to its variables: a swipe-to-refresh container, a device
 * list, and two included layouts (an empty-state text binding and an empty-device placeholder).
 * Each setter stores its value, ORs one bit into dirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match. Bit 128, set by invalidateAll, refreshes every view and also installs the one-time
 * placeholder texts and the refresh listener. A pull to refresh comes back through
 * _internalCallbackOnRefresh, which calls fetchDeviceData(false) on the bound fragment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.DeviceListAdapter;
import callback.RefreshListenerFactory;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.care.R;

public class BabyWellnessFragmentBinding extends BabyWellnessBinding implements RefreshListenerFactory.RefreshHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 128. The
     * setter bits are 2 setRefreshing, 4 setTitle, 8 setLoading, 16 setFragment, 32 setViewModel
     * and 64 setEnabled, and bit 1 marks a change inside emptyState. Bits 256 and 512 only ever
     * appear in the local copy inside executeBindings.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final DrawableTextBinding emptyDeviceBinding;
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        // The array covers five binding slots. Both included layouts sit under the view in slot 1
        // and fill slots 3 and 4, which the constructor casts to their binding types.
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        includes = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[]{"layout_lux_cc_banner", "empty_device_layout"},
                new int[]{3, 4},
                new int[]{R.layout.layout_lux_cc_banner, R.layout.empty_device_layout});
    }

    public BabyWellnessFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includes, null));
    }

    private BabyWellnessFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 tells the base class it observes one local field, the emptyState binding, which is
        // reported to onFieldChange as id 0.
        super(dataBindingComponent, view, 1,
                (TextStateBinding) bindings[3],
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[0]);
        setContainedBinding(this.emptyState);
        ((ConstraintLayout) bindings[1]).setTag(null);
        DrawableTextBinding drawableTextBinding = (DrawableTextBinding) bindings[4];
        this.emptyDeviceBinding = drawableTextBinding;
        setContainedBinding(drawableTextBinding);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(view);
        // Built once with this handler and id 1. The same listener object is attached to
        // swipeRefresh during the first full pass.
        this.refreshListener = new RefreshListenerFactory(this, 1);
        invalidateAll();
    }

    @Override // callback.RefreshListenerFactory.RefreshHandler
    public final void _internalCallbackOnRefresh(int i) {
        // The id is not read. With no fragment bound, the pull is ignored.
        BabyWellnessFragment wellnessFragment = this.mFragment;
        if ((wellnessFragment == null ? 0 : 1) != 0) {
            wellnessFragment.fetchDeviceData(false);
        }
    }

    @Override // app.databinding.BabyWellnessBinding
    public void setViewModel(@Nullable DeviceListAdapter deviceListAdapter) {
        this.mViewModel = deviceListAdapter;
        // Each setter keeps the same order: store the field, set its bit under the lock, notify
        // with the variable id that setVariable also accepts, then schedule a rebind.
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean safeUnbox;
        boolean z = false;
        int i = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks a bit for the next pass instead of losing it.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean weselect = this.mEnabled;
        String contactus = this.mTitle;
        Boolean arrange = this.mRefreshing;
        BabyWellnessFragment enable = this.mFragment;
        DeviceListAdapter isconnecting = this.mViewModel;
        Boolean userPro = this.mLoading;
        // Mask 136 is bit 8 or a full pass. For example, setLoading(true) sets bit 8, safeUnbox
        // gives true and i becomes 8 (View.GONE), which hides the empty-device layout. A null or
        // false value unboxes to false and leaves i at 0 (View.VISIBLE).
        if ((j & 136) != 0) {
            safeUnbox = ViewDataBinding.safeUnbox(arrange);
            if ((j & 136) != 0) {
                if (safeUnbox) {
                    j |= 512;
                } else {
                    j |= 256;
                }
            }
            if (safeUnbox) {
                i = 8;
            }
        }
        int i2 = (136 & j) != 0 ? i : 0;
        if ((192 & j) != 0) {
            z = ViewDataBinding.safeUnbox(userPro);
        }
        if ((130 & j) != 0) {
            this.emptyState.setVisible(weselect);
        }
        if ((132 & j) != 0) {
            this.emptyState.setText(contactus);
        }
        if ((144 & j) != 0) {
            this.emptyState.setState(enable);
        }
        if ((136 & j) != 0) {
            this.emptyDeviceBinding.getRoot().setVisibility(i2);
        }
        if ((j & 128) != 0) {
            // Only bit 128 gates the fixed placeholder title, icon and subtitle and the refresh
            // listener, so these are set on full passes alone.
            this.emptyDeviceBinding.setTitle(getRoot().getResources().getString(R.string.get_started_added_device));
            this.emptyDeviceBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_state_baby_wellness));
            this.emptyDeviceBinding.setSubtitle(getRoot().getResources().getString(R.string.no_added_device));
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        if ((160 & j) != 0) {
            this.recyclerView.setAdapter(isconnecting);
        }
        if ((192 & j) != 0) {
            this.swipeRefresh.setRefreshing(z);
        }
        // The included bindings run their own pending work here, after this pass has pushed new
        // values into them.
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.emptyDeviceBinding);
    }

    @Override // app.databinding.BabyWellnessBinding
    public void setFragment(@Nullable BabyWellnessFragment babyWellnessFragment) {
        this.mFragment = babyWellnessFragment;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override // app.databinding.BabyWellnessBinding
    public void setTitle(@Nullable String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override // app.databinding.BabyWellnessBinding
    public void setLoading(@Nullable Boolean bool) {
        this.mRefreshing = bool;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings() || this.emptyDeviceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // app.databinding.BabyWellnessBinding
    public void setEnabled(@Nullable Boolean bool) {
        this.mLoading = bool;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 128 already selects every mask in
            // executeBindings. The included bindings are invalidated too, so they redraw fully.
            this.dirtyFlags = 128;
        }
        this.emptyState.invalidateAll();
        this.emptyDeviceBinding.invalidateAll();
        requestRebind();
    }

    @Override // app.databinding.BabyWellnessBinding
    public void setRefreshing(@Nullable Boolean bool) {
        this.mEnabled = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 (emptyState) with property id 0 counts: it sets bit 1 and returns
        // true. No mask in executeBindings tests bit 1, so it only keeps hasPendingBindings true
        // until the next pass.
        if (i != 0) {
            return false;
        }
        TextStateBinding textStateBinding = (TextStateBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on to the included bindings lets any LiveData they observe follow the
        // same lifecycle.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.emptyDeviceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Maps each variable id to its setter. Any id this layout does not declare returns false,
        // telling the caller the value was not taken.
        if (312 == i) {
            setRefreshing((Boolean) obj);
        } else if (34 == i) {
            setTitle((String) obj);
        } else if (275 == i) {
            setLoading((Boolean) obj);
        } else if (32 == i) {
            setFragment((BabyWellnessFragment) obj);
        } else if (8 == i) {
            setViewModel((DeviceListAdapter) obj);
        } else {
            if (309 != i) {
                return false;
            }
            setEnabled((Boolean) obj);
        }
        return true;
    }
}
