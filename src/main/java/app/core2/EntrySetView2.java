/*
 * Entry-set view of a multimap's map form. Iteration is delegated to a MultimapAsMapIterator over
 * the owner, membership to the owner's submap entry set, and removal drops the key's whole value
 * collection from the backing multimap while lowering its total size to match.
 */
package app.core2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class EntrySetView2 extends MapView {
    public EntrySetView2(MultimapAsMap owner) {
        this.owner = owner;
    }

    public final MultimapAsMap owner;

    @Override
    public final Iterator iterator() {
        return new MultimapAsMapIterator(owner);
    }

    
    @Override
    public final boolean contains(@CheckForNull Object o) {
        Collection entries = owner.submap.entrySet();
        Objects.requireNonNull(entries);
        try {
            return entries.contains(o);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    
    @Override
    public final boolean remove(@CheckForNull Object o) {
        // Only entries that contains confirms reach the cast below.
        if (!contains(o)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Objects.requireNonNull(entry);
        ConcreteMultimap multimap = owner.multimap;
        Object key = entry.getKey();
        Map map = multimap.map;
        Object removed = null;
        try {
            removed = map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {}
        Collection collection = (Collection) removed;
        if (collection != null) {
            // The size is read before clearing, since clear empties it; a key with 3 values lowers
            // totalSize by 3.
            int size = collection.size();
            collection.clear();
            multimap.totalSize -= size;
        }
        return true;
    }
}
