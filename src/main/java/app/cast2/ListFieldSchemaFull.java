/*
 * Merges and freezes list fields of messages addressed by raw offset and obtained from zztg.zzf;
 * mergeListsAt appends the other message's list to this one, copying it first if this list is
 * immutable.
 */
package app.cast2;

import com.google.android.gms.internal.cast.zztg;

import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {

  private ListFieldSchemaFull() {
    super(null);
  }

  public static <E> MutableList<E> getListAt(Object message, long offset) {
    return (MutableList<E>) zztg.zzf(message, offset);
  }

  @Override
  public final void makeImmutableListAt(Object message, long offset) {
    MutableList list = getListAt(message, offset);
    list.makeImmutable();
  }

  @Override
  public final <E> void mergeListsAt(Object message, Object other, long offset) {
    MutableList list = getListAt(message, offset);
    List otherList = getListAt(other, offset);
    int size = list.size();
    int otherSize = otherList.size();
    if (size > 0 && otherSize > 0) {
      if (!list.isMutable()) {
        // The copy's capacity covers both lists, so sizes 2 and 3 give 5.
        list = list.mutableCopyWithCapacity(otherSize + size);
      }
      list.addAll(otherList);
    }
    // When this list is empty, as with sizes 0 and 3, the other message's list object is passed
    // unchanged.
    zztg.zzs(message, offset, size > 0 ? list : otherList);
  }

  public ListFieldSchemaFull(SchemaConstructorMarker marker) {
    this();
  }

}
