/*
 * Stores a service state as an enum name in app preferences and sends Actions to
 * BluetoothBackgroundConnection. actionOnService reads that state first, so a STOP is dropped only
 * while the stored state is STOPPED.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service

import android.content.Context
import android.content.Intent
import android.util.Log
import app.prefs.AppPreferences

private val TAG = "ServiceState"

private val name = "SPYSERVICE_KEY"
private val key = "SPYSERVICE_STATE"

fun setServiceState(appSharedPrefUtil: AppPreferences, state: ServiceState) {
    val pref = appSharedPrefUtil
    pref.prefEditor.editor.putString(key,state.name)
    pref.prefEditor.commit()
}

fun getServiceState(appSharedPrefUtil: AppPreferences): ServiceState? {
    val pref = appSharedPrefUtil
    // A missing key reads as STOPPED, and a stored name that matches no constant makes valueOf
    // throw.
    val value = pref.preferences.getString(key, ServiceState.STOPPED.name)
    value?.let {
        return ServiceState.valueOf(value)
    }
    return null
}

fun actionOnService(context: Context,action: Actions,appSharedPrefUtil: AppPreferences) {
    if (getServiceState(appSharedPrefUtil) == ServiceState.STOPPED && action == Actions.STOP) return
    Intent(context, BluetoothBackgroundConnection::class.java).also {
        it.action = action.name
        Log.d(TAG, "Starting the service in")
        // Starting and stopping both go through startService, and the intent action says which one
        // it is.
        context.startService(it)
    }
}
