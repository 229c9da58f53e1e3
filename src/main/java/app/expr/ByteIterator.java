/*
 * Iterates a ByteSequence from index 0 up to the size read once in the constructor. nextByte
 * checks that bound itself, throwing NoSuchElementException, before calling byteAtUnsafe and
 * advancing position.
 */
package app.expr;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIteratorBase {

  public int position = 0;

  public final int size;

  public final ByteSequence source;

  @Override
  public final boolean hasNext() {
    return position < size;
  }

  @Override
  public final byte nextByte() {
    int i = position;
    if (i >= size) {
      throw new NoSuchElementException();
    }
    position = i + 1;
    return source.byteAtUnsafe(i);
  }

  public ByteIterator(ByteSequence byteString) {
    this.source = byteString;
    this.size = byteString.size();
  }
}
