/*
 * Lists the running states the service records in app preferences.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service

public enum class ServiceState {
    STARTED, STOPPED
}
