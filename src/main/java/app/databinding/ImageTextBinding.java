/*
 * Pairs an icon and a label with two bindable values, the text and a colour held as a boxed
 * Integer; a subclass implements their setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @Bindable
    public String mText;

    /**
     * Boxed Integer, so it is null until a colour is assigned.
     */
    @Bindable
    public Integer mColor;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
                               AppCompatImageView icon, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Both setters take null.
     */
    public abstract void setText(@Nullable String item);

    public abstract void setColor(@Nullable Integer item);
}
