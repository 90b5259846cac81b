/*
 * Abstract binding for one checked-text option row: it keeps the CheckedTextView reference next to
 * bindable index and label variables.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedOptionBinding extends ViewDataBinding {
    @Bindable
    public Integer mIndex;
    @NonNull
    public final CheckedTextView option;
    @Bindable
    public String mLabel;


    /**
     * Stores option, the only view reference, once the base class has recorded the root and the
     * local field count.
     */
    public CheckedOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView option) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option = option;
    }

}
