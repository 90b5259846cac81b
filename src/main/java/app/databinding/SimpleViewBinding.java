package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes no view fields and no bindable variables.
 */
public abstract class SimpleViewBinding extends ViewDataBinding {
    // every layout variant is set up by the same super constructor
    public SimpleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, int layoutVariant) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
