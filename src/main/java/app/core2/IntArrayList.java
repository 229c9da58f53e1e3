/*
 * Growable list of unboxed ints used as a protobuf-style repeated field: elements live in
 * array[0..size), and array may be longer than size. Every mutator calls ensureMutable first, so
 * the frozen EMPTY_LIST rejects changes. Growth replaces array with a larger copy. equals and
 * addAll handle other IntArrayList instances by reading their int arrays directly.
 */
package app.core2;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import strings.StringTable;
import text.MessageFormatter;

/**
 * Implements a dynamic, mutable list of unboxed primitive {@code int}s, backed by an unboxed array.
 */
public final class IntArrayList extends AbstractProtobufList<Integer>
    implements RandomAccess, ProtoList, ProtoCollection, IntList {

  public static final IntArrayList EMPTY_LIST = new IntArrayList(new int[0], 0);

  static {
    // Frozen in the static block right after construction, so the shared empty list rejects every
    // mutator.
    EMPTY_LIST.isMutable = false;
  }

  /** The backing store for the list. */
  public int[] array;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int size;

  /** Constructs a new mutable {@code IntArrayList} with default capacity. */
  public IntArrayList() {
    this(new int[10], 0);
  }

  public IntArrayList(int[] array, int size) {
    this.array = array;
    this.size = size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Other types are compared by the base class.
    if (!(o instanceof IntArrayList)) {
      return super.equals(o);
    }
    IntArrayList other = (IntArrayList) o;
    if (size != other.size) {
      return false;
    }

    // Only the first size slots are compared; spare capacity past size is ignored.
    final int[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Same formula as List.hashCode for boxed Integers, so it agrees with other lists holding
    // equal values. For example, [1, 2] gives 31*(31*1+1)+2 = 994.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + array[i];
    }
    return result;
  }

  @Override
  public ProtoList mutableCopyWithCapacity(int capacity) {
    // The new capacity must hold every current element; a larger one leaves zeroed spare slots.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(array, capacity), size);
  }

  public int getInt(int index) {
    checkIndex(index);
    return array[index];
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Integer set(int index, Integer element) {
    int value = element;
    ensureMutable();
    checkIndex(index);
    int previousValue = array[index];
    array[index] = value;
    return previousValue;
  }

  @Override
  public void add(int index, Integer element) {
    int value = element;
    ensureMutable();
    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      // Growth example: a full array of 10 becomes 16 slots, and an empty one of length 0 becomes
      // 1.
      int[] newArray = new int[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    array[index] = value;
    size++;
    modCount++;
  }

  @Override
  public boolean add(Integer element) {
    appendInt(element);
    return true;
  }

  public void appendInt(int element) {
    ensureMutable();
    // Appending needs no shifting, so on growth only the prefix up to size is copied.
    if (size == array.length) {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];

      System.arraycopy(array, 0, newArray, 0, size);
      array = newArray;
    }

    array[size++] = element;
  }

  @Override
  public Integer remove(int index) {
    ensureMutable();
    checkIndex(index);
    int value = array[index];

    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

  @Override
  public boolean addAll(Collection<? extends Integer> collection) {
    ensureMutable();

    Charset defaultCharset = Charsets.UTF_8;
    Objects.requireNonNull(collection);
    // Collections other than IntArrayList go through the base class; null was already rejected
    // above.
    if (!(collection instanceof IntArrayList)) {
      return super.addAll(collection);
    }

    IntArrayList list = (IntArrayList) collection;
    if (list.size == 0) {
      return false;
    }

    // This is the room left before size would pass Integer.MAX_VALUE; comparing against it avoids
    // overflowing size + list.size.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Grows to exactly the combined size, not by 1.5x, so a later single add will resize again.
    if (newSize > array.length) {
      array = Arrays.copyOf(array, newSize);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException(StringTable.get("", ""));
    }
    // Shifts the tail left over the removed range. For example, with size 5, from 1 and to 3,
    // elements 3 and 4 move to slots 1 and 2 and size becomes 3.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public int indexOf(Object o) {
    // Null and non-Integer arguments are never found.
    if (!(o instanceof Integer)) {
      return -1;
    }
    int value = (Integer) o;
    int size = size();
    for (int i = 0; i < size; i++) {
      if (array[i] == value) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }

  public void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  public String outOfBoundsMessage(int index) {
    return MessageFormatter.format("", "", new StringBuilder(), index, "", "",
        size);
  }
}
