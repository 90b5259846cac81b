/*
 * Abstract binding with no view references; it exposes only a bindable Spanned text and an
 * abstract setter for a subclass to implement.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding extends ViewDataBinding {
    @Bindable
    public Spanned mText;

    public SpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable Spanned text);

}
