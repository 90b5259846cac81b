/*
 * Concrete binding for the forgot-password layout: it maps the inflated views into slots, wires in
 * an included loading-state binding, and redraws views from a view model, a fragment and an
 * observed LiveData result. Each setter stores a variable, sets its bit in dirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits and touches only the views whose
 * masks match. Text typed in the e-mail field flows back into the view model through an inverse
 * listener. Title and toolbar clicks arrive as numbered callbacks in _internalCallbackOnClick,
 * which either navigates back or validates the address and posts a reset request.
 */
package app.databinding;

import android.util.Patterns;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import callback.OnClickListener;
import app.config.PermissionUtils;
import app.util.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.android.app.ui.account.ForgotPasswordViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: slot 0, the root, contains the loading_state layout bound
     * into slot 5, and the table is sized for all 11 binding slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the ids of views that carry no binding expressions to slots 6 through 10, so
     * mapBindings can still find them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Binding of the included loading layout. It receives the result resource and shares this
     * binding's lifecycle owner and invalidation.
     */
    @Nullable
    public final LottieResourceBinding mboundView5;

    @Nullable
    public final View.OnClickListener mCallback20;

    @Nullable
    public final View.OnClickListener mCallback21;

    // Writes text typed into the e-mail field back to the view model
    public InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelEmailInput = TextViewBindingAdapter.getTextString(emailAddrress);
            ForgotPasswordViewModel viewModel = mViewModel;
            // The equality check skips writing a value the LiveData already holds, so binding the
            // same text back into the field does not set it again.
            if (viewModel != null && !viewModelEmailInput.equals(viewModel.emailInput.getValue())) {
                viewModel.emailInput.setValue(viewModelEmailInput);
            }
        }
    };
    /**
     * Bits: 0x1 result, 0x2 view model, 0x4 fragment, 0x8 full rebind. It starts with all bits
     * set, and invalidateAll in the constructor replaces that with 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{5}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 6);
        sViewsWithIds.put(R.id.forgot_logo, 7);
        sViewsWithIds.put(R.id.forgot_text, 8);
        sViewsWithIds.put(R.id.forgot_text_sub, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    public ForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the inflated views once, into an 11-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves local field 0 for observing the result LiveData.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (ImageView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (Guideline) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (Toolbar) bindings[1]
                , (View) bindings[10]
        );
        // Clearing the tags removes the markers data binding placed on bound views during
        // inflation.
        this.emailAddrress.setTag(null);
        this.emailLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (LottieResourceBinding) bindings[5];
        // Registering the include as contained makes its rebind requests go through this binding.
        setContainedBinding(this.mboundView5);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback20 = new OnClickListener(this, 2);
        this.mCallback21 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings installs the listeners and the
        // initial values.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both branches read mFragment at click time and do nothing while it is null.
        switch (sourceId) {
            case 1: {
                ForgotPasswordFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.navigateBack();
                }
                break;
            }
            case 2: {
                ForgotPasswordFragment fragment = mFragment;
                if (fragment != null) {
                    // The keyboard is hidden before validating, so it closes whether or not the
                    // address passes.
                    PermissionUtils.hideKeyboard(fragment.getActivity());
                    // Only a non-empty, well-formed e-mail address is sent
                    if (fragment.viewModel.getInput() != null && !fragment.viewModel.getInput().isEmpty()
                            && Patterns.EMAIL_ADDRESS.matcher(fragment.viewModel.getInput()).matches()) {
                        ForgotPasswordViewModel viewModel = fragment.viewModel;
                        ForgotPassword password = new ForgotPassword();
                        password.setLogin(viewModel.emailInput.getValue());
                        viewModel.forgotPasswordRequest.setValue(password);
                    } else {
                        // A failed check shows the warning on the e-mail layout and leaves
                        // forgotPasswordRequest unchanged.
                        fragment.binding.emailLayout.setError(fragment.getString(R.string.email_warning_message));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setFragment(@Nullable ForgotPasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        // The fragment is read by the click callbacks when a click happens, not bound to any view.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter called while bindings run
        // marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = mViewModel;
        LiveData<Resource<ForgotPasswordResponse>> result = mResult;
        String viewModelInput = null;
        Resource<ForgotPasswordResponse> resultGetValueValue = null;

        // The mask 0xa is the view model bit (0x2) or the full rebind bit (0x8). For example,
        // setViewModel alone gives 0x2, so this branch and the setText below run, while the result
        // branches with mask 0x9 are skipped.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            viewModelInput = viewModel.getInput();
        }
        if ((dirtyFlags & 0x9L) != 0 && result != null) {
            resultGetValueValue = result.getValue();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.emailAddrress, viewModelInput);
        }
        // The text watcher, the error text and the click handlers are installed only on a full
        // rebind, not on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailAddrress, null, null, null,
                    emailInputandroidTextAttrChanged);
            ViewUtils.bindErrorMessage(this.emailLayout, this.emailLayout.getResources().getString(R.string.email_warning_message));
            this.title.setOnClickListener(mCallback20);
            this.toolbar.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView5.setResource(resultGetValueValue);
        }
        // Runs the include's pending bindings after this layout's own.
        executeBindingsOn(mboundView5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a clean parent with a dirty include still
        // reports true.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable LiveData<Resource<ForgotPasswordResponse>> Result) {
        // Moves the observer from any previous LiveData to the new one, so later value changes
        // reach onFieldChange with local id 0.
        updateLiveDataRegistration(0, Result);
        this.mResult = Result;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(204);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already satisfies every mask used in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        mboundView5.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResult((LiveData<Resource<ForgotPasswordResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeResult(LiveData<Resource<ForgotPasswordResponse>> Result, int fieldId) {
        // Field id 0 stands for a change of the whole value. Returning true schedules a rebind for
        // the result bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include's LiveData observers follow the same lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Maps each known variable id to its setter. Any other id returns false, and the value is
        // ignored.
        if (202 == variableId) {
            setFragment((ForgotPasswordFragment) value);
        } else if (203 == variableId) {
            setViewModel((ForgotPasswordViewModel) value);
        } else if (204 == variableId) {
            setResult((LiveData<Resource<ForgotPasswordResponse>>) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
