/*
 * Array-backed immutable list that exposes the first length slots of elements. get, size and
 * copyInto read the array directly, and the internal-array methods report the region 0..length.
 * The constructor keeps the given array itself, so callers must not change it afterward.
 */
package app.location;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    public RegularImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final E get(int i) {
        // length, not the array's own size, bounds the valid indexes.
        Preconditions.checkElementIndex(i, this.length, "index");
        return (E) this.elements[i];
    }

    @Override
    public final int copyInto(Object[] destination, int offset) {
        // One bulk copy of the used slots, returning offset + length like the base version.
        System.arraycopy(this.elements, 0, destination, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    /**
     * Never a partial view, so copyOf reuses this list without copying it.
     */
    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
