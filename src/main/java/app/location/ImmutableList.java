/*
 * Provides a read-only, random-access list base whose queries, equality, hashing, iteration and
 * sub-list operations are built on the subclass's size() and get(int). Mutating List methods throw
 * UnsupportedOperationException. copyOf turns any collection into an immutable list. Immutable
 * input is reused through asImmutableList unless it is a partial view, which is copied into a
 * fresh array. Other collections are snapshotted with toArray and rejected if any element is null.
 * Empty results share RegularImmutableList.EMPTY, and empty lists share one iterator.
 */
package app.location;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import app.text.StringFormat;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * Shared iterator that listIterator(int) returns, cast to the caller's element type, whenever
     * the list is empty.
     */
    public static final UnmodifiableListIterator<Object> EMPTY_ITERATOR = new ImmutableListIterator<>(RegularImmutableList.EMPTY, 0);

    @Override
    @Deprecated
    public final void add(int i, E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final UnmodifiableIterator<E> listIteratorFirst() {
        return listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality follows the List contract, so any List with the same elements in the same order
        // matches, whatever its class.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Indexed comparison is used only when the other list has fast random access;
                // otherwise both lists are walked with iterators.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Preconditions.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator otherIterator = list.iterator();
                while (it.hasNext()) {
                    if (!otherIterator.hasNext() || !Preconditions.equal(it.next(), otherIterator.next())) {
                        return false;
                    }
                }
                return !otherIterator.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        // The List contract formula: for elements a, b the result is
        // 31*(31*1+a.hashCode())+b.hashCode(). Elements are dereferenced directly, relying on
        // copyOf never admitting null.
        int i = 1;
        for (int index = 0; index < size; index++) {
            i = (i * 31) + get(index).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // copyOf never stores null, so a null query returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i = 0;
        while (i < size) {
            if (!obj.equals(get(i))) {
                i++;
            } else if (i >= 0) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int copyInto(Object[] destination, int offset) {
        int size = size();
        for (int index = 0; index < size; index++) {
            destination[offset + index] = get(index);
        }
        return offset + size;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans backwards so the first match found is the last occurrence.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A range as long as the list can only be 0..size, so the list itself is returned; an
        // empty range gets the shared empty list.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return (ImmutableList<E>) RegularImmutableList.EMPTY;
        }
        // Any other range gets a view over this list rather than a copy.
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int i, E e) {
        throw new UnsupportedOperationException();
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableCollection) {
            ImmutableList<E> asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            if (asImmutableList.isPartialView()) {
                // A partial view is copied so it no longer shares its backing array.
                Object[] array = asImmutableList.toArray();
                int length = array.length;
                if (length == 0) {
                    asImmutableList = (ImmutableList<E>) RegularImmutableList.EMPTY;
                } else {
                    asImmutableList = new RegularImmutableList<>(array, length);
                }
            }
            return asImmutableList;
        }
        // The snapshot keeps later changes to the source collection out of the result; a null
        // element fails with its index in the message.
        Object[] array = collection.toArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null) {
                throw new NullPointerException(StringFormat.concat(20, "at index ", i));
            }
        }
        return array.length == 0 ? (ImmutableList<E>) RegularImmutableList.EMPTY : new RegularImmutableList<>(array, array.length);
    }

    @Override
    public final UnmodifiableListIterator<E> listIterator(int i) {
        int size = size();
        // Position i may equal size, meaning the end: size 3 accepts 0..3.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(i, size, "index"));
        } else if (isEmpty()) {
            return (UnmodifiableListIterator<E>) EMPTY_ITERATOR;
        } else {
            return new ImmutableListIterator<>(this, i);
        }
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }
}
