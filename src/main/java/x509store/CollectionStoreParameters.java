/*
 * Supplies a store with a collection of objects as StoreParameters; null is rejected at
 * construction.
 */
package x509store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;


public class CollectionStoreParameters implements StoreParameters
{
    public Collection collection;


    public CollectionStoreParameters(Collection collection)
    {
        this.collection = Objects.requireNonNull(collection, "collection cannot be null");
    }

    public Collection getCollection()
    {
        // Hands out a fresh ArrayList so changes to the result leave the held collection
        // untouched.
        return new ArrayList(collection);
    }

    public Object clone()
    {
        // The clone shares the same collection reference rather than copying it.
        return new CollectionStoreParameters(collection);
    }


    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("X509CollectionStoreParameters: [\n");
        sb.append(new StringBuilder("  collection: ").append(collection).append("\n").toString());
        sb.append("]");
        return sb.toString();
    }
}
