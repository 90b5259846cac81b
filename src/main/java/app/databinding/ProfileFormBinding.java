/*
 * Declares the binding type for a profile form layout, built from four included layouts plus five
 * bindable variables. The constructor stores the included bindings. A concrete subclass implements
 * the five setters, which should update these fields and trigger a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import app.rating.RatingMode;
import app.rating.RatingStyle;

public abstract class ProfileFormBinding extends ViewDataBinding {

    @NonNull
    public final ActionButtonBinding headerView;
    @NonNull
    public final TextInputBinding contactView;
    @NonNull
    public final ChipGroupBinding footerView;
    @NonNull
    public final PositiveEventAppRatingStarsBinding listView;
    @Bindable
    public RatingMode item;
    @Bindable
    public String title;
    @Bindable
    public RatingStyle detail;
    @Bindable
    public Integer position;
    @Bindable
    public RatingActions category;

    public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ActionButtonBinding headerView, TextInputBinding contactView,
            ChipGroupBinding footerView, PositiveEventAppRatingStarsBinding listView) {
        // _localFieldCount tells ViewDataBinding how many observable local fields a subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contactView = contactView;
        this.footerView = footerView;
        this.listView = listView;
    }

    public abstract void setItem(@Nullable RatingMode Item);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setDetail(@Nullable RatingStyle Detail);

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setCategory(@Nullable RatingActions Category);
}
