/*
 * Declares the views and variables for an email update screen: an email field, a text input
 * layout, a toolbar, a status LiveData and an account view model. Its setters are abstract and are
 * implemented by a concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.accounts.AccountUpdateViewModel;

public abstract class UpdateEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The status is held as LiveData, so its value can change after the setter is called without the
   * setter being called again.
   */
  @Bindable
  public LiveData<Resource<StatusResponse>> mEmailStatus;

  /**
   * The view model setter accepts null, so code reading this field must allow for a missing view
   * model.
   */
  @Bindable
  public AccountUpdateViewModel mViewModel;

  public UpdateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, TextInputLayout emailInputLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout, AppCompatTextView textView,
      Toolbar toolbar) {
    // The root and component go to the superclass first, and the final view fields are each set
    // once afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLayout = passwordLayout;
    this.toolbar = toolbar;
  }

  /**
   * The setters below all take nullable values and have no body in this class.
   */
  public abstract void setEmailStatus(@Nullable LiveData<Resource<StatusResponse>> emailStatus);

  public abstract void setViewModel(@Nullable AccountUpdateViewModel viewModel);

  public abstract void setFragment(@Nullable UpdateEmailFragment fragment);
}
