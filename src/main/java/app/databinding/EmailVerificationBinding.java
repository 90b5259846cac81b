/*
 * Declares the binding for an email verification screen. It holds the resend, change-email and
 * verify texts, the toolbar and an included progress binding. It exposes the fragment, the account
 * view model, a loading LiveData and a LiveData of user preferences wrapped in Resource, each set
 * through an abstract setter that a concrete subclass implements.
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

import com.jalbebex.android.app.ui.account.AccountViewModel;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

public abstract class EmailVerificationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView resendText;
    @NonNull
    public final AppCompatTextView changeEmailText;
    /**
     * A nested binding for an included layout, so its views are reached through this field rather
     * than directly.
     */
    @NonNull
    public final LottieResourceBinding progressLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView verifyText;
    // variables
    @Bindable
    public BtEmailVerificationFragment fragment;
    @Bindable
    public AccountViewModel accountViewModel;
    @Bindable
    public LiveData<Boolean> loading;
    @Bindable
    public LiveData<Resource<UserPreferenceResponse>> preferences;

    /**
     * Stores the five views as passed. localFieldCount is handed to ViewDataBinding, which sizes
     * its table of observed fields with it.
     */
    public EmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
     AppCompatTextView resendText, AppCompatTextView changeEmailText,
     LottieResourceBinding progressLayout, Toolbar toolbar, AppCompatTextView verifyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resendText = resendText;
        this.changeEmailText = changeEmailText;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
        this.verifyText = verifyText;
    }

    public abstract void setFragment(@Nullable BtEmailVerificationFragment Fragment);

    public abstract void setAccountViewModel(@Nullable AccountViewModel AccountViewModel);

    public abstract void setLoading(@Nullable LiveData<Boolean> Loading);

    public abstract void setPreferences(
            @Nullable LiveData<Resource<UserPreferenceResponse>> Preferences);
}
