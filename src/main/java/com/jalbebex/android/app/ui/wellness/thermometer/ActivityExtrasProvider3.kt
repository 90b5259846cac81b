/*
 * Yields the producer's CreationExtras when a producer exists; without one it reads the default
 * extras of the fragment's attached activity.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
