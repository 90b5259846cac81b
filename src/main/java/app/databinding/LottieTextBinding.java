/*
 * Abstract data-binding base for a layout that holds a plain view, a Lottie animation view and a
 * title TextView. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps the three views in final fields. icon and title are bindable values
 * whose setters are left abstract for a concrete binding to implement.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieTextBinding extends ViewDataBinding {

    @NonNull
    public final View view;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public Drawable icon;
    @Bindable
    public String title;

    public LottieTextBinding(Object bindingComponent, View root, int localFieldCount,
            View view,
            LottieAnimationView animationView,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.view = view;
        this.animationView = animationView;
        this.titleView = titleView;
    }

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setTitle(@Nullable String title);
}
