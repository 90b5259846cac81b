/*
 * Binds a tabbed screen that includes a loading-animation layout, and forwards the loading
 * LiveData to that included LottieLoadingBinding. The constructor maps five views: slot 1 is the
 * included binding, and slots 2 to 4 are the toolbar, tab layout and view pager. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the included binding, so the two
 * rebind and observe together. setLoading registers the LiveData in local field slot 0 and sets
 * flag 0x1. executeBindings then hands the LiveData to the included binding and runs that
 * binding's own pending work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

public class LoadingTabsBinding extends DeviceTabsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the include entry says that root slot 0 holds the loading_animation layout
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                        new String[] {"loading_animation"},
                        new int[] {1},
                        new int[] {R.layout.loading_animation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    // views
    @Nullable
    public final app.databinding.LottieLoadingBinding loadingBinding;

    public LoadingTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable-field slots: 0 for the loading LiveData and 1 for the
        // status LiveData.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.loadingBinding = (app.databinding.LottieLoadingBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.loadingBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts a full rebind; 0x8 lies inside the 0x9 mask that executeBindings tests,
                // so the included binding receives the LiveData again.
                mDirtyFlags = 0x8L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding uses the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Field id 0 is a change of the LiveData's value; it marks flag 0x1 so the next pass
        // forwards the LiveData again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised ids fall through and return false.
        if (363 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (606 == variableId) {
            setStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>>) variable);
        }
        else if (114 == variableId) {
            setDevice((com.jalbebex.sdk.model.device.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Registering in slot 0 makes later changes to the LiveData's value arrive as
        // onFieldChange(0, ...); passing null removes the earlier registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Loading);
        this.isLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>> ViewModelStatus) {
    }
    @Override
    public void setDevice(@Nullable com.jalbebex.sdk.model.device.Device Device) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = isLoading;
        java.lang.Boolean loadingGetValueJavaLangBooleanBoxed = null;

        // Mask 0x9 is the loading flag 0x1 or the full-rebind flag 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                if (loading != null) {
                    // read mLoading.getValue()
                    loadingGetValueJavaLangBooleanBoxed = loading.getValue();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes the LiveData object itself, so the included binding can observe its value.
            this.loadingBinding.setLoading(loading);
        }
        // Runs the included binding's pending bindings now, in the same pass as this one.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): viewModelStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
