/*
 * Binds a change-email screen to an AccountViewModel and also binds an included loading_state
 * layout. The input field shows the model's errorMessage LiveData, and edits in the field are
 * written back to it. The ClickCallback method checks that text and stores it as an EMAIL Contact
 * in contactInput. Setters and change callbacks only OR bits into mDirtyFlags under a lock and
 * then request a rebind. executeBindings later takes and clears those bits, then applies only the
 * parts whose bits are set.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.AccountViewModel;
import com.jalbebex.android.app.ui.account.BtChangeEmailFragment;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.config.PermissionUtils;
import app.util.ViewUtils;
import callback.ClickHandler;

public class ChangeEmailBinding extends FragmentChangeEmailBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View.OnClickListener clickListener;
    // writes the edited text back into the view model
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailValue = TextViewBindingAdapter.getTextString(inputField);
            AccountViewModel viewModel = mAccountViewModel;
            // With no view model set, edits stay only in the view.
            if (viewModel != null) {

                MutableLiveData<String> errorMessage = viewModel.errorMessage;

                // The equality check skips the write when the text already matches, for example
                // right after executeBindings has copied errorMessage into the field.
                if (!emailValue.equals(errorMessage.getValue())) {
                    errorMessage.setValue(emailValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 loadingState changed, 0x2 its LiveData changed, 0x8 view model replaced, 0x10 full
     * invalidation; always read or written inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        // Seven binding slots: root view 0 embeds loading_state, and its binding is placed in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{4}, new int[]{R.layout.loading_state});
        // Toolbar and title view have ids but no expressions; they get slots 5 and 6 so the
        // superclass can hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.change_email_address_title_tv, 6);
    }

    @Override
    public void setStatusResource(@Nullable LiveData<Resource<StatusResponse>> statusResource) {

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Work is also pending if the included binding still has unapplied changes of its own.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its LiveData updates follow the same
        // lifecycle.
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 51, 608 and 55 return true and any other id returns false. Each branch casts, so a
        // value of the wrong type throws ClassCastException; 55 is passed to setViewModel.
        if (51 == variableId) {
            BtChangeEmailFragment fragment = (BtChangeEmailFragment) variable;
        } else if (608 == variableId) {
            LiveData loadingResult = (LiveData) variable;
        } else if (55 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public ChangeEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChangeEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Two local fields are declared for observation; they are ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2,
                ((AppCompatTextView) bindings[6]),
                ((AppCompatTextView) bindings[3]),
                ((TextInputEditText) bindings[2]),
                ((TextInputLayout) bindings[1]),
                ((LottieResourceBinding) bindings[4]),
                ((Toolbar) bindings[5]));
        this.mDirtyFlags = -1;
        // Clears the tags mapBindings used to find views, then tags the root with this binding.
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        setContainedBinding(this.loadingState);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        // Built before invalidateAll so the first executeBindings has a listener to attach.
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the -1 set above with 0x10, the bit that triggers the one-time setup.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel ViewModel) {
        this.mAccountViewModel = ViewModel;
        synchronized (this) {
            // Example: 0x10 left over from construction plus 0x8 gives 0x18, so both the setup
            // block and the text block run. A later call alone leaves 0x8, and 0x8 & 0x10 is 0, so
            // only the text is refreshed.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private boolean onChangeLoadingStateResult(LottieResourceBinding loadingStateResult, int fieldId) {
        // Field id 0 means the whole observed object changed; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingStateLoadingResult(LiveData loadingStateLoadingResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are read and zeroed in one locked step, so bits that setters add during binding
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String errorMessageGet = null;
        AccountViewModel viewModel = mAccountViewModel;
        long dirtyFlagsOrZero = 0L;
        // 0x18 means a new view model or a full invalidation. errorMessageGet stays null without a
        // view model, which clears the field.
        dirtyFlagsOrZero = ((dirtyFlags) & (((0x18L))));
        if (dirtyFlagsOrZero != 0) {
            if (viewModel != null) {

                // read viewModel.errorMessage
                MutableLiveData<String> viewModelErrorMessage = viewModel.errorMessage;

                // read viewModel.errorMessage.getValue()
                errorMessageGet = viewModelErrorMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // One-time setup: click listener, clickable styling, watcher and warning text are
            // attached only on full invalidation.
            this.titleText.setOnClickListener(this.clickListener);
            ViewUtils.makeClickable(titleText, getRoot().getContext());
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.emailWatcher);
            TextInputLayout inputLayout = this.inputLayout;
            ViewUtils.setWarningMessage(inputLayout, inputLayout.getResources().getString(R.string.email_warning_message));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, errorMessageGet);
        }

        // The included layout applies its own pending bindings last.
        executeBindingsOn(loadingState);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits, since 0x10 already forces every
            // block to run.
            mDirtyFlags = 0x10L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding itself and 1 is its LiveData; other ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingStateResult((LottieResourceBinding) object, fieldId);
            case 1:
                return onChangeLoadingStateLoadingResult((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        AccountViewModel viewModel = mAccountViewModel;

        if (viewModel != null) {

            Context context = getRoot().getContext();
            // Validates the text held in errorMessage, which emailWatcher keeps in step with the
            // field.
            boolean validEmail = PermissionUtils.isValidEmail(viewModel.errorMessage.getValue());
            if (validEmail) {
                Contact contact;
                // An existing Contact is reused and overwritten, and a new one is made only when
                // contactInput is empty. Example: empty contactInput with valid text gives a new
                // Contact of type EMAIL holding that text.
                if (viewModel.contactInput.getValue() == null) {
                    contact = new Contact();
                    contact.setContactType("EMAIL");
                    contact.setNewValue(viewModel.errorMessage.getValue());
                } else {
                    contact = viewModel.contactInput.getValue();
                    contact.setContactType("EMAIL");
                    contact.setNewValue(viewModel.errorMessage.getValue());
                }
                // LiveData.setValue notifies observers even when the same Contact instance is
                // stored again; it must be called on the main thread.
                viewModel.contactInput.setValue(contact);
            } else {
                // Invalid text shows the same warning string that the layout sets on inputLayout.
                SnackbarUtils.showSnackbar(context, R.string.email_warning_message, 0);
            }
        }
    }
}
