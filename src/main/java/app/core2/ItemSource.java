/*
 * An insertion-ordered map over parallel key and value arrays that finds keys by a linear
 * Objects.equals scan, so null keys work and each lookup costs up to size comparisons. put, remove
 * and clear bump modCount and keep every slot from size upward null, while replacing an existing
 * key's value does not bump it. The entry-set iterator snapshots modCount and yields an ItemCursor
 * for each index, and valueAt and setValueAt reach the values array by index.
 */
package app.core2;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A map that keeps its entries in two arrays in the order they came; removing an entry moves the last one into
 * its place. Its iterators check modCount and walk the arrays by index.
 */
public class ItemSource extends AbstractMap {
    public transient int modCount;
    public transient int size;
    private transient Object[] keys = new Object[8];
    private transient Object[] values = new Object[8];

    /** The map this one hands its work to instead of its arrays; it never does, so null. */
    public Map asMap() {
        return null;
    }

    public static Object entryAt(ItemSource map, int index) {
        return map.keys[index];
    }

    public static Object itemAt(ItemSource map, int index) {
        return map.values[index];
    }

    /**
     * Keys are unique because put looks before inserting, so the first match is the only one.
     */
    int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        // Replacing a value leaves modCount alone, so an open iterator keeps working.
        if (index >= 0) {
            Object previous = values[index];
            values[index] = value;
            return previous;
        }
        // Growth doubles both arrays together: with the start length of 8 the ninth new key grows
        // them to 16, and copyOf pads the new slots with nulls.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        Object previous = values[index];
        int last = size - 1;
        // Moves the last entry into the hole. For example, removing a from [a, b, c] leaves [c,
        // b], so removal changes iteration order.
        keys[index] = keys[last];
        values[index] = values[last];
        // Nulling the vacated last slot keeps slots at size and beyond empty and drops the
        // references.
        keys[last] = null;
        values[last] = null;
        size = last;
        modCount++;
        return previous;
    }

    @Override
    public void clear() {
        // Only the first size slots need clearing, as the rest are already null.
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
        modCount++;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                // Iterator's default remove is not overridden, so removing through this iterator
                // throws UnsupportedOperationException.
                return new Iterator() {
                    // Captured when iterator() is called; only next checks it, hasNext does not.
                    private final int expectedModCount = modCount;
                    private int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    public Object next() {
                        if (modCount != expectedModCount) {
                            throw new ConcurrentModificationException();
                        }
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        return new ItemCursor(ItemSource.this, next++);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    Object valueAt(int index) {
        return values[index];
    }

    void setValueAt(int index, Object value) {
        values[index] = value;
    }
}
