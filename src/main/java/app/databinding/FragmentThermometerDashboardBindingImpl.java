/*
 * Binds a thermometer dashboard screen: a swipe-to-refresh layout, a toolbar, a device list and an
 * included empty-state layout whose binding is held in mboundView5. Five setters each mark one
 * dirty bit and request a rebind. executeBindings turns the captured bits into visibility,
 * spinner, adapter and toolbar updates, then runs the included binding in the same pass. A pull to
 * refresh reaches _internalCallbackOnRefresh, which forwards it to the fragment set at that
 * moment. The included binding is kept in step for invalidation, pending checks and lifecycle
 * owner.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.RefreshListenerFactory;
import callback.RefreshListenerFactory.RefreshHandler;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;
import app.util.ViewUtils;

public class FragmentThermometerDashboardBindingImpl extends FragmentThermometerDashboardBinding implements RefreshHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six binding slots in all; slot 3, the FrameLayout, hosts the empty_device_layout
        // include, whose binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"empty_device_layout"},
            new int[] {5},
            new int[] {R.layout.empty_device_layout});
    }
    /**
     * Bits 0x1 to 0x10 follow the five variables in setter order and 0x20 requests a full rebind;
     * read and written only under this object's monitor.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final app.databinding.DrawableTextBinding mboundView5;
    // listeners
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;

    public FragmentThermometerDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private FragmentThermometerDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        this.mboundView5 = (app.databinding.DrawableTextBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new RefreshListenerFactory(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since that binding is
        // executed inside this binding's pass.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidating the included binding too makes a full rebind redraw its views as well as
        // this layout's.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so both follow one lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this layout lacks that variable; a value
        // of the wrong type fails at the cast.
        if (377 == variableId) {
            setIsRefreshing((java.lang.Boolean) variable);
        }
        else if (131 == variableId) {
            setStatus((com.jalbebex.sdk.model.vo.Status) variable);
        }
        else if (113 == variableId) {
            setFragment((com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment) variable);
        }
        else if (391 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setAdapter((com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRefreshing(@Nullable java.lang.Boolean IsRefreshing) {
        this.isRefreshing = IsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable com.jalbebex.sdk.model.vo.Status Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied after the bits were cleared, so a setter that runs during this
        // pass sets a fresh bit and causes another pass rather than being lost.
        java.lang.Boolean isEmpty = this.isEmpty;
        com.jalbebex.sdk.model.vo.Status status = this.status;
        java.lang.Boolean isRefreshing = this.isRefreshing;
        com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter adapter = this.adapter;

        int isRefreshingViewVISIBLEViewGONE = 0;
        int isRefreshingViewGONEViewVISIBLE = 0;
        boolean statusLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRefreshing = false;
        boolean notIsEmpty = false;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null isRefreshing is treated like
            // false in both visibility values below.
            androidxDatabindingViewDataBindingSafeUnboxIsRefreshing = ViewDataBinding.safeUnbox(isRefreshing);
            if((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRefreshing) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // the list is shown and the empty layout hidden when the flag is set
                isRefreshingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsRefreshing) ? (View.VISIBLE) : (View.GONE));
                isRefreshingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsRefreshing) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            statusLoading = status == Status.LOADING;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null isEmpty unboxes to false, so notIsEmpty becomes true and the toolbar is
            // updated as for a non-empty list.
            notIsEmpty = !ViewDataBinding.safeUnbox(isEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView5.getRoot().setVisibility(isRefreshingViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(isRefreshingViewVISIBLEViewGONE);
        }
        // Bit 0x20 is set only by invalidateAll, so the empty-state title, icon, subtitle and the
        // refresh listener are applied once per full rebind, including the first pass, and not on
        // ordinary variable changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView5.setTitle(this.getRoot().getResources().getString(com.jalbebex.care.R.string.get_started_added_device));
            this.mboundView5.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), com.jalbebex.care.R.drawable.ic_empty_state_baby_wellness));
            this.mboundView5.setSubtitle(this.getRoot().getResources().getString(com.jalbebex.care.R.string.no_added_device));
            this.refreshLayout.setOnRefreshListener(mCallback2);
        }
        // For example, a lone setAdapter gives flags 0x10, which overlaps 0x30, so the adapter is
        // replaced while the visibility, spinner and toolbar blocks are skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.refreshLayout.setRefreshing(statusLoading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewUtils.updateToolbar(this.toolbar, notIsEmpty);
        }
        // Runs the included binding's pending work right now, after its title, icon and subtitle
        // were set above, so those values reach its views in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView5);
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The fragment is read when the refresh fires, not when binding runs, so setFragment takes
        // effect without touching any view; with no fragment set the refresh request is dropped.
        com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment fragment = mFragment;

        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onRefreshDeviceList();
        }
    }
    /* flag mapping
        flag 0 (0x1L): isRefreshing
        flag 1 (0x2L): status
        flag 2 (0x4L): fragment
        flag 3 (0x8L): isEmpty
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
