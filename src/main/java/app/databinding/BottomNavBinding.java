/*
 * Base binding for a layout with a bottom navigation bar; it only forwards the binding component,
 * root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {

    public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            BottomNavigationView navigation) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
