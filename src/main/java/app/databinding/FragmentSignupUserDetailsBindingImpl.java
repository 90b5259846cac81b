/*
 * Binds the sign-up user-details form to a SignUpViewModel in both directions. executeBindings
 * copies the view model's email and username text and focus listeners into the two edit texts. On
 * a full rebind it also attaches text watchers, the email error message and a username
 * InputErrorWatcher. Typing flows back two ways: the InverseBindingListeners write the current
 * text through the view model's setters, and the TextChangeHandler callbacks clear the view
 * model's checked flag for that field. Pending work is kept as bits in dirtyFlags, which setters
 * and invalidateAll set under the object's lock and executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.SignUpUserDetailsFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

import util.InputErrorWatcher;
import app.util.ViewUtils;
import app.callback.TextChangeHandler;

public class FragmentSignupUserDetailsBindingImpl extends FragmentSignupUserDetailsBinding
        implements TextChangeHandler.TextChangeCallback {
    /**
     * Maps views that have ids but no binding tag to slots 5 and 6 of the array that mapBindings
     * fills.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.username_title, 5);
        viewIds.put(R.id.username_msg, 6);
    }

    @Nullable
    public final TextViewBindingAdapter.OnTextChanged emailTextWatcher;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged usernameTextWatcher;
    /**
     * Inverse binding for the email field: it reads the current emailInput text and writes it
     * through setEmail. With no view model bound, the text is dropped.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignUpViewModel viewModel1 = viewModel;

            viewModelJavaLangObjectNull = (viewModel1) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel1.setEmail(callbackArg0);
            }
        }
    };
    /**
     * Inverse binding for the username: the text is read from passwordInput, the edit text this
     * class fills from getUsername, and is written through setUsername.
     */
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            //         is viewModel.setUsername((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            SignUpViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                viewModel1.setUsername(callbackArg0);
            }
        }
    };

    /**
     * Bit 0x1 marks a register-result change, 0x2 a new view model, and 0x8 a full rebind that
     * also installs the watchers; zero means nothing is pending.
     */
    public long dirtyFlags;

    public FragmentSignupUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 4 are the tagged input layouts and
        // edit texts, and 5 and 6 are the views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private FragmentSignupUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-field slot, id 0, which onFieldChange routes to the
        // register-result handler.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[4], (TextInputLayout) bindings[3]
                ,
                (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                ,
                (AppCompatTextView) bindings[6]
                ,
                (AppCompatTextView) bindings[5]
        );

        dirtyFlags = -1L;

        // Clears the markers that mapBindings used to find these views, so they carry no binding
        // tag afterwards.
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 are the source ids that _internalCallbackOnTextChanged uses to tell the
        // username watcher from the email watcher.
        emailTextWatcher = new TextChangeHandler(this, 2);
        usernameTextWatcher = new TextChangeHandler(this, 1);
        // Replaces the all-ones value set above with 0x8 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but executeBindings tests the view model work with mask 0xa, so a
            // full rebind redoes both the text step and the watcher step.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRegisterResult((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRegisterResult(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>> ViewModelRegisterResult, int fieldId) {
        // Field id 0 is a change of the observed LiveData's value; any other id is not handled and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id it does not recognise returns false, telling the caller the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (525 == variableId) {
            setRegisterResult((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.RegisterResponse>>) variable);
        } else if (595 == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else if (1 == variableId) {
            setCallback((SignUpUserDetailsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Flag 0x2 makes the next executeBindings reload the text and focus listeners from the
            // new view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(595);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignUpViewModel viewModel = this.viewModel;
        View.OnFocusChangeListener viewModelUsernameFocusListener;
        View.OnFocusChangeListener viewModelEmailFocusListener;
        String viewModelUsername;
        String viewModelEmail;

        // Mask 0xa is 0x2 or 0x8. Example: after only setViewModel the flags are 0x2, and 0x2 &
        // 0xa is 0x2, so text and listeners are rebound; 0x2 & 0x8 is 0, so the watcher block
        // below is skipped. A null view model with these bits set clears both fields and their
        // focus listeners.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            viewModelUsernameFocusListener = viewModel.usernameFocusListener;
            viewModelEmailFocusListener = viewModel.emailFocusListener;
            viewModelUsername = viewModel.getUsername();
            viewModelEmail = viewModel.getEmail();
        } else {
            viewModelEmail = null;
            viewModelUsernameFocusListener = null;
            viewModelEmailFocusListener = null;
            viewModelUsername = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            this.emailInput.setOnFocusChangeListener(viewModelEmailFocusListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelUsername);
            this.passwordInput.setOnFocusChangeListener(viewModelUsernameFocusListener);
        }
        // Runs only on a full rebind, attaching the on-change and inverse watchers to both edit
        // texts and setting up the layouts' error handling.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) emailTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, emailListener);
            TextInputLayout emailLayout = this.emailLayout;
            ViewUtils.setErrorMessage(emailLayout, emailLayout.getResources().getString(R.string.email_warning_message));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) usernameTextWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, usernameListener);
            TextInputLayout passwordLayout = this.passwordLayout;
            String userNameError = passwordLayout.getResources().getString(R.string.user_name_error);
            String userNameSplCharError = this.passwordLayout.getResources().getString(R.string.user_name_spl_char_error);
            // getEditText returns null when the layout holds no edit text, and then no error
            // watcher is added.
            if (passwordLayout.getEditText() != null) {
                passwordLayout.getEditText().addTextChangedListener(new InputErrorWatcher(passwordLayout, userNameError, userNameSplCharError));
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        // A changed field has not been checked against existing logins yet.
        SignUpViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Source id 1 is the username watcher's id from the constructor; any other id, such as
            // 2, is treated as the email field.
            if (sourceId == 1) {
                viewModel.usernameChecked = false;
            } else {
                viewModel.emailChecked = false;
            }
        }
    }

    @Override
    public void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> result) {

    }

    @Override
    public void setCallback(@Nullable SignUpUserDetailsFragment callback) {

    }
}
