/*
 * Contract for a host that shows a given Fragment, optionally on the back stack, and exposes a
 * CoordinatorLayout.
 */
package com.jalbebex.android.app.ui.norlera.util;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

public interface FragmentHost {
    void showFragment(Fragment fragmentName, boolean addToBackStack, String memberName);

    CoordinatorLayout getCoordinatorLayout();
}
