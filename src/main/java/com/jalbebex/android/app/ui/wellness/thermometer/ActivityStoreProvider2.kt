/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept there are shared by that
 * activity's fragments.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider2(
    private val fragment: Fragment
) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
