/*
 * Presents the entries of an IndexedMap as an immutable set. Membership is answered by a key
 * lookup in the backing map, while copying and iteration go through the list that createBuilder()
 * returns, and asList is an EntryListView over this set. The size is fixed at construction and is
 * not recomputed from the map.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class EntrySetView extends ImmutableSet {
    public final transient Object[] entries;
    public final transient IndexedMap map;
    public final transient int size;

    /**
     * Calling this always throws AbstractMethodError.
     */
    protected boolean isPartial() {
        throw new AbstractMethodError();
    }
    /**
     * The array and map are kept by reference, and size is taken as given rather than derived from
     * entryArray.length.
     */
    public EntrySetView(IndexedMap map, Object[] entryArray, int size) {
        this.map = map;
        this.entries = entryArray;
        this.size = size;
    }

    
    @Override
    public final boolean contains(@CheckForNull Object entryObj) {
        if (entryObj instanceof Map.Entry) {
            Map.Entry entryMap = (Map.Entry) entryObj;
            Object key = entryMap.getKey();
            Object value = entryMap.getValue();
            // An entry matches only when its value is non-null and equals the map's value for its
            // key, so an entry holding a null value is never reported as contained, and neither is
            // any object that is not a Map.Entry.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public final int copyInto(Object[] array, int offset) {
        return createBuilder().copyInto(array, offset);
    }

    
    @Override
    public final ByteIterator unmodifiableIterator() {
        return createBuilder().unmodifiableIterator();
    }

    
    @Override
    public final Iterator iterator() {
        return createBuilder().listIterator(0);
    }

    
    @Override
    public final ImmutableList createAsList() {
        return new EntryListView(this);
    }
    
    
    @Override
    public final int size() {
        return this.size;
    }
}
