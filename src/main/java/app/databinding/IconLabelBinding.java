/*
 * Abstract data-binding base that keeps an icon ImageView and a label TextView as final fields,
 * together with a bindable text string.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    @Bindable
    public String text;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;


    public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, TextView textView4) {
        // The views are assigned after the super call and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
