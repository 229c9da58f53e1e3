/*
 * Read-only List view that maps each Integer in the backing list to an EnumLookup when it is read.
 * Numbers that forNumber does not recognize become UNKNOWN. Only a reference to the list is kept,
 * so size and contents follow the backing list.
 */
package app.core2;

import java.util.AbstractList;
import java.util.List;

public final class MappedIntList extends AbstractList {
    public final List items;

    public MappedIntList(List list) {
        this.items = list;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
            EnumLookup check = EnumLookup.forNumber((Integer) this.items.get(i));
            return check == null ? EnumLookup.UNKNOWN : check;
        }

        @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
        public final int size() {
            return this.items.size();
        }
    }
