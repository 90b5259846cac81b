/*
 * Declares the abstract data binding base for a layout with an email input and its layout, a
 * resend text view, a toolbar, a title, a description and a divider. Four @Bindable fields hold
 * the layout's variables: LiveData sources of Resource values for resend details, the user session
 * and a Status, plus an EmailVerificationViewModel. A concrete subclass passes the located views
 * to the constructor and implements the three abstract setters.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.EmailVerificationViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public abstract class ResendEmailBinding extends ViewDataBinding {

    /**
     * These fields start null, so an expression that reads one of the LiveData sources sees no
     * value until a setter supplies it and it emits.
     */
    @Bindable
    public LiveData<Resource<ResendEmailDetails>> mResendLiveData;
    @Bindable
    public EmailVerificationViewModel mResendHandler;
    @Bindable
    public LiveData<Resource<UserSessionInfo>> mSessionLiveData;
    @Bindable
    public LiveData<Resource<Status>> mStatusLiveData;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView resendButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments are positional, and many share the type AppCompatTextView, so a swapped argument
     * still type-checks but stores the wrong view in a field. Callers must keep this order.
     */
    public ResendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LottieAnimationView loading_animation,
                              AppCompatTextView descriptionText,
                              AppCompatTextView subtitleText,
                              AppCompatTextView headerText,
                              AppCompatTextView labelText,
                              AppCompatTextView resendButton,
                              Toolbar toolbar,
                              TextInputEditText emailInput,
                              TextInputLayout emailLayout,
                              AppCompatTextView titleText,
                              View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.resendButton = resendButton;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.divider = divider;

    }

    public abstract void setResendLiveData(
            @Nullable LiveData<Resource<ResendEmailDetails>> resendLiveData);

    public abstract void setResendHandler(@Nullable EmailVerificationViewModel resendHandler);

    public abstract void setSessionLiveData(
            @Nullable LiveData<Resource<UserSessionInfo>> sessionLiveData);

}
