/*
 * Defines the binding contract for a phone verification screen. It holds a phone input field with
 * its layout, a submit button, title, message and resend text, a toolbar, and a nested binding for
 * a progress animation. Its bindable slots are a LiveData of the status response, an account
 * update view model and the hosting fragment. A concrete binding passes the views in through the
 * constructor and implements the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.accounts.AccountUpdateViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class VerifyPhoneBinding extends ViewDataBinding {
    /**
     * This is the binding of a nested layout rather than a plain view, so its own views are
     * reached through this object.
     */
    @NonNull
    public final LottieResourceBinding progress;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView resendText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * A LiveData wrapping a Resource, so the response can be replaced by new values after it has
     * been set.
     */
    @Bindable
    public LiveData<Resource<StatusResponse>> mResponse;
    @Bindable
    public AccountUpdateViewModel mModel;
    @Bindable
    public VerifyPhoneNumberFragment mFragment;

    /**
     * The binding component, root view and observed field count go to ViewDataBinding. The
     * phoneInputLayout parameter is stored as phoneLayout.
     */
    public VerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LottieResourceBinding progress, AppCompatTextView titleText,
                              AppCompatTextView messageText, AppCompatTextView resendButton,
                              AppCompatTextView resendText, Toolbar toolbar,
                              TextInputEditText phoneInput, TextInputLayout phoneInputLayout,
                              AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.titleText = titleText;
        this.messageText = messageText;
        this.resendText = resendText;
        this.toolbar = toolbar;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneInputLayout;
        this.submitButton = submitButton;
    }

    /**
     * These setters are implemented by the concrete binding, and each of them accepts null.
     */
    public abstract void setResponse(@Nullable LiveData<Resource<StatusResponse>> response);
    public abstract void setModel(@Nullable AccountUpdateViewModel model);
    public abstract void setFragment(@Nullable VerifyPhoneNumberFragment fragment);
}
