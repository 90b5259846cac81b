/*
 * Holds the sign-up screen's email and password input views and their layouts in final fields. It
 * also declares abstract setters for a view model, a register result and a fragment callback,
 * which a concrete subclass implements. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and then keeps four of the passed views. Of the three
 * setter values, only the view model has a bindable field declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.SignUpUserDetailsFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

/**
 * Data binding with direct access to the sign-up input views.
 * To get a reference to the root of the layout, use {@link #getRoot}.
 */
public abstract class FragmentSignupUserDetailsBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @Bindable
    public SignUpViewModel viewModel;

    /**
     * Views are bound by position, not by parameter name: the third view argument becomes
     * emailInput, the fourth becomes emailLayout, the first becomes passwordInput and the second
     * becomes passwordLayout. The two AppCompatTextView arguments are accepted but not kept.
     */
    public FragmentSignupUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextInputEditText textBox, TextInputLayout signUpLayout, TextInputEditText signUpEmail,
                             TextInputLayout errorMessage, AppCompatTextView loadingSpinner, AppCompatTextView mergeStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = signUpEmail;
        this.emailLayout = errorMessage;
        this.passwordInput = textBox;
        this.passwordLayout = signUpLayout;
    }


    public abstract void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> registerResult);

    public abstract void setCallback(@Nullable SignUpUserDetailsFragment callback);

    public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

}
