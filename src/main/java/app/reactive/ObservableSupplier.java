package app.reactive;

import io.reactivex.Observable;

/**
 * Implementations return an Observable of T; nothing else is declared.
 */
public interface ObservableSupplier<T> {
    Observable<T> getObservable();
}
