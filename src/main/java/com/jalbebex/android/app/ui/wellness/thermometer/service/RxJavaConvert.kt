package com.jalbebex.android.app.ui.wellness.thermometer.service

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
/**
 * Returns true only on the main looper. On any other thread, the observer is subscribed and then
 * sent an error.
 */
fun checkMainThread(observer: Observer<*>): Boolean =
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        false
    } else {
        true
    }
