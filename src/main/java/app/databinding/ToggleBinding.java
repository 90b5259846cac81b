/*
 * Keeps five positioned images and four marker views, the header, footer, divider and badge, of a
 * toggle layout. It also declares a single bindable enabled flag whose setter a subclass
 * implements. Callers inflate through that subclass and set the flag afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ToggleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;


    @NonNull
    public final View viewHeader;

    @NonNull
    public final View viewFooter;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewBadge;

    /**
     * Boxed, so it is null before any value is assigned.
     */
    @Bindable
    public Boolean mEnabled;

    /**
     * Calls ViewDataBinding first, then keeps the five images and stores the header, footer,
     * divider and badge under view-prefixed field names.
     */
    public ToggleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageLeft,
                            ImageView imageCenter, ImageView imageRight, ImageView imageTop, ImageView imageBottom,
                            final LottieAnimationView imageSpinner,
                         final TextView title, ConstraintLayout container, TextView note, final TextView labelLeft,
                         final TextView labelCenter, TextView labelRight, TextView labelTop, TextView labelBottom,
                         View header, View footer, View divider, View badge) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;

        this.viewHeader = header;
        this.viewFooter = footer;
        this.viewDivider = divider;
        this.viewBadge = badge;
    }

    /**
     * Null is accepted; the concrete subclass decides how a change reaches the views.
     */
    public abstract void setEnabled(@Nullable Boolean item);
}
