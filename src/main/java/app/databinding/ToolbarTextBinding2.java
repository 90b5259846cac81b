/*
 * Abstract data-binding base for a toolbar layout with a title text; the constructor passes only
 * the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTextBinding2 extends ViewDataBinding {

    public ToolbarTextBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView appbarTitleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
    }
}
