package app.reactive;

import io.reactivex.FlowableSubscriber;

/**
 * Extends FlowableSubscriber with one method that takes a T and returns a boolean.
 */
public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
    boolean tryOnNext(T t);
}
