/*
 * Abstract binding for the update-phone-number screen. It keeps the phone and code inputs, the
 * country spinner, the phone input layout, the root layout, the submit button and the toolbar as
 * final fields. Five bindable variables carry the view model, the fragment, the ChangeNumberState
 * and CountryCodeAdapter values, and the LiveData update result. The concrete subclass assigns
 * them through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.accounts.AccountUpdateViewModel;
import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class UpdatePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public AccountUpdateViewModel mPhoneModel;

  @Bindable
  public UpdatePhoneNumberFragment mFragment;

  @Bindable
  public ChangeNumberState mCountry;

  @Bindable
  public CountryCodeAdapter mVerifyState;

  /**
   * Held as the LiveData itself, not its current value, so the value can change after the setter
   * runs.
   */
  @Bindable
  public LiveData<Resource<StatusResponse>> mUpdateResult;

  /**
   * The first three arguments go to ViewDataBinding, and the views stored below keep the order of
   * the field declarations.
   */
  public UpdatePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText phoneInput, TextInputLayout inputLayout, AppCompatSpinner countrySpinner,
      TextInputEditText codeInput, TextInputLayout phoneLayout, ConstraintLayout rootLayout,
      AppCompatButton submitButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.countrySpinner = countrySpinner;
    this.codeInput = codeInput;
    this.phoneLayout = phoneLayout;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Every setter accepts null for its variable.
   */
  public abstract void setPhoneModel(@Nullable AccountUpdateViewModel phoneModel);

  public abstract void setFragment(@Nullable UpdatePhoneNumberFragment fragment);

  public abstract void setCountry(@Nullable ChangeNumberState country);

  public abstract void setUpdateResult(@Nullable LiveData<Resource<StatusResponse>> updateResult);

  public abstract void setVerifyState(@Nullable CountryCodeAdapter verifyState);
}
