package app.reactive;

import vf.s_2;

/**
 * Implementations return an s_2 of T; nothing else is declared.
 */
public interface SingleSupplier<T> {
    s_2<T> getSingle();
}
