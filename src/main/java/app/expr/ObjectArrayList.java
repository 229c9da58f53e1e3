/*
 * Growable list backed by an array. Slots 0 to size - 1 hold the elements, and any spare capacity
 * lies beyond them. Index checks use size, not the array length. Inserts shift the tail right and
 * removals shift it left. Each mutation calls ensureMutable first and increments modCount.
 * EMPTY_LIST is one shared instance with isMutable set to false.
 */
package app.expr;

import app.util.checks.MessageBuilder;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractProtoList implements RandomAccess {
    public static final ObjectArrayList EMPTY_LIST;
    public Object[] array;
    public int size;

    static {
        ObjectArrayList objectArrayList = new ObjectArrayList(new Object[0], 0);
        EMPTY_LIST = objectArrayList;
        objectArrayList.isMutable = false;
    }

    @Override
    public final void add(int i, Object obj) {
        ensureMutable();
        // An index equal to size is allowed and appends.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
        int count = this.size;
        Object[] elements = this.array;
        // With room left, the tail from i moves up one slot in place.
        if (count < elements.length) {
            System.arraycopy(elements, i, elements, i + 1, count - i);
        } else {
            // When the array is full, a larger one is allocated and filled by two copies that
            // leave slot i free for the new element.
            Object[] grown = new Object[com.applovin.exoplayer2.b.m0_2.a(count, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(this.array, i, grown, i + 1, this.size - i);
            this.array = grown;
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final ProtoList2 mutableCopyWithCapacity(int capacity) {
        // The copy keeps size and pads with nulls up to capacity; for example, size 3 and capacity
        // 8 give an array of length 8 holding 3 elements.
        if (capacity >= this.size) {
            return new ObjectArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final String makeOutOfBoundsMessage(int index) {
        return MessageBuilder.appendFields("", "", new StringBuilder(), index, "", "", this.size);
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        Object[] elements = this.array;
        Object removed = elements[i];
        int count = this.size;
        // Removing the last element needs no shift.
        if (i < count - 1) {
            System.arraycopy(elements, i + 1, elements, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        ensureIndexInRange(i);
        Object[] elements = this.array;
        Object previous = elements[i];
        elements[i] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int count = this.size;
        Object[] elements = this.array;
        if (count == elements.length) {
            // Grows to count * 3 / 2 + 1, so a full array of length 0 becomes 1 and one of length
            // 4 becomes 7.
            this.array = Arrays.copyOf(elements, (count * 3) / 2 + 1);
        }
        Object[] target = this.array;
        int index = this.size;
        this.size = index + 1;
        target[index] = obj;
        this.modCount++;
        return true;
    }

    /**
     * Adopts arr without copying; length must not exceed arr.length.
     */
    public ObjectArrayList(Object[] arr, int length) {
        this.array = arr;
        this.size = length;
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
