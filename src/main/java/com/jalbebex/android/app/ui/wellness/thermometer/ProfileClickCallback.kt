/*
 * Wraps the fragment's handleProfileClick as a (MultipleProfileHelper) -> Unit, passing each
 * profile straight through.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper

private class ProfileClickCallback(
    private val receiver: TemperatureReadingFragment
) : (MultipleProfileHelper) -> Unit {
    override fun invoke(profile: MultipleProfileHelper) {
        receiver.handleProfileClick(profile)
    }
}
