/*
 * Binds a swipe-to-refresh list layout. Setters store two LiveData<Boolean> flags, a
 * MediaListAdapter and a LibraryEventListener; each setter, and each observed LiveData change,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later applies only the parts
 * whose bits are set: the refreshing flag switches between the list and the empty text, the
 * loading flag shows or hides the Lottie animation, and the adapter goes onto the RecyclerView. A
 * tap on the error text reaches _internalCallbackOnClick, which calls onEmpty on whichever
 * listener is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;

import app.ui.adapter.MediaListAdapter;
import callback.ClickHandlers;
import lullaby.LibraryEventListener;

public class SwipeRecyclerLottieBinding extends SwipeRefreshListBinding implements ClickHandlers.ClickCallback {
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Bits: 1 refreshing LiveData, 2 loading LiveData, 4 adapter, 8 listener, 16 full rebind; read
     * and written only while holding this binding's lock.
     */
    public long dirtyFlags;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.swipe_refresh_view, 5);
        viewsWithIds.put(R.id.warning_text, 6);
    }

    public SwipeRecyclerLottieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 come from tagged views in the layout, and
        // slots 5 and 6 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private SwipeRecyclerLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the refreshing LiveData and slot 1 for
        // the loading LiveData.
        super(bindingComponent, root, 2,
                (TextView) bindings[4],
                (RecyclerView) bindings[1],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[3],
                (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.emptyTextView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.listView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.errorTextView.setTag(null);
        setRootTag(root);
        // Id 1 is passed with this binding as the callback, but _internalCallbackOnClick here
        // ignores the id.
        this.clickListener = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mask;
        boolean boolValue;
        boolean boolValue2;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibility = 0;
        int visibility2 = 0;
        int visibility3 = 0;
        MediaListAdapter adapter = this.listViewModel;
        LiveData<Boolean> liveData3 = this.isRefreshingLiveData;
        LiveData<Boolean> liveData4 = this.isLoadingLiveData;
        // 17 is bit 1 plus the full-rebind bit 16; a null LiveData or null value counts as false.
        // Example: true gives visibility3 8 (GONE) for the list and visibility2 0 (VISIBLE) for
        // the empty text, and false swaps them.
        if ((17 & mask) != 0) {
            if (liveData3 != null) {
                boolValue = ViewDataBinding.safeUnbox(liveData3.getValue());
            } else {
                boolValue = false;
            }
            if ((17 & mask) != 0) {
                if (boolValue) {
                    mask |= 256 | 1024;
                } else {
                    mask |= 128 | 512;
                }
            }
            visibility3 = boolValue ? 8 : 0;
            visibility2 = boolValue ? 0 : 8;
        }
        // 18 is bit 2 plus 16; the animation is VISIBLE (0) only when the loading value is true
        // and GONE (8) otherwise.
        if ((18 & mask) != 0) {
            if (liveData4 != null) {
                Boolean boolValue22 = liveData4.getValue();
                boolValue2 = ViewDataBinding.safeUnbox(boolValue22);
            } else {
                boolValue2 = false;
            }
            if ((18 & mask) != 0) {
                mask |= boolValue2 ? 64 : 32;
            }
            visibility = boolValue2 ? 0 : 8;
        }
        if ((17 & mask) != 0) {
            this.emptyTextView.setVisibility(visibility2);
            this.listView.setVisibility(visibility3);
        }
        // 20 is the adapter bit 4 plus 16, so a null adapter is also applied and leaves the list
        // without one.
        if ((20 & mask) != 0) {
            this.listView.setAdapter(adapter);
        }
        if ((18 & mask) != 0) {
            this.loadingAnimation.setVisibility(visibility);
        }
        // The listener never changes, so it is attached only when bit 16 is set by invalidateAll.
        if ((mask & 16) != 0) {
            this.errorTextView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes bit 16, so this one bit refreshes all bound
            // views.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, which tells the caller the variable is not part of this
        // layout; a value of the wrong type fails at the cast.
        if (431 == variableId) {
            setListViewModel((MediaListAdapter) variable);
            return true;
        } else if (523 == variableId) {
            setEmptyStateViewModel((LibraryEventListener) variable);
            return true;
        } else if (309 == variableId) {
            setIsLoadingLiveData((LiveData<Boolean>) variable);
            return true;
        } else if (285 != variableId) {
            return false;
        } else {
            setIsRefreshingLiveData((LiveData<Boolean>) variable);
            return true;
        }
    }

    @Override
    public void setListViewModel(@Nullable MediaListAdapter ListViewModel) {
        this.listViewModel = ListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }

    @Override
    public void setEmptyStateViewModel(@Nullable LibraryEventListener EmptyStateViewModel) {
        this.emptyStateViewModel = EmptyStateViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(523);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            // The slots match the registrations: 0 for refreshing and 1 for loading; any other
            // slot reports no change.
            return localFieldId != 1 ? false : onChangeIsLoadingLiveData((LiveData) object, fieldId);
        }
        return onChangeIsRefreshingLiveData((LiveData) object, fieldId);
    }

    private boolean onChangeIsRefreshingLiveData(LiveData<Boolean> isRefreshingLiveData, int fieldId) {
        // fieldId 0 signals a change of the whole value; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoadingLiveData(LiveData<Boolean> isLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LibraryEventListener emptyStateViewModel = this.emptyStateViewModel;
        boolean emptyStateViewModelJavaLangObjectNull = emptyStateViewModel != null;
        if (emptyStateViewModelJavaLangObjectNull) {
            emptyStateViewModel.onEmpty();
        }
    }

    @Override
    public void setIsRefreshingLiveData(@Nullable LiveData<Boolean> IsRefreshingLiveData) {
        // Observation in slot 0 moves to the new LiveData before it is stored, so its later
        // changes arrive through onFieldChange.
        updateLiveDataRegistration(0, IsRefreshingLiveData);
        this.isRefreshingLiveData = IsRefreshingLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setIsLoadingLiveData(@Nullable LiveData<Boolean> IsLoadingLiveData) {
        updateLiveDataRegistration(1, IsLoadingLiveData);
        this.isLoadingLiveData = IsLoadingLiveData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
}
