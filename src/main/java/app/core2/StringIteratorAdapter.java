/*
 * Read-only iterator over a ReadOnlyListView's delegate that casts each element to String. remove
 * always throws UnsupportedOperationException.
 */
package app.core2;

import java.util.Iterator;

public final class StringIteratorAdapter implements Iterator {
  public final Iterator iterator;

  public StringIteratorAdapter(ReadOnlyListView view) {
    this.iterator = view.delegate.iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.iterator.hasNext();
  }

  @Override
  public final Object next() {
    // A non-String element throws ClassCastException here.
    return (String)this.iterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
