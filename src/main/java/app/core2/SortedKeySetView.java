/*
 * Sorted set view over a multimap's sorted key map. Ordering, first and last come from the backing
 * SortedMap. Each range view wraps the matching submap in a new view with the same owner, so
 * ranges stay backed by the original map.
 */
package app.core2;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public class SortedKeySetView
extends MapKeySetView
implements SortedSet {
    public final ConcreteMultimap owner;

    public SortedKeySetView(ConcreteMultimap concreteMultimap, SortedMap sortedMap) {
        super(concreteMultimap, sortedMap);
        this.owner = concreteMultimap;
    }

    @Override
    @CheckForNull
    public final Comparator comparator() {
        // A null comparator means the keys use natural ordering, per the SortedMap contract.
        return this.backingMap().comparator();
    }

    public SortedMap backingMap() {
        return (SortedMap)this.map;
    }

    @Override
    public SortedSet headSet(Object object) {
        ConcreteMultimap concreteMultimap = this.owner;
        // headMap excludes the given key, so headSet(k) holds only keys strictly below k.
        object = this.backingMap().headMap(object);
        return new SortedKeySetView(concreteMultimap, (SortedMap)object);
    }

    @Override
    public final Object first() {
        // Throws NoSuchElementException when the backing map is empty.
        return this.backingMap().firstKey();
    }

    @Override
    public final Object last() {
        return this.backingMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object object, Object object2) {
        ConcreteMultimap concreteMultimap = this.owner;
        object = this.backingMap().subMap(object, object2);
        return new SortedKeySetView(concreteMultimap, (SortedMap)object);
    }

    @Override
    public SortedSet tailSet(Object object) {
        ConcreteMultimap concreteMultimap = this.owner;
        object = this.backingMap().tailMap(object);
        return new SortedKeySetView(concreteMultimap, (SortedMap)object);
    }
}
