/*
 * Binds a phone-number update screen with two-way text fields. Setters store the country state,
 * view model, result LiveData, spinner adapter and fragment, each setting a bit in mDirtyFlags,
 * and executeBindings rewrites only the views those bits affect. Three InverseBindingListener
 * fields copy edits from the two text inputs and the country spinner back into the model objects.
 * Two ClickHandler callbacks send toolbar and submit-button clicks into _internalCallbackOnClick
 * by source number. The country text ObservableField and the result LiveData are observed as local
 * fields 0 and 1, and their changes return through onFieldChange as bits 0x1 and 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.accounts.AccountUpdateViewModel;
import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;
import app.util.ViewUtils;
import callback.ClickHandler;

public class UpdatePhoneNumberBindingImpl extends UpdatePhoneNumberBinding
        implements ClickHandler.ClickCallback {

    /**
     * Marks the root, slot 0, as including loading_state, which is bound into slot 7 of a
     * nine-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the untagged number_pwdlayout view to slot 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Click listeners created in the constructor with source ids 1 and 2; executeBindings attaches
     * 1 to the toolbar and 2 to the submit button.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // listeners
    public InverseBindingListener passwordWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Two-way binding for phoneInput: the text goes to setPasswordInput of the
                    // current model, and nothing happens while no model is set.
                    String password = TextViewBindingAdapter.getTextString(phoneInput);
                    final AccountUpdateViewModel phoneModel1 = UpdatePhoneNumberBindingImpl.this.mPhoneModel;
                    boolean phoneModelJavaLangObjectNull = (phoneModel1) != (null);
                    if (phoneModelJavaLangObjectNull) {
                        phoneModel1.setPasswordInput(password);
                    }
                }
            };
    public InverseBindingListener countryCodeWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Reads the spinner's selected code and writes it to country.text when both
                    // the state and its field exist; a change reported from that field sets bit
                    // 0x1, which reapplies the selection through setSelectedCode.
                    String text = ChangeNumberState.getSelectedCode(countrySpinner);
                    final ChangeNumberState country = UpdatePhoneNumberBindingImpl.this.mCountry;
                    boolean countryJavaLangObjectNull = (country) != (null);
                    if (countryJavaLangObjectNull) {
                        androidx.databinding.ObservableField<java.lang.String> text1 = country.text;
                        boolean textJavaLangObjectNull = (text1) != (null);
                        if (textJavaLangObjectNull) {
                            text1.set(((java.lang.String) (text)));
                        }
                    }
                }
            };
    public InverseBindingListener phoneNumberWatcher =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Copies codeInput into phoneModel.phoneNumber only when the text differs from
                    // the stored value; text 555 against a stored 555 skips setValue, so
                    // re-applying the same text does not set the LiveData again. A null stored
                    // value always counts as changed.
                    String phoneNumberInput = TextViewBindingAdapter.getTextString(codeInput);
                    final AccountUpdateViewModel phoneModel1 = UpdatePhoneNumberBindingImpl.this.mPhoneModel;
                    boolean phoneModelJavaLangObjectNull = (phoneModel1) != (null);
                    boolean phoneNumberChanged = false;
                    if (phoneModelJavaLangObjectNull) {
                        String PhoneNumber = phoneModel1.phoneNumber.getValue();
                        phoneNumberChanged = !phoneNumberInput.equals(PhoneNumber);
                    }
                    if (phoneNumberChanged) {
                        phoneModel1.phoneNumber.setValue(phoneNumberInput);
                    }
                }
            };
    /**
     * Bits: 0x1 country text changed, 0x2 update result, 0x4 country, 0x8 fragment, 0x10 phone
     * model, 0x20 spinner adapter, 0x40 full invalidation; -1 marks all dirty until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    // views
    @Nullable
    public final LottieResourceBinding loadingStateBinding;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"loading_state"}, new int[]{7}, new int[]{R.layout.loading_state
        });
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.number_pwdlayout, 8);
    }

    public UpdatePhoneNumberBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private UpdatePhoneNumberBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 2 reserves slot 0 for country.text and slot 1 for the update-result
        // LiveData.
        super(
                bindingComponent,
                root,
                2,
                (com.google.android.material.textfield.TextInputEditText)
                        bindings[5],
                (com.google.android.material.textfield.TextInputLayout)
                        bindings[8],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[2],
                (com.google.android.material.textfield.TextInputEditText)
                        bindings[4],
                (com.google.android.material.textfield.TextInputLayout)
                        bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout)
                        bindings[0],
                (androidx.appcompat.widget.AppCompatButton) bindings[6],
                (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.loadingStateBinding =
                (LottieResourceBinding)
                        bindings[7];
        // The included loading_state binding becomes a child, so its rebinds, invalidation and
        // lifecycle owner follow this binding.
        setContainedBinding(this.loadingStateBinding);
        this.phoneInput.setTag(null);
        this.countrySpinner.setTag(null);
        this.codeInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Both listeners exist before invalidateAll, so the first executeBindings, run with bit
        // 0x40, can attach them.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int source, View view) {
        // Source 1 is the toolbar: it clears email validation and goes back through the fragment's
        // activity; source 2 is the submit button and asks the model to submit with the root
        // view's context. Each case does nothing while its target is null.
        switch (source) {
            case 1: {

                UpdatePhoneNumberFragment fragment1 = this.mFragment;
                boolean fragmentJavaLangObjectNull = (fragment1) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment1.accountViewModel.clearEmailValidation();
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the click arrives.
                    fragment1.requireActivity().onBackPressed();
                }
                break;
            }
            case 2: {

                AccountUpdateViewModel phoneModel1 = this.mPhoneModel;
                boolean phoneModelJavaLangObjectNull = (phoneModel1) != (null);
                if (phoneModelJavaLangObjectNull) {

                    phoneModel1.submitPhoneChange(this.getRoot().getContext());
                }
                break;
            }
        }
    }

    @Override
    public void setCountry(@Nullable ChangeNumberState Country) {
        // Bit 0x4 belongs to mask 0x45, so a new country state re-registers its text field and
        // reapplies the spinner selection.
        this.mCountry = Country;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass keeps its
        // bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        final ChangeNumberState country = this.mCountry;
        final AccountUpdateViewModel phoneModel = this.mPhoneModel;
        final LiveData<Resource<StatusResponse>> updateResult = this.mUpdateResult;
        final CountryCodeAdapter verifyState = this.mVerifyState;
        java.lang.String CountryGetText = null;
        java.lang.String phoneModelGetPasswordInput = null;
        boolean phoneModelIsPrimaryContact = false;
        java.lang.String toolbarAndroidStringChangePrimaryNumberToolbarAndroidStringChangeSecondaryNumber = null;
        java.lang.String phoneModelGetPhoneNumber = null;
        Resource<StatusResponse> updateResultGetValue = null;

        // Mask 0x45 covers a text change (0x1), a new country (0x4) and invalidateAll (0x40).
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.ObservableField<java.lang.String> countryText = null;
            if (country != null) {
                // read country.text
                countryText = country.text;
            }
            // Points local field 0 at the current country.text, replacing any earlier observation;
            // this runs even when the field is null.
            updateRegistration(0, countryText);

            if (countryText != null) {
                // read country.text.get()
                CountryGetText = countryText.get();
            }
        }

        // Mask 0x50 covers setPhoneModel (0x10) and invalidateAll; with no model the values stay
        // null and false, so the toolbar shows the secondary-number title.
        if ((dirtyFlags & 0x50L) != 0) {

            if (phoneModel != null) {
                // read phoneModel.getPasswordInput()
                phoneModelGetPasswordInput = phoneModel.getPasswordInput();
                // read phoneModel.isPrimaryContact
                phoneModelIsPrimaryContact = phoneModel.isPrimaryContact;
                // read phoneModel.getPhoneNumber()
                phoneModelGetPhoneNumber = phoneModel.getPhoneNumber();
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (phoneModelIsPrimaryContact) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read phoneModel.isPrimaryContact ? @string/change_primary_number : @string/change_secondary_number
            toolbarAndroidStringChangePrimaryNumberToolbarAndroidStringChangeSecondaryNumber =
                    phoneModelIsPrimaryContact
                            ? ((toolbar).getResources().getString(R.string.change_primary_number))
                            : ((toolbar).getResources().getString(R.string.change_secondary_number));
        }

        // Mask 0x42 covers a new LiveData from setUpdateResult, a value change inside it reported
        // through onFieldChange, and invalidateAll; a null LiveData yields a null resource.
        if ((dirtyFlags & 0x42L) != 0) {

            if (updateResult != null) {
                // read updateResult.getValue()
                updateResultGetValue = updateResult.getValue();
            }
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // The resource goes to the loading_state child, whose own pass runs at
            // executeBindingsOn at the end.
            this.loadingStateBinding.setResource(updateResultGetValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // TextViewBindingAdapter.setText leaves a field alone when its current text already
            // matches, which keeps the cursor in place during two-way edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput,
                    phoneModelGetPasswordInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput,
                    phoneModelGetPhoneNumber);
            this.toolbar.setTitle(
                    toolbarAndroidStringChangePrimaryNumberToolbarAndroidStringChangeSecondaryNumber);
        }
        // Only invalidateAll sets 0x40, so the watchers, error reset, submit setup and click
        // listeners are wired once per full invalidation and not on each change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    passwordWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    phoneNumberWatcher);
            this.phoneLayout
                    .getResources()
                    .getString(R.string.phone_warning_message);
            ViewUtils.clearError(this.phoneLayout);

            this.submitButton.setOnClickListener(mCallback2);
            ViewUtils.setupSubmit(this.submitButton, this.getRoot().getContext());

            this.toolbar.setOnClickListener(mCallback1);
        }
        // Mask 0x60: a new spinner adapter from setVerifyState, or invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) {
            this.countrySpinner.setAdapter(verifyState);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Runs after setAdapter above, so the code is selected against the current adapter;
            // countryCodeWatcher is passed along for the reverse direction.
            ChangeNumberState.setSelectedCode(this.countrySpinner, CountryGetText, countryCodeWatcher);
        }
        executeBindingsOn(loadingStateBinding);
    }

    @Override
    public void setVerifyState(@Nullable CountryCodeAdapter VerifyState) {
        this.mVerifyState = VerifyState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(603);
        super.requestRebind();
    }

    @Override
    public void setUpdateResult(@Nullable LiveData<Resource<StatusResponse>> UpdateResult) {
        // Points local field 1 at the new LiveData; its value changes reach onFieldChange once a
        // lifecycle owner is set.
        updateLiveDataRegistration(1, (LiveData<Resource<StatusResponse>>) UpdateResult);

        this.mUpdateResult = UpdateResult;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(608);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable UpdatePhoneNumberFragment Fragment) {
        // Bit 0x8 is in no executeBindings mask because the fragment is read only when the toolbar
        // click fires.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(655);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has bits left or the loading_state child does.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPhoneModel(@Nullable AccountUpdateViewModel PhoneModel) {
        this.mPhoneModel = PhoneModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(656);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 and drops other bits, because every mask in executeBindings includes
            // 0x40.
            mDirtyFlags = 0x40L;
        }
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is country.text and field 1 the update result; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeCountryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeUpdateResult((LiveData<Resource<StatusResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCountryText(
            androidx.databinding.ObservableField<java.lang.String> CountryText, int fieldId) {
        // Only field id 0 counts; it sets bit 0x1, part of mask 0x45, so the spinner selection is
        // reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpdateResult(LiveData<Resource<StatusResponse>> UpdateResult, int fieldId) {
        // A LiveData change sets bit 0x2, so the next pass reads its value and forwards it to
        // loading_state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child shares the owner, so LiveData it observes follows the same lifecycle.
        loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the property ids that the setters pass to notifyPropertyChanged; unknown
        // ids return false, and an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (40 == variableId) {
            setCountry((ChangeNumberState) variable);
        } else if (655 == variableId) {
            setFragment((UpdatePhoneNumberFragment) variable);
        } else if (656 == variableId) {
            setPhoneModel((AccountUpdateViewModel) variable);
        } else if (608 == variableId) {
            setUpdateResult((LiveData<Resource<StatusResponse>>) variable);
        } else if (603 == variableId) {
            setVerifyState((CountryCodeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
