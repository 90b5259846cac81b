package app.reactive;

import oj.c_2;

/**
 * Combines FusionQueue with oj.c_2 and declares no members of its own.
 */
public interface FusedSubscriberQueue<T> extends FusionQueue<T>, c_2 {
}
