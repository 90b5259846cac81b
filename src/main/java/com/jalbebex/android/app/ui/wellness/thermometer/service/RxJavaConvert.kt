package com.jalbebex.android.app.ui.wellness.thermometer.service

import android.os.Looper
import vf.z_2
import yf.d_2

/**
 * Returns true only on the main looper. On any other thread, the observer is subscribed and then
 * sent an error.
 */
fun checkMainThread(observer: z_2<*>): Boolean =
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(d_2.a())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        false
    } else {
        true
    }
