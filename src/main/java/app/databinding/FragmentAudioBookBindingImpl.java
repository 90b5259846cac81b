/*
 * Binds a searchable media list to a MediaListAdapter and two LiveData<Boolean> flags, isEmpty and
 * isLoading. The setters register each LiveData in an observation slot (0 for isEmpty, 1 for
 * isLoading), set a dirty bit and request a rebind. Later value changes arrive through
 * onFieldChange, which sets the same bits. executeBindings snapshots the bits, recomputes the
 * visibility of the empty text, list and loading animation, and installs the adapter, touching
 * only the views whose inputs changed. Bit 8 from invalidateAll forces every branch.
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

public class FragmentAudioBookBindingImpl extends SearchListBinding {

    /**
     * Filled in the static block at the end: search view to slot 4 and swipe layout to slot 5,
     * which the private constructor casts.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means isEmpty changed, 2 isLoading, 4 adapter and 8 a full rebind.
     */
    public long dirtyFlags = -1L;


    public FragmentAudioBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, FragmentAudioBookBindingImpl.sViewsWithIds));
    }

    private FragmentAudioBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two LiveData slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 2, (TextView) bindings[3], (RecyclerView) bindings[1],
                (SwipeRefreshLayout) bindings[5], (ConstraintLayout) bindings[0],
                (LottieAnimationView) bindings[2], (SearchView) bindings[4]);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaListAdapter viewModel = this.mViewModel;
        LiveData<Boolean> isEmpty = this.mIsEmpty;
        LiveData<Boolean> isLoading = this.mIsLoading;
        int loadingVisibility = 0;
        // Mask 9 selects bit 1 (isEmpty) or bit 8 (full rebind).
        long maskedFlags = flags & 9L;
        int emptyTextVisibility;
        int recyclerVisibility;
        boolean value;
        if (maskedFlags != 0L) {
            // safeUnbox turns a null LiveData or a null value into false, so with no isEmpty set
            // the list stays visible and the empty text is hidden.
            value = ViewDataBinding.safeUnbox(isEmpty != null ? (Boolean) isEmpty.getValue() : null);
            if (maskedFlags != 0L) {
                if (value) {
                    flags |= 128L;
                    flags |= 512L;
                } else {
                    flags |= 64L;
                    flags |= 256L;
                }
            }

            // Uses View constants 0 = VISIBLE and 8 = GONE; for example, isEmpty true gives a GONE
            // list and a VISIBLE empty text.
            recyclerVisibility = value ? 8 : 0;
            emptyTextVisibility = value ? 0 : 8;
        } else {
            emptyTextVisibility = 0;
            recyclerVisibility = 0;
        }

        // Mask 10 selects bit 2 (isLoading) or bit 8.
        maskedFlags = flags & 10L;
        if (maskedFlags != 0L) {
            value = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            if (maskedFlags != 0L) {
                if (value) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }
            }

            // Loading true shows the animation (0) and false or null hides it (8).
            if (value) {
                loadingVisibility = 0;
            } else {
                loadingVisibility = 8;
            }
        }

        // Visibilities are written only when their inputs changed, so the 0 defaults above never
        // reach the views.
        if ((flags & 9L) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);
        }

        // Mask 12 selects the adapter bit 4 or the full-rebind bit 8.
        if ((flags & 12L) != 0L) {
            this.recyclerView.setAdapter(viewModel);
        }

        if ((flags & 10L) != 0L) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is isEmpty and 1 is isLoading. fieldId 0
        // reports a new LiveData value, and returning true tells ViewDataBinding to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                LiveData emptyData = (LiveData) object;
                boolean emptyChanged = false;
                if (fieldId != 0) {
                    return emptyChanged;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
            case 1:
                LiveData loadingData = (LiveData) object;
                boolean loadingChanged = false;
                if (fieldId != 0) {
                    return loadingChanged;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 431 maps to the adapter, 285 to isEmpty and 309 to isLoading; any other id returns
        // false.
        if (431 == variableId) {
            this.setViewModel((MediaListAdapter) value);
        } else if (285 == variableId) {
            this.setIsEmpty((LiveData) value);
        } else {
            if (309 != variableId) {
                return false;
            }
            this.setIsLoading((LiveData) value);
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MediaListAdapter adapter) {
        this.mViewModel = adapter;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(431);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> isLoading) {
        // Moves the slot 1 observer from the previous LiveData to this one before storing it, so
        // the old LiveData no longer triggers rebinds.
        this.updateLiveDataRegistration(1, isLoading);
        this.mIsLoading = isLoading;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(@Nullable LiveData<Boolean> isEmpty) {
        // Same swap as setIsLoading, for slot 0.
        this.updateLiveDataRegistration(0, isEmpty);
        this.mIsEmpty = isEmpty;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(285);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.media_swipeview, 5);
    }
}
