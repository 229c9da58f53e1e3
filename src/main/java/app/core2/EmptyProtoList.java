/*
 * An array-backed list whose elements fill the first size slots, with spare capacity after them.
 * Every add, set and remove first calls ensureIsMutable, so each of them throws once makeImmutable
 * has run. EMPTY is frozen at class load, so a holder must replace it with a copy before adding.
 */
package app.core2;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * The array-backed list a protobuf message keeps a repeated field in. A message's builder copies it before changing
 * it; once made immutable it refuses changes. EMPTY is the shared empty list every new message starts with.
 */
public final class EmptyProtoList extends AbstractList implements MutableListContract {
    public static final EmptyProtoList EMPTY = new EmptyProtoList(new Object[0], 0);

    static {
        // Freezing the shared instance stops any one holder from adding to the list that all the
        // others share.
        EMPTY.makeImmutable();
    }

    private Object[] array;
    private int size;
    private boolean isMutable = true;

    private EmptyProtoList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public EmptyProtoList copyWithCapacity(int capacity) {
        // The new capacity must hold the current elements. The copy keeps size, pads the spare
        // slots with null and starts mutable even when the source is frozen; for example, size 3
        // with capacity 10 leaves slots 3 to 9 null.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new EmptyProtoList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public boolean isMutable() {
        return isMutable;
    }

    @Override
    public void makeImmutable() {
        isMutable = false;
    }

    private void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean add(Object element) {
        ensureIsMutable();
        if (size == array.length) {
            // Grows by half plus one, so a full array of 0 becomes 1 and one of 4 becomes 7; the
            // plus one lets growth start from an empty array.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = element;
        modCount++;
        return true;
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        // Moves the slots from index to size-1 one place right; when index equals size nothing is
        // copied and the call appends.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        checkIndex(index);
        Object previous = array[index];
        array[index] = element;
        modCount++;
        return previous;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object removed = array[index];
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        // Clears the vacated last slot so that the array no longer holds the removed reference.
        array[--size] = null;
        modCount++;
        return removed;
    }
}
