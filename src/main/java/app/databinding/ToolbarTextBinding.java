/*
 * Abstract data binding base for a layout with a toolbar and a text view. Its constructor only
 * forwards the binding component, the root view and the observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding extends ViewDataBinding {

    public ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView root,
                              Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
