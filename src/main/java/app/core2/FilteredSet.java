/*
 * A live Set view over a backing collection that exposes only the elements passing the predicate.
 * Reads such as size, isEmpty and contains consult the backing collection on every call, so they
 * always reflect its current contents. Writes go straight through to the backing collection, and
 * add and addAll first check that each new element passes the predicate. Removal methods touch
 * only elements that pass, so hidden elements survive clear, removeAll and retainAll. equals and
 * hashCode delegate to CollectionUtil helpers.
 */
package app.core2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.CheckForNull;

import stringtable.MessageBuilder;

public class FilteredSet extends AbstractCollection<Object> implements Set<Object> {
  /**
   * Shared with the caller, so changes made through either side are visible in the other.
   */
  public final Collection<Object> unfiltered;
  public final Predicate<Object> predicate;

  /**
   * Adds {@code element} to the underlying collection.
   *
   * @throws IllegalArgumentException if the element does not match the predicate
   */
  @Override
  public final boolean add(Object element) {
    // Rejecting non-matching elements keeps everything added through the view visible in it.
    Preconditions.checkArgument(predicate.test(element));
    return unfiltered.add(element);
  }

  /**
   * Adds all elements in {@code collection} to this collection.
   *
   * @return {@code true} if the collection changed as a result of this call
   * @throws IllegalArgumentException if an element is in {@code collection} but does not match the
   *     predicate
   */
  @Override
  public final boolean addAll(Collection<?> collection) {
    // Every element is checked before any is added, so one failing element leaves the backing
    // collection unchanged.
    for (Object element : collection) {
      Preconditions.checkArgument(predicate.test(element));
    }
    return unfiltered.addAll(collection);
  }

  @Override
  public final void clear() {
    Iterable<Object> unfiltered = this.unfiltered;
    Predicate<Object> predicate = this.predicate;
    // Random-access lists are compacted in place rather than removed from one at a time through an
    // iterator.
    if (unfiltered instanceof RandomAccess && unfiltered instanceof List) {
      List<Object> list = (List<Object>) unfiltered;
      Objects.requireNonNull(predicate);
      // moves the kept elements to the front, then drops the tail
      int to = 0;
      for (int from = 0; from < list.size(); from++) {
        Object element = list.get(from);
        if (!predicate.test(element)) {
          // A write is needed only once a removed element has opened a gap: with b matching in
          // [a,b,c], a stays at 0, b is skipped, c moves to index 1, and the tail from 2 is
          // cleared.
          if (from > to) {
            try {
              list.set(to, element);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
              // If the list refuses set, the remaining range is handed to CollectionUtil with the
              // current to and from, and the method returns before the tail clear.
              CollectionUtil.slowRemoveIfForRemainingElements(list, predicate, to, from);
              return;
            }
          }
          to++;
        }
      }
      list.subList(to, list.size()).clear();
    } else {
      Iterator<Object> iterator = unfiltered.iterator();
      Objects.requireNonNull(predicate);
      while (iterator.hasNext()) {
        if (predicate.test(iterator.next())) {
          iterator.remove();
        }
      }
    }
  }

  @Override
  public final boolean contains(Object o) {
    Objects.requireNonNull(unfiltered);
    boolean found = false;
    try {
      // The predicate is tested only on elements the backing collection reports; a
      // ClassCastException or NullPointerException from the lookup counts as absent.
      found = unfiltered.contains(o);
    } catch (ClassCastException | NullPointerException e) {
      // a collection that rejects the element does not contain it
    }
    if (found) {
      return predicate.test(o);
    }
    return false;
  }

  @Override
  public final boolean containsAll(Collection<?> collection) {
    // Stops at the first element not visible; an empty argument returns true.
    for (Object o : collection) {
      if (!contains(o)) {
        return false;
      }
    }
    return true;
  }

  @Override public final boolean isEmpty() {
    Iterator<Object> iterator = unfiltered.iterator();
    Preconditions.requireNonNullWithMessage(predicate, MessageBuilder.decode("", ""));
    // Returns at the first match rather than counting every element.
    while (iterator.hasNext()) {
      if (predicate.test(iterator.next())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final Iterator<Object> iterator() {
    Iterator<Object> iterator = unfiltered.iterator();
    Objects.requireNonNull(iterator);
    Objects.requireNonNull(predicate);
    return new FilteredIterator(iterator, predicate);
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    boolean modified = false;
    Iterator<Object> it = this.unfiltered.iterator();
    while (it.hasNext()) {
      Object t = it.next();
      // The predicate is tested first, so hidden elements are kept even if the argument contains
      // them.
      if (this.predicate.test(t) && collection.contains(t)) {
        it.remove();
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    boolean modified = false;
    Iterator<Object> it = this.unfiltered.iterator();
    while (it.hasNext()) {
      Object t = it.next();
      // Only visible elements missing from the argument are removed; hidden ones stay whatever the
      // argument holds.
      if (this.predicate.test(t) && !collection.contains(t)) {
        it.remove();
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public final boolean remove(Object o) {
    // only elements that pass the predicate may be removed
    return contains(o) && unfiltered.remove(o);
  }

  @Override
  public final int size() {
    // Walks the whole backing collection on every call, so the cost grows with the unfiltered
    // size.
    int n = 0;
    for (Object o : unfiltered) {
      if (predicate.test(o)) {
        n++;
      }
    }
    return n;
  }

  @Override
  public final Object[] toArray() {
    // Copies through the filtering iterator, so the array is a snapshot of the visible elements.
    Iterator<Object> filtered = iterator();
    List<Object> list = new ArrayList<>();
    while (filtered.hasNext()) {
      list.add(filtered.next());
    }
    return list.toArray();
  }

  @Override
  public final Object[] toArray(Object[] array) {
    Iterator<Object> filtered = iterator();
    List<Object> list = new ArrayList<>();
    while (filtered.hasNext()) {
      list.add(filtered.next());
    }
    // Standard List semantics apply: the given array is filled if it is large enough, otherwise a
    // new one of the same runtime type is returned.
    return list.toArray(array);
  }

  public FilteredSet(Set<Object> unfiltered, Predicate<Object> predicate) {
    this.unfiltered = unfiltered;
    this.predicate = predicate;
  }

  @Override
  public final boolean equals(@CheckForNull Object object) {
    return CollectionUtil.equalsImpl(this, object);
  }

  @Override
  public final int hashCode() {
    return CollectionUtil.hashCodeImpl(this);
  }
}
