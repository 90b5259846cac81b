/*
 * Switches four views between a loading layout and a list based on a LiveData<Boolean>.
 * setLoadingState registers the LiveData as observed field 0 and marks bit 0x1, and later value
 * changes come back through onFieldChange, which marks the same bit. executeBindings reads the
 * current value, showing the title, icon and message while it is true and the list while it is
 * false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveDataVisibilityBinding extends FragmentVideosBinding {

    /**
     * Bits are 0x1 for a loading-state change and 0x2 for a full refresh. The value is all-ones
     * until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public LiveDataVisibilityBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private LiveDataVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one setLoadingState uses.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.messageView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The only accepted id is the loading state, and any other id returns false.
        if (451 == variableId) {
            setLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState) {
        // Registering before storing the field moves observation to the new LiveData and replaces
        // whatever slot 0 observed.
        updateLiveDataRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(451);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState, int fieldId) {
        // Field id 0 marks the whole value as changed. Returning true reports the binding dirty so
        // the base class can schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = this.mLoadingState;

        boolean loadingStateGetValue = false;
        int loadingStateGetValueViewGONE = 0;
        int loadingStateGetValueViewVISIBLE = 0;

        long flag_A5 = 3L & dirtyFlags;
        if (flag_A5 != 0) {
            // A null LiveData or a null value both unbox to false, so that case shows the list.
            loadingStateGetValue = safeUnbox(loadingState != null ? loadingState.getValue() : null);


            if (flag_A5 != 0) {

                if (loadingStateGetValue) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


                // For example, true gives VISIBLE to the title, icon and message and GONE to the
                // list, while false or null gives the reverse.
                loadingStateGetValueViewGONE = loadingStateGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
                loadingStateGetValueViewVISIBLE = loadingStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 3 is a state change or a full refresh, and either one writes all four visibilities
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setVisibility(loadingStateGetValueViewVISIBLE);
            this.iconView.setVisibility(loadingStateGetValueViewVISIBLE);
            this.messageView.setVisibility(loadingStateGetValueViewVISIBLE);
            this.listView.setVisibility(loadingStateGetValueViewGONE);
        }
    }
}
