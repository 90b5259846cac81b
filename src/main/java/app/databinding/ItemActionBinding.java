/*
 * Abstract binding for an action item layout with a button, an image and a text view. It declares
 * bindable item callbacks, a view model and an enabled flag, whose setters a concrete subclass
 * supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bratadex.viewholder.ShortcutAdapter;
import app.shortcut.DeviceViewModel;

public abstract class ItemActionBinding extends ViewDataBinding {
    @Bindable
    public ShortcutAdapter.ShortcutCallbacks mItem;

    @Bindable
    public DeviceViewModel mViewModel;
    @Bindable
    public Boolean mEnabled;
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;


    /**
     * Stores the three view references as final fields after the base class takes the component,
     * root and local field count.
     */
    public ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }
    /**
     * The three setters are abstract, so each subclass decides how these values reach its views.
     */
    public abstract void setItem(@Nullable ShortcutAdapter.ShortcutCallbacks item);
    public abstract void setViewModel(@Nullable DeviceViewModel viewModel);

    public abstract void setEnabled(@Nullable Boolean enabled);

}
