/*
 * Binds a member list screen to a LiveData status resource, a list adapter and a controller that
 * handles two text clicks, and passes the status to an included loading-state layout. Setters set
 * bits in mDirtyFlags (0x1 status, 0x4 adapter, 0x8 controller, 0x10 full pass) and request a
 * rebind. executeBindings clears the bits and pushes only the changed values. The status LiveData
 * is registered as local field 0, so each value it emits returns through onFieldChange and causes
 * a rebind without any setter call. The included binding shares invalidation, pending checks and
 * lifecycle owner with this one.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.sharedDevices.MemberRestrictionFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import callback.ClickHandler;
import app.ui.adapter.ItemAdapter;
import sharing.ShareDialogController;

public class LiveStreamingBinding extends MemberRestrictionBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Nine slots in all. The root in slot 0 includes the loading_state layout, whose binding
        // is placed in slot 5.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"loading_state"}, new int[]{5},
                new int[]{R.layout.loading_state});
        // The toolbar and the two dividers have no expressions, so they are found by id and placed
        // in slots 6 to 8.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.toolbar, 6);
        VIEWS_BY_ID.put(R.id.live_streaming_divider, 7);
        VIEWS_BY_ID.put(R.id.divider4, 8);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final LottieResourceBinding mboundView10;
    @Nullable
    public final View.OnClickListener mStopClickListener;
    @Nullable
    public final View.OnClickListener mStartClickListener;

    public LiveStreamingBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDED_LAYOUTS, VIEWS_BY_ID));
    }

    private LiveStreamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the status LiveData.
        super(bindingComponent, root, 1,
                (View) bindings[8], (TextView) bindings[1], (View) bindings[7], (RecyclerView) bindings[2],
                (TextView) bindings[3], (AppCompatTextView) bindings[4], (Toolbar) bindings[6]);
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding attaches the included binding to this one, so it binds together with
        // it.
        this.mboundView10 = (LottieResourceBinding) bindings[5];
        setContainedBinding(this.mboundView10);
        this.memberList.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Id 1 (subtitle click) calls showTimerSheet and id 2 (title click) calls submitShare.
        mStopClickListener = new ClickHandler(this, 2);

        mStartClickListener = new ClickHandler(this, 1);

        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Resource<Status>> status = this.status;
        ItemAdapter memberViewModel = this.memberViewModel;
        Resource resource = null;
        // Mask 0x11 covers the status bit and a full pass. A missing LiveData or one with no value
        // yet passes a null resource to the loading layout.
        long statusDirty = 0x11L & dirtyFlags;
        if (statusDirty != 0L) {
            Resource<Status> value;
            if (status != null) {
                value = status.getValue();
            } else {
                value = null;
            }
            if (value != null) {
                resource = value;
            }
        }
        long adapterDirty = 0x14L & dirtyFlags;
        // Runs once per full pass. Html.fromHtml renders the markup in the string resource before
        // it is set.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText,
                    Html.fromHtml(this.emptyText.getResources().getString(R.string.live_streaming)));
            this.subtitleText.setOnClickListener(mStartClickListener);
            this.titleText.setOnClickListener(mStopClickListener);
        }
        if (statusDirty != 0L) {
            this.mboundView10.setResource(resource);
        }
        if (adapterDirty != 0L) {
            this.memberList.setAdapter(memberViewModel);
        }
        // Runs the included binding's pending work in this same pass, after its resource has been
        // set.
        executeBindingsOn(mboundView10);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so a full pass also refreshes it.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 205 is accepted and reported as handled, but its value is only cast and then
        // discarded.
        if (205 == variableId) {
            MemberRestrictionFragment fragment = (MemberRestrictionFragment) variable;
        } else if (605 == variableId) {
            setStatus((LiveData) variable);
        } else if (534 == variableId) {
            setMemberViewModel((ItemAdapter) variable);
        } else if (564 == variableId) {
            setRestrictionState((ShareDialogController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(@Nullable MemberRestrictionFragment Fragment) {
        // the fragment is not bound by this layout
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> Status) {
        // Moves the observer from the old LiveData to the new one. Data binding observes LiveData
        // only while a lifecycle owner is set.
        updateLiveDataRegistration(0, Status);
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void setMemberViewModel(@Nullable ItemAdapter MemberViewModel) {
        this.memberViewModel = MemberViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(534);
        super.requestRebind();
    }

    @Override
    public void setRestrictionState(@Nullable ShareDialogController RestrictionState) {
        this.restrictionState = RestrictionState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(564);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatus((LiveData<Resource<Status>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(LiveData<Resource<Status>> Status, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true makes the base class schedule a
        // rebind for the 0x1 bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ShareDialogController restrictionState = this.restrictionState;
        // restrictionState != null
        boolean restrictionStateJavaLangObjectNull = (restrictionState) != (null);
        // Clicks made before a controller is set do nothing.
        if (restrictionStateJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    restrictionState.showTimerSheet();
                    break;
                }
                case 2: {
                    restrictionState.submitShare();
                    break;
                }
            }
        }
    }
}
