/*
 * Growable list of primitive doubles, exposed through the List interface as boxed Double values.
 * The live elements occupy the first size slots of the elements array, and that array's length is
 * the capacity. Each mutator calls ensureMutable. Add at an index, addAll, remove and removeRange
 * bump modCount for AbstractList's iterator checks, and add(Object) appends through appendDouble.
 */
package app.expr;

import app.text.MessageText;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleArrayList extends AbstractProtoList implements RandomAccess {
    /**
     * Backing storage: only indexes below size hold list elements, and any slack past size is
     * spare capacity.
     */
    public double[] elements;
    public int size;

    static {
        new DoubleArrayList(new double[0], 0).isMutable = false;
    }

    public DoubleArrayList() {
        this(new double[10], 0);
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        // The cast runs before ensureMutable, so a non-Double argument throws ClassCastException
        // even on a list that cannot change.
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        // Valid insertion points run from 0 to size inclusive, and inserting at size appends; any
        // other index falls through to the IndexOutOfBoundsException below.
        if (i >= 0) {
            int i3 = this.size;
            if (i <= i3) {
                double[] dArr = this.elements;
                // With spare room the tail shifts right by one in place: with size 3, inserting at
                // 1 moves slots 1..2 to 2..3 and frees slot 1.
                if (i3 < dArr.length) {
                    System.arraycopy(dArr, i, dArr, i + 1, i3 - i);
                } else {
                    // When the array is full, a larger array is allocated and the head and tail
                    // are copied around a gap at i, so shifting and growing happen in one pass.
                    double[] dArr2 = new double[com.applovin.exoplayer2.b.m0_2.a(i3, 3, 2, 1)];
                    System.arraycopy(dArr, 0, dArr2, 0, i);
                    System.arraycopy(this.elements, i, dArr2, i + 1, this.size - i);
                    this.elements = dArr2;
                }
                this.elements[i] = doubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Objects.requireNonNull(collection);
        // Only another DoubleArrayList takes the bulk path that copies raw doubles; other
        // collections go through AbstractList one element at a time.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int i = doubleArrayList.size;
        // Adding an empty list changes nothing and returns false without touching modCount.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        double[] dArr = this.elements;
        // Grows to exactly the combined size, leaving no headroom for later appends.
        if (i3 > dArr.length) {
            this.elements = Arrays.copyOf(dArr, i3);
        }
        System.arraycopy(doubleArrayList.elements, 0, this.elements, this.size, doubleArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    /**
     * Appends at the end and reallocates only when size has reached capacity.
     */
    public final void appendDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] dArr = this.elements;
        if (i == dArr.length) {
            double[] dArr2 = new double[com.applovin.exoplayer2.b.m0_2.a(i, 3, 2, 1)];
            System.arraycopy(dArr, 0, dArr2, 0, i);
            this.elements = dArr2;
        }
        double[] dArr3 = this.elements;
        int i2 = this.size;
        this.size = i2 + 1;
        dArr3[i2] = d;
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Against other kinds of list this falls back to AbstractList's element-by-element
        // comparison.
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] dArr = doubleArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, which matches
            // hashCode below.
            if (Double.doubleToLongBits(this.elements[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Mixes each element's bit pattern into a running hash with the usual 31 multiplier,
            // so lists that are equal under equals get the same hash.
            i = (i * 31) + Charsets.hashLong(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        // Non-Double arguments, Integer included, are never found; contains relies on this.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double doubleValue = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses primitive == rather than the bit comparison in equals, so NaN is never found
            // and searching for 0.0 matches a stored -0.0.
            if (this.elements[i2] == doubleValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        int size = this.size;
        // Only the elements after i shift left; removing the last element just shrinks size.
        if (i < size - 1) {
            System.arraycopy(dArr, i + 1, dArr, i, (size - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Removes the half-open range [i, i2): with size 5, i=1 and i2=3, slots 3..4 move to 1..2
        // and size becomes 3. The only check here rejects i2 < i.
        if (i2 < i) {
            throw new IndexOutOfBoundsException(StringTable.StringDecoder.decode("", ""));
        }
        double[] dArr = this.elements;
        System.arraycopy(dArr, i2, dArr, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        ensureMutable();
        checkIndex(i);
        double[] dArr = this.elements;
        double d = dArr[i];
        // Replacing a value is not a structural change, so modCount stays the same.
        dArr[i] = doubleValue;
        return Double.valueOf(d);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    /**
     * Adopts the given array as storage without copying it; initialSize must not exceed its
     * length.
     */
    public DoubleArrayList(double[] elements, int initialSize) {
        this.elements = elements;
        this.size = initialSize;
    }

    @Override // app.expr.ServiceBinding, java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        appendDouble(((Double) obj).doubleValue());
        return true;
    }

    @Override // app.expr.ServiceBinding, java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    public final String outOfBoundsMessage(int i) {
        return MessageText.concat("", "", new StringBuilder(), i, "", "", this.size);
    }

    @Override // app.expr.ProtoList2
    public final ProtoList2 mutableCopyWithCapacity(int i) {
        // The requested capacity must hold every current element; Arrays.copyOf pads the extra
        // slots with 0.0.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.elements, i), this.size);
    }
}
