/*
 * Abstract data-binding base for a greeting card layout: it keeps a bindable header string and
 * final references to the card, the divider and the title text view, and leaves setHeaderText to a
 * subclass that pushes the string into the views.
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

public abstract class BabyGreetingCardBinding extends ViewDataBinding {
    // variables
    @Bindable
    public String HeaderText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores three of
     * the passed views as fields; every view parameter is marked non-null, so callers must supply
     * each one.
     */
    public BabyGreetingCardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull AppCompatTextView Subtitle,
            @NonNull CardView cardView1,
            @NonNull AppCompatImageView imgArrowRight,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView optionsMenu,
            @NonNull AppCompatImageView optionsMenuNoneInteractive,
            @NonNull AppCompatTextView titleView1,
            @NonNull View divider1,
            @NonNull AppCompatImageView primaryContact,
            @NonNull AppCompatImageView secondaryContact,
            @NonNull AppCompatTextView adminLabel,
            @NonNull AppCompatTextView Title,
            @NonNull AppCompatTextView phoneExtension) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView1;
        this.titleView = titleView1;
        this.divider = divider1;
    }

    /**
     * Subclasses define how a new header string, which may be null, reaches the layout.
     */
    public abstract void setHeaderText(@Nullable java.lang.String HeaderText);
}
