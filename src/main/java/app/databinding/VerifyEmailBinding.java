/*
 * Declares the views and bindable values of an email verification screen and leaves the setters to
 * a concrete subclass. It keeps the resend button, the toolbar and the message text; the
 * constructor accepts the title and description views but does not store them. The bindable fields
 * hold a LiveData of a status Resource, the account update view model and the fragment, for the
 * subclass to read during binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.accounts.AccountUpdateViewModel;

public abstract class VerifyEmailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton resendButton;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final AppCompatTextView messageText;
    @Bindable
    public LiveData<Resource<StatusResponse>> mStatusResult;
    @Bindable
    public AccountUpdateViewModel mViewModel;
    @Bindable
    public VerifyEmailFragment mFragment;

    /**
     * Views are positional, so a subclass must pass them in this exact order, including the two
     * that are not kept.
     */
    public VerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton resendButton, androidx.appcompat.widget.Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView messageText, AppCompatTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resendButton = resendButton;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    public abstract void setStatusResult(@Nullable LiveData<Resource<StatusResponse>> StatusResult);

    public abstract void setViewModel(@Nullable AccountUpdateViewModel ViewModel);

    public abstract void setFragment(@Nullable VerifyEmailFragment Fragment);
}
