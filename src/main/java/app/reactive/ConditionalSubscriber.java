/*
 * A FlowableSubscriber with one extra method, c, that returns a boolean for each item.
 */
package app.reactive;

import io.reactivex.FlowableSubscriber;

public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
    boolean c(T t);
}
