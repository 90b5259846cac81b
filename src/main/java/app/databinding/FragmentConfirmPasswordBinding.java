/*
 * Declares the abstract binding for a password confirmation form. It keeps final references to the
 * email and password inputs and their TextInputLayout wrappers, plus a @Bindable field for the
 * sign-up view model, and leaves both setters to a subclass.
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
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

public abstract class FragmentConfirmPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edittextEmail;

  @NonNull
  public final TextInputEditText edittextPassword;

  @NonNull
  public final TextInputLayout emailLabel;

  @NonNull
  public final TextInputLayout passwordLabel;

  @Bindable
  public SignUpViewModel signUpViewModel;

  public FragmentConfirmPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accountLabelSignUp, AppCompatTextView buttonSignUp,
      TextInputEditText edittextEmail, TextInputEditText edittextPassword,
      TextInputLayout emailLabel, TextInputLayout passwordLabel) {
    // Calls ViewDataBinding first, then stores the inputs and their layouts, so callers can read
    // the typed email and password through edittextEmail and edittextPassword.
    super(_bindingComponent, _root, _localFieldCount);
    this.edittextEmail = edittextEmail;
    this.edittextPassword = edittextPassword;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
  }

  /**
   * Takes a LiveData of the registration result rather than a plain value, so the result it
   * carries can change after this call.
   */
  public abstract void setRegisterResponse(
      @Nullable LiveData<Resource<RegisterResponse>> registerResponse);

  public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);
}
