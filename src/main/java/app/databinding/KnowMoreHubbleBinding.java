/*
 * Binds a screen made of a toolbar, a WebView and an included loading layout to a fragment and a
 * LiveData of resource status. Setters record changed variables as bits in mDirtyFlags and request
 * a rebind, and executeBindings later reads and clears those bits and updates only the views tied
 * to them. The first pass, forced by invalidateAll in the constructor, wires the toolbar click to
 * the fragment's back action and loads a page into the WebView; later status changes only update
 * the included loading binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import callback.ClickHandler;

public class KnowMoreHubbleBinding extends KnowMoreHubbleFragmentBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Four slots: 0 is the root ConstraintLayout, 1 the toolbar, 2 the WebView, and 3 receives
        // the binding of the loading_state layout included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{3},
                new int[]{R.layout.loading_state});
    }

    @Nullable
    public final LottieResourceBinding mLoadingState;
    @Nullable
    public final View.OnClickListener mBackClickListener;

    public KnowMoreHubbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private KnowMoreHubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observed local fields: only the resource-status LiveData,
        // registered as field 0.
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (WebView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mLoadingState = (LottieResourceBinding) bindings[3];
        setContainedBinding(this.mLoadingState);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        mBackClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts, so callers waiting for this
        // binding to settle wait for both.
        if (mLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 408 is the fragment variable and 605 the resource status; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (408 == variableId) {
            setFragment((KnowMoreHubbleFragment) variable);
        } else if (605 == variableId) {
            setResourceStatus((LiveData<Resource<Status>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable KnowMoreHubbleFragment Fragment) {
        this.knowMoreFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 lies outside every mask executeBindings tests, so no view is refreshed; the
            // fragment is only read when the toolbar is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    @Override
    public void setResourceStatus(@Nullable LiveData<Resource<Status>> ResourceStatus) {
        // Registering the LiveData as local field 0 replaces any earlier observed one, so later
        // value changes arrive through onFieldChange.
        updateLiveDataRegistration(0, ResourceStatus);
        this.resourceStatus = ResourceStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        mLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResourceStatus((LiveData<Resource<Status>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResourceStatus(LiveData<Resource<Status>> ResourceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // resourceStatus
        LiveData<Resource<Status>> resourceStatus = this.resourceStatus;
        // resourceStatus != null
        boolean resourceStatusJavaLangObjectNull = false;
        // resourceStatus.getValue()
        Resource<Status> resourceStatusGetValue = null;


        // Mask 0x5 is status (0x1) or first pass (0x4). Example: a status change leaves 0x1, and
        // 0x1 & 0x5 = 1 updates the loading binding, while 0x1 & 0x4 = 0 keeps the WebView from
        // reloading.
        if ((dirtyFlags & 0x5L) != 0) {


            resourceStatusJavaLangObjectNull = (resourceStatus) != (null);
            if (resourceStatusJavaLangObjectNull) {


                // A null LiveData, or one with no value yet, passes null to the loading binding.
                resourceStatusGetValue = resourceStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mLoadingState.setResource(resourceStatusGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setOnClickListener(this.mBackClickListener);
            WebView target = this.webView;
            String webviewCallbackPathPathWebviewResourcesGetStringRStringExploreHubble = target.getResources().getString(R.string.explore_hubble);

            target.getSettings().setJavaScriptEnabled(true);
            target.loadUrl(webviewCallbackPathPathWebviewResourcesGetStringRStringExploreHubble);
        }
        ViewDataBinding.executeBindingsOn(mLoadingState);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // fragment
        Fragment fragment = knowMoreFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before setFragment is called, or after it is set to null, does nothing; sourceId
        // is not checked because only one listener exists.
        if (fragmentJavaLangObjectNull) {
            fragment.requireActivity().onBackPressed();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resourceStatus
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
