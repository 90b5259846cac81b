/*
 * Binds the daily summary screen. Setters store a value, set its bit in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits and updates only the affected views. Three
 * LiveData<Boolean> fields observed in slots 0 to 2 control the loading animation, the empty-state
 * icon and text, and the switch between the device list and the back button with empty text. The
 * title fills the toolbar and a formatted status message, and the adapter is attached to the list.
 * Bit 32 is the full refresh set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;

import app.ui.adapter.DailySummaryAdapter;

public class FragmentDailySummaryBindingImpl extends FragmentDailySummaryBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 1 slot 0, 2 empty (slot 1), 4 slot 2, 8 title, 16 adapter and 32 full refresh; the
     * constructor's invalidateAll replaces the initial all-ones value with 32.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.swipe_layout, 8);
    }

    public FragmentDailySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No included layouts, so the include table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentDailySummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The 3 is the number of observer slots, and the indices must follow the order the parent
        // constructor expects.
        super(bindingComponent, root, 3, (ImageView)objects[6], (TextView)objects[7], (RecyclerView)objects[2], (ImageView)objects[4], (TextView)objects[5], (LottieAnimationView)objects[3], (SwipeRefreshLayout)objects[8], (Toolbar)objects[1]);
        this.backButton.setTag(null);
        this.emptyText.setTag(null);
        this.deviceList.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.animationView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setDevice(@Nullable DailySummaryAdapter value) {
        // The adapter is not observed; a new one needs another call.
        this.mDevice = value;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits decide.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone is enough, as every mask tested in executeBindings includes it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlag = 0L;
        synchronized (this) {
            // Copies and clears under the setters' lock, so a change during this pass is kept for
            // the next one.
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LiveData<Boolean> loadingFlag = this.mLoading;
        LiveData<Boolean> emptyFlag = this.mEmpty;
        String title = this.mTitle;
        LiveData<Boolean> connectFlag = this.mConnected;
        DailySummaryAdapter summaryAdapter = this.mDevice;
        int placeholderVisibility = 0;
        int animationVisibility = 0;
        int emptyVisibility = 0;
        int listVisibility = 0;
        boolean loading = false;
        String generatingText = "";
        // The char '!' is 33, bits 32 and 1, so this runs on full refresh or a slot 0 change and
        // reads mLoading; a null LiveData or value unboxes to false.
        if ((dirtyFlag & '!') != 0L) {
            loading = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
            if ((dirtyFlag & '!') != 0L) {
                if (loading) {
                    // The branch bits 256 and 512 are not tested again in this method.
                    dirtyFlag |= 512L;
                } else {
                    dirtyFlag |= 256L;
                }
            }

            if (loading) {
                animationVisibility = View.VISIBLE;
            } else {
                animationVisibility = View.GONE;
            }
        }

        boolean empty = false;
        // The char '"' is 34, bits 32 and 2. Empty true shows the status icon and text, and false
        // hides them with GONE.
        if ((dirtyFlag & '\"') != 0L) {
            empty = ViewDataBinding.safeUnbox(emptyFlag != null ? emptyFlag.getValue() : null);
            if ((dirtyFlag & '\"') != 0L) {
                if (empty) {
                    dirtyFlag |= 128L;
                } else {
                    dirtyFlag |= 64L;
                }
            }

            if (empty) {
                emptyVisibility = View.VISIBLE;
            } else {
                emptyVisibility = View.GONE;
            }
        }

        // The char '(' is 40, bits 32 and 8; the title is the format argument of the
        // daily_summary_generating string.
        if ((dirtyFlag & '(') != 0L) {
            generatingText = String.format(this.statusText.getResources().getString(R.string.daily_summary_generating), title);
        }

        boolean connected = false;
        // The char '$' is 36, bits 32 and 4, and reads mConnected. Example: true hides the list
        // and leaves back button and empty text at VISIBLE (0); false shows the list and hides
        // both.
        if ((dirtyFlag & '$') != 0L) {
            connected = ViewDataBinding.safeUnbox(connectFlag != null ? connectFlag.getValue() : null);
            if ((dirtyFlag & '$') != 0L) {
                if (connected) {
                    dirtyFlag |= 2048L | 8192L;
                } else {
                    dirtyFlag |= 1024L | 4096L;
                }
            }

            if (connected) {
                listVisibility = View.GONE;
            } else {
                listVisibility = View.VISIBLE;
            }

            if (!connected) {
                placeholderVisibility = View.GONE;
            }
        }

        if ((dirtyFlag & '$') != 0L) {
            this.backButton.setVisibility(placeholderVisibility);
            this.emptyText.setVisibility(placeholderVisibility);
            this.deviceList.setVisibility(listVisibility);
        }

        // The char '0' is 48, bits 32 and 16, so the adapter is reattached only when it or
        // everything changed.
        if ((dirtyFlag & '0') != 0L) {
            this.deviceList.setAdapter(summaryAdapter);
        }

        if ((dirtyFlag & '\"') != 0L) {
            this.statusIcon.setVisibility(emptyVisibility);
            this.statusText.setVisibility(emptyVisibility);
        }

        if ((dirtyFlag & '(') != 0L) {
            TextViewBindingAdapter.setText(this.statusText, generatingText);
            // Toolbar title and status text change together, both from the same title.
            this.toolbar.setTitle(title);
        }

        if ((dirtyFlag & '!') != 0L) {
            this.animationView.setVisibility(animationVisibility);
        }

    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> liveData) {
        // Stores into mConnected and observes it in slot 2, whose changes set bit 4 and feed the
        // visibility block under the '$' mask.
        this.updateLiveDataRegistration(2, liveData);
        this.mConnected = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable LiveData<Boolean> liveData) {
        // Slot 1 changes set bit 2 and reach the empty-state block.
        this.updateLiveDataRegistration(1, liveData);
        this.mEmpty = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(299);
        super.requestRebind();
    }

    @Override
    public void setConnected(@Nullable LiveData<Boolean> value) {
        // Stores into mLoading and observes it in slot 0, whose changes set bit 1 and drive the
        // animation's visibility.
        this.updateLiveDataRegistration(0, value);
        this.mLoading = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets the same bit as its setter, so a new value and a new LiveData object
        // update the same views.
        switch (localFieldId) {
            case 0: {
                return this.onChangeLoadingFlag((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return this.onChangeEmptyFlag((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return this.onChangeConnectedFlag((LiveData<Boolean>) object, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeLoadingFlag(LiveData<Boolean> liveData, int fieldId) {
        boolean isDataChange = false;
        // fieldId 0 is a whole-value change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            isDataChange = true;
        }

        return isDataChange;
    }

    private boolean onChangeEmptyFlag(LiveData<Boolean> liveData, int fieldId) {
        boolean isDataChange = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            isDataChange = true;
        }

        return isDataChange;
    }

    private boolean onChangeConnectedFlag(LiveData<Boolean> liveData, int fieldId) {
        boolean isDataChange = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            isDataChange = true;
        }

        return isDataChange;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; each known id is the one its setter passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (309 == variableId) {
            this.setConnected((LiveData) variable);
        } else if (299 == variableId) {
            this.setEmpty((LiveData) variable);
        } else if (102 == variableId) {
            this.setTitle((String) variable);
        } else if (285 == variableId) {
            this.setLoading((LiveData) variable);
        } else if (98 == variableId) {
            this.setDevice((DailySummaryAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
