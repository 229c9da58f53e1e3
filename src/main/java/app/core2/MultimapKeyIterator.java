/*
 * Iterates the keys of a multimap by walking its map entries. It remembers the last entry so that
 * remove can drop the key together with all its values and shrink the owner's total size.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class MultimapKeyIterator
        implements Iterator {
    public final MapKeySetView multimap;
    public final Iterator delegateIterator;
    @CheckForNull
    public Map.Entry currentEntry;

    public MultimapKeyIterator(MapKeySetView multimapStorage, Iterator iterator) {
        this.multimap = multimapStorage;
        this.delegateIterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegateIterator.next();
        this.currentEntry = entry;
        return entry.getKey();
    }

    @Override
    public final void remove() {
        // remove is allowed once per next. currentEntry is cleared afterwards, so a second remove
        // fails the state check.
        boolean hasEntry = this.currentEntry != null;
        Assertions.checkState(hasEntry, MessageBuilder.decode("", ""));
        // The values are read before the entry leaves the map, and the total drops by their count.
        // For example, a key with 3 values lowers the total by 3, and then its collection is
        // cleared.
        Collection values = (Collection) this.currentEntry.getValue();
        this.delegateIterator.remove();
        ConcreteMultimap.subtractFromTotalSize(this.multimap.owner, values.size());
        values.clear();
        this.currentEntry = null;
    }
}
