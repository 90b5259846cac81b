/*
 * Declares the view handles and bindable variables of a sign-in screen: a root container, logo,
 * Google sign-in button, email sign-up and help buttons, and decorative lines. The constructor
 * receives more views than it keeps and assigns only the eight final handles. A generated subclass
 * implements the four setters, one of which, setSignUpViewModel, has no matching @Bindable field
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.SignInButton;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.android.app.ui.account.SocialLoginBaseFragment;
import com.jalbebex.sdk.model.vo.Resource;

public abstract class SignInFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView emailSignUpButton;
    @NonNull
    public final SignInButton googleButton;
    @NonNull
    public final AppCompatTextView helpButton;
    @NonNull
    public final ImageView iconBottom;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @NonNull
    public final ImageView logoIcon;
    @NonNull
    public final RelativeLayout rootContainer;
    @Bindable
    public AccountFragment mFragment;
    @Bindable
    public SocialLoginBaseFragment mViewModel;
    /**
     * Resource is used as a raw type, so its payload type is not checked at compile time.
     */
    @Bindable
    public Resource mSignIn;

    public SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView loading, RelativeLayout rootContainer, ImageView logoIcon,
                                    TextView separator, SignInButton googleButton,
                                    AppCompatTextView emailSignUpButton, AppCompatTextView helpButton,
                                    ImageView iconBottom, AppCompatTextView nav_up,
                                    AppCompatTextView nav_title, View lineTop, View lineBottom) {
        // super must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.logoIcon = logoIcon;
        this.googleButton = googleButton;
        this.emailSignUpButton = emailSignUpButton;
        // helpButton is taken from the nav_up argument, not from the helpButton parameter.
        this.helpButton = nav_up;
        this.iconBottom = iconBottom;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
    }

    //binding
    public abstract void setFragment(@Nullable AccountFragment mFragment);

    //binding
    public abstract void setViewModel(@Nullable SocialLoginBaseFragment mViewModel);

    //binding
    public abstract void setSignIn(@Nullable Resource mSignIn);

    //binding
    public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);
}
