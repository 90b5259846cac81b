/*
 * Stores each value behind a SoftReference, so the garbage collector can clear it when memory is
 * low.
 */
package app.imagecache;

import java.lang.ref.SoftReference;

public class SoftReferenceCache<K, V> extends ReferenceCache<K, V, SoftReference<V>> {
    @Override
    public SoftReference<V> createReference(V value) {
        return new SoftReference<>(value);
    }
}
