/*
 * Binds a media list screen to an adapter and two LiveData<Boolean> values, switching an
 * empty-state text, the list and a loading animation on or off. The LiveData setters register
 * their values as observed local fields 0 and 1, so later value changes come back through
 * onFieldChange, set the matching dirty bit and trigger a rebind. executeBindings copies and
 * clears the bits, reads each LiveData's current value through safeUnbox, and updates only the
 * views whose inputs changed. The adapter is set on the list whenever it, or the all bit, is
 * dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

public class MediaListBindingImpl extends FragmentAudioBookLibraryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the search view and the swipe layout are found by id, at slots 4 and 5. Slots 0 to
        // 3 hold the root and the three bound views, so mapBindings sizes the array at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.media_swipeview, 5);
    }

    public MediaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MediaListBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Two observed local fields: index 0 for the LiveData passed to setIsEmpty and index 1 for
        // the one passed to setIsRefreshing.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (androidx.appcompat.widget.SearchView) bindings[4]
        );
        // Tags are cleared only on the four views that mapBindings located by tag.
        this.emptyText.setTag(null);
        this.recyclerList.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The all bit 0x8 is in every mask used by executeBindings, so the first pass sets the
            // visibilities and the adapter even before any setter runs.
            mDirtyFlags = 0x8L;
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
        // Id 431 carries the adapter, 285 the LiveData for the empty state and 309 the one for
        // loading; any other id returns false.
        if (431 == variableId) {
            setSearchViewModel((app.ui.adapter.MediaListAdapter) variable);
        }
        else if (285 == variableId) {
            setIsEmpty((androidx.lifecycle.LiveData<Boolean>) variable);
        }
        else if (309 == variableId) {
            setIsRefreshing((androidx.lifecycle.LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable app.ui.adapter.MediaListAdapter Adapter) {
        this.searchViewModel = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(@Nullable androidx.lifecycle.LiveData<Boolean> RefreshingLiveData) {
        // Registration comes before the field is stored. It replaces the observer kept for slot 0,
        // so the previous LiveData no longer triggers rebinds; passing null just drops the old
        // registration.
        updateLiveDataRegistration(0, RefreshingLiveData);
        this.isEmpty = RefreshingLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    @Override
    public void setIsRefreshing(@Nullable androidx.lifecycle.LiveData<Boolean> EmptyLiveData) {
        // Same pattern on slot 1, whose changes later set bit 0x2.
        updateLiveDataRegistration(1, EmptyLiveData);
        this.isRefreshing = EmptyLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData from setIsEmpty, so its changes mark bit 0x1; slot 1 maps
                // to bit 0x2.
                return onChangeRefreshingLiveData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyLiveData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshingLiveData(androidx.lifecycle.LiveData<Boolean> RefreshingLiveData, int fieldId) {
        // LiveData value changes arrive with fieldId 0; any other id returns false without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLiveData(androidx.lifecycle.LiveData<Boolean> EmptyLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and reset in one locked step, so a change that arrives mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean refreshingLiveDataGetValue = null;
        java.lang.Boolean emptyLiveDataGetValue = null;
        int emptyViewVisibility = 0;
        int recyclerViewVisibility = 0;
        int loadingVisibility = 0;
        // Each field is read once. refreshingLiveData holds the isEmpty field and emptyLiveData
        // holds the isRefreshing field, so bit 0x1 drives the empty-state views and bit 0x2 drives
        // the loading animation.
        app.ui.adapter.MediaListAdapter adapter = this.searchViewModel;
        androidx.lifecycle.LiveData<Boolean> refreshingLiveData = this.isEmpty;
        androidx.lifecycle.LiveData<Boolean> emptyLiveData = this.isRefreshing;
        boolean refreshingLiveDataValue = false;
        boolean emptyLiveDataValue = false;

        // Mask 0x9 is bit 0x1 plus all. A null LiveData or a null value unboxes to false. Example:
        // a value of true makes emptyText VISIBLE and recyclerList GONE, and false or null does
        // the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            if (refreshingLiveData != null) {
                // read refreshingLiveData.getValue()
                refreshingLiveDataGetValue = refreshingLiveData.getValue();
            }

            // read safeUnbox(refreshingLiveData.getValue())
            refreshingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(refreshingLiveDataGetValue);
            if((dirtyFlags & 0x9L) != 0) {
                if(refreshingLiveDataValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // read safeUnbox(refreshingLiveData.getValue()) ? View.VISIBLE : View.GONE
            emptyViewVisibility = ((refreshingLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(refreshingLiveData.getValue()) ? View.GONE : View.VISIBLE
            recyclerViewVisibility = ((refreshingLiveDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa is bit 0x2 plus all. loadingAnimation is VISIBLE only when the value is true,
        // so a null LiveData or value hides it.
        if ((dirtyFlags & 0xaL) != 0) {
            if (emptyLiveData != null) {
                // read emptyLiveData.getValue()
                emptyLiveDataGetValue = emptyLiveData.getValue();
            }

            // read safeUnbox(emptyLiveData.getValue())
            emptyLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(emptyLiveDataGetValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(emptyLiveDataValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read safeUnbox(emptyLiveData.getValue()) ? View.VISIBLE : View.GONE
            loadingVisibility = ((emptyLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyText.setVisibility(emptyViewVisibility);
            this.recyclerList.setVisibility(recyclerViewVisibility);
        }
        // Mask 0xc: the adapter is reapplied only after setSearchViewModel or on a full bind, so a
        // LiveData change does not reset it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerList.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEmpty
        flag 1 (0x2L): isRefreshing
        flag 2 (0x4L): searchViewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
