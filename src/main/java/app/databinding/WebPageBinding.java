/*
 * Binds a web page screen: a toolbar with a title and a back-click listener, plus an included
 * loading_state layout that shows a Resource<Status> held in LiveData. The status is observed as
 * local field 0, so when the LiveData emits, onFieldChange marks bit 1 and the base binding
 * schedules a rebind. The bits are status 1, fragment 4, title 8 and full refresh 16.
 * executeBindings forwards the current resource to the included binding, sets the title and the
 * listener when their bits apply, and always runs the included binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also extend to the included binding.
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

import com.jalbebex.android.app.ui.account.WebPageFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import callback.ClickHandler;

public class WebPageBinding extends FragmentWebPageBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final View.OnClickListener backClickListener;
    public long dirtyFlags;
    @Nullable
    public final LottieResourceBinding loadingStateBinding;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The loading_state layout is included under the root (index 0) and its binding is placed
        // in slot 2.
        includes.setIncludes(0, new String[]{"loading_state"}, new int[]{2}, new int[]{R.layout.loading_state});
        viewIds = new SparseIntArray();
        // The web view is found by id and placed in slot 3 of the four-slot array.
        viewIds.put(R.id.web_view, 3);
    }

    public WebPageBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIds));
    }

    private WebPageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; only the status LiveData uses one.
        super(component, view, 1, (Toolbar) bindings[1], (WebView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingStateBinding = (LottieResourceBinding) bindings[2];
        // Registers the included binding as a child of this one, so its rebinds run through this
        // binding.
        setContainedBinding(this.loadingStateBinding);
        this.toolbar.setTag(null);
        setRootTag(view);
        this.backClickListener = new ClickHandler(this, 1);
        // Bit 16 from invalidateAll makes the first pass attach the listener, set the title and
        // push the status.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read at click time; when it is null the click does nothing.
        WebPageFragment fragment = this.mFragment;
        boolean fragmentNotNull = fragment != null;
        if (fragmentNotNull) {
            fragment.goBackOrPop();
        }
    }

    @Override
    public void setFragment(@Nullable WebPageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(688);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Resource<Status>> status = this.mStatus;
        String tITLE = this.mTitle;
        Resource<Status> resource = null;
        // Mask 17 is the status bit 1 or bit 16. For example, when the LiveData emits,
        // onChangeStatus leaves the flags at 1: 1&17 pushes the new value, while 1&24 is 0, so the
        // title is not touched.
        long sTATUS = dirtyFlags & 17;
        if (sTATUS != 0) {
            Resource<Status> status2 = null;
            if (status != null) {
                // A LiveData that has not yet emitted returns null here, and a null resource is
                // then passed to the included binding.
                status2 = status.getValue();
            }
            resource = status2 != null ? status2 : null;
        }
        long tOOLBAR = dirtyFlags & 24;
        if (sTATUS != 0) {
            this.loadingStateBinding.setResource(resource);
        }
        if ((dirtyFlags & 16) != 0) {
            // Bit 16 is set only by invalidateAll, so the listener is attached on a full refresh
            // and then stays on the toolbar.
            this.toolbar.setOnClickListener(this.backClickListener);
        }
        if (tOOLBAR != 0) {
            this.toolbar.setTitle(tITLE);
        }
        // This runs on every pass, whichever bits were set, so changes pending in the included
        // layout are applied in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.loadingStateBinding);
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> Status) {
        // The LiveData is registered as local field 0 before it is stored, which replaces any
        // earlier registration. The registration is what routes later emissions to onFieldChange,
        // and it needs a lifecycle owner to observe.
        updateLiveDataRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending for this one too.
        return this.loadingStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // A full refresh of this screen also forces the included layout to rebind all of its
        // views.
        this.loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatus((LiveData<Resource<Status>>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so the LiveData it uses can be observed as
        // well.
        this.loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (658 == variableId) {
            // The url is accepted but not bound in this layout.
            String url = (String) variable;
            return true;
        } else if (605 == variableId) {
            setStatus((LiveData<Resource<Status>>) variable);
            return true;
        } else if (688 == variableId) {
            setFragment((WebPageFragment) variable);
            return true;
        } else if (636 != variableId) {
            return false;
        } else {
            setTitle((String) variable);
            return true;
        }
    }

    @Override
    public void setUrl(@Nullable String url) {}

    private boolean onChangeStatus(LiveData<Resource<Status>> status, int i) {
        // Only fieldId 0 marks the status bit and returns true, which tells the base binding to
        // request a rebind; any other field id is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
