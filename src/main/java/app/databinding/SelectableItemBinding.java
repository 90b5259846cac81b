/*
 * Declares the view handles and bindable variables of a selectable row with an icon, an arrow, a
 * badge and a label. The concrete subclass implements the three setters, which take a listener and
 * two LiveData values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.livestream.PlayerControlListener;

public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout item;
    @NonNull
    public final AppCompatImageView arrow;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView labelText;
    @Bindable
    public PlayerControlListener viewModel;
    @Bindable
    public LiveData<Boolean> enabledLD;
    @Bindable
    public LiveData<String> label;
    /**
     * badge is filled from the imageView argument and labelText from the textView argument, not
     * from the like-named parameters.
     */
    public SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon, LinearLayout item, TextView badge, AppCompatImageView arrow,
                                    TextView labelText, ImageView imageView, TextView textView) {
        // super must run before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.item = item;
        this.arrow = arrow;
        this.badge = imageView;
        this.labelText = textView;
    }

    //binding
    public abstract void setViewModel(@Nullable PlayerControlListener viewModel);


    //binding
    public abstract void setEnabledLD(@Nullable LiveData<Boolean> enabledLD);

    //binding

    public abstract void setLabel(@Nullable LiveData<String> label);
}
