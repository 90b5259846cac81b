/*
 * Shows a team member's details and lets the user remove that member's access to a shared device.
 * A User fills the name, role and contact text views, and a LiveData of request status drives an
 * included loading-state binding. Setters store a value, set a bit in mDirtyFlags under the lock
 * and request a rebind; the status setter also registers the LiveData as observed field 0, so
 * later value changes return through onFieldChange and set the same bit. executeBindings applies
 * only the changed parts and then runs the loading-state binding. A click on the access text reads
 * the ShareDialogController from setDetails, posts LOADING to its status LiveData and sends a
 * delete request.
 */
package app.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.sharedDevices.TeamMemberDetailsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.UpdateSessionSharedToken;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sharing.RemoveMemberCallback;
import sharing.ShareDialogController;
import callback.ClickHandler;

/**
 * Implements ClickCallback so the ClickHandler built in the constructor routes the access-text
 * click back to _internalCallbackOnClick.
 */
public class FragmentTeamMemberDetailsBindingImpl extends FragmentTeamMemberDetailsBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Twelve slots: the loading_state include sits under the root at slot 0, and its binding
        // lands in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[]{"loading_state"}, new int[]{7}, new int[]{R.layout.loading_state});
        VIEW_IDS = new SparseIntArray();
        // Slots 8 to 11 are found by id; slots 1 to 6 are found by tag and hold the views that get
        // bound text or the listener.
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.txtemail, 9);
        VIEW_IDS.put(R.id.txt_relation, 10);
        VIEW_IDS.put(R.id.txt_account_type, 11);
    }

    /**
     * Bits: 0x1 status, 0x4 details, 0x8 user, 0x10 full rebind. No mask below reads 0x4, because
     * the click reads mDetails directly.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final LottieResourceBinding loadingState;
    @Nullable
    public final View.OnClickListener mCallback3;

    public FragmentTeamMemberDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private FragmentTeamMemberDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is one observed local field: the status LiveData registered under id 0.
        super(bindingComponent, root, 1, (TextView) bindings[6], (Toolbar) bindings[8], (TextView) bindings[11],
                (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingState = (LottieResourceBinding) bindings[7];
        // Makes this the container of the loading-state binding; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it as
        // well.
        setContainedBinding(this.loadingState);
        this.accessText.setTag(null);
        this.nameText.setTag(null);
        this.removeText.setTag(null);
        this.roleText.setTag(null);
        this.phoneText.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        // Source id 1; the click method never checks the id, as this is the only handler.
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 meets the 0x11, 0x18 and 0x10 masks, so a full pass reads the status,
                // redoes all user texts and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged, and an unrecognised id
        // returns false. The LiveData cast is unchecked because of generic erasure.
        if (205 == variableId) {
            setFragment((TeamMemberDetailsFragment) variable);
        }
        else if (564 == variableId) {
            setDetails((ShareDialogController) variable);
        }
        else if (605 == variableId) {
            setStatus((LiveData<Resource<Status>>) variable);
        }
        else if (621 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable ShareDialogController Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(564);
        super.requestRebind();
    }
    // The layout does not use the fragment variable.
    @Override
    public void setFragment(@Nullable TeamMemberDetailsFragment Fragment) {
    }
    @Override
    public void setStatus(@Nullable LiveData<Resource<Status>> Status) {
        // Registering before storing moves observation from any previous LiveData to this one, and
        // null just drops the old registration. The LiveData is only observed while a lifecycle
        // owner is set.
        updateLiveDataRegistration(0, Status);

        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(621);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((LiveData<Resource<Status>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(LiveData<Resource<Status>> Status, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; setting 0x1 makes
        // executeBindings read getValue again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading-state binding gets the same owner, so anything it observes follows this
        // screen's lifecycle.
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Resource<Status>> status = this.mStatus;
        User userVar = mUser;
        String teamMemberText = null;
        Resource<Status> statusGetValue = null;
        // The value is read only on a status change or a full pass. A null LiveData leaves
        // statusGetValue null, and that null is passed on to the loading state.
        if ((dirtyFlags & 0x11L) != 0) {
            if (status != null) {
                statusGetValue = status.getValue();
            }
        }
        String userRelation = null;
        String userGuestEmail = null;
        String roleTextValue = null;
        // With a null user every read value stays null: the role falls back to the viewer string,
        // and the name line is formatted with a null name and viewer as the access type.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean userFullAccess = false;
            if (userVar != null) {
                userRelation = userVar.getRelation();
                userGuestEmail = userVar.getGuestEmail();
                teamMemberText = userVar.getGuestName();
                userFullAccess = userVar.isFullAccess();
            }
            dirtyFlags |= userFullAccess ? (0x40L | 0x100L) : (0x20L | 0x80L);
            Resources userAccessResources = nameText.getResources();
            String accessType = userFullAccess ? userAccessResources.getString(R.string.admin)
                    : userAccessResources.getString(R.string.viewer);
            roleTextValue = userFullAccess ? roleText.getResources().getString(R.string.admin)
                    : roleText.getResources().getString(R.string.viewer);
            // teamMemberText holds the raw guest name up to this point and is then replaced by the
            // formatted line that combines it with the access type.
            teamMemberText = nameText.getResources().getString(R.string.team_member_and_type, teamMemberText, accessType);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.loadingState.setResource(statusGetValue);
        }
        // The listener depends on no variable, so it is attached only on a full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.accessText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, teamMemberText);
            TextViewBindingAdapter.setText(this.removeText, userRelation);
            TextViewBindingAdapter.setText(this.roleText, roleTextValue);
            TextViewBindingAdapter.setText(this.phoneText, userGuestEmail);
            TextViewBindingAdapter.setText(this.emailText, userRelation);
        }
        // Runs after setResource, so the loading state binds the new resource in this same pass.
        executeBindingsOn(loadingState);
    }

    // Removes the shared device for this team member.
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mDetails at click time; with no details set, the click does nothing.
        ShareDialogController details = mDetails;
        boolean detailsJavaLangObjectNull = (details) != (null);

        if (detailsJavaLangObjectNull) {
            // Posts LOADING first, with code -1. It also points the binding's status at
            // statusLiveData, so the loading state shows while the request runs.
            details.statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
            ViewDataBinding binding = details.binding;
            // instanceof is false for a null binding, so a missing binding only skips the status
            // link and the request still goes out.
            if (binding instanceof FragmentTeamMemberDetailsBinding) {
                ((FragmentTeamMemberDetailsBinding) binding).setStatus(details.statusLiveData);
            }
            UpdateSessionSharedToken token = new UpdateSessionSharedToken();
            List registrationIds;
            // TextUtils.isEmpty treats null as empty, so a null or empty registration id sends an
            // empty list and any other value sends a one-item list.
            if (!TextUtils.isEmpty(details.user.registrationId.getValue())) {
                ArrayList<String> ids = new ArrayList<>();
                registrationIds = ids;
                ids.add(details.user.registrationId.getValue());
            } else {
                registrationIds = Collections.emptyList();
            }
            token.setSharedDeviceId(details.user.userLiveData.getValue().getDeviceId());
            token.setRegistrationId(registrationIds);
            ShareViewModel accountInfo = details.user;
            // The delete call uses the view model's own repository and auth token; its response
            // goes to RemoveMemberCallback, which receives the controller.
            accountInfo.deviceRepository.deleteSharedDevice(accountInfo.authToken, token)
                    .enqueue(new RemoveMemberCallback(details));
        }
    }
}
