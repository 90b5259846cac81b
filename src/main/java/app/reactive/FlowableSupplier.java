package app.reactive;

import io.reactivex.Flowable;


/**
 * Implementations return a Flowable of T; nothing else is declared.
 */
public interface FlowableSupplier<T> {
    Flowable<T> getFlowable();
}
