/*
 * Binds the sign-up screen's views to three variables: the fragment, a social-login base fragment
 * stored as mViewModel, and a sign-in Resource. Setters set a bit in dirtyFlags and request a
 * rebind; executeBindings clears the bits and, on a full pass (bit 16), attaches four shared click
 * listeners, each built with its own id. Every listener lands in _internalCallbackOnClick, which
 * switches on the id and reads mFragment or mViewModel at tap time, so changing the fragment needs
 * no rebind. The included loading layout is fed the sign-in Resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import callback.ClickHandlers;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.common.SignInButton;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.GoogleSignInClickListener;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.android.app.ui.account.SocialLoginBaseFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;

import app.util.ViewUtils;
import java.util.Collection;
import java.util.Collections;

public class SignUpFragmentBinding extends SignInFragmentBinding implements ClickHandlers.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that have ids but no binding expressions get fixed slots 7 to 13 here, so mapBindings
     * stores them for the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;
    @Nullable
    public final LottieResourceBinding loadingStateBinding;
    @Nullable
    public final View.OnClickListener logoClickListener;
    @Nullable
    public final View.OnClickListener showLoginClickListener;
    @Nullable
    public final View.OnClickListener facebookLoginClickListener;
    @Nullable
    public final View.OnClickListener signUpClickListener;

    static {
        // Fourteen slots in all. The loading_state include lives under the root view (slot 0) and
        // takes slot 6.
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includes = includedLayouts;
        includedLayouts.setIncludes(
                0,
                new String[]{"loading_state"},
                new int[]{6},
                new int[]{R.layout.loading_state});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.login_tv, 7);
        sparseIntArray.put(R.id.view6, 8);
        sparseIntArray.put(R.id.facebook_logo, 9);
        sparseIntArray.put(R.id.facebook_text, 10);
        sparseIntArray.put(R.id.signup_tv, 11);
        sparseIntArray.put(R.id.view5, 12);
        sparseIntArray.put(R.id.animation_view, 13);
    }

    public SignUpFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private SignUpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LottieAnimationView) bindings[13],
                (RelativeLayout) bindings[3],
                (ImageView) bindings[9],
                (TextView) bindings[10],
                (SignInButton) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[7],
                (ImageView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[11],
                (View) bindings[12],
                (View) bindings[8]);
        this.rootContainer.setTag((String) null);
        this.googleButton.setTag((String) null);
        this.emailSignUpButton.setTag((String) null);
        this.iconBottom.setTag((String) null);
        ((ConstraintLayout) bindings[0]).setTag((String) null);

        // The included loading layout is kept as a contained binding so executeBindings can push
        // the Resource into it and then run its bindings.
        LottieResourceBinding lottieResourceBinding = (LottieResourceBinding) bindings[6];
        this.loadingStateBinding = lottieResourceBinding;
        setContainedBinding(lottieResourceBinding);
        this.helpButton.setTag((String) null);
        setRootTag(root);

        // The ids decide the branch in _internalCallbackOnClick: 1 is logo taps, 2 Facebook login,
        // 3 showing login and 4 sign-up. executeBindings attaches them to iconBottom,
        // rootContainer, emailSignUpButton and helpButton respectively.
        logoClickListener = new ClickHandlers(this, 1);
        showLoginClickListener = new ClickHandlers(this, 3);
        facebookLoginClickListener = new ClickHandlers(this, 2);
        signUpClickListener = new ClickHandlers(this, 4);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View v) {
        boolean z = true;
        if (i == 1) {
            AccountFragment fragment2 = this.mFragment;
            if (!(fragment2 == null)) {
                // Ten taps on the logo open the server configuration dialog.
                int i2 = fragment2.retryCount + 1;
                fragment2.retryCount = i2;
                // The count lives on the fragment and is not reset here, so every tap from the
                // tenth on navigates again. The tenth tap makes retryCount 10 and opens the
                // dialog; the eleventh makes it 11 and opens it once more.
                if (i2 >= 10) {
                    NavController findNavController = Navigation.findNavController(fragment2.requireActivity(), R.id.container);
                    findNavController.navigate(R.id.server_config_dialog);
                }
            }
        } else if (i == 2) {
            SocialLoginBaseFragment fragment3 = this.mViewModel;
            if (fragment3 == null) {
                z = false;
            }
            if (z) {
                fragment3.signInType = 0;
                LoginManager c = LoginManager.getInstance();
                CallbackManager loginCallbackManager = fragment3.callbackManager;
                // Only the email read permission is requested. A fragment without an activity
                // throws a FacebookException before any login starts, and the loop below rejects
                // any publish or manage permission the same way.
                Collection<String> permissions = Collections.singletonList("email");
                FragmentActivity activity = fragment3.getActivity();
                if (activity == null) {
                    throw new FacebookException("Cannot obtain activity context on the fragment " + fragment3);
                }
                for (String permission : permissions) {
                    if (LoginManager.Companion.isPublishPermission(permission)) {
                        throw new FacebookException("Cannot pass a publish or manage permission ("
                                + permission + ") to a request for read authorization");
                    }
                }
                c.logInWithReadPermissions(activity, loginCallbackManager, permissions);

                // Route the login activity result back to the fragment's callback.
                LoginManager.getInstance().registerCallback(fragment3.callbackManager, fragment3.facebookCallback);
            }
        } else if (i == 3) {
            AccountFragment fragment4 = this.mFragment;
            if (!(fragment4 == null)) {
                NavController findNavController2 = Navigation.findNavController(fragment4.requireActivity(), R.id.container);
                // Navigates only while accountFragment is the current destination, so a tap with
                // no destination, or after the screen has already moved on, does nothing.
                if (findNavController2.getCurrentDestination() != null && findNavController2.getCurrentDestination().getId() == R.id.accountFragment) {
                    NavActions.navigateTo(R.id.showLogin, findNavController2);
                }
            }
        } else if (i == 4) {
            AccountFragment fragment5 = this.mFragment;
            if (!(fragment5 == null)) {
                AccountFragment fragment6 = fragment5;
                LiveData<Boolean> value = fragment6.signUpViewModel.termsAccepted;
                // Terms count as accepted only when the LiveData exists and holds true. A missing
                // LiveData, a null value or false instead resets the view model's state and shows
                // the terms dialog without navigating.
                if (value == null || value.getValue() == null || !fragment6.signUpViewModel.termsAccepted.getValue().booleanValue()) {
                    fragment6.signUpViewModel.resetState();
                    SignUpViewModel signUpViewModel = fragment6.signUpViewModel;
                    signUpViewModel.showTermsDialog(signUpViewModel, fragment6.requireContext(), fragment6.requireActivity());
                    return;
                }
                Navigation.findNavController(fragment6.requireActivity(), R.id.container).navigate(new ActionOnlyNavDirections(R.id.showSingUp));
            }
        }
    }

    @Override
    public void setFragment(@Nullable AccountFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        Resource resource;
        boolean z;
        synchronized (this) {
            // Reading and clearing the bits in one locked step keeps a setter that runs mid-pass
            // from losing its bit.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SocialLoginBaseFragment socialLoginBaseFragment = this.mViewModel;
        Resource resource2 = this.mSignIn;
        // The bits are 1 view model, 4 fragment, 8 sign-in and 16 full pass. Mask 17 means a
        // view-model change or full pass, and 24 a sign-in change or full pass. Bit 4 is in no
        // mask because mFragment is only read when a click arrives.
        if ((j & 17) == 0 || socialLoginBaseFragment == null) {
            z = false;
        } else {
            z = true;
        }
        // resource stays null unless its mask matches, and it is only used under that same mask.
        if ((j & 24) == 0 || resource2 == null) {
            resource = null;
        } else {
            resource = resource2;
        }
        if ((16 & j) != 0) {
            this.rootContainer.setOnClickListener(this.facebookLoginClickListener);
            this.emailSignUpButton.setOnClickListener(this.showLoginClickListener);
            this.iconBottom.setOnClickListener(this.logoClickListener);
            this.helpButton.setOnClickListener(this.signUpClickListener);
        }
        if ((j & 17) != 0) {
            // For example, a full pass with mViewModel still null gives z false, hiding
            // rootContainer and googleButton. Binding a view model later sets bit 1 and shows
            // both.
            ViewUtils.setVisible(this.rootContainer, z);
            // A new GoogleSignInClickListener is built on each matching pass, so it wraps the
            // current view model, even when that is null.
            this.googleButton.setOnClickListener(new GoogleSignInClickListener(socialLoginBaseFragment));
            ViewUtils.setVisible(this.googleButton, z);
        }
        if ((j & 24) != 0) {
            this.loadingStateBinding.setResource(resource);
        }
        // Runs the included loading layout's bindings, including any Resource just set.
        executeBindingsOn(this.loadingStateBinding);
    }

    @Override
    public void setViewModel(@Nullable SocialLoginBaseFragment socialLoginBaseFragment) {
        this.mViewModel = socialLoginBaseFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setSignIn(@Nullable Resource Resource) {
        this.mSignIn = Resource;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(532);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the loading layout has unfinished work.
        if (this.loadingStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone selects every mask in executeBindings, so assigning it replaces any
            // partial bits.
            this.dirtyFlags = 16;
        }
        this.loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loading layout gets the same lifecycle owner, so its LiveData observers follow this
        // binding's lifecycle.
        this.loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Known ids return true after their branch; any other id returns false.
        if (199 == i) {
            setViewModel((SocialLoginBaseFragment) obj);
        } else if (595 == i) {
            SignUpViewModel signUpViewModel = (SignUpViewModel) obj;
        } else if (2 == i) {
            setFragment((AccountFragment) obj);
        } else if (532 != i) {
            return false;
        } else {
            setSignIn((Resource) obj);
        }
        return true;
    }

    @Override
    public void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel) {

    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
