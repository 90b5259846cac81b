/*
 * Binds a devices screen: two RecyclerViews get their adapters, and an included card layout held
 * as toolbarLayout gets a callback, a selected position, a selected flag and a visibility driven
 * by a refreshing LiveData<Boolean>. Setters store values, OR a bit into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, writes only the views whose inputs changed,
 * then runs the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the included binding so both share refresh and lifecycle
 * state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.care.R;

public class DevicesFragmentBindingImpl extends FragmentDevicesBinding
         {

    /**
     * Describes a layout of 10 views in which view slot 1 holds one included layout,
     * ft_promotion_card_layout, whose binding goes to slot 4 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        INCLUDES.setIncludes(1
            , new String[] {"ft_promotion_card_layout"}
            , new int[] {4}
            , new int[] {R.layout.ft_promotion_card_layout});
        // Slots 5 to 9 are views with no binding expression, found by their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_list, 5);
        sViewsWithIds.put(R.id.empty_text_heading, 6);
        sViewsWithIds.put(R.id.empty_text_msg, 7);
        sViewsWithIds.put(R.id.loading_animation_view, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
    }

    // State
    public long mDirtyFlags = -1L;
    /**
     * mapBindings collects 10 entries, with the included layout's binding object in slot 4.
     */
    public DevicesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }
    private DevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field slots onFieldChange handles: 0 and 1 for LiveData, 2 for
        // the included binding.
        super(bindingComponent, root, 3
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (ProfileCardBinding2) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
        );
        this.deviceList.setTag(null);
        // Registers the included binding as a child of this one so its binding passes are driven
        // from here.
        setContainedBinding(this.toolbarLayout);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.filterList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x200 is the full-refresh bit; the other bits are 0x2 refreshing, 0x20 count, 0x40 filter
     * adapter, 0x80 fragment and 0x100 device-list adapter. The included binding is invalidated
     * too so it rebinds all its own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included binding counts as pending here too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by numeric id to its setter; ids this layout does not know return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (312 == variableId) {
            java.lang.Boolean empty = (java.lang.Boolean) variable;
        }
        else if (590 == variableId) {
            java.lang.Boolean loading = (java.lang.Boolean) variable;
        }
        else if (207 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setFilterOption((app.ui.adapter.DeviceAdapter) variable);
        }
        else if (125 == variableId) {
            setDevicesFragment((com.jalbebex.android.app.ui.dashboard.DevicesFragment) variable);
        }
        else if (572 == variableId) {
            LiveData refreshingState = (LiveData) variable;
        }
        else if (573 == variableId) {
            setRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (73 == variableId) {
            setSelectedDevice((app.ui.adapter.DeviceListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
    }
    /**
     * The count ends up as the included card's selected position; bit 0x20.
     */
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    /**
     * Bit 0x40; this adapter is set on filterList, not on deviceList.
     */
    @Override
    public void setFilterOption(@Nullable app.ui.adapter.DeviceAdapter FilterOption) {
        this.mFilterOption = FilterOption;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x80; the fragment becomes the included card's callback.
     */
    @Override
    public void setDevicesFragment(@Nullable com.jalbebex.android.app.ui.dashboard.DevicesFragment DevicesFragment) {
        this.mDevicesFragment = DevicesFragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * Observes the LiveData under local field 1 so value changes set bit 0x2 through
     * onChangeRefreshing; a null LiveData or value later shows the card as GONE.
     */
    @Override
    public void setRefreshing(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Refreshing) {
        updateLiveDataRegistration(1, Refreshing);
        this.mIsRefreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(573);
        super.requestRebind();
    }
    /**
     * Bit 0x100; this adapter goes to deviceList.
     */
    @Override
    public void setSelectedDevice(@Nullable app.ui.adapter.DeviceListAdapter SelectedDevice) {
        this.mSelectedDevice = SelectedDevice;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner, so any LiveData it observes follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the observed slot to its handler; a true result schedules a rebind, and unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((ProfileCardBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change in the included binding sets bit 0x4, which no step of executeBindings
     * tests; the child's own work runs through executeBindingsOn.
     */
    private boolean onChangeToolbarLayout(ProfileCardBinding2 ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes arriving during this pass trigger another
        // one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedPosition = mCount;
        app.ui.adapter.DeviceAdapter adapter = mFilterOption;
        com.jalbebex.android.app.ui.dashboard.DevicesFragment fragment = mDevicesFragment;
        java.lang.Boolean loadingValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = mIsRefreshing;
        app.ui.adapter.DeviceListAdapter deviceListAdapter = mSelectedDevice;
        int loadingValuePlusViewVISIBLEViewGONE = 0;

        // Example: the refreshing LiveData holding true shows the included card as VISIBLE; false,
        // null or no LiveData gives GONE, removing it from layout.
        if ((dirtyFlags & 0x202L) != 0) {
            loadingValue = loading != null ? loading.getValue() : null;
            if ((dirtyFlags & 0x202L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(loadingValue)) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read (Loading.getValue()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
            loadingValuePlusViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(loadingValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each mask pairs a variable's bit with the full-refresh bit 0x200, so a view is rewritten
        // only when its own input changed or on a full refresh.
        if ((dirtyFlags & 0x240L) != 0) {
            this.filterList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.toolbarLayout.setCallback(fragment);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.toolbarLayout.getRoot().setVisibility(loadingValuePlusViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.toolbarLayout.setSelectedPosition(selectedPosition);
        }
        // The selected flag is set to true only on a full refresh; later variable changes leave it
        // as it is.
        if ((dirtyFlags & 0x200L) != 0) {
            this.toolbarLayout.setIsSelected(true);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.deviceList.setAdapter(deviceListAdapter);
        }
        // Runs the included binding's pending bindings now, after this binding has handed its
        // values to it.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
