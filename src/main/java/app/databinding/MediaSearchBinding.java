/*
 * Binds a media list screen to three inputs: an empty-state LiveData, a refreshing LiveData and a
 * list adapter. Setters and LiveData change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * inputs changed. The bits are 0x1 for empty, 0x2 for refreshing, 0x4 for the adapter and 0x8 for
 * a full refresh. The two LiveData inputs are observed under local field ids 0 and 1, which
 * onFieldChange routes back to the matching bit.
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

import app.ui.adapter.MediaListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;

public class MediaSearchBinding extends FragmentLullabyLibraryBinding {

    /**
     * Maps view ids to slots 4 and 5 of the bindings array. mapBindings uses it to find views that
     * carry no binding tag, so these slot numbers must match the casts in the private constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with
     * 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.search_view, 4);
        viewIdIndex.put(R.id.media_swipeview, 5);
    }

    public MediaSearchBinding(@Nullable DataBindingComponent registration, @NonNull View $view0) {
        // mapBindings walks the view tree into a 6-slot array. Slots 0 to 3 come from the layout's
        // binding tags and slots 4 and 5 from viewIdIndex.
        this(registration, $view0, ViewDataBinding.mapBindings(registration, $view0, 6, null, viewIdIndex));
    }

    private MediaSearchBinding(@Nullable DataBindingComponent registration, @NonNull View $view0, Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1 for the empty and refreshing
        // LiveData.
        super(registration,
                $view0,
                2,
                (TextView) bindings[3],
                (RecyclerView) bindings[1],
                (SwipeRefreshLayout) bindings[5],
                (ConstraintLayout) bindings[0],
                (LottieAnimationView) bindings[2],
                (SearchView) bindings[4]);

        // Clears the tags that mapBindings used to locate the views, links the root to this
        // binding, and schedules the first full bind.
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingAnimationView.setTag(null);
        setRootTag($view0);
        invalidateAll();
    }

    @Override
    public void setEmptyLiveData(@Nullable LiveData<Boolean> emptyLiveData) {
        // Moves the observer in slot 0 to the new LiveData and drops the old one. Later value
        // changes then arrive in onFieldChange with id 0.
        updateLiveDataRegistration(0, emptyLiveData);
        this.mEmptyLiveData = emptyLiveData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long $localFieldCount;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setter that runs during binding
            // then sets a fresh bit for the next pass instead of losing its change.
            $localFieldCount = dirtyFlags;
            dirtyFlags = 0L;
        }
        int emptyViewVisibility = 0;
        int recyclerViewVisibility = 0;
        int loadingVisibility = 0;
        MediaListAdapter getAdapter = this.mAdapter;
        LiveData<Boolean> getEmptyLiveData = this.mEmptyLiveData;
        LiveData<Boolean> getRefreshingLiveData = this.mRefreshingLiveData;

        // The mask 0x9 covers the empty bit and the full-refresh bit. For example, after
        // invalidateAll the flags are 0x8, and 0x8 & 0x9 = 0x8, so this block runs.
        if ((($localFieldCount & 0x9L) != 0)) {
            // safeUnbox turns a null LiveData or a null value into false. The list then stays
            // visible and the empty view hidden.
            boolean mediaSearchBindingAdapterEmpty = ViewDataBinding.safeUnbox(
                    getEmptyLiveData != null ? getEmptyLiveData.getValue() : null);
            if ((($localFieldCount & 0x9L) != 0)) {
                if (mediaSearchBindingAdapterEmpty) {
                    $localFieldCount |= 0x80L;
                    $localFieldCount |= 0x200L;
                } else {
                    $localFieldCount |= 0x40L;
                    $localFieldCount |= 0x100L;
                }
            }

            // an empty list hides the list and shows the empty view
            recyclerViewVisibility = mediaSearchBindingAdapterEmpty ? View.GONE : View.VISIBLE;
            emptyViewVisibility = mediaSearchBindingAdapterEmpty ? View.VISIBLE : View.GONE;
        }
        // The mask 0xa covers the refreshing bit 0x2 and the full-refresh bit 0x8.
        if ((($localFieldCount & 0xaL) != 0)) {
            boolean mediaSearchBindingAdapterRefresh = ViewDataBinding.safeUnbox(
                    getRefreshingLiveData != null ? getRefreshingLiveData.getValue() : null);
            if ((($localFieldCount & 0xaL) != 0)) {
                if (mediaSearchBindingAdapterRefresh) {
                    $localFieldCount |= 0x20L;
                } else {
                    $localFieldCount |= 0x10L;
                }
            }

            // A null or false refreshing value hides the loading animation.
            loadingVisibility = mediaSearchBindingAdapterRefresh ? View.VISIBLE : View.GONE;
        }
        // These views change only when their input may have changed. An adapter-only update, with
        // flags of 0x4, leaves their visibility alone.
        if ((($localFieldCount & 0x9L) != 0)) {
            this.emptyView.setVisibility(emptyViewVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // The mask 0xc covers the adapter bit and the full-refresh bit. A null adapter is passed
        // straight to RecyclerView.setAdapter.
        if ((($localFieldCount & 0xcL) != 0)) {
            this.recyclerView.setAdapter(getAdapter);
        }
        if ((($localFieldCount & 0xaL) != 0)) {
            this.loadingAnimationView.setVisibility(loadingVisibility);
        }
    }

    @Override
    public void setRefreshingLiveData(@Nullable LiveData<Boolean> refreshingLiveData) {
        updateLiveDataRegistration(1, refreshingLiveData);
        this.mRefreshingLiveData = refreshingLiveData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable MediaListAdapter Adapter) {
        // The adapter is a plain value and is not observed. Only bit 0x4 records its change.
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is waiting, because only executeBindings clears the bits.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x8 rather than OR-ing it in, because 0x8 alone satisfies all three
            // masks in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int $localFieldId, Object $Sender, int Change) {
        // These cases match the registration slots used by setEmptyLiveData (0) and
        // setRefreshingLiveData (1). Any other id is ignored.
        switch($localFieldId) {
            case 0 :
                return onChangeEmptyLiveData((LiveData<Boolean>) $Sender, Change);
            case 1 :
                return onChangeRefreshingLiveData((LiveData<Boolean>) $Sender, Change);
            default :
                return false;
        }
    }

    private boolean onChangeEmptyLiveData(LiveData<Boolean> EmptyLiveData, int Change) {
        switch(Change) {
            // A LiveData change arrives with change id 0. Marking the bit and returning true tells
            // the base class to request a rebind.
            case 0 : {
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRefreshingLiveData(LiveData<Boolean> RefreshingLiveData, int Change) {
        switch(Change) {
            // Same pattern as the empty-state handler, but it marks the refreshing bit 0x2.
            case 0 : {
                {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false, so the caller learns that this layout has no such variable.
        if (431 == variableId) {
            setAdapter((MediaListAdapter) variable);
        }
        else if (285 == variableId) {
            setEmptyLiveData((LiveData<Boolean>) variable);
        }
        else if (309 == variableId) {
            setRefreshingLiveData((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
