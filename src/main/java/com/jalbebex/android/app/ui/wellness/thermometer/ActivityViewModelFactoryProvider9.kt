/*
 * Gives the hosting activity's default view model factory, resolved lazily at call time.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider9(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Fails with an exception when the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
