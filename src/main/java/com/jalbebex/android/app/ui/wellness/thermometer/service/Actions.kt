/*
 * Names the two intent actions accepted by the thermometer connection service.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service

public enum class Actions {
    START, STOP
}
