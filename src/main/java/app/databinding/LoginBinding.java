/*
 * Holds typed references to the login screen's views and four bindable variables: a fragment, a
 * view model, and two LiveData streams of Resource values (session info and status). The
 * constructor receives views that have already been located, stores each in a final field, and
 * passes the binding component, root and local field count on to ViewDataBinding. Values reach the
 * layout only through the four abstract setters, which a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

/**
 * Being abstract, this type cannot be constructed directly; the only way to get an instance is
 * through a concrete subclass that locates the views and implements the setters.
 */
public abstract class LoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * Every view field is final and assigned exactly once in the constructor, so the references
     * never change for the life of the binding.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final View footerDivider;
    // variables
    @Bindable
    public LoginFragment fragment;
    @Bindable
    public LoginViewModel viewModel;
    /**
     * The binding keeps the LiveData object itself rather than one Resource, so later emissions
     * are available through the same reference.
     */
    @Bindable
    public LiveData<Resource<UserSessionInfo>> sessionInfo;
    @Bindable
    public LiveData<Resource<Status>> status;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.airbnb.lottie.LottieAnimationView animationView
            , View divider
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , androidx.appcompat.widget.AppCompatTextView messageText
            , androidx.appcompat.widget.AppCompatTextView actionText
            , com.google.android.material.textfield.TextInputEditText emailInput
            , com.google.android.material.textfield.TextInputLayout emailLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , com.google.android.material.textfield.TextInputEditText passwordInput
            , com.google.android.material.textfield.TextInputLayout passwordLayout
            , View footerDivider
    ) {
        // Java requires the superclass call first; ViewDataBinding records the root and sizes its
        // observer slots before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.footerDivider = footerDivider;
    }

    public abstract void setViewModel(@Nullable com.jalbebex.android.app.ui.account.LoginViewModel viewModel);

    public abstract void setFragment(@Nullable com.jalbebex.android.app.ui.account.LoginFragment fragment);

    public abstract void setSessionInfo(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.UserSessionInfo>> SessionInfo);

    public abstract void setStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.Status>> Status);
}
