/*
 * Binds a plan-status LiveData and a title string to a screen that has a toolbar, a web view and
 * an included loading-state layout, whose binding is held as a child. Setters and LiveData
 * callbacks set bits in dirtyFlags (0x1 plan status, 0x2 title, 0x10 full invalidation) and
 * request a rebind. executeBindings snapshots and clears those bits and pushes the current
 * Resource into the child and the title into the toolbar. It then runs the child's own pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed down to the child,
 * so the pair acts as one binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class LoadingTopBinding extends ManagePlanBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIds;

    // views
    @Nullable
    public final LottieResourceBinding loadingBinding;

    public long dirtyFlags = -1L;

    static {
        // Slot 0, the root, includes the loading_state layout, whose binding lands in slot 2 of
        // the four-slot bindings array.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"loading_state"},
                new int[]{2},
                new int[]{R.layout.loading_state});

        sparseIds = new SparseIntArray();
        // The web view is found by id and placed in slot 3.
        sparseIds.put(R.id.web_view, 3);
    }

    public LoadingTopBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sparseIds));
    }

    private LoadingTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 1, (Toolbar) bindings[1], (WebView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        loadingBinding = (LottieResourceBinding) bindings[2];
        setContainedBinding(loadingBinding);

        this.toolbar.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field definitions
        String title = this.title;
        LiveData<Resource<Status>> planStatus = this.planStatus;

        Resource<Status> loadingResource = null;

        // Mask 0x11 covers a plan-status change or a full invalidation; with a null LiveData, the
        // child receives a null Resource.
        if ((dirtyFlags & 0x11L) != 0) {

            if (planStatus != null) {
                loadingResource = planStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            loadingBinding.setResource(loadingResource);
        }
        // Example: after only setTitle the flags are 0x2; 0x2 & 0x11 is 0, so the child is left
        // alone, while 0x2 & 0x12 is nonzero, so the toolbar title is updated.
        if ((dirtyFlags & 0x12L) != 0) {

            this.toolbar.setTitle(title);
        }
        // Comes after setResource, so whatever the child has pending, including the new resource,
        // is applied in this same pass.
        executeBindingsOn(loadingBinding);
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setPlanStatus(@Nullable LiveData<Resource<Status>> planStatus) {
        // Registering slot 0 first drops the observer on any previous LiveData, so only the
        // current status triggers onFieldChange.
        updateLiveDataRegistration(0, planStatus);
        this.planStatus = planStatus;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ManagePlanFragment fragment) {
    }

    @Override
    public void setUrl(@Nullable String url) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers that ask before executing
        // see the child's changes too.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (605 == variableId) {
            setPlanStatus((LiveData<Resource<Status>>) variable);
        } else if (636 == variableId) {
            setTitle((String) variable);
        } else if (658 == variableId) {
            setUrl((String) variable);
        } else if (427 == variableId) {
            setFragment((ManagePlanFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag for invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x10 alone, which every mask in executeBindings contains, and invalidates
            // the child so both redraw on the next pass.
            dirtyFlags = 0x10L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePlanStatus((LiveData<Resource<Status>>) object, fieldId);
    }

    private boolean onChangePlanStatus(LiveData<Resource<Status>> planStatus, int fieldId) {
        // Only fieldId 0 marks the plan status dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData registrations follow the same
        // lifecycle as this one.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }
}
