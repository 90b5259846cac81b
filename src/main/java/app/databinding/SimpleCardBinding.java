/*
 * Declares the abstract binding for a card with an image and a title: it holds the three layout
 * views as final fields and two bindable variables, a PositionCallback and a position, whose
 * setters a concrete binding class must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.PositionCallback;

public abstract class SimpleCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;
    // variables
    @Bindable
    public PositionCallback subscriptionPlan;
    @Bindable
    public Integer position;

    /**
     * Hands the component, root and observable field count to ViewDataBinding, then keeps the
     * three views the concrete class found.
     */
    public SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, AppCompatImageView icon, AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setSubscriptionPlan(@Nullable PositionCallback subscriptionPlan);

    public abstract void setPosition(@Nullable Integer position);

}
