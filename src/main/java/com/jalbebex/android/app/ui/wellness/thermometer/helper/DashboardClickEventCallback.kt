/*
 * Single-method callback interface that receives one string value from a dashboard click.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

interface DashboardClickEventCallback {
    fun clickEventCallBack(value: String)
}
