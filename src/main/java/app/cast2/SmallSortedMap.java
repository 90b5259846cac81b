/*
 * A map with Comparable keys. It keeps up to maxSize of its smallest keys in a list sorted for
 * binary search, and every larger key in a TreeMap made on demand. Inserting into a full list
 * pushes its largest entry to overflow. Removing from the list pulls the smallest overflow entry
 * back, so overflow keys sort after list keys and the list is full while overflow has entries. The
 * map's own mutating methods call checkMutable first, so makeImmutable freezes them.
 */
package app.cast2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap {

  public static final int INITIAL_INDEX_OF_DOUBLE = 0;

  public final int maxSize;

  /**
   * Sorted ascending by key, never longer than maxSize.
   */
  public List<SmallSortedMapEntry> entryList;

  /**
   * Holds keys above the list's largest; an empty placeholder until the first overflow.
   */
  public Map<K, V> overflowEntries;

  public boolean isImmutable;

  public volatile SmallSortedEntrySetView entrySetView;

  /**
   * Descending view of the overflow TreeMap, replaced whenever overflowEntries is.
   */
  public Map<K, V> descendingOverflowMap;

  /**
   * Both collections start as immutable empty placeholders and are swapped for real ones on first
   * insert.
   */
  public SmallSortedMap(int maxSize, SmallSortedMapAccess access) {
    this.maxSize = maxSize;
    this.entryList = Collections.emptyList();
    this.overflowEntries = Collections.emptyMap();
    this.descendingOverflowMap = Collections.emptyMap();
  }

  // Returns the key's index in the entry list, or -(insertion point + 1) when it is absent.
  public final int findIndexInList(K key) {
    // Fast path for keys past the end. For example, list [2,5,9] and key 12 return -(2+2) = -4,
    // insertion point 3, with no search.
    int high = entryList.size() - 1;
    if (high >= INITIAL_INDEX_OF_DOUBLE) {
      int lastComparison = key.compareTo((K) entryList.get(high).key);
      if (lastComparison > 0) {
        return -(high + 2);
      }
      if (lastComparison == 0) {
        return high;
      }
    }
    int low = INITIAL_INDEX_OF_DOUBLE;
    while (low <= high) {
      int mid = (low + high) / 2;
      int comparison = key.compareTo((K) ((SmallSortedMapEntry) entryList.get(mid)).key);
      if (comparison < 0) {
        high = mid - 1;
      } else if (comparison > 0) {
        low = mid + 1;
      } else {
        return mid;
      }
    }
    // Key 6 in [2,5,9] ends with low = 2, so this returns -3.
    return -(low + 1);
  }

  public final V putEntry(K key, V value) {
    checkMutable();
    V oldValue = null;
    int index = findIndexInList(key);
    if (index >= 0) {
      SmallSortedMapEntry entry = entryList.get(index);
      entry.owner.checkMutable();
      oldValue = (V) entry.value;
      entry.value = value;
      return oldValue;
    }
    checkMutable();
    // Replaces the immutable placeholder with a list sized for maxSize entries.
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList(maxSize);
    }
    index = -(index + 1);
    // An insertion point of maxSize means the list is full and the key exceeds all its keys. The
    // key goes to overflow, where an existing entry is replaced and its old value returned.
    if (index >= maxSize) {
      return getMutableOverflowMap().put(key, value);
    }
    // A full list moves its last entry to the overflow map.
    boolean full = entryList.size() == maxSize;
    // With maxSize 2 and list [1,3], putting 2 moves 3 to overflow and leaves [1,2]. The call
    // returns null because 2 was new.
    if (full) {
      SmallSortedMapEntry evicted = entryList.remove(maxSize - 1);
      getMutableOverflowMap().put((K) evicted.key, (V) evicted.value);
    }
    entryList.add(index, new SmallSortedMapEntry(this, key, value));
    return null;
  }

  @Override
  public void clear() {
    checkMutable();
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowEntries.isEmpty()) {
      overflowEntries.clear();
    }
  }

  @Override
  public boolean containsKey(Object key) {
    Comparable comparable = (Comparable) key;
    return findIndexInList((K) comparable) >= 0 || overflowEntries.containsKey(comparable);
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    if (entrySetView == null) {
      entrySetView = new SmallSortedEntrySetView(this, null);
    }
    return entrySetView;
  }

  @Override
  public boolean equals(Object other) {
    SmallSortedMap smallSortedMap;
    int size;
    int entryCount;
    if (this == other) {
      return true;
    }
    if (!(other instanceof SmallSortedMap)) {
      return super.equals(other);
    }
    smallSortedMap = (SmallSortedMap) other;
    size = size();
    if (size != smallSortedMap.size()) {
      return false;
    }
    entryCount = getEntryCount();
    // The sizes match but the entries are split differently, so positions can't be compared and
    // the entry sets are compared instead.
    if (entryCount != smallSortedMap.getEntryCount()) {
      return entrySet().equals(smallSortedMap.entrySet());
    }
    // Both lists are sorted, so equal maps hold equal entries at each position.
    for (int index = 0; index < entryCount; index++) {
      if (!getEntryAt(index).equals(smallSortedMap.getEntryAt(index))) {
        return false;
      }
    }
    // Overflow maps are compared only when entries exist beyond the list.
    if (entryCount != size) {
      return overflowEntries.equals(smallSortedMap.overflowEntries);
    }
    return true;
  }

  @Override
  public V get(Object key) {
    Comparable comparable = (Comparable) key;
    int index = findIndexInList((K) comparable);
    return index >= 0 ? (V) entryList.get(index).value : overflowEntries.get(comparable);
  }

  public final Iterable<Map.Entry<K, V>> getOverflowEntries() {
    return overflowEntries.isEmpty() ? (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIterables.ITERABLE : overflowEntries.entrySet();
  }

  @Override
  public int hashCode() {
    int entryCount = getEntryCount();
    int hash = 0;
    // Sums the list entry hashes, then adds the overflow map's hash only when it has entries.
    for (int index = 0; index < entryCount; index++) {
      hash += entryList.get(index).hashCode();
    }
    if (overflowEntries.size() > 0) {
      return hash + overflowEntries.hashCode();
    }
    return hash;
  }

  public void makeImmutable() {
    // Wraps only the overflow maps read-only; the list itself is guarded by checkMutable. Repeated
    // calls do nothing.
    if (!isImmutable) {
      Map descendingMap;
      Map overflowMap;
      if (overflowEntries.isEmpty()) {
        overflowMap = Collections.emptyMap();
      } else {
        overflowMap = Collections.unmodifiableMap(overflowEntries);
      }
      overflowEntries = overflowMap;
      if (descendingOverflowMap.isEmpty()) {
        descendingMap = Collections.emptyMap();
      } else {
        descendingMap = Collections.unmodifiableMap(descendingOverflowMap);
      }
      descendingOverflowMap = descendingMap;
      isImmutable = true;
    }
  }

  public final Map.Entry<K, V> getEntryAt(int index) {
    return (Map.Entry<K, V>) entryList.get(index);
  }

  public final int getEntryCount() {
    return entryList.size();
  }

  public final void checkMutable() {
    if (isImmutable) {
      throw new UnsupportedOperationException();
    }
  }

  public final SortedMap<K, V> getMutableOverflowMap() {
    checkMutable();
    // On first use, swaps the placeholder for a TreeMap and records its descending view; an
    // emptied TreeMap is reused.
    if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
      TreeMap treeMap;
      overflowEntries = treeMap = new TreeMap();
      descendingOverflowMap = treeMap.descendingMap();
    }
    return (SortedMap<K, V>) overflowEntries;
  }

  @Override
  public Object put(Object key, Object value) {
    return putEntry((K) (Comparable) key, (V) value);
  }

  @Override
  public V remove(Object key) {
    checkMutable();
    Comparable comparable = (Comparable) key;
    int index = findIndexInList((K) comparable);
    Object removed = null;
    if (index >= 0) {
      return removeEntryAt(index);
    }
    if (!overflowEntries.isEmpty()) {
      removed = overflowEntries.remove(comparable);
    }
    return (V) removed;
  }

  // Refills the list with the first overflow entry after removing from it.
  public final V removeEntryAt(int index) {
    checkMutable();
    Object removedValue = entryList.remove(index).value;
    if (!overflowEntries.isEmpty()) {
      // Iteration starts at the smallest overflow key, which exceeds every list key, so appending
      // keeps the list sorted and full. For example, with maxSize 2, list [1,2] and overflow
      // {3,4}, removing 1 gives [2,3] and {4}.
      Iterator iterator = getMutableOverflowMap().entrySet().iterator();
      entryList.add(new SmallSortedMapEntry(this, (Map.Entry) iterator.next()));
      iterator.remove();
    }
    return (V) removedValue;
  }

  @Override
  public int size() {
    return overflowEntries.size() + entryList.size();
  }

}
