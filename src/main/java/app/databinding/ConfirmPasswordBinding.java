/*
 * Binds a two-field password form to a SignUpViewModel in both directions. executeBindings copies
 * the model's getConfirmPassword and getPassword values into edittextPassword and edittextEmail,
 * and two InverseBindingListener fields write edits back through setConfirmPassword and
 * setPassword. Setters and invalidation only set bits in dirtyFlags under the instance lock and
 * request a rebind. executeBindings later takes and clears those bits and decides which view
 * updates to run. Bit 0x2 marks a new view model, bit 0x8 a full invalidation, and bit 0x1 a
 * change reported for observed slot 0.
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
import com.jalbebex.android.app.ui.account.ConfirmPasswordFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

public class ConfirmPasswordBinding extends FragmentConfirmPasswordBinding {

    /**
     * Maps the layout ids of views without binding tags to their slots in the bindings array;
     * slots 3 to 6 hold the two text views and the two input layouts.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0b1000.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.confirm_pwd_title, 3);
        viewIdMap.put(R.id.confirm_pwd_msg, 4);
        viewIdMap.put(R.id.pwd_layout, 5);
        viewIdMap.put(R.id.pwd_confirm_layout, 6);
    }

    public ConfirmPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 7 views of the inflated layout into an array, tagged views by tag and the
        // rest through viewIdMap, then hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, viewIdMap));
    }

    private ConfirmPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slots 1 and 2 are the edit texts; the 1 declares
        // one observed field slot, the only one onFieldChange accepts.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
                (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[5]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Clears the binding tags now that the views are held in fields.
        edittextPassword.setTag(null);
        edittextEmail.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass both sets the texts and attaches the two text
        // watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives while this
        // pass runs sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String signUpViewModelF = null;
        SignUpViewModel signUpViewModel = this.signUpViewModel;
        String signUpViewModelD = null;

        // 0xa covers the new-model bit 0x2 and the invalidation bit 0x8: after setSignUpViewModel
        // alone the flags are 0b10, and 0b10 & 0xa = 2, so the texts are refreshed; with no view
        // model both texts are set to null.
        if ((dirtyFlags & 0xal) != 0) {



                if (signUpViewModel != null) {
                    // read signUpViewModel.f()
                    signUpViewModelF = signUpViewModel.getConfirmPassword();
                    // read signUpViewModel.d()
                    signUpViewModelD = signUpViewModel.getPassword();
                }
        }
        if ((dirtyFlags & 0xal) != 0) {

            TextViewBindingAdapter.setText(this.edittextPassword, signUpViewModelF);
            TextViewBindingAdapter.setText(this.edittextEmail, signUpViewModelD);
        }
        // Watchers are attached only on a full invalidation, since the listeners are fixed objects
        // that read signUpViewModel when they fire; after setSignUpViewModel alone, 0b10 & 0x8 = 0
        // and they are left in place.
        if ((dirtyFlags & 0x8l) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edittextPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.edittextEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
        }
    }
    /**
     * Fires for text changes in edittextPassword once its watcher is attached and stores the text
     * as the confirm password; edits made while no view model is set are dropped.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // pushes the edited text back into signUpViewModel.l(...)
                String  passwordInputGetTextString = TextViewBindingAdapter.getTextString(edittextPassword);
                // localize variables for thread safety
                SignUpViewModel signUpViewModel = ConfirmPasswordBinding.this.signUpViewModel;



                if (signUpViewModel != null) {



                    signUpViewModel.setConfirmPassword(passwordInputGetTextString);
                }
            }
    };
    /**
     * Counterpart for edittextEmail: its text is stored with setPassword, the same value
     * executeBindings reads back through getPassword.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
                // pushes the edited text back into signUpViewModel.j(...)
                String  emailInputGetTextString = TextViewBindingAdapter.getTextString(edittextEmail);
                // localize variables for thread safety
                SignUpViewModel signUpViewModel = ConfirmPasswordBinding.this.signUpViewModel;



                if (signUpViewModel != null) {



                    signUpViewModel.setPassword(emailInputGetTextString);
                }
            }
    };

    @Override
    public void setSignUpViewModel(@Nullable SignUpViewModel SignUpViewModel) {
        this.signUpViewModel = SignUpViewModel;
        synchronized(this) {
            dirtyFlags |= 0b10;
        }
        // 595 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(595);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending while any dirty bit, including 0x1, is still set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0b1000 alone already triggers both update
                // blocks in executeBindings.
                dirtyFlags = 0b1000;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 is treated as a change; any other slot or field id returns
        // false and marks nothing.
        if (localFieldId != 0) {
            return false;
        }
        LiveData registerResult = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for the three known ids 525, 595 and 88 and false otherwise; only 595
            // changes this binding's state, through setSignUpViewModel.
            if (525 == variableId) {
                LiveData registerResult = (LiveData) variable;
            }
            else if (595 == variableId) {
                setSignUpViewModel((SignUpViewModel) variable);
            }
            else if (88 == variableId) {
                ConfirmPasswordFragment confirmPasswordFragment = (ConfirmPasswordFragment) variable;
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public void setRegisterResponse(@Nullable LiveData<Resource<RegisterResponse>> registerResponse) {}

}
