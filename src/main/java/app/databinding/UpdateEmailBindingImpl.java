/*
 * Binds the update-email form together with an included loading-state layout: the view model
 * supplies the text in emailInput, and the emailStatus LiveData drives the included
 * LottieResourceBinding. setEmailStatus registers the LiveData in observable slot 0, so each
 * change reaches onFieldChange, sets bit 0x1 and leads to a rebind that passes the current
 * Resource to the included binding. Edits in emailInput flow back through emailChangeListener into
 * the view model, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also drive the included binding, so both stay in step.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import app.accounts.AccountUpdateViewModel;
import app.util.ViewUtils;

public class UpdateEmailBindingImpl extends UpdateEmailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    /**
     * 0x1 email status, 0x2 view model, 0x8 full rebind.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final LottieResourceBinding loadingStateBinding;

    public UpdateEmailBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // includedLayouts and viewIdIndexes are assigned in the static block at the end of the
        // class, which runs before any constructor, so both are ready here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, includedLayouts, viewIdIndexes));
    }

    // Receives the mapped layout views so they can be handed to the base binding.
    private UpdateEmailBindingImpl(DataBindingComponent component, View root, Object[] layouts) {
        // The 1 reserves the observable slot used by setEmailStatus and onFieldChange.
        super(component, root, 1, (TextInputEditText) layouts[1], (TextInputLayout) layouts[5],
                (TextInputEditText) layouts[6], (TextInputLayout) layouts[2], (AppCompatTextView) layouts[7],
                (Toolbar) layouts[4]);

        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        ((ConstraintLayout) layouts[0]).setTag(null);

        // mapBindings puts the included binding in slot 3 because includedLayouts names that
        // index; setContainedBinding then links it to this binding.
        loadingStateBinding = (LottieResourceBinding) layouts[3];
        setContainedBinding(this.loadingStateBinding);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // Also invalidates the included binding, so a full rebind refreshes it too.
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean wasMatched = false;
        if (654 == variableId) {
            setViewModel((AccountUpdateViewModel) variable);
            wasMatched = true;
        } else if (653 == variableId) {
            UpdateEmailFragment fragment = (UpdateEmailFragment) variable;
            wasMatched = true;
        } else if (608 == variableId) {
            setEmailStatus((LiveData<Resource<StatusResponse>>) variable);
            wasMatched = true;
        }
        return wasMatched;
    }

    @Override
    public void setViewModel(@Nullable AccountUpdateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(654);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable UpdateEmailFragment fragment) {
    }

    @Override
    public void setEmailStatus(@Nullable LiveData<Resource<StatusResponse>> emailStatus) {
        // Registers the new LiveData in slot 0 in place of any earlier one, so its changes reach
        // onFieldChange.
        updateLiveDataRegistration(0, emailStatus);
        this.mEmailStatus = emailStatus;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(608);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed only while a lifecycle owner is set, so the included binding is
        // given the same owner.
        this.loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onFieldChangeEmailStatus(LiveData<Resource<StatusResponse>> emailStatus, int fieldId) {

        boolean wasMatched = false;
        // Only field 0 of slot 0 sets the status bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            wasMatched = true;
        }
        return wasMatched;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean wasMatched = false;
        switch (localFieldId) {
            case 0:
                wasMatched = onFieldChangeEmailStatus((LiveData<Resource<StatusResponse>>) object, fieldId);
        }
        return wasMatched;
    }

    /**
     * The view-to-model half of the two-way text binding: on each change in emailInput it reads
     * the text and passes it to setCountryCode, and the edit is dropped when no view model is set.
     */
    public InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelCountryCodeInputGetValue = TextViewBindingAdapter.getTextString(emailInput);

            // viewModel != null
            boolean viewModelJavaLangObjectNull = (mViewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                mViewModel.setCountryCode(viewModelCountryCodeInputGetValue);
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCountryCodeInputGetValue = null;
        AccountUpdateViewModel viewModel = this.mViewModel;
        LiveData<Resource<StatusResponse>> emailStatus = this.mEmailStatus;
        Resource<StatusResponse> emailStatusGetValue = null;

        // 0xa covers full rebind and view model; countryCodeInput is not observed here, so a
        // change to it shows only after setViewModel or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                viewModelCountryCodeInputGetValue = viewModel.countryCodeInput.getValue();
            }
        }
        // 0x9 covers full rebind and status; a null LiveData or one with no value yields a null
        // Resource.
        if ((dirtyFlags & 0x9L) != 0) {
            if (emailStatus != null) {
                emailStatusGetValue = emailStatus.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setText leaves the view alone when the text already matches, so writing back the
            // value just typed does not loop through the watcher.
            TextViewBindingAdapter.setText(this.emailInput, viewModelCountryCodeInputGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full bind because the listener object is fixed.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailChangeListener);
            ViewUtils.setWarningMessage(emailLayout, emailLayout.getResources().getString(R.string.email_warning_message));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingStateBinding.setResource(emailStatusGetValue);
        }
        // Runs the included binding's pending work in this same pass, on every pass, even when no
        // local bit was set.
        ViewDataBinding.executeBindingsOn(loadingStateBinding);
    }

    static {
        // 8 is the slot count; index 0, the root, includes the loading_state layout, whose binding
        // lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[]{"loading_state"},
                new int[]{3},
                new int[]{R.layout.loading_state});
        viewIdIndexes = new SparseIntArray();
        // Views without binding expressions take fixed slots 4 to 7.
        viewIdIndexes.put(R.id.toolbar, 4);
        viewIdIndexes.put(R.id.email_layout, 5);
        viewIdIndexes.put(R.id.email_password, 6);
        viewIdIndexes.put(R.id.sign_up_button, 7);
    }

}
