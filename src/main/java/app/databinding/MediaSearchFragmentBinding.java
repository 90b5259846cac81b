/*
 * Binds a media search screen: two LiveData<Boolean> inputs and an adapter control the visibility
 * of an empty-state text, a list and a loading animation, and which adapter the list uses. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. LiveData inputs are
 * also registered in local field slots 0 and 1, so later value changes come back through
 * onFieldChange and set the same bits. executeBindings takes a snapshot of the bits, clears them
 * and updates only the views whose inputs are dirty; bit 8, set by invalidateAll, forces every
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import app.ui.adapter.MediaListAdapter;

public class MediaSearchFragmentBinding extends DeviceSearchBinding {

    /**
     * Views located by id rather than by binding tag, mapped to their slots in the array
     * mapBindings returns: the search view to 4 and the swipe refresh layout to 5.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.search_view, 4);
        viewIds.put(R.id.media_swipeview, 5);
    }

    /**
     * Bit 1 marks isRefreshing, 2 isLoading, 4 the adapter and 8 a full refresh. The field starts
     * with all bits set, but the constructor's invalidateAll replaces that with 8 before any
     * binding runs.
     */
    public long dirtyFlags = -1L;

    public MediaSearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slots 0 to 3 come from the layout's binding tags,
        // and slots 4 and 5 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private MediaSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData slots used by setLoading and
        // setRefreshing. The slot index decides the cast, so bindings[3] becomes the empty text
        // and bindings[5] the swipe refresh layout.
        super(bindingComponent, root, 2, (TextView) bindings[3],
                (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[5],
                (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[2],
                (SearchView) bindings[4]);

        // Clears the binding tags that mapBindings used to find these four views; the two views
        // found by id never carried such a tag.
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.lottieView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings apply every expression, not only those whose setters
        // have been called.
        invalidateAll();

    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Registering under slot 0 drops the observer on any LiveData held in that slot before;
        // passing null only removes it.
        updateLiveDataRegistration(0, Loading);
        this.isRefreshing = Loading;
        // Uses the same lock as executeBindings, which swaps the flags out under this monitor, so
        // a bit set here lands either in the current snapshot or in the next pass.
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so updates that arrive while views are being set
        // raise new bits and a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaListAdapter item = adapter;
        LiveData<Boolean> isRefreshingLiveData = isRefreshing;
        LiveData<Boolean> isLoadingLiveData = isLoading;
        Boolean isRefreshingGetValue = null;
        boolean isRefreshingSafeUnbox = false;
        Boolean isLoadingGetValue = null;
        boolean isLoadingSafeUnbox = false;
        int isRefreshingViewVisibleViewGone = 0;
        int isRefreshingViewGoneViewVisible = 0;
        int isLoadingViewVisibleViewGone = 0;

        // 0x9 is bit 1 or bit 8, so this block runs when isRefreshing changed or everything was
        // invalidated. Example: after only setAdapter the flags are 4; 4 & 0x9 and 4 & 0xa are
        // both 0, so only the adapter is set.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null LiveData or a null value leaves isRefreshingGetValue null, and safeUnbox
            // turns that into false, so the empty text is hidden and the list is shown.
            if (isRefreshingLiveData != null) {
                // read isRefreshing.getValue()
                isRefreshingGetValue = isRefreshingLiveData.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isRefreshing.getValue())
            isRefreshingSafeUnbox = ViewDataBinding.safeUnbox(isRefreshingGetValue);
            // The extra bits set here go only into the local copy, because the field was already
            // cleared.
            if ((dirtyFlags & 0x9L) != 0) {
                if (isRefreshingSafeUnbox) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(isRefreshing.getValue()) ? View.VISIBLE : View.GONE
            isRefreshingViewVisibleViewGone = isRefreshingSafeUnbox ? View.VISIBLE : View.GONE;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isRefreshing.getValue()) ? View.GONE : View.VISIBLE
            isRefreshingViewGoneViewVisible = isRefreshingSafeUnbox ? View.GONE : View.VISIBLE;
        }
        // 0xa is bit 2 or bit 8. True shows the Lottie animation, while false or null hides it
        // with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (isLoadingLiveData != null) {
                // read isLoading.getValue()
                isLoadingGetValue = isLoadingLiveData.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading.getValue())
            isLoadingSafeUnbox = ViewDataBinding.safeUnbox(isLoadingGetValue);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isLoadingSafeUnbox) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading.getValue()) ? View.VISIBLE : View.GONE
            isLoadingViewVisibleViewGone = isLoadingSafeUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyText.setVisibility(isRefreshingViewVisibleViewGone);
            this.recyclerView.setVisibility(isRefreshingViewGoneViewVisible);
        }
        // 0xc is bit 4 or bit 8, so the adapter is set again on a full refresh even when it has
        // not changed; a null adapter is passed through as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(item);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.lottieView.setVisibility(isLoadingViewVisibleViewGone);
        }
    }

    @Override
    public void setRefreshing(@Nullable LiveData<Boolean> Refreshing) {
        updateLiveDataRegistration(1, Refreshing);
        this.isLoading = Refreshing;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable MediaListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the 8 left by construction, until
            // executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone already makes every block in executeBindings
            // run, so older bits add nothing.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations, 0 for isRefreshing and 1 for isLoading. An unknown slot
        // returns false and so requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeIsRefreshing((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIsRefreshing(LiveData<Boolean> IsRefreshing, int fieldId) {
        // Only fieldId 0 marks the slot dirty; returning true tells ViewDataBinding to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (431 == variableId) {
            setAdapter((MediaListAdapter) variable);
        }
        else if (285 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (309 == variableId) {
            setRefreshing((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
