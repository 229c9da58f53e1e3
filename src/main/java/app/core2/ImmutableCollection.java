/*
 * Base for collections that reject every mutating method with UnsupportedOperationException and
 * iterate through a subclass-supplied unmodifiable iterator. Array conversion follows the
 * Collection.toArray contract. When a subclass exposes a backing array through internalArray, it
 * copies straight from that array between the start and end offsets, and otherwise it copies
 * through copyInto.
 */
package app.core2;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  @Override
  public Iterator<E> iterator() {
    return unmodifiableIterator();
  }

  public final Object[] toArray() {
    // Passing the shared empty array forces a fresh Object[] of the right size; with size zero the
    // shared empty array itself is returned.
    return toArray(EMPTY_ARRAY);
  }

  public final Object[] toArray(Object[] other) {
    Objects.requireNonNull(other);
    int size = size();
    // A too-small array is not filled. The result is a new array of the same component type with
    // exactly size slots, so size 3 with a length-0 argument gives a length-3 array.
    if (other.length < size) {
      Object[] internal = internalArray();
      if (internal != null) {
        // Copies only the live range between the offsets and keeps the argument's array type.
        return Arrays.copyOfRange(internal, getStartOffset(), getEndOffset(), other.getClass());
      }

      other = (Object[]) Array.newInstance(other.getClass().getComponentType(), size);
    } else if (other.length > size) {
      // The slot after the last element is set to null so callers can find the end; size 2 in a
      // length-5 array sets index 2.
      other[size] = null;
    }
    copyInto(other, 0);
    return other;
  }

  @CheckForNull
  public Object[] internalArray() {
    return null;
  }

  int getStartOffset() {
    throw new UnsupportedOperationException();
  }

  int getEndOffset() {
    throw new UnsupportedOperationException();
  }

  public int copyInto(Object[] dst, int index) {
    throw null;
  }

  @Override
  public abstract boolean contains(@CheckForNull Object object);

  @Deprecated
  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean remove(@CheckForNull Object object) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  public abstract ByteIterator unmodifiableIterator();

  public ImmutableList createBuilder() {
    throw null;
  }

  abstract boolean isPartial();
}
