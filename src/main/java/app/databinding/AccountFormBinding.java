/*
 * Declares the abstract binding class for an account form layout, holding final references to the
 * form's views and @Bindable fields for the session, status, view-model, country-selection and
 * adapter variables. A concrete subclass passes the inflated views to the constructor, then
 * implements the abstract setters to store each variable and refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.ui.adapter.CountryCodeAdapter;
import app.util.ChangeNumberState;

public abstract class AccountFormBinding extends ViewDataBinding {

    @Bindable
    public ChangeNumberState mCountrySelection;
    @Bindable
    public BtLoginViewModel mAccount;
    @Bindable
    public LiveData<Resource<UserSessionInfo>> mSessionLiveData;
    @Bindable
    public CountryCodeAdapter mDeviceInfo;
    @Bindable
    public LiveData<Resource<Status>> mStatusLiveData;
    /**
     * The view fields are final and marked non-null, so each is set exactly once in the
     * constructor and must receive a non-null view.
     */
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final Group buttonGroup;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final Group formGroup;
    @NonNull
    public final AppCompatSpinner root;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The binding component, the inflated root and the count of observable local fields go
     * straight to ViewDataBinding; the assignments below copy eleven of the view arguments into
     * the fields of the same name.
     */
    public AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView errorText,
                              Group buttonGroup,
                              AppCompatTextView errorTextView,
                              TextInputEditText nameInput,
                              AppCompatSpinner root,
                              TextInputLayout nameLayout,
                              Group formGroup,
                              AppCompatTextView footerText,
                              AppCompatTextView subtitleText,
                              Toolbar toolbar,
                              AppCompatTextView labelText,
                              TextInputEditText passwordInput,
                              TextInputLayout passwordLayout,
                              AppCompatTextView hintText,
                              AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.buttonGroup = buttonGroup;
        this.nameInput = nameInput;
        // This root is the AppCompatSpinner argument, not the _root view handed to the base class.
        this.root = root;
        this.nameLayout = nameLayout;
        this.formGroup = formGroup;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;

    }

    /**
     * Every setter accepts null, and the subclass decides how the value is stored and when the
     * views are rebound.
     */
    public abstract void setCountrySelection(@Nullable ChangeNumberState countrySelection);

    public abstract void setDiscoveryFragment(@Nullable BtDeviceDiscoveryFragment discoveryFragment);

    public abstract void setAccount(@Nullable BtLoginViewModel account);

    /**
     * Passing a LiveData only hands over the holder; for views to follow its later values, the
     * subclass has to register it as an observed local field with the base class.
     */
    public abstract void setSessionLiveData(
            @Nullable LiveData<Resource<UserSessionInfo>> sessionLiveData);

    public abstract void setDeviceInfo(@Nullable CountryCodeAdapter deviceInfo);

    public abstract void setStatusLiveData(
            @Nullable LiveData<Resource<Status>> statusLiveData);

}
