package app.reactive;

import org.reactivestreams.Subscription;

/**
 * Combines FusionQueue with Subscription and declares no members of its own.
 */
public interface FusedSubscriberQueue<T> extends FusionQueue<T>, Subscription {
}
