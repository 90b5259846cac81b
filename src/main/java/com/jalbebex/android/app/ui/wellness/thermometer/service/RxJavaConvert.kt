/*
 * Bridges LiveData to RxJava Observable and checks that subscription happens on the main thread.
 * toObservable uses checkMainThread to reject subscriptions from other threads. It then observes
 * the LiveData forever until the subscription is disposed.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service

import android.os.Looper
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables
/**
 * Off the main thread, the observer gets an empty disposable and then an IllegalStateException,
 * because RxJava requires onSubscribe before onError. False tells the caller to stop.
 */
fun checkMainThread(observer: Observer<*>): Boolean =
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was ${Thread.currentThread().name}"))
        false
    } else {
        true
    }

/**
 * Turns a LiveData into an Observable that emits each value while subscribed, observing forever on
 * the main thread until disposed; a null value ends it with ReactiveStreamNullElementException.
 */
object RxJavaConvert {
    fun <T> toObservable(liveData: LiveData<T>): Observable<T> = object : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            if (!checkMainThread(observer)) return
            val liveDataObserver = object : androidx.lifecycle.Observer<T> {
                override fun onChanged(value: T) {
                    if (value == null) {
                        // The observer is removed before the error so that no value follows a
                        // terminal event.
                        liveData.removeObserver(this)
                        observer.onError(ReactiveStreamNullElementException("LiveData emitted null"))
                    } else observer.onNext(value)
                }
            }
            // onSubscribe comes before observeForever because LiveData may deliver its current
            // value immediately on observe. The disposable removes the forever-observer, which
            // LiveData never removes on its own.
            observer.onSubscribe(Disposables.fromAction { liveData.removeObserver(liveDataObserver) })
            liveData.observeForever(liveDataObserver)
        }
    }
}
