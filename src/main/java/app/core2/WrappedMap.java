/*
 * Keeps the sorted backing map both as the parent's submap and as delegate. The comparator and
 * first and last key come straight from sortedView, and the sorted key set is built once on first
 * use and cached.
 */
package app.core2;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

/** A multimap seen as a sorted map from each key to the collection of its values, over a sorted part of its backing map. */
public abstract class WrappedMap extends MultimapAsMap implements SortedMap {
    public final SortedMap delegate;
    public SortedSet keySetCache;

    public WrappedMap(ConcreteMultimap owner, SortedMap map) {
        this.multimap = owner;
        this.submap = map;
        this.delegate = map;
    }

    public SortedMap sortedView() {
        return delegate;
    }

    public SortedSet sortedKeyView() {
        return new SortedKeySetView(multimap, sortedView());
    }

    /**
     * The key set view is created on the first call and the cached one is reused afterwards.
     */
    public SortedSet keySetView() {
        SortedSet keySet = keySetCache;
        if (keySet == null) {
            keySet = sortedKeyView();
            keySetCache = keySet;
        }
        return keySet;
    }

    /**
     * Returns a new MapEntry built from the key and value instead of handing back the backing
     * map's own entry.
     */
    public final Map.Entry wrapEntry(Map.Entry entry) {
        return new MapEntry(entry.getKey(), entry.getValue());
    }

    @Override
    public Comparator comparator() {
        return sortedView().comparator();
    }

    @Override
    public Object firstKey() {
        // On an empty backing map, firstKey and lastKey throw NoSuchElementException, as the
        // SortedMap contract requires.
        return sortedView().firstKey();
    }

    @Override
    public Object lastKey() {
        return sortedView().lastKey();
    }
}
