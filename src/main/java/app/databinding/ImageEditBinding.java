/*
 * Abstract data-binding base for a layout with one ImageView and one EditText, plus two @Bindable
 * variables, a text string and a drawable, whose setters a concrete subclass provides. The
 * constructor only forwards the binding arguments and stores the two views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageEditBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final EditText editText;

    @Bindable
    public String text;
    @Bindable
    public Drawable drawable;

    public ImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView,
                               EditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.editText = editText;
    }

    public abstract void setText(@Nullable String text);
    public abstract void setDrawable(@Nullable Drawable drawable);

}
