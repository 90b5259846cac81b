/*
 * Binds a change-primary-number screen to four variables: a login view model, a fragment, a
 * country-code adapter and a ChangeNumberState holder. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under a lock and pushes
 * only the affected values into the views. Two-way binding runs the other way: typing in
 * phoneNumberInput writes viewModel.newEmail, and spinner selection writes resourceStatus.number.
 * A click on labelText reaches _internalCallbackOnClick, which checks the entered number and, if
 * it passes, posts a Contact to the view model's contactRequest.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import app.ui.adapter.CountryCodeAdapter;
import callback.ClickHandlers;
import app.config.PermissionUtils;
import app.util.ChangeNumberState;
import app.util.ViewUtils;

/**
 * Dirty bits: 0x1 number field, 0x2 loadingView, 0x4 contactResult, 0x8 resourceStatus, 0x10
 * viewModel, 0x20 fragment, 0x40 countryPicker, 0x80 full refresh; every mask tested in
 * executeBindings includes 0x80.
 */
public class ChangePrimaryNumberBinding extends BtChangePrimaryNumberBinding implements ClickHandlers.ClickCallback {

    /**
     * Assigned in the static block; describes the loading_state layout included at binding slot 5
     * under root slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar and title view ids to slots 6 and 7, so mapBindings finds views that carry
     * ids but no binding expressions.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Reverse path for the number field; executeBindings attaches it as a text watcher only on a
     * full refresh (bit 0x80).
     */
    public InverseBindingListener numberinputandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String numberInputText = TextViewBindingAdapter.getTextString(phoneNumberInput);
                    // localize variables for thread safety
                    BtLoginViewModel viewModel = mViewModel;
                    // Until a view model is set, typed text is not stored anywhere.
                    if (viewModel != null) {
                        viewModel.newEmail.setValue(numberInputText);
                    }
                }
            };
    /**
     * Reverse path for the spinner, handed to ChangeNumberState.setSelectedValue so a user
     * selection writes back into the holder.
     */
    public InverseBindingListener stateandroidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String selectedValue = ChangeNumberState.getSelectedValue(countrySpinner);
                    // localize variables for thread safety
                    ChangeNumberState resourceStatus = mResourceStatus;
                    // Both the holder and its number field must be non-null before the selected
                    // value is stored.
                    if (resourceStatus != null) {
                        ObservableField<String> resourceStatusNumber = resourceStatus.number;
                        if (resourceStatusNumber != null) {
                            resourceStatusNumber.set(selectedValue);
                        }
                    }
                }
            };
    /**
     * A ClickHandlers with source id 1 that forwards to _internalCallbackOnClick; attached to
     * labelText during the first full binding.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public ChangePrimaryNumberBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 slots (0 to 7), including the
        // included loading layout.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChangePrimaryNumberBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching local ids 0
        // to 2 in onFieldChange. The slot indexes used here must match sIncludes and
        // sViewsWithIds.
        super(
                bindingComponent,
                root,
                3,
                (TextInputEditText) bindings[3],
                (AppCompatTextView) bindings[4],
                (TextInputLayout) bindings[2],
                (AppCompatTextView) bindings[7],
                (LottieResourceBinding) bindings[5],
                (AppCompatSpinner) bindings[1],
                (Toolbar) bindings[6]);
        // Views located through layout tags have those tags cleared once they are mapped.
        this.phoneNumberInput.setTag(null);
        this.labelText.setTag(null);
        this.phoneNumberLayout.setTag(null);
        // Registers the included binding so lifecycle and pending-binding state reach it.
        this.setContainedBinding(this.loadingView);
        ConstraintLayout constraintlayout = (ConstraintLayout) bindings[0];
        constraintlayout.setTag(null);
        this.countrySpinner.setTag(null);

        // mCallback1 is created next, and invalidateAll then sets 0x80 so the first
        // executeBindings performs the one-time setup.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read at click time; with no fragment set, the click does nothing.
        BtChangePrimaryNumberFragment fragment = mFragment;
        if (fragment != null) {
            final Context context = getRoot().getContext();
            // the number must be 6 to 20 characters long and pass the phone check
            if (fragment.viewModel.newEmail.getValue() != null
                    && fragment.viewModel.newEmail.getValue().length() >= 6
                    && fragment.viewModel.newEmail.getValue().length() <= 20
                    && PermissionUtils.isValidPhone(fragment.viewModel.newEmail.getValue().toString())) {
                // The new value is the email value followed by newEmail; for example "+91" and
                // "9876543210" give "+919876543210".
                Contact contact;
                // An existing Contact is reused and only its type and value are overwritten;
                // otherwise a fresh one is built.
                if (fragment.viewModel.contactRequest.getValue() == null) {
                    contact = new Contact();
                    contact.setContactType("PRIMARY_NUMBER");
                    contact.setNewValue(fragment.viewModel.email.getValue()+fragment.viewModel.newEmail.getValue());
                } else {
                    contact = fragment.viewModel.contactRequest.getValue();
                    contact.setContactType("PRIMARY_NUMBER");
                    contact.setNewValue(fragment.viewModel.email.getValue()+fragment.viewModel.newEmail.getValue());
                }
                // LiveData.setValue must run on the main thread, which holds for a click callback.
                fragment.viewModel.contactRequest.setValue(contact);
            } else  {
                // Shown when the number is null, shorter than 6 or longer than 20 characters, or
                // fails isValidPhone; for example "12345" has 5 characters and lands here.
                SnackbarUtils.showSnackbar(context,
                        R.string.mobile_number_empty_warning,
                        0);
            }

            // Runs on every click, valid or not; LiveData ignores a repeat observe call that uses
            // the same observer and owner.
            fragment.viewModel.contactResult.observe(fragment.getViewLifecycleOwner(),fragment.statusObserver);

        }
    }

    @Override
    public void setResourceStatus(@Nullable ChangeNumberState ResourceStatus) {
        // Setter pattern: store the value, set its dirty bit, notify property id 39, then schedule
        // a rebind.
        this.mResourceStatus = ResourceStatus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ChangeNumberState resourceStatus = mResourceStatus;
        BtLoginViewModel viewModel = mViewModel;
        CountryCodeAdapter countryPicker = mCountryPicker;
        String resourceStatusNumberGet = null;
        // 0x89 means a full refresh (0x80), a replaced holder (0x8) or a change to its number
        // field (0x1).
        if ((dirtyFlags & 0x89L) != 0L) {
            ObservableField<String> resourceStatusNumber = null;
            if (resourceStatus != null) {
                resourceStatusNumber = resourceStatus.number;
            }
            // Moves the slot 0 listener to the current observable, or clears it when null; later
            // changes return through onFieldChange case 0 as bit 0x1.
            updateRegistration(0, resourceStatusNumber);
            if (resourceStatusNumber != null) {
                resourceStatusNumberGet = resourceStatusNumber.get();
            }
        }
        String viewModelNewEmail = null;
        // 0x90 means a full refresh or a replaced view model.
        if ((dirtyFlags & 0x90L) != 0L && viewModel != null) {
            viewModelNewEmail = viewModel.newEmail.getValue();
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            // A null view model clears the text; TextViewBindingAdapter.setText skips unchanged
            // text, which prevents a loop with the text watcher.
            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelNewEmail);
        }
        // One-time wiring that runs only when invalidateAll has set 0x80.
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, numberinputandroidTextAttrChanged);
            this.labelText.setOnClickListener(mCallback1);
            ViewUtils.applyTextStyle(this.labelText, getRoot().getContext());
            TextInputLayout numberLayout = this.phoneNumberLayout;
            // the looked-up string is not used
            numberLayout.getResources().getString(R.string.phone_warning_message);
            ViewUtils.applyLayoutStyle(numberLayout);
        }
        // 0xc0 means a full refresh or a replaced adapter.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.countrySpinner.setAdapter(countryPicker);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            // The selection is applied after the adapter is set above, so the spinner already
            // holds its items.
            ChangeNumberState.setSelectedValue(this.countrySpinner, resourceStatusNumberGet, stateandroidTextAttrChanged);
        }
        // The included layout's bindings run after this binding's own bindings.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setFragment(@Nullable BtChangePrimaryNumberFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Bit 0x20 is not tested in executeBindings; the fragment is only read when a click
        // happens.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BtLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setCountryPicker(@Nullable CountryCodeAdapter CountryPicker) {
        this.mCountryPicker = CountryPicker;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 drives the 0xc0 block that sets the spinner adapter.
        notifyPropertyChanged(604);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included loading binding
        // has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-refresh bit already covers every block.
            mDirtyFlags = 0x80L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration slots; returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeResourceStatusNumber((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCountryCode((LottieResourceBinding) object, fieldId);
            case 2:
                return onChangeViewModelContactResult((LiveData<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResourceStatusNumber(
            ObservableField<String> ResourceStatusNumber, int fieldId) {
        // Only field id 0 counts, meaning a change to the whole observable; other ids return
        // false.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeCountryCode(
            LottieResourceBinding CountryCode, int fieldId) {
        // Sets 0x2, which keeps hasPendingBindings true, but no block in executeBindings tests
        // this bit.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }

    private boolean onChangeViewModelContactResult(
            LiveData<?> ViewModelContactResult, int fieldId) {
        // Sets 0x4, which no mask in executeBindings includes.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Property ids: 39 resourceStatus, 57 viewModel, 52 fragment, 604 countryPicker, 608
        // status. Any other id returns false.
        if (39 == variableId) {
            setResourceStatus((ChangeNumberState) variable);
        } else if (57 == variableId) {
            setViewModel((BtLoginViewModel) variable);
        } else if (52 == variableId) {
            setFragment((BtChangePrimaryNumberFragment) variable);
        } else if (604 == variableId) {
            setCountryPicker((CountryCodeAdapter) variable);
        } else if (608 == variableId) {
            setStatus((LiveData<Resource<StatusResponse>>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatus(@Nullable LiveData<Resource<StatusResponse>> casaStatus) {
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Runs once when the class loads, before any constructor calls mapBindings with these
        // tables.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 includes loading_state, bound at slot 5 as loadingView.
        sIncludes.setIncludes(
                0,
                new String[] {"loading_state"},
                new int[] {5},
                new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.change_pri_number_title_tv, 7);
    }
}
