/*
 * Declares the abstract binding for a row with a title, an icon and a description view. It holds
 * two @Bindable strings, title and subtitle, and the abstract setters leave it to the implementing
 * class to bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView descriptionView;
    @Bindable
    public String title;
    @Bindable
    public String subtitle;

    public TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView iconView, TextView descriptionView) {
        // The view references are passed in already found and are kept final.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Subtitle);
}
