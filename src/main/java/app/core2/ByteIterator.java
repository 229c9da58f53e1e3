/*
 * Abstract iterator whose next() boxes the byte returned by nextByte(), which subclasses override.
 * Removal is never supported: remove() throws for every kind value.
 */
package app.core2;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
  public final int kind;

  public byte nextByte() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void remove() {
    switch (this.kind) {
      default:
        throw new UnsupportedOperationException();
      case 1:
        break;
    } 
    throw new UnsupportedOperationException();
  }

  public ByteIterator(int kind) {
    this.kind = kind;
  }

  @Override
  public Object next() {
    return nextByte();
  }
}
