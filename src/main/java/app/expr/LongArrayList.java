/*
 * Growable list of primitive longs kept in a values array, where only the first size slots are
 * live. The list methods box and unbox Long at the boundary. Mutators call the inherited
 * ensureMutable first, and index checks go through ensureIndex. Insertion at an index, addAll,
 * remove and removeRange bump modCount. A shared immutable EMPTY instance is built in the static
 * initializer.
 */
package app.expr;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;
import stringtable.StringDecoder;
import textutil.StringConcat;

/**
 * A list of longs on top of a primitive array.
 *
 */
public final class LongArrayList extends AbstractProtoList
    implements RandomAccess, FieldListMarker {
  public static final LongArrayList EMPTY;

  /**
   * Capacity is values.length. Slots from size upward hold stale data, and get, indexOf and equals
   * never read them.
   */
  public long[] values;

  public int size;

  public LongArrayList() {
    // Starts with capacity 10 and no elements.
    this(new long[10], 0);
  }

  public LongArrayList(long[] values, int size) {
    this.values = values;
    this.size = size;
  }

  @Override
  public FieldListMarker mutableCopyWithCapacity(int capacity) {
    // A capacity below size would drop elements. For example, size 4 with capacity 3 throws, while
    // capacity 8 copies the 4 values into an 8-slot array.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new LongArrayList(Arrays.copyOf(values, capacity), size);
  }

  @Override
  public void add(int index, Object element) {
    long value = (Long) element;
    ensureMutable();

    // An index equal to size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }

    // With spare room, the tail moves right in place. When the array is full, the head and the
    // shifted tail are copied into a larger array in two copies.
    if (size < values.length) {
      // Shift everything over to make room
      System.arraycopy(values, index, values, index + 1, size - index);
    } else {
      // Grow the backing array
      int length = com.applovin.exoplayer2.b.m0_2.a(size, 3, 2, 1);
      long[] newArray = new long[length];

      // Copy the first part directly
      System.arraycopy(values, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(values, index, newArray, index + 1, size - index);
      this.values = newArray;
    }

    values[index] = value;
    size++;
    modCount++;
  }

  @Override
  public boolean add(Object element) {
    addLong((Long) element);
    return true;
  }

  public void addLong(long value) {
    ensureMutable();
    // Grows only when full, before writing to values[size].
    if (size == values.length) {
      // Grow the backing array
      int length = com.applovin.exoplayer2.b.m0_2.a(size, 3, 2, 1);
      long[] newArray = new long[length];
      System.arraycopy(values, 0, newArray, 0, size);
      this.values = newArray;
    }

    values[size++] = value;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureMutable();

    Charset charset = Charsets.UTF_8;

    Objects.requireNonNull(collection);

    // Other collections use the inherited element-by-element path.
    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }

    LongArrayList list = (LongArrayList) collection;
    // An empty source leaves the list and modCount unchanged and returns false.
    if (list.size == 0) {
      return false;
    }

    // Guards against int overflow of size + list.size. For example, size Integer.MAX_VALUE - 5
    // gives headroom 5, so 6 incoming elements throw OutOfMemoryError.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > values.length) {
      // Grows to exactly newSize, leaving no spare capacity.
      values = Arrays.copyOf(values, newSize);
    }

    System.arraycopy(list.values, 0, values, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LongArrayList)) {
      // Other lists fall back to the inherited comparison. Between two LongArrayLists, only the
      // first size slots are compared.
      return super.equals(o);
    }

    LongArrayList other = (LongArrayList) o;
    if (size != other.size) {
      return false;
    }

    long[] arr = other.values;
    for (int i = 0; i < size; i++) {
      if (values[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      // Folds with 31 like List.hashCode, using Charsets.hashLong for each element.
      result = (31 * result) + Charsets.hashLong(values[i]);
    }
    return result;
  }

  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  public long getLong(int index) {
    ensureIndex(index);
    return values[index];
  }

  @Override
  public Object get(int index) {
    return getLong(index);
  }

  @Override
  public int indexOf(Object element) {
    // Only a Long can match, so an Integer 5 is not found even when 5L is stored.
    if (!(element instanceof Long)) {
      return -1;
    }
    long unboxedElement = (Long) element;
    int numElems = size();
    for (int i = 0; i < numElems; i++) {
      if (values[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public Object remove(int index) {
    ensureMutable();
    ensureIndex(index);
    long value = values[index];
    // Removing the last element needs no shift. Otherwise the tail moves left by one.
    if (index < size - 1) {
      System.arraycopy(values, index + 1, values, index, size - index - 1);
    }
    size--;
    modCount++;
    return Long.valueOf(value);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException(
          StringDecoder.decode("", ""));
    }
    // Moves the tail starting at toIndex down to fromIndex. For example, with size 5,
    // removeRange(1, 3) copies values[3..4] into [1..2] and size becomes 3. Only toIndex <
    // fromIndex is rejected here.
    System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public Object set(int index, Object element) {
    long value = (Long) element;
    ensureMutable();
    ensureIndex(index);
    long previousValue = values[index];
    values[index] = value;
    // Returns the old value boxed. set leaves modCount unchanged.
    return previousValue;
  }

  public void ensureIndex(int index) {
    // Valid indexes run from 0 through size - 1.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
  }

  public String makeOutOfBoundsMessage(int index) {
    return StringConcat.build("", "", new StringBuilder(), index, "", "", size);
  }

  static {
    EMPTY = new LongArrayList(new long[0], 0);
    // The shared empty list is marked not mutable before any caller can use it.
    EMPTY.isMutable = false;
  }
}
