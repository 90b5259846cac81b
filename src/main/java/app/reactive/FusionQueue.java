/*
 * Adds requestFusion, which takes and returns an int, to SimpleQueue.
 */
package app.reactive;

public interface FusionQueue<T> extends SimpleQueue<T> {
    int requestFusion(int i);
}
