/*
 * Declares the abstract binding for a subscription plans screen. The constructor fixes the
 * toolbar, an included header binding, the plans list and several text views. The @Bindable fields
 * hold plan text, a count, the hosting fragment and loading, subscribed and empty flags. Every
 * setter is abstract, so the subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.subs.ViewPlansFragment;

public abstract class ViewPlansBinding extends ViewDataBinding {
    @Bindable
    public Integer count;
    @NonNull
    public final AppCompatTextView titleText;
    @Bindable
    public String title, subtitle, price, duration;
    @Bindable
    public ViewPlansFragment fragment;
    /**
     * The child binding of an included layout; its own variables are set on it directly.
     */
    @NonNull
    public final TitleDescriptionBinding header;
    /**
     * The same holds for these three Boolean flags, which are boxed and may be null.
     */
    @Bindable
    public Boolean isLoading, isSubscribed, isEmpty;
    @NonNull
    public final RecyclerView plansList;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final TextView footerText;

    /**
     * Views are passed by position and several share a type, so a swapped argument still compiles.
     */
    public ViewPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, TitleDescriptionBinding header,
            ConstraintLayout contentLayout, CardView cardContainer, RecyclerView plansList,
            AppCompatTextView subtitleText, Toolbar toolbar, TextView footerText,
            TextView headerText, AppCompatTextView actionText, TextView loadingText,
            TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.header = header;
        this.plansList = plansList;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setPrice(@Nullable String price);

    public abstract void setFragment(@Nullable ViewPlansFragment fragment);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsVisible(@Nullable Boolean isVisible);

    public abstract void setIsSubscribed(@Nullable Boolean isSubscribed);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setDuration(@Nullable String duration);

    public abstract void setPlanCount(@Nullable Integer planCount);
}
