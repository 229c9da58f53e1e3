/*
 * Values collection backed by an ItemSource. clear and size delegate to it, and iteration uses the
 * source's map values when asMap returns a map, else an IndexedItemView over the source.
 */
package app.core2;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {

    public final ItemSource backing;

    public MapValuesView(ItemSource backing) {
        super();
        this.backing = backing;
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final Iterator iterator() {
        ItemSource n = backing;
        Map m = n.asMap();
        if (m != null) {
            return m.values().iterator();
        } else {
            return new IndexedItemView(n);
        }
    }

    @Override
    public final int size() {
        return backing.size();
    }
}
