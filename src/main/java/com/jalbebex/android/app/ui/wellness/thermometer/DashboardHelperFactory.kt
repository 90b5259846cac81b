/*
 * A no-argument factory that builds a fresh ThermometerDashboardHelper on every call.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

private object DashboardHelperFactory : (() -> ThermometerDashboardHelper) {
    override fun invoke(): ThermometerDashboardHelper {
        return ThermometerDashboardHelper()
    }
}
