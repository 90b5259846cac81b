/*
 * A keyed map that stores each value behind a reference type chosen by the subclass through
 * createReference.
 */
package app.imagecache;

import java.lang.ref.Reference;
import java.util.Hashtable;

public abstract class ReferenceCache<K, V, R extends Reference<V>> {
    public Hashtable<K, R> entries = new Hashtable<>();

    public abstract R createReference(V v);

    /**
     * Returns the previous value, or null when the key was new or its old referent is already
     * gone.
     */
    public V put(K key, V value) {
        R oldEntry = this.entries.put(key, createReference(value));
        if (oldEntry == null) {
            return null;
        }
        return oldEntry.get();
    }
}
