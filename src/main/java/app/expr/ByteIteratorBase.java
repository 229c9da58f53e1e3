/*
 * Bridges primitive nextByte to Iterator by boxing in next; remove always throws
 * UnsupportedOperationException.
 */
package app.expr;

import java.util.Iterator;

public abstract class ByteIteratorBase implements Iterator {

  public abstract byte nextByte();

  @Override
  public final Object next() {
    return Byte.valueOf(nextByte());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
