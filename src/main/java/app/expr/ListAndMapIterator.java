/*
 * Iterator over a SmallSortedMap that first walks entryList by index and then the overflow map
 * through an entry iterator created on first need. remove deletes the last returned element from
 * whichever part it came from, once per call to next.
 */
package app.expr;

import util.StringDecoder;

import java.util.Iterator;

public final class ListAndMapIterator implements Iterator {
  /** An iterator over {@link SmallSortedMap#overflow} */
  public Iterator mapIterator;

  public int index;

  public boolean canRemove;

  public final Iterator getMapIterator() {
    if (mapIterator == null) {
      mapIterator = owner.overflow.entrySet().iterator();
    }
    return mapIterator;
  }

  public ListAndMapIterator(SmallSortedMap smallSortedMap) {
    this.owner = smallSortedMap;
    this.index = -1;
  }

  @Override
  public boolean hasNext() {
    // Checks that overflow is non-empty first, so no map iterator is created when the overflow has
    // nothing in it.
    return (index + 1 < owner.entryList.size()) || (!owner.overflow.isEmpty() && getMapIterator().hasNext());
  }

  @Override
  public Object next() {
    canRemove = true;
    // index advances before the test, so with 2 list entries the third call sets index to 2 and
    // reads from the map iterator instead.
    return (++index < owner.entryList.size()) ?
        owner.entryList.get(index) : getMapIterator().next();
  }

  @Override
  public void remove() {
    if (!canRemove) {
      throw new IllegalStateException(StringDecoder.decode("", ""));
    }
    canRemove = false;
    owner.checkMutable();
    if (index < owner.entryList.size()) {
      // Post-decrement steps index back, so the entry that shifts into the removed slot is
      // returned by the next call.
      owner.removeArrayEntryAt(index--);
    } else {
      getMapIterator().remove();
    }
  }

  public final SmallSortedMap owner;
}
