/*
 * Declares the binding for a password-reset screen: final references to its email input and its
 * layout, back button, title, toolbar and a divider view, plus three @Bindable slots for the
 * screen's view model, the LiveData carrying the reset request's Resource result, and the hosting
 * fragment. Concrete subclasses implement the three setters to store these values. The constructor
 * forwards the binding component, root and tracked-field count to ViewDataBinding before storing
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.android.app.ui.account.ForgotPasswordViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText emailAddrress;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public ForgotPasswordViewModel mViewModel;
    @Bindable
    public LiveData<Resource<ForgotPasswordResponse>> mResult;
    @Bindable
    public ForgotPasswordFragment mFragment;
    @NonNull
    public final View viewLine;

    /**
     * Views arrive in the order the concrete binding passes them from its mapped slots, so any
     * change to this parameter list must match that caller; only six of them are kept in fields.
     */
    public ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputEditText emailAddrress, TextInputLayout emailLayout, ImageView backButton,
            AppCompatTextView forgotPassword, AppCompatTextView textView,
            Guideline guideline, AppCompatTextView title, Toolbar toolbar,
            View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.emailAddrress = emailAddrress;
        this.emailLayout = emailLayout;
        this.backButton = backButton;
        this.title = title;
        this.toolbar = toolbar;
        this.viewLine = viewLine;
    }

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

    public abstract void setResult(@Nullable LiveData<Resource<ForgotPasswordResponse>> result);

    public abstract void setFragment(@Nullable ForgotPasswordFragment fragment);
}
