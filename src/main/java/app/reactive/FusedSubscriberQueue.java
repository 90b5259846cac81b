/*
 * Combines FusionQueue with a Reactive Streams Subscription and adds no members.
 */
package app.reactive;

import org.reactivestreams.Subscription;

public interface FusedSubscriberQueue<T> extends FusionQueue<T>, Subscription {
}
