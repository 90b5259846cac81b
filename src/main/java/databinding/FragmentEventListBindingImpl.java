/*
 * Binds the event list screen through Android data binding: setters store a value, mark a bit in
 * mDirtyFlags and request a rebind, and executeBindings applies only the masks whose bits are set.
 * searchText and isRefreshing are LiveData observed in slots 0 and 1, so their value changes reach
 * onFieldChange as dirty bits; isLoading and isEmpty are also LiveData but are not registered, so
 * only calling their setters marks them.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.EventListBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import app.event.EventFilterViewModel;
import app.event.EventListAdapter;

/**
 * Binding of layout/fragment_event_list as EventListBinding: mapBindings finds its views by binding tag. searchText (slot 0) drives
 * tvTitle, viewModel is the adapter of eventList and isRefreshing (slot 1) the visibility of loadingView; the other variables are
 * only stored.
 */
public class FragmentEventListBindingImpl extends EventListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The map stays empty, so mapBindings finds every view by binding tag and the constructor
        // clears all twelve view tags.
        sViewsWithIds = new SparseIntArray();
    }
    public long mDirtyFlags = -1L;

    public FragmentEventListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 entries: the root LinearLayout at 0 and the twelve views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentEventListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, for searchText (0) and isRefreshing (1).
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (LottieAnimationView) bindings[12]
                );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        setRootTag(root);
        // Forces a first full bind so every bound view is set once even if no variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bits 0 to 10: the ten variable bits plus bit 10, the full-rebind bit each mask
            // in executeBindings includes.
            mDirtyFlags = 0x7ffL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Six ids are dispatched; searchText, filterViewModel, hasMore and showError can only be
        // set through their typed setters, and an unknown id returns false with nothing stored.
        if (673 == variableId) {
            setViewModel((EventListAdapter) variable);
        }
        else if (205 == variableId) {
            setFragment((EventListFragment) variable);
        }
        else if (309 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else if (349 == variableId) {
            setShowEmpty((Boolean) variable);
        }
        else if (377 == variableId) {
            setIsRefreshing((LiveData<Boolean>) variable);
        }
        else if (285 == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchText(@Nullable LiveData<String> searchText) {
        // Re-registers slot 0 on the new LiveData; passing null drops the observer, and the next
        // bind sets tvTitle to null text.
        updateLiveDataRegistration(0, searchText);
        this.searchText = searchText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EventListAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(673);
        super.requestRebind();
    }

    @Override
    public void setFilterViewModel(@Nullable EventFilterViewModel filterViewModel) {
        this.filterViewModel = filterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable EventListFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    @Override
    public void setIsRefreshing(@Nullable LiveData<Boolean> isRefreshing) {
        // Slot 1 observer: a later value change calls onChangeIsRefreshing, which marks 0x40
        // without another setter call.
        updateLiveDataRegistration(1, isRefreshing);
        this.isRefreshing = isRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(@Nullable LiveData<Boolean> isEmpty) {
        this.isEmpty = isEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setHasMore(@Nullable LiveData<Boolean> hasMore) {
        this.hasMore = hasMore;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowError(@Nullable Boolean showError) {
        this.showError = showError;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot falls through and returns false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeIsRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(LiveData<String> searchText, int fieldId) {
        // fieldId 0 is the value change LiveData reports; returning true schedules
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRefreshing(LiveData<Boolean> isRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits under the lock lets a setter that runs during binding mark a new
            // bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every branch below works on the same values even if
        // a setter runs meanwhile.
        LiveData<String> searchText = this.searchText;
        EventListAdapter viewModel = this.viewModel;
        LiveData<Boolean> isRefreshing = this.isRefreshing;
        String searchTextGetValue = null;
        Boolean isRefreshingGetValue = null;
        int loadingVisibility = 0;

        // 0x401 is searchText or all; the value is read only then, and with a null LiveData it
        // stays null.
        if ((dirtyFlags & 0x401L) != 0) {
            if (searchText != null) {
                searchTextGetValue = searchText.getValue();
            }
        }
        // 0x440 is isRefreshing or all. A null LiveData or value unboxes to false and hides loadingView.
        if ((dirtyFlags & 0x440L) != 0) {
            if (isRefreshing != null) {
                isRefreshingGetValue = isRefreshing.getValue();
            }
            // Example: isRefreshing posts true, onChangeIsRefreshing marks 0x40, 0x40 & 0x440 is
            // nonzero, and loadingView becomes VISIBLE; posting false or null makes it GONE.
            loadingVisibility = ViewDataBinding.safeUnbox(isRefreshingGetValue) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x401L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, searchTextGetValue);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // 0x402 is viewModel or all; the EventListAdapter becomes the RecyclerView's adapter,
            // and null removes the current one.
            this.eventList.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.loadingView.setVisibility(loadingVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): filterViewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): isLoading
        flag 5 (0x20L): showEmpty
        flag 6 (0x40L): isRefreshing
        flag 7 (0x80L): isEmpty
        flag 8 (0x100L): hasMore
        flag 9 (0x200L): showError
        flag 10 (0x400L): all
    flag mapping end*/
}
