/*
 * Abstract binding base for an image item layout. It holds the bound
 * ShortcutAdapter.ShortcutCallbacks item and the ImageView, and leaves applying a new item to
 * concrete subclasses through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bratadex.viewholder.ShortcutAdapter;

abstract public class ItemImageBinding extends ViewDataBinding {

    @Bindable
    public ShortcutAdapter.ShortcutCallbacks item;
    @NonNull
    public final ImageView imageView;
    public abstract void setItem(@Nullable ShortcutAdapter.ShortcutCallbacks item);

    public ItemImageBinding(
            Object __storeInvalidationClear, View __internalLooks, int __nodeID, ImageView imageView, TextView titleText
            ) {
        // Hands the component, root view and observable slot count to ViewDataBinding.
        super(__storeInvalidationClear, __internalLooks, __nodeID);
        this.imageView = imageView;
    }
}
