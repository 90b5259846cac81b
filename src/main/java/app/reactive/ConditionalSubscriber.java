package app.reactive;

import vf.n_2;

/**
 * Extends n_2 with one method that takes a T and returns a boolean.
 */
public interface ConditionalSubscriber<T> extends n_2<T> {
    boolean c(T t);
}
