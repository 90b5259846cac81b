/*
 * Abstract binding for a layout with one count text view: it holds the bindable count and the
 * label, and leaves setCount to a subclass that stores the value and schedules the redraw.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {
    @Bindable
    public Integer mCount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countLabel;

    public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView countLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countLabel = countLabel;
    }

    public abstract void setCount(@Nullable java.lang.Integer Count);
}
