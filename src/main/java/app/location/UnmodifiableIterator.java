/*
 * Iterator base whose remove always throws UnsupportedOperationException. Subclasses supply
 * hasNext and next.
 */
package app.location;

import java.util.Iterator;

public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
