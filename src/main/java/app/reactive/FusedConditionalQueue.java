package app.reactive;

import yf.c_2;

/**
 * Combines FusionQueue with yf.c_2 and declares no members of its own.
 */
public interface FusedConditionalQueue<T> extends FusionQueue<T>, c_2 {
}
