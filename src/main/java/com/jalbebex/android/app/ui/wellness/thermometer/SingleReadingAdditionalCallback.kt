/*
 * Forwards each reading string unchanged to the fragment's getSingleReadingAdditionalCallback.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

private class SingleReadingAdditionalCallback(
    private val receiver: TemperatureReadingFragment
) : (String) -> Unit {
    override fun invoke(reading: String) {
        receiver.getSingleReadingAdditionalCallback(reading)
    }
}
