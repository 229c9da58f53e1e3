/*
 * Iterates over an owner's backing collection and throws ConcurrentModificationException once the
 * owner's delegate is no longer the collection captured at construction. Removal goes through the
 * underlying iterator and then updates the owner's multimap size and emptiness.
 */
package app.core2;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class CheckedIterator implements Iterator {
  public final ConcreteList owner;
  public final Collection collection;

  public final Iterator iterator;

  public CheckedIterator(ConcreteList owner) {
    this.owner = owner;
    this.collection = owner.delegate;
    this.iterator = (collection instanceof List) ? ((List)collection).listIterator() : collection.iterator();
  }

  final void checkForComodification() {
    // The owner's sync runs before the identity comparison, so the check sees the delegate as it
    // stands after that call.
    owner.syncDelegate();
    // The backing collection must still be the one this iterator was created over.
    if (owner.delegate != collection) {
      throw new ConcurrentModificationException();
    }
  }

  @Override
  public final boolean hasNext() {
    checkForComodification();
    return iterator.hasNext();
  }

  @Override
  public final Object next() {
    checkForComodification();
    return iterator.next();
  }

  @Override public final void remove() {
    // Removes from the backing collection first, then decrements the multimap's total size and
    // lets the owner handle becoming empty.
    iterator.remove();
    ConcreteMultimap.decrementTotalSize(owner.multimap);
    owner.removeIfEmpty();
  }

  /**
   * Uses a caller-supplied iterator but still records the owner's current delegate for later
   * checks.
   */
  public CheckedIterator(ConcreteList owner, Iterator iterator) {
    this.owner = owner;
    this.collection = owner.delegate;
    this.iterator = iterator;
  }
}
