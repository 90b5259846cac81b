/*
 * Declares the views of the baby-arrived layout as final fields, plus a bindable view model, and
 * leaves dirty tracking and binding to a subclass. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, then stores each view reference it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prenatal.ProfileViewModel;

/**
 * Base of fragment_baby_arrived's binding: the greetings card, the baby-arrived card, the profile
 * card and the view model variable.
 */
public abstract class PrenatalBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView advertiseCard;
    @NonNull
    public final AppCompatTextView babyArrivedDesc;
    @NonNull
    public final AppCompatTextView babyArrivedGetStarted;
    @NonNull
    public final AppCompatImageView babyArrivedImg;
    @NonNull
    public final AppCompatTextView babyArrivedTitle;
    @NonNull
    public final AppCompatImageView babyLogo;
    @NonNull
    public final AppCompatTextView babyProfileTv;
    @NonNull
    public final CardView babyProfileView;
    /**
     * bottomView and bottomViewGrey are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View bottomView;
    @NonNull
    public final View bottomViewGrey;
    @NonNull
    public final AppCompatImageView giftBox;
    @NonNull
    public final CardView greetingsWrapper;
    @NonNull
    public final AppCompatTextView motherGreetings;
    @NonNull
    public final AppCompatTextView motherGreetingsSub1;
    @NonNull
    public final AppCompatTextView motherGreetingsSub2;
    @NonNull
    public final AppCompatTextView motherGreetingsSub3;
    @NonNull
    public final AppCompatTextView motherGreetingsSub4;
    @Bindable
    public ProfileViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * through unchanged. The view arguments arrive in declaration order, and each is assigned to
     * the field of the same name.
     */
    public PrenatalBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView advertiseCard,
            AppCompatTextView babyArrivedDesc, AppCompatTextView babyArrivedGetStarted,
            AppCompatImageView babyArrivedImg, AppCompatTextView babyArrivedTitle, AppCompatImageView babyLogo,
            AppCompatTextView babyProfileTv, CardView babyProfileView, View bottomView, View bottomViewGrey,
            AppCompatImageView giftBox, CardView greetingsWrapper, AppCompatTextView motherGreetings,
            AppCompatTextView motherGreetingsSub1, AppCompatTextView motherGreetingsSub2,
            AppCompatTextView motherGreetingsSub3, AppCompatTextView motherGreetingsSub4) {
        super(bindingComponent, root, localFieldCount);
        this.advertiseCard = advertiseCard;
        this.babyArrivedDesc = babyArrivedDesc;
        this.babyArrivedGetStarted = babyArrivedGetStarted;
        this.babyArrivedImg = babyArrivedImg;
        this.babyArrivedTitle = babyArrivedTitle;
        this.babyLogo = babyLogo;
        this.babyProfileTv = babyProfileTv;
        this.babyProfileView = babyProfileView;
        this.bottomView = bottomView;
        this.bottomViewGrey = bottomViewGrey;
        this.giftBox = giftBox;
        this.greetingsWrapper = greetingsWrapper;
        this.motherGreetings = motherGreetings;
        this.motherGreetingsSub1 = motherGreetingsSub1;
        this.motherGreetingsSub2 = motherGreetingsSub2;
        this.motherGreetingsSub3 = motherGreetingsSub3;
        this.motherGreetingsSub4 = motherGreetingsSub4;
    }
}
