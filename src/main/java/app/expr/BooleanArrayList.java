/*
 * A growable list of primitive booleans that boxes values only at the List API boundary, keeping
 * them in array with the first count slots live. Each mutator calls ensureMutable first, and every
 * mutator except set also bumps modCount. Reads go through ensureIndexInRange, so a list frozen
 * through isMutable rejects writes while still serving reads. addAll has a fast path that copies
 * another BooleanArrayList's backing array directly. equals and hashCode look only at the live
 * prefix, never at spare capacity.
 */
package app.expr;

import app.text.Strings;
import app.util.Support;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class BooleanArrayList extends AbstractProtoList implements RandomAccess {
  /**
   * Backing storage whose length is the capacity and may exceed count; slots from count onward
   * hold stale values that are never read.
   */
  public boolean[] array;
  public int count;

  /**
   * Takes the given array as backing storage; i must not exceed its length.
   */
  public BooleanArrayList(boolean[] zArr, int i) {
    this.array = zArr;
    this.count = i;
  }

  public BooleanArrayList() {
    this(new boolean[10], 0);
  }

  static {
    new BooleanArrayList(new boolean[0], 0).isMutable = false;
  }

  public final String makeOutOfBoundsMessage(int i) {
    return Strings.concat(
            "", "",
            new StringBuilder(), i,
            "", "", this.count);
  }

  @Override
  public final void add(int i, Object obj) {
    // Unboxes before the mutability check, so a null or non-Boolean argument fails with an
    // exception even on a frozen list.
    boolean booleanValue = ((Boolean)obj).booleanValue();
    ensureMutable();
    int i2;
    // Index count itself is allowed and means append; e.g. with count 3, indices 0 through 3 are
    // accepted.
    if (i < 0 || i > (i2 = this.count)) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
    }
    boolean[] zArr = this.array;
    // With spare room the tail shifts right by one in place; otherwise a larger array is allocated
    // and the prefix and tail are copied around the gap at i.
    if (i2 < zArr.length) {
      System.arraycopy(zArr, i, zArr, i + 1, i2 - i);
    } else {
      boolean[] zArr2 = new boolean[com.applovin.exoplayer2.b.m0_2.a(i2, 3, 2, 1)];
      System.arraycopy(zArr, 0, zArr2, 0, i);
      System.arraycopy(this.array, i, zArr2, i + 1, this.count - i);
      this.array = zArr2;
    }
    this.array[i] = booleanValue;
    this.count++;
    this.modCount++;
  }

  @Override
  public final boolean add(Object obj) {
    addBoolean((Boolean)obj);
    return true;
  }

  @Override
  public final boolean addAll(Collection collection) {
    ensureMutable();
    Charset charset = Charsets.DEFAULT_CHARSET;
    Objects.requireNonNull(collection);
    if (!(collection instanceof BooleanArrayList)) {
      return super.addAll(collection);
    }
    BooleanArrayList booleanArrayList = (BooleanArrayList)collection;
    int i = booleanArrayList.count;
    if (i == 0) {
      return false;
    }
    int i2 = this.count;
    // Guards against int overflow of the combined size before it is used as an array length.
    if (Integer.MAX_VALUE - i2 < i) {
      throw new OutOfMemoryError();
    }
    int i3 = i2 + i;
    boolean[] zArr = this.array;
    if (i3 > zArr.length) {
      // Grows to exactly the needed size, unlike the single-element paths.
      this.array = Arrays.copyOf(zArr, i3);
    }
    System.arraycopy(
            booleanArrayList.array, 0,
            this.array,
            this.count,
            booleanArrayList.count);
    this.count = i3;
    this.modCount++;
    return true;
  }

  @Override
  public final boolean contains(Object obj) {
    if (indexOf(obj) != -1) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BooleanArrayList)) {
      return super.equals(obj);
    }
    BooleanArrayList booleanArrayList = (BooleanArrayList)obj;
    if (this.count != booleanArrayList.count) {
      return false;
    }
    boolean[] zArr = booleanArrayList.array;
    for (int i = 0; i < this.count; i++) {
      if (this.array[i] != zArr[i]) {
        return false;
      }
    }
    return true;
  }

  public final void ensureIndexInRange(int i) {
    if (i < 0 || i >= this.count) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
    }
  }

  @Override
  public final Object get(int i) {
    ensureIndexInRange(i);
    return Boolean.valueOf(this.array[i]);
  }

  @Override
  public final int hashCode() {
    int i = 1;
    for (int i2 = 0; i2 < this.count; i2++) {
      // Uses the same 31-multiplier fold as List.hashCode over the live prefix only, so equal
      // lists hash alike whatever their capacity.
      i = (i * 31) + Charsets.hashBoolean(this.array[i2]);
    }
    return i;
  }

  @Override
  public final int indexOf(Object obj) {
    // Any non-Boolean, including null, is simply not found.
    if (!(obj instanceof Boolean)) {
      return -1;
    }
    boolean booleanValue = ((Boolean)obj).booleanValue();
    int i = this.count;
    for (int i2 = 0; i2 < i; i2++) {
      if (this.array[i2] == booleanValue) {
        return i2;
      }
    }
    return -1;
  }

  @Override
  public final ProtoList2 mutableCopyWithCapacity(int i) {
    // The copy's capacity must hold every live element; e.g. count 5 with i 4 is rejected.
    if (i < this.count) {
      throw new IllegalArgumentException();
    }
    return new BooleanArrayList(Arrays.copyOf(this.array, i), this.count);
  }

  @Override
  public final Object remove(int i) {
    ensureMutable();
    ensureIndexInRange(i);
    boolean[] zArr = this.array;
    boolean z = zArr[i];
    int i2 = this.count;
    // Removing the last element needs no shift; its stale slot is simply left past count.
    if (i < i2 - 1) {
      System.arraycopy(
              zArr, i + 1, zArr, i,
              i2 - i - 1);
    }
    this.count--;
    this.modCount++;
    return Boolean.valueOf(z);
  }

  @Override
  public final void removeRange(int i, int i2) {
    ensureMutable();
    // Only a reversed range is rejected here; e.g. removing [2,5) from 8 elements moves elements 5
    // to 7 down to index 2 and leaves count 5.
    if (i2 < i) {
      throw new IndexOutOfBoundsException(
              Support.decode("",
                      ""));
    }
    boolean[] zArr = this.array;
    System.arraycopy(
            zArr, i2, zArr, i,
            this.count - i2);
    this.count -= i2 - i;
    this.modCount++;
  }

  @Override
  public final Object set(int i, Object obj) {
    // The size does not change, so set leaves modCount alone.
    boolean booleanValue = ((Boolean)obj).booleanValue();
    ensureMutable();
    ensureIndexInRange(i);
    boolean[] zArr = this.array;
    boolean z = zArr[i];
    zArr[i] = booleanValue;
    return Boolean.valueOf(z);
  }

  @Override
  public final int size() {
    return this.count;
  }

  public final void addBoolean(boolean z) {
    ensureMutable();
    int i = this.count;
    boolean[] zArr = this.array;
    // Grows only when full, to a new length computed by the helper call from the current count.
    if (i == zArr.length) {
      boolean[] zArr2 = new boolean[com.applovin.exoplayer2.b.m0_2.a(i, 3, 2, 1)];
      System.arraycopy(zArr, 0, zArr2, 0, i);
      this.array = zArr2;
    }
    boolean[] zArr3 = this.array;
    int i2 = this.count;
    this.count = i2 + 1;
    zArr3[i2] = z;
  }
}
