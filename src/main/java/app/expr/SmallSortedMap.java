/*
 * A map that keeps up to arraySize entries in a sorted list searched by binary search, with
 * later-sorting keys in an overflow TreeMap. Every list key stays smaller than every overflow key.
 * So put evicts the list's largest entry into overflow when the list is full, and removal refills
 * the list with the smallest overflow entry. Shared empty collections stand in until the first
 * write swaps in real ones. After makeImmutable, every mutator fails through checkMutable.
 */
package app.expr;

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
    public static final int DEFAULT_INDEX;
    /**
     * Created lazily by entrySet and reused afterwards.
     */
    public volatile EntrySetView entrySetCache;
    public final int arraySize;
    public List entryList;
    public boolean isImmutable;
    /**
     * Holds entries beyond the list, as a TreeMap once any exist; overflowSorted is its descending
     * view.
     */
    public Map overflow;
    public Map overflowSorted;

    static {
        DEFAULT_INDEX = 0;
    }

    public SmallSortedMap(int arraySize) {
        this.arraySize = arraySize;
        this.entryList = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.overflowSorted = Collections.emptyMap();
    }

    public void makeImmutable() {
        if (!this.isImmutable) {
            // Wraps both maps in read-only views; writes through this class are blocked by the
            // flag that checkMutable tests.
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.overflowSorted = this.overflowSorted.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowSorted);
            this.isImmutable = true;
        }
    }

    public final void checkMutable() {
        if (!this.isImmutable) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    // Binary search over the sorted array part; a negative result encodes -(insertionPoint + 1).
    public final int indexOfKey(Comparable key) {
        // Compares against the last entry first, so keys arriving in ascending order resolve
        // without a search; e.g. keys [1,3,5] and key 7 give -(2+2) = -4, insertion point 3.
        int size = this.entryList.size() - 1;
        int i = 0;
        if (size >= 0) {
            int compareTo = key.compareTo(((ComparableEntry) this.entryList.get(size)).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        // E.g. keys [1,3,5] and key 4: mid 1 holds 3, so i becomes 2; mid 2 holds 5, so size
        // becomes 1; the loop ends and -(2+1) = -3 encodes insertion point 2.
        while (i <= size) {
            int mid = (i + size) / 2;
            int compareTo = key.compareTo(((ComparableEntry) this.entryList.get(mid)).key);
            if (compareTo < 0) {
                size = mid - 1;
            } else {
                if (compareTo <= 0) {
                    return mid;
                }
                i = mid + 1;
            }
        }
        return -(i + 1);
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int indexOfKey = indexOfKey(key);
        if (indexOfKey >= 0) {
            return ((ComparableEntry) this.entryList.get(indexOfKey)).setValue(value);
        }
        checkMutable();
        // On the first insert, replaces the shared empty list with a real one sized to the list
        // limit.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.arraySize);
        }
        int size = -(indexOfKey + 1);
        // A key whose insertion point is at or past the list limit belongs in overflow.
        if (size >= this.arraySize) {
            return getOverflowMap().put(key, value);
        }
        // E.g. arraySize 2 with keys [1,3] and put 2: key 3 moves to overflow, then 2 is inserted,
        // giving [1,2] and overflow {3}.
        if (this.entryList.size() == this.arraySize) {
            ComparableEntry remove = (ComparableEntry) this.entryList.remove(this.arraySize - 1);
            getOverflowMap().put(remove.key, remove.value);
        }
        this.entryList.add(size, new ComparableEntry(this, key, value));
        return null;
    }

    public final int arrayLength() {
        return this.entryList.size();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        // The key must be Comparable; any other key makes the cast throw ClassCastException.
        if (indexOfKey((Comparable) obj) >= 0 || this.overflow.containsKey(obj)) {
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(this);
        }
        return this.entrySetCache;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSortedMap)) {
            return super.equals(o);
        }
        SmallSortedMap other = (SmallSortedMap) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int arrayLength = arrayLength();
        // When list and overflow are split differently, position-by-position comparison cannot
        // work, so the entry sets are compared instead.
        if (arrayLength != other.arrayLength()) {
            return entrySet().equals(other.entrySet());
        }
        for (int i = 0; i < arrayLength; i++) {
            if (getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
                continue;
            }
            return false;
        }
        // Sizes and list lengths are equal here, so the overflow sizes match too.
        if (arrayLength != size) {
            return this.overflow.equals(other.overflow);
        }
        return true;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int indexOfKey = indexOfKey(comparable);
        if (indexOfKey >= 0) {
            return ((ComparableEntry) this.entryList.get(indexOfKey)).value;
        }
        return this.overflow.get(comparable);
    }

    public final Map.Entry getArrayEntryAt(int i) {
        return (Map.Entry) this.entryList.get(i);
    }

    public final SortedMap getOverflowMap() {
        checkMutable();
        // On first need the shared empty map becomes a TreeMap, whose sorted order keeps the
        // smallest overflow key first.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap();
            this.overflowSorted = ((TreeMap) this.overflow).descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int arrayLength = arrayLength();
        int hash = 0;
        for (int i = 0; i < arrayLength; i++) {
            hash += (this.entryList.get(i)).hashCode();
        }
        // Sums the list entries' hashes and adds the overflow map's hash, itself a sum of entry
        // hashes.
        return this.overflow.size() > 0 ? hash + this.overflow.hashCode() : hash;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int indexOfKey = indexOfKey(comparable);
        if (indexOfKey >= 0) {
            return removeArrayEntryAt(indexOfKey);
        }
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    public final Object removeArrayEntryAt(int i) {
        checkMutable();
        Object remove = ((ComparableEntry) this.entryList.remove(i)).value;
        // Moves the smallest overflow entry to the end of the list, keeping the list full while
        // overflow has entries; e.g. list [1,2] with overflow {3,4} becomes [2,3] with {4} after
        // removing 1.
        if (!this.overflow.isEmpty()) {
            Iterator it = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entryList.add(new ComparableEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return remove;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.entryList.size() + this.overflow.size();
    }
}
