/*
 * Declares the views and bindable values of a login restriction layout for data binding. The
 * constructor keeps view references in public final fields. Every setter is abstract, so a
 * concrete subclass decides how the message, dialog, flags, adapter and other values are stored
 * and applied to those views.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.LoginRestrictionDialog;
import app.ui.adapter.DevicesAdapter;

public abstract class LoginRestrictionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View rootView;

    @Bindable
    public Spanned messageText;

    @Bindable
    public LoginRestrictionDialog dialog;

    /**
     * The action, dismiss and checked flags are boxed Boolean, so each can hold null as well as
     * true or false.
     */
    @Bindable
    public Boolean isPrimaryActionEnabled;

    @Bindable
    public Boolean isSecondaryActionEnabled;

    @Bindable
    public DevicesAdapter profile;

    @Bindable
    public Boolean isDismissable;

    @Bindable
    public Boolean isChecked;

    /**
     * Fields are taken by position, not by name: rootView is the fourth argument, subtitleText the
     * third text view, actionText and bodyText the fourth and fifth, and footerText the eighth.
     * Callers must keep this exact order.
     */
    public LoginRestrictionBinding(Object obj, View view, int i, View view2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, CardView cardView, CardView cardView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, RecyclerView recyclerView, AppCompatTextView appCompatTextView8) {
        super(obj, view, i);
        this.rootView = view2;
        this.logoImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView3;
        this.animationView = lottieAnimationView;
        this.actionText = appCompatTextView4;
        this.bodyText = appCompatTextView5;
        this.topCard = cardView;
        this.bottomCard = cardView2;
        this.itemList = recyclerView;
        this.footerText = appCompatTextView8;
    }

    /**
     * Each setter accepts null, since every parameter is marked Nullable.
     */
    public abstract void setChecked(@Nullable Boolean bool);

    public abstract void setCount(@Nullable Integer num);

    public abstract void setDialog(@Nullable LoginRestrictionDialog loginRestrictionDialog);

    public abstract void setDismissable(@Nullable Boolean bool);

    public abstract void setMessageText(@Nullable Spanned spanned);

    public abstract void setPrimaryActionEnabled(@Nullable Boolean bool);

    public abstract void setProfile(@Nullable DevicesAdapter devicesAdapter);

    public abstract void setSecondaryActionEnabled(@Nullable Boolean bool);

    public abstract void setTitle(@Nullable String str);
}
