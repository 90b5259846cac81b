/*
 * Abstract data-binding base for a change-primary-number form. The form holds a toolbar, a label,
 * a country-code spinner, a phone-number input inside its TextInputLayout and a nested
 * LottieResourceBinding used as a loading view. The view fields are final and set once by the
 * constructor. The @Bindable fields hold the view model, fragment, country picker adapter and
 * ChangeNumberState that the layout expressions read. Each variable has an abstract setter that a
 * concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;

public abstract class BtChangePrimaryNumberBinding extends ViewDataBinding {

    @NonNull
    public final LottieResourceBinding loadingView;
    @NonNull
    public final TextInputEditText phoneNumberInput;
    @Bindable
    public BtLoginViewModel mViewModel;
    @Bindable
    public ChangeNumberState mResourceStatus;
    @NonNull
    public final AppCompatSpinner countrySpinner;
    @NonNull
    public final TextInputLayout phoneNumberLayout;
    @Bindable
    public BtChangePrimaryNumberFragment mFragment;
    @Bindable
    public CountryCodeAdapter mCountryPicker;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding and
     * keeps the inflated child views in final fields, so they cannot be swapped after
     * construction.
     */
    public BtChangePrimaryNumberBinding(Object bindingComponent, View view, int localFieldCount, TextInputEditText phoneNumberInput, AppCompatTextView labelText, TextInputLayout phoneNumberLayout, AppCompatTextView secondaryText, LottieResourceBinding loadingView, AppCompatSpinner countrySpinner, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.phoneNumberInput = phoneNumberInput;
        this.labelText = labelText;
        this.phoneNumberLayout = phoneNumberLayout;
        this.loadingView = loadingView;
        this.countrySpinner = countrySpinner;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable BtLoginViewModel viewModel);

    public abstract void setResourceStatus(@Nullable ChangeNumberState ResourceStatus);

    public abstract void setFragment(@Nullable BtChangePrimaryNumberFragment fragment);

    public abstract void setCountryPicker(@Nullable CountryCodeAdapter countryPicker);

    /**
     * Unlike the other setters, this one takes a LiveData wrapping a Resource<StatusResponse>
     * rather than a plain value.
     */
    public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);
}
