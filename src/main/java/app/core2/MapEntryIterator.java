/*
 * Iterates a SmallSortedMap's entries: first the list-backed entryList by position, then the
 * overflow map's entry set through a lazily created iterator.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

import strings.StringTable;

public final class MapEntryIterator implements Iterator {
	public final SmallSortedMap owner;
	public int position;
	public boolean canRemove;
	
	public Iterator entryIterator;

	public final Iterator getEntryIterator() {
		if (entryIterator == null) {
			entryIterator = owner.overflow.entrySet().iterator();
		}
		return entryIterator;
	}

	public MapEntryIterator(SmallSortedMap owner) {
		this.owner = owner;
		// Starts before the first entry, so the first next() reads index 0.
		position = -1;
	}

	@Override
	public final boolean hasNext() {
		return (position + 1 < owner.entryList.size())
				|| (!owner.overflow.isEmpty() && getEntryIterator().hasNext());
	}

	@Override
	public final Object next() {
		canRemove = true;
		// Once position passes the end of the list it keeps growing, which routes later next() and
		// remove() calls to the overflow iterator.
		return (++position < owner.entryList.size())
				? (Map.Entry)owner.entryList.get(position)
				: (Map.Entry)getEntryIterator().next();
	}

	@Override
	public final void remove() {
		if (!canRemove) {
			throw new IllegalStateException(StringTable.get("","") );
		}
		canRemove = false;
		owner.checkMutable();
		if (position < owner.entryList.size()) {
			// Stepping position back makes the next call return the entry that shifted into the
			// removed slot.
			owner.removeAt(position--);
		} else {
			getEntryIterator().remove();
		}
	}
}
