/*
 * A minimal queue contract whose poll may throw InterruptedException or ExecutionException.
 */
package app.reactive;

import java.util.concurrent.ExecutionException;

public interface SimpleQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws InterruptedException, ExecutionException;
}
