/*
 * Sorted map that keeps up to maxSize entries in a list sorted by key and the rest in a TreeMap
 * overflow; lookups binary-search the list, then try the overflow. Every list key is smaller than
 * every overflow key: putEntry moves the list's last entry to overflow when an insert would pass
 * maxSize, and removeAt pulls overflow's first entry back into the list. After makeImmutable, put,
 * remove and clear throw UnsupportedOperationException. Keys must be Comparable.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap extends AbstractMap {
  public static final int START_INDEX = 0;
  /**
   * Most entries the list holds; further entries go to overflow.
   */
  public final int maxSize;
  /**
   * Immutable empty list until the first put swaps in an ArrayList.
   */
  public List entryList;
  /**
   * Immutable empty map until getOverflowMap first makes a TreeMap.
   */
  public Map overflow;
  /**
   * Reverse view of the overflow TreeMap, set whenever a new TreeMap is made.
   */
  public Map descendingOverflow;
  public boolean immutable;
  /**
   * Made on the first entrySet call and reused afterwards.
   */
  public volatile MapEntrySet entrySetCache;

  public SmallSortedMap(int maxArrayEntries) {
    this.maxSize = maxArrayEntries;
    this.entryList = Collections.emptyList();
    this.overflow = Collections.emptyMap();
    this.descendingOverflow = Collections.emptyMap();
  }

  /**
   * entryList is not wrapped; the freeze relies on checkMutable in the mutating methods.
   */
  public void makeImmutable() {
    if (!this.immutable) {
      this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
      this.descendingOverflow = this.descendingOverflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.descendingOverflow);
      this.immutable = true;
    }
  }

  @Override
  public final int size() {
    return this.entryList.size() + this.overflow.size();
  }

  @Override
  public final boolean containsKey(Object key) {
    Comparable k = (Comparable)key;
    // The key must be Comparable or the cast throws ClassCastException.
    return this.findIndex(k) >= 0 || this.overflow.containsKey(k);
  }

  @Override
  public final Object get(Object key) {
    Comparable k = (Comparable)key;
    int index = this.findIndex(k);
    return index >= 0 ? ((SortedMapEntry)this.entryList.get(index)).value : this.overflow.get(k);
  }

  @Override
  public final Object put(Object key, Object value) {
    return this.putEntry((Comparable)key, value);
  }

  @Override
  public final Object remove(Object key) {
    this.checkMutable();
    Comparable k = (Comparable)key;
    int index = this.findIndex(k);
    if (index >= 0) {
      return this.removeAt(index);
    } else {
      // The overflow is only searched when it holds entries.
      return this.overflow.isEmpty() ? null : this.overflow.remove(k);
    }
  }

  @Override
  public final void clear() {
    this.checkMutable();
    // Clearing keeps the ArrayList and TreeMap in place for later inserts.
    if (!this.entryList.isEmpty()) {
      this.entryList.clear();
    }

    if (!this.overflow.isEmpty()) {
      this.overflow.clear();
    }

  }

  @Override
  public final Set entrySet() {
    if (this.entrySetCache == null) {
      this.entrySetCache = new MapEntrySet(this);
    }

    return this.entrySetCache;
  }

  // Returns the index of the key, or -(insertion point + 1) when it is absent.
  public final int findIndex(Comparable key) {
    int left = 0;
    int right = this.entryList.size() - 1;
    if (right >= 0) {
      // The last key is tried first: a larger key returns at once with insertion point size, so
      // ascending inserts skip the search. Example: list [2,5,9], key 12 gives -(2+2) = -4,
      // insertion point 3.
      int cmp = key.compareTo(((SortedMapEntry)this.entryList.get(right)).key);
      if (cmp > 0) {
        return -(right + 2);
      }

      if (cmp == 0) {
        return right;
      }
    }

    while (left <= right) {
      int mid = (left + right) / 2;
      int cmp = key.compareTo(((SortedMapEntry)this.entryList.get(mid)).key);
      if (cmp < 0) {
        right = mid - 1;
      } else {
        if (cmp <= 0) {
          return mid;
        }

        left = mid + 1;
      }
    }

    // Example: list [2,5,9], key 6: mid 1 (5 < 6) sets left 2, mid 2 (9 > 6) sets right 1, and
    // -(2+1) = -3 means insertion point 2.
    return -(left + 1);
  }

  public final void checkMutable() {
    if (this.immutable) {
      throw new UnsupportedOperationException();
    }
  }

  /**
   * Appending overflow's smallest entry keeps the list sorted because all overflow keys are
   * larger. Example: maxSize 2, list [1,3], overflow {7}; removing index 0 leaves list [3,7] and
   * an empty overflow.
   */
  public final Object removeAt(int index) {
    this.checkMutable();
    Object removed = ((SortedMapEntry)this.entryList.remove(index)).value;
    if (!this.overflow.isEmpty()) {
      Iterator it = this.getOverflowMap().entrySet().iterator();
      Entry entry = (Entry)it.next();
      this.entryList.add(new SortedMapEntry(this, (Comparable)entry.getKey(), entry.getValue()));
      it.remove();
    }

    return removed;
  }

  public final SortedMap getOverflowMap() {
    this.checkMutable();
    // The initial empty map becomes a TreeMap on first need; the call checks mutability, so it
    // throws on a frozen map even for reads.
    if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
      TreeMap map = new TreeMap();
      this.overflow = map;
      this.descendingOverflow = ((TreeMap)this.overflow).descendingMap();
    }

    return (SortedMap)this.overflow;
  }

  public final int getArraySize() {
    return this.entryList.size();
  }

  public final Entry getArrayEntry(int index) {
    return (Entry)this.entryList.get(index);
  }

  /**
   * An existing list key has its value replaced and the old one returned; a new list entry returns
   * null. Example: maxSize 2, list [1,5], put 3: insertion point 1, 5 moves to overflow, list
   * becomes [1,3].
   */
  public final Object putEntry(Comparable key, Object value) {
    this.checkMutable();
    int index = this.findIndex(key);
    if (index >= 0) {
      return ((SortedMapEntry)this.entryList.get(index)).setValue(value);
    } else {
      this.checkMutable();
      if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
        // Presized to maxSize, replacing the initial immutable empty list.
        this.entryList = new ArrayList(this.maxSize);
      }

      int insertionPoint = -(index + 1);
      if (insertionPoint >= this.maxSize) {
        // Returns overflow's previous value; a key already in overflow lands here, since its
        // insertion point equals the full list's size.
        return this.getOverflowMap().put(key, value);
      } else {
        if (this.entryList.size() == this.maxSize) {
          SortedMapEntry last = (SortedMapEntry)this.entryList.remove(this.maxSize - 1);
          this.getOverflowMap().put(last.key, last.value);
        }

        this.entryList.add(insertionPoint, new SortedMapEntry(this, key, value));
        return null;
      }
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof SmallSortedMap)) {
      return super.equals(o);
    } else {
      SmallSortedMap other = (SmallSortedMap)o;
      int size = this.size();
      if (size != other.size()) {
        return false;
      } else {
        int arrayLength = this.getArraySize();
        if (arrayLength != other.getArraySize()) {
          // With different list sizes the entries are split differently, so whole entry sets are
          // compared instead.
          return this.entrySet().equals(other.entrySet());
        } else {
          for (int i = 0; i < arrayLength; ++i) {
            if (!this.getArrayEntry(i).equals(other.getArrayEntry(i))) {
              return false;
            }
          }

          // Equal list and total sizes mean neither map has overflow; otherwise the overflows are
          // compared directly.
          return arrayLength != size ? this.overflow.equals(other.overflow) : true;
        }
      }
    }
  }

  @Override
  public final int hashCode() {
    int h = 0;
    int arrayLength = this.getArraySize();

    for (int i = 0; i < arrayLength; ++i) {
      h += this.entryList.get(i).hashCode();
    }

    if (this.overflow.size() > 0) {
      // A Map's hashCode is the sum of its entry hashes, so overflow adds to the list sum.
      h += this.overflow.hashCode();
    }

    return h;
  }

}
