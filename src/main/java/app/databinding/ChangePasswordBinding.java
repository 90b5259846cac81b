/*
 * Declares the base binding for a change-password screen. It holds final references to three
 * password input fields, each with its wrapping layout, plus a loading animation, a submit button
 * and a toolbar. The setters for the screen, the view model and the password-change response are
 * left abstract for a subclass. The constructor hands the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view exactly as it was passed in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;

import app.accounts.AccountUpdateViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

  @NonNull public final TextInputEditText currentPasswordInput;
  @NonNull public final TextInputLayout currentPasswordLayout;
  @NonNull public final LottieAnimationView loadingAnimation;
  @NonNull public final TextInputEditText newPasswordInput;
  @NonNull public final TextInputLayout newPasswordLayout;
  @NonNull public final TextInputEditText confirmPasswordInput;
  @NonNull public final TextInputLayout confirmPasswordLayout;
  @NonNull public final AppCompatButton submitButton;
  @NonNull public final Toolbar toolbar;

  @Bindable public ChangePasswordFragment fragment;
  @Bindable public AccountUpdateViewModel viewModel;

  /**
   * localFieldCount is the number of observable fields the base class tracks for this binding; the
   * views arrive already located under root and are assigned without any checks.
   */
  public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText currentPasswordInput, TextInputLayout currentPasswordLayout, LottieAnimationView loadingAnimation, TextInputEditText newPasswordInput, TextInputLayout newPasswordLayout, TextInputEditText confirmPasswordInput, TextInputLayout confirmPasswordLayout, AppCompatButton submitButton, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.currentPasswordInput = currentPasswordInput;
      this.currentPasswordLayout = currentPasswordLayout;
      this.loadingAnimation = loadingAnimation;
      this.newPasswordInput = newPasswordInput;
      this.newPasswordLayout = newPasswordLayout;
      this.confirmPasswordInput = confirmPasswordInput;
      this.confirmPasswordLayout = confirmPasswordLayout;
      this.submitButton = submitButton;
      this.toolbar = toolbar;
  }
  public abstract void setFragment(@Nullable ChangePasswordFragment fragment);
  public abstract void setViewModel(@Nullable AccountUpdateViewModel viewModel);
  /**
   * Takes the LiveData that carries the password-change result; no field for it is declared here,
   * so where it is kept is decided by the implementing subclass.
   */
  public abstract void setResponse(@Nullable LiveData<Resource<PasswordChangeResponse>> response);
}
