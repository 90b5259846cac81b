/*
 * Binds a list screen made of a RecyclerView, an included empty-state layout and an included
 * loading layout. Setters store the loading LiveData, title, subtitle, account info and list view
 * model, set a bit in mDirtyFlags and request a rebind. executeBindings clears the bits under the
 * lock, forwards each changed value to the empty-state binding, the loading binding or the list,
 * and then lets both included layouts run their own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.account.AccountInfo;
import com.jalbebex.care.R;

import app.ui.adapter.ListViewModel;

public class MvrListBinding extends AccountListBinding {

    /**
     * There are five slots: the root at 0, the list at 1, and the root includes mvr_empty_screen
     * at 2 and loading_animation at 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Maps the toolbar's view id to slot 4 so mapBindings finds that view by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final LottieLoadingBinding loadingLayout;

    static {
        sIncludes.setIncludes(0, new String[]{"mvr_empty_screen", "loading_animation"}, new int[]{2, 3},
                new int[]{R.layout.mvr_empty_screen, R.layout.loading_animation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public MvrListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MvrListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the loading LiveData and 1 for
        // emptyState, matching onFieldChange. The empty-screen include is passed as an
        // AccountSetupBinding.
        super(bindingComponent, root, 2,
                (AccountSetupBinding) bindings[2], (RecyclerView) bindings[1], (Toolbar) bindings[4]
        );
        setContainedBinding(this.emptyState);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // loadingLayout is held by this class, not the base, so it is assigned and registered here
        // after the base constructor returns.
        this.loadingLayout = (LottieLoadingBinding) bindings[3];
        setContainedBinding(this.loadingLayout);
        this.list.setTag(null);
        setRootTag(root);
        // Starts with only 0x40, which every executeBindings mask contains, so the first pass
        // pushes all values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        // Both includes are checked, because either may have pending work while this binding's
        // flags are clear.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 instead of ORing, because that bit alone selects every branch in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        emptyState.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (374 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else if (636 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (8 == variableId) {
            setViewModel((ListViewModel) variable);
        } else if (457 == variableId) {
            setAccountInfo((AccountInfo) variable);
        } else if (111 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        // Moves observation to this LiveData in slot 0, so its emissions come back through
        // onChangeLoading.
        updateLiveDataRegistration(0, Loading);
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(374);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Together with 0x40, this bit forms mask 0x48, the only branch that sets the list
            // adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setAccountInfo(@Nullable AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            // Example: if only setTitle ran since the last pass, dirtyFlags is 0x20; 0x20 & 0x60
            // is nonzero, so the title reaches emptyState, while the 0x44, 0x50, 0x41 and 0x48
            // masks give zero and leave the rest alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeEmptyState((AccountSetupBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // Field id 0 means the whole LiveData changed; other field ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyState(AccountSetupBinding EmptyState, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests; the include's own bindings still run
        // through executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the lock, so changes made during this pass mark the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> Loading = loading;
        java.lang.String Subtitle = subtitle;
        ListViewModel ViewModel = viewModel;
        java.lang.Boolean loadingValue = null;
        com.jalbebex.android.app.ui.account.AccountInfo AccountInfo = accountInfo;
        java.lang.String Title = title;

        if ((dirtyFlags & 0x41L) != 0) {
                    loadingValue = ViewDataBinding.safeUnbox(Loading != null ? Loading.getValue() : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.emptyState.setTitle(Title);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.emptyState.setSubtitle(Subtitle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.emptyState.setAccount(AccountInfo);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The loading layout receives the LiveData itself, not its current value.
            this.loadingLayout.setLoading(Loading);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The ListViewModel instance is set directly as the RecyclerView adapter; passing null
            // detaches the adapter.
            this.list.setAdapter(ViewModel);
        }
        // The includes run after this binding has pushed title, subtitle, account and loading into
        // them.
        executeBindingsOn(emptyState);
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): emptyState
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): accountInfo
        flag 5 (0x20L): title
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }
}
