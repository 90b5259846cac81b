/*
 * Abstract data-binding class for a screen where a phone number is entered and checked. The
 * constructor keeps the toolbar, phone input and its layout, the country label, and the title,
 * subtitle, help, next and error texts as final fields. The @Bindable fields hold the fragment,
 * the login view model and four LiveData streams. Each abstract setter assigns one of those
 * variables, and a concrete subclass decides how changes to the loading, enabled, session and
 * status values reach the views.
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
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.android.app.ui.account.BtLoginViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public abstract class FragmentMobileNumberVerifyBinding extends ViewDataBinding {

    @Bindable
    public BtLoginViewModel mViewModel;


    @Bindable
    public BtPrimaryNumberVerificationFragment mFragment;

    /**
     * Loading and enabled are LiveData rather than plain booleans, so a binding that has a
     * lifecycle owner follows later changes instead of binding a single snapshot.
     */
    @Bindable
    public LiveData<Boolean> mLoading;

    @Bindable
    public LiveData<Boolean> mEnabled;

    /**
     * Both results use the same Resource wrapper: the session variable carries UserSessionInfo and
     * the status variable carries Status.
     */
    @Bindable
    public LiveData<Resource<UserSessionInfo>> mSessionInfo;

    @Bindable
    public LiveData<Resource<Status>> mStatus;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView helpText;
    @NonNull
    public final AppCompatTextView nextText;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneInputLayout;
    @NonNull
    public final AppCompatTextView countryText;


    public FragmentMobileNumberVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView helpText,
            AppCompatTextView inPtSubText, AppCompatTextView nextText,
            AppCompatTextView errorText, Toolbar toolbar, TextInputEditText phoneInput,
            TextInputLayout phoneInputLayout, AppCompatTextView countryText) {

        // Java requires the ViewDataBinding constructor to run first; after it, each final view
        // field is assigned once and keeps that view for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helpText = helpText;
        this.nextText = nextText;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
        this.countryText = countryText;
    }

    /**
     * Each setter accepts null, as its annotation allows; what a null value does to the views is
     * left to the implementing subclass.
     */
    public abstract void setFragment(@Nullable BtPrimaryNumberVerificationFragment fragment);

    public abstract void setViewModel(@Nullable BtLoginViewModel viewModel);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    public abstract void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> sessionInfo);

    public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);
}
