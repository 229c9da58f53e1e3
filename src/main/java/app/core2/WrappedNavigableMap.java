/*
 * A NavigableMap view over a delegate navigable map whose values are collections belonging to a
 * ConcreteMultimap owner. Key-only lookups go straight to the delegate. Entry lookups pass any
 * entry found through wrapEntry. Range and descending methods return new wrappers over the
 * delegate's matching views, tied to the same owner. Polling copies an entry's values into a new
 * collection before removing the mapping, and returns them as an unmodifiable list.
 */
package app.core2;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class WrappedNavigableMap extends WrappedMap implements NavigableMap {
  public final ConcreteMultimap owner;

  @Override
  public final SortedMap sortedView() {
    // The sorted view is the delegate itself.
    return (NavigableMap) delegate;
  }

  @Override
  public final SortedSet sortedKeyView() {
    return new NavigableKeySetView(owner, (NavigableMap) delegate);
  }

  public WrappedNavigableMap(ConcreteMultimap mapBackedCollection, NavigableMap map) {
    super(mapBackedCollection, map);
    owner = mapBackedCollection;
  }

  @Override
  public final SortedSet keySetView() {
    // All three key-set accessors return the superclass key-set view cast to NavigableSet, so that
    // view must be navigable.
    return (NavigableSet) super.keySetView();
  }

  public final NavigableSet navigableKeySet() {
    return (NavigableSet) super.keySetView();
  }

  public final Set keySet() {
    return (NavigableSet) super.keySetView();
  }

  @CheckForNull
  public final Entry ceilingEntry(Object obj) {
    // When the delegate finds no matching key, null is returned as is instead of being wrapped;
    // the other entry lookups follow the same rule.
    Entry obj2 = ((NavigableMap) delegate).ceilingEntry(obj);
    if (obj2 == null) {
      return null;
    }
    return wrapEntry(obj2);
  }

  @CheckForNull
  public final Object ceilingKey(Object obj) {
    return ((NavigableMap) delegate).ceilingKey(obj);
  }

  public final NavigableSet descendingKeySet() {
    // The descending key set is the key set of a new descending wrapper.
    return (NavigableSet) ((WrappedNavigableMap) descendingMap()).keySetView();
  }

  public final NavigableMap descendingMap() {
    return new WrappedNavigableMap(owner, ((NavigableMap) delegate).descendingMap());
  }

  @CheckForNull
  public final Entry firstEntry() {
    Entry obj = ((NavigableMap) delegate).firstEntry();
    if (obj == null) {
      return null;
    }
    return wrapEntry(obj);
  }

  @CheckForNull
  public final Entry floorEntry(Object obj) {
    Entry obj2 = ((NavigableMap) delegate).floorEntry(obj);
    if (obj2 == null) {
      return null;
    }
    return wrapEntry(obj2);
  }

  @CheckForNull
  public final Object floorKey(Object obj) {
    return ((NavigableMap) delegate).floorKey(obj);
  }

  /**
   * The one-argument range methods keep SortedMap's half-open bounds: with keys 1, 2 and 3,
   * headMap(2) holds 1, subMap(1, 3) holds 1 and 2, and tailMap(2) holds 2 and 3.
   */
  public final SortedMap headMap(Object obj) {
    return headMap(obj, false);
  }

  @CheckForNull
  public final Entry higherEntry(Object obj) {
    Entry obj2 = ((NavigableMap) delegate).higherEntry(obj);
    if (obj2 == null) {
      return null;
    }
    return wrapEntry(obj2);
  }

  @CheckForNull
  public final Object higherKey(Object obj) {
    return ((NavigableMap) delegate).higherKey(obj);
  }

  @CheckForNull
  public final Entry lastEntry() {
    Entry obj = ((NavigableMap) delegate).lastEntry();
    if (obj == null) {
      return null;
    }
    return wrapEntry(obj);
  }

  @CheckForNull
  public final Entry lowerEntry(Object obj) {
    Entry obj2 = ((NavigableMap) delegate).lowerEntry(obj);
    if (obj2 == null) {
      return null;
    }
    return wrapEntry(obj2);
  }

  @CheckForNull
  public final Object lowerKey(Object obj) {
    return ((NavigableMap) delegate).lowerKey(obj);
  }

  @CheckForNull
  public final Entry pollEntry(Iterator it) {
    if (!it.hasNext()) {
      return null;
    }
    Entry entry = (Entry) it.next();
    Collection createCollection = owner.createCollection();
    createCollection.addAll((Collection) entry.getValue());
    it.remove();

    Object key = entry.getKey();
    Objects.requireNonNull((CollectionOwner) owner);
    return new MapEntry(key,
            Collections.unmodifiableList((List) createCollection));
  }

  @CheckForNull
  public final Entry pollFirstEntry() {
    return pollEntry(entrySet().iterator());
  }

  @CheckForNull
  public final Entry pollLastEntry() {
    // The last entry is taken as the first entry of the descending view; the descending view
    // writes through, so the removal reaches the same delegate.
    return pollEntry(((CachedMapBase) descendingMap()).entrySet().iterator());
  }

  public final SortedMap subMap(Object obj, Object obj2) {
    return subMap(obj, true, obj2, false);
  }

  public final SortedMap tailMap(Object obj) {
    return tailMap(obj, true);
  }

  public final NavigableMap headMap(Object obj, boolean z) {
    // Each range wrapper sits on the delegate's live view, so changes made through it reach the
    // delegate.
    return new WrappedNavigableMap(owner, ((NavigableMap) delegate).headMap(obj, z));
  }

  public final NavigableMap subMap(
          Object obj,
          boolean z,
          Object obj2,
          boolean z2
  ) {
    return new WrappedNavigableMap(owner, ((NavigableMap) delegate).subMap(obj, z,
            obj2, z2));
  }

  public final NavigableMap tailMap(Object obj, boolean z) {
    return new WrappedNavigableMap(owner, ((NavigableMap) delegate).tailMap(obj, z));
  }
}
