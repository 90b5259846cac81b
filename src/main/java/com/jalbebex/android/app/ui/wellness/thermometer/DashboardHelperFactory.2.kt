package com.jalbebex.android.app.ui.wellness.thermometer

/**
 * Each call builds a new helper, so no instance is shared between callers.
 */
object DashboardHelperFactory : () -> ThermometerDashboardHelper {
    override fun invoke(): ThermometerDashboardHelper = ThermometerDashboardHelper()
}
