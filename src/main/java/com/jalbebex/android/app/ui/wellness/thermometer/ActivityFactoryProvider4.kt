/*
 * Returns the hosting activity's default ViewModelProvider factory, read on each invoke; it throws
 * if the fragment is detached.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider4(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
