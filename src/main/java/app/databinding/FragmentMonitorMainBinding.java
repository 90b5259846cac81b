/*
 * Abstract base binding for a layout that holds a fragment container and a bottom navigation view.
 * Its constructor passes the component, the root view and the observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class FragmentMonitorMainBinding extends ViewDataBinding {

    public FragmentMonitorMainBinding(
            Object o, View root, int localFieldCount,
            FragmentContainerView hostFragment, BottomNavigationView bottomNav) {
        super(o, root, localFieldCount);

    }
}
