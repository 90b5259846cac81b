/*
 * Drives a Lottie animation view and its container from a single Resource. The animation's visible
 * flag is true only while the resource's status is LOADING, and the container's flag is true
 * whenever the resource holds no data. setResource records dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, then recomputes both flags
 * whenever the resource bit or the full-rebind bit 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.util.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class LottieStatusBinding extends LottieResourceBinding {

  @NonNull public final LinearLayout container;

    public LottieStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root LinearLayout in slot 0 and the animation view in slot 1.
        // There are no id-only views, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LottieStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            );
        this.animationView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes executeBindings recompute both visibility flags even if no
                // resource has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 532 is known here; any other id returns false, and a non-Resource value throws
        // ClassCastException.
        if (532 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(532);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // resource
        Resource resource = mResource;
        // resource.data
        java.lang.Object resourceData = null;
        // resource.status
        Status resourceStatus = null;
        // resource.data == null
        boolean resourceDataJavaLangObjectNull = false;
        // resource.status == LOADING
        boolean resourceStatusLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null resource leaves status and data null. The animation then gets false and
                // the container gets true, the same as a resource that has no data and is not
                // loading.
                if (resource != null) {
                    // read resource.status
                    resourceStatus = resource.status;
                    // read resource.data
                    resourceData = resource.data;
                }


                // read resource.status == LOADING
                resourceStatusLoading = (resourceStatus) == (Status.LOADING);
                // read resource.data == null
                resourceDataJavaLangObjectNull = (resourceData) == (null);
        }
        // Example: status LOADING with non-null data gives true for the animation and false for
        // the container; status LOADING with null data gives true for both.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.animationView, resourceStatusLoading);
            ViewUtils.setVisible(this.container, resourceDataJavaLangObjectNull);
        }
    }
    // dirty flags: 0x1L resource, 0x2L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
