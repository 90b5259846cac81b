/*
 * Binds the add-team-member layout to a fragment, a share view model, a share dialog controller
 * and a status LiveData. It keeps three text inputs and a switch in two-way sync with the view
 * model's LiveData fields. Setters and observed LiveData changes each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks overlap them, while user edits flow back through four InverseBindingListeners into
 * the same LiveData. Clicks on three views reach _internalCallbackOnClick through ClickHandler,
 * and an included loading-state binding is fed the status resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import callback.ClickHandler;
import sharing.ShareDialogController;
import app.util.ViewUtils;

public class AddTeamMemberBindingImpl extends AddTeamMemberBinding implements ClickHandler.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots, one for each view mapBindings can fill. The loading_state layout is
        // included into the root at index 0 and lands at index 9, which the constructor reads as
        // loadingStateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        AddTeamMemberBindingImpl.sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{9}, new int[]{R.layout.loading_state});
        // Views without binding expressions are still found by id and placed at indices 10 to 16,
        // so the superclass can expose them as fields.
        final SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 10);
        viewIdMap.put(R.id.member_name_layout, 11);
        viewIdMap.put(R.id.member_relation_layout, 12);
        viewIdMap.put(R.id.divider1, 13);
        viewIdMap.put(R.id.full_access, 14);
        viewIdMap.put(R.id.divider2, 15);
        viewIdMap.put(R.id.divider4, 16);
    }

    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    public InverseBindingListener emailChangeListener;
    /**
     * One bit for each input. 0x1 is relation, 0x2 the status LiveData, 0x4 email, 0x8 name and
     * 0x10 fullAccess, matching onFieldChange ids 0 to 4. 0x20 is the fragment, 0x40 the team
     * member model, 0x80 the account view model and 0x100 a full rebind. The field is only read or
     * written inside synchronized(this).
     */
    public long mDirtyFlags;
    public InverseBindingListener nameChangeListener;
    public InverseBindingListener phoneChangeListener;
    public InverseBindingListener switchChangeListener;
    @Nullable
    public final LottieResourceBinding loadingStateBinding;
    /**
     * Kept across passes by executeBindings, so the switch keeps one listener object whose
     * fragment is refreshed.
     */
    public TeamMemberSwitchListener memberInfo;

    public AddTeamMemberBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings walks the inflated view once, using sIncludes and sViewsWithIds, to fill the
        // 17-slot array that the private constructor casts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, AddTeamMemberBindingImpl.sIncludes, AddTeamMemberBindingImpl.sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the superclass from this array.
    private AddTeamMemberBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] bindings) {
        // The 5 tells the superclass how many local LiveData fields it tracks: ids 0 to 4, as used
        // by updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 5, (View) bindings[13], (View) bindings[15], (View) bindings[16], (AppCompatTextView) bindings[14], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (TextInputEditText) bindings[1], (TextInputLayout) bindings[11], (TextInputEditText) bindings[4], (TextInputLayout) bindings[12], (AppCompatTextView) bindings[6], (TextView) bindings[7], (Button) bindings[8], (SwitchCompat) bindings[5], (Toolbar) bindings[10]);
        // Writes the edited email text back into emailLiveData and does nothing when the view
        // model or that LiveData is null. The write reaches onFieldChange(2), which rebinds
        // emailInput. TextViewBindingAdapter.setText skips text equal to what is already shown,
        // which stops the loop from repeating.
        this.emailChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(AddTeamMemberBindingImpl.this.emailInput);
                final boolean hasViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel != null;
                boolean hasData = false;
                if (hasViewModel) {
                    final ShareViewModel accountViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel;
                    if (accountViewModel.emailLiveData != null) {
                        hasData = true;
                    }
                    if (hasData) {
                        accountViewModel.emailLiveData.setValue(textString);
                    }
                }
            }
        };
        // Same round trip for the name input, written into nameLiveData and observed under id 3.
        this.nameChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(AddTeamMemberBindingImpl.this.nameInput);
                final boolean hasViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel != null;
                boolean hasData = false;
                if (hasViewModel) {
                    final ShareViewModel accountViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel;
                    if (accountViewModel.nameLiveData != null) {
                        hasData = true;
                    }
                    if (hasData) {
                        accountViewModel.nameLiveData.setValue(textString);
                    }
                }
            }
        };
        // The phoneInput text is stored in the view model's relation LiveData, which
        // executeBindings also reads back into phoneInput under id 0.
        this.phoneChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String textString = TextViewBindingAdapter.getTextString(AddTeamMemberBindingImpl.this.phoneInput);
                final boolean hasViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel != null;
                boolean hasData = false;
                if (hasViewModel) {
                    final ShareViewModel accountViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel;
                    if (accountViewModel.relation != null) {
                        hasData = true;
                    }
                    if (hasData) {
                        accountViewModel.relation.setValue(textString);
                    }
                }
            }
        };
        // Copies the switch state into fullAccess. The resulting onFieldChange(4) reruns the 0x190
        // block, which colours errorText and sets the switch.
        this.switchChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final boolean checked = AddTeamMemberBindingImpl.this.ownerSwitch.isChecked();
                final boolean hasViewModel = AddTeamMemberBindingImpl.this.mAccountViewModel != null;
                boolean hasData = false;
                if (hasViewModel) {
                    final MutableLiveData<Boolean> owner = AddTeamMemberBindingImpl.this.mAccountViewModel.fullAccess;
                    if (owner != null) {
                        hasData = true;
                    }
                    if (hasData) {
                        owner.setValue(checked);
                    }
                }
            }
        };
        // All bits stay set until invalidateAll, at the end of this constructor, replaces them
        // with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Drops the tags that mapBindings used to locate these views.
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.errorText.setTag(null);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.ownerSwitch.setTag(null);
        this.loadingStateBinding = (LottieResourceBinding) bindings[9];
        // Registering the include lets this binding count and run its pending bindings.
        this.setContainedBinding(this.loadingStateBinding);
        this.setRootTag(view);
        // Source ids 1–3 select the branch in _internalCallbackOnClick. They are wired to errorText,
        // titleText and submitButton respectively.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // watchers and click listeners.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the id given to
        // updateLiveDataRegistration, and fieldId 0 means the whole value changed. Each id sets
        // its own bit: id 3 sets 0x8, so executeBindings redoes only the name block. Returning
        // true asks for a rebind, while unknown ids or other fieldIds return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Each branch reads its target field at click time, so a null fragment or controller makes
        // the click do nothing.
        switch (sourceId) {
            default: {
                return;
            }
            case 3: {
                final ShareDialogController teamMemberModel = this.mTeamMemberModel;
                if (teamMemberModel != null) {
                    teamMemberModel.submitShare();
                    return;
                }
                return;
            }
            case 2: {
                final ShareDialogController teamMemberModel2 = this.mTeamMemberModel;
                if (teamMemberModel2 != null) {
                    teamMemberModel2.showTimerSheet();
                    return;
                }
                return;
            }
            case 1: {
                final AddTeamMemberFragment fragment = this.mFragment;
                if (fragment != null) {
                    // Checks run in order: first the view model's isValid, then the handler's
                    // email check. Each failure shows its own snackbar and stops, and navigation
                    // to showRestrictions happens only when both pass.
                    if (!fragment.viewModel.isValid()) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.mvr_error_msg, 0);
                        return;
                    }
                    if (!fragment.memberActionHandler.hasValidEmail()) {
                        SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.email_warning_message, 0);
                        return;
                    }
                    fragment.navController.navigate(new ActionOnlyNavDirections(R.id.showRestrictions));
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set; otherwise the answer comes from the included
            // loading-state binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.loadingStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x100 rather than adding to them. Every mask in
            // executeBindings contains 0x100, so this one bit rebinds everything. The include is
            // invalidated as well.
            this.mDirtyFlags = 256L;
        }
        this.loadingStateBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddTeamMemberFragment fragment = this.mFragment;
        final LiveData<Resource<Status>> statusLiveData = this.mStatusLiveData;
        final ShareViewModel accountViewModel = this.mAccountViewModel;
        TeamMemberSwitchListener switchListener;
        // 0x120 means the fragment changed or a full rebind is due. Without a fragment the switch
        // gets a null checked-change listener, so only the inverse listener remains.
        if ((dirtyFlags & 0x120L) != 0x0L && fragment != null) {
            switchListener = this.memberInfo;
            if (switchListener == null) {
                switchListener = new TeamMemberSwitchListener();
                this.memberInfo = switchListener;
            }
            switchListener.fragment = fragment;
        } else {
            switchListener = null;
        }
        Resource<Status> resource = null;
        // Status is read only when its LiveData was replaced or changed, or on a full rebind.
        // Otherwise resource stays null and is not used.
        if ((dirtyFlags & 0x102L) != 0x0L && statusLiveData != null) {
            resource = statusLiveData.getValue();
        }
        String phone = null;
        String email = null;
        String name = null;
        boolean checked = false;
        boolean actionEnabled = false;
        int actionColor = 0;
        // 0x19D collects the four view-model LiveData bits, the view-model bit and the full-rebind
        // bit. Each inner block tests its own LiveData bit plus 0x180.
        if ((dirtyFlags & 0x19DL) != 0x0L) {
            if ((dirtyFlags & 0x181L) != 0x0L) {
                final MutableLiveData<String> phoneData = accountViewModel != null ? accountViewModel.relation : null;
                // Moves observation to the current relation LiveData under id 0, or drops it when
                // there is none, so later value changes reach onFieldChange case 0. A new view
                // model (0x80) re-registers all four LiveData this way.
                this.updateLiveDataRegistration(0, phoneData);
                if (phoneData != null) {
                    phone = phoneData.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                final MutableLiveData<String> emailData = accountViewModel != null ? accountViewModel.emailLiveData : null;
                this.updateLiveDataRegistration(2, emailData);
                if (emailData != null) {
                    email = emailData.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                final MutableLiveData<String> nameData = accountViewModel != null ? accountViewModel.nameLiveData : null;
                this.updateLiveDataRegistration(3, nameData);
                if (nameData != null) {
                    name = nameData.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                final MutableLiveData<Boolean> owner = accountViewModel != null ? accountViewModel.fullAccess : null;
                this.updateLiveDataRegistration(4, owner);
                // safeUnbox turns a missing or null value into false. So with no view model the
                // switch is unchecked and errorText is white and enabled.
                checked = ViewDataBinding.safeUnbox(owner != null ? owner.getValue() : null);
                // The action view is enabled and white only while the switch is off.
                final boolean notChecked = !checked;
                dirtyFlags |= (notChecked ? 1024L : 512L);
                actionColor = ViewDataBinding.getColorFromResource(this.errorText, notChecked ? R.color.white : R.color.white_f4);
                actionEnabled = notChecked;
            }
        }
        // Passes the resource, possibly null, to the included loading-state layout.
        if ((dirtyFlags & 0x102L) != 0x0L) {
            this.loadingStateBinding.setResource(resource);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // Runs only on a full rebind. Watchers, click listeners and the email layout's error text
        // are installed once, not on every pass.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.emailChangeListener);
            ViewUtils.setError(this.emailLayout, this.emailLayout.getResources().getString(R.string.email_warning_message));
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.phoneChangeListener);
            this.errorText.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback2);
            this.submitButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.errorText, Converters.convertColorToDrawable(actionColor));
            this.errorText.setEnabled(actionEnabled);
            CompoundButtonBindingAdapter.setChecked(this.ownerSwitch, checked);
        }
        if ((dirtyFlags & 0x120L) != 0x0L) {
            // setListeners wraps the switch's listener so that switchChangeListener is also
            // notified on every check change.
            CompoundButtonBindingAdapter.setListeners(this.ownerSwitch, switchListener, this.switchChangeListener);
        }
        // The include runs its own pending bindings after this layout's views are updated.
        executeBindingsOn(this.loadingStateBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Routes each known variable id to its setter. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        boolean handled = true;
        if (205 == variableId) {
            this.setFragment((AddTeamMemberFragment)variable);
        }
        else if (564 == variableId) {
            this.setTeamMemberModel((ShareDialogController)variable);
        }
        else if (605 == variableId) {
            this.setStatusLiveData((LiveData<Resource<Status>>)variable);
        }
        else if (561 == variableId) {
            this.setAccountViewModel((ShareViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setAccountViewModel(@Nullable final ShareViewModel accountViewModel) {
        this.mAccountViewModel = accountViewModel;
        synchronized (this) {
            // 0x80 is in every view-model mask, so on the next pass all four LiveData are re-read
            // and re-registered against the new model.
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(561);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable final AddTeamMemberFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // 0x20 only affects the switch-listener block, because the click handler reads
            // mFragment when clicked.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setStatusLiveData(@Nullable final LiveData<Resource<Status>> statusLiveData) {
        // Registered under id 1 before being stored, so both a replacement and a value change set
        // 0x2.
        this.updateLiveDataRegistration(1, statusLiveData);
        this.mStatusLiveData = statusLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void setTeamMemberModel(@Nullable final ShareDialogController teamMemberModel) {
        this.mTeamMemberModel = teamMemberModel;
        synchronized (this) {
            // This bit matches no mask in executeBindings. Clicks read mTeamMemberModel directly,
            // so no view needs updating.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(564);
        super.requestRebind();
    }

    /**
     * Checked-change listener for ownerSwitch, created and kept by executeBindings with the
     * current fragment. Its fragment must be set before the switch changes.
     */
    public static class TeamMemberSwitchListener implements CompoundButton.OnCheckedChangeListener
    {
        public AddTeamMemberFragment fragment;

        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            // When fullAccess is true, errorText gets a white background and is enabled. When
            // false, it gets white_f4 and is disabled.
            final AddTeamMemberFragment fragment = this.fragment;
            // The state comes from isOwner(), not isChecked. Its value must be non-null, because
            // it is unboxed.
            if (fragment.viewModel.fullAccess.getValue()) {
                fragment.binding.errorText.setBackgroundColor(fragment.getResources().getColor(R.color.white));
                fragment.binding.errorText.setEnabled(true);
            }
            else {
                fragment.binding.errorText.setBackgroundColor(fragment.getResources().getColor(R.color.white_f4));
                fragment.binding.errorText.setEnabled(false);
            }
        }
    }
}
