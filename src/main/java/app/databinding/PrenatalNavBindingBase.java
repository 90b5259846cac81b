/*
 * Holds the prenatal main layout's bottom navigation view as a final field, set once by the
 * constructor. It has no variables, so a subclass only has to map and pass that view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding of fragment_prenatal_main: the bottom navigation view, no variables.
 */
public abstract class PrenatalNavBindingBase extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView prenatalBottomNavigation;

    public PrenatalNavBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView prenatalBottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prenatalBottomNavigation = prenatalBottomNavigation;
    }
}
