package app.reactive;

import io.reactivex.Observable;


/**
 * Implementations return an Observable of T; nothing else is declared.
 */
public interface SingleSupplier<T> {
    Observable<T> getSingle();
}
