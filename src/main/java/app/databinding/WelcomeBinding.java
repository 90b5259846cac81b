/*
 * Abstract data-binding base for the welcome screen. It keeps final references to the cards, the
 * pager and its indicator, the next button, the skip and footer texts, the title text and the
 * toolbar. It declares bindable fields for the fragment, an enabled flag and a loading LiveData. A
 * concrete subclass implements the three setters and supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.account.WelcomeFragment;
import com.jalbebex.android.app.ui.common.CirclePageIndicator;

/**
 * Base of fragment_welcome's binding: the two cards, the hint pager with its indicator, the next
 * and skip buttons, and the fragment, enabled and loading variables.
 */
public abstract class WelcomeBinding extends ViewDataBinding {
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final CirclePageIndicator pageIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public WelcomeFragment fragment;
    @Bindable
    public Boolean enabled;
    /**
     * Holds the LiveData itself rather than a Boolean, so its value can change without this field
     * being set again.
     */
    @Bindable
    public LiveData<Boolean> loading;

    /**
     * Views are matched by position. Arguments of the same type, such as the several
     * AppCompatTextView ones, must come in exactly this order.
     */
    public WelcomeBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView aboutText,
            LottieAnimationView cameraAnimation, CardView firstCard, AppCompatTextView titleText, Button nextButton,
            CirclePageIndicator pageIndicator, ViewPager viewPager, CardView secondCard, TextView skipText,
            AppCompatTextView footerText, Toolbar toolbar, AppCompatTextView welcomeText) {
        super(bindingComponent, root, localFieldCount);
        this.firstCard = firstCard;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.secondCard = secondCard;
        this.skipText = skipText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * The setters are abstract. enabled is a boxed Boolean, so null is a possible value distinct
     * from false.
     */
    public abstract void setFragment(@Nullable WelcomeFragment fragment);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);
}
