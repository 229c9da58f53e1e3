/*
 * A set view over a SmallSortedMap; size, lookups, clearing and removals go to the map itself.
 */
package app.expr;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** The entries of a small sorted map: its array entries first, then the overflow ones. */
public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap owner;

    public EntrySetView(SmallSortedMap owner) {
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        // Iterates a snapshot list, so changes to the map during iteration don't disturb it;
        // removal must still reach the map.
        ArrayList entries = new ArrayList(this.owner.entryList);
        entries.addAll(this.owner.overflow.entrySet());
        final Iterator it = entries.iterator();
        return new Iterator() {
            private Map.Entry last;

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                last = (Map.Entry) it.next();
                return last;
            }

            @Override
            public void remove() {
                // Drops the entry from the snapshot, then its key from the map; calling remove
                // before next fails in the list iterator first.
                it.remove();
                EntrySetView.this.owner.remove(last.getKey());
            }
        };
    }

    @Override
    public final int size() {
        return this.owner.size();
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        Object value = this.owner.get(entry.getKey());
        // Compares with the map's current value for the key; checking == first lets two nulls
        // match.
        return value == entry.getValue() || (value != null && value.equals(entry.getValue()));
    }

    @Override
    public final void clear() {
        this.owner.clear();
    }
}
