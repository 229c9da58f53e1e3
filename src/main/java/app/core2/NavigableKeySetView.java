/*
 * Navigable key-set view over a NavigableMap tied to a ConcreteMultimap. Point queries such as
 * ceiling and floor come straight from the matching NavigableMap key methods. Every range or
 * reversed view is a new NavigableKeySetView over the map's own sub-map or descending map, sharing
 * the same multimap, so all such views see the same storage. The poll methods remove through an
 * iterator, so removal takes whatever path the inherited iterator's remove takes.
 */
package app.core2;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class NavigableKeySetView extends SortedKeySetView implements NavigableSet {
    public final ConcreteMultimap multimap;

    public NavigableKeySetView(ConcreteMultimap ivDictRec, NavigableMap navigableMap) {
        super(ivDictRec, navigableMap);
        this.multimap = ivDictRec;
    }

    @Override
    @CheckForNull
    public final Object ceiling(Object object) {
        // The constructor only accepts a NavigableMap and hands it to the superclass, which is
        // what this cast relies on.
        return ((NavigableMap) this.map).ceilingKey(object);
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        // descendingMap is a view, so the reversed set reads and writes the same entries as this
        // one.
        return new NavigableKeySetView(this.multimap, ((NavigableMap) this.map).descendingMap());
    }

    @Override
    @CheckForNull
    public final Object floor(Object object) {
        return ((NavigableMap) this.map).floorKey(object);
    }

    @Override
    public final NavigableSet headSet(Object object, boolean z) {
        return new NavigableKeySetView(this.multimap, ((NavigableMap) this.map).headMap(object, z));
    }

    @Override
    public final SortedSet headSet(Object object) {
        // Follows the SortedSet defaults: headSet excludes its bound, subSet includes its lower
        // bound and excludes its upper one, and tailSet includes its bound.
        return headSet(object, false);
    }

    @Override
    @CheckForNull
    public final Object higher(Object object) {
        return ((NavigableMap) this.map).higherKey(object);
    }

    @Override
    @CheckForNull
    public final Object lower(Object object) {
        return ((NavigableMap) this.map).lowerKey(object);
    }

    @Override
    @CheckForNull
    public final Object pollFirst() {
        // Takes the first key in iteration order and removes it with the iterator's remove. An
        // empty view returns null and changes nothing.
        Iterator it = iterator();
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    @Override
    @CheckForNull
    public final Object pollLast() {
        // The descending iterator comes from a fresh descending view over the same backing map, so
        // its remove deletes the last key here.
        Iterator descendingIterator2 = descendingIterator();
        if (!descendingIterator2.hasNext()) {
            return null;
        }
        Object next = descendingIterator2.next();
        descendingIterator2.remove();
        return next;
    }

    @Override
    public final NavigableSet subSet(Object object, boolean z, Object object2, boolean z2) {
        return new NavigableKeySetView(this.multimap, ((NavigableMap) this.map).subMap(object, z, object2, z2));
    }

    @Override
    public final SortedSet subSet(Object object, Object object2) {
        return subSet(object, true, object2, false);
    }

    @Override
    public final NavigableSet tailSet(Object object, boolean z) {
        return new NavigableKeySetView(this.multimap, ((NavigableMap) this.map).tailMap(object, z));
    }

    @Override
    public final SortedSet tailSet(Object object) {
        return tailSet(object, true);
    }

    @Override
    public final SortedMap backingMap() {
        return (NavigableMap) this.map;
    }
}
