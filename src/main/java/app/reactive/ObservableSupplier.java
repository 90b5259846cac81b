package app.reactive;

import vf.o_2;

/**
 * Implementations return an o_2 of T; nothing else is declared.
 */
public interface ObservableSupplier<T> {
    o_2<T> getObservable();
}
