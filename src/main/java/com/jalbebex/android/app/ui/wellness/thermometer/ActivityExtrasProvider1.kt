/*
 * Returns the producer's extras if one was passed, else the host activity's defaults;
 * requireActivity throws when the fragment is unattached.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
