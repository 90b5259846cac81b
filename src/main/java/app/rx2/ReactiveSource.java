/*
 * Abstract observable base whose subclasses supply subscribeActual, receiving a consumer typed
 * over Disposable.
 */
package app.rx2;

import app.rx2.functions.ListConsumer;

import app.rx2.core.HealthDataObservable;

import app.rx2.disposables.Disposable;

public abstract class ReactiveSource<T> extends HealthDataObservable<T> {

    public abstract void subscribeActual(ListConsumer<? super Disposable> observer);

}
