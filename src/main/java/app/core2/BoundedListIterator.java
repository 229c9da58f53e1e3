/*
 * A list iterator over cursor positions 0 to size: next moves the cursor forward and previous
 * moves it back, and elements are read from the PartitionRange source. set and add always throw
 * UnsupportedOperationException.
 */
package app.core2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class BoundedListIterator extends ByteIterator implements ListIterator {

  public final int size;
  public int cursor;

  public BoundedListIterator(int size, int cursor) {
    super(0);
    StringTable.MessageBuilder.build("","");
    // The cursor may equal size, which starts the iterator at the end.
    Preconditions.checkPositionIndex(cursor, size);
    this.size = size;
    this.cursor = cursor;
  }

  @Override
  public final boolean hasNext() {
    return cursor < size;
  }

  @Override
  public final boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final int previousIndex() {
    return cursor - 1;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Casts this to PartitionRange, so a subclass of any other type fails here with
    // ClassCastException.
    return ((PartitionRange) this).source.get(cursor++);
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // The cursor is decremented before the read, so previous returns the element that the matching
    // next just returned.
    return ((PartitionRange) this).source.get(--cursor);
  }

  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }
}
