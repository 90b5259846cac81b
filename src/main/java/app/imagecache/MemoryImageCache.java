/*
 * A byte-sized in-memory image cache whose evicted entries fall back to soft references. The cache
 * stays within its capacity, but evicted images can still be reached until the garbage collector
 * clears them.
 */
package app.imagecache;

import app.cache.SizedCache;

public class MemoryImageCache extends SizedCache<String, CachedImage> {
    public SoftReferenceCache<String, CachedImage> softCache = new SoftReferenceCache<>();

    public MemoryImageCache(int capacity) {
        super(capacity);
    }

    /**
     * Sizes are in bytes, the same unit as the capacity passed to the constructor.
     */
    @Override
    public long sizeOf(String k, CachedImage v) {
        return (long) v.getSizeInBytes();
    }

    @Override
    public void entryRemoved(boolean evicted, String key, CachedImage oldValue, CachedImage newValue) {
        // Only evictions are kept in softCache, under the same key; other removals are dropped.
        if (evicted) {
            this.softCache.put(key, oldValue);
        }
    }
}
