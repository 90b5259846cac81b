package app.reactive;

import vf.k_2;

/**
 * Implementations return a k_2 of T; nothing else is declared.
 */
public interface FlowableSupplier<T> {
    k_2<T> getFlowable();
}
