/*
 * Small extensions on Context, LiveData and EditText: checking whether a service class is among
 * the running services, delivering a single LiveData value, and asking for the soft keyboard.
 */
package com.jalbebex.android.app.ui.wellness

import android.app.ActivityManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> Context.isServiceRunning(service: Class<T>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Integer.MAX_VALUE)
        .any { it.service.className == service.name }
}

/**
 * The wrapper removes itself after its first onChanged, so only one value reaches observer. If the
 * LiveData already holds a value, that value is the one delivered once the owner is started.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

fun EditText.showKeyboard(): Boolean {
    val imm =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.showSoftInput(this, 0)
}
