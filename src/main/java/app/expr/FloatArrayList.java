/*
 * Growable list of primitive floats backed by an array. The array's length is the capacity, and
 * the size field counts the slots in use. Each mutator calls ensureMutable first, then shifts
 * elements with System.arraycopy, and most of them bump modCount. Values are boxed to Float at the
 * List interface and unboxed on the way in, so a null or non-Float element throws. Equality and
 * hashing compare raw float bits, while indexOf compares with ==.
 */
package app.expr;

import app.messages.MessageFormatter;
import app.text.StringDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtoList implements RandomAccess {
    /**
     * Backing storage; slots at and beyond size may hold stale values and are never read.
     */
    public float[] array;
    /**
     * Number of slots in use, kept between 0 and array.length.
     */
    public int size;

    // Creates an empty list and marks it immutable
    static {
        new FloatArrayList(new float[0], 0).isMutable = false;
    }

    /**
     * Starts with room for ten floats and no elements.
     */
    public FloatArrayList() {
        this(new float[10], 0);
    }

    public final void add(int i, Object element) {
        // Unboxing happens before ensureMutable, so a null or non-Float element fails even on an
        // immutable list.
        float floatValue = ((Float) element).floatValue();
        ensureMutable();
        if (i >= 0) {
            int currentSize = this.size;
            // Accepts 0 through size inclusive; an index equal to size appends at the end.
            if (i <= currentSize) {
                float[] elements = this.array;
                if (currentSize < elements.length) {
                    // Shifts the tail right by one: with size 3 and i equal to 1, elements 1 and 2
                    // move to slots 2 and 3.
                    System.arraycopy(elements, i, elements, i + 1, currentSize - i);
                } else {
                    // When the array is full, a new array is sized from the current size, and the
                    // head and tail are copied around the gap at i in two steps.
                    float[] newElements = new float[com.applovin.exoplayer2.b.m0_2.a(currentSize, 3, 2, 1)];
                    System.arraycopy(elements, 0, newElements, 0, i);
                    System.arraycopy(this.array, i, newElements, i + 1, this.size - i);
                    this.array = newElements;
                }
                this.array[i] = floatValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
    }

    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Charsets.DEFAULT_CHARSET;
        Objects.requireNonNull(collection);
        // Collections of any other type go element by element through the superclass.
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList other = (FloatArrayList) collection;
        int otherSize = other.size;
        // An empty source changes nothing and returns false.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so the check itself cannot overflow; a combined size past
        // Integer.MAX_VALUE is reported as OutOfMemoryError.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        float[] elements = this.array;
        if (newSize > elements.length) {
            // Grows to exactly the combined size: sizes 8 and 5 with a capacity of 10 give a
            // 13-slot array.
            this.array = Arrays.copyOf(elements, newSize);
        }
        // Copies the other list's used slots to start right after this list's last element.
        System.arraycopy(other.array, 0, this.array, this.size, other.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }

    public final boolean add(Object element) {
        addFloat(((Float) element).floatValue());
        return true;
    }

    /**
     * Appends one float, replacing the array in the same way as positional add once size reaches
     * capacity.
     */
    public final void addFloat(float f) {
        ensureMutable();
        int currentSize = this.size;
        float[] elements = this.array;
        if (currentSize == elements.length) {
            float[] newElements = new float[com.applovin.exoplayer2.b.m0_2.a(currentSize, 3, 2, 1)];
            System.arraycopy(elements, 0, newElements, 0, currentSize);
            this.array = newElements;
        }
        float[] target = this.array;
        int index = this.size;
        this.size = index + 1;
        target[index] = f;
    }

    public final boolean contains(Object element) {
        if (indexOf(element) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Compares bit patterns, so two NaN values count as equal while 0.0 and -0.0 do not; other
     * list types fall back to the superclass comparison.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatArrayList)) {
            return super.equals(other);
        }
        FloatArrayList otherList = (FloatArrayList) other;
        if (this.size != otherList.size) {
            return false;
        }
        float[] otherElements = otherList.array;
        for (int i = 0; i < this.size; i++) {
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(otherElements[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the exception message from the bad index and the current size.
     */
    public final String makeOutOfBoundsMessage(int i) {
        int currentSize = this.size;
        return MessageFormatter.build("", "", new StringBuilder(), i, "", "", currentSize);
    }

    public final void ensureIndexInRange(int i) {
        // Valid indexes run from 0 through size - 1, so an empty list rejects every index.
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
    }

    public final Object get(int i) {
        ensureIndexInRange(i);
        return Float.valueOf(this.array[i]);
    }

    /**
     * Uses the same 31-based fold as List.hashCode, applied to the float bits so the hash agrees
     * with equals.
     */
    public final int hashCode() {
        int hash = 1;
        for (int index = 0; index < this.size; index++) {
            hash = (hash * 31) + Float.floatToIntBits(this.array[index]);
        }
        return hash;
    }

    public final int indexOf(Object element) {
        // Non-Float arguments, including null, are never found.
        if (!(element instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) element).floatValue();
        int currentSize = this.size;
        for (int index = 0; index < currentSize; index++) {
            // Uses ==, so NaN is never found and 0.0 matches -0.0.
            if (this.array[index] == floatValue) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Copies into a new array of length i, which must be at least size; the result has the same
     * size and does not share storage with this list.
     */
    public final ProtoList2 mutableCopyWithCapacity(int i) {
        if (i >= this.size) {
            return new FloatArrayList(Arrays.copyOf(this.array, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        float[] elements = this.array;
        float f = elements[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one.
        if (i < currentSize - 1) {
            System.arraycopy(elements, i + 1, elements, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    /**
     * Removes indexes i up to but not including end: with size 5, removeRange(1, 3) moves slots 3
     * and 4 down to 1 and 2 and leaves size 3.
     */
    public final void removeRange(int i, int end) {
        ensureMutable();
        // Only end below i is rejected here; the shift expects both bounds to lie within the list
        // already.
        if (end >= i) {
            float[] elements = this.array;
            System.arraycopy(elements, end, elements, i, this.size - end);
            this.size -= end - i;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(StringDecoder.decode("", ""));
    }

    /**
     * Overwrites in place and returns the previous value; the length does not change, so modCount
     * is not bumped.
     */
    public final Object set(int i, Object element) {
        float floatValue = ((Float) element).floatValue();
        ensureMutable();
        ensureIndexInRange(i);
        float[] elements = this.array;
        float f = elements[i];
        elements[i] = floatValue;
        return Float.valueOf(f);
    }

    public final int size() {
        return this.size;
    }

    /**
     * Stores the given array directly without copying it, and size must not exceed that array's
     * length.
     */
    public FloatArrayList(float[] array, int size) {
        this.array = array;
        this.size = size;
    }
}
