/*
 * Binds the trusted-devices screen: a DevicesAdapter goes onto the RecyclerView, and the current
 * Resource from a trustedDevices LiveData goes into the included loading_state binding. The
 * LiveData is observed as local field 0, so an emission sets a dirty bit and triggers a rebind
 * once a lifecycle owner is set. The included binding is kept in step with this one: it is
 * invalidated, checked for pending work, given the same lifecycle owner and executed at the end of
 * each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

import app.ui.adapter.DevicesAdapter;

public class TrustedDevicesBindingImpl extends TrustedDevicesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the root view at index 0 includes the loading_state layout, whose
        // binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Untagged views found by id go into slots 3–5; slot 1 holds the tagged RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.manage_device_title, 4);
        sViewsWithIds.put(R.id.dummy_view, 5);
    }

    public TrustedDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrustedDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields (ids 0–2), matching the cases handled in onFieldChange.
        super(bindingComponent, root, 3
                , (View) bindings[5]
                , (LottieResourceBinding) bindings[2]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (Toolbar) bindings[3]
                );
        // Registers the included binding as a child, so it is rebound together with this binding.
        setContainedBinding(this.toolbarBinding);
        this.devicesList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is included in every mask in executeBindings, so a full pass rebinds
                // both the adapter and the resource.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well; otherwise it would keep its old state after
        // a full refresh.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (645 == variableId) {
            setTrustedDevices((LiveData<Resource<TrustedDevicesInfo[]>>) variable);
        }
        else if (594 == variableId) {
            // accepted, but not bound in this layout
        }
        else if (593 == variableId) {
            setViewModel((DevicesAdapter) variable);
        }
        else if (608 == variableId) {
            setStatus((LiveData<Resource<StatusResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrustedDevices(@Nullable LiveData<Resource<TrustedDevicesInfo[]>> TrustedDevices) {
        // Moves the observer from any previous LiveData to this one; passing null removes it.
        // Later emissions arrive in onFieldChange with local id 0.
        updateLiveDataRegistration(0, (LiveData<?>) TrustedDevices);
        this.mTrustedDevices = TrustedDevices;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(645);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DevicesAdapter viewModel) {
        // The adapter is a plain object with no observer, so it only changes through this setter.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(593);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<StatusResponse>> Status) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding can observe its own LiveData, because LiveData
        // registrations deliver only while a lifecycle owner is set.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: trustedDevices emits a new value and arrives as local id 0 with fieldId 0.
            // Bit 0x1 is set and the method returns true, so a rebind is scheduled and the next
            // pass re-reads the value.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Bits 0x2 and 0x4 are not in any mask in executeBindings, so they only keep
            // hasPendingBindings true until the next pass clears them.
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<TrustedDevicesInfo[]>> trustedDevices = null;
        Resource<TrustedDevicesInfo[]> trustedDevicesGetValueAndroidxLifecycleLiveDataResultNull = null;
        DevicesAdapter devicesViewModel = this.mViewModel;

        // 0x21 is the trustedDevices bit plus invalidate.
        if ((dirtyFlags & 0x21L) != 0) {

                trustedDevices = this.mTrustedDevices;
                if (trustedDevices != null) {
                    // read trustedDevices.getValue()
                    trustedDevicesGetValueAndroidxLifecycleLiveDataResultNull = trustedDevices.getValue();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.toolbarBinding.setResource(trustedDevicesGetValueAndroidxLifecycleLiveDataResultNull);
        }
        // 0x30 is the viewModel bit 0x10 plus invalidate 0x20. For example, after only
        // setViewModel the flags are 0x10, so the adapter is set and the resource is left alone.
        if ((dirtyFlags & 0x30L) != 0) {

            this.devicesList.setAdapter(devicesViewModel);
        }
        // Runs after setResource, so the included binding applies the new resource in this same
        // pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trustedDevices
        flag 1 (0x2L): resourceBinding
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
