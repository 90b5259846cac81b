/*
 * Abstract data-binding base for the offer card layout. It keeps final references to the title
 * text, root layout and offer button that a subclass's constructor passes in. It also declares
 * public bindable fields for the title, description and action label. A concrete subclass must
 * implement the three setters, which take nullable strings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of layout_famcam_offer_card's binding: the offer text, the offer button and the title,
 * description and action label variables.
 */
public abstract class TitleDescriptionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView offerButton;
    @Bindable
    public String title;
    @Bindable
    public String description;
    @Bindable
    public String actionLabel;

    /**
     * The binding component, root and observed-field count go to ViewDataBinding unchanged, and
     * the views are kept as given. Views are matched by position, so the two TextView-typed
     * arguments must arrive in this order.
     */
    public TitleDescriptionBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView titleView, ImageView imageCam, ConstraintLayout rootLayout, TextView offerButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.offerButton = offerButton;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    public abstract void setActionLabel(@Nullable String actionLabel);
}
