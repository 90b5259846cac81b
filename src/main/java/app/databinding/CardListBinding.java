/*
 * Abstract binding for a layout that keeps eight of its views as final fields and one bindable
 * enabled flag. How that flag reaches the views is left to a subclass, through setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardListBinding extends ViewDataBinding {

    /**
     * Nullable, as the setter's parameter shows, and null until something assigns it.
     */
    @Bindable
    public Boolean enabled;

    @NonNull
    public final ListView list;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatTextView action;

    @NonNull
    public final TextView footer;

    @NonNull
    public final AppCompatTextView setupGuideButton;


    /**
     * action receives the argument named text, and setupGuideButton the one named textGo. cardTabs
     * is accepted but not kept, so argument order must match the layout's view order.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardTabs, ListView list, ConstraintLayout container, ImageView image, TextView title, TextView subtitle, AppCompatTextView textGo, AppCompatTextView text, TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as passed. The @NonNull markers are only annotations, so the caller
        // must supply every view.
        this.list = list;
        this.container = container;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.action = text;
        this.footer = footer;
        this.setupGuideButton = textGo;
    }

    /**
     * Abstract here, so what a new value (including null) does to the views depends on the
     * concrete subclass.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);
}
