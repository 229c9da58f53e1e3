/*
 * Read-only ListIterator over a StringList's backing list, starting at the given index. Movement
 * and index queries pass to the wrapped iterator, elements come back cast to String, and add, set
 * and remove reject changes by throwing.
 */
package app.expr;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
  public final ListIterator delegate;
  @Override
  public final void add(Object obj) {
    // The cast runs first, so a non-String argument throws ClassCastException instead of
    // UnsupportedOperationException; set behaves the same way.
    obj = (String) obj;
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object obj) {
    String str = (String) obj;
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final boolean hasPrevious() {
    return this.delegate.hasPrevious();
  }

  @Override
  public final Object next() {
    return (String) this.delegate.next();
  }

  @Override
  public final int nextIndex() {
    return this.delegate.nextIndex();
  }

  @Override
  public final Object previous() {
    return (String) this.delegate.previous();
  }

  @Override
  public final int previousIndex() {
    return this.delegate.previousIndex();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  public StringListIterator(StringList list, int index) {
    this.delegate = list.backingList.listIterator(index);
  }
}
