/*
 * Holds the container, icon and title views of a shortcut tile, together with an ItemModel and a
 * nullable enabled flag. Both setters are abstract and accept null, so the binding logic must come
 * from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.prenatal.ItemModel;

public abstract class RooShortcutsImageTextBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    @Bindable public ItemModel mItem;
    @Bindable public Boolean mEnabledFlag;

    /**
     * The title view comes first among the view parameters, ahead of the container and the icon.
     */
    public RooShortcutsImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView titleText, FrameLayout container, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);
    public abstract void setItem(@Nullable ItemModel item);
}
