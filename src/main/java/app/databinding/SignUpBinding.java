/*
 * Holds a title text, a circular avatar image and a ViewPager together with four bindable inputs:
 * a ChangeNumberState, LiveData for a registration result and for a loading flag, and a
 * SignUpFragment. Abstract setters cover these four plus a SignUpViewModel, a CountryCodeAdapter
 * and a SignUpPagerAdapter, which have no field in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import app.util.ChangeNumberState;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

import com.jalbebex.android.app.ui.account.SignUpPagerAdapter;
import app.ui.adapter.CountryCodeAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SignUpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ViewPager pager;
    @Bindable
    public ChangeNumberState mUserInfo;
    /**
     * Held as LiveData rather than plain values, so the binding can follow later updates once a
     * lifecycle owner is set on it.
     */
    @Bindable
    public LiveData<Resource<RegisterResponse>> mRegisterResult;
    @Bindable
    public LiveData<Boolean> mLoading;
    @Bindable
    public SignUpFragment mFragment;

    /**
     * The LottieAnimationView argument is accepted but not stored, leaving three views reachable
     * from this binding.
     */
    public SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, AppCompatTextView titleText, CircleImageView avatarImage, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.pager = pager;
    }

    public abstract void setUserInfo(@Nullable ChangeNumberState UserInfo);

    public abstract void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> RegisterResult);

    public abstract void setLoading(@Nullable LiveData<Boolean> Loading);

    public abstract void setViewModel(@Nullable SignUpViewModel ViewModel);

    public abstract void setFragment(@Nullable SignUpFragment Fragment);

    public abstract void setCountry(@Nullable CountryCodeAdapter Country);

    public abstract void setPresenter(@Nullable SignUpPagerAdapter Presenter);
}
